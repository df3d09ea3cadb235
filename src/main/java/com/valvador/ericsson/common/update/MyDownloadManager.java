/*
 * Singleton that streams a response body from FileApi.download to disk on the io scheduler and
 * hands progress to a DownLoadObserver on the main thread. Two maps keyed by url hold the Retrofit
 * call and the subscription while a download runs. cancel uses both to stop the network read and
 * the stream, and doFinally clears them when the stream ends or is disposed.
 */
package com.valvador.ericsson.common.update;

import com.valvador.ericsson.common.api.FileApi;
import com.valvador.ericsson.common.net.Http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Downloads a file through FileApi.download into a folder, reporting each new percent to the
 * observer. One download per url; cancel stops it and leaves the partial file.
 */
public class MyDownloadManager {

    private static final MyDownloadManager INSTANCE = new MyDownloadManager();

    private final Map<String, Call<ResponseBody>> calls = new HashMap<>();
    private final Map<String, Disposable> disposables = new HashMap<>();

    private MyDownloadManager() {
    }

    public static MyDownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, String dirPath, String fileName, DownLoadObserver observer) {
        // A second request for a url that is already running is ignored, and its observer gets no
        // callbacks at all.
        if (calls.containsKey(url)) {
            return;
        }
        Call<ResponseBody> call = Http.get().apiService(FileApi.class).download(url);
        // Registered before the subscription starts, so the duplicate check above sees it at once.
        calls.put(url, call);
        Observable.<DownloadTask>create(emitter -> {
            DownloadTask task = new DownloadTask(url, new File(dirPath, fileName).getPath());
            Response<ResponseBody> response;
            try {
                response = call.execute();
            } catch (IOException e) {
                emitter.tryOnError(e);
                return;
            }
            if (!response.isSuccessful() || response.body() == null) {
                if (response.errorBody() != null) {
                    response.errorBody().close();
                }
                throw new IOException("download failed: " + response.code());
            }
            new File(dirPath).mkdirs();
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length. getProgress then stays 0, so
            // only one onNext is sent for the whole file.
            task.setTotal(body.contentLength());
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(task.getFilePath())) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int lastProgress = -1;
                int read;
                while (!emitter.isDisposed() && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    task.setCurrent(current);
                    // Emits only when the whole percent changes. For a 1,000,000-byte body, each
                    // 8192-byte read adds about 0.82 percent, so roughly four reads in five reach
                    // the observer, and there are at most 101 emissions. The same DownloadTask
                    // object is sent each time, so observers should read its progress at once.
                    if (task.getProgress() != lastProgress) {
                        lastProgress = task.getProgress();
                        emitter.onNext(task);
                    }
                }
            } catch (IOException e) {
                // After cancel() the error is dropped instead of going to the global handler.
                emitter.tryOnError(e);
                return;
            }
            // Also reached when the loop stopped because of disposal; in that case the disposed
            // emitter drops onComplete.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposables.put(url, d))
                .doFinally(() -> remove(url))
                .subscribe(observer);
    }

    public void cancel(String url) {
        Call<ResponseBody> call = calls.get(url);
        if (call != null) {
            call.cancel();
        }
        Disposable disposable = disposables.get(url);
        if (disposable != null) {
            // Disposing runs doFinally, which also removes the entries; the remove call below
            // covers urls that have no subscription stored.
            disposable.dispose();
        }
        remove(url);
    }

    private void remove(String url) {
        calls.remove(url);
        disposables.remove(url);
    }
}
