/*
 * Retrofit endpoints for files: upload posts one multipart part with a fileType query and returns
 * an RxJava Observable. download fetches an absolute URL as a streamed body.
 */
package com.valvador.ericsson.common.api;

import com.valvador.ericsson.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {
    @Multipart
    @POST("api/common/upload.json")
    Observable<HttpResult> upload(@Part MultipartBody.Part file, @Query("fileType") String type);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
