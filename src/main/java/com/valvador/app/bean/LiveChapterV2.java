/*
 * Describes a live chapter node whose children are nodes of the same type, so chapters nest to any
 * depth. Each node carries a room id, live status, free and buy markers, a name, video, start time
 * and reservation status as Strings, plus an open flag.
 */
package com.valvador.app.bean;

import java.util.List;

public class LiveChapterV2 {
    /**
     * Defaults to false and has the only setter; setting it on one node leaves its children's
     * flags unchanged.
     */
    private boolean open;
    private List<LiveChapterV2> children;
    private String roomid;
    private String id;
    private String liveStatus;
    private String free;
    private String buy;
    private String name;
    private String video;
    private String startTime;
    private String reservationStatus;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<LiveChapterV2> getChildren() {
        return children;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getId() {
        return id;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getFree() {
        return free;
    }

    public String getBuy() {
        return buy;
    }

    public String getName() {
        return name;
    }

    public String getVideo() {
        return video;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }
}
