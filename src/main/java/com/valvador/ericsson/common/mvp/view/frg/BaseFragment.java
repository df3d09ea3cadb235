/*
 * Fragment base that inflates and binds its layout early and runs the subclass init hooks each
 * time a view is handed out. It forwards visibility changes from both ViewPager hints and
 * show/hide transactions to fragmentVisibleHint, and offers a loading dialog and helpers like
 * BaseActivity's. rootView and unbinder live from onCreate (or the next onCreateView) until
 * onDestroyView, which unbinds and drops them.
 */
package com.valvador.ericsson.common.mvp.view.frg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvador.ericsson.common.dialog.LoadingDialog;
import com.valvador.ericsson.common.utils.ToastUtil;

/**
 * Base of the section's fragments. The layout from getLayoutResId is inflated and bound already in
 * onCreate, so the bound views can be used there; onCreateView then runs initView, initListener
 * and initData. A view destroyed with the page is inflated and bound anew.
 */
public abstract class BaseFragment extends RxAppFragment {

    private View rootView;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutResId();

    /**
     * Loads the page's data when it is first shown (see LazyFragment).
     */
    public abstract void fetchData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createRootView();
    }

    private void createRootView() {
        // Inflated without a parent, since no container exists yet in onCreate.
        rootView = getLayoutInflater().inflate(getLayoutResId(), null, false);
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is null after onDestroyView, so a fragment coming back from the back stack gets
        // a fresh view here.
        if (rootView == null) {
            createRootView();
        }
        // These hooks run on every view creation, not once per fragment, so they must be safe to
        // repeat.
        initView(savedInstanceState);
        initListener();
        initData();
        return rootView;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * Called when the page is shown to or hidden from the user.
     */
    public void fragmentVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before the view exists; the hint is dropped then, and
        // LazyFragment checks visibility again on resume.
        if (getView() != null) {
            fragmentVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fragmentVisibleHint(!hidden);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T vById(int id) {
        // rootView is null outside the span from onCreate to onDestroyView, so calls made then
        // throw NullPointerException.
        return (T) rootView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T vById(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public void toast(String msg) {
        ToastUtil.toast(msg);
    }

    public void showLoading() {
        // Uses the child fragment manager, so the dialog belongs to this fragment. Skipped while a
        // dialog is showing, when the fragment is detached, or once its state is saved.
        if (loadingDialog != null || !isAdded() || getChildFragmentManager().isStateSaved()) {
            return;
        }
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.showNow(getChildFragmentManager(), "loading");
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isAdded()) {
                loadingDialog.dismissAllowingStateLoss();
            }
            loadingDialog = null;
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound view fields so they do not keep the destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }
}
