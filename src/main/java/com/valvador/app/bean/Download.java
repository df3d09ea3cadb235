/*
 * Describes one downloadable item with its name, long size, source, course and teacher names and
 * URL, plus a download flag.
 */
package com.valvador.app.bean;

public class Download {
    private String name;
    private long size;
    private String source;
    private String courseName;
    private String teacherName;
    /**
     * Defaults to false; setDownload is the only setter and there is no constructor, so every
     * other field keeps whatever value it was first given.
     */
    private boolean download;
    private String url;

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public String getUrl() {
        return url;
    }
}
