/*
 * Presenter contract: attach a view, detach it, and read back the model and the view.
 */
package com.valvador.ericsson.common.mvp.presenter;

import com.valvador.ericsson.common.mvp.model.IModel;
import com.valvador.ericsson.common.mvp.view.IView;

public interface IPresenter<V extends IView> {
    void attach(V view);

    void detach();

    IModel getModel();

    IView getView();
}
