/*
 * Shows one exam question as a fragment. The subject arrives in the arguments bundle, and each of
 * its options becomes an option view. Every tap updates the set of chosen option keys and rescores
 * the subject, writing both the fraction and the chosen answers back onto the subject object read
 * from the arguments. An optional listener is told when the question counts as answered and the
 * host may move on.
 */
package com.valvador.ericsson.mvp.exam.fragment;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.mvp.view.frg.BaseFragment;
import com.valvador.ericsson.entity.Answer;
import com.valvador.ericsson.entity.AnswerSubject;
import com.valvador.ericsson.widget.AnswerOptionsView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * @description 答题页、
 */
public class AnswerFragment extends BaseFragment {

    @BindView(R.id.answer_root_view)
    LinearLayout answerRootView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.other_root_view)
    LinearLayout otherRootView;
    @BindView(R.id.cb_mark)
    CheckBox cbMark;

    private AnswerSubject answerSubject;
    private List<Answer> answers;
    private List<AnswerOptionsView> answerOptionsViews;
    /**
     * Option keys currently chosen; because it is a set, repeated taps on one option store it
     * once, and its iteration order is not the option order.
     */
    private HashSet<String> userSelect;
    /**
     * Correct option keys from the subject, used by countFraction both for matching and to split
     * the score per option.
     */
    private List<String> correctAnswerList;

    /**
     * Optional; every call site checks it for null, so without one the fragment never asks to
     * advance.
     */
    private AnswerFragmentListener answerFragmentListener;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_answer;
    }

    /**
     * Passes the subject through the arguments bundle under the key that initView reads back.
     */
    public static AnswerFragment newInstance(AnswerSubject answerSubject) {
        AnswerFragment answerFragment = new AnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("answerSubject", answerSubject);
        answerFragment.setArguments(bundle);
        return answerFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            answerSubject = getArguments().getParcelable("answerSubject");
        }

        // Read before the views are built, because countFraction divides the score by its size.
        correctAnswerList = answerSubject.getCorrectAnswerList();

        // Numbering is one-based, built from the zero-based index; %S prints the title and type in
        // upper case.
        tvTitle.setText(String.format("%s. %S(%S)", answerSubject.getIndex() + 1, answerSubject.getTitle(), answerSubject.getType()));

        userSelect = new HashSet<>();

        answerOptionsViews = new ArrayList<>();
        if (answerSubject.getOptions() != null && answerSubject.getOptions().size() > 0) {
            answers = answerSubject.getOptions();
            for (int i = 0; i < answers.size(); i++) {
                Answer answer = answers.get(i);
                // Stores each option's position so the click handler can skip the tapped option
                // when it clears the others.
                answer.setIndex(i);
                AnswerOptionsView answerOptionsView = new AnswerOptionsView(getActivity(), answer);
                answerOptionsViews.add(answerOptionsView);
                answerRootView.addView(answerOptionsView);
                answerOptionsView.setOnOptionsListener((isSelect1, answer1) -> {
                    if (isSelect1) {
                        userSelect.add(answer1.getOptions());

                        // For any type other than the multi-choice label, the options act like
                        // radio buttons: every other option is unticked and dropped from the set,
                        // and then the host is asked to move on.
                        if (!answerSubject.getType().equals("多选")) {
                            for (int j = 0; j < answerOptionsViews.size(); j++) {
                                if (j != answer.getIndex()) {
                                    answerOptionsViews.get(j).setSelect(false);
                                    userSelect.remove(answers.get(j).getOptions());
                                }
                            }
                            if (answerFragmentListener != null) {
                                answerFragmentListener.onNext();
                            }
                        } else {
                            // In multi-choice mode the host is asked to advance only once every
                            // option has been ticked.
                            if (userSelect.size() == answerOptionsViews.size()) {
                                if (answerFragmentListener != null) {
                                    answerFragmentListener.onNext();
                                }
                            }

                        }

                    } else {
                        userSelect.remove(answer1.getOptions());
                    }
                    // Rescored after every change, including a deselection, so the subject always
                    // matches the current choice.
                    countFraction();
                });
            }
        }
    }

    /**
     * @describe 计算正确得分分数、
     */
    private void countFraction() {
        // Example with a score of 10 and correct answers A, B and C: itemScore is 3 after integer
        // truncation. Choosing A and B gives 6, all three give the full 10, and any wrong pick,
        // such as A with D, resets the count to 0.
        if (userSelect.size() > 0) {
            //正确选择、
            int userCorrect = 0;
            //每个正确选项的分数、
            int itemScore = (int) (answerSubject.getScore() / correctAnswerList.size());
            for (String user : userSelect) {
                if (correctAnswerList.contains(user)) {
                    userCorrect++;
                } else {
                    userCorrect = 0;
                    break;
                }
            }
            if (userCorrect > 0) {
                // Full marks use the score itself rather than itemScore times the count, so
                // truncation only lowers partial answers.
                if (userCorrect == correctAnswerList.size()) {
                    answerSubject.setFraction(answerSubject.getScore());
                } else {
                    answerSubject.setFraction(itemScore * userCorrect);
                }
            } else {
                answerSubject.setFraction(0);
            }
        } else {
            //-1 没做、
            answerSubject.setFraction(-1);
        }
        // The chosen keys are copied into a new list each time, so an empty selection stores an
        // empty list next to the -1 fraction.
        answerSubject.setAnswers(new ArrayList<>(userSelect));
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initData() {

    }

    /**
     * Callback the host implements to move to the next question.
     */
    public interface AnswerFragmentListener {
        void onNext();
    }

    public AnswerFragmentListener getAnswerFragmentListener() {
        return answerFragmentListener;
    }

    public void setAnswerFragmentListener(AnswerFragmentListener answerFragmentListener) {
        this.answerFragmentListener = answerFragmentListener;
    }

    /**
     * The checkbox has already toggled when this runs, so its checked state is the new mark value
     * for both the label and the subject.
     */
    @OnClick(R.id.cb_mark)
    public void onViewClicked() {
        cbMark.setText(cbMark.isChecked() ? "已标记" : "标记");
        answerSubject.setMark(cbMark.isChecked());
    }
}
