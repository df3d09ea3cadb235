/*
 * Shows the full course category tree in an expandable list and lets the user pick a second- or
 * third-level category, which is returned to the caller as the activity result. initView creates
 * an empty list and adapter. doOperation and pull-to-refresh both call getAllCourseCategory, whose
 * success callback swaps in the server list and expands every group. The adapter's click callbacks
 * index into the same list field, so they depend on it holding the data last handed to the
 * adapter.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.adapter.CourseAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.data.APIUtils2;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LearnSwitchCourseActivity extends BaseActivity {
    @BindView(R.id.elv_course)
    ExpandableListView elvCourse;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Top-level categories. Each successful load replaces the whole list, and the click handlers
     * read it to turn positions into categories.
     */
    private List<AllCourseCategory> list;
    private CourseAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_learn_switch_course;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        list = new ArrayList<>();
        adapter = new CourseAdapter(mContext, list);
        elvCourse.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Returning true consumes the group click, so the list's default toggle never runs and a
        // tapped group stays expanded instead of collapsing.
        elvCourse.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                elvCourse.expandGroup(groupPosition);
                return true;
            }
        });
        adapter.setOnClickListener(new CourseAdapter.OnClickListener() {
            @Override
            public void onSecondClickListener(int firstPosition, int secondPosition) {
                // Second-level pick: firstPosition selects the group and secondPosition its child.
                // The chosen category is put in the result intent under course_category_info and
                // the screen closes with RESULT_OK.
                AllCourseCategory courseCategory = list.get(firstPosition).getChildren().get(secondPosition);
                mIntent.putExtra("course_category_info", courseCategory);
                setResult(RESULT_OK, mIntent);
                finish();
            }

            @Override
            public void onThirdClickListener(int firstPosition, int secondPosition, int thirdPosition) {
                // A third-level pick goes one step deeper through the child's own children, then
                // returns the category the same way.
                AllCourseCategory courseCategory = list.get(firstPosition).getChildren().get(secondPosition).getChildren().get(thirdPosition);
                mIntent.putExtra("course_category_info", courseCategory);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAllCourseCategory();
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        getAllCourseCategory();
    }

    private void getAllCourseCategory() {
        APIUtils2.getInstance().getAllCourseCategory(mContext, new RxObserver<List<AllCourseCategory>>(mContext) {
            @Override
            public void onSuccess(List<AllCourseCategory> allCourseCategory, String msg) {
                list = allCourseCategory;
                // An empty response shows the empty state; otherwise the status view switches to
                // showing content.
                if (list.size() <= 0) {
                    multiStatusLayout.showEmpty();
                } else {
                    multiStatusLayout.showFinished();
                }
                adapter.setNewData(list);
                // Expands every group after the data is set, so all second-level rows are visible
                // without a tap; for example, three categories expand groups 0, 1 and 2.
                for (int i = 0; i < list.size(); i++) {
                    elvCourse.expandGroup(i);
                }
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                // Ends the pull-to-refresh animation alongside the observer's own progress hiding.
                super.hideProgress();
                refreshLayout.finishRefresh();
            }
        });
    }

}
