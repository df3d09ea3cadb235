/*
 * Groups three lists of the same News type, for sign-up, exam and score-query entries. Each News
 * carries a start date, exam name, title and description, plus a link given by type, id and URL.
 */
package com.valvador.app.bean;

import java.util.List;

public class HomeNews {
    private List<News> signUp;
    private List<News> exam;
    private List<News> queryScore;

    public List<News> getSignUp() {
        return signUp;
    }

    public List<News> getExam() {
        return exam;
    }

    public List<News> getQueryScore() {
        return queryScore;
    }

    /**
     * One type serves all three lists, so a change to its fields affects every section at once;
     * each list is null when unset.
     */
    public static class News {
        private String startDate;
        private String examName;
        private String linkType;
        private String title;
        private String linkId;
        private String description;
        private String linkUrl;

        public String getStartDate() {
            return startDate;
        }

        public String getExamName() {
            return examName;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getDescription() {
            return description;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
