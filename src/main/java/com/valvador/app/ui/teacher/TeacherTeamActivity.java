/*
 * Shows a paged two-column grid of teachers for the course category kept in HawkUtils. initView
 * reads the saved category id and name and builds the grid adapter, doOperation runs the first
 * fetch, and initListener wires item taps, pull-to-refresh and load-more. Those listeners share
 * pageNum and loadMode with getTeacherTeam, whose callbacks read them to either replace or append
 * rows, and to roll back a failed page. Tapping the title opens SwitchCourseActivity. Its result
 * saves the new category, resets paging, reloads the list and posts "update_course_tab" on
 * EventBus.
 */
package com.valvador.app.ui.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.TeacherTeam;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CustomerServiceDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 教师团队
 */
public class TeacherTeamActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.iv_client_service)
    ImageView ivClientService;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Category sent with every teacher request. It is empty until initView reads the saved id, and
     * it is replaced when SwitchCourseActivity returns a new category.
     */
    private String categoryId = "";
    /**
     * One-based page index. Refresh resets it to 1, load-more increments it before the request,
     * and a failed load-more decrements it again.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size and also used as the end-of-data test: a page with fewer than 10 items
     * marks the list as complete.
     */
    private int pageSize = 10;
    /**
     * 0 means the pending request replaces the list (first load, refresh, category change); 1
     * means it appends (load more). The request callbacks read it when the response arrives.
     */
    private int loadMode = 0;

    /**
     * Shared by every row bind, so each convert call overwrites it and it only ever holds the most
     * recently bound row's text.
     */
    private SpannableStringBuilder builder;
    private AllCourseCategory category;
    private List<TeacherTeam> list;
    private BaseQuickAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_teacher_team;
    }

    @Override
    public void initView(View mContentView) {
        addMultiStatusView(R.id.multi_status_layout);

        // The id and name come from persisted storage, so the screen opens on the last chosen
        // category.
        categoryId = HawkUtils.getCourseCategoryId();
        tvCourseTitle.setText(HawkUtils.getCourseCategoryName());

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<TeacherTeam, BaseViewHolder>(R.layout.item_team_teacher, list) {
            @Override
            protected void convert(BaseViewHolder holder, TeacherTeam item) {
                // A failed avatar load shows the default avatar drawable instead.
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) holder.getView(R.id.iv_teacher_head));
                // Row text is name, tab, bar, tab, category. Only the name part is colored: for a
                // three-character name, characters 0 to 3 get the color and the separator and
                // category keep the default.
                builder = new SpannableStringBuilder(item.getName() + "\t|\t" + item.getCourseCategory());
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 0, item.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_teacher_info, builder);
                // Tags arrive as one string that ToolUtils.strSplitLabel turns into a list, and
                // each row fills its own nested tag list through initTeacherLabel.
                initTeacherLabel((RecyclerView) holder.getView(R.id.rv_teacher_label), ToolUtils.strSplitLabel(item.getAnchorTypes()));
            }
        };
        rvTeacher.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvTeacher.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context mContext) {
        // First load uses the field defaults, pageNum 1 and loadMode 0, so the result replaces the
        // empty list.
        getTeacherTeam();
    }

    @Override
    public void initListener() {
        super.initListener();

        rvTeacher.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped teacher's id goes to TeacherHomepageActivity under the "teacher_id"
                // extra, carried in the base class's shared mIntent.
                TeacherTeam teacherTeam = (TeacherTeam) adapter.getItem(position);
                mIntent.putExtra("teacher_id", teacherTeam.getId());
                startActivity(mIntent, TeacherHomepageActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 in replace mode.
                loadMode = 0;
                pageNum = 1;
                getTeacherTeam();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; onError undoes this so the next attempt
                // asks for the same page again.
                loadMode = 1;
                pageNum++;
                getTeacherTeam();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_client_service, R.id.tv_course_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_client_service:
                new CustomerServiceDialog.Builder(mContext).setCancelable(true).setClickListener().show();
                break;
            case R.id.tv_course_title:
                // Request code 1002 is matched in onActivityResult.
                startActivityForResult(SwitchCourseActivity.class, 1002);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the current category and list as they are.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1002:
                category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
                // Persists the choice so initView, and other readers of HawkUtils, start from it
                // later.
                HawkUtils.saveCourseCategory(String.valueOf(category.getId()), category.getName());
                tvCourseTitle.setText(category.getName());
                categoryId = category.getId();
                loadMode = 0;
                pageNum = 1;
                // Shows the full-screen loading state because the list is about to be replaced
                // from page 1 of the new category.
                multiStatusLayout.showLoading();
                getTeacherTeam();
                // Subscribers listening for this plain string are told the course category
                // changed.
                EventBus.getDefault().post("update_course_tab");
                break;
        }
    }

    private void getTeacherTeam() {
        APIUtils.getInstance().getTeacherTeam(mContext, categoryId, "", pageNum, pageSize, new RxObserver<List<TeacherTeam>>(mContext) {
            @Override
            public void onSuccess(List<TeacherTeam> data, String message) {
                // On a replacing load, an empty first page shows the empty state and any data
                // shows the content. The adapter data is replaced in both cases.
                if (loadMode == 0) {// 刷新
                    if (data.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
                // A short page means the last page: with pageSize 10, receiving 7 items stops
                // load-more, while a full 10 keeps it on and clears any earlier no-more-data flag.
                if (data.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String error) {
                // Only load-more moved pageNum forward, so only it is rolled back. For example, a
                // failed request for page 3 leaves pageNum at 2.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, error, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Also ends the pull-to-refresh or load-more indicator once the request's progress
                // ends.
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * Fills a row's nested RecyclerView with horizontal tag chips. A new adapter and layout
     * manager are set on every bind. The parameter named category is that nested view, not the
     * course category field.
     */
    private void initTeacherLabel(RecyclerView category, List<String> list) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, list) {

            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_label, item);
                holder.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        category.setLayoutManager(linearLayoutManager);
        category.setAdapter(adapter);
    }
}
