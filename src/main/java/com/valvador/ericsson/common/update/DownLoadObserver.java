package com.valvador.ericsson.common.update;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a download's progress on the main thread; subclasses override what they need.
 */
public abstract class DownLoadObserver implements Observer<DownloadTask> {

    protected Disposable disposable;
    protected DownloadTask downloadTask;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
