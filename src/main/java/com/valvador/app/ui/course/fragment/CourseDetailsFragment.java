/*
 * Shows the details of a package in a web view, loading a server page whose address ends with the
 * package id. The id is not passed in the fragment arguments; it is read from a static field of
 * PackageDetailsActivity when the view is set up.
 */
package com.valvador.app.ui.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.library.android.widget.html.Html5WebView;

public class CourseDetailsFragment extends BaseFragment {

    @BindView(R.id.wb_detail)
    Html5WebView wbDetail;

    private String id;

    public static CourseDetailsFragment newInstance() {
        Bundle args = new Bundle();
        CourseDetailsFragment fragment = new CourseDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_course_details;
    }

    @Override
    public void initView(View view) {
        // This is read once, at view setup, so a later change to the static packageId does not
        // reload the page.
        id = PackageDetailsActivity.packageId;
        // With no package id, nothing is loaded and the web view stays blank.
        if (!TextUtils.isEmpty(id)) {
            // The host comes from the "api.base" system property, and the default after it is used
            // when that property is not set.
            wbDetail.loadUrl(System.getProperty("api.base", "https://app.example/") + "api/common/view/course/" + id);
        }
    }

    @Override
    public void doOperation(Context context) {

    }
}
