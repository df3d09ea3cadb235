/*
 * Declares empty View and Presenter interfaces that add nothing beyond IView.
 */
package com.valvador.ericsson.mvp.learn.contract;

import com.valvador.ericsson.common.mvp.view.IView;

public class SelectSubjectContract {

    public interface View extends IView {

    }

    public interface Presenter {

    }
}
