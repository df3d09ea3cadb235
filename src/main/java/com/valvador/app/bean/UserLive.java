/*
 * Describes a live course session for a list that mixes row layouts: course and room ids,
 * chapters, name, sale amount, teachers, live state, organization, formatted time and date, a free
 * flag and teacher details. It implements MultiItemEntity, whose getItemType returns the type
 * field, so the multi-type adapter picks a row layout from it. type is the only field with a
 * setter, so the code building the list sets it to choose each row's layout.
 */
package com.valvador.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class UserLive implements MultiItemEntity {
    private String courseId;
    private String roomid;
    private String liveChapters;
    /**
     * Row kind returned by getItemType; it reads 0 until setType is called.
     */
    private int type;
    private String name;
    private String saleAmount;
    private List<TeacherBean> teacherList;
    private int onlive;
    private String organization;
    private String fmtTime;
    private String fmtDate;
    private String isFree;
    private String teacherAvatar;
    private String teacherName;
    private String anchorTypes;

    public String getCourseId() {
        return courseId;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getLiveChapters() {
        return liveChapters;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public List<TeacherBean> getTeacherList() {
        return teacherList;
    }

    public int getOnlive() {
        return onlive;
    }

    public String getOrganization() {
        return organization;
    }

    public String getFmtTime() {
        return fmtTime;
    }

    public String getFmtDate() {
        return fmtDate;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getAnchorTypes() {
        return anchorTypes;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Minimal teacher entry inside teacherList: avatar and name only.
     */
    public static class TeacherBean {
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
