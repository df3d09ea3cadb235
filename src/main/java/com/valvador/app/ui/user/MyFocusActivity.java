/*
 * Shows the teachers the user follows in a horizontal strip above a two-page pager of recorded and
 * live lesson fragments. The shared index field holds the selected page, 0 for recorded and 1 for
 * live, and doOperation uses it to choose which followed-teacher endpoint fills the strip. Tab
 * clicks move the pager, while page changes recolor the tabs, update index and reload the strip.
 * HomeEvent posts on the event bus reload a named list directly. Tapping a teacher opens
 * TeacherHomepageActivity with that teacher's id, and the app bar's scroll offset sets the title
 * row's background.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.ViewPagerAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.CollectCourseTeacher;
import com.valvador.app.data.APIUtils;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.ui.teacher.TeacherHomepageActivity;
import com.valvador.app.ui.user.fragment.LivingLessonFragment;
import com.valvador.app.ui.user.fragment.RecordedLessonFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.library.android.http.RxObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFocusActivity extends BaseActivity {
    @BindView(R.id.rv_course_teacher)
    RecyclerView rvCourseTeacher;
    @BindView(R.id.tv_recorded_lesson)
    TextView tvRecordedLesson;
    @BindView(R.id.tv_Live_lesson)
    TextView tvLiveLesson;
    @BindView(R.id.ll_menu_title)
    LinearLayout llMenuTitle;
    @BindView(R.id.abl_focus_header)
    AppBarLayout ablFocusHeader;
    @BindView(R.id.vp_focus_lesson)
    ViewPager vpFocusLesson;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * The initial backing list for teacherAdapter. setNewData swaps in each fetched list, so this
     * field stops matching what is shown.
     */
    private List<CollectCourseTeacher> teacherList;
    private BaseQuickAdapter teacherAdapter;

    private List<Fragment> fragmentList;
    private ViewPagerAdapter pagerAdapter;

    /**
     * The selected pager page, 0 for recorded or 1 for live, kept in step by onPageSelected.
     */
    private int index = 0;

    @Override
    public void initView(View rootView) {
        teacherList = new ArrayList<>();
        teacherAdapter = new BaseQuickAdapter<CollectCourseTeacher, BaseViewHolder>(R.layout.item_focur_teacher, teacherList) {
            @Override
            protected void convert(BaseViewHolder holder, CollectCourseTeacher collectCourseTeacher) {
                // If the avatar cannot be loaded, Glide shows the default avatar image instead.
                RequestOptions options2 = new RequestOptions()
                        .error(R.mipmap.avartar);
                Glide.with(mContext).load(collectCourseTeacher.getAvatar()).apply(options2).into((ImageView) holder.getView(R.id.iv_teacher_head));
                holder.setText(R.id.tv_teacher_name, collectCourseTeacher.getName());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Set to horizontal so the followed teachers scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCourseTeacher.setLayoutManager(layoutManager);
        rvCourseTeacher.setAdapter(teacherAdapter);

        fragmentList = new ArrayList<>();
        // Order matters: page 0 must be the recorded fragment and page 1 the live one, to match
        // index, the tab colors and doOperation's choice.
        fragmentList.add(RecordedLessonFragment.newInstance());
        fragmentList.add(LivingLessonFragment.newInstance());
        pagerAdapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
        vpFocusLesson.setAdapter(pagerAdapter);
        // Starts on the recorded page, matching index's initial value of 0.
        vpFocusLesson.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check comes first because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void doOperation(Context mContext) {
        // Loads only the strip for the selected page: 0 picks course teachers and any other value
        // picks live teachers.
        if (index == 0)
            getCollectCourseTeacher();
        else
            getCollectLiveTeacher();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_focus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent homeEvent) {
        // Runs on the main thread, which the view updates require. Other event intents are
        // ignored, and a reload here leaves index unchanged.
        if (homeEvent.getEventIntent().equals("focus_record_event")) {
            getCollectCourseTeacher();
        } else if (homeEvent.getEventIntent().equals("focus_live_event")) {
            getCollectLiveTeacher();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void getCollectLiveTeacher() {
        APIUtils.getInstance().getCollectLiveTeacher(mContext, new RxObserver<List<CollectCourseTeacher>>(mContext) {
            @Override
            public void onSuccess(List<CollectCourseTeacher> collectCourseTeacherList, String message) {
                // An empty reply shows the hint text. In every case the reply replaces the strip's
                // rows.
                if (collectCourseTeacherList.size() <= 0)
                    tvHint.setVisibility(View.VISIBLE);
                else
                    tvHint.setVisibility(View.GONE);
                teacherAdapter.setNewData(collectCourseTeacherList);
            }

            @Override
            public void onError(String code, String message) {
                // Errors go only to showError, so the strip and the hint keep their previous
                // state.
                showError(code, message);
            }
        });
    }

    private void getCollectCourseTeacher() {
        APIUtils.getInstance().getCollectCourseTeacher(mContext, new RxObserver<List<CollectCourseTeacher>>(mContext) {
            @Override
            public void onSuccess(List<CollectCourseTeacher> collectCourseTeacherList, String message) {
                // Same handling as the live list: the hint shows only for an empty reply, and the
                // reply replaces the strip.
                if (collectCourseTeacherList.size() <= 0)
                    tvHint.setVisibility(View.VISIBLE);
                else
                    tvHint.setVisibility(View.GONE);
                teacherAdapter.setNewData(collectCourseTeacherList);
            }

            @Override
            public void onError(String code, String message) {
                showError(code, message);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        ablFocusHeader.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. So less than 400 pixels of collapse (for example -250) uses
                // window_bg, and -400 or beyond (for example -500) uses white.
                if (verticalOffset > -400) {
                    llMenuTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.window_bg));
                } else {
                    llMenuTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
        rvCourseTeacher.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the tapped teacher. Its id travels to TeacherHomepageActivity as
                // the teacher_id extra on the inherited mIntent.
                CollectCourseTeacher teacher = (CollectCourseTeacher) adapter.getItem(position);
                mIntent.putExtra("teacher_id", teacher.getId());
                startActivity(mIntent, TeacherHomepageActivity.class);
            }
        });
        vpFocusLesson.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // c2 marks the selected tab and c9 the other. This mirrors onViewClicked, so
                // swiping and tapping leave the same colors.
                if (position == 0) {
                    tvRecordedLesson.setTextColor(ContextCompat.getColor(mContext, R.color.c2));
                    tvLiveLesson.setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                } else {
                    tvRecordedLesson.setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                    tvLiveLesson.setTextColor(ContextCompat.getColor(mContext, R.color.c2));
                }
                // index must be set before doOperation runs, because doOperation reads it to pick
                // the endpoint.
                index = position;
                doOperation(mContext);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_recorded_lesson, R.id.tv_Live_lesson})
    public void onViewClicked(View view) {
        // Colors are set here as well because setCurrentItem reports a page change only when the
        // page actually changes. Tapping the current tab therefore leaves index and the strip
        // untouched.
        switch (view.getId()) {
            case R.id.tv_recorded_lesson:
                tvRecordedLesson.setTextColor(ContextCompat.getColor(mContext, R.color.c2));
                tvLiveLesson.setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                vpFocusLesson.setCurrentItem(0);
                break;
            case R.id.tv_Live_lesson:
                tvRecordedLesson.setTextColor(ContextCompat.getColor(mContext, R.color.c9));
                tvLiveLesson.setTextColor(ContextCompat.getColor(mContext, R.color.c2));
                vpFocusLesson.setCurrentItem(1);
                break;
        }
    }
}
