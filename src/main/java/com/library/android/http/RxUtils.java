/*
 * Supplies a transformer that subscribes on the IO scheduler, delivers results on the main thread,
 * and ends the stream when the activity is destroyed.
 */
package com.library.android.http;

import android.content.Context;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    public static <T> ObservableTransformer observableTransformer(final Context context) {
        // The context must be an RxAppCompatActivity, or this cast throws ClassCastException when
        // the transformer is applied.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
    }

}
