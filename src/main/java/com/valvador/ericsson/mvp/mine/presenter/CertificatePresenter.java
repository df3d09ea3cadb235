/*
 * Loads the certificate list and the detail of a single certificate for CertificateActivity
 * through the model. Both requests compose the model's observable with RxUtil.translate bound to
 * the view and subscribe an RxObserver. Failures pass only the message to the view's failure
 * method, while each result goes to its own view method.
 */
package com.valvador.ericsson.mvp.mine.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.CertificateInfoResult;
import com.valvador.ericsson.entity.CertificateListResult;
import com.valvador.ericsson.mvp.mine.activity.CertificateActivity;
import com.valvador.ericsson.mvp.mine.contract.CertificateContract;
import com.valvador.ericsson.net.RxObserver;

public class CertificatePresenter extends SimpleMvpPresenter<CertificateActivity> implements CertificateContract.Presenter {

    @Override
    public void certificateList(int num) {
        getModel().certificateList(num).compose(RxUtil.<CertificateListResult>translate(getView())).subscribe(new RxObserver<CertificateListResult>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(CertificateListResult certificateListResult) {
                getView().certificateList(certificateListResult);
            }
        });
    }

    @Override
    public void getCertificateInfo(int id) {
        getModel().getCertificateInfo(id).compose(RxUtil.<CertificateInfoResult>translate(getView())).subscribe(new RxObserver<CertificateInfoResult>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(CertificateInfoResult certificateInfoResult) {
                getView().getCertificateInfoSuccess(certificateInfoResult);
            }
        });
    }
}
