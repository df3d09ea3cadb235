/*
 * Shows two commission pages, recorded lessons and live lessons, in a ViewPager with two tab
 * labels above it. It keeps tvPosition, the label styling and the current page in step whether the
 * user taps a label or swipes. Tapping the subject switcher opens SwitchCourseActivity for a
 * result. The chosen category's name is then shown, and its id is stored in the static categoryId
 * before an "update_commission" event is posted on EventBus. initView must build textViews before
 * setTextStatus can run.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.ViewPagerAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.ui.course.SwitchCourseActivity;
import com.valvador.app.ui.user.fragment.EarnLivingFragment;
import com.valvador.app.ui.user.fragment.EarnRecordedFragment;
import com.library.android.widget.FixedTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @function:赚佣金
 */
public class EarnCommissionActivity extends BaseActivity {

    @BindView(R.id.tv_subject_title)
    FixedTextView tvSubjectTitle;
    @BindView(R.id.tv_recorded_lesson)
    TextView tvRecordedLesson;
    @BindView(R.id.tv_Live_lesson)
    TextView tvLiveLesson;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    private List<Fragment> fragmentList;
    private ViewPagerAdapter pagerAdapter;
    private AllCourseCategory category;
    /**
     * Static and public, so it is shared by every instance and readable from other classes; it
     * stays empty until a subject is picked in onActivityResult.
     */
    public static String categoryId = "";
    /**
     * Ordered like the pager pages, index 0 recorded and 1 live, so one position value drives both
     * the labels and the page.
     */
    private TextView textViews[];

    private int tvPosition = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_earn_commission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        category = new AllCourseCategory();
        // Built after the views are bound so both entries are non-null; setTextStatus(0) then
        // styles the recorded label as selected to match page 0.
        textViews = new TextView[]{tvRecordedLesson, tvLiveLesson};
        setTextStatus(tvPosition);

        fragmentList = new ArrayList<>();
        fragmentList.add(EarnRecordedFragment.newInstance());
        fragmentList.add(EarnLivingFragment.newInstance());

        pagerAdapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
        vpCourse.setAdapter(pagerAdapter);
        vpCourse.setCurrentItem(0);

    }

    @Override
    public void doOperation(Context mContext) {

    }

    @Override
    public void initListener() {
        super.initListener();
        // Swiping fires onPageSelected, which copies the page index into tvPosition and restyles
        // the labels so they follow the pager.
        vpCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvPosition = position;
                setTextStatus(tvPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_switch_subject, R.id.tv_recorded_lesson, R.id.tv_Live_lesson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch_subject:
                startActivityForResult(SwitchCourseActivity.class, 1002);
                break;
            case R.id.tv_recorded_lesson:
                // The position and label styling are set before setCurrentItem; onPageSelected may
                // then fire and apply the same styling again, with no further effect.
                tvPosition = 0;
                setTextStatus(tvPosition);
                vpCourse.setCurrentItem(tvPosition);
                break;
            case R.id.tv_Live_lesson:
                tvPosition = 1;
                setTextStatus(tvPosition);
                vpCourse.setCurrentItem(tvPosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//返回科目名称
            // category is replaced for any OK result carrying the "course_category_info" extra,
            // but only request 1002 updates the title, categoryId and event.
            category = ((AllCourseCategory) data.getSerializableExtra("course_category_info"));
            if (requestCode == 1002) {//选择科目
                tvSubjectTitle.setText(category.getName());
                // The id is stored before the post, so a subscriber that reads categoryId while
                // handling "update_commission" sees the newly chosen subject.
                categoryId = category.getId();
                EventBus.getDefault().post("update_commission");
            }
        }
    }

    /**
     * 设置类型名称的选中状态
     *
     * @param position
     */
    private void setTextStatus(final int position) {
        // Example: position 1 makes tvLiveLesson 20sp bold in c16 and tvRecordedLesson 18sp normal
        // in c9; a position outside 0..1 styles both as unselected.
        for (int i = 0; i < textViews.length; i++) {
            if (position == i) {
                textViews[i].setTextColor(ContextCompat.getColor(mContext,
                        R.color.c16));
                textViews[i].setTextSize(20f);
                textViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
            } else {
                textViews[i].setTextColor(ContextCompat.getColor(mContext,
                        R.color.c9));
                textViews[i].setTextSize(18f);
                textViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
