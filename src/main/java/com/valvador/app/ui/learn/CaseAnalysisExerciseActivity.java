/*
 * Shows a case-analysis exercise screen: an outer list of three question rows, each with its own
 * nested list of answer options A to D. initView builds the outer adapter. Each time a row is
 * bound, convert looks up or creates that row's answer list in answerLists and passes it to
 * initAnswerView, which attaches a new inner adapter and a tap listener to the row's nested
 * RecyclerView. Choices are kept in the ExerciseAnswer objects held in answerLists, so they
 * survive rebinding. The isMulti flag decides whether a tap toggles one option or selects exactly
 * one.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Exercises;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseAnalysisExerciseActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_exercise_num)
    FixedTextView tvExerciseNum;
    @BindView(R.id.tv_case_title)
    TextView tvCaseTitle;
    @BindView(R.id.rv_case_answer)
    RecyclerView rvCaseAnswer;

    /**
     * Only the size of this list matters to the outer adapter: three entries give three rows, and
     * convert never reads the strings themselves.
     */
    private List<String> list;
    private BaseQuickAdapter adapter;
    /**
     * False means a tap selects one option and clears the rest of that row; true means taps toggle
     * options independently. It starts false and is read only in the answer tap listener.
     */
    private boolean isMulti = false;
    /**
     * Keyed by the outer row's layout position at bind time. The same Integer key returns the same
     * list object on every later bind of that position.
     */
    private final Map<Integer, List<Exercises.ExerciseAnswer>> answerLists = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_case_analysis_exercise;
    }

    @Override
    public void initView(View view) {
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_case_exercise, list) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_exercise_title, "16.《党章》明确，党的纪律处分有：警告、严重警告、（\u2002）、留党察看、开除党籍。(单选)");
                // Each row position keeps its own answer list, so rows never share selection state.
                // The click listener in initAnswerView captures and changes this exact list.
                List<Exercises.ExerciseAnswer> list = answerLists.get(helper.getLayoutPosition());
                if (list == null) {
                    list = new ArrayList<>();
                    answerLists.put(helper.getLayoutPosition(), list);
                }
                initAnswerView(helper.getView(R.id.rv_exercise_answer), list);
            }
        };
        // The outer list stacks its rows vertically, and each row holds its own inner
        // RecyclerView.
        rvCaseAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        rvCaseAnswer.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {

    }

    @OnClick({R.id.tv_previous_question, R.id.tv_answer_sheet, R.id.tv_submit_exam,
            R.id.tv_next_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous_question:
                break;
            case R.id.tv_answer_sheet:
                break;
            case R.id.tv_submit_exam:
                break;
            case R.id.tv_next_question:
                break;
        }
    }

    /**
     * Appends options A to D to the given list when it is empty, so an existing list keeps its
     * options. Taps are resolved by position in that same list.
     */
    private void initAnswerView(RecyclerView rvAnswer, List<Exercises.ExerciseAnswer> list) {
        if (list.isEmpty()) {
            list.add(new Exercises.ExerciseAnswer("A", "答案A选项", false));
            list.add(new Exercises.ExerciseAnswer("B", "答案B选项", false));
            list.add(new Exercises.ExerciseAnswer("C", "答案C选项", false));
            list.add(new Exercises.ExerciseAnswer("D", "答案D选项", false));
        }
        // A new inner adapter is built on every bind, but it wraps the same list object, so
        // choices made earlier are drawn again.
        BaseQuickAdapter adapter = new BaseQuickAdapter<Exercises.ExerciseAnswer, BaseViewHolder>(R.layout.item_exercise_answer, list) {

            @Override
            protected void convert(BaseViewHolder helper, Exercises.ExerciseAnswer item) {
                helper.setText(R.id.tv_answer_item, item.getAnswerItem());
                helper.setText(R.id.tv_answer_content, item.getAnswerTitle());
                // Chosen options get a filled circle with white text, and unchosen ones get an
                // outlined circle with c2 text, both read from the model's choice flag.
                helper.setBackgroundRes(R.id.tv_answer_item, item.isChoice() ?
                        R.drawable.shape_blue_circle : R.drawable.shape_line_white_circle);
                helper.setTextColor(R.id.tv_answer_item, ContextCompat.getColor(mContext, item.isChoice() ? R.color.white : R.color.c2));
            }
        };
        rvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        rvAnswer.setAdapter(adapter);
        // A recycled row view still carries the listener added by its previous bind, stored under
        // this tag. Removing it keeps one listener per RecyclerView. Otherwise every rebind would
        // add another, one tap would run several listeners, and in multi mode an option could
        // toggle on and off again in a single tap.
        Object oldListener = rvAnswer.getTag(R.id.rv_exercise_answer);
        if (oldListener instanceof RecyclerView.OnItemTouchListener) {
            rvAnswer.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
        }
        OnItemClickListener answerListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //多选
                if (isMulti) {
                    // Multi mode toggles only the tapped option: tapping B twice turns it on and
                    // then off, and A, C and D keep their state.
                    boolean choice = list.get(position).isChoice();
                    list.get(position).setChoice(!choice);
                } else {
                    // Single mode rewrites every flag. If A is chosen and C is tapped, C becomes
                    // true and A, B and D become false, so at most one option stays chosen.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setChoice(true);
                        } else {
                            list.get(i).setChoice(false);
                        }
                    }
                }
                // Redraws every option row so convert picks up the new choice flags for the circle
                // background and text colour.
                adapter.notifyDataSetChanged();
            }
        };
        // Stored before the listener is added so the next bind of this same view can find it and
        // remove it.
        rvAnswer.setTag(R.id.rv_exercise_answer, answerListener);
        rvAnswer.addOnItemTouchListener(answerListener);
    }
}
