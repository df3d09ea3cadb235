package com.valvador.ericsson.entity;

import com.google.gson.annotations.SerializedName;

public class WXPayInfoResult {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String sign;
        private String appid;
        private String partnerid;
        private String noncestr;
        private String timestamp;
        @SerializedName("package")
        private String packageX;
        private String prepayid;

        public String getSign() {
            return sign;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPrepayid() {
            return prepayid;
        }
    }
}
