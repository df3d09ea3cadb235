// Stand-in for the CC video-on-demand SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.play;

public class PlayInfo {

    private final int defaultDefinition;

    public PlayInfo(int defaultDefinition) {
        this.defaultDefinition = defaultDefinition;
    }

    public int getDefaultDefinition() {
        return defaultDefinition;
    }
}
