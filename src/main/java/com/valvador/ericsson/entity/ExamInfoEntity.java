package com.valvador.ericsson.entity;

public class ExamInfoEntity {
    private String id;
    private String orderId;
    private String axamId;
    private int status;
    private int score;
    private int totalScore;
    private int lastExamNumBer;
    private int comboId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAxamId() {
        return axamId;
    }

    public void setAxamId(String axamId) {
        this.axamId = axamId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getLastExamNumBer() {
        return lastExamNumBer;
    }

    public void setLastExamNumBer(int lastExamNumBer) {
        this.lastExamNumBer = lastExamNumBer;
    }

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }
}
