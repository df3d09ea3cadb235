/*
 * Holds one question, its options, its answer and analysis, and its place in a paper. Setters
 * exist for analysisShow, status, userAnswer, inputText, userAnswerOpt, analyze, children and
 * collect, so those values can change after loading. Every other field can only be read. Index,
 * total, no and questionNo are strings.
 */
package com.valvador.app.bean;

import java.util.List;

public class ChapterTestPaper {
    private String title;
    private int type;
    private boolean analysisShow;
    private int status;
    private String userAnswer;
    private String inputText;
    private String answerOpt;
    private String userAnswerOpt;
    private String analyze;
    private List<Options> options;
    private String index;
    private String total;
    /**
     * Uses the class's own type, so a question can hold sub-questions, and setChildren can replace
     * them.
     */
    private List<ChapterTestPaper> children;
    private String answer;
    /**
     * tail is an int that is read only through getTail; nothing in the class sets it.
     */
    private int tail;
    private String id;
    private String examPaperId;
    private String questionNo;
    private String no;
    private String collect;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isAnalysisShow() {
        return analysisShow;
    }

    public void setAnalysisShow(boolean analysisShow) {
        this.analysisShow = analysisShow;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public String getAnswerOpt() {
        return answerOpt;
    }

    public String getUserAnswerOpt() {
        return userAnswerOpt;
    }

    public void setUserAnswerOpt(String userAnswerOpt) {
        this.userAnswerOpt = userAnswerOpt;
    }

    public String getAnalyze() {
        return analyze;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    public List<Options> getOptions() {
        return options;
    }

    public String getIndex() {
        return index;
    }

    public String getTotal() {
        return total;
    }

    public List<ChapterTestPaper> getChildren() {
        return children;
    }

    public void setChildren(List<ChapterTestPaper> children) {
        this.children = children;
    }

    public String getAnswer() {
        return answer;
    }

    public int getTail() {
        return tail;
    }

    public String getId() {
        return id;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public String getNo() {
        return no;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    /**
     * One option, identified by id and labelled by opt, with its content. checked and status can
     * both be changed.
     */
    public static class Options {
        /**
         * Read through isChecked and changed through setChecked, so it can record an option's
         * selection separately from its status.
         */
        private boolean checked;
        private String id;
        private String opt;
        private String content;
        private int status;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public String getOpt() {
            return opt;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
