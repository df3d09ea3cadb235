// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live.morefunction.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where the mic-linked call's video would show; no call can be made here.
 */
public class RTCVideoLayout extends FrameLayout {

    public RTCVideoLayout(Context context) {
        super(context);
    }

    public RTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enterSpeak(boolean isVideoRtc, boolean needAdjust, String videoSize) {
    }

    public void disconnectSpeak() {
    }

    public void speakError(Exception e) {
    }

    public void destroy() {
    }
}
