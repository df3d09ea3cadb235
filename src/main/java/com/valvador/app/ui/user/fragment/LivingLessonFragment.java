/*
 * Shows a paged list of followed live courses, each row with a horizontal strip of teachers, and
 * lets the user open a course or unfollow it. initView builds the adapter, and doOperation fetches
 * the page named by pageNum. The pull-to-refresh and load-more listeners set loadMode and pageNum
 * before calling doOperation. The fetch callback then reads loadMode to decide whether to replace
 * or append the rows. Unfollowing stores the tapped position in itemIndex, and the success
 * callback removes that row and posts a HomeEvent tagged focus_live_event on the default EventBus.
 */
package com.valvador.app.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.CollentLive;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.AlertDialog;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LivingLessonFragment extends BaseFragment {

    @BindView(R.id.rv_living_lesson)
    RecyclerView rvLivingLesson;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;

    /**
     * Raw-typed adapter over CollentLive rows, so every getItem result must be cast back to
     * CollentLive.
     */
    private BaseQuickAdapter adapter;
    private List<CollentLive> list;
    /**
     * Position of the row awaiting unfollow: written when the dialog is confirmed and read only by
     * unCollent's success callback.
     */
    private int itemIndex = 0;
    /**
     * One-based page requested next; pageSize doubles as the end-of-data threshold in
     * getCollentLive.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int loadMode = 0; // 0 刷新  1 加载

    /**
     * Builds the fragment with an empty argument Bundle; it reads no arguments.
     */
    public static LivingLessonFragment newInstance() {
        Bundle args = new Bundle();
        LivingLessonFragment fragment = new LivingLessonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_living_lesson;
    }

    @Override
    public void initView(View mView) {
        addMultiStatusView(R.id.multi_status_layout);

        list = new ArrayList<>();
        // The adapter starts on the empty list field; convert fills name and category, then nests
        // a teacher strip per row.
        adapter = new BaseQuickAdapter<CollentLive, BaseViewHolder>(R.layout.item_focus_live_course, list) {
            @Override
            protected void convert(BaseViewHolder helper, CollentLive item) {
                helper.setText(R.id.tv_course_name, item.getName());
                helper.setText(R.id.tv_course_category, item.getCategory());
                // Builds a fresh teacher adapter and layout manager on every bind, so recycled
                // rows never keep the previous course's teachers.
                initTeacherInfo(helper.getView(R.id.rv_teacher), item.getTeacherList());

                // Registering the cancel icon is what routes its taps to the
                // OnItemChildClickListener instead of the row click.
                helper.addOnClickListener(R.id.iv_cancel_focus);
            }
        };

        rvLivingLesson.setLayoutManager(new LinearLayoutManager(mContext));
        rvLivingLesson.setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {
        getCollentLive();
    }

    @Override
    public void initListener() {
        super.initListener();

        // A tap on a row opens PackageDetailsActivity with the row's course id in the shared
        // mIntent under "course_id".
        rvLivingLesson.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollentLive item = (CollentLive) adapter.getItem(position);
                mIntent.putExtra("course_id", item.getCourseId());
                startActivity(mIntent, PackageDetailsActivity.class);
            }
        });
        rvLivingLesson.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cancel icon reacts, and nothing is sent until the user confirms the
                // dialog.
                if (view.getId() == R.id.iv_cancel_focus) {
                    new AlertDialog.Builder(mContext)
                            .setMsg("确认取消关注 ？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The position comes from when the dialog was opened; saving
                                    // it lets unCollent's callback remove the matching row.
                                    itemIndex = position;
                                    CollentLive item = (CollentLive) adapter.getItem(position);
                                    unCollent(item.getId());
                                }
                            }).show();
                }
            }
        });

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh returns to page 1 with mode 0, so the result replaces the whole list.
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                loadMode = 1;
                pageNum++;
                doOperation(mContext);
            }
        });
    }

    /**
     * Lays out one course's teachers horizontally, with an avatar and a name per item.
     */
    private void initTeacherInfo(RecyclerView rvTeacher, List<CollentLive.TeacherBean> data) {
        BaseQuickAdapter mTeacherAdapter = new BaseQuickAdapter<CollentLive.TeacherBean, BaseViewHolder>(R.layout.item_course_teacher, data) {
            @Override
            protected void convert(BaseViewHolder helper, CollentLive.TeacherBean item) {
                // If the avatar fails to load, the avartar mipmap is shown instead.
                Glide.with(mContext)
                        .load(item.getAvatar())
                        .apply(new RequestOptions()
                                .error(R.mipmap.avartar)
                        )
                        .into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_teacher_name, item.getName());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeacher.setLayoutManager(layoutManager);
        rvTeacher.setAdapter(mTeacherAdapter);
    }

    private void getCollentLive() {
        APIUtils.getInstance().getCollentLive(mContext, pageNum, pageSize, new RxObserver<List<CollentLive>>(mContext) {
            @Override
            public void onSuccess(List<CollentLive> data, String message) {
                // On refresh an empty result shows the "暂无直播课" empty state; either way the new
                // data replaces the list.
                if (loadMode == 0) {
                    if (data.size() <= 0) {
                        multiStatusLayout.showEmpty("暂无直播课");
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
                // A short page marks the end. With pageSize 10, 7 rows stops load-more, while
                // exactly 10 re-enables it even if the next page turns out empty.
                if (data.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String errorMessage) {
                // Undoes the increment from onLoadMore so the next load-more retries the same
                // page. For example, a failure on page 3 sets pageNum back to 2, and the retry
                // asks for 3 again.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, errorMessage);
            }

            @Override
            public void hideProgress() {
                // Besides the observer's own progress handling, hands refreshLayout to
                // showRefreshHide.
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * Sends the unfollow for one course id and relies on itemIndex having been set just before.
     */
    private void unCollent(String id) {
        APIUtils.getInstance().unCollent(mContext, id, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String message) {
                toast("取消关注成功");
                // Removes the row saved at confirm time, then posts focus_live_event.
                adapter.remove(itemIndex);
                EventBus.getDefault().post(new HomeEvent("focus_live_event", ""));
            }

            @Override
            public void onError(String code, String errorMessage) {
                showError(code, errorMessage);
            }
        });
    }

    /**
     * Fills a horizontal list with text labels, each on the shape_blue_10dp background.
     */
    private void initTeacherLabel(RecyclerView recyclerView, List<String> data) {
        BaseQuickAdapter mTeacherAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mTeacherAdapter);
    }
}
