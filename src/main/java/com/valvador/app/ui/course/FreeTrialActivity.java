/*
 * Lists free trial courses from APIUtils2.getAllFreeCourse, with pull-to-refresh, load-more and a
 * category picker opened from the toolbar title. Refresh, load-more and a picked category each set
 * loadMode and pageNum and then call getAllFreeCourse, whose callback uses loadMode to replace or
 * append rows and the row count to decide whether more pages exist. categoryId starts empty and is
 * replaced only by a category returned from SwitchCourseActivity. Each row holds a nested
 * horizontal list of teacher labels, and tapping a row opens CourseWatchPlayActivity as a public
 * course. The toolbar's right button opens a customer service dialog.
 */
package com.valvador.app.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.FreeCourse;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CustomerServiceDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费试听
 */
public class FreeTrialActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_free_trial)
    RecyclerView rvFreeTrial;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    /**
     * The last picked category; only its id and name are read.
     */
    private AllCourseCategory category;
    /**
     * Sent with every course request; it stays empty until a category is picked.
     */
    private String categoryId = "";
    /**
     * Page index starting at 1, shared between the listeners and the response callback.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int loadMode = 0; // 0 刷新 1 加载
    private BaseQuickAdapter mAdapter;
    /**
     * Starts empty, and the adapter is created on it.
     */
    private List<FreeCourse> mList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View v) {
        addMultiStatusView(R.id.multi_status_layout);
        mList = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<FreeCourse, BaseViewHolder>(R.layout.item_free_trial, mList) {
            @Override
            protected void convert(BaseViewHolder helper, FreeCourse item) {
                // Posters are loaded with Glide, which falls back to ic_kczwt if loading fails.
                Glide.with(mContext).load(item.getPicture()).apply(new RequestOptions().error(R.mipmap.ic_kczwt)).into((ImageView) helper.getView(R.id.iv_poster_image));
                helper.setText(R.id.tv_course_title, item.getCourseName());
                helper.setText(R.id.tv_course_teacher, item.getTeacherName());
                // anchorTypes is split into labels by ToolUtils.strSplitLabel, and a new label
                // adapter and layout manager are attached to the nested list on every bind, so a
                // recycled row shows this course's labels.
                initTeacherLabel((RecyclerView) helper.getView(R.id.rv_teacher_label), ToolUtils.strSplitLabel(item.getAnchorTypes()));
                // The price is formatted by ToolUtil.formatDecimal and prefixed with the yuan
                // sign.
                helper.setText(R.id.tv_course_price, "￥" + ToolUtil.formatDecimal(item.getPrice()));
            }
        };
        rvFreeTrial.setLayoutManager(new LinearLayoutManager(mContext));
        rvFreeTrial.setAdapter(mAdapter);
    }

    /**
     * 初始化教师标签
     */
    private void initTeacherLabel(RecyclerView view, List<String> list) {
        // Every label gets the same blue rounded background, and the list is laid out
        // horizontally.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(linearLayoutManager);
        view.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // 切换课程分类
        toolbar.setTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1002 is the one onActivityResult checks for a returned category.
                startActivityForResult(SwitchCourseActivity.class, 1002);
            }
        });
        // 咨询
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomerServiceDialog.Builder(mContext).setCancelable(true).setClickListener().show();
            }
        });
        // 进入课程详情
        rvFreeTrial.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FreeCourse item = (FreeCourse) adapter.getItem(position);
                // Opens the player as a public course with no chapter or video chosen and is_buy
                // set to false; the course id, title and teacher name come from the tapped row.
                mIntent.putExtra("public_course", 1);
                mIntent.putExtra("course_id", item.getId());
                mIntent.putExtra("course_chapter_id", "");
                mIntent.putExtra("course_video_id", "");
                mIntent.putExtra("is_buy", false);
                mIntent.putExtra("course_title", item.getTitle());
                mIntent.putExtra("teacher_name", item.getTeacherName());
                startActivity(mIntent, CourseWatchPlayActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMode = 0;
                // Refresh restarts from page 1 in replace mode.
                pageNum = 1;
                getAllFreeCourse();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMode = 1;
                // Load-more advances the page before the request, and onError rolls it back if the
                // request fails.
                pageNum += 1;
                getAllFreeCourse();
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        getAllFreeCourse();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_free_trial;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                // The picked category arrives as a Serializable under course_category_info; its id
                // filters later requests and its name becomes the toolbar title.
                category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
                categoryId = category.getId();
                toolbar.setTitle(category.getName());
                // Restarts the filtered list from page 1 in replace mode, then shows the loading
                // state while the request runs.
                loadMode = 0;
                pageNum = 1;
                getAllFreeCourse();
                multiStatusLayout.showLoading();
            }
        }
    }

    /**
     * 免费试听课程列表
     */
    private void getAllFreeCourse() {
        APIUtils2.getInstance().getAllFreeCourse(mContext, categoryId, pageNum, pageSize, new RxObserver<List<FreeCourse>>(mContext) {
            @Override
            public void onSuccess(List<FreeCourse> data, String msg) {
                // In refresh mode the status view shows empty or finished and the rows are
                // replaced; in load mode the rows are appended.
                if (loadMode == 0) {
                    if (data.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.addData(data);
                }
                // With pageSize 10, a page of 4 rows ends load-more, while a full page of 10
                // re-enables it.
                if (data.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The pageNum > 1 guard keeps the page index from dropping below 1; for example, a
                // failed load of page 2 returns it to 1.
                if (loadMode == 1 && pageNum > 1) {
                    pageNum -= 1;
                }
                showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Besides the observer's own progress handling, the refresh layout is passed to
                // showRefreshHide.
                showRefreshHide(refreshLayout);
            }
        });
    }
}
