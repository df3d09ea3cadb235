/*
 * Generic form of the hide-instead-of-remove pager: pages come from a caller-owned list, are shown
 * on instantiate and hidden on destroy, and add appends one and refreshes the pager.
 */
package com.valvador.ericsson.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter<T> extends FragmentStatePagerAdapter {
    private List<T> fragmentList;
    private FragmentManager fragmentManager;

    public BaseFragmentPagerAdapter(@NonNull FragmentManager fm, List<T> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fragmentManager = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Elements are cast to Fragment here and in destroyItem, so a non-Fragment element throws
        // ClassCastException only when its page is reached.
        return (Fragment) fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit(); // 显示fragment
        return fragment;
    }

    /**
     * Skips super, so pages are hidden rather than removed and their state is never saved.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) fragmentList.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();//隐藏fragment
    }

    public void add(T t) {
        fragmentList.add(t);
        notifyDataSetChanged();
    }
}
