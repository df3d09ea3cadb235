/*
 * Read-only profile record: id, avatar, name, gender, grade, specialty, school and class names,
 * way, level, student status, and a list of payment conditions. Every scalar value is a string, so
 * gender, grade and status are compared as text.
 */
package com.valvador.app.bean;

import java.util.List;

public class RecordCard {
    private String id;
    private String avatar;
    private String name;
    private String gender;
    private String grade;
    private String specialtyName;
    private String schoolName;
    private String className;
    /**
     * Each entry pairs a term with a status string; null when absent, so check before iterating.
     */
    private List<PaymentConditionsListBean> paymentConditionsList;
    private String way;
    private String level;
    private String studentStatus;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getGrade() {
        return grade;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassName() {
        return className;
    }

    public List<PaymentConditionsListBean> getPaymentConditionsList() {
        return paymentConditionsList;
    }

    public String getWay() {
        return way;
    }

    public String getLevel() {
        return level;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public static class PaymentConditionsListBean {
        private String term;
        /**
         * A string, not a boolean, so each state is told apart by comparing text.
         */
        private String status;

        public String getTerm() {
            return term;
        }

        public String getStatus() {
            return status;
        }
    }
}
