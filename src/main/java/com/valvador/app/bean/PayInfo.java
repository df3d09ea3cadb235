/*
 * Holds payment parameters for two channels: a WeChatPay object of request fields and a single
 * alipay string; either reads null when the data lacked it.
 */
package com.valvador.app.bean;

import com.google.gson.annotations.SerializedName;

public class PayInfo {
    private WeChatPay weixinPay;
    private String alipay;

    public WeChatPay getWeixinPay() {
        return weixinPay;
    }

    public String getAlipay() {
        return alipay;
    }

    public static class WeChatPay {
        private String appid;
        private String noncestr;
        /**
         * package is a Java keyword and cannot name a field, so the field is packageX and this
         * annotation makes Gson read and write it under the JSON key package.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
