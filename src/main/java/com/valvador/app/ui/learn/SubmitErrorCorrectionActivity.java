/*
 * Lets the user report an error in one exam question. The question number from the launching
 * intent is shown, and error reasons loaded from the server fill a tag layout where each tap
 * toggles a reason on or off. Submitting joins the chosen reasons with commas and requires a
 * non-empty remark. It then posts them with the paper key and topic number. The tag click handler,
 * the adapter and the submit handler all work on the same ErrorKeywords list.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.ErrorKeywords;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.widget.flowlayout.FlowLayout;
import com.valvador.app.widget.flowlayout.TagAdapter;
import com.valvador.app.widget.flowlayout.TagFlowLayout;
import com.library.android.http.RxObserver;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.FixedTextView;

import java.util.ArrayList;
import java.util.List;

public class SubmitErrorCorrectionActivity extends BaseActivity {
    @BindView(R.id.tv_exercise_number)
    FixedTextView tvExerciseNumber;
    @BindView(R.id.tfl_reason)
    TagFlowLayout tflReason;
    @BindView(R.id.et_remark)
    ClearEditText etRemark;
    private String pagerKey = "";
    private String topicNo = "";
    private String questionNo = "";
    private String keywords = "";
    /**
     * Starts as an empty list in initView and is replaced by the server's list on load; until then
     * a submit finds nothing chosen and stops at the reason prompt.
     */
    private List<ErrorKeywords> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_submit_error_correction;
    }

    @Override
    public void initView(View view) {
        pagerKey = getIntent().getStringExtra("chapter_pager_key");
        topicNo = getIntent().getStringExtra("pager_topic_no");
        questionNo = getIntent().getStringExtra("question_no");
        tvExerciseNumber.setText(questionNo);
        list = new ArrayList<>();
    }

    @Override
    public void doOperation(Context context) {
        getErrorKeywords();
    }

    @Override
    public void initListener() {
        super.initListener();
        tflReason.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Flips the tapped reason's choice flag, then has the adapter redraw so getView
                // repaints every tag from its current flag; tags only exist once initErrorData has
                // set the adapter, so it is not null here.
                boolean isSelect = list.get(position).isChoice();
                list.get(position).setChoice(!isSelect);
                adapter.notifyDataChanged();
                return false;
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Cleared first so a repeated submit does not keep reasons from the previous attempt.
        keywords = "";
        for (ErrorKeywords keyword : list) {
            if (keyword.isChoice()) {
                keywords += keyword.getKeywords() + ",";
            }
        }
        // Drops the trailing comma: with "A" and "C" chosen the loop builds "A,C," and this leaves
        // "A,C".
        if (keywords.length() != 0) {
            keywords = keywords.substring(0, keywords.length() - 1);
        }
        // Empty means no reason is chosen, so the user is asked to pick one and nothing is sent.
        if (keywords.length() == 0) {
            toast("请选择纠错原因");
            return;
        }
        if (TextUtils.isEmpty(etRemark.getText().toString())) {
            toast("请输入备注");
            return;
        }

        submitExamPaperError();
    }

    private TagAdapter adapter;

    private void initErrorData() {
        // Each call inflates a fresh tag view and colours it from the item's choice flag: white
        // text on the blue shape when chosen, the c9 colour on the ce shape when not.
        adapter = new TagAdapter<ErrorKeywords>(list) {
            @Override
            public View getView(FlowLayout parent, int position, ErrorKeywords data) {
                View convertView = LayoutInflater.from(mContext).
                        inflate(R.layout.item_switch_course, null);
                TextView tvKey = convertView.findViewById(R.id.tv_key);
                tvKey.setText(data.getKeywords());
                tvKey.setTextColor(ContextCompat.getColor(mContext, data.isChoice() ? R.color.white : R.color.c9));
                tvKey.setBackgroundResource(data.isChoice() ? R.drawable.shape_blue_15dp : R.drawable.shape_ce_15dp);
                return convertView;
            }
        };
        tflReason.setAdapter(adapter);
    }

    private void getErrorKeywords() {
        APIUtils2.getInstance().
                getErrorKeywords(mContext, new RxObserver<List<ErrorKeywords>>(mContext, true) {
                    @Override
                    public void onSuccess(List<ErrorKeywords> data, String message) {
                        // The adapter wraps this same list, so the flags changed by taps are what
                        // the adapter draws and what onClick reads.
                        list = data;
                        initErrorData();
                    }

                    @Override
                    public void onError(String errNum, String errMsg) {
                        showError(errNum, errMsg);
                    }
                });
    }

    private void submitExamPaperError() {
        APIUtils2.getInstance().
                submitExamPaperError(mContext, pagerKey, topicNo, keywords, etRemark.getText().toString(),
                        new RxObserver<EmptyData>(mContext, true) {
                            @Override
                            public void onSuccess(EmptyData data, String message) {
                                // A successful post shows the server's message and closes the
                                // screen; on error the screen stays open with its selections
                                // intact.
                                toast(message);
                                finish();
                            }

                            @Override
                            public void onError(String errNum, String errMsg) {
                                showError(errNum, errMsg);
                            }
                        });
    }
}
