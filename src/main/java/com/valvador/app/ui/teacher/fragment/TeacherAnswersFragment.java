/*
 * Lists question-and-answer items in pages, either for one teacher or for one course chapter,
 * depending on the "type" argument. initView copies teacherId, or chapterId and the purchase flag,
 * from static fields of TeacherHomepageActivity or CourseWatchPlayActivity. loadData sends each
 * fetch to the matching endpoint, and both paths feed showData, which shares pageNum and loadMode
 * with the refresh and load-more listeners. In chapter mode a CourseEvent reloads the list for the
 * new chapter. The ask button opens MyAnswerPopup with the user's own questions, fetching them
 * first, and the popup's send posts a question through chapterQa.
 */
package com.valvador.app.ui.teacher.fragment;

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
import com.valvador.app.bean.CourseQa;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.MyCourseQa;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.CourseEvent;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.teacher.TeacherHomepageActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.MyAnswerPopup;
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

/**
 * 答疑
 */
public class TeacherAnswersFragment extends BaseFragment {

    @BindView(R.id.rv_teacher_answers)
    RecyclerView rvTeacherAnswers;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    /**
     * Stored in the arguments by newInstance and read back in initView for this instance.
     */
    private String intentType = "";

    /**
     * Set only in "teacher_homepager" mode and sent with every teacher request.
     */
    private String teacherId = "";
    /**
     * Set only in "course_watch_play" mode. It is updated by CourseEvent and used for listing,
     * asking and fetching the user's own questions.
     */
    private String chapterId = "";
    /**
     * Re-read from CourseWatchPlayActivity on each ask tap, so the value copied in initView only
     * matters until the first tap.
     */
    private boolean isBuy = false;
    /**
     * Paging works as follows: pageNum is one-based, pageSize 10 is also the end-of-data
     * threshold, and loadMode 0 replaces the list while 1 appends to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int loadMode = 0;

    private List<CourseQa> list;
    private BaseQuickAdapter adapter;

    /**
     * The user's own questions for the chapter. It stays empty until getMyQa returns data, and
     * later ask taps reuse it without a new request.
     */
    private List<MyCourseQa> myQaList;
    private MyAnswerPopup answerPopup;

    public TeacherAnswersFragment() {
        // Required empty public constructor
    }


    /**
     * type selects the data source in initView and loadData. It is kept in the arguments bundle.
     */
    public static TeacherAnswersFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        TeacherAnswersFragment fragment = new TeacherAnswersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws when a subscriber is registered twice, so registration is skipped if
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so onCourseEvent no longer runs once the view
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_teacher_answers;
    }

    @Override
    public void initView(View view) {
        // Without arguments intentType stays empty, no case matches, and loadData fetches nothing.
        if (getArguments() != null) {
            intentType = getArguments().getString("type", "");
        }
        switch (intentType) {
            case "teacher_homepager":
                // Reads a static field, so the id is whatever TeacherHomepageActivity last stored
                // there.
                teacherId = TeacherHomepageActivity.teacherId;
                break;
            case "course_watch_play":
                chapterId = CourseWatchPlayActivity.chapterId;
                isBuy = CourseWatchPlayActivity.isBuy;
                // Only chapter mode shows the ask button.
                tvAsk.setVisibility(View.VISIBLE);
                break;
        }

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CourseQa, BaseViewHolder>(R.layout.item_answer_question, list) {

            @Override
            protected void convert(BaseViewHolder holder, CourseQa item) {
                Glide.with(mContext).load(item.getUserAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) holder.getView(R.id.iv_user_image));
                holder.setText(R.id.tv_user_nickname, item.getUserName());
                holder.setText(R.id.tv_question_time, item.getQuestionTime());
                holder.setText(R.id.tv_question, item.getQuestion());
                // A null or empty answer shows the no-reply block and hides the answer block and
                // answer time; any answer does the reverse. setGone's boolean means visible.
                if (item.getAnswer() == null || item.getAnswer().equals("")) {
                    holder.setGone(R.id.ll_answer, false);
                    holder.setGone(R.id.tv_new_answer_time, false);
                    holder.setGone(R.id.ll_no_reply, true);
                } else {
                    holder.setGone(R.id.ll_answer, true);
                    holder.setGone(R.id.tv_new_answer_time, true);
                    holder.setGone(R.id.ll_no_reply, false);
                    holder.setText(R.id.tv_answer, item.getAnswer());
                    // The answer time is shown after a fixed label and two spaces.
                    holder.setText(R.id.tv_new_answer_time, "最新回答  " + item.getAnswerTime());
                }
            }
        };
        rvTeacherAnswers.setLayoutManager(new LinearLayoutManager(mContext));
        rvTeacherAnswers.setAdapter(adapter);
        // The base class's footer view, rather than a full-screen status layout, shows loading,
        // empty and finished states; it starts as loading.
        adapter.addFooterView(mFooterView);
        mFooterView.isProgress();

        myQaList = new ArrayList<>();
    }

    @Override
    public void doOperation(Context mContext) {
        loadData();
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
                loadMode = 1;
                // The page advances before the request; the onError handlers decrement it again on
                // failure.
                pageNum++;
                loadData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(CourseEvent event) {
        // Only the "course_watch_play" event type is handled; other types are ignored.
        switch (event.getEventType()) {
            case "course_watch_play":
                // Takes the new chapter from CourseWatchPlayActivity's static field and restarts
                // the list at page 1 in replace mode.
                chapterId = CourseWatchPlayActivity.chapterId;
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
                break;
        }
    }

    @OnClick(R.id.tv_ask)
    public void onViewClicked() {
        isBuy = CourseWatchPlayActivity.isBuy;
        // Checks run in order: login first, then purchase. Only a logged-in buyer reaches the
        // popup.
        if (!HawkUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (!isBuy) {
            toast("请先购买课程");
            return;
        }
        // The first tap fetches the user's questions, and the popup opens when they arrive. If the
        // result is empty, the list stays empty and the next tap fetches again.
        if (myQaList.size() <= 0) {
            getMyQa();
        } else {
            showMyQaPopup();
        }
    }

    private void loadData() {
        // Any intentType outside these two cases does nothing.
        switch (intentType) {
            case "teacher_homepager":
                getTeacherQa();
                break;
            case "course_watch_play":
                getCourseChapterQa();
                break;
        }
    }

    private void getTeacherQa() {
        APIUtils2.getInstance().getTeacherQa(mContext, teacherId, pageNum, pageSize, new RxObserver<List<CourseQa>>(mContext) {
            @Override
            public void onSuccess(List<CourseQa> data, String message) {
                showData(data);
            }

            @Override
            public void onError(String code, String error) {
                if (loadMode == 1) {
                    // Undoes the load-more increment so a retry asks for the same page.
                    pageNum = pageNum - 1;
                }
                // Errors are shown through the footer view, with loadMode passed along.
                showError(code, error, loadMode, mFooterView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    private void getCourseChapterQa() {
        APIUtils2.getInstance().getCourseChapterQa(mContext, chapterId, pageNum, pageSize, new RxObserver<List<CourseQa>>(mContext) {
            @Override
            public void onSuccess(List<CourseQa> data, String message) {
                showData(data);
            }

            @Override
            public void onError(String code, String error) {
                if (loadMode == 1) {
                    pageNum = pageNum - 1;
                }
                showError(code, error, loadMode, mFooterView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * Shared by both fetch paths. With pageSize 10, a 10-item page keeps load-more on, and a
     * shorter one ends it.
     */
    private void showData(List<CourseQa> data) {
        if (loadMode == 0) {
            if (data.size() <= 0) {
                // An empty first page shows the footer's empty state.
                mFooterView.isEmpty();
            } else {
                mFooterView.isFinished();
            }
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        if (data.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
    }


    /**
     * Posts a question for the current chapter. On success it shows the server's message and
     * reloads the chapter list from page 1 in replace mode.
     */
    private void chapterQa(String question) {
        APIUtils2.getInstance().chapterQa(mContext, chapterId, question, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String message) {
                toast(message);
                loadMode = 0;
                pageNum = 1;
                doOperation(mContext);
            }

            @Override
            public void onError(String code, String error) {
                showError(code, error);
            }
        });
    }

    private void getMyQa() {
        APIUtils2.getInstance().getMyQa(mContext, chapterId, new RxObserver<List<MyCourseQa>>(mContext, true) {
            @Override
            public void onSuccess(List<MyCourseQa> data, String message) {
                // The result is cached before the popup opens, so later ask taps skip this
                // request.
                myQaList = data;
                showMyQaPopup();
            }

            @Override
            public void onError(String code, String error) {
                showError(code, error);
            }
        });
    }

    private void showMyQaPopup() {
        // Each call builds a new popup from the current myQaList and shows it at the bottom of the
        // window that holds tvAsk.
        answerPopup = new MyAnswerPopup(mContext, myQaList);
        answerPopup.showAtLocation(tvAsk, Gravity.BOTTOM, 0, 0);
        answerPopup.setOnClickListener(new MyAnswerPopup.OnClickListener() {
            @Override
            public void onSendClickListener(String question) {
                // Send in the popup posts the typed question through chapterQa.
                chapterQa(question);
            }
        });
    }

}
