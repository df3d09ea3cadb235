package com.valvador.ericsson.common.mvp.presenter;

import com.valvador.ericsson.common.mvp.model.IModel;
import com.valvador.ericsson.common.mvp.view.IView;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter {

    /**
     * Weak, so the presenter does not keep the view alive.
     */
    private WeakReference weakReference;
    private M mModel;

    public BasePresenter() {
        // Runs during the base constructor, before any subclass field initialisers have run.
        this.mModel = crateModel();
    }

    @Override
    public void attach(IView view) {
        weakReference = new WeakReference(view);
    }

    @Override
    public void detach() {
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
    }

    @Override
    public M getModel() {
        return mModel;
    }

    @Override
    public V getView() {
        // Returns null outside attach and detach, where weakReference is null. It can also
        // return null once the view has been collected.
        return weakReference == null ? null : (V) weakReference.get();
    }

    protected abstract M crateModel();
}
