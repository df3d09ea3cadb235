package com.valvador.ericsson.sqlite.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Where a lesson video was left: one row per video, saved by VideoPlayDao.
 */
@DatabaseTable(tableName = "video_play")
public class VideoPlayModel {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "video_id")
    private String videoId;

    /** Played position in milliseconds. */
    @DatabaseField(columnName = "position")
    private long position;

    public VideoPlayModel() {
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
