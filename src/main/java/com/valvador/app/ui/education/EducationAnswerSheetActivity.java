/*
 * Shows the answer sheet for the work whose id arrives as the "work_id" extra. It can either
 * return a chosen question number or submit the whole work. workAnswerSheet() fetches sections,
 * and each section becomes a list row holding a grid of numbered questions. Tapping a number puts
 * it under "work_no" in mIntent and finishes with that result. Submitting needs a dialog
 * confirmation; on success it broadcasts "update_work" on EventBus and closes both this screen and
 * DoEducationWorkActivity. initView must run before workAnswerSheet(), since the response callback
 * uses adapter and multiStatusLayout.
 */
package com.valvador.app.ui.education;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EducationAnswerSheet;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.library.android.http.RxObserver;
import com.library.android.utils.AppManager;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡
 */
public class EducationAnswerSheetActivity extends BaseActivity {

    @BindView(R.id.rv_exercise)
    RecyclerView rvExercise;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * One row per section; rows are drawn with item_answer_sheet and each row fills its own grid.
     */
    private BaseQuickAdapter adapter;
    /**
     * Starts as the empty list handed to the adapter and is replaced by the response's children on
     * success.
     */
    private List<EducationAnswerSheet> list;
    private String intentType = "";
    private String workId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_education_answer_sheet;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);

        // getStringExtra returns null when the extra is absent, and a switch on a null String
        // throws NullPointerException, so callers must always pass "intent_type".
        intentType = getIntent().getStringExtra("intent_type");
        workId = getIntent().getStringExtra("work_id");

        // Only "Problem_analysis" hides the submit button; any other value leaves it visible.
        switch (intentType) {
            case "Problem_analysis":
                tvSubmit.setVisibility(View.GONE);
                break;

            default:
                break;
        }

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<EducationAnswerSheet, BaseViewHolder>(R.layout.item_answer_sheet, list) {
            @Override
            protected void convert(BaseViewHolder helper, EducationAnswerSheet bean) {

                // The title joins name and description with full-width brackets, e.g. name "A" and
                // description "B" give "A（B）".
                helper.setText(R.id.tv_title, bean.getName() + "（" + bean.getDescription() + "）");
                initGradView((NoScrollGridView) helper.getView(R.id.gv_exercise), bean);
            }
        };
        rvExercise.setLayoutManager(new LinearLayoutManager(mContext));
        rvExercise.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {
        workAnswerSheet();
    }

    /**
     * Does not submit by itself; submitWork() runs only from the dialog's positive button.
     */
    @OnClick({R.id.tv_submit})
    public void onViewClicked() {

        new AlertDialog.Builder(mContext)
                .setMsg("确认交卷？")
                .setTip(true, "确认交卷后将不可再做题!")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitWork();
                    }
                }).show();
    }

    /**
     * Runs on every row bind, so each bind builds a fresh CommonAdapter over that section's view
     * list. In that grid, status 0 draws c3 text on a white outlined circle, and any other status
     * draws white text on the filled circle.
     */
    private void initGradView(NoScrollGridView mGridView, EducationAnswerSheet bean) {
        //表格视图
        CommonAdapter topicAdapter = new CommonAdapter<EducationAnswerSheet.ViewListBean>(mContext, R.layout.item_answer_menu, bean.getViewList()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, EducationAnswerSheet.ViewListBean item, int position) {

                helper.setText(R.id.tv_title, item.getNo());
                if (item.getStatus() == 0) {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(EducationAnswerSheetActivity.this.mContext, R.color.c3));
                    helper.setBackgroundRes(R.id.tv_title, R.drawable.shape_line_white_circle);
                } else {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(EducationAnswerSheetActivity.this.mContext, R.color.white));
                    helper.setBackgroundRes(R.id.tv_title, R.drawable.shape_cc_circle);
                }
            }
        };
        mGridView.setAdapter(topicAdapter);
        //子项点击事件
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Reads the item from the adapter by the tapped position, so the number always
                // matches the grid cell that was tapped.
                EducationAnswerSheet.ViewListBean item = (EducationAnswerSheet.ViewListBean) topicAdapter.getItem(position);
                // Stores the tapped item's number in mIntent under "work_no" before finishResult
                // hands it back.
                mIntent.putExtra("work_no", item.getNo());
                finishResult(mIntent);//返回选中的题号
            }
        });
    }

    public void workAnswerSheet() {
        APIUtils2.getInstance().workAnswerSheet(mContext, workId, new RxObserver<EducationAnswerSheet>(mContext) {
            @Override
            public void onSuccess(EducationAnswerSheet data, String msg) {

                // The status view depends only on the key. A null data, a null key or an empty key
                // all show the empty state.
                if (data != null && data.getKey() != null && !data.getKey().equals("")) {
                    multiStatusLayout.showFinished();
                } else {
                    multiStatusLayout.showEmpty();
                }

                // Rows are filled whenever data is non-null, even when the empty state was just
                // shown because the key was empty.
                if (data != null) {
                    // Keeps the list field pointing at the same children the adapter now shows.
                    list = data.getChildren();
                    adapter.setNewData(data.getChildren());
                }
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    public void submitWork() {
        // The work id sent here is the same one the sheet was loaded with.
        APIUtils2.getInstance().submitWork(mContext, workId, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                // The plain string "update_work" is posted on the default bus; subscribers must
                // match that exact text.
                EventBus.getDefault().post("update_work");
                toast(msg);
                // Closes the work screen through AppManager before finishing this one, so both
                // pages close after a submit.
                AppManager.getInstance().finishActivity(DoEducationWorkActivity.class);
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }
}
