package com.valvador.ericsson.common.net.error;

/**
 * Local codes for requests that fail before the server answers, each with the message shown to
 * the user.
 */
public enum ErrorStatus {
    NETWORK_ERROR("1001", "网络开小差啦(´･_･`)"),
    NETWORK_CONNECT_TIMEOUT("1002", "网络连接超时(´･_･`)"),
    NETWORK_CONNECT_ERROR("1003", "网络连接失败(´･_･`)"),
    DATA_ANALYSIS_ERROR("1004", "数据解析异常(´･_･`)"),
    UNKNOWN_HOST_ERROR("1005", "未知的主机错误(´･_･`)"),
    PARAMETER_ERROR("1006", "请求参数错误(´･_･`)"),
    UNKNOWN_ERROR("1007", "未知错误，请检查网络连接(´･_･`)");

    private final String code;
    private final String msg;

    ErrorStatus(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
