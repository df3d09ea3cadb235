/*
 * Shows a paged list of comments for one course, each with avatar, name, text, star rating and
 * date. The course id comes from a static field of one of two activities, picked by the
 * load_source argument. The first page is fetched on resume until a fetch succeeds or a
 * PackageDetailsEvent arrives with a new id. getCourseComment is the single fetch path: pageNum,
 * pageSize and loadMode decide whether the result replaces the list (mode 0) or is appended to it
 * (mode 1). Pull-to-refresh is off, so only load-more moves pages, and the fragment stays on the
 * default EventBus from view creation until the view is destroyed.
 */
package com.valvador.app.ui.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.CourseComment;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.PackageDetailsEvent;
import com.valvador.app.ui.course.AllCourseActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseEvaluationsFragment extends BaseFragment {

    /**
     * Keeps the load source in the arguments so it survives re-creation; onCreate reads it back,
     * where 0 selects PackageDetailsActivity as the course id source and any other value selects
     * AllCourseActivity.
     */
    public static CourseEvaluationsFragment newInstance(int loadSource) {
        CourseEvaluationsFragment fragment = new CourseEvaluationsFragment();
        Bundle args = new Bundle();
        args.putInt("load_source", loadSource);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_course_evaluation)
    RecyclerView rvCourseEvaluation;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter adapter;
    private List<CourseComment> list;

    /**
     * Empty until onResume or a PackageDetailsEvent sets it; every request sends whatever value is
     * here at call time.
     */
    private String courseId = "";
    /**
     * Stays true until a fetch succeeds or an event arrives, so every resume before the first
     * loaded page starts another fetch.
     */
    private boolean isFirst = true;
    /**
     * 1-based page index, moved forward by load-more and stepped back when a load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int loadSource;
    /**
     * 0 replaces the list with the response and 1 appends it; the callbacks read it after the
     * request returns, so it must be set before each request.
     */
    private int loadMode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            loadSource = getArguments().getInt("load_source", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered with the view rather than in onCreate, because onDestroyView unregisters on
        // every view teardown and a new view needs a fresh registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is read from the static field here rather than at creation, so it holds whatever
        // the host activity has set by the time the fragment is shown.
        if (isFirst) {
            if (loadSource == 0) {
                courseId = PackageDetailsActivity.courseId;
            } else {
                courseId = AllCourseActivity.courseId;
            }
            mFooterView.isProgress();
            getCourseComment();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course_evaluations;
    }

    @Override
    public void doOperation(Context context) {
    }

    @Override
    public void initView(View view) {
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CourseComment, BaseViewHolder>(R.layout.item_course_evaluation, list) {
            @Override
            protected void convert(BaseViewHolder helper, CourseComment item) {
                Glide.with(mContext)
                        .load(item.getUserAvatar())
                        .apply(new RequestOptions()
                                .error(R.mipmap.avartar))
                        .into((ImageView) helper.getView(R.id.iv_user_image));
                helper.setText(R.id.tv_user_nickname, item.getUserName());
                helper.setText(R.id.tv_evaluation, item.getComments());
                helper.setRating(R.id.rating_bar, item.getStar());
                helper.setText(R.id.tv_date, item.getCreateTime());
            }
        };
        rvCourseEvaluation.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseEvaluation.setAdapter(adapter);
        // Only load-more is enabled; a new course id reaches this list through the event, not a
        // pull gesture.
        refreshLayout.setEnableRefresh(false);
        adapter.addFooterView(mFooterView);
        mFooterView.isProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageDetailEvent(PackageDetailsEvent event) {
        // Clearing the flag stops a later onResume from overwriting this id with the static one.
        isFirst = false;
        courseId = event.getCourseId();
        // Restarts at page 1 in replace mode so setNewData drops the previous course's comments.
        pageNum = 1;
        loadMode = 0;
        getCourseComment();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 1;
                // The page advances before the request; onError steps it back so the next
                // load-more asks for the same page again.
                ++pageNum;
                getCourseComment();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void getCourseComment() {
        APIUtils2.getInstance().getCourseComment(mContext, courseId, pageNum, pageSize,
                new RxObserver<List<CourseComment>>(mContext) {
                    @Override
                    public void onSuccess(List<CourseComment> data, String msg) {
                        isFirst = false;
                        // In replace mode the footer is set from this page alone, empty for no
                        // items and finished otherwise; appended pages leave the footer untouched.
                        if (loadMode == 0) {
                            if (data.size() <= 0) {
                                mFooterView.isEmpty();
                            } else {
                                mFooterView.isFinished();
                            }
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                        // A short page ends paging: with pageSize 10, a page of 7 items turns
                        // load-more off while a full page of 10 turns it back on, so a last page
                        // of exactly 10 allows one more request.
                        if (data.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Only load-more has moved pageNum, so only that mode undoes it; a failed
                        // request for page 3 leaves pageNum at 2.
                        if (loadMode == 1) {
                            --pageNum;
                        }
                        CourseEvaluationsFragment.this.showError(code, msg, loadMode, mFooterView);
                    }

                    @Override
                    public void hideProgress() {
                        super.hideProgress();
                        // Hands refreshLayout to the base class whenever the observer hides its
                        // progress.
                        CourseEvaluationsFragment.this.showRefreshHide(refreshLayout);
                    }
                });
    }
}
