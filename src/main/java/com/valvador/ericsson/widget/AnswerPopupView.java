/*
 * Renders one quiz question with a tappable AnswerOptionsView for each option and keeps the
 * question's scored result current as the user picks. setAnswerSubject rewrites true/false
 * questions, fills the title, builds the option views and attaches a listener to each. That
 * listener keeps userSelect up to date, allows only one choice unless the type is multi-select,
 * and asks the host for the next question through AnswerFragmentListener. It then calls
 * countFraction, which writes the fraction and the chosen answers back onto the AnswerSubject.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.ericsson.R;
import com.valvador.ericsson.entity.Answer;
import com.valvador.ericsson.entity.AnswerSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class AnswerPopupView extends LinearLayout {

    @BindView(R.id.answer_root_view)
    LinearLayout answerRootView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    /**
     * Holds the labels of the currently chosen options; because it is a set, adding a label again
     * has no effect.
     */
    private HashSet<String> userSelect;
    private AnswerSubject answerSubject;
    private List<Answer> answers;
    private List<String> correctAnswerList;
    private List<AnswerOptionsView> answerOptionsViews;

    private Context mContext;

    public AnswerPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AnswerPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnswerPopupView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_answer, this);
        ButterKnife.bind(this, view);
    }

    public void setAnswerSubject(AnswerSubject answerSubject) {
        this.answerSubject = answerSubject;
        if (answerSubject.getType().equals("判断")) {
            // True/false answers become option letters here, so "正确" turns into "a" and anything
            // else into "b"; this happens before getCorrectAnswerList is read below.
            answerSubject.setAnswer(answerSubject.getAnswer().equals("正确") ? "a" : "b");
            answerSubject.setAnsa("正确");
            answerSubject.setAnsb("错误");
            answerSubject.setAnsc("");
            answerSubject.setAnsd("");
        }
        correctAnswerList = answerSubject.getCorrectAnswerList();
        // %S prints the title and type in upper case, and the number is one-based, so index 0 is
        // shown as "1. ".
        tvTitle.setText(String.format("%s. %S(%S)", (answerSubject.getIndex() + 1), answerSubject.getTitle(), answerSubject.getType()));
        userSelect = new HashSet<>();
        answerOptionsViews = new ArrayList<>();
        if (answerSubject.getOptions() != null && answerSubject.getOptions().size() > 0) {
            answers = answerSubject.getOptions();
            for (int i = 0; i < answers.size(); i++) {
                Answer answer = answers.get(i);
                // Each Answer records its position so the listener can skip its own view when it
                // clears the others.
                answer.setIndex(i);
                AnswerOptionsView answerOptionsView = new AnswerOptionsView(mContext, answer);
                answerOptionsViews.add(answerOptionsView);
                answerRootView.addView(answerOptionsView);
                answerOptionsView.setOnOptionsListener((selected, answer1) -> {
                    if (selected) {
                        userSelect.add(answer1.getOptions());
                        if (!answerSubject.getType().equals("多选")) {
                            for (int j = 0; j < answerOptionsViews.size(); j++) {
                                if (j != answer.getIndex()) {
                                    // setSelect(false) re-enters that view's listener with
                                    // selected false, which removes its label and runs
                                    // countFraction before this loop continues.
                                    answerOptionsViews.get(j).setSelect(false);
                                    userSelect.remove(answers.get(j).getOptions());
                                }
                            }
                            // 单选和判断题选完自动下一题
                            if (answerFragmentListener != null) answerFragmentListener.onNext();
                        } else {
                            // 多选选中数与所有选项数相等时 下一题
                            if (userSelect.size() == answerOptionsViews.size() && answerFragmentListener != null)
                                answerFragmentListener.onNext();
                        }
                    } else {
                        userSelect.remove(answer1.getOptions());
                    }
                    countFraction();
                });
            }
        }
    }

    private void countFraction() {
        //判断用户选择的答案中 在多少获得分数，有错选时得0分
        // 未选择的set = -1
        if (userSelect.size() > 0) {
            // The share per correct option is truncated to an int; for example, a score of 10 with
            // 3 correct options gives 3.
            int score = (int) (answerSubject.getScore() / correctAnswerList.size());
            int result = 0;
            // Counts the chosen labels that are correct; the first wrong one resets the count to 0
            // and stops the loop, so any wrong pick scores nothing.
            Iterator<String> iterator = userSelect.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (!correctAnswerList.contains(next)) {
                    result = 0;
                    break;
                }
                result++;
            }
            if (result > 0) {
                // With a score of 10 and 3 correct options, picking all 3 gives 10, picking 2
                // correct gives 3 × 2 = 6, and 1 correct plus 1 wrong gives 0.
                if (result == correctAnswerList.size()) {
                    answerSubject.setFraction(answerSubject.getScore());
                } else {
                    answerSubject.setFraction(score * result);
                }
            } else {
                answerSubject.setFraction(0.0);
            }
        } else {
            answerSubject.setFraction(-1.0);
        }
        // The stored answers are a new list built from the set, so their order is not defined.
        answerSubject.setAnswers(new ArrayList<>(userSelect));
    }

    private AnswerFragmentListener answerFragmentListener;

    public AnswerFragmentListener getAnswerFragmentListener() {
        return answerFragmentListener;
    }

    public void setAnswerFragmentListener(AnswerFragmentListener answerFragmentListener) {
        this.answerFragmentListener = answerFragmentListener;
    }

    public interface AnswerFragmentListener {
        void onNext();
    }
}
