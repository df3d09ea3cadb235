/*
 * Displays the score rules page in an Html5WebView. The address is a fixed path appended to the
 * base address taken from the "api.base" system property, or a built-in default when that property
 * is unset.
 */
package com.valvador.app.ui.user.integral;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.library.android.widget.html.Html5WebView;

public class IntegralRuleActivity extends BaseActivity {


    @BindView(R.id.wb_protocol)
    Html5WebView wbProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_integral_rule;
    }

    @Override
    public void initView(View view) {
        // The base value must end with a slash, since the path is appended directly without one.
        wbProtocol.loadUrl(System.getProperty("api.base", "https://app.example/app/") + "api/common/view/Score");
    }


    @Override
    public void doOperation(Context context) {

    }
}
