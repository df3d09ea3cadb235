/*
 * Shows the user's orders as three swipeable pages, all, "未支付" and "已支付", with a row of tab
 * headers above them. A single index field holds the selected position. Header clicks and pager
 * swipes both update index and then call instructSwitch, which restyles the headers and moves the
 * pager, so the two stay in step. The title bar's next button opens the exam record screen.
 * Activity results are forwarded to every page.
 */
package com.valvador.ericsson.mvp.order.activity;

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

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.SimpleFragmentPagerAdapter;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.mvp.exam.activity.ExamRecordActivity;
import com.valvador.ericsson.mvp.order.fragment.OrderFragment;
import com.valvador.ericsson.widget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivity extends BaseActivity {
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Kept so onActivityResult can reach the pages. Order matters: position i here matches
     * textViews[i] and instructViews[i].
     */
    private List<OrderFragment> fragments;
    /**
     * Selected tab position, from 0 to 2. It starts at 0, so the "all" page opens first.
     */
    private int index = 0;
    TextView[] textViews;
    View[] instructViews;

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_order_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // These two arrays are parallel and must stay the same length as fragments, because
        // instructSwitch indexes all of them with the same i.
        textViews = new TextView[]{(TextView) vById(R.id.tv_all), (TextView) vById(R.id.tv_not_pay), (TextView) vById(R.id.tv_pay)};
        instructViews = new View[]{vById(R.id.v_all_instruct), vById(R.id.v_not_pay_instruct), vById(R.id.v_pay_instruct)};

        fragments = new ArrayList<>();
        // Position 0 gets a null state and positions 1 and 2 get the pay-state strings, in the
        // same order as the header views above.
        fragments.add(OrderFragment.newInstance(null));
        fragments.add(OrderFragment.newInstance("未支付"));
        fragments.add(OrderFragment.newInstance("已支付"));

        // The adapter is used as a raw type with the typed list, which is why the unchecked
        // warning is suppressed.
        @SuppressWarnings("unchecked")
        SimpleFragmentPagerAdapter fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Applies the starting highlight before any user interaction. With index 0, only tv_all is
        // bold and its indicator is the only one visible.
        instructSwitch();
    }

    @Override
    public void initListener() {
        super.initListener();
        simpleTitleBar.setNextOnClickListener(view -> {
            //答题记录
            startActivity(ExamRecordActivity.class);
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates index first so that instructSwitch styles the page the user
                // landed on.
                OrderCenterActivity.this.index = position;
                instructSwitch();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(index);
    }

    @OnClick({R.id.tv_all, R.id.tv_not_pay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
            case R.id.tv_not_pay:
            case R.id.tv_pay:
                // Each header's tag must hold its position as text. For example, a tag of "2" on
                // tv_pay gives index 2. A header with no tag becomes the string "null", and
                // parseInt throws NumberFormatException.
                this.index = Integer.parseInt(view.getTag() + "");
                instructSwitch();
                break;
        }
    }

    /**
     * Loops over every header, so exactly one is bold, black and underlined by a visible
     * indicator. The others get the default typeface, the 999999 colour and a GONE indicator. For
     * index 1, only tv_not_pay and v_not_pay_instruct are emphasised. The loop then moves the
     * pager to the same position.
     */
    private void instructSwitch() {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTypeface(index == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textViews[i].setTextColor(ContextCompat.getColor(this, index == i ? R.color.black : R.color.color_999999));
            instructViews[i].setVisibility(index == i ? View.VISIBLE : View.GONE);
        }
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every page receives every result, because any of them may have started the activity.
        // Each fragment must check requestCode itself.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
