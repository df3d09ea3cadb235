/*
 * Guide page that shows one image resource, passed in through the arguments by newInstance and
 * read back in onCreate before the view is built.
 */
package com.valvador.ericsson.mvp.main.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.common.mvp.view.frg.BaseFragment;

public class GuideFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String RES_ID = "res_id";
    @BindView(R2.id.iv_guide_image)
    ImageView ivGuideImage;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int resId;

    public static GuideFragment newInstance(int resId) {
        GuideFragment f = new GuideFragment();
        Bundle b = new Bundle();
        b.putInt(RES_ID, resId);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance; the arguments survive recreation, so resId is restored
        // there too.
        if (getArguments() != null) {
            resId = getArguments().getInt(RES_ID);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Set on each view, as a view destroyed with the page is inflated and bound anew.
        ivGuideImage.setImageResource(resId);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void fetchData() {

    }
}
