/*
 * Submits the user's real name and ID card number for the real-name check, then reloads the stored
 * user info. On a successful reload the new info is saved and a "save_user_info" HomeEvent is
 * posted, so other screens can pick up the change. The screen closes whether that reload works or
 * not.
 */
package com.valvador.app.ui.user.more;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.UserInfo;
import com.valvador.app.data.APIUtils;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.utils.HawkUtils;
import com.library.android.http.RxObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * Real-name check: the user's name and ID card number go to the server. On success the stored
 * user info is reloaded, so screens that ask for it see the check done, and this screen closes.
 */
public class AuthenticationActivity extends BaseActivity {
    private EditText etRealName;
    private EditText etIdCard;

    @Override
    public int bindLayout() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initView(View view) {
        etRealName = findViewById(R.id.et_real_name);
        etIdCard = findViewById(R.id.et_id_card);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void doOperation(Context context) {
    }

    private void submit() {
        String realName = etRealName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            toast("请输入真实姓名");
            return;
        }
        // Only the length is checked: 18 characters after trimming, digits or not, while 17 or 19
        // stop with a toast.
        if (idCard.length() != 18) {
            toast("请输入18位身份证号");
            return;
        }
        // The service takes the ID number first and the name second.
        APIUtils.getInstance().certification(mContext, idCard, realName, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                toast("认证成功");
                // Settings reads the checked flag from the stored user info, so that info is
                // fetched again after the check.
                loadUserInfo();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    private void loadUserInfo() {
        APIUtils.getInstance().userInfo(mContext, new RxObserver<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo userInfo, String msg) {
                // Saved before the event is posted, so receivers read the new info.
                HawkUtils.saveUserInfo(userInfo);
                EventBus.getDefault().post(new HomeEvent("save_user_info", ""));
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                // A failed reload still closes the screen; the stored info then keeps its old
                // state.
                finish();
            }
        });
    }
}
