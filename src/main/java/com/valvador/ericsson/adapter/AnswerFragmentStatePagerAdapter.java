/*
 * Pages through a caller-owned list of AnswerFragment, showing a page's fragment when it is
 * instantiated and only hiding it when it is destroyed, so pages that leave the window stay alive
 * in the FragmentManager; add appends a page and refreshes the pager.
 */
package com.valvador.ericsson.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valvador.ericsson.mvp.exam.fragment.AnswerFragment;

import java.util.List;

public class AnswerFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<AnswerFragment> answerFragmentList;
    private FragmentManager fragmentManager;

    public AnswerFragmentStatePagerAdapter(@NonNull FragmentManager fm, List<AnswerFragment> answerFragmentList) {
        super(fm);
        this.answerFragmentList = answerFragmentList;
        this.fragmentManager = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return answerFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return answerFragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // A separate commit re-shows a fragment that an earlier destroyItem hid.
        fragmentManager.beginTransaction().show(fragment).commit(); // 显示fragment
        return fragment;
    }

    /**
     * super is not called, so the fragment is neither removed nor has its state saved; it is only
     * hidden.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = answerFragmentList.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();//隐藏fragment
    }

    public void add(AnswerFragment answerFragment) {
        answerFragmentList.add(answerFragment);
        notifyDataSetChanged();
    }
}
