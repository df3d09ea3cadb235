// Stand-in for the CC video-on-demand SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.exception;

public class HuodeException extends Exception {

    private final int errorCode;

    public HuodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getIntErrorCode() {
        return errorCode;
    }
}
