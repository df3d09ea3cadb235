/*
 * Base activity for screens driven by a SimpleMvpPresenter. The presenter is created and attached
 * before BaseActivity's onCreate runs, so code run from there can already use mPresenter. It is
 * detached only after the superclass onDestroy has finished.
 */
package com.valvador.ericsson.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;

public abstract class SimpleMvpActivity<P extends SimpleMvpPresenter> extends BaseActivity implements IView {

    public P mPresenter;
    public Activity mAty;

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (mPresenter == null) {
            mPresenter = createPresenter();
            mPresenter.attach(this);
        }
        this.mAty = this;
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so @BindView fields are still null
        // during BaseActivity's onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    protected void userInfoChange() {
        // Sends the "USER_INFO_CHANGE" action through the local broadcast manager, reaching only
        // receivers registered in this app process.
        LocalBroadcastManager.getInstance(mAty).sendBroadcast(new Intent("USER_INFO_CHANGE"));
    }

}
