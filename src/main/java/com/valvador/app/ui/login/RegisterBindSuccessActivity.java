/*
 * Result screen shared by several flows: learn_order, register, binding, reset_password,
 * forget_password and change_phone. The intent_type extra chooses the icon, headline and button
 * label, and for some types the toolbar title and tip. The next button and the back key run the
 * same navigation, also chosen by intent_type, so back does not simply close the screen.
 */
package com.valvador.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.ui.MainActivity;
import com.library.android.utils.AppManager;
import com.library.android.widget.Toolbar;

/**
 * @Package: com.valvador.app.ui.login
 * @Description: 注册和绑定成功页面
 */
public class RegisterBindSuccessActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Kept from initView because initClickListener switches on it again when the user leaves.
     */
    private String intentType = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_register_bind_success;
    }

    @Override
    public void initView(View view) {
        intentType = getIntent().getStringExtra("intent_type");
        // Only learn_order and change_phone set a toolbar title, and only change_phone sets the
        // tip; the other types keep the layout's text. binding uses the bdcg image and the rest
        // use ok.
        switch (intentType) {
            case "learn_order":
                toolbar.setTitle("购买题库");
                ivImage.setImageResource(R.mipmap.ok);
                tvText.setText("购买题库成功");
                tvNext.setText("返回首页");
                break;
            case "register":
                ivImage.setImageResource(R.mipmap.ok);
                tvText.setText("注册成功！");
                tvNext.setText("进入首页");
                break;
            case "binding":
                ivImage.setImageResource(R.mipmap.bdcg);
                tvText.setText("绑定成功！");
                tvNext.setText("返回首页");
                break;
            case "reset_password":
                ivImage.setImageResource(R.mipmap.ok);
                tvText.setText("重置密码成功！");
                tvNext.setText("登录");
                break;
            case "forget_password":
                ivImage.setImageResource(R.mipmap.ok);
                tvText.setText("密码修改成功！");
                tvNext.setText("登录");
                break;
            case "change_phone":
                toolbar.setTitle("换手机");
                ivImage.setImageResource(R.mipmap.ok);
                tvText.setText("换手机成功");
                tvTips.setText("手机号已经更换");
                tvNext.setText("返回");
                break;
            default:
                break;
        }
    }

    @Override
    public void doOperation(Context context) {

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        initClickListener();
    }

    @Override
    public void onBackPressed() {
        initClickListener();
    }

    private void initClickListener() {
        // The same switch serves the button and the back key, so both always lead to the same
        // destination.
        switch (intentType) {
            case "change_phone":
                // Calls AppManager's finishActivitiesWithoutTarget with MainActivity without
                // starting MainActivity first, unlike register and binding.
                AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
                break;
            case "register":
            case "binding":
                // MainActivity is started before the AppManager call, so it is already launched
                // when the other screens are handled.
                startActivity(MainActivity.class);
                AppManager.getInstance().finishActivitiesWithoutTarget(MainActivity.class);
                break;
            case "learn_order":
                // A purchase result just closes this screen and returns to the previous one.
                finish();
                break;
            case "reset_password":
            case "forget_password":
                // Starts MainActivity but finishes nothing, so this screen stays underneath it.
                startActivity(MainActivity.class);
                break;
            default:
                break;
        }
    }
}
