/*
 * Parses one exercise from a JSON object. id and title fall back to empty strings when absent,
 * while showTime and the questions array are required and throw JSONException if missing. Each
 * array element becomes a Question, kept in array order.
 */
package com.valvador.app.player.vod.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An exercise the video opens at showTime (seconds): a title and its questions.
 */
public class Exercise {
    private String id;
    private String title;
    private int showTime;
    private List<Question> questions = new ArrayList<>();

    public Exercise(JSONObject obj) throws JSONException {
        id = obj.optString("id");
        title = obj.optString("title");
        showTime = obj.getInt("showTime");
        JSONArray array = obj.getJSONArray("questions");
        // A single malformed question aborts the whole exercise, because its exception is not
        // caught here.
        for (int i = 0; i < array.length(); i++) {
            questions.add(new Question(array.getJSONObject(i)));
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getShowTime() {
        return showTime;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
