/*
 * Gathers the app's remote API calls behind one class, so presenters can request data without
 * building requests themselves. Each method gets a service interface from the shared Http instance
 * for one AppApi group and returns that call's Observable. Calls tied to an account read the
 * stored token through getToken each time they run, so a token saved later is still picked up.
 * Most paged methods take a one-based page number from the UI and send pageNumber - 1 together
 * with pageSize.
 */
package com.valvador.ericsson.base;

import com.valvador.ericsson.api.AppApi;
import com.valvador.ericsson.app.User;
import com.valvador.ericsson.common.net.Http;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.utils.UserSP;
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
import com.valvador.ericsson.entity.SubmitAnswerEntity;
import com.valvador.ericsson.entity.SubmitExamResult;
import com.valvador.ericsson.entity.UpdateAppResult;
import com.valvador.ericsson.entity.UserComboInfoResult;
import com.valvador.ericsson.entity.UserInfoResult;
import com.valvador.ericsson.entity.UserPhoneBindResult;
import com.valvador.ericsson.entity.UserQuestionResult;
import com.valvador.ericsson.entity.VideoListResult;
import com.valvador.ericsson.entity.WXPayInfoResult;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Query;

public class BaseModel {

    /**
     * Page length sent with most paged requests. getSubjectFilterList sends 10 instead, and
     * homeArticle uses it for its single fixed page.
     */
    private int pageSize = 20;

    /**
     * Reads the stored token on every call instead of caching it, so each request carries whatever
     * UserSP holds at that moment.
     */
    public String getToken() {
        return UserSP.get().getToken();
    }

    /**
     * Sent without a token.
     */
    public Observable<HttpResult<List<HomeBannerResult>>> getHomeBanner() {
        return Http.get().apiService(AppApi.Home.class).getHomeBanner();
    }

    public Observable<HttpResult<SelectSubjectFilterResult>> getSelectSubjectFilter() {
        return Http.get().apiService(AppApi.Subject.class).getSelectSubjectFilter();
    }

    /**
     * Converts the one-based pageNumber to the value the endpoint receives: page 1 becomes 0. The
     * page size is fixed at 10 rather than pageSize, and no token is sent.
     */
    public Observable<HttpResult<SubjectFilterResult>> getSubjectFilterList(String keyWord, Integer categoryId, Integer index, int pageNumber) {
        return Http.get().apiService(AppApi.Subject.class).getSubjectFilterList(keyWord, categoryId, index, pageNumber - 1, 10);
    }

    /**
     * Sent without a token. The four values are forwarded in this order, which must match the
     * AppApi.User declaration.
     */
    public Observable<HttpResult<UserInfoResult>> register(String mobile, String password, String mobileCode, String refereeId) {
        return Http.get().apiService(AppApi.User.class)
                .register(mobile, password, mobileCode, refereeId);
    }

    public Observable<HttpResult<UserInfoResult>> login(String mobile, String password) {
        return Http.get().apiService(AppApi.User.class)
                .login(mobile, password);
    }

    /**
     * The result is a raw HttpResult with no declared data type, so callers can only read its
     * common fields. The type value is forwarded unchanged.
     */
    public Observable<HttpResult> sendSmsCode(String mobile, int type) {
        return Http.get().apiService(AppApi.User.class)
                .sendSmsCode(mobile, type);
    }

    /**
     * Always asks for page index 0 with pageSize items, so this method never fetches more than the
     * first 20 articles.
     */
    public Observable<HttpResult<ArticleResult2>> homeArticle() {
        return Http.get().apiService(AppApi.Home.class)
                .homeArticle(0, pageSize);
    }

    /**
     * pageNumber is one-based: 1 sends index 0 and 2 sends index 1, with each page holding
     * pageSize (20) items.
     */
    public Observable<HttpResult<ArticleListResult>> articleList(String tagId, int pageNumber) {
        return Http.get().apiService(AppApi.Home.class).educatePageList(tagId, pageNumber - 1, pageSize);

    }

    public Observable<HttpResult<List<SubjectListResult>>> recommendSale(int pageNumber) {
        return Http.get().apiService(AppApi.Home.class)
                .recommendSale(pageNumber - 1, pageSize);
    }

    /**
     * Sends the token first, then the filters, pageNumber - 1 and pageSize, then keyword and sort.
     * The arguments are positional, so this order must match the AppApi.Subject signature.
     */
    public Observable<HttpResult<List<SelectSubjectListResult>>> selectSubject(Integer categoryId, Integer index,
                                                                               int pageNumber, String keyword, int sort) {
        return Http.get().apiService(AppApi.Subject.class)
                .selectSubject(getToken(), categoryId, index, pageNumber - 1, pageSize, keyword, sort);
    }

    public Observable<HttpResult<List<SubjectListResult>>> subjectList(Integer categoryId, int pageNumber) {
        return Http.get().apiService(AppApi.Subject.class)
                .subjectList(getToken(), categoryId, pageNumber - 1, pageSize);
    }

    /**
     * Token-only request. The result is read as User, not as the UserInfoResult that login and
     * register return.
     */
    public Observable<HttpResult<User>> getUserInfo() {
        return Http.get().apiService(AppApi.User.class)
                .getUserInfo(getToken());
    }

    public Observable<HttpResult<StudentLeanInfoResult>> getStudentLeanInfo() {
        return Http.get().apiService(AppApi.User.class)
                .getStudentLeanInfo(getToken()
                );
    }

    public Observable<HttpResult<User>> setUserInfo(@Query("phone") String mobile,
                                                    @Query("address") String address,
                                                    @Query("name") String name,
                                                    @Query("password") String password,
                                                    @Query("age") Integer age,
                                                    @Query("sex") String sex,
                                                    @Query("idcard") String identity,
                                                    @Query("cztype") String departmetntId,
                                                    @Query("zsnum") String dutyId,
                                                    @Query("headimg") String avatar) {
        return Http.get().apiService(AppApi.User.class)
                .setUserInfo(getToken(), mobile, address, name,
                        password, age, sex, identity, departmetntId, dutyId, avatar);
    }

    /**
     * The type filter is sent after the paging values. Page 1 goes out as index 0.
     */
    public Observable<HttpResult<MessageResult>> messageList(int pageNumber, int type) {
        return Http.get().apiService(AppApi.User.class)
                .messageList(getToken(), pageNumber - 1, pageSize, type);
    }

    public Observable<HttpResult<MessageDetailResult>> messageDetail(int id) {
        return Http.get().apiService(AppApi.User.class)
                .messageDetail(getToken(), id);
    }

    /**
     * Wraps the whole file in one multipart part named "file", using the file's own name as the
     * filename. No token is sent. The body reads from the file when the request is written, so the
     * file must still exist at that point.
     */
    public Observable<HttpResult<String>> uploadFile(File file) {
        // The part is labelled multipart/form-data, not with the file's own content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return Http.get().apiService(AppApi.Other.class)
                .uploadFile(part);
    }

    /**
     * item is passed straight through as the area argument, with no token.
     */
    public Observable<HttpResult<List<AddressSelectorResult>>> getAreaList(String item) {
        return Http.get().apiService(AppApi.Other.class)
                .getArea(item);
    }

    public Observable<HttpResult> checkSmsCode(String mobile, String sms) {
        return Http.get().apiService(AppApi.User.class)
                .checkSmsCode(mobile, sms);
    }

    /**
     * Same arguments as checkSmsCode plus the token, so the request is tied to the logged-in
     * account.
     */
    public Observable<HttpResult> phoneUntie(String mobile, String sms) {
        return Http.get().apiService(AppApi.User.class)
                .phoneUntie(getToken(), mobile, sms);
    }

    /**
     * Paged one-based like the other lists: pageNumber 3 asks for index 2 with pageSize items.
     */
    public Observable<HttpResult<List<LearnSubjectResult>>> getExamCombos(int pageNumber) {
        return Http.get().apiService(AppApi.Exam.class).getExamCombos(getToken(), pageNumber - 1, pageSize);
    }

    /**
     * Returns the same result type as getSelectSubjectFilter, but from a separate endpoint.
     */
    public Observable<HttpResult<SelectSubjectFilterResult>> getSelectSubjectFilterCondition() {
        return Http.get().apiService(AppApi.Subject.class).getSelectSubjectFilterCondition();
    }

    public Observable<HttpResult<List<SubjectTimeResult>>> getSubjectTime(int subjectId) {
        return Http.get().apiService(AppApi.Subject.class)
                .getSubjectTime(getToken(), subjectId);
    }

    public Observable<HttpResult> saveSpecialUser(int subjectId, String identity) {
        return Http.get().apiService(AppApi.Subject.class)
                .saveSpecialUser(getToken(), subjectId, identity);
    }

    public Observable<HttpResult> delSpecialUser(String specialId) {
        return Http.get().apiService(AppApi.Subject.class)
                .delSpecialUser(getToken(), specialId);
    }

    /**
     * Carries the most filters of any list call. The order is token, keyWord, isFree, index,
     * pageNumber - 1, pageSize, subjectId, sort, and it must match the service declaration.
     */
    public Observable<HttpResult<SubjectVideoListResult>> subjectVideoList(String keyWord, Integer isFree, Integer index,
                                                                           int pageNumber, String subjectId, int sort) {
        return Http.get().apiService(AppApi.Subject.class)
                .subjectVideoList(getToken(), keyWord, isFree, index, pageNumber - 1, pageSize, subjectId, sort);
    }

    /**
     * payStatus selects which orders to list. pageNum is one-based like pageNumber elsewhere.
     */
    public Observable<HttpResult<OrderListResult>> orderList(String payStatus, int pageNum) {
        return Http.get().apiService(AppApi.Order.class)
                .orderList(getToken(), payStatus, pageNum - 1, pageSize);
    }

    public Observable<HttpResult> delOrder(String source) {
        return Http.get().apiService(AppApi.Order.class)
                .delOrder(getToken(), source);
    }

    /**
     * Calls the service method named invoiceDelete.
     */
    public Observable<HttpResult> delInvoice(int invoiceId) {
        return Http.get().apiService(AppApi.Order.class).invoiceDelete(getToken(), invoiceId);
    }

    public Observable<HttpResult<List<InvoiceResult>>> getInvoice(int type) {
        return Http.get().apiService(AppApi.Order.class).getInvoice(getToken(), type);
    }

    public Observable<HttpResult> cancelOrder(String source) {
        return Http.get().apiService(AppApi.Order.class)
                .cancelOrder(getToken(), source);
    }

    public Observable<HttpResult<OrderResult>> orderDetail(int id) {
        return Http.get().apiService(AppApi.Order.class)
                .orderDetail(getToken(), id);
    }

    public Observable<HttpResult<List<VideoListResult>>> getCourseList(int subjectId, int order) {
        // Chooses the endpoint path from order. The value 0 selects subject/getCourseListsNoLogin,
        // and any other value selects subject/getCourseLists. For example, order 1 calls
        // subject/getCourseLists. The token and order are sent either way.
        String api = order == 0 ? "subject/getCourseListsNoLogin" : "subject/getCourseLists";
        return Http.get().apiService(AppApi.Subject.class)
                .getCourseList(api, getToken(), subjectId, order);
    }

    /**
     * 更新app
     */
    public Observable<HttpResult<UpdateAppResult>> appUpdateList(String versionCode) {
        // versionCode is sent as text, without a token.
        return Http.get().apiService(AppApi.Other.class).appUpdateList(versionCode);
    }

    /**
     * 留言
     */
    public Observable<HttpResult> saveMessage(Integer subjectId, String content) {
        // subjectId is boxed and forwarded as given, together with the token and content.
        return Http.get().apiService(AppApi.Subject.class).saveMessage(getToken(), subjectId, content);
    }

    /**
     * 帮助中心
     */
    public Observable<HttpResult<HelpCenterResult>> helpCenter() {
        return Http.get().apiService(AppApi.Other.class).helpCenter();
    }

    /**
     * 我的证书
     */
    public Observable<HttpResult<CertificateListResult>> certificateList(int pageNumber) {
        return Http.get().apiService(AppApi.User.class).certificateList(getToken(), pageNumber - 1, pageSize);
    }

    /**
     * 我的提问
     */
    public Observable<HttpResult<UserQuestionResult>> questionList(Integer subjectId, int pageNum) {
        return Http.get().apiService(AppApi.User.class).questionList(getToken(), subjectId, pageNum - 1, pageSize);
    }

    /**
     * 修改留言
     */
    public Observable<HttpResult> updateMessage(int id, String subjectName, String content) {
        // Finds the message by id and sends a subject name rather than the subject id that
        // saveMessage takes.
        return Http.get().apiService(AppApi.Subject.class).updateMessage(getToken(), id, subjectName, content);

    }

    /**
     * 公司发票抬头查询
     */
    public Observable<HttpResult<InvoiceCreditResult>> queryCredit(String invoiceCode) {
        // Looks up company invoice details from invoiceCode, with the token.
        return Http.get().apiService(AppApi.Order.class).queryCredit(getToken(), invoiceCode);

    }

    /*发票申请列表*/
    public Observable<HttpResult<List<ApplyInvoiceResult>>> applyInvoice(int userReceiving, String receivingEmail, String receiver,
                                                                         String invoiceAddress, String routine, String draft, String deposit, String receiverPhone, String firstCategory2,
                                                                         String secondCategory2, String firstCategory3, String secondCategory3, String copNm, String recCom, String bank) {
        // Forwards all fifteen invoice fields after the token, in the order they are declared
        // here. Adding or reordering a field needs the same change in AppApi.Order.applyInvoice.
        return Http.get().apiService(AppApi.Order.class).applyInvoice(getToken(), userReceiving, receivingEmail, receiver, invoiceAddress,
                routine, draft, deposit, receiverPhone, firstCategory2, secondCategory2, firstCategory3, secondCategory3, copNm, recCom, bank);
    }

    /*考试科目列表*/
    public Observable<HttpResult<ExamSubjectListResult>> examSubjectList(int comboId, String keyword) {
        // comboId and keyword go with the token. There is no paging here.
        return Http.get().apiService(AppApi.Exam.class).examSubjectList(getToken(), comboId, keyword);
    }

    /*考试记录*/
    public Observable<HttpResult<ExamRecordListResult>> getExamRecord(int pageNumber) {
        // Exam records are paged one-based: page 1 becomes index 0.
        return Http.get().apiService(AppApi.Exam.class).getExamRecord(getToken(), pageNumber - 1, pageSize);
    }

    /*证书信息*/
    public Observable<HttpResult<CertificateInfoResult>> getCertificateInfo(int testRecordId) {
        return Http.get().apiService(AppApi.User.class).getCertificateInfo(getToken(), testRecordId);
    }

    /*保存答题记录*/
    public Observable<HttpResult<SaveExamRecordResult>> saveExamRecord(String duration, String answerJson, String comboId, String testName) {
        // Every value here is already a string, and answerJson must already be serialised.
        // submitExam, by contrast, builds its own JSON from entities.
        return Http.get().apiService(AppApi.Exam.class).saveExamRecord(getToken(), duration, answerJson, comboId, testName);
    }

    /*提交答题记录*/
    public Observable<HttpResult<SubmitExamResult>> submitExam(int recordId, List<SubmitAnswerEntity> answerEntities, long duration) {

        // Serialises the answer list with a new Gson instance. An empty list becomes "[]", and a
        // null list becomes the text null.
        String answerStr = new Gson().toJson(answerEntities);
        // Each value is wrapped as a text/plain body keyed by its field name, which is the form of
        // the params map the Exam service takes next to recordId.
        Map<String, RequestBody> params = new HashMap<>();
        // duration becomes text by string concatenation, so 125L is sent as "125".
        params.put("duration", RequestBody.create(MediaType.parse("text/plain"), duration + ""));
        params.put("answerJson", RequestBody.create(MediaType.parse("text/plain"), answerStr));
        return Http.get().apiService(AppApi.Exam.class).submitExam(getToken(), recordId, params);
    }

    /*付款*/
    public Observable<HttpResult<String>> getOrderPay(long id, String payType) {
        // Here payType is text, while saveOrder takes it as an int. The id is a long.
        return Http.get().apiService(AppApi.Order.class).orderPay(getToken(), id, payType);
    }

    /*生成订单*/
    public Observable<HttpResult<OrderResult>> saveOrder(int payType) {
        // Only the token and payType are sent.
        return Http.get().apiService(AppApi.Order.class).saveOrder(getToken(), payType);
    }

    /*保存观看记录*/
    public Observable<HttpResult> saveLearnRecord(int subjectId, String chartId, String completed,
                                                  String learnTime, String watchedTotalTime) {
        // Every progress value except subjectId is a string, so callers format completed,
        // learnTime and watchedTotalTime themselves.
        return Http.get().apiService(AppApi.Subject.class).saveLearnRecord(getToken(),
                subjectId, chartId, completed, learnTime, watchedTotalTime);
    }

    /*获取试题练习时间*/
    public Observable<HttpResult<QuestionTimeResult>> getQuestionTime() {
        // Token-only request.
        return Http.get().apiService(AppApi.Subject.class)
                .getQuestionTime(getToken());
    }

    /*获取试题*/
    public Observable<HttpResult<AnswerSubject>> getRandomQuestion(int subjectId) {
        return Http.get().apiService(AppApi.Subject.class)
                .getRandomQuestion(getToken(), subjectId);
    }

    /*查版本信息*/
    public Observable<HttpResult<UserComboInfoResult>> getUserCombo(int version) {
        // The int version is sent as its decimal text, so 2 becomes "2".
        return Http.get().apiService(AppApi.Subject.class)
                .getUserCombo(getToken(), version + "");
    }

    /*查年限列表*/
    public Observable<HttpResult<List<ComboYearListResult>>> getComboYearList() {
        return Http.get().apiService(AppApi.Subject.class)
                .getComboYearList(getToken());
    }

    /*查手机号是否是之前用过的*/
    public Observable<HttpResult<UserPhoneBindResult>> checkUserPhoneBind(String phone, String name,
                                                                           String age, String idcard) {
        // Sent without a token. age is text here, while setUserInfo takes it as an Integer.
        return Http.get().apiService(AppApi.User.class)
                .checkUserPhoneBind(phone, name, age, idcard);
    }

    /*查身份证是否是之前用过的*/
    public Observable<HttpResult<User>> checkUserIdCard(String idcard) {
        // Looks up a User by idcard alone, with no token.
        return Http.get().apiService(AppApi.User.class)
                .checkUserIdCard(idcard);
    }


    /*关于我们*/
    public Observable<HttpResult<String>> getAboutUs() {
        return Http.get().apiService(AppApi.Other.class)
                .getAboutUs();
    }

    /*绑定手机号*/
    public Observable<HttpResult<User>> bindPhone(String mobile, String code) {
        // Sends the token along with the new number and its code.
        return Http.get().apiService(AppApi.User.class).bindPhone(getToken(), mobile, code);
    }

    /*得到手机验证码*/
    public Observable<HttpResult<String>> getCaptcha(String phone) {
        return Http.get().apiService(AppApi.Other.class).getCaptcha(phone);
    }

    /*修改密码*/
    public Observable<HttpResult> updatePassword(String phone, String captcha, String password, String codeId) {
        // No token is sent. The phone, captcha and codeId go with the new password instead.
        return Http.get().apiService(AppApi.User.class).updatePassword(phone, captcha, password, codeId);
    }

    /*隐私协议*/
    public Observable<HttpResult<ServiceAndSecretResult>> serviceAndSecret() {
        // Always passes the fixed argument 1, so callers cannot ask for any other value.
        return Http.get().apiService(AppApi.Other.class).serviceAndSecret(1);
    }

    /*微信预支付*/
    public Observable<HttpResult<WXPayInfoResult>> getOrderWXPay(long id) {
        // Sends the order id with the fixed pay type "WX_APP", plus the current token.
        return Http.get().apiService(AppApi.Order.class)
                .orderWXPay(getToken(), id, "WX_APP");
    }

}
