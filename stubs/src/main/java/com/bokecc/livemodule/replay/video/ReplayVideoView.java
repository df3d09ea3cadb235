// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.replay.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ReplayVideoView extends FrameLayout {

    public ReplayVideoView(Context context) {
        super(context);
    }

    public ReplayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
