/*
 * Holds one learning record with course, chapter, teacher, video, progress, notes and Q&A details,
 * and implements the adapter library's MultiItemEntity so a multi-type list adapter picks the row
 * layout from the record's type. The type field is the only one with a setter, so a caller assigns
 * it to choose the layout, and getItemType hands that value to the adapter.
 */
package com.valvador.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseLearn implements MultiItemEntity {
    private String id;
    private int talks;
    private String courseId;
    private String chapterId;
    private String chapter;
    private String teacherName;
    private String videoId;
    /**
     * Reads 0 until setType is called; there is no getType, so getItemType is the only reader of
     * this value.
     */
    private int type;
    private String picture;
    private String learnTime;
    private String course;
    private String category;
    private String progress;
    private String learnDuarion;
    private String duration;
    private String notes;
    private String qa;

    public String getId() {
        return id;
    }

    public int getTalks() {
        return talks;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapter() {
        return chapter;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public String getLearnTime() {
        return learnTime;
    }

    public String getCourse() {
        return course;
    }

    public String getCategory() {
        return category;
    }

    public String getProgress() {
        return progress;
    }

    public String getLearnDuarion() {
        return learnDuarion;
    }

    public String getDuration() {
        return duration;
    }

    public String getNotes() {
        return notes;
    }

    public String getQa() {
        return qa;
    }

    /**
     * Returns the raw type value as the view type; for example a record after setType(2) is drawn
     * with the layout registered for view type 2, and one never given a type uses view type 0.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
