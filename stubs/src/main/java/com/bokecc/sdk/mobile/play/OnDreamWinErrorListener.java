// Stand-in for the CC video-on-demand SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.HuodeException;

public interface OnDreamWinErrorListener {

    void onPlayError(HuodeException exception);
}
