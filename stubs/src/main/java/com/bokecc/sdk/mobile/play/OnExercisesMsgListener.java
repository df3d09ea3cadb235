// Stand-in for the CC video-on-demand SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.play;

import org.json.JSONArray;

public interface OnExercisesMsgListener {

    void onExercisesMessage(JSONArray exercises);
}
