/*
 * Shows one exam page at a time as a RecyclerView of child questions, fetched by paper key and
 * topic number. Types 5 and 6 also get a case-title header. Launch extras pick the mode. In
 * analysis mode every option is marked against the correct and chosen answers, and the explanation
 * is shown. In machine-exam mode a countdown starts and earlier choices come back as checked
 * options. A single-choice option is sent as soon as it is tapped, while multi-choice and typed
 * answers go through each row's submit button. Each answer reply is merged into the shared list
 * and testPaper, and the page is redrawn through initRecyclerViewData. Submitting the whole paper,
 * by button or when the timer ends, opens the result screen and closes this one.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.ChapterTestPaper;
import com.valvador.app.bean.LearnResult;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.status.CorrectColorStatus;
import com.valvador.app.status.CorrectStatus;
import com.valvador.app.status.ExerciseType;
import com.valvador.app.utils.ExamTimeCount;
import com.valvador.app.utils.ToolUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.AlertDialog;
import com.valvador.ericsson.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class DoMockExamActivity extends BaseActivity {

    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.tv_answer_sheet)
    TextView tvAnswerSheet;
    @BindView(R.id.rv_exercise)
    RecyclerView rvExercise;
    @BindView(R.id.tv_exercise_type)
    TextView tvExerciseType;
    @BindView(R.id.tv_exercise_num)
    TextView tvExerciseNum;
    @BindView(R.id.tv_previous_question)
    TextView tvPreviousQuestion;
    @BindView(R.id.tv_next_question)
    TextView tvNextQuestion;
    @BindView(R.id.tv_submit_exam)
    TextView tvSubmitExam;
    /**
     * Mode from the launch intent or the answer-sheet result. "Problem_analysis" shows marked
     * answers and explanations, "exam_machine_mode" runs the countdown, and any other value does
     * neither.
     */
    private String intentType = "";

    /**
     * Children of the current page. Replaced on every page load, and used by exerciseAnswer to
     * merge server replies before redrawing.
     */
    private List<ChapterTestPaper> list;
    private BaseQuickAdapter adapter;

    /**
     * Together with topicNo, identifies the page to load. topicNo is a numeric string that the
     * previous and next buttons step, and it is compared with "1" to disable previous.
     */
    private String pagerKey = "";
    private String topicNo = "";

    /**
     * Case-title header, inflated once and then added to or removed from the adapter as the
     * question type changes.
     */
    private View headView;
    private ViewHolder mViewHolder;
    private String examPagerId = "";
    /**
     * Exam length in minutes, held as a string and parsed when the countdown starts.
     */
    private String duration = "0";

    private ExamTimeCount examTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it, so the soft keyboard for typed answers does not
        // shrink the question list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView(View view) {
        intentType = getIntent().getStringExtra("intent_type");
        pagerKey = getIntent().getStringExtra("chapter_pager_key");
        topicNo = getIntent().getStringExtra("pager_topic_no");
        examPagerId = getIntent().getStringExtra("exam_pager_id");
        duration = getIntent().getStringExtra("exam_duration");
        // Analysis mode replaces the timer text with a fixed label. Machine-exam mode starts the
        // countdown, which reads duration, so the extras must be read before this switch.
        switch (intentType) {
            case "Problem_analysis":
                tvExamTime.setText("真机考试");
                break;
            case "exam_machine_mode":
                initExamTimeCount();
                break;
            default:
                break;
        }
        // Empty page so that testPaper is not null before the first fetch returns.
        testPaper = new ChapterTestPaper();

        correctAnswerList = new ArrayList<>();
        myAnswerList = new ArrayList<>();
        list = new ArrayList<>();
        // Each row renders one child question, and the type code picks the layout. Types 1 and 3
        // show options answered by a single tap with no submit button. Type 2 shows options plus a
        // submit button until analysis is shown. Types 4 and 6 show a text field plus a submit
        // button instead of options.
        adapter = new BaseQuickAdapter<ChapterTestPaper, BaseViewHolder>(R.layout.item_chapter_exercise, list) {
            @Override
            protected void convert(BaseViewHolder helper, ChapterTestPaper item) {
                helper.setText(R.id.tv_exercise_title, item.getTitle());
                switch (item.getType()) {
                    case 1:
                    case 3:
                        helper.setGone(R.id.et_input_answer, false);
                        helper.setGone(R.id.lv_answer_options, true);
                        helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                        helper.setGone(R.id.tv_submit, false);
                        NoScrollListView radioLv = helper.getView(R.id.lv_answer_options);
                        initAnswerView(radioLv, item, false);
                        break;
                    case 2:
                        helper.setGone(R.id.et_input_answer, false);
                        helper.setGone(R.id.lv_answer_options, true);
                        helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                        helper.setGone(R.id.tv_submit, !item.isAnalysisShow());
                        NoScrollListView checkBoxLv = helper.getView(R.id.lv_answer_options);
                        initAnswerView(checkBoxLv, item, true);
                        break;
                    case 4:
                    case 6:
                        helper.setGone(R.id.et_input_answer, true);
                        helper.setGone(R.id.lv_answer_options, false);
                        helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                        helper.setGone(R.id.tv_submit, !item.isAnalysisShow());
                        EditText etInput = helper.getView(R.id.et_input_answer);
                        // Drop the watcher left by a recycled view before either branch sets the text
                        if (etInput.getTag() instanceof TextWatcher) {
                            etInput.removeTextChangedListener((TextWatcher) etInput.getTag());
                        }
                        // Status 0 keeps the field editable and copies each edit into the item's
                        // input text, which the submit handler reads. Any other status locks the
                        // field and only shows the recorded answer.
                        if (item.getStatus() == 0) {
                            etInput.setFocusableInTouchMode(true);
                            etInput.setFocusable(true);
                            etInput.requestFocus();
                            etInput.setEnabled(true);
                            // The saved answer is set before the watcher is attached, so restoring
                            // it does not write back into the item.
                            etInput.setText(item.getUserAnswer());
                            TextWatcher watcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    item.setInputText(s.toString());
                                }
                            };
                            etInput.addTextChangedListener(watcher);
                            // The watcher is stored in the tag so that the next bind of this
                            // recycled view can remove it first. Otherwise edits would also be
                            // written into an item the view no longer shows.
                            etInput.setTag(watcher);
                        } else {
                            etInput.setEnabled(false);
                            etInput.setFocusable(false);
                            etInput.setFocusableInTouchMode(false);
                            etInput.setText(item.getUserAnswer());
                        }
                        break;
                    default:
                        break;
                }
                // Repeated after the switch so that types outside 1 to 4 and 6 also get the
                // analysis block's visibility.
                helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                // For text-answer types (4 and 6), analysis hides the verdict and answer lines and
                // shows only the explanation. Other types show the verdict text and colour mapped
                // from the status, plus the correct and chosen option letters.
                if (item.isAnalysisShow()) {
                    if (item.getType() == 4 || item.getType() == 6) {
                        helper.setGone(R.id.ll_answer_desc, false);
                    } else {
                        helper.setGone(R.id.ll_answer_desc, true);
                        helper.setText(R.id.tv_correct_or_not, CorrectStatus.of(item.getStatus()).status);
                        helper.setTextColor(R.id.tv_correct_or_not, ContextCompat.getColor(mContext, CorrectColorStatus.of(item.getStatus()).status));
                        helper.setText(R.id.tv_correct_answer, "正确答案：" + item.getAnswerOpt());
                        helper.setText(R.id.tv_my_answer, "我的答案：" + item.getUserAnswerOpt());
                    }
                    helper.setText(R.id.tv_exercise_parse, item.getAnalyze());
                    // The interpretation link is registered only while analysis is visible.
                    // Correction and submit clicks are registered on every row and handled in
                    // initListener.
                    helper.addOnClickListener(R.id.tv_exam_interpretation);
                }
                helper.addOnClickListener(R.id.tv_error_correction);
                helper.addOnClickListener(R.id.tv_submit);
            }
        };
        rvExercise.setLayoutManager(new LinearLayoutManager(mContext));
        rvExercise.setAdapter(adapter);

        // Inflated without a parent, so it appears only once initRecyclerViewData adds it as a
        // header.
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_exercise_head, null);
        mViewHolder = new ViewHolder(headView);

    }

    @Override
    public void doOperation(Context context) {
        // The first load uses the topicNo passed in the launch intent.
        getExercisePagerItem();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Handles row child clicks. Correction opens the error report screen for that row's
        // question. Submit sends multi-choice or typed answers, while single-choice answers are
        // sent from the option click handler instead.
        rvExercise.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChapterTestPaper paper = (ChapterTestPaper) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_error_correction:
                        mIntent.putExtra("exam_pager_id", paper.getExamPaperId());
                        mIntent.putExtra("question_no", paper.getQuestionNo());
                        startActivity(mIntent, SubmitErrorCorrectionActivity.class);
                        break;
                    case R.id.tv_submit:
                        switch (paper.getType()) {
                            case 2:
                                // Checked option ids are joined with commas and the trailing comma
                                // is dropped. With ids A and C checked, "A,C," becomes "A,C". An
                                // empty string means nothing is checked, so the user is prompted
                                // and nothing is sent.
                                multiAnswer = "";
                                for (ChapterTestPaper.Options option : paper.getOptions()) {
                                    if (option.isChecked()) {
                                        multiAnswer = multiAnswer + option.getId() + ",";
                                    }
                                }
                                if (multiAnswer.length() <= 0) {
                                    toast("请选择答案");
                                    return;
                                }
                                multiAnswer = multiAnswer.substring(0, multiAnswer.length() - 1);
                                exerciseAnswer(paper.getNo(), multiAnswer);
                                break;
                            case 4:
                            case 6:
                                // A typed answer is read from the input text kept up to date by
                                // the row's watcher, not from the view.
                                if (TextUtils.isEmpty(paper.getInputText())) {
                                    toast("请输入内容");
                                    return;
                                }
                                exerciseAnswer(paper.getNo(), paper.getInputText());
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initExamTimeCount() {
        // Duration is in minutes, so "90" gives 90 × 60 × 1000 = 5,400,000 ms with a tick every
        // 1000 ms. A duration that is not a whole number makes parseInt throw.
        examTimeCount = new ExamTimeCount(Integer.parseInt(duration) * 60 * 1000, 1000L);
        examTimeCount.setOnTimerProgressListener(new ExamTimeCount.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long second) {
                // Each tick's value is shown through generateTime, which treats it as
                // milliseconds.
                String time = generateTime(second);
                tvExamTime.setText(time);
            }
        });
        examTimeCount.setOnTimerFinishListener(new ExamTimeCount.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                // When time runs out, this dialog cannot be cancelled, so confirming and
                // submitting is the only way forward.
                new AlertDialog.Builder(mContext).setCancelable(false).setMsg("考试已结束").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitExercise();
                    }
                }).show();
            }
        });
        examTimeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops the reference. Only machine-exam mode creates the timer,
        // hence the null check.
        if (examTimeCount != null) {
            examTimeCount.cancel();
            examTimeCount = null;
        }
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once at least an hour remains, dropping any
     * fraction of a second. For 3,725,000 ms: 3725 s gives 1 h, 2 min and 5 s, so "01:02:05". For
     * 125,000 ms it gives "02:05".
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    @OnClick({R.id.tv_answer_sheet, R.id.tv_previous_question, R.id.tv_next_question, R.id.tv_submit_exam})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_answer_sheet:
                mIntent.putExtra("intent_type", intentType);
                mIntent.putExtra("exam_pager_id", examPagerId);
                // Request code 1008 lets onActivityResult pick up the mode, key and topic chosen
                // on the answer sheet.
                startActivityForResult(mIntent, AnswerSheetActivity.class, 1008);
                break;
            case R.id.tv_previous_question:
                // topicNo is a string, so it is stepped with the string arithmetic helpers and the
                // page is then reloaded. initRecyclerViewData makes previous unclickable on topic
                // "1" and next unclickable when the page's tail flag is not 0.
                topicNo = ToolUtil.twoStringSubtract(topicNo, "1");
                getExercisePagerItem();
                break;
            case R.id.tv_next_question:
                topicNo = ToolUtil.twoStringAdd(topicNo, "1");
                getExercisePagerItem();
                break;
            case R.id.tv_submit_exam:
                // Submitting the whole paper asks for confirmation first. Cancel only closes the
                // dialog.
                new AlertDialog.Builder(mContext).setMsg("确认提交").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitExercise();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with code 1008 replaces the mode, paper key and topic, and then
        // reloads the page for the chosen topic.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1008:
                    intentType = data.getStringExtra("intent_type");
                    pagerKey = data.getStringExtra("chapter_pager_key");
                    topicNo = data.getStringExtra("pager_topic_no");
                    getExercisePagerItem();
                    break;
                default:
                    break;
            }
        }
    }

    /*选项*/
    private void initAnswerView(NoScrollListView rlv, final ChapterTestPaper data, final boolean tag) {
        // Fills a row's option list. tag chooses multi-choice toggling over single-choice
        // selection. Option status sets the marker. Status 0 shows the letter, filled when
        // checked. Status 3, a correct option that was not picked, shows a grey check. Statuses 4
        // and 1 show a correct mark, and any other status shows an error mark.
        rlv.setAdapter(new CommonAdapter<ChapterTestPaper.Options>(mContext,
                R.layout.item_exercise_answer, data.getOptions()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, ChapterTestPaper.Options item, int position) {
                helper.setText(R.id.tv_answer_item, item.getOpt());
                helper.setText(R.id.tv_answer_content, item.getContent());
                if (item.getStatus() == 0) {
                    helper.setTextColor(R.id.tv_answer_item, ContextCompat.getColor(mContext, item.isChecked() ? R.color.white : R.color.c2));
                    helper.setBackgroundRes(R.id.tv_answer_item, item.isChecked() ? R.drawable.shape_blue_circle : R.drawable.shape_line_white_circle);
                } else if (item.getStatus() == 3) {
                    helper.setText(R.id.tv_answer_item, "");
                    helper.setBackgroundRes(R.id.tv_answer_item, R.mipmap.ic_checked_gray);
                } else {
                    if (item.getStatus() == 4) {
                        helper.setText(R.id.tv_answer_item, "");
                        helper.setBackgroundRes(R.id.tv_answer_item, R.mipmap.correct);
                    } else {
                        helper.setText(R.id.tv_answer_item, "");
                        helper.setBackgroundRes(R.id.tv_answer_item, item.getStatus() == 1 ? R.mipmap.correct : R.mipmap.ic_error);
                    }
                }
            }
        });
        rlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps change the selection only while the question's status is 0. In multi-choice
                // mode a tap toggles that one option. Otherwise the tapped option is checked and
                // all others are cleared.
                if (data.getStatus() == 0) {
                    if (tag) {
                        boolean checked = data.getOptions().get(position).isChecked();
                        data.getOptions().get(position).setChecked(!checked);
                    } else {
                        for (int i = 0; i < data.getOptions().size(); i++) {
                            if (i == position) {
                                data.getOptions().get(i).setChecked(true);
                            } else {
                                data.getOptions().get(i).setChecked(false);
                            }
                        }
                    }
                    // Redraws the whole question list so the option markers show the new checked
                    // state.
                    adapter.notifyDataSetChanged();
                    // Types 1 and 3 are answered on the tap itself, using the tapped option's id.
                    // Multi-choice waits for its submit button.
                    switch (data.getType()) {
                        case 1:
                        case 3:
                            exerciseAnswer(data.getNo(), data.getOptions().get(position).getId());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Holds the header views; ButterKnife fills its fields from the inflated header layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_case_title)
        TextView tvCaseTitle;
        @BindView(R.id.ll_exercise_title)
        LinearLayout llExerciseTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Correct and chosen answers of the child being processed, split by ToolUtils.strSplitLabel
     * and reassigned for each child in initRecyclerViewData.
     */
    private List<String> correctAnswerList;
    private List<String> myAnswerList;

    /**
     * Latest page from the server. exerciseAnswer updates its status and children, and
     * submitExercise reads its paper id.
     */
    private ChapterTestPaper testPaper;

    /**
     * Redraws the page in this order: type label and counter, the case header for types 5 and 6,
     * option marks for the current mode, then the list and the navigation buttons.
     */
    private void initRecyclerViewData(ChapterTestPaper data) {
        tvExerciseType.setText(ExerciseType.of(data.getType()).status);
        // Shows position over total, for example "3/20".
        tvExerciseNum.setText(data.getIndex() + "/" + data.getTotal());

        switch (data.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
                // Types 1 to 4 remove the header only if one is attached. Types 5 and 6 add it
                // only when none is attached, so repeated redraws never add it twice.
                if (adapter.getHeaderLayoutCount() != 0) {
                    adapter.removeHeaderView(headView);
                }
                mViewHolder.llExerciseTitle.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                if (adapter.getHeaderLayoutCount() == 0) {
                    adapter.addHeaderView(headView);
                }
                mViewHolder.llExerciseTitle.setVisibility(View.VISIBLE);
                mViewHolder.tvCaseTitle.setText(data.getTitle());
                break;
            default:
                break;
        }
        for (ChapterTestPaper item : data.getChildren()) {
            correctAnswerList = ToolUtils.strSplitLabel(item.getAnswer());
            myAnswerList = ToolUtils.strSplitLabel(item.getUserAnswer());
            int type = item.getType();
            // Analysis mode works out each option's marker from the child's status and its correct
            // and chosen answers. Machine-exam mode puts the child back to status 0 so it stays
            // answerable, and restores earlier choices as checked.
            switch (intentType) {
                case "Problem_analysis":
                    data.setStatus(4);
                    for (ChapterTestPaper.Options option : item.getOptions()) {
                        int status = item.getStatus();
                        // With status 1, correct options the user picked get 1, correct ones not
                        // picked get 3, and the rest get 0. With status 2, picked options get 1 if
                        // correct and 2 if not. Unpicked correct options get 3 for type 2 and 1
                        // for other types. Example: type 2, status 2, correct "A,B", chosen "A,C"
                        // gives A 1, B 3, C 2, D 0.
                        switch (status) {
                            case 0:
                                if (correctAnswerList.contains(option.getId())) {
                                    option.setStatus(4);
                                } else {
                                    option.setStatus(0);
                                }
                                item.setStatus(4);
                                break;
                            case 1:
                                if (correctAnswerList.contains(option.getId())) {
                                    if (myAnswerList.contains(option.getId())) {
                                        option.setStatus(1);
                                    } else {
                                        option.setStatus(3);
                                    }
                                } else {
                                    option.setStatus(0);
                                }
                                item.setStatus(1);
                                break;
                            case 2:
                                if (myAnswerList.contains(option.getId())) {
                                    if (correctAnswerList.contains(option.getId())) {
                                        option.setStatus(1);
                                    } else {
                                        option.setStatus(2);
                                    }
                                } else {
                                    if (type == 2) {
                                        if (correctAnswerList.contains(option.getId())) {
                                            option.setStatus(3);
                                        } else {
                                            option.setStatus(0);
                                        }
                                    } else {
                                        if (correctAnswerList.contains(option.getId())) {
                                            option.setStatus(1);
                                        } else {
                                            option.setStatus(0);
                                        }
                                    }
                                }
                                item.setStatus(2);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case "exam_machine_mode":
                    // Child status 0 keeps its options tappable and its text field editable in the
                    // adapter.
                    item.setStatus(0);
                    data.setStatus(item.getStatus());
                    for (ChapterTestPaper.Options option : item.getOptions()) {
                        option.setChecked(myAnswerList.contains(option.getId()) ? true : false);
                    }
                    break;
                default:
                    break;
            }
            // Explanation blocks are shown only in analysis mode.
            item.setAnalysisShow(intentType.equals("Problem_analysis") ? true : false);
        }

        // From here on the rows render these child objects, with the marks just set on them.
        adapter.setNewData(data.getChildren());

        // Previous is greyed and disabled on topic "1". Next stays active only while the page's
        // tail flag is 0.
        if (topicNo.equals("1")) {
            tvPreviousQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cb));
            tvPreviousQuestion.setClickable(false);
        } else {
            tvPreviousQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue2));
            tvPreviousQuestion.setClickable(true);
        }
        if (data.getTail() == 0) {
            tvNextQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_orange));
            tvNextQuestion.setClickable(true);
        } else {
            tvNextQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cb));
            tvNextQuestion.setClickable(false);
        }
    }

    private void getExercisePagerItem() {
        // On success the page replaces both testPaper and list before redrawing. On error,
        // showError reports it and the page already shown stays as it is.
        APIUtils2.getInstance().getExercisePagerItem(mContext, pagerKey, topicNo, new RxObserver<ChapterTestPaper>(mContext, true) {
            @Override
            public void onSuccess(ChapterTestPaper data, String message) {
                testPaper = data;
                list = testPaper.getChildren();
                initRecyclerViewData(testPaper);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private void exerciseAnswer(String questionNo, String answer) {
        APIUtils2.getInstance().exerciseAnswer(mContext, pagerKey, questionNo, answer, new RxObserver<ChapterTestPaper>(mContext, true) {
            @Override
            public void onSuccess(ChapterTestPaper data, String message) {
                // The reply describes one answered question. It is matched to a shown child by id,
                // and its explanation, status and user answer are copied over. The page then takes
                // the reply's status and is redrawn, which recomputes option marks for the current
                // mode.
                for (ChapterTestPaper datum : list) {
                    if (data.getId().equals(datum.getId())) {
                        datum.setAnalyze(data.getAnalyze());
                        datum.setStatus(data.getStatus());
                        datum.setUserAnswer(data.getUserAnswer());
                    }
                }

                testPaper.setStatus(data.getStatus());

                testPaper.setChildren(list);

                initRecyclerViewData(testPaper);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    public void submitExercise() {
        APIUtils2.getInstance().submitExercise(mContext, pagerKey, new RxObserver<LearnResult>(mContext, true) {
            @Override
            public void onSuccess(LearnResult data, String message) {
                // The result, mode and paper id are passed to the result screen. This screen then
                // finishes, so back does not return to the exam.
                mIntent.putExtra("learn_result", data);
                mIntent.putExtra("intent_type", intentType);
                mIntent.putExtra("exam_pager_id", testPaper.getExamPaperId());

                startActivity(mIntent, LearnResultActivity.class);

                finish();
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    /**
     * Comma-joined option ids built by the submit handler for multi-choice questions and rebuilt
     * from empty on each submit.
     */
    private String multiAnswer = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_do_mock_exam;
    }

}
