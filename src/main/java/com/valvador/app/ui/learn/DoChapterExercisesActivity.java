/*
 * Drives an exercise page that shows one question at a time, and that question can hold several
 * child questions. It loads the current topic by pagerKey and topicNo through APIUtils2, using the
 * chapter endpoints for "chapter_exercise" and the exercise-pager endpoints for the other three
 * intent types. The result goes to initRecyclerViewData, which turns the answer strings into
 * per-option status codes and refreshes the header, the progress and the navigation buttons.
 * Answers are submitted per child, from option clicks or the submit button. The reply is merged
 * into the cached children and rendered again through the same initRecyclerViewData path.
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
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.status.CorrectColorStatus;
import com.valvador.app.status.CorrectStatus;
import com.valvador.app.status.ExerciseType;
import com.valvador.app.utils.ToolUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.valvador.ericsson.widget.NoScrollListView;
import com.library.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 做章节练习
 */
public class DoChapterExercisesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_answer_sheet)
    TextView tvAnswerSheet;
    @BindView(R.id.rv_exercise)
    RecyclerView rvExercise;
    @BindView(R.id.tv_exercise_type)
    TextView tvExerciseType;
    @BindView(R.id.tv_exercise_num)
    TextView tvExerciseNum;
    @BindView(R.id.tv_exercise_collect)
    TextView tvExerciseCollect;//是否收藏
    @BindView(R.id.tv_previous_question)
    TextView tvPreviousQuestion;
    @BindView(R.id.tv_next_question)
    TextView tvNextQuestion;

    /**
     * Header inflated once in initView. It is added to the adapter only for types 5 and 6, which
     * are case questions, and it is removed for the other types.
     */
    private View headView;
    private ViewHolder mViewHolder;
    private BaseQuickAdapter adapter;

    private String intentType = "";//练习类型：章节练习："chapter_exercise";每日一练："Daily_Exercises";考前押题："Guess_Exercises";模拟考试："exam_practice_mode"
    private String intentStatus = "";//答案解析页面："Problem_analysis"
    private String chapterId = "";
    private String pagerKey = "";//整套试卷的唯一标识
    private String topicNo = "";//当前题号，从1开始
    /**
     * The last topic number that loaded successfully. A failed load copies it back into topicNo,
     * so prev/next does not drift past what is on screen.
     */
    private String shownTopicNo = "";//当前显示的题号

    /**
     * Scratch buffer for a multiple-choice submit, rebuilt from the checked options on each tap of
     * the submit button.
     */
    private String multiAnswer = "";

    /**
     * The latest paper returned by the server. Its tail, collect flag and examPaperId drive the
     * next button, the collect button and the answer-sheet extras.
     */
    private ChapterTestPaper testPaper;

    /**
     * The children of the current topic. Answer replies are merged into this list by id, and then
     * it is set back as testPaper's children.
     */
    private List<ChapterTestPaper> list;
    private List<String> correctAnswerList;//当前正确选项组
    private List<String> myAnswerList;//当前选中选项组

    @Override
    protected void onCreate(Bundle savedInstanceState) {//软键盘弹出时，不压缩页面布局
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_do_chapter_exercises;
    }

    /**
     * Reads the launch extras and builds the adapter and header. It does not load any data;
     * doOperation does that later. The intent_type extra must be present, because switching on a
     * null String throws NullPointerException.
     */
    @Override
    public void initView(View view) {
        intentType = getIntent().getStringExtra("intent_type");
        intentStatus = getIntent().getStringExtra("intent_status");
        chapterId = getIntent().getStringExtra("course_chapter_id");
        pagerKey = getIntent().getStringExtra("chapter_pager_key");
        topicNo = getIntent().getStringExtra("pager_topic_no");
        shownTopicNo = topicNo;

        // An intent type not listed here leaves the toolbar title unchanged.
        switch (intentType) {
            case "chapter_exercise"://章节练习
                toolbar.setTitle("章节练习");
                break;
            case "Daily_Exercises"://每日一练
                toolbar.setTitle("每日一练");
                break;
            case "exam_practice_mode"://模拟考试
                toolbar.setTitle("模拟考试");
                break;
            case "Guess_Exercises"://考前押题
                toolbar.setTitle("考前押题");
                break;
        }

        testPaper = new ChapterTestPaper();
        correctAnswerList = new ArrayList<>();
        myAnswerList = new ArrayList<>();

        list = new ArrayList<>();

        // Binds one child question per row. The type decides whether the row shows the option list
        // (1, 2, 3) or the text input (4, 6), and whether a submit button is needed. The analysis
        // section follows each child's analysisShow flag.
        adapter = new BaseQuickAdapter<ChapterTestPaper, BaseViewHolder>(R.layout.item_chapter_exercise, list) {
            @Override
            protected void convert(BaseViewHolder helper, ChapterTestPaper data) {
                helper.setText(R.id.tv_exercise_title, data.getTitle());
                switch (data.getType()) {
                    case 1://单选
                    case 3://判断
                        // In this adapter helper, setGone(id, true) shows the view and false hides
                        // it. So single choice and true/false never show the submit button,
                        // because a tap on an option submits the answer.
                        helper.setGone(R.id.et_input_answer, false);
                        helper.setGone(R.id.lv_answer_options, true);
                        helper.setGone(R.id.ll_answer_analysis, data.isAnalysisShow());
                        helper.setGone(R.id.tv_submit, false);
                        NoScrollListView answerView = helper.getView(R.id.lv_answer_options);
                        initAnswerView(answerView, data, false);
                        break;
                    case 2://多选
                        helper.setGone(R.id.et_input_answer, false);
                        helper.setGone(R.id.lv_answer_options, true);
                        helper.setGone(R.id.ll_answer_analysis, data.isAnalysisShow());
                        // Multiple choice keeps the submit button until the analysis is shown, so
                        // the user can check several options first.
                        helper.setGone(R.id.tv_submit, !data.isAnalysisShow());
                        NoScrollListView answerView1 = helper.getView(R.id.lv_answer_options);
                        initAnswerView(answerView1, data, true);
                        break;
                    case 4://填空
                    case 6://案例分析题
                        helper.setGone(R.id.et_input_answer, true);
                        helper.setGone(R.id.lv_answer_options, false);
                        helper.setGone(R.id.ll_answer_analysis, data.isAnalysisShow());
                        helper.setGone(R.id.tv_submit, !data.isAnalysisShow());
                        EditText et = helper.getView(R.id.et_input_answer);
                        //防止复用时设置多个监听，监听和布局相关，所以要放在这里
                        if (et.getTag() instanceof TextWatcher) {
                            et.removeTextChangedListener((TextWatcher) et.getTag());
                        }
                        // Status 0 is unanswered: the field is editable and shows data.inputText,
                        // the text typed so far, which submit reads.
                        if (data.getStatus() == 0) {
                            et.setFocusableInTouchMode(true);
                            et.setFocusable(true);
                            et.setEnabled(true);//设置是否允许编辑
                            et.requestFocus();//获取焦点
                            et.setText(data.getInputText());
                            TextWatcher textWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    data.setInputText(s.toString());
                                }
                            };
                            et.addTextChangedListener(textWatcher);
                            et.setTag(textWatcher);
                        } else {
                            et.setEnabled(false);//设置是否允许编辑
                            et.setFocusable(false);//设置是否获取焦点
                            et.setFocusableInTouchMode(false);//设置是否获取焦点
                            et.setText(data.getUserAnswer());
                        }
                        break;
                }
                helper.setGone(R.id.ll_answer_analysis, data.isAnalysisShow());
                if (data.isAnalysisShow()) {
                    // Fill-in and case answers are free text, so their correct/mine summary row is
                    // hidden. Choice questions show a verdict text and colour looked up from the
                    // child's status, plus the correct and chosen option letters.
                    if (data.getType() == 4 || data.getType() == 6) {//填空/案例分析
                        helper.setGone(R.id.ll_answer_desc, false);
                    } else {
                        helper.setGone(R.id.ll_answer_desc, true);
                        helper.setText(R.id.tv_correct_or_not, CorrectStatus.of(data.getStatus()).status);
                        helper.setTextColor(R.id.tv_correct_or_not, ContextCompat.getColor(mContext, CorrectColorStatus.of(data.getStatus()).status));
                        helper.setText(R.id.tv_correct_answer, "正确答案：" + data.getAnswerOpt());//正确答案
                        helper.setText(R.id.tv_my_answer, "我的答案：" + data.getUserAnswerOpt());//我的答案
                    }
                    helper.setText(R.id.tv_exercise_parse, data.getAnalyze());//解析
                    helper.addOnClickListener(R.id.tv_exam_interpretation);//核心解读
                }
                // Child-click ids are registered on every bind. The touch listener in initListener
                // only receives clicks for ids added here.
                helper.addOnClickListener(R.id.tv_error_correction);//纠错
                helper.addOnClickListener(R.id.tv_submit);//提交练习--页面刷新，焦点消失
            }
        };
        rvExercise.setLayoutManager(new LinearLayoutManager(mContext));
        rvExercise.setAdapter(adapter);

        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_exercise_head, null);
        mViewHolder = new ViewHolder(headView);

    }

    /**
     * Loads the topic for the current pagerKey and topicNo. It is also called again after the
     * answer sheet returns a different topic.
     */
    @Override
    public void doOperation(Context context) {
        switch (intentType) {
            case "chapter_exercise"://章节练习
                getChapterTestPaper();
                break;
            case "Daily_Exercises"://每日一练
            case "exam_practice_mode"://模拟考试
            case "Guess_Exercises"://考前押题
                getExercisePagerItem();
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Handles row button clicks. Error correction opens a report screen for this child's
        // question number. Submit builds the answer for multiple-choice or text types and sends it
        // to the endpoint that matches intentType.
        rvExercise.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChapterTestPaper data = (ChapterTestPaper) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_error_correction:
                        mIntent.putExtra("chapter_pager_key", pagerKey);
                        mIntent.putExtra("pager_topic_no", topicNo);
                        mIntent.putExtra("question_no", data.getQuestionNo());
                        startActivity(mIntent, SubmitErrorCorrectionActivity.class);
                        break;
                    case R.id.tv_submit:
                        switch (data.getType()) {
                            case 2://多选
                                multiAnswer = "";
                                // Joins the ids of the checked options with commas and then cuts
                                // the trailing comma. For example, checked ids "11" and "13" give
                                // "11,13," and then "11,13". If nothing is checked, the string
                                // stays empty and a toast is shown instead of a request.
                                for (ChapterTestPaper.Options options : data.getOptions()) {
                                    if (options.isChecked()) {
                                        multiAnswer = multiAnswer + options.getId() + ",";
                                    }
                                }
                                if (multiAnswer.length() > 0) {
                                    multiAnswer = multiAnswer.substring(0, multiAnswer.length() - 1);
                                    switch (intentType) {
                                        case "chapter_exercise"://章节练习
                                            chapterAnswer(data.getNo(), multiAnswer);
                                            break;
                                        case "Daily_Exercises"://每日一练
                                        case "exam_practice_mode"://模拟考试
                                        case "Guess_Exercises"://考前押题
                                            exerciseAnswer(data.getNo(), multiAnswer);
                                            break;
                                    }
                                } else {
                                    toast("请选择答案");
                                }
                                break;
                            case 4://填空
                            case 6://案例分析题
                                // Submits inputText, the draft kept in sync by the TextWatcher set
                                // in convert. An empty draft only shows a toast.
                                if (!TextUtils.isEmpty(data.getInputText())) {
                                    switch (intentType) {
                                        case "chapter_exercise"://章节练习
                                            chapterAnswer(data.getNo(), data.getInputText());
                                            break;
                                        case "Daily_Exercises"://每日一练
                                        case "exam_practice_mode"://模拟考试
                                        case "Guess_Exercises"://考前押题
                                            exerciseAnswer(data.getNo(), data.getInputText());
                                            break;
                                    }
                                } else {
                                    toast("请输入内容");
                                }
                                break;
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_answer_sheet, R.id.tv_exercise_collect, R.id.tv_previous_question, R.id.tv_next_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer_sheet://答题卡
                mIntent.putExtra("intent_type", intentType);
                mIntent.putExtra("course_chapter_id", chapterId);
                mIntent.putExtra("exam_pager_id", testPaper.getExamPaperId());
                // Request code 1008 must match the check in onActivityResult, which reloads the
                // topic the answer sheet picked.
                startActivityForResult(mIntent, AnswerSheetActivity.class, 1008);
                break;
            case R.id.tv_exercise_collect://收藏
                switch (intentType) {
                    case "chapter_exercise"://章节练习
                    case "Daily_Exercises"://每日一练
                    case "exam_practice_mode"://模拟考试
                    case "Guess_Exercises"://考前押题
                        break;
                }
                // Sends a toggle request for the current topic. The local collect flag flips only
                // after success, in collectPagerTest.
                collectPagerTest();
                break;
            case R.id.tv_previous_question://上一题
                // topicNo is changed before the request. If the load fails, getChapterTestPaper or
                // getExercisePagerItem restores it from shownTopicNo.
                topicNo = ToolUtil.twoStringSubtract(topicNo, "1");
                switch (intentType) {
                    case "chapter_exercise"://章节练习
                        getChapterTestPaper();
                        break;
                    case "Daily_Exercises"://每日一练
                    case "exam_practice_mode"://模拟考试
                    case "Guess_Exercises"://考前押题
                        getExercisePagerItem();
                        break;
                }
                break;
            case R.id.tv_next_question://下一题
                // A tail value of 0 means the topic is not the last one. For the last topic the
                // tap does nothing, and initRecyclerViewData has already greyed the button.
                if (testPaper.getTail() == 0) {//非最后一题时
                    topicNo = ToolUtil.twoStringAdd(topicNo, "1");
                    switch (intentType) {
                        case "chapter_exercise"://章节练习
                            getChapterTestPaper();
                            break;
                        case "Daily_Exercises"://每日一练
                        case "exam_practice_mode"://模拟考试
                        case "Guess_Exercises"://考前押题
                            getExercisePagerItem();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer sheet sends back the whole context: type, chapter, pager key and topic
        // number. These replace the current values, and doOperation then loads the selected topic.
        if (resultCode == RESULT_OK && requestCode == 1008) {//在页面回调中得到当前选中题号  requestCode 与 startActivityForResult 中的requestCode对应就行
            intentType = data.getStringExtra("intent_type");
            chapterId = data.getStringExtra("course_chapter_id");
            pagerKey = data.getStringExtra("chapter_pager_key");
            topicNo = data.getStringExtra("pager_topic_no");
            doOperation(mContext);
        }
    }

    /**
     * Fills a child's option list. Rendering reads each option's status code, which
     * initRecyclerViewData set. Taps change the checked flags and, for single-choice and
     * true/false, submit straight away.
     */
    private void initAnswerView(NoScrollListView answerView, ChapterTestPaper data, boolean isMultiple) {
        answerView.setAdapter(new CommonAdapter<ChapterTestPaper.Options>(mContext, R.layout.item_exercise_answer, data.getOptions()) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, ChapterTestPaper.Options item, int position) {
                helper.setText(R.id.tv_answer_item, item.getOpt());
                helper.setText(R.id.tv_answer_content, item.getContent());
                // Status 0 draws the selectable state from isChecked. The other codes replace the
                // letter with an icon: 3 shows the grey checked icon, 4 and 1 the correct icon,
                // and any other value the error icon.
                if (item.getStatus() == 0) {
                    helper.setTextColor(R.id.tv_answer_item, ContextCompat.getColor(mContext, item.isChecked() ? R.color.white : R.color.c2));
                    helper.setBackgroundRes(R.id.tv_answer_item, item.isChecked() ? R.drawable.shape_blue_circle : R.drawable.shape_line_white_circle);
                } else {
                    if (item.getStatus() == 3) {
                        helper.setText(R.id.tv_answer_item, "");
                        helper.setBackgroundRes(R.id.tv_answer_item, R.mipmap.ic_checked_gray);
                    } else if (item.getStatus() == 4) {
                        helper.setText(R.id.tv_answer_item, "");
                        helper.setBackgroundRes(R.id.tv_answer_item, R.mipmap.correct);
                    } else {
                        helper.setText(R.id.tv_answer_item, "");
                        helper.setBackgroundRes(R.id.tv_answer_item, item.getStatus() == 1 ? R.mipmap.correct : R.mipmap.ic_error);
                    }
                }
            }
        });
        answerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored once the child has a non-zero status, so an answered question
                // cannot be changed.
                if (data.getStatus() == 0) {//如果是未回答状态
                    if (isMultiple) {
                        boolean flag = data.getOptions().get(position).isChecked();
                        data.getOptions().get(position).setChecked(!flag);
                    } else {
                        for (int i = 0; i < data.getOptions().size(); i++) {
                            if (i == position) {
                                data.getOptions().get(i).setChecked(true);//点击的当前项设为true
                            } else {
                                data.getOptions().get(i).setChecked(false);//未点击的其他项全部设为false
                            }
                        }
                    }
                    // Rebinding the whole RecyclerView redraws this option list with the new
                    // checked flags. The option adapter holds the same Options objects.
                    adapter.notifyDataSetChanged();
                    // Single choice and true/false submit the tapped option's id at once. Multiple
                    // choice waits for the submit button.
                    if (data.getType() == 1 || data.getType() == 3) {//单选/判断--不用提交直接提交答案
                        switch (intentType) {
                            case "chapter_exercise"://章节练习
                                chapterAnswer(data.getNo(), data.getOptions().get(position).getId());
                                break;
                            case "Daily_Exercises"://每日一练
                            case "exam_practice_mode"://模拟考试
                            case "Guess_Exercises"://考前押题
                                exerciseAnswer(data.getNo(), data.getOptions().get(position).getId());
                                break;
                        }
                    }
                }

            }
        });
    }

    /**
     * Re-renders the page from a paper, both after a load and after each answer or collect reply.
     * For every child it derives the option status codes from the comma-style answer strings, and
     * it decides whether the analysis is shown. It then updates the adapter, the type and progress
     * labels, the collect button and the prev/next buttons.
     */
    private void initRecyclerViewData(ChapterTestPaper data) {
        tvExerciseType.setText(ExerciseType.of(data.getType()).status);//题型
        tvExerciseNum.setText(data.getIndex() + "/" + data.getTotal());//进度
        // getHeaderLayoutCount guards both branches, so the single headView is never added twice
        // or removed when absent. Types 5 and 6 put the case title above the children.
        switch (data.getType()) {
            case 1://单选
            case 2://多选
            case 3://判断
            case 4://填空
                if (adapter.getHeaderLayoutCount() != 0) {
                    adapter.removeHeaderView(headView);
                }
                mViewHolder.llExerciseTitle.setVisibility(View.GONE);
                break;
            case 5:
            case 6://案例分析题
                if (adapter.getHeaderLayoutCount() == 0) {
                    adapter.addHeaderView(headView);
                }
                mViewHolder.llExerciseTitle.setVisibility(View.VISIBLE);
                mViewHolder.tvCaseTitle.setText(data.getTitle());
                break;
        }

        for (ChapterTestPaper child : data.getChildren()) {
            // This sets the status of the parent paper, not of the child. It becomes 4 on the
            // analysis page, and otherwise each child in turn overwrites it, so the last child's
            // status remains.
            switch (intentStatus) {
                case "Problem_analysis"://答案解析页面
                    data.setStatus(4);
                    break;
                default:
                    data.setStatus(child.getStatus());
                    break;
            }
            // The correct and chosen answers are split into lists of option ids, so each option
            // can be tested with contains.
            correctAnswerList = ToolUtils.strSplitLabel(child.getAnswer());//当前正确选项组
            myAnswerList = ToolUtils.strSplitLabel(child.getUserAnswer());//当前选中选项组
            for (ChapterTestPaper.Options options : child.getOptions()) {
                switch (child.getStatus()) {
                    case 0://未作答
                        // An unanswered question gets 0 (still selectable). In the answer-analysis
                        // page its correct options get 4 and the others 0.
                        if (intentStatus.equals("Problem_analysis")) {
                            options.setStatus(correctAnswerList.contains(options.getId()) ? 4 : 0);
                        } else {
                            options.setStatus(child.getStatus());
                        }
                        break;
                    // Answered correctly: an option gets 1 if it is correct and chosen, 3 if it is
                    // correct but not chosen, and 0 otherwise. For example, correct {B} and mine
                    // {B} gives B=1 and the rest 0.
                    case 1://正确
                        if (correctAnswerList.contains(options.getId())) {//是正确答案
                            if (myAnswerList.contains(options.getId())) {//是我的答案
                                options.setStatus(1);
                            } else {//不是我的答案
                                options.setStatus(3);
                            }
                        } else {
                            options.setStatus(0);
                        }
                        if (intentStatus.equals("Problem_analysis")) {
                            child.setStatus(1);
                        }
                        break;
                    // Answered wrongly, for a multiple-choice example with correct {B,C} and mine
                    // {A,B}. A gets 2 (chosen, wrong), B gets 1, C gets 3 (missed) and D gets 0.
                    // For other types, a correct option the user did not choose gets 1 instead of
                    // 3, which marks the right answer.
                    case 2://错误
                        if (myAnswerList.contains(options.getId())) {//是我的答案
                            if (correctAnswerList.contains(options.getId())) {//是正确答案
                                options.setStatus(1);
                            } else {//不是正确答案
                                options.setStatus(2);
                            }
                        } else {
                            if (child.getType() == 2) {//多选
                                if (correctAnswerList.contains(options.getId())) {//是正确答案
                                    options.setStatus(3);
                                } else {
                                    options.setStatus(0);
                                }
                            } else {
                                if (correctAnswerList.contains(options.getId())) {//是正确答案
                                    options.setStatus(1);
                                } else {
                                    options.setStatus(0);
                                }
                            }
                        }
                        if (intentStatus.equals("Problem_analysis")) {
                            child.setStatus(2);
                        }
                        break;
                }
            }

            // The analysis opens on the analysis page, or whenever the server has recorded a user
            // answer. An empty userAnswer keeps it closed, so the question stays open for
            // answering.
            switch (intentStatus) {
                case "Problem_analysis"://答案解析页面
                    child.setAnalysisShow(true);
                    break;
                default:
                    if (!child.getUserAnswer().equals("")) {
                        child.setAnalysisShow(true);
                    }
                    break;
            }

        }
        // Setting the children again rebinds every row, so the option statuses and analysis flags
        // computed above take effect.
        adapter.setNewData(data.getChildren());
        // The previous button is greyed and disabled only on topic "1". This compares the string,
        // not a number.
        if (topicNo.equals("1")) {
            tvPreviousQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cb));
            tvPreviousQuestion.setClickable(false);
        } else {
            tvPreviousQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue2));
            tvPreviousQuestion.setClickable(true);
        }
        if (data.getCollect().equals("0")) {//0未收藏
            tvExerciseCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.guanzhu), null, null);
            tvExerciseCollect.setText("收藏");
        } else {//1已收藏
            tvExerciseCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.guanzhu_on), null, null);
            tvExerciseCollect.setText("已收藏");
        }
        // A non-zero tail marks the last topic. The next button is then greyed, matching the check
        // in onClick.
        if (data.getTail() != 0) {//是最后一题时
            tvNextQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cb));
            tvNextQuestion.setClickable(false);
        } else {
            tvNextQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_orange));
            tvNextQuestion.setClickable(true);
        }
    }

    /**
     * Loads a chapter topic. On success it replaces testPaper and list and records topicNo as
     * shown. On error it rolls topicNo back to the last shown number.
     */
    private void getChapterTestPaper() {
        APIUtils2.getInstance().getChapterTestPaper(mContext, pagerKey, topicNo, new RxObserver<ChapterTestPaper>(mContext, true) {

            @Override
            public void onSuccess(ChapterTestPaper data, String message) {
                testPaper = data;
                list = data.getChildren();
                shownTopicNo = topicNo;
                initRecyclerViewData(testPaper);
            }

            @Override
            public void onError(String code, String msg) {
                topicNo = shownTopicNo;
                showError(code, msg);
            }
        });
    }

    /**
     * Submits one child's answer in chapter mode. The reply updates only the matching child, and
     * then the page is re-rendered.
     */
    private void chapterAnswer(String no, String answer) {
        APIUtils2.getInstance().chapterAnswer(mContext, pagerKey, no, answer, new RxObserver<ChapterTestPaper>(mContext, true) {

            @Override
            public void onSuccess(ChapterTestPaper data, String message) {
                // The reply is matched to a cached child by id. Only the analysis, the status and
                // the user-answer fields are copied, so the title, options and local input are
                // kept.
                for (ChapterTestPaper child : list) {
                    if (data.getId().equals(child.getId())) {
                        child.setAnalyze(data.getAnalyze());
                        child.setStatus(data.getStatus());
                        child.setUserAnswer(data.getUserAnswer());
                        child.setUserAnswerOpt(data.getUserAnswerOpt());
                    }
                }
                testPaper.setStatus(data.getStatus());
                testPaper.setChildren(list);
                initRecyclerViewData(testPaper);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    /**
     * Same flow as getChapterTestPaper, for the daily, mock-exam and guess types.
     */
    private void getExercisePagerItem() {
        APIUtils2.getInstance().getExercisePagerItem(mContext, pagerKey, topicNo, new RxObserver<ChapterTestPaper>(mContext, true) {

            @Override
            public void onSuccess(ChapterTestPaper data, String message) {
                testPaper = data;
                list = data.getChildren();
                shownTopicNo = topicNo;
                initRecyclerViewData(testPaper);
            }

            @Override
            public void onError(String code, String msg) {
                topicNo = shownTopicNo;
                showError(code, msg);
            }
        });
    }

    /**
     * Same merge-and-rerender flow as chapterAnswer, using the exercise endpoint.
     */
    private void exerciseAnswer(String no, String answer) {
        APIUtils2.getInstance().exerciseAnswer(mContext, pagerKey, no, answer, new RxObserver<ChapterTestPaper>(mContext, true) {

            @Override
            public void onSuccess(ChapterTestPaper data, String message) {
                for (ChapterTestPaper child : list) {
                    if (data.getId().equals(child.getId())) {
                        child.setAnalyze(data.getAnalyze());
                        child.setStatus(data.getStatus());
                        child.setUserAnswer(data.getUserAnswer());
                        child.setUserAnswerOpt(data.getUserAnswerOpt());
                    }
                }
                testPaper.setStatus(data.getStatus());
                testPaper.setChildren(list);
                initRecyclerViewData(testPaper);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    /**
     * Toggles the collection state of the current topic on the server and then mirrors it locally.
     */
    private void collectPagerTest() {
        APIUtils2.getInstance().collectPagerTest(mContext, pagerKey, topicNo, new RxObserver<EmptyData>(mContext, true) {

            @Override
            public void onSuccess(EmptyData data, String message) {
                // The flag is flipped between "0" and "1" without reloading. Then
                // initRecyclerViewData is called again, which also re-derives the option statuses
                // from the cached children.
                if (testPaper.getCollect().equals("0")) {
                    testPaper.setCollect("1");
                } else {
                    testPaper.setCollect("0");
                }
                initRecyclerViewData(testPaper);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    /**
     * Holder for the case-title header view. It is bound through ButterKnife to headView in
     * initView.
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
}
