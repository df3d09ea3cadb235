// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live;

public interface DWLiveRTCStatusListener {

    void onAllowRtc(boolean isAllowRtc);

    void onEnterRTC(boolean isVideoRtc);

    void onExitRTC();

    void onCloseSpeak();
}
