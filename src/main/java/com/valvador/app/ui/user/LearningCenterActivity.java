/*
 * Shows three course pages in a ViewPager under a tab strip built from TITLES, keeping the tab
 * styling and the current page in step in both directions. A tab tap moves the pager, and a page
 * change restyles the tabs through setTabStatus. All pages are kept alive, and the activity itself
 * loads nothing.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valvador.app.R;
import com.valvador.app.adapter.ViewPagerAdapter;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.ui.user.fragment.AllCourseFragment;
import com.valvador.app.ui.user.fragment.CourseLearningFragment;
import com.valvador.app.ui.user.fragment.LivingLearningFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's learning: all bought courses, recorded courses and live courses, one tab each.
 */
public class LearningCenterActivity extends BaseActivity {
    /**
     * Order must match the fragments added to fragmentList: index i of one is page i of the other.
     */
    private static final String[] TITLES = {"全部", "录播课", "直播课"};

    private ViewPager viewPager;
    private TextView[] tabs = new TextView[TITLES.length];

    @Override
    public int bindLayout() {
        return R.layout.activity_learning_center;
    }

    @Override
    public void initView(View view) {
        viewPager = findViewById(R.id.view_pager);
        LinearLayout llTabs = findViewById(R.id.ll_tabs);
        for (int i = 0; i < TITLES.length; i++) {
            // Copied to a final local so each listener keeps its own index rather than the loop
            // variable.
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
            // Width 0 with weight 1 splits the strip equally among the three tabs.
            llTabs.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AllCourseFragment.newInstance());
        fragmentList.add(CourseLearningFragment.newInstance());
        fragmentList.add(LivingLearningFragment.newInstance());
        // A limit equal to the page count keeps all three fragments alive once the pager lays out,
        // so switching tabs does not destroy and recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // The activity's own fragment manager is used because the pager belongs directly to the
        // activity.
        viewPager.setAdapter(new ViewPagerAdapter(fragmentList, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabStatus(position);
            }
        });
        // The starting page gets no onPageSelected call, so tab 0 is styled by hand.
        setTabStatus(0);
    }

    /**
     * Bold c2 for the selected index and normal c9 for the rest; for example, selecting page 2
     * leaves only the live-course title bold.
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
