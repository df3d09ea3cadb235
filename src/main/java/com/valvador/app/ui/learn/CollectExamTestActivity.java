/*
 * Shows the question groups for the current learning subject, either from the collected-question
 * set or the wrong-question set, depending on the "intent_type" extra. The subject comes from
 * HawkUtils when the screen starts, and doOperation then triggers loadData. loadData picks one of
 * two APIUtils2 requests by mode, and both hand the fetched list to the shared adapter and switch
 * the MultiStatusView between finished and empty. The list reloads on pull-to-refresh, when the
 * "update_collect_error" event arrives on the EventBus, and after a specific subject is chosen in
 * SwitchCourseActivity. Tapping look or learn on a row opens DoCollectErrorActivity with that row
 * and the current mode.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.CollectExam;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.status.ExamTypeStatus;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.utils.HawkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectExamTestActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_subject)
    FixedTextView tvSubject;
    @BindView(R.id.rv_collect_test)
    RecyclerView rvCollectTest;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows get their data from the list it is built with, and each successful request replaces
     * that data with setNewData.
     */
    private BaseQuickAdapter adapter;
    private List<CollectExam> list;

    /**
     * Decides the titles, the per-row count label and which request loadData sends; any value
     * other than the two handled gives no title change and no request.
     */
    private String intentType = "";
    /**
     * Sent with every list request; set from saved preferences in initView and replaced when a new
     * subject is chosen.
     */
    private String categoryId = "";
    /**
     * Read by convert for every row, so it must be set before the first rows bind, which initView
     * does before it creates the adapter.
     */
    private String numTitle = "";
    private AllCourseCategory category;

    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_collect_exam_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when this instance is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        // Starts on the last saved subject, so the list and the subject label match what the user
        // chose before.
        categoryId = HawkUtils.getLearnCategoryId();
        tvSubject.setText(HawkUtils.getLearnCategoryName());

        intentType = getIntent().getStringExtra("intent_type");
        // For example, "wrong_question" sets the title to the wrong-question set and labels each
        // row's count as the wrong-question count.
        switch (intentType) {
            case "collect_question":
                toolbar.setTitle("收藏试题");
                numTitle = "收藏数量";
                break;
            case "wrong_question":
                toolbar.setTitle("错题集");
                numTitle = "错题数量";
                break;
            default:
                break;
        }
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CollectExam, BaseViewHolder>(R.layout.item_collect_exam_test, list) {
            @Override
            protected void convert(BaseViewHolder helper, CollectExam item) {
                FixedTextView tvQuestionType = helper.getView(R.id.tv_question_type);
                tvQuestionType.setText(ExamTypeStatus.of(item.getType()).status);
                helper.setText(R.id.tv_num_title, numTitle);
                helper.setText(R.id.tv_num, item.getCnt());
                // The adapter only reports child clicks for views registered here, so the listener
                // in initListener fires only for tv_look and tv_learn.
                helper.addOnClickListener(R.id.tv_look);
                helper.addOnClickListener(R.id.tv_learn);
            }
        };
        rvCollectTest.setLayoutManager(new LinearLayoutManager(mContext));
        rvCollectTest.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {
        // Runs the first load after the views and listeners are set up.
        loadData();
    }

    private void loadData() {
        switch (intentType) {
            case "collect_question":
                getLearnCollectList();
                break;
            case "wrong_question":
                getLearnErrorList();
                break;
            default:
                break;
        }
    }

    /**
     * 收藏或错题变化时刷新列表
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(String event) {
        // Any other string posted on the bus is ignored; MAIN delivery lets loadData touch views
        // safely.
        if (event.equals("update_collect_error")) {
            loadData();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        rvCollectTest.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CollectExam item = (CollectExam) adapter.getItem(position);
                // A learn tap asks for redoing the questions and a look tap asks for viewing them;
                // any other view adds no status.
                switch (view.getId()) {
                    case R.id.tv_learn:
                        mIntent.putExtra("intent_status", "redo_question");
                        break;
                    case R.id.tv_look:
                        mIntent.putExtra("intent_status", "look_question");
                        break;
                    default:
                        break;
                }
                // The target screen gets the mode and the tapped group so it can tell which set it
                // is working on.
                mIntent.putExtra("intent_type", intentType);
                mIntent.putExtra("collect_error_info", item);
                startActivity(mIntent, DoCollectErrorActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reuses the normal load, and the observers' hideProgress stops the refresh
                // indicator.
                loadData();
            }
        });
    }

    @OnClick(R.id.tv_switch_subject)
    public void onClick() {
        // The request code 1006 is matched in onActivityResult.
        startActivityForResult(SwitchCourseActivity.class, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled subject picker changes nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1006:
                    category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
                    // A category with a null or empty id is not a specific subject, so the user is
                    // told to pick one and the current subject stays.
                    if (category.getId() == null || category.getId().equals("")) {
                        toast("请选择具体科目");
                    } else {
                        // Saves the choice so it is used the next time this screen opens, then
                        // updates the request id and label and reloads.
                        HawkUtils.saveLearnCategory(category.getId(), category.getName());
                        categoryId = category.getId();
                        tvSubject.setText(category.getName());
                        loadData();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus no longer keeps a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void getLearnCollectList() {
        APIUtils2.getInstance().getLearnCollectList(mContext, categoryId, new RxObserver<List<CollectExam>>(mContext) {
            @Override
            public void onSuccess(List<CollectExam> data, String msg) {
                // An empty result shows the empty state, and the empty list still goes to the
                // adapter so rows from an earlier subject are cleared.
                if (data.size() > 0) {
                    multiStatusLayout.showFinished();
                } else {
                    multiStatusLayout.showEmpty();
                }
                adapter.setNewData(data);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Stops the pull-to-refresh indicator whenever the observer hides its progress.
                refreshLayout.finishRefresh();
            }
        });
    }


    private void getLearnErrorList() {
        // Same flow as getLearnCollectList but for the wrong-question set, so any change to state
        // handling should be made in both.
        APIUtils2.getInstance().getLearnErrorList(mContext, categoryId, new RxObserver<List<CollectExam>>(mContext) {
            @Override
            public void onSuccess(List<CollectExam> data, String msg) {
                if (data.size() > 0) {
                    multiStatusLayout.showFinished();
                } else {
                    multiStatusLayout.showEmpty();
                }
                adapter.setNewData(data);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                refreshLayout.finishRefresh();
            }
        });
    }
}
