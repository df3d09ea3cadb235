/*
 * Holds one exam news entry with title, province, times, view amount, detail and optional file
 * data, and implements MultiItemEntity so a multi-type list adapter chooses the entry's layout
 * from hasFile.
 */
package com.valvador.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExamNews implements MultiItemEntity {
    private int hasFile;
    private String id;
    private String title;
    private long fileSize;
    private String fileName;
    private String provinceName;
    private String createTime;
    private String viewAmount;
    private String updateTime;
    private String detail;

    public int getHasFile() {
        return hasFile;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getViewAmount() {
        return viewAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Returns hasFile directly as the view type: an entry with hasFile 1 uses the layout
     * registered for type 1, and one with hasFile 0 uses type 0. hasFile has no setter, so the
     * layout follows the value the entry was given.
     */
    @Override
    public int getItemType() {
        return hasFile;
    }
}
