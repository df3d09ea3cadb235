/*
 * Pairs the presenter request for certificate details of one exam record, given its id, with the
 * view callback that receives them.
 */
package com.valvador.ericsson.mvp.exam.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.CertificateInfoResult;

public class ExamResultContract {

    public interface View extends IView {
        void getCertificateInfoSuccess(CertificateInfoResult certificateInfoResult);
    }

    public interface Presenter {
        void getCertificateInfo(int examRecordId);
    }
}
