/*
 * Runs the payment result screen. On setup it posts a course-refresh string event on the global
 * EventBus. On resume it asks the server whether an ID binding dialog must be shown. Its two
 * buttons open the learning center or the points screen and then close this screen. The server's
 * answer is saved through HawkUtils and, together with isFirstLoad, decides whether later resumes
 * query again.
 */
package com.valvador.app.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.ShowDialog;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.user.LearningCenterActivity;
import com.valvador.app.ui.user.integral.IntegralActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.IdBindDialog;
import com.library.android.http.RxObserver;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tv_integral_info)
    TextView tvIntegralInfo;

    /**
     * Stays true until the first successful dialog query. While it is true every resume queries
     * the server; after that, only a saved value of 1 triggers another query.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Any EventBus subscriber for String events receives this, once for each time this
        // screen's view is set up.
        EventBus.getDefault().post("update_course_info");
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isShowDialog();
        } else {
            // Example: the first query returns 1, so 1 is saved and the next resume queries again.
            // Once a query returns any other value, that value is saved and resumes stop querying.
            if (HawkUtils.getIsShowDialog() == 1) {
                isShowDialog();
            }
        }
    }

    @OnClick({R.id.tv_buy_course, R.id.tv_my_integral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_course:
                startActivity(LearningCenterActivity.class);
                break;
            case R.id.tv_my_integral:
                startActivity(IntegralActivity.class);
                break;
            default:
                break;
        }
        // Runs after the switch for any id, so this screen closes after either navigation.
        finish();
    }

    private void isShowDialog() {
        APIUtils.getInstance().isShowDialog(mContext, new RxObserver<ShowDialog>(mContext) {
            @Override
            public void onSuccess(ShowDialog response, String message) {
                // Only success clears the first-load flag, so after an error the next resume still
                // queries.
                isFirstLoad = false;
                HawkUtils.saveIsShowDialog(response.getIsShowDialog());
                if (response.getIsShowDialog() == 1) {
                    // The dialog is not cancelable, so it can only be left through its own
                    // controls.
                    new IdBindDialog.Builder(mContext).setCancelable(false).setCancelListener().show();
                }
            }

            @Override
            public void onError(String code, String msg) {
                Log.e(TAG, msg);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_result;
    }
}
