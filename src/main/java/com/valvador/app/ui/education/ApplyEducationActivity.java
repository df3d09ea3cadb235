/*
 * Shows a fixed image on the apply-education screen and opens a cancelable customer service dialog
 * when the sign-up view is tapped.
 */
package com.valvador.app.ui.education;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.widget.CustomerServiceDialog;

public class ApplyEducationActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_apply_education;
    }

    @Override
    public void initView(View mView) {
        initBarFitsSystemWindows(false);
        ivImage.setImageResource(R.mipmap.ic_apply_education);
    }

    @Override
    public void doOperation(Context context) {

    }

    @OnClick({R.id.tv_sign_up})
    public void onViewClicked() {
        CustomerServiceDialog.Builder builder = new CustomerServiceDialog.Builder(mContext);
        // Each tap builds a new dialog, and setCancelable(true) lets the user dismiss it.
        builder.setCancelable(true).setClickListener().show();
    }
}
