package com.valvador.ericsson.common.net.rx;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.valvador.ericsson.common.mvp.view.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Requests run on the io scheduler and reply on the main thread. A view that is a lifecycle
     * provider (the base activities and fragments) also ends the request when it is destroyed.
     * Raw, so it serves both the typed HttpResult streams and the untyped ones.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer translate(final IView view) {
        return upstream -> {
            Observable observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            if (view instanceof LifecycleProvider) {
                observable = observable.compose(((LifecycleProvider) view).bindToLifecycle());
            }
            return observable;
        };
    }
}
