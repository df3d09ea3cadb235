package com.valvador.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over the caller's fragment list. A page stays added, with its view and rows, while it is in
 * the list: the pages build an empty list in initView and load only on their first resume, so a
 * page out of reach is kept, not destroyed. Screens that rebuild their list and adapter on a load
 * get fresh pages; the pages no longer in the list are destroyed.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;

    public ViewPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!fragmentList.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
