package com.valvador.app.bean;

public class MyCourseQa {
    private String userAvatar;
    private String userName;
    private String questionTime;
    private String question;
    private String answer;
    private String answerTime;

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerTime() {
        return answerTime;
    }
}
