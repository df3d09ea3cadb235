// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where the room's stream would play. No stream can be reached here, so start reports that none is
 * playing (not an error) and nothing is shown.
 */
public class LiveVideoView extends FrameLayout {

    private OnStreamCallback onStreamCallback;

    public LiveVideoView(Context context) {
        super(context);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStreamCallback(OnStreamCallback callback) {
        onStreamCallback = callback;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onStreamCallback != null) {
                    onStreamCallback.onStreamEnd(false);
                }
            }
        });
    }

    public void stop() {
    }

    public void destroy() {
        onStreamCallback = null;
    }

    public void enterRtcMode(boolean isVideoRtc) {
    }

    public void exitRtcMode() {
    }

    public interface OnStreamCallback {

        void onStreamEnd(boolean isError);

        void onStreamStart();
    }
}
