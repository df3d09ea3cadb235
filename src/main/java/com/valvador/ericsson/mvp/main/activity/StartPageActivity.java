/*
 * Shows a full-screen start page for one second, then moves on. An interval of one tick runs on
 * the io scheduler and is observed on the main thread. When it completes, an empty phone on the
 * stored user opens UserCertificateActivity with 1 and true; otherwise MainActivity opens. The
 * start page finishes in both cases.
 */
package com.valvador.ericsson.mvp.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.App;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.mvp.user.activity.UserCertificateActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StartPageActivity extends BaseActivity {

    /**
     * Despite its name, this holds the Observer. mTimerDisposable is captured in onSubscribe so
     * that onDestroy can cancel a timer that is still pending.
     */
    private Observer<Long> mDisposable;
    private Disposable mTimerDisposable;
    /**
     * The delay in seconds before the single tick.
     */
    private long countdown = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_start_page;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // requestWindowFeature fails if it is called after the content view is set, so this relies
        // on initStatusBar running before the layout is applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected boolean customizeStatusBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mDisposable = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mTimerDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                if (TextUtils.isEmpty(App.getInstance().getUser_2().getPhone())) {
                    UserCertificateActivity.toThisActivity(StartPageActivity.this, 1, true);
                    finish();
                } else {
                    goToMainActivity();
                }
            }
        };

        // take(1) keeps only the first tick and then completes the stream, so the period of 0
        // never matters and onComplete fires once. With countdown = 1, the next screen opens about
        // one second after initView.
        Observable.interval(countdown, 0, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDisposable);
    }

    private void goToMainActivity() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops onComplete from starting another activity if this one is destroyed
        // within the first second.
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        super.onDestroy();
    }
}
