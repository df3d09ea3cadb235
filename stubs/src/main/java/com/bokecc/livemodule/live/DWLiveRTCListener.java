// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live;

public interface DWLiveRTCListener {

    void onEnterSpeak(boolean isVideoRtc, boolean needAdjust, String videoSize);

    void onDisconnectSpeak();

    void onSpeakError(Exception e);
}
