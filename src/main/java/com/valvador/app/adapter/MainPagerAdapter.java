package com.valvador.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valvador.ericsson.adapter.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * Pages for the tab screens. A tab left behind is hidden, not destroyed (BaseFragmentPagerAdapter),
 * so switching tabs keeps their state.
 */
public class MainPagerAdapter extends BaseFragmentPagerAdapter<Fragment> {

    public MainPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
        super(fm, fragmentList);
    }
}
