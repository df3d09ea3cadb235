/*
 * Reads the combo id and starting tab from the intent, builds two pages for that same id in a
 * ViewPager, and keeps two tab labels and two indicator views in step with the pager. The field
 * index is the shared state: set from the extras, updated on every page change, and read by
 * instructSwitch to restyle the tabs. Tab clicks only move the pager, and the restyle follows from
 * the page-change listener.
 */
package com.valvador.ericsson.mvp.learn.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.SimpleFragmentPagerAdapter;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.mvp.learn.contract.SelectSubjectContract;
import com.valvador.ericsson.mvp.learn.fragment.AlreadySelectSubjectFragment;
import com.valvador.ericsson.mvp.learn.fragment.SelectSubjectCenterFragment;
import com.valvador.ericsson.mvp.learn.presenter.SelectSubjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses of one combo in two tabs: the course centre to choose from (index 0) and the courses
 * already chosen (index 1). Started with the combo's "id" and the tab "index".
 */
public class SelectSubjectActivity extends SimpleMvpActivity<SelectSubjectPresenter> implements SelectSubjectContract.View {

    private ViewPager viewPager;
    /**
     * Both arrays are indexed like the pager pages: element 0 belongs to the first page, element 1
     * to the second.
     */
    private TextView[] textViews;
    private View[] instructViews;
    private int index = 0;

    @Override
    public SelectSubjectPresenter createPresenter() {
        return new SelectSubjectPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_subject;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        int id = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, or without these keys, id and index both stay 0.
            id = extras.getInt("id");
            index = extras.getInt("index", 0);
        }
        textViews = new TextView[]{vById(R.id.tv_select_center), vById(R.id.tv_already_select)};
        instructViews = new View[]{vById(R.id.v_select_center_instruct), vById(R.id.v_already_select_instruct)};
        // The page order must match the tabs' order above.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SelectSubjectCenterFragment.newInstance(id));
        fragments.add(AlreadySelectSubjectFragment.newInstance(id));
        viewPager = vById(R.id.viewPager);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter<>(getSupportFragmentManager(), fragments));
        // index is not range-checked; a value other than 0 or 1 leaves no tab bold or marked in
        // instructSwitch.
        viewPager.setCurrentItem(index);
        // Styles the tabs directly for the starting page instead of waiting for a page-change
        // callback.
        instructSwitch();
    }

    @Override
    public void initListener() {
        super.initListener();
        for (int i = 0; i < textViews.length; i++) {
            final int position = i;
            // A click only moves the pager; the tab restyle happens in onPageSelected.
            textViews[i].setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // index must be updated before instructSwitch, which reads it.
                index = position;
                instructSwitch();
            }
        });
    }

    /**
     * Bolds the chosen tab and shows only its indicator.
     */
    private void instructSwitch() {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTypeface(index == i ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textViews[i].setTextColor(ContextCompat.getColor(this, index == i ? R.color.black : R.color.color_999999));
            instructViews[i].setVisibility(index == i ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void failure(String msg) {
        // Hides any loading indicator before showing the message, so a failed request does not
        // leave it on screen.
        dismissLoading();
        toast(msg);
    }
}
