package com.valvador.ericsson.entity;

import java.util.List;

public class AnswerSubject {
    private int index;
    private List<Answer> answers;
    private String id;
    private String userAnswer;
    private String type;
    private List<String> correctAnswerList;
    private String title;
    private List<Answer> options;
    private int score;
    private double fraction;
    private boolean mark;
    private String answer;
    private boolean answered;
    private String ansa;
    private String ansb;
    private String ansc;
    private String ansd;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public String getId() {
        return id;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getType() {
        return type;
    }

    public List<String> getCorrectAnswerList() {
        return correctAnswerList;
    }

    public String getTitle() {
        return title;
    }

    public List<Answer> getOptions() {
        return options;
    }

    public int getScore() {
        return score;
    }

    public void setFraction(double fraction) {
        this.fraction = fraction;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnsa(String ansa) {
        this.ansa = ansa;
    }

    public void setAnsb(String ansb) {
        this.ansb = ansb;
    }

    public void setAnsc(String ansc) {
        this.ansc = ansc;
    }

    public void setAnsd(String ansd) {
        this.ansd = ansd;
    }
}
