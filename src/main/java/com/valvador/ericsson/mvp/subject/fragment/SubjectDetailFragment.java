/*
 * Renders an HTML string handed over in the fragment arguments as styled text in a single
 * TextView; it loads nothing itself.
 */
package com.valvador.ericsson.mvp.subject.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.mvp.view.frg.BaseFragment;

public class SubjectDetailFragment extends BaseFragment {
    String text;

    public static SubjectDetailFragment newInstance(String str, String title) {
        SubjectDetailFragment fragment = new SubjectDetailFragment();
        Bundle args = new Bundle();
        // initView reads this back under the same "text" key.
        args.putString("text", str);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_subject_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            text = getArguments().getString("text");
        }
        Spanned spanned;
        // From API 24 the overload with flags is used; legacy mode matches the one-argument form
        // kept for older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(text);
        }

        ((TextView) vById(R.id.tv_detail)).setText(spanned);
    }

    @Override
    public void fetchData() {

    }

}
