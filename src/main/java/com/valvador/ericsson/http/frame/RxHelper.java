package com.valvador.ericsson.http.frame;

import com.valvador.ericsson.common.mvp.view.act.RxAppActivity;
import com.valvador.ericsson.common.mvp.view.frg.RxAppFragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler, replies on the main thread and ends it with the screen that
 * made it.
 */
public class RxHelper {

    public static <T> ObservableTransformer<T, T> observableTransformer(final RxAppActivity activity) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<T>bindToLifecycle());
    }

    public static <T> ObservableTransformer<T, T> observableTransformer(final RxAppFragment fragment) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.<T>bindToLifecycle());
    }
}
