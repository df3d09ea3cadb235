/*
 * Requests the help center content for HelpCenterActivity from the model. It routes the response
 * through RxUtil.translate and an RxObserver, passing either the error message to failure or the
 * HelpCenterResult to helpCenterSuccess. The server's error code is not used.
 */
package com.valvador.ericsson.mvp.mine.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.HelpCenterResult;
import com.valvador.ericsson.mvp.mine.activity.HelpCenterActivity;
import com.valvador.ericsson.mvp.mine.contract.HelpCenterContract;
import com.valvador.ericsson.net.RxObserver;

public class HelpCenterPresenter extends SimpleMvpPresenter<HelpCenterActivity> implements HelpCenterContract.Presenter {

    @Override
    public void helpCenter() {
        getModel().helpCenter().compose(RxUtil.<HelpCenterResult>translate(getView())).subscribe(new RxObserver<HelpCenterResult>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(HelpCenterResult helpCenterResult) {
                getView().helpCenterSuccess(helpCenterResult);
            }
        });
    }
}
