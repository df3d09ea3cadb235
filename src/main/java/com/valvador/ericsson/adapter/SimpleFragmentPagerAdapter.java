/*
 * Generic subclass of BaseFragmentPagerAdapter that passes the fragment manager and the fragment
 * list straight to it and adds nothing else.
 */
package com.valvador.ericsson.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SimpleFragmentPagerAdapter<F extends Fragment> extends BaseFragmentPagerAdapter<F> {

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<F> fragments) {
        super(fm, fragments);
    }
}
