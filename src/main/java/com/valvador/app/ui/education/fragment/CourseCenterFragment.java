/*
 * Shows two child pages, the user's courses and learning scores, in a ViewPager with a text tab
 * for each. Tapping a tab switches the page, and swiping switches it too; both paths end in
 * currentItem, which styles the current page's tab as selected. The pages are held by the child
 * fragment manager, so they belong to this fragment rather than to the activity.
 */
package com.valvador.app.ui.education.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.adapter.ViewPagerAdapter;
import com.valvador.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseCenterFragment extends BaseFragment{
    @BindView(R.id.tv_my_course)
    TextView tvMyCourse;
    @BindView(R.id.tv_learn_score)
    TextView tvLearnScore;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index 0 is MyCourseFragment and index 1 is LearnScoreFragment; onClick and currentItem rely
     * on these positions.
     */
    private List<Fragment> fragmentList;
    private ViewPagerAdapter pagerAdapter;

    public static CourseCenterFragment newInstance() {
        Bundle bundle = new Bundle();
        CourseCenterFragment fragment = new CourseCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course_center;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        fragmentList = new ArrayList<>();
        fragmentList.add(MyCourseFragment.newInstance());
        fragmentList.add(LearnScoreFragment.newInstance());
        // Using the child fragment manager ties the pages' lifecycle to this fragment.
        pagerAdapter = new ViewPagerAdapter(fragmentList,getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initListener() {
        super.initListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for setCurrentItem calls that actually change the page.
                currentItem();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_my_course, R.id.tv_learn_score})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_my_course:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_learn_score:
                viewPager.setCurrentItem(1);
                break;
        }
        // Called directly because ViewPager does not report onPageSelected when the tapped tab's
        // page is already showing.
        currentItem();
    }
    private void currentItem(){
        // The selected tab gets color c2 in bold and the other tab gets c9 in normal weight; for
        // example, on page 1 the scores tab is bold. Any other position leaves both tabs
        // unchanged.
        switch (viewPager.getCurrentItem()){
            case 0:
                tvMyCourse.setTextColor(ContextCompat.getColor(mContext,R.color.c2));
                tvMyCourse.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvLearnScore.setTextColor(ContextCompat.getColor(mContext,R.color.c9));
                tvLearnScore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                tvLearnScore.setTextColor(ContextCompat.getColor(mContext,R.color.c2));
                tvLearnScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvMyCourse.setTextColor(ContextCompat.getColor(mContext,R.color.c9));
                tvMyCourse.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }
}
