/*
 * Lets the user redo or review questions from a favorites list or a wrong-answer list, one
 * question at a time. initView reads the intent extras and builds the RecyclerView adapter,
 * doOperation fetches the list from the server, and initViewData turns the entry at itemIndex into
 * childrenList with per-option statuses before handing it to the adapter. Answers go out through
 * doCollectAnswer, either from an option tap or from the submit button. A correct answer in the
 * wrong-answer list, or a favorite toggle in the favorites list, removes the question through
 * notifyData, which picks the next index or ends with a dialog. Each navigation step sets
 * collectError to list.get(itemIndex) before rendering, and the later network callbacks rely on
 * that pairing.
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
import com.valvador.app.bean.CollectError;
import com.valvador.app.bean.CollectExam;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.status.CorrectColorStatus;
import com.valvador.app.status.CorrectStatus;
import com.valvador.app.status.ExerciseType;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.library.android.http.RxObserver;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.MultiStatusView;
import com.valvador.ericsson.widget.NoScrollListView;
import com.library.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 做收藏试题和错题
 */
public class DoCollectErrorActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    /**
     * Read in initView from the intent; besides the title and collectType it decides whether a
     * correct answer removes the question in doCollectAnswer, and what collectByNo does on
     * success.
     */
    private String intentType = "";     //collect_question: 收藏试题;  wrong_question:错题集
    /**
     * Read in initView; it sets isSubDo, and in initViewData it chooses between resetting the
     * question for a redo and turning its status into per-option marks for review.
     */
    private String intentStatus = "";   //redo_question:重新作答;  look_question:作答详情
    private String categoryId = "";
    /**
     * Only its type is used, as a filter sent with the list request in collectErrorList.
     */
    private CollectExam exam;
    /**
     * 收藏试题/错题集
     */
    private String collectType = "0";     //0：收藏,  1：错题
    private BaseQuickAdapter adapter;
    /**
     * The question currently shown; doCollectAnswer and collectByNo read it to decide what to
     * update after the server answers.
     */
    private CollectError collectError;
    /**
     * Replaced wholesale by the server result in collectErrorList and shortened one entry at a
     * time by notifyData.
     */
    private List<CollectError> list;
    /**
     * Zero-based position in list; the counter shows itemIndex + 1 over list.size(), so index 2 of
     * 5 reads 3/5.
     */
    private int itemIndex = 0;
    /**
     * Rows the adapter shows for the current question: the question itself, or its children for
     * types 5 and 6.
     */
    private List<CollectError> childrenList;
    /**
     * Header holding the case title; it enters the adapter only for types 5 and 6.
     */
    private View headView;
    private ViewHolder mViewHolder;
    @BindView(R.id.rv_exercise)
    RecyclerView rvExercise;
    @BindView(R.id.tv_previous_question)
    TextView tvPreviousQuestion;
    @BindView(R.id.tv_exercise_type)
    TextView tvExerciseType;
    @BindView(R.id.tv_exercise_num)
    TextView tvExerciseNum;
    @BindView(R.id.tv_next_question)
    TextView tvNextQuestion;
    @BindView(R.id.tv_exercise_collect)
    TextView tvExerciseCollect;

    /**
     * Both lists are recomputed for each child in initViewData, so the empty lists created in
     * initView are only starting values.
     */
    private List<String> correctAnswerList;  //正确的答案id拆分集合
    private List<String> myAnswerList; //我的答案id拆分集合
    /**
     * Built on a multi-choice submit from the checked options, in option order.
     */
    private String multiAnswer = "";
    private String multiAnswerId = "";
    /**
     * True in redo mode; it only decides whether the submit button shows on multi-choice and text
     * rows.
     */
    private boolean isSubDo = false;  //是否提交
    /**
     * Shown by showEmptyDialog once the last question has been removed.
     */
    private String tipMsg = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_do_collect_error;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        intentType = getIntent().getStringExtra("intent_type");
        intentStatus = getIntent().getStringExtra("intent_status");
        // Cast from the serializable extra; collectErrorList reads its type, so the caller has to
        // supply it.
        exam = (CollectExam) getIntent().getSerializableExtra("collect_error_info");

        // Sets the toolbar title, the list type sent to the server and the message for the
        // empty-list dialog.
        switch (intentType) {
            case "collect_question":
                toolbar.setTitle("收藏试题");
                collectType = "0";
                tipMsg = "所有试题已取消收藏";
                break;
            case "wrong_question":
                toolbar.setTitle("错题集");
                collectType = "1";
                tipMsg = "错题集已全部答完";
                break;
        }

        switch (intentStatus) {
            case "redo_question": //重做
                isSubDo = true;
                break;
            case "look_question": //查看
                isSubDo = false;
                break;
        }
        // The learning category id read through HawkUtils, sent with the list request.
        categoryId = HawkUtils.getLearnCategoryId();  //学习分类id

        // Empty bean until the list loads; every later navigation replaces it with
        // list.get(itemIndex).
        collectError = new CollectError();

        list = new ArrayList<>();
        childrenList = new ArrayList<>();
        // Each row renders one question or sub-question, choosing its widgets by type; clicks on
        // row children are handled in initListener.
        adapter = new BaseQuickAdapter<CollectError, BaseViewHolder>(R.layout.item_chapter_exercise, childrenList) {
            @Override
            protected void convert(BaseViewHolder helper, CollectError item) {
                helper.setText(R.id.tv_exercise_title, item.getTitle());
                // Types without a case here only get the title, the analysis block and the submit
                // click.
                switch (item.getType()) {
                    case 1:   //单选
                    case 3:   //判断
                        helper.setGone(R.id.et_input_answer, false);
                        helper.setGone(R.id.lv_answer_options, true);
                        helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                        helper.setGone(R.id.tv_submit, false);
                        NoScrollListView noScrollListView1 = helper.getView(R.id.lv_answer_options);
                        // false makes option taps single-select; the multi-choice case passes true
                        // so taps toggle.
                        initAnswerView(noScrollListView1, item, false);
                        break;
                    case 2:   //多选
                        helper.setGone(R.id.et_input_answer, false);
                        helper.setGone(R.id.lv_answer_options, true);
                        helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                        // Single-choice and true/false rows hide submit because an option tap
                        // submits at once; multi-choice needs the button, shown only in redo mode.
                        helper.setGone(R.id.tv_submit, isSubDo);
                        NoScrollListView noScrollListView = helper.getView(R.id.lv_answer_options);
                        initAnswerView(noScrollListView, item, true);
                        break;
                    case 4:   //填空
                    case 6:   //案例分析
                        helper.setGone(R.id.et_input_answer, true);
                        helper.setGone(R.id.lv_answer_options, false);
                        helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                        helper.setGone(R.id.tv_submit, isSubDo);
                        EditText et_input_answer = helper.getView(R.id.et_input_answer); //避免数据混乱
                        //移除之前给输入框添加的TextWatcher
                        if (et_input_answer.getTag() instanceof TextWatcher) {
                            // Recycled rows keep the watcher added for an earlier item; removing
                            // the one stored in the tag stops it writing into that item's
                            // inputText.
                            et_input_answer.removeTextChangedListener((TextWatcher) et_input_answer.getTag());
                        }
                        // Status 0 means not yet answered, so the field is editable and starts
                        // from any draft text already kept on the item.
                        if (item.getStatus() == 0) { //去做
                            et_input_answer.setFocusableInTouchMode(true);
                            et_input_answer.setFocusable(true);
                            et_input_answer.requestFocus();
                            et_input_answer.setEnabled(true);
                            et_input_answer.setText(item.getInputText());
                            //定义一个新的TextWatcher类
                            TextWatcher textWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Keeps the typed text on the item so it survives rebinds and
                                    // is what the submit handler reads.
                                    item.setInputText(s.toString());
                                }
                            };
                            //给对应的输入框添加输入框改变事件
                            et_input_answer.addTextChangedListener(textWatcher);
                            //设置对应输入框Tag
                            et_input_answer.setTag(textWatcher);
                        } else { //看解析
                            // Answered rows are read-only and show the user's saved answer instead
                            // of a draft.
                            et_input_answer.setEnabled(false);
                            et_input_answer.setFocusable(false);
                            et_input_answer.setFocusableInTouchMode(false);
                            et_input_answer.setText(item.getUseranswer());
                        }
                        break;
                }
                // analysisShow is true only in review mode, because initViewData sets it from
                // intentStatus.
                helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                if (item.isAnalysisShow()) {
                    // Fill-in and case rows have no correct-answer or my-answer line, only the
                    // explanation text.
                    if (item.getType() != 4 && item.getType() != 6) {
                        helper.setGone(R.id.ll_answer_desc, true);
                        // The label and its color come from enums keyed by the item's status as
                        // initViewData set it.
                        helper.setText(R.id.tv_correct_or_not, CorrectStatus.of(item.getStatus()).status);
                        helper.setTextColor(R.id.tv_correct_or_not, ContextCompat.getColor(mContext, CorrectColorStatus.of(item.getStatus()).status));
                        helper.setText(R.id.tv_correct_answer, "正确答案：" + item.getAnswerOpt());
                        helper.setText(R.id.tv_my_answer, "我的答案：" + item.getUseranswerOpt());
                    } else {
                        helper.setGone(R.id.ll_answer_desc, false);
                    }
                    helper.setText(R.id.tv_exercise_parse, item.getAnalyze());
                    helper.setGone(R.id.tv_error_correction, false); //纠错
                    // Registered child clicks reach initListener, which only acts on tv_submit.
                    helper.addOnClickListener(R.id.tv_error_correction);
                    helper.addOnClickListener(R.id.tv_exam_interpretation);
                }
                helper.addOnClickListener(R.id.tv_submit);
            }
        };
        // Vertical list; it usually holds one row, or one row per sub-question for case questions.
        rvExercise.setLayoutManager(new LinearLayoutManager(mContext));
        rvExercise.setAdapter(adapter);

        // Inflated without a parent; it only enters the list when initViewData adds it as a
        // header.
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_exercise_head, null);
        mViewHolder = new ViewHolder(headView);

        correctAnswerList = new ArrayList<>();
        myAnswerList = new ArrayList<>();
    }

    @Override
    public void doOperation(Context context) {
        // Loading starts here and the first question is drawn when the request succeeds.
        collectErrorList();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Single-choice and true/false submit from the option tap in initAnswerView, so their case
        // here does nothing.
        rvExercise.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollectError chapterBean = (CollectError) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_submit:
                        switch (chapterBean.getType()) {
                            case 1:   //单选
                            case 3:   //判断
                                break;
                            case 2:   //多选
                                multiAnswer = "";
                                multiAnswerId = "";
                                // For checked options A and C with ids 11 and 13, this yields A,C,
                                // and 11,13, before trimming.
                                for (CollectError.Options options : chapterBean.getOptList()) {
                                    if (options.isChecked()) {
                                        multiAnswer = multiAnswer + options.getOpt() + ",";
                                        multiAnswerId = multiAnswerId + options.getId() + ",";
                                    }
                                }
                                // With no option checked both strings stay empty, so nothing is
                                // sent.
                                if (multiAnswer.length() <= 0) {
                                    toast("请选择答案");
                                    return;
                                }
                                // Only the labels lose the trailing comma; the id string, which is
                                // what the server gets, keeps it, as in 11,13,.
                                multiAnswer = multiAnswer.substring(0, multiAnswer.length() - 1);
                                doCollectAnswer(multiAnswer, multiAnswerId, chapterBean.getId());
                                break;
                            case 4:   //填空
                            case 6:   //案例分析
                                if (TextUtils.isEmpty(chapterBean.getInputText())) {
                                    toast("请输入内容");
                                    return;
                                }
                                // Text answers go out in the answer-id slot with an empty label.
                                doCollectAnswer("", chapterBean.getInputText(), chapterBean.getId());
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Previous and next rely on initViewData making the button unclickable at the first and the
     * last index respectively.
     */
    @OnClick({R.id.tv_previous_question, R.id.tv_answer_sheet, R.id.tv_exercise_collect, R.id.tv_next_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous_question://上一题
                itemIndex--;
                collectError = list.get(itemIndex);
                initViewData(collectError);
                break;
            case R.id.tv_exercise_collect://收藏
                // The outcome depends on the list type and is handled in collectByNo.
                collectByNo(collectError.getNo());
                break;
            case R.id.tv_next_question://下一题
                itemIndex++;
                collectError = list.get(itemIndex);
                initViewData(collectError);
                break;
            case R.id.tv_answer_sheet://答题卡
                // The answer sheet receives the question count and returns a chosen index under
                // request code 1008.
                mIntent.putExtra("topic_size", list.size());
                startActivityForResult(mIntent, CollectErrorAnswerSheetActivity.class, 1008);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1008) {
            // Jumps to the index chosen on the answer sheet, or to 0 if the result carries no
            // index.
            itemIndex = data.getIntExtra("topic_index", 0);
            collectError = list.get(itemIndex);
            initViewData(collectError);
        }
    }

    /**
     * Holds the header views for case questions; it is bound once to headView in initView.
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
     * 答案item
     */
    private void initAnswerView(NoScrollListView answerLv, CollectError chapterBean, boolean type) {
        // Each option draws itself from its own status: 0 shows the checked or unchecked circle, 3
        // a gray missed mark, 4 the correct answer of an unanswered question, 1 a correct mark and
        // any other value an error mark.
        answerLv.setAdapter(new CommonAdapter<CollectError.Options>(mContext, R.layout.item_exercise_answer, chapterBean.getOptList()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, CollectError.Options item, int position) {
                helper.setText(R.id.tv_answer_item, item.getOpt());
                helper.setText(R.id.tv_answer_content, item.getContent());
                if (item.getStatus() == 0) { //正常显示
                    helper.setTextColor(R.id.tv_answer_item, ContextCompat.getColor(mContext, item.isChecked() ? R.color.white : R.color.c2));
                    helper.setBackgroundRes(R.id.tv_answer_item, item.isChecked() ? R.drawable.shape_blue_circle : R.drawable.shape_line_white_circle);
                } else if (item.getStatus() == 3) { //漏答
                    helper.setText(R.id.tv_answer_item, "");
                    helper.setBackgroundRes(R.id.tv_answer_item, R.mipmap.ic_checked_gray);
                } else if (item.getStatus() == 4) { //未作答时的正确答案
                    helper.setText(R.id.tv_answer_item, "");
                    helper.setBackgroundRes(R.id.tv_answer_item, R.mipmap.correct);
                } else {  //正确和答错
                    helper.setText(R.id.tv_answer_item, "");
                    helper.setBackgroundRes(R.id.tv_answer_item, item.getStatus() == 1 ? R.mipmap.correct : R.mipmap.ic_error);
                }
            }
        });

        answerLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps change nothing once the question has a non-zero status, so review rows stay
                // fixed.
                if (chapterBean.getStatus() == 0) { //是否已经做过试题
                    if (type) {
                        boolean checked = chapterBean.getOptList().get(position).isChecked();//是否选中过
                        chapterBean.getOptList().get(position).setChecked(!checked);
                    } else {
                        //单选题目变色
                        for (int i = 0; i < chapterBean.getOptList().size(); i++) {
                            if (i == position) {
                                chapterBean.getOptList().get(i).setChecked(true);
                            } else {
                                chapterBean.getOptList().get(i).setChecked(false);
                            }
                        }
                    }
                    // Redraws the whole RecyclerView, which rebuilds this option list with the new
                    // checked flags.
                    adapter.notifyDataSetChanged();
                    // Single-choice and true/false answer immediately with the tapped option's
                    // label and id; multi-choice waits for the submit button.
                    if (chapterBean.getType() == 1 || chapterBean.getType() == 3) {
                        doCollectAnswer(chapterBean.getOptList().get(position).getOpt(), chapterBean.getOptList().get(position).getId(), chapterBean.getId());
                    }
                }
            }
        });
    }

    /**
     * 根据类型和状态初始化试题内容
     *
     * @param chapterBean
     */
    private void initViewData(CollectError chapterBean) {
        // Renders the list entry at itemIndex: fills childrenList, adds or removes the case
        // header, sets statuses for the mode, then refreshes the adapter and the bottom buttons.
        tvExerciseType.setText(ExerciseType.of(chapterBean.getType()).status);  //试题类型
        tvExerciseNum.setText((itemIndex + 1) + "/" + list.size());

        //新建集合，避免清空上一道案例分析题的子题
        childrenList = new ArrayList<>();
        // A new list is built on each call, so the children of a previously shown case question
        // are not cleared when the next question replaces them.
        if (chapterBean.getType() == 5 || chapterBean.getType() == 6) {
            childrenList = chapterBean.getChildren();
        } else {
            childrenList.add(chapterBean);
        }
        switch (chapterBean.getType()) {
            case 1:
            case 2:
            case 3:
            case 4: //单选，多选，判断，填空
                // The header is added or removed only on a change, so moving between two case
                // questions keeps exactly one header.
                if (adapter.getHeaderLayoutCount() != 0) {
                    adapter.removeHeaderView(headView);
                }
                mViewHolder.llExerciseTitle.setVisibility(View.GONE);
                break;
            case 5: //案例分析
            case 6: //案例分析
                if (adapter.getHeaderLayoutCount() == 0) {
                    adapter.addHeaderView(headView);
                }
                mViewHolder.llExerciseTitle.setVisibility(View.VISIBLE);
                mViewHolder.tvCaseTitle.setText(chapterBean.getTitle());
                break;
        }
        for (int i = 0; i < childrenList.size(); i++) {
            // Answer strings are split into id lists so they can be matched against each option's
            // id.
            correctAnswerList = ToolUtils.strSplitLabel(childrenList.get(i).getAnswer()); //拆分正确答案
            myAnswerList = ToolUtils.strSplitLabel(childrenList.get(i).getUseranswer());  //拆分我的答案
            int type = childrenList.get(i).getType();

            switch (intentStatus) {
                case "redo_question"://重做
                    // Redo clears the status so the row becomes answerable again and pre-checks
                    // the options from the previous answer; the parent question takes the same
                    // status.
                    childrenList.get(i).setStatus(0); //未作答
                    chapterBean.setStatus(childrenList.get(i).getStatus());
                    for (int k = 0; k < childrenList.get(i).getOptList().size(); k++) {
                        CollectError.Options options = childrenList.get(i).getOptList().get(k);
                        options.setChecked(myAnswerList.contains(options.getId()));
                    }
                    break;
                case "look_question"://查看
                    // Review turns the question status into per-option marks. Unanswered: correct
                    // options get 4 and the question 4. Correct: chosen correct options 1,
                    // unchosen correct ones 3. Wrong: chosen and correct 1, chosen only 2, and
                    // unchosen correct options 3 for multi-choice but 1 otherwise.
                    for (int k = 0; k < childrenList.get(i).getOptList().size(); k++) {
                        CollectError.Options options = childrenList.get(i).getOptList().get(k);
                        switch (childrenList.get(i).getStatus()) {
                            case 0://未作答
                                if (correctAnswerList.contains(options.getId())) {
                                    options.setStatus(4);
                                } else {
                                    options.setStatus(0);
                                }
                                childrenList.get(i).setStatus(4);
                                break;
                            case 1://回答正确
                                if (correctAnswerList.contains(options.getId())) {
                                    if (myAnswerList.contains(options.getId())) { //作答正确
                                        options.setStatus(1);
                                    } else { //漏答
                                        options.setStatus(3);
                                    }
                                } else {
                                    options.setStatus(0);
                                }
                                childrenList.get(i).setStatus(1);
                                break;
                            case 2://回答错误
                                // Example for a wrong multi-choice with correct ids 11,12 and
                                // chosen ids 11,13: option 11 gets 1, option 13 gets 2, option 12
                                // gets 3, the rest 0.
                                if (myAnswerList.contains(options.getId())) {
                                    if (correctAnswerList.contains(options.getId())) {
                                        options.setStatus(1);
                                    } else {
                                        options.setStatus(2);
                                    }
                                } else {
                                    if (type == 2) { //多选，漏选
                                        if (correctAnswerList.contains(options.getId())) {
                                            options.setStatus(3);
                                        } else {
                                            options.setStatus(0);
                                        }
                                    } else { //单选，判断
                                        if (correctAnswerList.contains(options.getId())) {
                                            options.setStatus(1);
                                        } else {
                                            options.setStatus(0);
                                        }
                                    }
                                }
                                childrenList.get(i).setStatus(2);
                                break;
                        }
                    }
                    break;
            }
            if (intentStatus.equals("look_question")) {
                // The analysis block, with the answer lines and explanation, shows only in review.
                childrenList.get(i).setAnalysisShow(true);
            } else {
                childrenList.get(i).setAnalysisShow(false);
            }
        }

        // The adapter takes the new list as its data, so later edits to childrenList are what the
        // rows show.
        adapter.setNewData(childrenList);
        //上一题
        if (itemIndex == 0) {
            // Previous is greyed and made unclickable on the first question.
            tvPreviousQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cb));
            tvPreviousQuestion.setClickable(false);
        } else {
            tvPreviousQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue2));
            tvPreviousQuestion.setClickable(true);
        }
        //是否收藏
        if (chapterBean.getCollectStatus() == 0) {
            // A collect status of 0 shows the unfavorited icon and label; any other value shows
            // the favorited one.
            tvExerciseCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.guanzhu), null, null);
            tvExerciseCollect.setText("收藏");
        } else {
            tvExerciseCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.guanzhu_on), null, null);
            tvExerciseCollect.setText("已收藏");
        }
        //下一题
        if (itemIndex + 1 == list.size()) {
            // Next is greyed and made unclickable on the last question, for example index 4 of a
            // list of 5.
            tvNextQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cb));
            tvNextQuestion.setClickable(false);
        } else {
            tvNextQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_orange));
            tvNextQuestion.setClickable(true);
        }
    }

    /**
     * 获取收藏或错题试题列表
     */
    public void collectErrorList() {
        // Requests the list for the stored category, the list type and the exam type; the first
        // render uses the current itemIndex, which is 0 on first load.
        APIUtils2.getInstance().collectErrorList(mContext, categoryId, collectType, exam.getType(),
                new RxObserver<List<CollectError>>(mContext) {
                    @Override
                    public void onSuccess(List<CollectError> o, String message) {
                        // An empty result shows the empty state and returns before any render, so
                        // list.get is not reached.
                        if (o.size() <= 0) {
                            multiStatusLayout.showEmpty();
                        } else {
                            multiStatusLayout.showFinished();
                        }

                        list = o;
                        if (list.size() <= 0)
                            return;
                        collectError = list.get(itemIndex);
                        initViewData(collectError);
                    }

                    @Override
                    public void onError(String code, String message) {
                        // The error is shown on the status view in place of the content.
                        showError(code, message, multiStatusLayout);
                    }
                });
    }

    /**
     * 提交作答，错题集中答对的试题会被移除
     *
     * @param collectErrorId
     */
    public void doCollectAnswer(String answer, String answerId, String collectErrorId) {
        // Only the answer id string and the question id are sent; the label is kept for the local
        // copy. A true result means the answer was correct.
        APIUtils2.getInstance().doCollectAnswer(mContext, answerId, collectErrorId,
                new RxObserver<Boolean>(mContext, true) {
                    @Override
                    public void onSuccess(Boolean o, String message) {
                        // Non-case questions store the answer on the list entry; for case
                        // questions the entry gets the current childrenList instead.
                        if (collectError.getType() != 5 && collectError.getType() != 6) { //避免非案例分析数据混乱
                            list.set(itemIndex, collectError);
                            list.get(itemIndex).setUseranswer(answerId);
                            list.get(itemIndex).setUseranswerOpt(answer);
                        } else {
                            list.get(itemIndex).setChildren(childrenList);
                        }
                        // Only in the wrong-answer list does a true result remove the question,
                        // through notifyData.
                        if (intentType.equals("wrong_question")) {
                            if (collectError.getType() == 4) {
                                if (o) {
                                    toast("答案正确，本题已移除错题集");
                                    notifyData();
                                }
                            } else {
                                if (o) {
                                    toast("答案正确，本题已移除错题集");
                                    notifyData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Shown without the status view, so the current question stays on screen.
                        showError(code, message);
                    }
                });
    }

    /**
     * 移除当前试题并变更下标位置
     */
    private void notifyData() {
        // Removes the current entry; if one follows, it moves into itemIndex, otherwise the index
        // steps back. Removing index 4 of 5 leaves 4 items and shows index 3.
        list.remove(itemIndex);
        if (list.size() <= 0) {
            // With the last question gone, the dialog tells the user and closes the screen.
            showEmptyDialog();
        } else {
            if (list.size() > itemIndex) {
                collectError = list.get(itemIndex);
                initViewData(collectError);
            } else {
                itemIndex = itemIndex - 1;
                collectError = list.get(itemIndex);
                initViewData(collectError);
            }
        }
    }


    private void showEmptyDialog() {
        // Cannot be dismissed by cancelling; confirming posts the update_collect_error string on
        // EventBus and then finishes the activity.
        new AlertDialog.Builder(mContext)
                .setMsg(tipMsg)
                .setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post("update_collect_error");
                        finish();
                    }
                })
                .show();
    }

    /**
     * 试题收藏
     */
    public void collectByNo(String no) {
        // Sends the question number to toggle its favorite. In the favorites list the question is
        // then dropped through notifyData; in the wrong-answer list it stays and only its collect
        // status and the button flip.
        APIUtils2.getInstance().collectByNo(mContext,no, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData o, String message) {
                switch (intentType) {
                    case "collect_question":
                        notifyData();
                        break;
                    case "wrong_question":
                        // The old status is read from collectError, which is the same object as
                        // list.get(itemIndex) after navigation.
                        if (collectError.getCollectStatus() == 1) {
                            list.get(itemIndex).setCollectStatus(0);
                            tvExerciseCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.guanzhu), null, null);
                            tvExerciseCollect.setText("收藏");
                        } else {
                            list.get(itemIndex).setCollectStatus(1);
                            tvExerciseCollect.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.mipmap.guanzhu_on), null, null);
                            tvExerciseCollect.setText("已收藏");
                        }
                        break;
                }
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }
}
