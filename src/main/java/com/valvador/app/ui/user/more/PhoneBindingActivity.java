/*
 * Shows the bound phone number, masked, and opens ChangePhoneActivity to change it. The newest
 * live instance is held in a static field that the phone-change flow can use to close this screen.
 */
package com.valvador.app.ui.user.more;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.ui.user.ChangePhoneActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;

/**
 * Shows the bound phone number, masked, and leads to changing it. The latest live instance is kept in
 * phoneBindingActivity so the phone-change flow can close it.
 */
public class PhoneBindingActivity extends BaseActivity {
    /**
     * Set in initView, and cleared in onDestroy only by the instance it points to.
     */
    public static PhoneBindingActivity phoneBindingActivity;

    @Override
    public int bindLayout() {
        return R.layout.activity_phone_binding;
    }

    @Override
    public void initView(View view) {
        phoneBindingActivity = this;
        TextView tvPhone = findViewById(R.id.tv_phone);
        // Read from the stored user info each time the screen is built.
        tvPhone.setText("手机号    " + ToolUtils.replaceString(HawkUtils.getUserInfo().getPhone(), 3, 7, "****"));
        findViewById(R.id.tv_change_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChangePhoneActivity.class);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
    }

    @Override
    protected void onDestroy() {
        // An older instance destroyed after a newer one has opened must not wipe the newer one's
        // reference.
        if (phoneBindingActivity == this) {
            phoneBindingActivity = null;
        }
        super.onDestroy();
    }
}
