/*
 * Has the same shape as ChapterTestPaper but uses its own names: useranswer, useranswerOpt and
 * optList, plus a changeable collectStatus.
 */
package com.valvador.app.bean;

import java.util.List;

public class CollectError {
    private String title;
    private int type;
    private boolean analysisShow;
    private int status;
    private String inputText;
    /**
     * The name is all lower-case (useranswer, not userAnswer), and the getter and setter use the
     * same spelling.
     */
    private String useranswer;
    private String answerOpt;
    private String useranswerOpt;
    private String analyze;
    /**
     * The options are in optList, and their element type is this class's own nested Options, not
     * ChapterTestPaper.Options.
     */
    private List<Options> optList;
    private String id;
    private String no;
    private List<CollectError> children;
    private String answer;
    /**
     * An int, changed through setCollectStatus. ChapterTestPaper keeps its collect value as a
     * string instead.
     */
    private int collectStatus;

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

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public String getAnswerOpt() {
        return answerOpt;
    }

    public String getUseranswerOpt() {
        return useranswerOpt;
    }

    public void setUseranswerOpt(String useranswerOpt) {
        this.useranswerOpt = useranswerOpt;
    }

    public String getAnalyze() {
        return analyze;
    }

    public List<Options> getOptList() {
        return optList;
    }

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public List<CollectError> getChildren() {
        return children;
    }

    public void setChildren(List<CollectError> children) {
        this.children = children;
    }

    public String getAnswer() {
        return answer;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    /**
     * Has the same fields as ChapterTestPaper.Options in a different order. checked and status can
     * be changed.
     */
    public static class Options {
        private boolean checked;
        private String opt;
        private String id;
        private String content;
        private int status;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getOpt() {
            return opt;
        }

        public String getId() {
            return id;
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
