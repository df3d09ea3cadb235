/*
 * Wraps a list of EntitiesBean rows, each an item with its content and createtime, a reply
 * (replyContent, replyid, replytime), an evaluation (evalType, evalContent) and two sets of
 * responder display data, teacher and admin, each with a name and an image string. All fields are
 * getter-only and nothing in the class fills them.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class UserQuestionResult {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public static class EntitiesBean {
        private int id;
        private String replyContent;
        /**
         * replyid is an int, so an absent value reads as 0 rather than null, unlike the String
         * reply fields around it.
         */
        private int replyid;
        private String evalType;
        private String content;
        private String createtime;
        private String replytime;
        private String teacherName;
        private String evalContent;
        private String teacherImg;
        /**
         * The admin name and image sit beside the teacher ones; nothing here chooses between the
         * two sets.
         */
        private String adminName;
        private String adminImg;

        public int getId() {
            return id;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public int getReplyid() {
            return replyid;
        }

        public String getEvalType() {
            return evalType;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getReplytime() {
            return replytime;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getEvalContent() {
            return evalContent;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public String getAdminName() {
            return adminName;
        }

        public String getAdminImg() {
            return adminImg;
        }
    }
}
