/*
 * Shows one teacher's free trial courses, filtered by a horizontal category bar and paged by
 * pull-to-refresh and load-more. doOperation sends two requests to the same getTeacherFreeCourse
 * endpoint: one fills the category bar and one fills the course list. Tapping a category,
 * refreshing and loading more all share the state in courseCategoryId, pageNum and loadMode, then
 * call getTeacherFreeCourse. Its callback replaces the list when loadMode is 0 and appends when it
 * is 1. Tapping a course opens PackageDetailsActivity with the course id.
 */
package com.valvador.app.ui.teacher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.CourseCategory;
import com.valvador.app.bean.FreeCourse;
import com.valvador.app.bean.TeacherFreeCourse;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.app.ui.teacher.TeacherHomepageActivity;
import com.valvador.app.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherFreeTrialFragment extends BaseFragment {

    /**
     * Backs categoryAdapter; it starts with one preselected entry and grows when the categories
     * request succeeds.
     */
    private List<CourseCategory> categoryList;
    /**
     * After a course request succeeds this points at that response's page only, not at everything
     * the adapter shows.
     */
    private List<FreeCourse> freeTrialList;

    private BaseQuickAdapter categoryAdapter;
    private BaseQuickAdapter freeTrialAdapter;

    @BindView(R.id.rv_subject_menu)
    RecyclerView rvSubjectMenu;
    @BindView(R.id.rv_free_trial)
    RecyclerView rvFreeTrial;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Read from the static TeacherHomepageActivity.teacherId in initView, so that activity must
     * have set it first.
     */
    private String teacherId = "";
    private String courseCategoryId = "";
    /**
     * One-based page number sent with each request; load-more raises it and any category change or
     * refresh sets it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * 0 means the next result replaces the list and drives the status view; 1 means it is appended
     * as an extra page.
     */
    private int loadMode = 0;

    /**
     * Arguments are set to an empty Bundle, so the fragment takes no parameters this way.
     */
    public static TeacherFreeTrialFragment newInstance() {
        Bundle bundle = new Bundle();
        TeacherFreeTrialFragment fragment = new TeacherFreeTrialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_teacher_free_trial;
    }

    @Override
    public void initView(View view) {
        // Copied once, so later changes to the activity's field do not reach this fragment.
        teacherId = TeacherHomepageActivity.teacherId;

        addMultiStatusView(R.id.multi_status_layout);

        categoryList = new ArrayList<>();
        // Seeds the bar with a single chosen entry whose id matches the initial courseCategoryId,
        // so the first course request and the highlighted chip agree.
        categoryList.add(new CourseCategory("全部", "", true));
        categoryAdapter = new BaseQuickAdapter<CourseCategory, BaseViewHolder>(R.layout.item_teacher_subject, categoryList) {
            @Override
            protected void convert(BaseViewHolder helper, CourseCategory item) {
                helper.setText(R.id.tv_title, item.getName());
                // Only the chosen category gets the blue background with white text; every other
                // one is white with the c9 text colour.
                helper.setBackgroundRes(R.id.tv_title, item.isChoice() ? R.drawable.shape_blue_15dp : R.drawable.shape_white_20dp);
                helper.setTextColor(R.id.tv_title, item.isChoice() ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.c9));
            }
        };
        LinearLayoutManager recommendManager = new LinearLayoutManager(mContext);
        recommendManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSubjectMenu.setLayoutManager(recommendManager);
        rvSubjectMenu.setAdapter(categoryAdapter);

        freeTrialList = new ArrayList<>();
        freeTrialAdapter = new BaseQuickAdapter<FreeCourse, BaseViewHolder>(R.layout.item_free_trial, freeTrialList) {
            @Override
            protected void convert(BaseViewHolder helper, FreeCourse item) {
                Glide.with(mContext).load(item.getPicture()).
                        apply(new RequestOptions().error(R.mipmap.ic_kczwt)).into((ImageView) helper.getView(R.id.iv_poster_image));
                helper.setText(R.id.tv_course_title, item.getCourseName());
                helper.setText(R.id.tv_course_teacher, item.getTeacherName());
                // Each bind builds a fresh label adapter for the nested RecyclerView, so recycled
                // rows never keep an earlier course's labels.
                initTeacherLabel((RecyclerView) helper.getView(R.id.rv_teacher_label), ToolUtils.strSplitLabel(item.getAnchorTypes()));
                helper.setText(R.id.tv_course_price, "￥" + ToolUtil.formatDecimal(item.getPrice()));
            }
        };
        rvFreeTrial.setLayoutManager(new LinearLayoutManager(mContext));
        rvFreeTrial.setAdapter(freeTrialAdapter);
    }

    @Override
    public void doOperation(Context context) {
        // Both calls send the same teacherId, courseCategoryId and pageNum; only the part of the
        // response each one reads differs.
        getTeacherFreeCategory();
        getTeacherFreeCourse();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvSubjectMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The filter is updated before the request below, so that request already uses the
                // new category.
                courseCategoryId = categoryList.get(position).getId();

                // Clears every other flag so only the tapped category stays highlighted, whatever
                // was chosen before.
                for (int i = 0; i < categoryList.size(); i++) {
                    if (i == position) {
                        categoryList.get(i).setChoice(true);
                    } else {
                        categoryList.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The old results are cleared at once, so courses from the previous category do
                // not stay on screen while the new ones load.
                cleanCourseData();

                // A category change always restarts at page 1 in replace mode, so the empty or
                // finished status comes from the new result.
                loadMode = 0;
                pageNum = 1;
                multiStatusLayout.showLoading();
                getTeacherFreeCourse();
            }
        });

        rvFreeTrial.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FreeCourse freeCourse = (FreeCourse) adapter.getItem(position);
                // The shared mIntent carries the course id under "course_id" to
                // PackageDetailsActivity.
                mIntent.putExtra("course_id", freeCourse.getId());
                startActivity(mIntent, PackageDetailsActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh drops any pages loaded before and starts over from page 1.
                loadMode = 0;
                pageNum = 1;
                getTeacherFreeCourse();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 1;
                // pageNum is advanced before the request and restored in onError.
                pageNum++;
                getTeacherFreeCourse();
            }
        });
    }

    private void cleanCourseData() {
        // The adapter's own backing list is cleared and set back, so the adapter and freeTrialList
        // point at the same empty list.
        freeTrialList = freeTrialAdapter.getData();
        freeTrialList.clear();
        freeTrialAdapter.setNewData(freeTrialList);
    }

    private void initTeacherLabel(RecyclerView rvTeacherLabel, List<String> labelList) {
        BaseQuickAdapter labelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, labelList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager labelManager = new LinearLayoutManager(mContext);
        labelManager.setOrientation(RecyclerView.HORIZONTAL);
        rvTeacherLabel.setLayoutManager(labelManager);
        rvTeacherLabel.setAdapter(labelAdapter);
    }

    private void getTeacherFreeCategory() {
        APIUtils2.getInstance().getTeacherFreeCourse(mContext, teacherId, courseCategoryId, pageNum, pageSize, new RxObserver<TeacherFreeCourse>(mContext) {
            @Override
            public void onSuccess(TeacherFreeCourse teacherFreeCourse, String message) {
                // Categories are appended after the seeded entry, so each call adds another copy;
                // here it runs only from doOperation.
                categoryList.addAll(teacherFreeCourse.getCategoryList());
                categoryAdapter.setNewData(categoryList);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    private void getTeacherFreeCourse() {
        APIUtils2.getInstance().getTeacherFreeCourse(mContext, teacherId, courseCategoryId, pageNum, pageSize, new RxObserver<TeacherFreeCourse>(mContext) {
            @Override
            public void onSuccess(TeacherFreeCourse teacherFreeCourse, String message) {
                // An empty page in replace mode shows the empty state; in append mode it only adds
                // nothing.
                freeTrialList = teacherFreeCourse.getCoursePage();
                if (loadMode == 0) {
                    if (freeTrialList.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    freeTrialAdapter.setNewData(freeTrialList);
                } else {
                    freeTrialAdapter.addData(freeTrialList);
                }

                // A short page ends paging: with pageSize 10, a 7-item page stops load-more. A
                // full 10-item page keeps it on, even if a later load then returns 0 items and
                // stops it.
                if (freeTrialList.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String message) {
                // Example: page 2 is showing and load-more raises pageNum to 3; if that fails,
                // pageNum falls back to 2 so the next attempt asks for page 3 again.
                if (loadMode == 1) {
                    pageNum = pageNum - 1;
                }
                // loadMode is passed on so the error is shown in the way that fits a full reload
                // or an extra page.
                showError(code, message, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                // Once the base class has ended its progress handling, the refresh layout is
                // passed to showRefreshHide as well.
                super.hideProgress();

                showRefreshHide(refreshLayout);
            }
        });
    }

}
