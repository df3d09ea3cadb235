/*
 * One question with asker name and avatar, question text and time, answer with teacher name and
 * time, status, and a rating made of comments and a star value. Only comments and star have
 * setters, so a rating can be filled in on an existing question while the question and answer stay
 * as loaded.
 */
package com.valvador.app.bean;

public class Question {
    private String userAvatar;
    private String questionTime;
    private String userName;
    private String question;
    private String answer;
    private String teacherName;
    private String answerTime;
    private String status;
    private String comments;
    /**
     * A float, so half ratings keep their fraction; unrated it reads 0.0.
     */
    private float star;
    private String id;

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getId() {
        return id;
    }
}
