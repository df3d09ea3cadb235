// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live.chat;

import android.app.Activity;

/**
 * Nothing observes the keyboard height in this app, so there is nothing to measure.
 */
public class KeyboardHeightProvider {

    public KeyboardHeightProvider(Activity activity) {
    }

    public void start() {
    }

    public void clearObserver() {
    }

    public void close() {
    }
}
