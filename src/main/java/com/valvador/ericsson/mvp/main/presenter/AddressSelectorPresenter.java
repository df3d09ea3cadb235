/*
 * Fetches the area list for an area id through the model and hands the outcome to the address
 * selector activity. The request goes through RxUtil.translate bound to the view before it is
 * subscribed. An RxObserver built from the activity's mAty and the view then routes the result:
 * success passes the list to getAreaListSuccess and error passes only the message to failure.
 */
package com.valvador.ericsson.mvp.main.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.AddressSelectorResult;
import com.valvador.ericsson.mvp.main.activity.AddressSelectorActivity;
import com.valvador.ericsson.mvp.main.contract.AddressSelectorContract;
import com.valvador.ericsson.net.RxObserver;

import java.util.List;

public class AddressSelectorPresenter extends SimpleMvpPresenter<AddressSelectorActivity> implements AddressSelectorContract.Presenter {
    @Override
    public void getAreaList(String areaId) {
        getModel().getAreaList(areaId).compose(RxUtil.<List<AddressSelectorResult>>translate(getView()))
                .subscribe(new RxObserver<List<AddressSelectorResult>>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // The error code is dropped, so the view sees only the message text.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<AddressSelectorResult> data) {
                        getView().getAreaListSuccess(data);
                    }
                });
    }
}
