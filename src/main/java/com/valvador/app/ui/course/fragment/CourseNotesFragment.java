/*
 * Lists notes for the chapter currently set on CourseWatchPlayActivity and lets a logged-in buyer
 * add a note through a popup. The chapter id and purchase flag are copied from that activity's
 * static fields when the view is built, and a CourseEvent of type course_watch_play re-reads the
 * id and reloads. Every load goes through getCourseChapterNote, where pageNum and loadMode decide
 * whether the page replaces or extends the list. Pull-to-refresh, the event and a saved note all
 * restart at page 1, while load-more moves to the next page. The fragment listens on the default
 * EventBus between view creation and view destruction.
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
import com.valvador.app.bean.ChapterNote;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.event.CourseEvent;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.TakeNotesPopup;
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

public class CourseNotesFragment extends BaseFragment {

    /**
     * Passes an empty Bundle; the inputs come from CourseWatchPlayActivity's static fields
     * instead.
     */
    public static CourseNotesFragment newInstance() {
        Bundle args = new Bundle();
        CourseNotesFragment fragment = new CourseNotesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.tv_take_notes)
    TextView tvTakeNotes;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter;
    private List<ChapterNote> list;
    /**
     * Sent with every list request and every new note; set in initView and again on each
     * course_watch_play event.
     */
    private String chapterId = "";
    /**
     * Cached here but re-read at click time, so a purchase made after the view was built is still
     * seen.
     */
    private boolean isBuy = false;
    private TakeNotesPopup notesPopup;

    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 means replace the list with the response and 1 means append; the callbacks read it after
     * the request returns.
     */
    private int loadMode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered with the view because onDestroyView unregisters on every view teardown, so
        // each new view needs a fresh registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course_notes;
    }

    @Override
    public void initView(View view) {
        chapterId = CourseWatchPlayActivity.chapterId;
        isBuy = CourseWatchPlayActivity.isBuy;

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<ChapterNote, BaseViewHolder>(R.layout.item_notes, list) {
            @Override
            protected void convert(BaseViewHolder helper, ChapterNote item) {
                Glide.with(mContext)
                        .load(item.getUserAvatar())
                        .apply(new RequestOptions()
                                .error(R.mipmap.avartar))
                        .into((ImageView) helper.getView(R.id.iv_user_image));
                helper.setText(R.id.tv_user_nickname, item.getUserName());
                helper.setText(R.id.tv_date, item.getCreateTime());
                helper.setText(R.id.tv_notes, item.getContent());
            }
        };
        rvNotes.setLayoutManager(new LinearLayoutManager(mContext));
        rvNotes.setAdapter(adapter);
        // The footer sits after the last note and is switched by the mFooterView calls here and in
        // onSuccess.
        adapter.addFooterView(mFooterView);
        mFooterView.isProgress();
    }

    @Override
    public void doOperation(Context context) {
        // This is also the reload entry for onCourseEvent and for a saved note. It returns to
        // page 1 in replace mode.
        loadMode = 0;
        pageNum = 1;
        getCourseChapterNote();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMode = 0;
                pageNum = 1;
                getCourseChapterNote();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMode = 1;
                ++pageNum;
                getCourseChapterNote();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(CourseEvent event) {
        // Other event types are ignored; for this one the fresh chapter id is taken from the
        // activity before the reload from page 1.
        if (event.getEventType().equals("course_watch_play")) {
            chapterId = CourseWatchPlayActivity.chapterId;
            doOperation(mContext);
        }
    }

    @OnClick(R.id.tv_take_notes)
    public void onClick() {
        // Login is checked first, then purchase, and only then is the popup created; each failed
        // check returns without opening it.
        if (!HawkUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        isBuy = CourseWatchPlayActivity.isBuy;
        if (!isBuy) {
            toast("请先购买课程");
            return;
        }
        // A new popup is built on each click, and its submit posts the text for the chapter id
        // held when submit is pressed.
        notesPopup = new TakeNotesPopup(mContext);
        notesPopup.showAtLocation(tvTakeNotes, Gravity.BOTTOM, 0, 0);
        notesPopup.setOnClickListener(new TakeNotesPopup.OnClickListener() {
            @Override
            public void onSubmitClickListener(String content) {
                chapterNote(content);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void getCourseChapterNote() {
        APIUtils2.getInstance().getCourseChapterNote(mContext, chapterId, pageNum, pageSize,
                new RxObserver<List<ChapterNote>>(mContext) {
                    @Override
                    public void onSuccess(List<ChapterNote> data, String msg) {
                        // In replace mode the footer reflects only this page: no notes gives
                        // empty, any notes gives finished; appended pages do not touch it.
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
                        // A page shorter than pageSize stops load-more: with pageSize 10, 4 notes
                        // end paging while 10 keep it open.
                        if (data.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Undoes the increment from load-more, and the pageNum > 1 check keeps the
                        // index at 1 or above; a failed page 2 returns to 1.
                        if (loadMode == 1 && pageNum > 1) {
                            pageNum--;
                        }
                        CourseNotesFragment.this.showError(code, msg, loadMode, mFooterView);
                    }

                    @Override
                    public void hideProgress() {
                        super.hideProgress();
                        // Hands refreshLayout to the base class whenever the observer hides its
                        // progress.
                        CourseNotesFragment.this.showRefreshHide(refreshLayout);
                    }
                });
    }

    private void chapterNote(String content) {
        // On success the server's message is shown and the list reloads from page 1 in replace
        // mode; on failure the list is left as it was.
        APIUtils2.getInstance().chapterNote(mContext, chapterId, content, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                CourseNotesFragment.this.toast(msg);
                CourseNotesFragment.this.doOperation(CourseNotesFragment.this.mContext);
            }

            @Override
            public void onError(String code, String msg) {
                CourseNotesFragment.this.showError(code, msg);
            }
        });
    }
}
