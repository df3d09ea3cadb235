/*
 * Shows a pull-to-refresh, expandable list of course categories and returns the one the user picks
 * to the screen that started it. The lifecycle hooks split the work: bindLayout supplies the
 * layout, initView builds the adapter and header, initListener wires the clicks, and doOperation
 * starts the first fetch. Every load replaces the category list, hands it to the adapter and
 * expands each group, and group taps never collapse them. Picking the header label, a second-level
 * child or a third-level child puts that category in mIntent under "course_category_info", sets
 * RESULT_OK and finishes.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class SwitchCourseActivity extends BaseActivity {
    @BindView(R.id.elv_course)
    ExpandableListView elvCourse;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The list is replaced outright on each successful fetch. The click handlers index into
     * whichever list is current, which is the same one given to the adapter.
     */
    private List<AllCourseCategory> list;
    private CourseAdapter adapter;
    private View headView;
    /**
     * Created in initView and dereferenced in initListener, so initView must run before
     * initListener.
     */
    private ViewHolder mViewHolder;

    static class ViewHolder {
        @BindView(R.id.tv_all_course)
        TextView tvAllCourse;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_switch_course;
    }

    @Override
    public void initView(View root) {
        addMultiStatusView(R.id.multi_status_layout);
        list = new ArrayList<>();
        // The adapter starts on an empty list; real data arrives later through setNewData.
        elvCourse.setAdapter(adapter = new CourseAdapter(mContext, list));
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_course_category_head, null);
        mViewHolder = new ViewHolder(headView);
        // The header sits above the groups, so the all-course label scrolls together with the
        // list.
        elvCourse.addHeaderView(headView);
    }

    @Override
    public void doOperation(Context mContext) {
        getAllCourseCategory();
    }

    @Override
    public void initListener() {
        super.initListener();
        elvCourse.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Expanding the group and returning true consumes the click, so tapping a group
                // header never collapses it.
                elvCourse.expandGroup(groupPosition);
                return true;
            }
        });
        mViewHolder.tvAllCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a category with an empty id and the fixed name, then returns it through
                // the same extra and result code as a real pick.
                AllCourseCategory allCourseCategory = new AllCourseCategory();
                allCourseCategory.setId("");
                allCourseCategory.setName("全部");
                mIntent.putExtra("course_category_info", allCourseCategory);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        adapter.setOnClickListener(new CourseAdapter.OnClickListener() {
            @Override
            public void onSecondClickListener(int groupPosition, int childPosition) {
                // Looks up two levels: for example, group 1 with child 0 returns the first child
                // of the second category.
                AllCourseCategory allCourseCategory = list.get(groupPosition).getChildren().get(childPosition);
                mIntent.putExtra("course_category_info", allCourseCategory);
                setResult(RESULT_OK, mIntent);
                finish();
            }

            @Override
            public void onThirdClickListener(int groupPosition, int childPosition, int index) {
                // Looks up three levels: group, then child, then the entry at index inside that
                // child's own children.
                AllCourseCategory allCourseCategory = list.get(groupPosition).getChildren().get(childPosition).getChildren().get(index);
                mIntent.putExtra("course_category_info", allCourseCategory);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAllCourseCategory();
            }
        });
    }

    /**
     * Called from doOperation on start and from pull-to-refresh, so both paths share the same
     * success, error and progress handling.
     */
    private void getAllCourseCategory() {
        APIUtils2.getInstance().getAllCourseCategory(mContext, new RxObserver<List<AllCourseCategory>>(mContext) {
            @Override
            public void onSuccess(List<AllCourseCategory> allCourseCategories, String code) {
                list = allCourseCategories;
                // An empty result shows the empty state, yet the adapter is still updated below
                // and the expand loop runs zero times.
                if (list.size() <= 0) {
                    multiStatusLayout.showEmpty();
                } else {
                    multiStatusLayout.showFinished();
                }
                adapter.setNewData(list);
                // Expands every group once the data is set; for example, three categories open
                // groups 0, 1 and 2.
                for (int i = 0; i < list.size(); i++) {
                    elvCourse.expandGroup(i);
                }
            }

            @Override
            public void onError(String msg, String code) {
                showError(msg, code, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                // Keeps the observer's own progress handling and also ends the pull-to-refresh
                // animation, the only place in this class where the refresh is finished.
                super.hideProgress();
                refreshLayout.finishRefresh();
            }
        });
    }

}
