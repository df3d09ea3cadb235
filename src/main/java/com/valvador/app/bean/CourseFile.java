/*
 * Describes one file by id, name, a long size and a time String, all read-only.
 */
package com.valvador.app.bean;

public class CourseFile {
    private String id;
    private String fileName;
    /**
     * A long, so values above Integer.MAX_VALUE fit; it reads 0 when unset.
     */
    private long fileSize;
    private String fileTime;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileTime() {
        return fileTime;
    }
}
