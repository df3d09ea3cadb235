/*
 * Runs a quiz over one Exercise: index points at the current question and rightCount tallies
 * correct answers. showQuestion rebuilds the option rows and wires the confirm button to submit.
 * submit grades the choice, locks the rows, advances index and rewires the same button back to
 * showQuestion. When index passes the last question, showQuestion shows the score, and the button
 * closes the dialog and resumes playback through continuePlay. Because the dialog cannot be
 * cancelled, that button is the only way out.
 */
package com.valvador.app.player.vod.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvador.app.player.vod.bean.Exercise;
import com.valvador.app.player.vod.bean.Question;
import com.valvador.app.player.vod.inter.ExercisesContinuePlay;

/**
 * Walks through the exercise's questions one at a time. Each answer is checked on submit; after
 * the last one the result is shown and "continue" hands playback back to the player.
 */
public class DoExerciseDialog extends VodDialog {
    private Exercise exercise;
    private ExercisesContinuePlay continuePlay;
    private int index = 0;
    private int rightCount = 0;
    /**
     * Holds one flag per answer of the current question and is recreated by every showQuestion
     * call.
     */
    private boolean[] chosen;

    public DoExerciseDialog(Context context, Exercise exercise, String videoId, ExercisesContinuePlay continuePlay) {
        super(context);
        this.exercise = exercise;
        this.continuePlay = continuePlay;
        setCancelable(false);
        showQuestion();
    }

    private void showQuestion() {
        llOptions.removeAllViews();
        // Only the confirm button is used; cancel stays hidden.
        tvCancel.setVisibility(View.GONE);
        if (index >= exercise.getQuestions().size()) {
            // For example, 5 questions with 3 right gives the title plus a line stating 5
            // questions in total and 3 answered correctly.
            tvTitle.setText(exercise.getTitle() + "\n共" + exercise.getQuestions().size() + "题，答对" + rightCount + "题");
            setButton(tvConfirm, "继续播放", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    continuePlay.continuePlay();
                }
            });
            return;
        }
        final Question question = exercise.getQuestions().get(index);
        tvTitle.setText((index + 1) + "/" + exercise.getQuestions().size() + "  " + question.getContent());
        chosen = new boolean[question.getAnswers().size()];
        for (int i = 0; i < chosen.length; i++) {
            final int pos = i;
            // Labels run A, B, C and so on by offset from 'A'. Each tap toggles a row, so several
            // answers may be chosen.
            addOption((char) ('A' + i) + ". " + question.getAnswers().get(i).getContent(), false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen[pos] = !chosen[pos];
                    setChosen((TextView) v, chosen[pos]);
                }
            });
        }
        setButton(tvConfirm, "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(question);
            }
        });
    }

    private void submit(Question question) {
        StringBuilder right = new StringBuilder();
        for (int i = 0; i < question.getAnswers().size(); i++) {
            if (question.getAnswers().get(i).isRight()) {
                // Collects the letters of every right answer, for example "AC" when the first and
                // third are right.
                right.append((char) ('A' + i));
            }
            // Removing the listeners freezes the choices once graded. Row i matches answer i
            // because the rows were added in order.
            llOptions.getChildAt(i).setOnClickListener(null);
        }
        if (question.isRight(chosen)) {
            rightCount++;
            tvTitle.setText("回答正确");
        } else {
            tvTitle.setText("回答错误，正确答案：" + right);
        }
        index++;
        // The label asks for the next question until the last one, then for the results;
        // showQuestion handles both cases.
        setButton(tvConfirm, index < exercise.getQuestions().size() ? "下一题" : "查看结果", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuestion();
            }
        });
    }
}
