/*
 * Adapts a fixed list of pre-built views for a ViewPager, one page per view. instantiateItem adds
 * the view to the pager and returns that same view as the page key, so isViewFromObject can match
 * pages by identity.
 */
package com.valvador.ericsson.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SimpleViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public SimpleViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions run from 0 to getCount() - 1, so position % size is the position itself (for
        // example, 2 % 3 = 2). An empty list gives a count of 0, and this is never called.
        container.addView(views.get(position % views.size()));
        return views.get(position % views.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position % views.size()));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
