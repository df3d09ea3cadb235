/*
 * Shows the outcome of a payment carried in a PayInfo extra and decides where the user goes next.
 * initView reads the result, switches the layout to a failure state when the result is not 1, and
 * wires the title bar. The two buttons and the back key then route to MainActivity with a tab
 * index, or simply close this screen. Every route that starts MainActivity first asks AppManager
 * to finsh SubmitOrderActivity.
 */
package com.valvador.ericsson.mvp.subject.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.common.utils.AppManager;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.widget.SimpleButton;
import com.valvador.ericsson.widget.SimpleTitleBar;
import com.valvador.ericsson.wxapi.PayInfo;

/**
 * 包 名 ： com.valvador.ericsson.mvp.subject.activity
 * 功能描述：支付结果
 */
public class PayResultActivity extends BaseActivity {
    private static final String PAY_INFO = "pay_info";
    @BindView(R2.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;
    @BindView(R2.id.btn_go_select)
    SimpleButton btnGoSelect;
    @BindView(R2.id.btn_go_home)
    SimpleButton btnGoHome;
    @BindView(R2.id.tv_icon)
    ImageView tvIcon;
    @BindView(R2.id.tv_result)
    TextView tvResult;

    private PayInfo payInfo;
    /**
     * Set once in initView and read by the button and back handlers to choose the route.
     */
    private boolean isPaySuccess = false;

    @Override
    public int getLayoutResId() {
        return R.layout.actiivty_pay_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // This literal equals PAY_INFO, the key that toThisActivity writes.
            payInfo = bundle.getParcelable("pay_info");
        } else {
            toast("回调错误！");
            finish();
            return;
        }

        // Only a result of exactly 1 counts as success; any other value, such as 0, takes the
        // failure branch.
        if (payInfo.getPayResult() == 1) {
            isPaySuccess = true;
            // On success, SubmitOrderActivity is finished right away, before any user action.
            AppManager.get().finsh(SubmitOrderActivity.class);
            simpleTitleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.get().finsh(SubmitOrderActivity.class);
                    Intent mIntent = new Intent();
                    mIntent.setClass(PayResultActivity.this, MainActivity.class);

                    // Success routes to MainActivity tab 2, while failure routes to tab 1.
                    mIntent.putExtra("fragment_index", 2);
                    startActivity(mIntent);
                    finish();
                }
            });
        } else {
            isPaySuccess = false;
            tvResult.setText("支付失败！");
            btnGoSelect.setText("重新支付");
            simpleTitleBar.setRightTitle("");
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            btnGoHome.setVisibility(View.INVISIBLE);
            tvIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_status_2));

            // The listener is on the whole title bar view, so a tap anywhere on it leaves this
            // screen.
            simpleTitleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.get().finsh(SubmitOrderActivity.class);
                    Intent mIntent = new Intent();
                    mIntent.setClass(PayResultActivity.this, MainActivity.class);

                    mIntent.putExtra("fragment_index", 1);
                    startActivity(mIntent);
                    finish();
                }
            });
        }
    }

    @OnClick({R2.id.btn_go_select, R2.id.btn_go_home})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_go_select) {
            // On failure this button only finishes this screen; it neither starts MainActivity nor
            // calls finsh.
            if (isPaySuccess) {
                AppManager.get().finsh(SubmitOrderActivity.class);
                Intent mIntent = new Intent();
                mIntent.setClass(this, MainActivity.class);

                mIntent.putExtra("fragment_index", 2);
                startActivity(mIntent);
            }

            finish();
        } else if (id == R.id.btn_go_home) {
            finish();
            AppManager.get().finsh(SubmitOrderActivity.class);
        }
    }

    public static void toThisActivity(Activity activity, PayInfo payInfo) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PAY_INFO, payInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. It follows the same routes as the title bar: tab 2 after
        // success and tab 1 after failure.
        if (isPaySuccess) {
            AppManager.get().finsh(SubmitOrderActivity.class);
            Intent mIntent = new Intent();
            mIntent.setClass(this, MainActivity.class);

            mIntent.putExtra("fragment_index", 2);
            startActivity(mIntent);
        } else {
            AppManager.get().finsh(SubmitOrderActivity.class);
            Intent mIntent = new Intent();
            mIntent.setClass(this, MainActivity.class);

            mIntent.putExtra("fragment_index", 1);
            startActivity(mIntent);
        }

        finish();
    }

}
