/*
 * Parcelable record of one payment order: its id, order number, type, server time, payment method
 * and result. It is rebuilt from a payment response's extData JSON and handed to the result
 * screen. Each static getter returns the same number as its matching constant, and Parcel reading
 * and writing must keep the same field order.
 */
package com.valvador.ericsson.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfo implements Parcelable {
    public static final int ORDER_TYPE_BUY = 2;
    public static final int ORDER_TYPE_RECHARGE = 1;
    public static final int PAY_FAILED = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_UNIONPAY = 3;
    public static final int PAY_TYPE_WECHAT = 2;

    private int orderId;// 订单id
    /**
     * The paired getters return the same values as ORDER_TYPE_RECHARGE (1) and ORDER_TYPE_BUY (2).
     */
    private int orderType;//订单类型，1充值、2购买
    public static int getOrderTypeRecharge(){
        return 1;
    }
    public static int getOrderTypeBuy(){
        return 2;
    }
    private String orderNo;//订单号
    private long currentTime;//服务器当前时间
    /**
     * Values match the PAY_TYPE_ constants, so 1 means ALIPAY, 2 WECHAT and 3 UNIONPAY.
     */
    private int payType;// 支付方式  1支付宝，2微信，3银联
    public static int getPayTypeAlipay(){
        return 1;
    }
    public static int getPayTypeWechat(){
        return 2;
    }
    public static int getPayTypeUnionpay(){
        return 3;
    }
    /**
     * Set from the payment errCode: 1 when errCode is 0, otherwise 0.
     */
    private int payResult;//支付结果 0支付失败  1支付成功
    public static int getPaySuccess(){
        return 1;
    }
    public static int getPayFailed(){
        return 0;
    }

    public PayInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, int, String, long, int,
     * int); a change on one side must be mirrored on the other.
     */
    protected PayInfo(Parcel in) {
        orderId = in.readInt();
        orderType = in.readInt();
        orderNo = in.readString();
        currentTime = in.readLong();
        payType = in.readInt();
        payResult = in.readInt();
    }

    /**
     * Lets Android rebuild a PayInfo from a Parcel, for example one passed as an Intent extra.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeInt(orderType);
        dest.writeString(orderNo);
        dest.writeLong(currentTime);
        dest.writeInt(payType);
        dest.writeInt(payResult);
    }
}
