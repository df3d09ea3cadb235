/*
 * One exam question with its options, its correct answers and the user's state, which can be
 * written to and rebuilt from a Parcel. The letters the user picked live in the answers list, and
 * getUserAnswer() prefers them over the userAnswer string. The Parcel constructor and
 * writeToParcel handle the seventeen fields in the same order, because a Parcel is read by
 * position.
 */
package com.valvador.ericsson.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AnswerSubject implements Parcelable {
    private int index;
    private List<String> answers;
    private int id;
    private String userAnswer;
    private String type;
    private List<String> correctAnswerList;
    private String title;
    private List<Answer> options;
    private int score;
    /**
     * Has only a setter here, but its value is still carried through the Parcel as a double.
     */
    private double fraction;
    private boolean mark;
    private String answer;
    private boolean answered;
    /**
     * ansa to ansd have setters only and are the last four values in the Parcel.
     */
    private String ansa;
    private String ansb;
    private String ansc;
    private String ansd;

    public AnswerSubject() {
    }

    protected AnswerSubject(Parcel in) {
        index = in.readInt();
        // createStringArrayList returns null when a null list was written, so answers and
        // correctAnswerList can come back null after unparcelling.
        answers = in.createStringArrayList();
        id = in.readInt();
        userAnswer = in.readString();
        type = in.readString();
        correctAnswerList = in.createStringArrayList();
        title = in.readString();
        // Each option is rebuilt through Answer.CREATOR, so Answer's own read and write order must
        // also stay in step.
        options = in.createTypedArrayList(Answer.CREATOR);
        score = in.readInt();
        fraction = in.readDouble();
        // Booleans travel as one byte, 1 for true and 0 for false, matching the writeByte calls
        // below.
        mark = in.readByte() != 0;
        answer = in.readString();
        answered = in.readByte() != 0;
        ansa = in.readString();
        ansb = in.readString();
        ansc = in.readString();
        ansd = in.readString();
    }

    public static final Creator<AnswerSubject> CREATOR = new Creator<AnswerSubject>() {
        @Override
        public AnswerSubject createFromParcel(Parcel in) {
            return new AnswerSubject(in);
        }

        @Override
        public AnswerSubject[] newArray(int size) {
            return new AnswerSubject[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public int getId() {
        return id;
    }

    /**
     * The letters the user picked (kept in answers by the answer views), in order, e.g. [c, a]
     * gives "ac"; the server's userAnswer until something is picked.
     */
    public String getUserAnswer() {
        // With nothing picked, it falls back to the stored userAnswer, or to an empty string when
        // that is null too, so the result is never null.
        if (answers == null || answers.isEmpty()) {
            return userAnswer == null ? "" : userAnswer;
        }
        // Sorting a copy leaves answers in the order the letters were picked. Duplicates are kept,
        // so [a, a] gives "aa".
        List<String> picked = new java.util.ArrayList<>(answers);
        java.util.Collections.sort(picked);
        return android.text.TextUtils.join("", picked);
    }

    public String getType() {
        return type;
    }

    public List<String> getCorrectAnswerList() {
        return correctAnswerList;
    }

    public String getTitle() {
        return title;
    }

    public List<Answer> getOptions() {
        return options;
    }

    public int getScore() {
        return score;
    }

    public void setFraction(double fraction) {
        this.fraction = fraction;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnsa(String ansa) {
        this.ansa = ansa;
    }

    public void setAnsb(String ansb) {
        this.ansb = ansb;
    }

    public void setAnsc(String ansc) {
        this.ansc = ansc;
    }

    public void setAnsd(String ansd) {
        this.ansd = ansd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeStringList(answers);
        dest.writeInt(id);
        dest.writeString(userAnswer);
        dest.writeString(type);
        dest.writeStringList(correctAnswerList);
        dest.writeString(title);
        // writeTypedList writes a null marker for a null options list, and createTypedArrayList
        // turns that back into null.
        dest.writeTypedList(options);
        dest.writeInt(score);
        dest.writeDouble(fraction);
        dest.writeByte((byte) (mark ? 1 : 0));
        dest.writeString(answer);
        dest.writeByte((byte) (answered ? 1 : 0));
        dest.writeString(ansa);
        dest.writeString(ansb);
        dest.writeString(ansc);
        dest.writeString(ansd);
    }
}
