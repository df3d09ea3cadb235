/*
 * Shows a subject detail page from a bundled asset HTML file in a NoScrollWebView, passing the
 * subject id as a query parameter. initView only reads the id from the arguments. The page is
 * loaded by setId, which also replaces the id, so setId must run after the web view has been
 * bound.
 */
package com.valvador.ericsson.mvp.subject.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.mvp.view.frg.BaseFragment;
import com.valvador.ericsson.widget.NoScrollWebView;
import com.valvador.ericsson.widget.ProgressWebView;

public class SubjectDetailWebViewFragment extends BaseFragment {
    /**
     * Comes from the arguments or from setId; only setId triggers a page load.
     */
    private String id;
    @BindView(R.id.progressWebView)
    NoScrollWebView progressWebView;

    public void setId(String id) {
        this.id = id;
        initWebView();
    }

    public static SubjectDetailWebViewFragment newInstance(String id) {
        SubjectDetailWebViewFragment fragment = new SubjectDetailWebViewFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

    }

    private void initWebView() {
        progressWebView.loadUrl("file:////android_asset/html/subject_detail.html?id=" + id);
        // All three callbacks are empty, so title, title-bar and progress events are ignored.
        progressWebView.setWebViewIf(new ProgressWebView.WebViewIf() {
            @Override
            public void closeTitleBar(boolean hide) {

            }

            @Override
            public void onWebViewTitleAndUrl(String title, String url) {

            }

            @Override
            public void onWebViewLoadProgress(int newProgress) {

            }
        });
    }

    @Override
    public void fetchData() {

    }

}
