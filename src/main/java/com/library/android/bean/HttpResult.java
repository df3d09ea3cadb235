/*
 * Generic response envelope that a JSON converter fills from a reply body: code is kept as a
 * string, message holds the accompanying text and data carries the typed payload T.
 */
package com.library.android.bean;

/**
 * 接口统一返回结构。code 为字符串，"1" 表示成功，其余交给 RxObserver.onError
 */
public class HttpResult<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
