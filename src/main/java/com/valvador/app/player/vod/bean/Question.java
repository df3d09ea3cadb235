package com.valvador.app.player.vod.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A question the video asks at showTime (seconds), from the player's QA or exercise message. A
 * wrong answer may send the viewer back to backSecond; jump says whether it may be skipped.
 */
public class Question {
    private String id;
    private String content;
    private int showTime;
    private boolean jump;
    private int backSecond;
    private List<Answer> answers = new ArrayList<>();

    public Question(JSONObject obj) throws JSONException {
        id = obj.optString("id");
        content = obj.getString("content");
        showTime = obj.optInt("showTime");
        jump = obj.optBoolean("jump");
        backSecond = obj.optInt("backSecond", -1);
        JSONArray array = obj.getJSONArray("answers");
        for (int i = 0; i < array.length(); i++) {
            JSONObject a = array.getJSONObject(i);
            answers.add(new Answer(a.getString("content"), a.optBoolean("right")));
        }
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getShowTime() {
        return showTime;
    }

    public boolean isJump() {
        return jump;
    }

    public int getBackSecond() {
        return backSecond;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    /**
     * True when the chosen answers are exactly the right ones.
     */
    public boolean isRight(boolean[] chosen) {
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).isRight() != chosen[i]) {
                return false;
            }
        }
        return true;
    }

    public static class Answer {
        private String content;
        private boolean right;

        public Answer(String content, boolean right) {
            this.content = content;
            this.right = right;
        }

        public String getContent() {
            return content;
        }

        public boolean isRight() {
            return right;
        }
    }
}
