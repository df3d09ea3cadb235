/*
 * Pairs a view with a presenter. A page number requests a certificate list and a course id
 * requests certificate info, and each answer comes back through the matching view callback.
 */
package com.valvador.ericsson.mvp.mine.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.CertificateInfoResult;
import com.valvador.ericsson.entity.CertificateListResult;

public class CertificateContract {
    public interface View extends IView {
        void certificateList(CertificateListResult certificateListResult);

        void getCertificateInfoSuccess(CertificateInfoResult certificateInfoResult);
    }

    public interface Presenter {
        void certificateList(int page);

        void getCertificateInfo(int courseId);
    }
}
