// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live.doc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The room's document; none can be loaded here, so it shows nothing.
 */
public class LiveDocComponent extends FrameLayout {

    private boolean docScrollable;

    public LiveDocComponent(Context context) {
        super(context);
    }

    public LiveDocComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDocScrollable(boolean scrollable) {
        docScrollable = scrollable;
    }
}
