/*
 * Groups three lists of AnswerSubject questions, held separately as single-select, judge and
 * many-select lists. Alongside them, an entities object holds three ScoreBean values named ss, tf
 * and ms. Each ScoreBean is a pair of strings, a and b. Every field here can only be read; nothing
 * in these classes links a ScoreBean to a particular list.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class ExamSubjectListResult {
    private EntitiesBean entities;
    private List<AnswerSubject> singleSelectSubjectList;
    private List<AnswerSubject> judgeSubjectList;
    private List<AnswerSubject> manySelectSubjectList;

    public EntitiesBean getEntities() {
        return entities;
    }

    public List<AnswerSubject> getSingleSelectSubjectList() {
        return singleSelectSubjectList;
    }

    public List<AnswerSubject> getJudgeSubjectList() {
        return judgeSubjectList;
    }

    public List<AnswerSubject> getManySelectSubjectList() {
        return manySelectSubjectList;
    }

    public static class EntitiesBean {
        private ScoreBean ss;
        private ScoreBean tf;
        private ScoreBean ms;

        public ScoreBean getSs() {
            return ss;
        }

        public ScoreBean getTf() {
            return tf;
        }

        public ScoreBean getMs() {
            return ms;
        }
    }

    public static class ScoreBean {
        private String a;
        private String b;

        public String getA() {
            return a;
        }

        public String getB() {
            return b;
        }
    }
}
