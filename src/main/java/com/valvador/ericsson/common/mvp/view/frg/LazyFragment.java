package com.valvador.ericsson.common.mvp.view.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * A fragment that calls fetchData once, the first time its view exists while it is visible to the
 * user (a page of a ViewPager that has not been shown yet loads nothing).
 */
public abstract class LazyFragment extends BaseFragment {

    private boolean viewCreated;
    private boolean dataFetched;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        prepareFetchData();
    }

    @Override
    public void fragmentVisibleHint(boolean isVisibleToUser) {
        super.fragmentVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            prepareFetchData();
        }
    }

    private void prepareFetchData() {
        if (viewCreated && !dataFetched && getUserVisibleHint() && !isHidden()) {
            dataFetched = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }
}
