/*
 * Chooses the first screen after launch. If "is_first_start_up" is set in EasySP storage, an empty
 * token from UserSP leads to the login screen and a stored token leads to StartPageActivity;
 * otherwise the guide screen opens. The splash finishes right after starting the next activity, so
 * it never stays on the back stack.
 */
package com.valvador.ericsson.mvp.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;
import com.white.easysp.EasySP;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (EasySP.init(this).getBoolean("is_first_start_up")) {
            if (TextUtils.isEmpty(UserSP.get().getToken())) {
                startActivity(new Intent(this, EricssonLoginActivity.class));
            } else {
                startActivity(new Intent(this, StartPageActivity.class));
            }
        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
    }
}
