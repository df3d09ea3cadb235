// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live.morefunction.announce;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the room's announcement text as it is given.
 */
public class AnnounceLayout extends FrameLayout {

    private final TextView announceView;

    public AnnounceLayout(Context context) {
        this(context, null);
    }

    public AnnounceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        announceView = new TextView(context);
        addView(announceView);
    }

    public void setAnnounce(String announce) {
        announceView.setText(announce);
    }

    public void removeAnnounce() {
        announceView.setText("");
    }
}
