/*
 * Shows a paged list of mock exams for the current learning subject and opens an exam's details
 * when a row is tapped. initView reads the subject from HawkUtils and builds the adapter,
 * doOperation loads page 1, and the refresh layout's listeners drive later loads. The fields
 * pageNum and loadMode are shared between the listeners and the network callback, which reads them
 * when the response arrives to decide whether to replace or append rows and whether more pages
 * exist. Picking a new subject through SwitchCourseActivity saves it and reloads from page 1.
 */
package com.valvador.app.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.MockExercises;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.utils.HawkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MockExamActivity extends BaseActivity {
    @BindView(R.id.tv_subject)
    FixedTextView tvSubject;
    @BindView(R.id.rv_mock_exam)
    RecyclerView rvMockExam;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Row adapter: setNewData replaces its rows on a refresh and addData appends them on a
     * load-more.
     */
    private BaseQuickAdapter adapter;

    private List<MockExercises> list;

    private AllCourseCategory category;

    private String categoryId = "";
    /**
     * Page to request, starting at 1; load-more raises it and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    /**
     * A response shorter than this marks the last page.
     */
    private int pageSize = 10;
    /**
     * Read by the callback of whichever request finishes, so it must be set before each request
     * starts.
     */
    private int loadMode = 0;//0-下拉刷新 1-上拉加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mock_exam;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        // Subject id sent with every request; it stays "" until a value is read here or a subject
        // is picked.
        categoryId = HawkUtils.getLearnCategoryId();

        tvSubject.setText(HawkUtils.getLearnCategoryName());


        list = new ArrayList<>();

        adapter = new BaseQuickAdapter<MockExercises, BaseViewHolder>(R.layout.item_mock_exam, list) {
            @Override
            protected void convert(BaseViewHolder helper, MockExercises item) {
                helper.setText(R.id.tv_exam_title, item.getName());
                helper.setText(R.id.tv_exam_num, item.getParticipationAmount() + "人已做");
                // Answer status picks the row's action button: 0 hides it, 1 shows a filled
                // "continue" button, and 2 shows an outlined "redo" button.
                switch (item.getAnswerStatus()) {
                    case 0:
                        helper.setGone(R.id.tv_exam, false);
                        break;
                    case 1:
                        helper.setGone(R.id.tv_exam, true);
                        helper.setText(R.id.tv_exam, "继续");
                        helper.setTextColor(R.id.tv_exam, ContextCompat.getColor(mContext, R.color.white));
                        helper.setBackgroundRes(R.id.tv_exam, R.drawable.shape_blue_15dp);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_exam, true);
                        helper.setText(R.id.tv_exam, "重做");
                        helper.setTextColor(R.id.tv_exam, ContextCompat.getColor(mContext, R.color.blue));
                        helper.setBackgroundRes(R.id.tv_exam, R.drawable.shape_blue_line_white_20dp);
                        break;
                }
            }
        };
        rvMockExam.setLayoutManager(new LinearLayoutManager(mContext));
        rvMockExam.setAdapter(adapter);

        // Placeholder only; onActivityResult replaces it with the picked subject.
        category = new AllCourseCategory();
    }

    @Override
    public void doOperation(Context context) {
        // First load runs with the initial loadMode 0 and pageNum 1, so it fills the list and sets
        // the empty or finished state.
        getMockExercises();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvMockExam.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MockExercises item = (MockExercises) adapter.getItem(position);
                // The exam id travels in the activity's shared mIntent to the details screen.
                mIntent.putExtra("mock_exam_id", item.getId());
                startActivity(TestPaperDetailsActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1 and replaces the list.
                loadMockExercises();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Mode is set before the page moves so the callback appends; on failure onError
                // undoes the increment.
                loadMode = 1;
                pageNum++;
                getMockExercises();
            }
        });
    }

    @OnClick(R.id.tv_switch_subject)
    public void onClick() {
        // The request code 1006 must match the check in onActivityResult.
        startActivityForResult(SwitchCourseActivity.class, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, and the current subject stays.
        if (resultCode == RESULT_OK && requestCode == 1006) {
            category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
            // A null or empty id means no concrete subject was chosen, so only a toast is shown
            // and nothing is reloaded.
            if (category.getId() != null && !category.getId().equals("")) {
                // Saved so the screen opens with this subject next time.
                HawkUtils.saveLearnCategory(category.getId(), category.getName());
                categoryId = category.getId();
                tvSubject.setText(category.getName());
                loadMockExercises();
            } else {
                toast("请选择具体科目");
            }
        }
    }

    /**
     * Restarts paging: replace mode, page 1.
     */
    private void loadMockExercises() {
        loadMode = 0;
        pageNum = 1;
        getMockExercises();
    }

    private void getMockExercises() {
        APIUtils2.getInstance().getMockExercises(mContext, categoryId, pageNum, pageSize,
                new RxObserver<List<MockExercises>>(mContext) {
                    @Override
                    public void onSuccess(List<MockExercises> result, String message) {
                        // In replace mode the status view shows empty for zero rows, otherwise
                        // finished, and the rows are swapped; in append mode rows are only added.
                        if (loadMode == 0) {
                            if (result.size() <= 0) {
                                multiStatusLayout.showEmpty();
                            } else {
                                multiStatusLayout.showFinished();
                            }
                            adapter.setNewData(result);
                        } else {
                            adapter.addData(result);
                        }
                        // With pageSize 10, a page of 7 rows ends loading with no more data, while
                        // a full page of 10 re-enables load-more.
                        if (result.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String e, String code) {
                        // Rolls back the page a failed load-more claimed. For example, if page 3
                        // fails, pageNum goes back to 2, so the next load-more asks for page 3
                        // again.
                        if (loadMode == 1) {
                            pageNum--;
                        }
                        showError(e, code, loadMode, multiStatusLayout);
                    }

                    @Override
                    public void hideProgress() {
                        super.hideProgress();
                        // Stops the refresh or load-more animation once the request ends, whatever
                        // the outcome.
                        showRefreshHide(refreshLayout);
                    }
                });
    }
}
