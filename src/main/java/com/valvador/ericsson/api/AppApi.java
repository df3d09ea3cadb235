/*
 * Declares the HTTP endpoints of the app's backend as Retrofit service interfaces, grouped by
 * area: user account, home page, courses, orders and invoices, miscellaneous content, and exams.
 * Each method only describes a request through its annotations: the HTTP verb, a path relative to
 * the Retrofit base URL, query parameters, headers or multipart parts. Retrofit builds the
 * implementation. Every method returns an RxJava Observable of HttpResult, either typed with the
 * entity that the response payload is parsed into, or raw where no payload is read. With
 * Retrofit's RxJava call adapter, the request is made when the Observable is subscribed, so each
 * new subscription sends the request again.
 */
package com.valvador.ericsson.api;

import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.entity.AddressSelectorResult;
import com.valvador.ericsson.entity.AnswerSubject;
import com.valvador.ericsson.entity.ApplyInvoiceResult;
import com.valvador.ericsson.entity.ArticleListResult;
import com.valvador.ericsson.entity.ArticleResult2;
import com.valvador.ericsson.entity.CertificateInfoResult;
import com.valvador.ericsson.entity.CertificateListResult;
import com.valvador.ericsson.entity.ComboYearListResult;
import com.valvador.ericsson.entity.ExamRecordListResult;
import com.valvador.ericsson.entity.ExamSubjectListResult;
import com.valvador.ericsson.entity.HelpCenterResult;
import com.valvador.ericsson.entity.HomeBannerResult;
import com.valvador.ericsson.entity.InvoiceCreditResult;
import com.valvador.ericsson.entity.InvoiceEntity;
import com.valvador.ericsson.entity.InvoiceResult;
import com.valvador.ericsson.entity.LearnSubjectResult;
import com.valvador.ericsson.entity.MessageDetailResult;
import com.valvador.ericsson.entity.MessageResult;
import com.valvador.ericsson.entity.OrderListResult;
import com.valvador.ericsson.entity.OrderResult;
import com.valvador.ericsson.entity.QuestionTimeResult;
import com.valvador.ericsson.entity.SaveExamRecordResult;
import com.valvador.ericsson.entity.SelectSubjectFilterResult;
import com.valvador.ericsson.entity.SelectSubjectListResult;
import com.valvador.ericsson.entity.ServiceAndSecretResult;
import com.valvador.ericsson.entity.StudentLeanInfoResult;
import com.valvador.ericsson.entity.SubjectFilterResult;
import com.valvador.ericsson.entity.SubjectListResult;
import com.valvador.ericsson.entity.SubjectTimeResult;
import com.valvador.ericsson.entity.SubjectVideoListResult;
import com.valvador.ericsson.entity.SubmitExamResult;
import com.valvador.ericsson.entity.UpdateAppResult;
import com.valvador.ericsson.entity.UserComboInfoResult;
import com.valvador.ericsson.entity.UserInfoResult;
import com.valvador.ericsson.entity.UserPhoneBindResult;
import com.valvador.ericsson.entity.UserQuestionResult;
import com.valvador.ericsson.entity.VideoListResult;
import com.valvador.ericsson.entity.WXPayInfoResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class AppApi {

    /**
     * Account endpoints: login, registration, profile read and update, password change, SMS code
     * send and check, phone bind and unbind, certificates, yearly results, identity-card and
     * phone-bind checks, feedback questions, and notifications. Most calls identify the user with
     * a token query parameter. messageList differs: it sends the token as an HTTP header named
     * token, so the two kinds of call must be given the token in different places. Endpoints that
     * return a user parse it into com.valvador.ericsson.app.User, named fully because that simple
     * name is already taken by this interface. In setUserInfo, any field passed as null, including
     * the boxed age, is left out of the request.
     */
    public interface User {
        /**
         * 登录接口
         */
        @POST("app/student/login")
        Observable<HttpResult<UserInfoResult>> login(@Query("username") String username,
                                                     @Query("password") String password);

        /**
         * 注册接口
         */
        @POST("app/student/regist")
        Observable<HttpResult<UserInfoResult>> register(@Query("username") String username,
                                                        @Query("password") String password,
                                                        @Query("phone") String phone,
                                                        @Query("vercode") String verCode);

        /**
         * 获取用户信息
         */
        @GET("app/student/find/")
        Observable<HttpResult<com.valvador.ericsson.app.User>> getUserInfo(@Query("token") String token);

        /**
         * 编辑用户信息
         */
        @POST("app/student/update")
        Observable<HttpResult<com.valvador.ericsson.app.User>> setUserInfo(@Query("token") String token,
                                                                          @Query("phone") String phone,
                                                                          @Query("address") String address,
                                                                          @Query("name") String name,
                                                                          @Query("password") String password,
                                                                          @Query("age") Integer age,
                                                                          @Query("sex") String sex,
                                                                          @Query("idcard") String idCard,
                                                                          @Query("cztype") String czType,
                                                                          @Query("zsnum") String zsNum,
                                                                          @Query("headimg") String headImg);

        /**
         * 修改密码
         */
        @POST("student/updateApp")
        Observable<HttpResult> updatePassword(@Query("key") String key,
                                              @Query("token") String token,
                                              @Query("phone") String phone,
                                              @Query("password") String password);

        /**
         * 发送验证码
         */
        @POST("app/student/sendSmsCode")
        Observable<HttpResult> sendSmsCode(@Query("phone") String phone,
                                           @Query("type") int type);

        /**
         * check验证码
         */
        @POST("app/student/checkSmsCode")
        Observable<HttpResult> checkSmsCode(@Query("phone") String phone,
                                            @Query("vercode") String verCode);

        /**
         * 手机号解绑
         */
        @POST("app/student/clearPhone")
        Observable<HttpResult> phoneUntie(@Query("token") String token,
                                          @Query("phone") String phone,
                                          @Query("vercode") String verCode);

        /**
         * 手机号绑定
         */
        @POST("app/student/bindPhone")
        Observable<HttpResult<com.valvador.ericsson.app.User>> bindPhone(@Query("token") String token,
                                                                        @Query("phone") String phone,
                                                                        @Query("vercode") String verCode);

        /**
         * 查询电子证书
         */
        @POST("student/getCertificates")
        Observable<HttpResult<CertificateListResult>> certificateList(@Query("token") String token,
                                                                      @Query("currentPage") int currentPage,
                                                                      @Query("pageSize") int pageSize);

        /**
         * 查询发证状态
         */
        @POST("student/getCert")
        Observable<HttpResult<CertificateInfoResult>> getCertificateInfo(@Query("token") String token,
                                                                          @Query("comboId") int comboId);

        /**
         * 历年成绩查询
         */
        @POST("student/getStudentLeanInfo")
        Observable<HttpResult<StudentLeanInfoResult>> getStudentLeanInfo(@Query("token") String token);

        /**
         * 查询用户 身份证号 是否可用
         */
        @POST("student/checkUserIdcard")
        Observable<HttpResult<com.valvador.ericsson.app.User>> checkUserIdCard(@Query("idcard") String idCard);

        /**
         * 查询用户手机是否绑定相关APP
         */
        @POST("student/checkUserPhoneBindApp")
        Observable<HttpResult<UserPhoneBindResult>> checkUserPhoneBind(@Query("code") String code,
                                                                       @Query("username") String userName,
                                                                       @Query("idcard") String idCard,
                                                                       @Query("key") String key);

        /**
         * 意见反馈-问题列表
         */
        @POST("message/ListPage")
        Observable<HttpResult<UserQuestionResult>> questionList(@Query("token") String token,
                                                                @Query("state") Integer state,
                                                                @Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize);

        /**
         * 消息列表
         */
        @POST("notify/listNotifyPage")
        Observable<HttpResult<MessageResult>> messageList(@Header("token") String token,
                                                          @Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("type") int type);

        /**
         * 消息详情
         */
        @POST("notify/detail")
        Observable<HttpResult<MessageDetailResult>> messageDetail(@Query("token") String token,
                                                                  @Query("id") int id);

    }

    public interface Home {
        /**
         * 首页banner
         */
        @GET("app/ad/list")
        Observable<HttpResult<List<HomeBannerResult>>> getHomeBanner();

        /**
         * 首页推荐
         */
        @POST("sale/recommend")
        Observable<HttpResult<List<SubjectListResult>>> recommendSale(@Query("currentPage") int currentPage,
                                                                      @Query("pageSize") int pageSize);

        /**
         * 首页资讯专区
         */
        @POST("app/article/listPage")
        Observable<HttpResult<ArticleResult2>> homeArticle(@Query("currentPage") int currentPage,
                                                           @Query("pageSize") int pageSize);

        /**
         * 资讯列表
         */
        @POST("app/article/listPage")
        Observable<HttpResult<ArticleListResult>> articleList(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize);

        /**
         * 获取推荐教育（需要根据链接判断）
         */
        @POST
        Observable<HttpResult<ArticleListResult>> educatePageList(@Url String url,
                                                                  @Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    }

    public interface Subject {
        /**
         * 预售列表
         */
        @POST("sale/comboList")
        Observable<HttpResult<List<SubjectListResult>>> subjectList(@Query("token") String token,
                                                                    @Query("yearId") Integer yearId,
                                                                    @Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize);

        /**
         * 精选课程
         */
        @POST("studentCenter/listCourse")
        Observable<HttpResult<List<SelectSubjectListResult>>> selectSubject(@Query("token") String token,
                                                                            @Query("industryId") Integer industryId,
                                                                            @Query("accountTypeId") Integer accountTypeId,
                                                                            @Query("currentPage") int currentPage,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("type") String type,
                                                                            @Query("cuid") int cuid);

        /**
         * 视频课程
         */
        @POST("studentCenter/listVideoPage")
        Observable<HttpResult<SubjectVideoListResult>> subjectVideoList(@Query("token") String token,
                                                                        @Query("year") String year,
                                                                        @Query("industryId") Integer industryId,
                                                                        @Query("state") Integer state,
                                                                        @Query("currentPage") int currentPage,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("type") String type,
                                                                        @Query("cuid") int cuid);

        /**
         * 评价留言
         */
        @POST("message/updateMessage")
        Observable<HttpResult> updateMessage(@Query("token") String token,
                                             @Query("messageId") int messageId,
                                             @Query("evalType") String evalType,
                                             @Query("evalContent") String evalContent);

        /**
         * 视频课程详情
         */
        @POST("student/getUserCombo")
        Observable<HttpResult<UserComboInfoResult>> getUserCombo(@Query("token") String token,
                                                                 @Query("id") String id);

        /**
         * 获取用户选购课程的所有年份
         */
        @POST("sale/comboYearList")
        Observable<HttpResult<List<ComboYearListResult>>> getComboYearList(@Query("token") String token);

        /**
         * 按传入地址获取课程视频列表
         */
        @POST
        Observable<HttpResult<List<VideoListResult>>> getCourseList(@Url String url,
                                                                    @Query("token") String token,
                                                                    @Query("specialId") int specialId,
                                                                    @Query("comboId") int comboId);

        /**
         * 课程学习-条件
         */
        @POST("app/subject/getTryConditon")
        Observable<HttpResult<SelectSubjectFilterResult>> getSelectSubjectFilter();

        /**
         * 课程学习-条件
         */
        @POST("studentCenter/getConditon")
        Observable<HttpResult<SelectSubjectFilterResult>> getSelectSubjectFilterCondition();

        /**
         * 筛选查询
         */
        @POST("subject/listPage")
        Observable<HttpResult<SubjectFilterResult>> getSubjectFilterList(@Query("year") String year,
                                                                         @Query("industryId") Integer industryId,
                                                                         @Query("aptitudeId") Integer aptitudeId,
                                                                         @Query("currentPage") int currentPage,
                                                                         @Query("pageSize") int pageSize);

        /**
         * 保存学习记录
         */
        @POST("student/saveRecord")
        Observable<HttpResult> saveLearnRecord(@Query("token") String token,
                                               @Query("comboId") int comboId,
                                               @Query("coursewareId") String coursewareId,
                                               @Query("schedule") String schedule,
                                               @Query("videoTimer") String videoTimer,
                                               @Query("videoTime") String videoTime);

        /**
         * 保存留言
         */
        @POST("message/saveMessage")
        Observable<HttpResult> saveMessage(@Query("token") String token,
                                           @Query("coursewareId") Integer courseId,
                                           @Query("content") String content);

        /**
         * 获取随机考试题
         */
        @POST("exam/getQuestion")
        Observable<HttpResult<AnswerSubject>> getRandomQuestion(@Query("token") String token,
                                                                @Query("specialId") int specialId);

        /**
         * 获取题库保存时间
         */
        @POST("exam/getQuestionTime")
        Observable<HttpResult<QuestionTimeResult>> getQuestionTime(@Query("token") String token);

        /**
         * 获取考试时间
         */
        @POST("studentCenter/getTimer")
        Observable<HttpResult<List<SubjectTimeResult>>> getSubjectTime(@Query("token") String token,
                                                                       @Query("comboId") int comboId);

        /**
         * 保存特殊学员【后台管理员在增加特殊学员时调用】
         */
        @POST("studentCenter/saveSpecialUser")
        Observable<HttpResult> saveSpecialUser(@Query("token") String token,
                                               @Query("id") int id,
                                               @Query("specialIds") String specialIds);

        /**
         * 删除特殊学员【后台管理员在增加特殊学员时调用】
         */
        @POST("studentCenter/delSpecialUsers")
        Observable<HttpResult> delSpecialUser(@Query("token") String token,
                                              @Query("ids") String ids);

    }

    /**
     * Purchase flow: saveOrder creates an order for a combo and returns an OrderResult. Payment
     * then goes through orderPay, whose payload is read as a plain String, or through orderWXPay,
     * whose payload is parsed into WXPayInfoResult. The order identifier has a different Java type
     * per call: long orderIds for both payments, int orderId for detail, invoices and invoice
     * lookup, and String orderIds for cancel and delete. The caller must convert between these
     * types. applyInvoice sends every invoice and mailing field as a separate query parameter, and
     * any String passed as null is omitted. orderList filters on payState in the same way.
     */
    public interface Order {
        /**
         * 立即购买保存订单
         */
        @POST("app/sale/saveOrder")
        Observable<HttpResult<OrderResult>> saveOrder(@Query("token") String token,
                                                      @Query("comboId") int comboId);

        /**
         * 支付宝支付
         */
        @POST("app/pay/appAliPay")
        Observable<HttpResult<String>> orderPay(@Query("token") String token,
                                                @Query("orderIds") long orderIds,
                                                @Query("channel") String channel);

        /**
         * 微信支付
         */
        @POST("pay/trade")
        Observable<HttpResult<WXPayInfoResult>> orderWXPay(@Query("token") String token,
                                                           @Query("orderIds") long orderIds,
                                                           @Query("channel") String channel);

        /**
         * 订单详情
         */
        @POST("sale/orderDetail")
        Observable<HttpResult<OrderResult>> orderDetail(@Query("token") String token,
                                                        @Query("orderId") int orderId);

        /**
         * 订单列表
         */
        @POST("sale/orderListPage")
        Observable<HttpResult<OrderListResult>> orderList(@Query("token") String token,
                                                          @Query("paystate") String payState,
                                                          @Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize);

        /**
         * 取消订单
         */
        @POST("sale/cancelOrder")
        Observable<HttpResult> cancelOrder(@Query("token") String token,
                                           @Query("orderIds") String orderIds);

        /**
         * 删除订单
         */
        @POST("sale/deletOrder")
        Observable<HttpResult> delOrder(@Query("token") String token,
                                        @Query("orderIds") String orderIds);

        /**
         * 申请发票
         */
        @POST("invoice/applyInvoice")
        Observable<HttpResult<List<ApplyInvoiceResult>>> applyInvoice(@Query("token") String token,
                                                                      @Query("orderId") int orderId,
                                                                      @Query("type") String type,
                                                                      @Query("name") String name,
                                                                      @Query("receiveMobile") String receiveMobile,
                                                                      @Query("receiveProvince") String receiveProvince,
                                                                      @Query("receiveCity") String receiveCity,
                                                                      @Query("receiveArea") String receiveArea,
                                                                      @Query("receiveAddress") String receiveAddress,
                                                                      @Query("kind") String kind,
                                                                      @Query("registerNo") String registerNo,
                                                                      @Query("bankName") String bankName,
                                                                      @Query("bankAccount") String bankAccount,
                                                                      @Query("address") String address,
                                                                      @Query("tel") String tel,
                                                                      @Query("receiveEmail") String receiveEmail);

        /**
         * 查询发票
         */
        @POST("invoice/getInvoice")
        Observable<HttpResult<List<InvoiceResult>>> getInvoice(@Query("token") String token,
                                                               @Query("orderId") int orderId);

        /**
         * 查询信用代码
         */
        @POST("invoice/queryCredit")
        Observable<HttpResult<InvoiceCreditResult>> queryCredit(@Query("token") String token,
                                                                @Query("keyword") String keyword);

        /**
         * 删除发票
         */
        @POST("invoice/delete")
        Observable<HttpResult> invoiceDelete(@Query("token") String token,
                                             @Query("id") int id);

    }

    public interface Other {
        /**
         * 关于我们
         */
        @POST("system_article/aboutUs")
        Observable<HttpResult<String>> getAboutUs();

        /**
         * APP 版本更新
         */
        @POST("app/android/checkUpdate")
        Observable<HttpResult<UpdateAppResult>> appUpdateList(@Query("version") String version);

        /**
         * 获取帮助中心
         */
        @POST("system_article/list")
        Observable<HttpResult<HelpCenterResult>> helpCenter();

        /**
         * 服务协议和隐私政策
         */
        @POST("system_article/serviceAndSecret")
        Observable<HttpResult<ServiceAndSecretResult>> serviceAndSecret(@Query("platform") int platform);

        /**
         * 获取验证码
         */
        @POST("student/captchaApp")
        Observable<HttpResult<String>> getCaptcha(@Query("key") String key);

        /**
         * 获取全国省市区
         */
        @GET("area/list")
        Observable<HttpResult<List<AddressSelectorResult>>> getArea(@Query("id") String id);

        /**
         * 上传文件
         */
        @Multipart
        @POST("file/uploadToPath")
        Observable<HttpResult<String>> uploadFile(@Part MultipartBody.Part file);
    }

    /**
     * Exam flow: getExamCombos lists the subjects available for training. examSubjectList lists
     * papers for a subject cuid in a given format. saveExamRecord opens a record for a chosen
     * paper. submitExam posts the answers as multipart parts: each map entry becomes one part
     * named by its key, with the RequestBody as content, while token and axamId stay in the query
     * string. In saveExamRecord, comboId, orderId and paperId are Strings, so null omits them.
     * getInvoice here posts to the same path as Order.getInvoice but with userId and status
     * instead of orderId, and parses the response into InvoiceEntity.
     */
    public interface Exam {
        /**
         * 获取训练模块考试科目
         */
        @POST("exam/getCombos")
        Observable<HttpResult<List<LearnSubjectResult>>> getExamCombos(@Query("token") String token,
                                                                       @Query("currentPage") int currentPage,
                                                                       @Query("pageSize") int pageSize);

        /**
         * 根据科目id获取试卷列表
         */
        @POST("exam/questListPage")
        Observable<HttpResult<ExamSubjectListResult>> examSubjectList(@Query("token") String token,
                                                                      @Query("cuid") int cuid,
                                                                      @Query("format") String format);

        /**
         * 考试记录列表
         */
        @POST("exam/recordListPage")
        Observable<HttpResult<ExamRecordListResult>> getExamRecord(@Query("token") String token,
                                                                   @Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize);

        /**
         * 根据试卷id保存考试记录，返回数据的axamId is used to submit the question
         */
        @POST("exam/saveRecord")
        Observable<HttpResult<SaveExamRecordResult>> saveExamRecord(@Query("token") String token,
                                                                    @Query("aptitudename") String aptitudeName,
                                                                    @Query("comboId") String comboId,
                                                                    @Query("orderId") String orderId,
                                                                    @Query("paperId") String paperId);

        /**
         * 提交考试答案
         */
        @Multipart
        @POST("exam/submitPaper")
        Observable<HttpResult<SubmitExamResult>> submitExam(@Query("token") String token,
                                                            @Query("axamId") int axamId,
                                                            @PartMap() Map<String, RequestBody> map);

        /**
         * 获取发票列表
         */
        @POST("invoice/getInvoice")
        Observable<HttpResult<InvoiceEntity>> getInvoice(@Query("token") String token,
                                                         @Query("userId") String userId,
                                                         @Query("status") String status);
    }

}
