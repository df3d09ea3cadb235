/*
 * Base presenter that holds its view only weakly and creates a single BaseModel on first use.
 */
package com.valvador.ericsson.base;

import com.valvador.ericsson.common.mvp.view.IView;

import java.lang.ref.WeakReference;

public class SimpleMvpPresenter<V extends IView> implements SimpleIPresenter {

    /**
     * Held weakly so the presenter does not keep a destroyed screen alive. getView returns null
     * after detach or once the view has been collected.
     */
    private WeakReference weakReference;
    private BaseModel baseModel;

    @Override
    public void attach(IView view) {
        weakReference = new WeakReference(view);
    }

    /**
     * 解绑
     */
    @Override
    public void detach() {
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
    }

    @Override
    public V getView() {
        return weakReference == null ? null : (V) weakReference.get();
    }

    public BaseModel getModel() {
        // Built on the first call and reused for the presenter's lifetime.
        if (baseModel == null) {
            baseModel = new BaseModel();
        }
        return baseModel;
    }
}
