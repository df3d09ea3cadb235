/*
 * Page that shows a single string, stored in the arguments by newInstance and read back each time
 * the view is set up.
 */
package com.valvador.ericsson.mvp.main.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.common.mvp.view.frg.BaseFragment;

public class TextFragment extends BaseFragment {

    String text;
    @BindView(R2.id.tv_text)
    TextView tvText;

    public static TextFragment newInstance(String s) {
        TextFragment f = new TextFragment();
        Bundle b = new Bundle();
        // The key must match the one read in initView.
        b.putString("text", s);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_text;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            text = getArguments().getString("text");
        }
        // Missing arguments leave text null, which a TextView shows as empty.
        tvText.setText(text);
    }

    @Override
    public void fetchData() {

    }
}
