// Stand-in for the CC live SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * Built from the login parameters: no countdown and a single quality, since no server says otherwise.
 */
public class RoomInfo {

    private final String id;
    private final String userId;

    public RoomInfo(String id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getOpenLiveCountdown() {
        return 0;
    }

    public long getLiveCountdown() {
        return 0;
    }

    public int getMultiQuality() {
        return 0;
    }
}
