package com.valvador.app.utils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.valvador.app.bean.QiNiuToken;

import org.json.JSONObject;

import java.net.URI;

/**
 * Uploads a local picture to Qiniu storage with the upload token the API hands out. The listener
 * gets the picture's address (the token's domain plus the key) or the upload's error text;
 * Qiniu calls back on the main thread.
 */
public class QiNiuUploadImage {

    private static QiNiuUploadImage instance;
    private UploadManager uploadManager;
    private OnUploadListener uploadListener;

    private QiNiuUploadImage() {
    }

    public static synchronized QiNiuUploadImage getInstance() {
        if (instance == null) {
            instance = new QiNiuUploadImage();
        }
        return instance;
    }

    /**
     * Must run before upload.
     */
    public void init() {
        if (uploadManager == null) {
            Configuration.Builder config = new Configuration.Builder()
                    .connectTimeout(10)
                    .responseTimeout(60);
            // With the run-time setting api.base, uploads go to that API's storage stand-in (/app/qiniu).
            String base = System.getProperty("api.base");
            if (base != null) {
                config.zone(new FixedZone(new String[]{URI.create(base).getAuthority() + "/app/qiniu"})).useHttps(false);
            }
            uploadManager = new UploadManager(config.build());
        }
    }

    public void upload(String filePath, final String key, final QiNiuToken token) {
        uploadManager.put(filePath, key, token.getToken(), new UpCompletionHandler() {
            @Override
            public void complete(String resKey, ResponseInfo info, JSONObject response) {
                if (uploadListener == null) {
                    return;
                }
                if (info.isOK()) {
                    uploadListener.success(token.getDomain() + "/" + resKey);
                } else {
                    uploadListener.failed(info.error == null ? "图片上传失败" : info.error);
                }
            }
        }, null);
    }

    public void setUploadListener(OnUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public interface OnUploadListener {
        void failed(String msg);

        void success(String url);
    }
}
