/*
 * Holds a quiz item. An Exercises carries a title, a multi flag and a list of ChildExercise
 * questions. Each ChildExercise carries a correct answer, the user's answer, a status code and a
 * list of ExerciseAnswer options with per-option choice flags. All state is mutable through
 * setters, and nothing here compares myAnswer with correct, so marking options and recording
 * myAnswer and selected are separate calls whose results the caller keeps consistent. All three
 * types are Serializable, so the nested lists travel as one object graph.
 */
package com.valvador.app.bean;

import java.io.Serializable;
import java.util.List;

public class Exercises implements Serializable {
    private String exerciseTitle;
    private boolean isMulti;
    private List<ChildExercise> childExerciseList;

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getChildExerciseList.
     */
    public Exercises(String exerciseTitle, boolean isMulti, List<ChildExercise> childExerciseList) {
        this.exerciseTitle = exerciseTitle;
        this.isMulti = isMulti;
        this.childExerciseList = childExerciseList;
    }

    public String getExerciseTitle() {
        return exerciseTitle;
    }

    public void setExerciseTitle(String exerciseTitle) {
        this.exerciseTitle = exerciseTitle;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public List<ChildExercise> getChildExerciseList() {
        return childExerciseList;
    }

    public void setChildExerciseList(List<ChildExercise> childExerciseList) {
        this.childExerciseList = childExerciseList;
    }

    public static class ChildExercise implements Serializable {
        private String title;
        private String correct;//正确答案
        private String myAnswer;//我的答案
        private int selected;//0：未做   1：正确   2：错误
        private List<ExerciseAnswer> answerList;

        /**
         * selected is stored without a range check, so values outside the codes listed on the
         * field are accepted as given.
         */
        public ChildExercise(String title, String correct, String myAnswer, int selected, List<ExerciseAnswer> answerList) {
            this.title = title;
            this.correct = correct;
            this.myAnswer = myAnswer;
            this.selected = selected;
            this.answerList = answerList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getMyAnswer() {
            return myAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }

        public int getSelected() {
            return selected;
        }

        /**
         * The class never derives this value from myAnswer and correct; whatever the caller passes
         * is kept.
         */
        public void setSelected(int selected) {
            this.selected = selected;
        }

        public List<ExerciseAnswer> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<ExerciseAnswer> answerList) {
            this.answerList = answerList;
        }
    }

    /**
     * Static nested option type: answerItem and answerTitle are free text, and isChoice changes
     * only through the constructor or setChoice.
     */
    public static class ExerciseAnswer implements Serializable {
        private String answerItem;
        private String answerTitle;
        private boolean isChoice;//是否已选择

        public ExerciseAnswer(String answerItem, String answerTitle, boolean isChoice) {
            this.answerItem = answerItem;
            this.answerTitle = answerTitle;
            this.isChoice = isChoice;
        }

        public String getAnswerItem() {
            return answerItem;
        }

        public void setAnswerItem(String answerItem) {
            this.answerItem = answerItem;
        }

        public String getAnswerTitle() {
            return answerTitle;
        }

        public void setAnswerTitle(String answerTitle) {
            this.answerTitle = answerTitle;
        }

        public boolean isChoice() {
            return isChoice;
        }

        /**
         * Affects only this option; sibling options in the same answerList keep their own flags.
         */
        public void setChoice(boolean choice) {
            isChoice = choice;
        }
    }
}
