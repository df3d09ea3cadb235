/*
 * Describes one courseware file by name, size, time and file id, and unlike most holders here
 * gives every field both a getter and a setter, so an instance can be built and changed field by
 * field.
 */
package com.valvador.app.bean;

public class CourseWare {
    private String fileName;
    /**
     * A long, so values above Integer.MAX_VALUE fit; it defaults to 0.
     */
    private long fileSize;
    private String fileTime;
    private String fileId;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
