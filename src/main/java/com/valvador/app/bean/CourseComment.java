/*
 * Carries one comment entry: the author's avatar and name, the comment text, a float star rating
 * and a creation time String.
 */
package com.valvador.app.bean;

public class CourseComment {
    private String userAvatar;
    private String userName;
    private String comments;
    /**
     * Stored as a float, so a rating such as 4.5 keeps its fraction; it reads 0.0 when unset.
     */
    private float star;
    private String createTime;

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getComments() {
        return comments;
    }

    public float getStar() {
        return star;
    }

    public String getCreateTime() {
        return createTime;
    }
}
