// Stand-in for the CC video-on-demand SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.play;

public interface OnAuthMsgListener {

    void onAuthMsg(int tryEnable, int freetime, String tryTimeoutMsg, MarqueeInfo marqueeInfo);
}
