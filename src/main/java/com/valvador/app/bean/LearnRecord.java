/*
 * Describes one learning record with an int type, a name, several counts kept as Strings, a
 * complete marker, a number, chapter id, key and id. Only type is numeric, so correctCount and
 * itemCount need parsing before arithmetic, such as dividing 8 by 10 to get a rate of 0.8.
 */
package com.valvador.app.bean;

public class LearnRecord {
    private int type;
    private String name;
    private String correctCount;
    private String itemCount;
    private String answerCount;
    private String complete;
    private String no;
    private String chapterId;
    private String key;
    private String id;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCorrectCount() {
        return correctCount;
    }

    public String getItemCount() {
        return itemCount;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public String getComplete() {
        return complete;
    }

    public String getNo() {
        return no;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }
}
