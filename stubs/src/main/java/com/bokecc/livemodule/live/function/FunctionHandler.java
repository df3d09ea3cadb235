// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live.function;

import android.content.Context;
import android.view.View;

import com.bokecc.livemodule.live.DWLiveVoteListener;

/**
 * Holds the room functions' anchor view and vote listener. Votes are started by the live service
 * only, so none arrive here.
 */
public class FunctionHandler {

    private Context context;
    private View rootView;
    private DWLiveVoteListener dwLiveVoteListener;

    public void initFunctionHandler(Context context) {
        this.context = context;
    }

    public void setDwLiveVoteListener(DWLiveVoteListener listener) {
        dwLiveVoteListener = listener;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void removeRootView() {
        rootView = null;
    }
}
