// Stand-in for the CC live SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {

    public DWLiveException(String message) {
        super(message);
    }
}
