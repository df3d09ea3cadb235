package com.valvador.ericsson.common.net;

/**
 * Envelope of every enterprise API reply. flag "1" is success and "3" an expired login; data holds
 * the payload.
 */
public class HttpResult<T> {

    private String flag;
    private String message;
    private T data;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
