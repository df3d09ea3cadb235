/*
 * Shows a paged, pull-to-refresh list of comments and lets a user who has bought a course post a
 * chapter comment. The "type" argument chooses which of four endpoints loadData() calls, and with
 * it which id is sent: courseId, chapterId or teacherId. Those ids come from static fields of the
 * host activities or from CourseEvent messages posted on EventBus. Refresh and the course events
 * start again at page 1 and replace the rows, while load-more asks for the next page and appends.
 * pageNum and loadMode are shared by every request, and each response reads them when it arrives.
 */
package com.valvador.app.ui.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.CourseComment;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.CourseEvent;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.teacher.TeacherHomepageActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.LiveEvaluationPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseEvaluationFragment extends BaseFragment {

    @BindView(R.id.rv_course_evaluation)
    RecyclerView rvCourseEvaluation;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;

    /**
     * Each instance reads this from its arguments, so it survives recreation.
     */
    private String intentType = "";

    /**
     * Set only by a "course_id" or "live_course" event, so the package and live types fetch with
     * an empty id until one of those events arrives.
     */
    private String courseId = "";
    private String teacherId = "";
    private String chapterId = "";
    private boolean isBuy = false;
    private LiveEvaluationPopup evaluationPopup;

    /**
     * Backed by list; a refresh replaces the rows with setNewData, and a load-more appends with
     * addData.
     */
    private BaseQuickAdapter adapter;
    private List<CourseComment> list;
    /**
     * pageNum counts from 1. A page shorter than pageSize is taken to be the last one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    // 0 = refresh, 1 = load more
    private int loadMode = 0;

    /**
     * The type should be one of the values loadData() switches on: "course_package",
     * "course_watch_play", "teacher_homepager" or "course_living". Any other value makes every
     * load do nothing.
     */
    public static CourseEvaluationFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        CourseEvaluationFragment fragment = new CourseEvaluationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course_evaluation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type is read before the base class builds the view, so intentType is already set for
        // anything that runs from there.
        if (getArguments() != null) {
            intentType = getArguments().getString("type", "");
        }
        // onCreateView runs again each time the view is recreated, but registration is dropped
        // only in onDestroyView, so this check stops a second registration from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Only two types get their ids here; the package and live types wait for a CourseEvent.
        // The write-a-comment button is made visible only for the chapter player.
        switch (intentType) {
            case "course_watch_play":
                chapterId = CourseWatchPlayActivity.chapterId;
                isBuy = CourseWatchPlayActivity.isBuy;
                tvEvaluation.setVisibility(View.VISIBLE);
                break;

            case "teacher_homepager":
                teacherId = TeacherHomepageActivity.teacherId;
                break;

        }
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CourseComment, BaseViewHolder>(R.layout.item_course_evaluation, list) {
            @Override
            protected void convert(BaseViewHolder helper, CourseComment item) {
                // If the avatar fails to load, the default avatar image is shown instead.
                Glide.with(mContext).load(item.getUserAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_user_image));
                helper.setText(R.id.tv_user_nickname, item.getUserName());
                helper.setText(R.id.tv_evaluation, item.getComments());
                helper.setRating(R.id.rating_bar, item.getStar());
                helper.setText(R.id.tv_date, item.getCreateTime());
            }
        };
        rvCourseEvaluation.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseEvaluation.setAdapter(adapter);
        // mFooterView comes from the base fragment. It starts in its progress state, and the first
        // page's result in showData() switches it to empty or finished.
        adapter.addFooterView(mFooterView);
        mFooterView.isProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchase status can change in the player activity while this fragment is off screen, so
        // it is read again each time the fragment resumes.
        if (intentType.equals("course_watch_play")) {
            isBuy = CourseWatchPlayActivity.isBuy;
        }
    }

    @Override
    public void doOperation(Context context) {
        // Resets to page 1 in replace mode; the course events and a posted comment also reload
        // through here.
        loadMode = 0;
        pageNum = 1;
        loadData();
    }

    /**
     * Each event stores its id and reloads. The reload starts again from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(CourseEvent event) {
        // A "course_watch_play" event carries no id that is read here: the chapter id is taken
        // from the player activity's static field instead.
        if (event.getEventType().equals("course_id")) {
            courseId = event.getEventId();
            doOperation(mContext);
        } else if (event.getEventType().equals("course_watch_play")) {
            chapterId = CourseWatchPlayActivity.chapterId;
            doOperation(mContext);
        } else if (event.getEventType().equals("live_course")) {
            courseId = event.getEventId();
            doOperation(mContext);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 0;
                pageNum = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent, and each onError takes it
                // back down. For example, if loading page 3 fails, pageNum goes back to 2, and the
                // next load-more asks for page 3 again.
                loadMode = 1;
                pageNum++;
                loadData();
            }
        });
    }

    @OnClick(R.id.tv_evaluation)
    public void onViewClicked() {
        // Not logged in: the login screen opens and no popup is shown.
        if (!HawkUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        // Purchase status is read again at click time, not taken from the value cached at setup or
        // resume.
        isBuy = CourseWatchPlayActivity.isBuy;
        if (!isBuy) {
            toast("请先购买课程");
            return;
        }
        // The popup's callback gives the comment first and then the star rating, and the order is
        // swapped when they are passed to chapterComment(star, comment).
        evaluationPopup = new LiveEvaluationPopup(mContext, "course_watch_play");
        evaluationPopup.showAtLocation(tvEvaluation, Gravity.BOTTOM, 0, 0);
        evaluationPopup.setOnClickListener(new LiveEvaluationPopup.OnClickListener() {
            @Override
            public void onDoneClickListener(String comment, String star) {
                chapterComment(star, comment);
            }

            @Override
            public void onAllEvaluationClickListener() {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onCreateView, so it is removed here, at the matching end of the
        // view's life.
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // Picks the endpoint from the type. For a type not listed here no request is sent, so the
        // observer that would close the refresh indicator is never created.
        switch (intentType) {
            case "course_package":
                getCourseComment();
                break;

            case "course_watch_play":
                getCourseChapterComment();
                break;

            case "teacher_homepager":
                getTeacherComment();
                break;

            case "course_living":
                getLiveComment();
                break;

        }
    }

    /**
     * Fetches the comments for a package by courseId, using the current pageNum and pageSize.
     */
    public void getCourseComment() {
        APIUtils2.getInstance().getCourseComment(mContext, courseId, pageNum, pageSize, new RxObserver<List<CourseComment>>(mContext) {
            @Override
            public void onSuccess(List<CourseComment> data, String message) {
                showData(data);
            }

            @Override
            public void onError(String code, String message) {
                // Only a failed load-more undoes its increment; a failed refresh keeps pageNum at
                // 1.
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, message, loadMode, mFooterView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });

    }

    /**
     * Same flow as getCourseComment, but keyed by teacherId.
     */
    public void getTeacherComment() {
        APIUtils2.getInstance().getTeacherComment(mContext, teacherId, pageNum, pageSize, new RxObserver<List<CourseComment>>(mContext) {
            @Override
            public void onSuccess(List<CourseComment> data, String message) {
                showData(data);
            }

            @Override
            public void onError(String code, String message) {
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, message, loadMode, mFooterView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });

    }

    /**
     * Keyed by courseId, which for the live type comes from a "live_course" event.
     */
    private void getLiveComment() {
        APIUtils2.getInstance().getLiveComment(mContext, courseId, pageNum, pageSize, new RxObserver<List<CourseComment>>(mContext) {
            @Override
            public void onSuccess(List<CourseComment> data, String message) {
                showData(data);
            }

            @Override
            public void onError(String code, String message) {
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, message, loadMode, mFooterView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * Keyed by chapterId, which is taken from the player activity at setup and again on each
     * "course_watch_play" event.
     */
    private void getCourseChapterComment() {
        APIUtils2.getInstance().getCourseChapterComment(mContext, chapterId, pageNum, pageSize, new RxObserver<List<CourseComment>>(mContext) {
            @Override
            public void onSuccess(List<CourseComment> data, String message) {
                showData(data);
            }

            @Override
            public void onError(String code, String message) {
                if (loadMode == 1) {
                    pageNum--;
                }
                showError(code, message, loadMode, mFooterView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * loadMode is read when the response arrives, not when the request was sent, so it tells which
     * action last started a load. In replace mode the footer shows empty for 0 rows and finished
     * otherwise; appended pages leave the footer as it is.
     */
    private void showData(List<CourseComment> data) {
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

        // With pageSize 10, a page of 10 rows keeps load-more enabled, while a page of 4 rows
        // marks the end of the list.
        if (data.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
    }

    public void chapterComment(String star, String comment) {
        // On success, the server's message is shown and the list is reloaded from the first page.
        APIUtils2.getInstance().chapterComment(mContext, chapterId, star, comment, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String message) {
                toast(message);
                doOperation(mContext);
            }

            @Override
            public void onError(String code, String message) {
                // On failure only the error is shown; the list is not reloaded.
                showError(code, message);
            }
        });

    }

}
