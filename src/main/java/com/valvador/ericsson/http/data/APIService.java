/*
 * Declares the invoice endpoints as a Retrofit interface: Retrofit turns each method into a
 * form-encoded POST to the named path, relative to its base URL. Every call carries the session
 * token in a "token" header and its other arguments as form fields, with ints written as decimal
 * text. Each method returns an RxJava Observable of HttpResult wrapping the typed payload, so no
 * request goes out until something subscribes. RetrofitUtils creates the proxy and subscribes with
 * a BaseObserver. The calls list invoices by status, page through orders that have no invoice yet,
 * look up a credit code by keyword, and apply for, edit and delete an invoice.
 */
package com.valvador.ericsson.http.data;

import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.entity.ApplyInvoiceInfo;
import com.valvador.ericsson.entity.InvoiceCreditResult;
import com.valvador.ericsson.entity.InvoiceEntity;
import com.valvador.ericsson.entity.NotOrder;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APIService {

    // 开票：获取用户的发票列表
    @FormUrlEncoded
    @POST("invoice/getInvoice")
    Observable<HttpResult<List<InvoiceEntity>>> getInvoiceList(@Header("token") String token,
                                                               @Field("userId") String userId, @Field("status") String status);

    // 未开票的订单列表
    @FormUrlEncoded
    @POST("invoice/getNotApplyOrder")
    Observable<HttpResult<List<NotOrder>>> getNotApplyOrder(@Header("token") String token, @Field("studentId") String studentId,
                                                            @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

    // 查询信用代码
    @FormUrlEncoded
    @POST("invoice/queryCredit")
    Observable<HttpResult<InvoiceCreditResult>> queryCredit(@Header("token") String token,
                                                            @Field("keyword") String keyword);

    // 发送申请发票请求
    @FormUrlEncoded
    @POST("invoice/applyInvoice")
    Observable<HttpResult<List<ApplyInvoiceInfo>>> applyInvoice(@Header("token") String token,
                                                                @Field("userId") String userId,
                                                                @Field("orderId") String orderId,
                                                                @Field("type") String type,
                                                                @Field("name") String name,
                                                                @Field("receiveEmail") String receiveEmail,
                                                                @Field("receiveMobile") String receiveMobile,
                                                                @Field("receiveProvince") String receiveProvince,
                                                                @Field("receiveCity") String receiveCity,
                                                                @Field("receiveArea") String receiveArea,
                                                                @Field("receiveAddress") String receiveAddress,
                                                                @Field("kind") String kind,
                                                                @Field("registerNo") String registerNo,
                                                                @Field("bankName") String bankName,
                                                                @Field("bankAccount") String bankAccount,
                                                                @Field("address") String address,
                                                                @Field("tel") String tel,
                                                                @Field("remark") String remark
    );

    // 删除申请
    @FormUrlEncoded
    @POST("invoice/delete")
    Observable<HttpResult<String>> deleteInvoice(@Header("token") String token, @Field("id") String id);

    // 修改发票信息
    @FormUrlEncoded
    @POST("invoice/editInvoice")
    Observable<HttpResult<ApplyInvoiceInfo>> editInvoice(@Header("token") String token,
                                                         @Field("id") String id,
                                                         @Field("type") String type,
                                                         @Field("kind") String kind,
                                                         @Field("name") String name,
                                                         @Field("registerNo") String registerNo,
                                                         @Field("bankName") String bankName,
                                                         @Field("bankAccount") String bankAccount,
                                                         @Field("address") String address,
                                                         @Field("tel") String tel,
                                                         @Field("receiveEmail") String receiveEmail,
                                                         @Field("receiveMobile") String receiveMobile,
                                                         @Field("receiveProvince") String receiveProvince,
                                                         @Field("receiveCity") String receiveCity,
                                                         @Field("receiveArea") String receiveArea,
                                                         @Field("receiveAddress") String receiveAddress,
                                                         @Field("remark") String remark);
}
