// Stand-in for the CC video-on-demand SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.play;

public enum MediaMode {
    VIDEO, AUDIO
}
