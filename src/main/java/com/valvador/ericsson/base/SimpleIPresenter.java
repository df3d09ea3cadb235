/*
 * Contract for presenters that attach to a view, detach, and return it.
 */
package com.valvador.ericsson.base;

import com.valvador.ericsson.common.mvp.view.IView;

public interface SimpleIPresenter<V extends IView> {

    void attach(V view);

    void detach();

    IView getView();
}
