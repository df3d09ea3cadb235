/*
 * Builds a centred popup from one layout and reuses its title, option list and two buttons for two
 * states. setQuestion fills the question state: one tappable row per answer, backed by the chosen
 * array, plus a skip and a submit button. Submitting calls submit, which grades the chosen array
 * through the Question and rewrites the same views into a result state. That state's one button
 * dismisses the popup and reports to the listener. setQuestion must run before show, and the
 * listener must be set before any button is tapped.
 */
package com.valvador.app.player.vod.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;
import com.valvador.app.player.vod.bean.Question;

/**
 * Popup asking the question the video reached. Submitting checks the answer: a right one plays
 * on, a wrong one with a back time sends the viewer back to it; a skippable question can be
 * skipped. The player pauses while the popup is shown.
 */
public class QAView {
    private Activity activity;
    private PopupWindow popupWindow;
    private TextView tvTitle;
    private LinearLayout llOptions;
    private TextView tvCancel;
    private TextView tvConfirm;
    private QAViewDismissListener dismissListener;
    /**
     * One flag per answer of the current question, indexed like the option rows; it is replaced
     * each time setQuestion runs.
     */
    private boolean[] chosen;

    public interface QAViewDismissListener {
        void seeBackPlay(int backSecond, boolean isAnswer);

        void continuePlay();

        void jumpQuestion();
    }

    public QAView(Activity activity, String videoId) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_vod_dialog, null);
        tvTitle = view.findViewById(R.id.tv_vod_dialog_title);
        llOptions = view.findViewById(R.id.ll_vod_dialog_options);
        tvCancel = view.findViewById(R.id.tv_vod_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_vod_dialog_confirm);
        // The popup takes the size of the inflated content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The button callbacks call this listener directly, so it has to be set before the popup is
     * shown.
     */
    public void setQAViewDismissListener(QAViewDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setQuestion(final Question question) {
        tvTitle.setText(question.getContent());
        llOptions.removeAllViews();
        chosen = new boolean[question.getAnswers().size()];
        for (int i = 0; i < chosen.length; i++) {
            final int pos = i;
            final TextView option = new TextView(activity);
            // Rows are lettered from 'A' by index, so the third answer (i = 2) reads "C. " before
            // its content.
            option.setText((char) ('A' + i) + ". " + question.getAnswers().get(i).getContent());
            option.setPadding(0, 16, 0, 16);
            option.setTextColor(ContextCompat.getColor(activity, R.color.c3));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping toggles, so several answers can be picked and a second tap clears
                    // one; the text colour follows the flag.
                    chosen[pos] = !chosen[pos];
                    option.setTextColor(ContextCompat.getColor(activity, chosen[pos] ? R.color.blue : R.color.c3));
                }
            });
            llOptions.addView(option);
        }
        // The skip button appears only when the question allows skipping.
        tvCancel.setVisibility(question.isJump() ? View.VISIBLE : View.GONE);
        tvCancel.setText("跳过");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the listener hears the choice.
                popupWindow.dismiss();
                dismissListener.jumpQuestion();
            }
        });
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText("提交");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(question);
            }
        });
    }

    private void submit(final Question question) {
        final boolean right = question.isRight(chosen);
        // Going back needs a wrong answer and a back time of zero or more: a wrong answer with
        // backSecond 30 goes back, while one with -1 just plays on.
        final boolean back = !right && question.getBackSecond() >= 0;
        tvTitle.setText(right ? "回答正确" : "回答错误");
        // Skipping is no longer offered once the answer is graded.
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setText(back ? "回看知识点" : "继续播放");
        // Replacing the listener makes the next tap on the same button report the result instead
        // of grading again.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (back) {
                    dismissListener.seeBackPlay(question.getBackSecond(), false);
                } else {
                    dismissListener.continuePlay();
                }
            }
        });
    }

    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public boolean isPopupWindowShown() {
        return popupWindow.isShowing();
    }
}
