/*
 * Exam center screen with three swipeable ExamCenterFragment pages and a row of three tab labels
 * above them, each label with an underline view. One index field ties these together: a tab click
 * or a page swipe sets it, and instructSwitch restyles the tabs and moves the pager to match. The
 * title bar's next button opens ExamRecordActivity. Labels, underlines and fragments sit in
 * parallel arrays, so position i must mean the same tab in all three.
 */
package com.valvador.ericsson.mvp.exam.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.SimpleFragmentPagerAdapter;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.mvp.exam.fragment.ExamCenterFragment;
import com.valvador.ericsson.widget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ExamCenterActivity extends BaseActivity {
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_all_instruct)
    View vAllInstruct;
    @BindView(R.id.tv_not_pass)
    TextView tvNotPass;
    @BindView(R.id.v_not_pass_instruct)
    View vNotPassInstruct;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.v_pass_instruct)
    View vPassInstruct;
    private List<ExamCenterFragment> fragments;
    /**
     * Selected tab and page, from 0 to 2; starting at 0 shows the first tab when the screen opens.
     */
    private int index = 0;
    TextView[] textViews;
    View[] instructViews;

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_exam_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        textViews = new TextView[]{tvAll, tvNotPass, tvPass};
        instructViews = new View[]{vAllInstruct, vNotPassInstruct, vPassInstruct};
        fragments = new ArrayList<>();
        // Each page gets its own argument, in the same order as textViews, so a new page needs a
        // label and an underline at the same position.
        fragments.add(ExamCenterFragment.newInstance(-1));
        fragments.add(ExamCenterFragment.newInstance(0));
        fragments.add(ExamCenterFragment.newInstance(1));
        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(simpleFragmentPagerAdapter);
        instructSwitch();
    }

    @Override
    public void initListener() {
        super.initListener();
        simpleTitleBar.setNextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExamRecordActivity.class);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                index = i;
                // This call also runs setCurrentItem with the page already selected. ViewPager
                // does not fire onPageSelected again for the current item, so there is no loop.
                instructSwitch();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_all, R.id.tv_not_pass, R.id.tv_pass})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_all) {
            // The tab's index comes from its view tag, which must hold 0, 1 or 2. A missing tag
            // becomes the string "null", and parseInt then throws NumberFormatException.
            index = Integer.parseInt(view.getTag() + "");
        } else if (id == R.id.tv_not_pass) {
            index = Integer.parseInt(view.getTag() + "");
        } else if (id == R.id.tv_pass) {
            index = Integer.parseInt(view.getTag() + "");
        }
        instructSwitch();
    }

    private void instructSwitch() {
        for (int i = 0; i < textViews.length; i++) {
            // When i equals index, the label turns bold and black and its underline shows. The
            // other two labels get the default face and grey text, and their underlines are set to
            // GONE.
            textViews[i].setTypeface(index == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textViews[i].setTextColor(ContextCompat.getColor(this, index == i ? R.color.black : R.color.color_999999));
            instructViews[i].setVisibility(index == i ? View.VISIBLE : View.GONE);
        }
        viewPager.setCurrentItem(index);
    }
}
