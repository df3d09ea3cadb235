// Stand-in for the QQ SDK (service not reachable here): only the members this app calls.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
