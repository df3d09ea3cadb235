/*
 * Describes one error correction entry with its type, name, question number, keywords, description
 * and creation time, all read-only Strings that stay null until assigned.
 */
package com.valvador.app.bean;

public class ErrorCorrection {
    private String type;
    private String name;
    private String questionNo;
    private String keywords;
    private String description;
    private String createTime;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateTime() {
        return createTime;
    }
}
