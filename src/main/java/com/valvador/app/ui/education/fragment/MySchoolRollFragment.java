/*
 * Shows a two-page ViewPager under a tab strip built by hand, one TextView per title. A tab click
 * moves the pager, and a page change restyles the tabs, so tab and page stay in step in both
 * directions. The pages live in the child fragment manager because the pager sits inside this
 * fragment. Nothing is loaded here, and doOperation is empty.
 */
package com.valvador.app.ui.education.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valvador.app.R;
import com.valvador.app.adapter.ViewPagerAdapter;
import com.valvador.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The student's school roll: the student card and the roll changes, one tab each.
 */
public class MySchoolRollFragment extends BaseFragment {
    /**
     * Tab titles, whose order must match the order in which pages are added to fragmentList: index
     * i of one is page i of the other.
     */
    private static final String[] TITLES = {"学籍卡", "学籍异动"};

    private ViewPager viewPager;
    private TextView[] tabs = new TextView[TITLES.length];

    public static MySchoolRollFragment newInstance() {
        Bundle args = new Bundle();
        MySchoolRollFragment fragment = new MySchoolRollFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_school_roll;
    }

    @Override
    public void initView(View view) {
        viewPager = view.findViewById(R.id.view_pager);
        LinearLayout llTabs = view.findViewById(R.id.ll_tabs);
        for (int i = 0; i < TITLES.length; i++) {
            // Copied to a final local so each click listener keeps its own index rather than the
            // loop variable.
            final int position = i;
            tabs[i] = new TextView(mContext);
            tabs[i].setText(TITLES[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the strip's width.
            llTabs.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(StudentCardFragment.newInstance());
        fragmentList.add(StudentChangeFragment.newInstance());
        // With two pages, the pager's default offscreen limit of one keeps both fragments alive.
        viewPager.setAdapter(new ViewPagerAdapter(fragmentList, getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabStatus(position);
            }
        });
        // onPageSelected does not fire for the page shown at start, so the first tab is styled by
        // hand.
        setTabStatus(0);
    }

    /**
     * Marks the tab at position bold in c2 and every other tab normal in c9; for example, position
     * 1 bolds the second title and leaves the first plain.
     */
    private void setTabStatus(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(mContext, i == position ? R.color.c2 : R.color.c9));
            tabs[i].setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    @Override
    public void doOperation(Context context) {
    }
}
