// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.replay.room;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ReplayRoomLayout extends FrameLayout {

    public ReplayRoomLayout(Context context) {
        super(context);
    }

    public ReplayRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
