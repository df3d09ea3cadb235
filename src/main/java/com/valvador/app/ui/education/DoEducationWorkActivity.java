/*
 * Shows one paper item at a time for a work assignment and lets the user answer each of its child
 * questions by tapping options or typing text. getWorkPaperItem fetches the item at position no
 * and passes it to initRecyclerViewData, which prepares per-child state and fills the
 * RecyclerView. Each answer goes to doWork, whose response is merged into the cached children
 * before the same render runs again. The next, previous and answer-sheet actions only change no
 * and refetch. The intent_type extra sets the mode: "redo_question" resets children so they can be
 * answered again, and "Problem_analysis" hides whole-paper submission and marks each option
 * against the correct answer.
 */
package com.valvador.app.ui.education;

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
import com.library.android.widget.AlertDialog;
import com.valvador.ericsson.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in the fields below and is rebuilt on every fetch or answer response; views
 * are bound through ButterKnife by BaseActivity's layout from bindLayout.
 */
public class DoEducationWorkActivity extends BaseActivity {

    @BindView(R.id.rv_exercise)
    RecyclerView rvExercise;
    @BindView(R.id.tv_exercise_type)
    TextView tvExerciseType;
    @BindView(R.id.tv_exercise_num)
    TextView tvExerciseNum;
    @BindView(R.id.tv_submit_exam)
    TextView tvSubmitExam;
    @BindView(R.id.tv_next_question)
    TextView tvNextQuestion;
    @BindView(R.id.tv_previous_question)
    TextView tvPreviousQuestion;
    /**
     * Most recently fetched item; doWork updates its status and children and re-renders it.
     */
    private ChapterTestPaper testPaper;
    /**
     * Children of the current item. After each fetch it is the same list handed to the adapter, so
     * doWork's edits by id show up on the next render.
     */
    private List<ChapterTestPaper> list;
    private BaseQuickAdapter adapter;
    /**
     * Reassigned for each child inside initRecyclerViewData and only meaningful during that
     * child's iteration.
     */
    private List<String> correctAnswerList, myAnswerList;
    /**
     * Header view inflated once and attached to the adapter only for types 5 and 6.
     */
    private View headView;
    private ViewHolder mViewHolder;

    /**
     * no is the item position kept as a string and changed through ToolUtil string arithmetic; key
     * goes to the item and answer requests, workId to the answer sheet and whole-paper submission.
     */
    private String intentType = "", workId = "", key = "", no = "0";

    /**
     * Comma-joined ids of the checked options, rebuilt on each multi-select submit.
     */
    private String multiAnswer = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(View view) {
        // These overwrite the field defaults with the launching intent's extras.
        intentType = getIntent().getStringExtra("intent_type");
        workId = getIntent().getStringExtra("work_id");
        key = getIntent().getStringExtra("work_key");
        no = getIntent().getStringExtra("work_no");

        // Only the analysis mode hides the whole-paper submit button; any other value leaves it
        // visible.
        switch (intentType) {
            case "Problem_analysis":
                tvSubmitExam.setVisibility(View.GONE);
                break;
        }
        testPaper = new ChapterTestPaper();
        correctAnswerList = new ArrayList<>();
        myAnswerList = new ArrayList<>();
        list = new ArrayList<>();
        // Rendering is chosen per child type: 1 and 3 show a single-select option list, 2 a
        // multi-select list with its own submit button, and 4 and 6 a text field. Other types get
        // only the title and the analysis block. setGone shows the view when its flag is true.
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
                        initAnswerView((NoScrollListView) helper.getView(R.id.lv_answer_options), item, false);
                        break;
                    case 2:
                        helper.setGone(R.id.et_input_answer, false);
                        helper.setGone(R.id.lv_answer_options, true);
                        helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                        // The per-item submit stays visible only until the analysis for that child
                        // is shown.
                        helper.setGone(R.id.tv_submit, !item.isAnalysisShow());
                        initAnswerView((NoScrollListView) helper.getView(R.id.lv_answer_options), item, true);
                        break;
                    case 4:
                    case 6:
                        helper.setGone(R.id.et_input_answer, true);
                        helper.setGone(R.id.lv_answer_options, false);
                        helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                        helper.setGone(R.id.tv_submit, !item.isAnalysisShow());
                        // Rows are recycled, so the watcher left in the tag by an earlier bind is
                        // detached first. Otherwise setText below, or the user's typing, would
                        // write into another child's inputText.
                        EditText editText = (EditText) helper.getView(R.id.et_input_answer);
                        if (editText.getTag() instanceof TextWatcher) {
                            editText.removeTextChangedListener((TextWatcher) editText.getTag());
                        }
                        // Status 0 keeps the field editable and attaches a fresh watcher. Any
                        // other status shows the stored answer read-only. setText runs before the
                        // watcher is attached, so only later edits reach inputText.
                        if (item.getStatus() == 0) {
                            editText.setFocusableInTouchMode(true);
                            editText.setFocusable(true);
                            editText.requestFocus();
                            editText.setEnabled(true);
                            editText.setText(item.getUserAnswer());
                            TextWatcher textWatcher = new TextWatcher() {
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
                            editText.addTextChangedListener(textWatcher);
                            // The watcher is kept in the tag so the next bind of this row can
                            // detach it.
                            editText.setTag(textWatcher);
                        } else {
                            editText.setEnabled(false);
                            editText.setFocusable(false);
                            editText.setFocusableInTouchMode(false);
                            editText.setText(item.getUserAnswer());
                        }
                        break;
                }
                // The analysis block is applied again here for all types, including those not
                // handled by the switch.
                helper.setGone(R.id.ll_answer_analysis, item.isAnalysisShow());
                if (item.isAnalysisShow()) {
                    // Text-input types skip the correct/mine comparison rows. The other types show
                    // a label and color looked up from the child's status, plus the correct and
                    // user option labels.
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
                    helper.setGone(R.id.tv_error_correction, false);
                    helper.setGone(R.id.tv_exam_interpretation, false);
                }
                // Registers tv_submit for every row so the item-child listener in initListener
                // receives its taps; for types 1 and 3 the button stays hidden.
                helper.addOnClickListener(R.id.tv_submit);
            }
        };
        rvExercise.setLayoutManager(new LinearLayoutManager(mContext));
        rvExercise.setAdapter(adapter);
        // Inflated with no parent so it can be added to and removed from the adapter as a header
        // later; the ViewHolder binds its title views once.
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_exercise_head, null);
        mViewHolder = new ViewHolder(headView);
    }

    @Override
    public void doOperation(Context context) {
        // Starts the first fetch for the position taken from the intent.
        getWorkPaperItem();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Receives only tv_submit taps. Type 2 gathers the checked options and types 4 and 6 the
        // typed text; types 1 and 3 submit on tap in initAnswerView, and other types are ignored
        // here.
        rvExercise.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChapterTestPaper testPaper = (ChapterTestPaper) adapter.getItem(position);
                switch (testPaper.getType()) {
                    case 2:
                        multiAnswer = "";
                        // Example: options with ids "12", "15" and "17", where the first and last
                        // are checked, build "12,17," and then "12,17" after the trailing comma is
                        // dropped.
                        for (ChapterTestPaper.Options options : testPaper.getOptions()) {
                            if (options.isChecked()) {
                                multiAnswer += options.getId() + ",";
                            }
                        }
                        // An empty string means nothing was checked, so the user is prompted and
                        // no request is sent.
                        if (multiAnswer.length() > 0) {
                            multiAnswer = multiAnswer.substring(0, multiAnswer.length() - 1);
                        } else {
                            toast("请选择答案");
                            return;
                        }
                        doWork(multiAnswer);
                        break;
                    case 4:
                    case 6:
                        // inputText is filled only by the TextWatcher set up in convert.
                        if (TextUtils.isEmpty(testPaper.getInputText())) {
                            toast("请输入内容");
                            return;
                        }
                        doWork(testPaper.getInputText());
                        break;
                }
            }
        });
    }

    /**
     * Navigation never renders directly: each case changes no or opens another screen, then
     * refetches through getWorkPaperItem.
     */
    @OnClick({R.id.tv_answer_sheet, R.id.tv_submit_exam, R.id.tv_next_question, R.id.tv_previous_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_answer_sheet:
                mIntent.putExtra("intent_type", intentType);
                mIntent.putExtra("work_id", workId);
                // Request code 1008 is matched in onActivityResult, which takes the chosen
                // position from the result.
                startActivityForResult(mIntent, EducationAnswerSheetActivity.class, 1008);
                break;
            case R.id.tv_submit_exam:
                // Only the positive button submits; the negative button has no listener and just
                // closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setMsg("确认交卷？")
                        .setTip(true, "确认交卷后将不可再做题!")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitWork();
                            }
                        })
                        .show();
                break;
            case R.id.tv_next_question:
                // Example: no "3" becomes "4". initRecyclerViewData makes this button unclickable
                // when the fetched item reports a nonzero tail.
                no = ToolUtil.twoStringAdd(no, "1");
                getWorkPaperItem();
                break;
            case R.id.tv_previous_question:
                // initRecyclerViewData makes this button unclickable when no is "1".
                no = ToolUtil.twoStringSubtract(no, "1");
                getWorkPaperItem();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or a cancelled result leaves the current item in place.
        if (resultCode == RESULT_OK && requestCode == 1008) {
            no = data.getStringExtra("work_no");
            getWorkPaperItem();
        }
    }

    /**
     * Builds a new option adapter on every bind of the row. Option status picks the badge: 0 shows
     * the option label with checked or unchecked colors, 3 a gray check, 1 and 4 the correct icon,
     * and any other value the error icon. The label text is cleared whenever an icon is shown.
     */
    private void initAnswerView(NoScrollListView listView, ChapterTestPaper item, boolean isMore) {
        CommonAdapter<ChapterTestPaper.Options> adapter = new CommonAdapter<ChapterTestPaper.Options>(mContext, R.layout.item_exercise_answer, item.getOptions()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, ChapterTestPaper.Options options, int position) {
                helper.setText(R.id.tv_answer_item, options.getOpt());
                helper.setText(R.id.tv_answer_content, options.getContent());
                if (options.getStatus() == 0) {
                    helper.setTextColor(R.id.tv_answer_item, ContextCompat.getColor(mContext, options.isChecked() ? R.color.white : R.color.c2));
                    helper.setBackgroundRes(R.id.tv_answer_item, options.isChecked() ? R.drawable.shape_blue_circle : R.drawable.shape_line_white_circle);
                } else if (options.getStatus() == 3) {
                    helper.setText(R.id.tv_answer_item, "");
                    helper.setBackgroundRes(R.id.tv_answer_item, R.mipmap.ic_checked_gray);
                } else if (options.getStatus() == 4) {
                    helper.setText(R.id.tv_answer_item, "");
                    helper.setBackgroundRes(R.id.tv_answer_item, R.mipmap.correct);
                } else {
                    helper.setText(R.id.tv_answer_item, "");
                    helper.setBackgroundRes(R.id.tv_answer_item, options.getStatus() == 1 ? R.mipmap.correct : R.mipmap.ic_error);
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps do nothing once the child's status is nonzero. isMore toggles the tapped
                // option; otherwise the tapped option becomes the only checked one.
                if (item.getStatus() == 0) {
                    if (isMore) {
                        boolean isChecked = item.getOptions().get(position).isChecked();
                        item.getOptions().get(position).setChecked(!isChecked);
                    } else {
                        for (int i = 0; i < item.getOptions().size(); i++) {
                            if (i == position) {
                                item.getOptions().get(i).setChecked(true);
                            } else {
                                item.getOptions().get(i).setChecked(false);
                            }
                        }
                    }
                    // Refreshes the outer adapter, which rebinds every row and so rebuilds this
                    // option list with the new checked states.
                    DoEducationWorkActivity.this.adapter.notifyDataSetChanged();

                    // Single-select types 1 and 3 submit the tapped option's id at once; type 2
                    // waits for its submit button.
                    if (item.getType() == 1 || item.getType() == 3) {
                        doWork(item.getOptions().get(position).getId());
                    }
                }
            }
        });
    }

    /**
     * Fills the top labels, e.g. "3/10" for index 3 of 10, and adds or removes the header by type.
     * It then sets each child's status, checked options and analysis flag for the current mode
     * before handing the children to the adapter and updating the navigation buttons.
     */
    private void initRecyclerViewData(ChapterTestPaper response) {
        tvExerciseType.setText(ExerciseType.of(response.getType()).status);
        tvExerciseNum.setText(response.getIndex() + "/" + response.getTotal());
        switch (response.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
                // The header count check stops the same header from being added twice; types
                // outside 1 to 6 leave the header as it was.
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
                mViewHolder.tvCaseTitle.setText(response.getTitle());
                break;
        }
        for (ChapterTestPaper child : response.getChildren()) {
            // Both answer strings are split into id lists so each option's id can be tested with
            // contains.
            correctAnswerList = ToolUtils.strSplitLabel(child.getAnswer());
            myAnswerList = ToolUtils.strSplitLabel(child.getUserAnswer());
            int type = child.getType();
            switch (intentType) {
                // Redo resets the child to status 0 so convert makes it editable, and pre-checks
                // the options from the earlier answer.
                case "redo_question":
                    child.setStatus(0);
                    response.setStatus(child.getStatus());
                    for (ChapterTestPaper.Options options : child.getOptions()) {
                        options.setChecked(myAnswerList.contains(options.getId()));
                    }
                    break;
                // The original status is read into childStatus before the loop because the loop
                // sets child's status on every option, and the switch must keep using the first
                // value.
                case "Problem_analysis":
                    response.setStatus(4);
                    // Mark each option against the correct answer and the user's answer
                    int childStatus = child.getStatus();
                    for (ChapterTestPaper.Options options : child.getOptions()) {
                        switch (childStatus) {
                            // Example for a child with status 0: options in the correct list get 4
                            // and show the correct icon; all others get 0.
                            case 0:
                                options.setStatus(correctAnswerList.contains(options.getId()) ? 4 : 0);
                                child.setStatus(4);
                                break;
                            case 1:
                                // For status 1, correct options get 1 if the user picked them and
                                // 3 otherwise; options that are not correct get 0.
                                if (correctAnswerList.contains(options.getId())) {
                                    options.setStatus(myAnswerList.contains(options.getId()) ? 1 : 3);
                                } else {
                                    options.setStatus(0);
                                }
                                child.setStatus(1);
                                break;
                            case 2:
                                // Example for status 2 with correct ids [x, z] and user ids [x,
                                // y]: x gets 1 and y gets 2. For type 2, the unpicked z gets 3 and
                                // any other option 0. For other types, an unpicked correct option
                                // gets 1.
                                if (myAnswerList.contains(options.getId())) {
                                    if (correctAnswerList.contains(options.getId())) {
                                        options.setStatus(1);
                                    } else {
                                        options.setStatus(2);
                                    }
                                } else {
                                    if (type == 2) {
                                        if (correctAnswerList.contains(options.getId())) {
                                            options.setStatus(3);
                                        } else {
                                            options.setStatus(0);
                                        }
                                    } else {
                                        if (correctAnswerList.contains(options.getId())) {
                                            options.setStatus(1);
                                        } else {
                                            options.setStatus(0);
                                        }
                                    }
                                }
                                child.setStatus(2);
                                break;
                        }
                    }
                    // Also covers a child with no options, where the loop body never runs.
                    if (childStatus == 0) {
                        child.setStatus(4);
                    }
                    break;
            }
            // The analysis section is shown only in analysis mode; every other mode hides it, even
            // after doWork returns an analysis.
            if (intentType.equals("Problem_analysis")) {
                child.setAnalysisShow(true);
            } else {
                child.setAnalysisShow(false);
            }
        }
        // The adapter is handed the response's own children list, the same object kept in list
        // after a fetch.
        adapter.setNewData(response.getChildren());
        // The previous button is disabled only when no is exactly "1". A nonzero tail disables the
        // next button.
        if (no.equals("1")) {
            tvPreviousQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cb));
            tvPreviousQuestion.setClickable(false);
        } else {
            tvPreviousQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue2));
            tvPreviousQuestion.setClickable(true);
        }
        if (response.getTail() == 0) {
            tvNextQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_orange));
            tvNextQuestion.setClickable(true);
        } else {
            tvNextQuestion.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cb));
            tvNextQuestion.setClickable(false);
        }
    }

    /**
     * Requests the item at key and no. On success it caches the item and its children, then
     * renders; failures go to showError and leave the current view as it is.
     */
    public void getWorkPaperItem() {
        APIUtils2.getInstance().getWorkPaperItem(mContext, key, no, new RxObserver<ChapterTestPaper>(mContext, true) {
            @Override
            public void onSuccess(ChapterTestPaper response, String message) {
                testPaper = response;
                list = response.getChildren();
                initRecyclerViewData(testPaper);
            }

            @Override
            public void onError(String type, String message) {
                showError(type, message);
            }
        });
    }

    /**
     * Sends one answer for the current position; the response describes a single child. Its
     * analysis, status and user answer are copied onto the child in list whose id matches. If none
     * matches, only the paper's status changes before the re-render.
     */
    public void doWork(String inputText) {
        APIUtils2.getInstance().doWork(mContext, inputText, key, no, new RxObserver<ChapterTestPaper>(mContext, true) {
            @Override
            public void onSuccess(ChapterTestPaper response, String message) {
                for (ChapterTestPaper child : list) {
                    if (child.getId().equals(response.getId())) {
                        child.setAnalyze(response.getAnalyze());
                        child.setStatus(response.getStatus());
                        child.setUserAnswer(response.getUserAnswer());
                    }
                }
                testPaper.setStatus(response.getStatus());
                testPaper.setChildren(list);
                initRecyclerViewData(testPaper);
            }

            @Override
            public void onError(String type, String message) {
                showError(type, message);
            }
        });
    }

    /**
     * On success it posts the "update_work" event for EventBus subscribers, shows the server
     * message and closes the screen.
     */
    public void submitWork() {
        APIUtils2.getInstance().submitWork(mContext, workId, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData response, String message) {
                EventBus.getDefault().post("update_work");
                toast(message);
                finish();
            }

            @Override
            public void onError(String errorType, String errorMessage) {
                showError(errorType, errorMessage);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_do_education_work;
    }

    /**
     * Holds the header's title views; ButterKnife.bind fills them through
     * DoEducationWorkActivity$ViewHolder_ViewBinding.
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
