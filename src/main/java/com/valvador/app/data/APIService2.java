/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one relative server
 * path to a typed request. GET calls send their arguments as URL query parameters, form POST calls
 * send them as form fields, and every method returns an RxJava Observable that emits the decoded
 * response. Almost every response is wrapped in the shared HttpResult envelope around a typed
 * payload, with EmptyData for many write calls; getQiNiuToken alone decodes its body straight into
 * QiNiuToken. Several flows span more than one call through shared parameter names: the question
 * calls share key and no, cart and order calls lead to the payment and sync calls, and the
 * education calls share termId. The interface holds no state, and every path resolves against the
 * base URL of whichever Retrofit instance builds the proxy.
 */
package com.valvador.app.data;

import com.valvador.app.bean.AdBean;
import com.valvador.app.bean.Address;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.AnswerSheet;
import com.valvador.app.bean.Cart;
import com.valvador.app.bean.ChapterDetail;
import com.valvador.app.bean.ChapterNote;
import com.valvador.app.bean.ChapterTestPaper;
import com.valvador.app.bean.CollectError;
import com.valvador.app.bean.CollectExam;
import com.valvador.app.bean.Coupon;
import com.valvador.app.bean.CourseChapter;
import com.valvador.app.bean.CourseComment;
import com.valvador.app.bean.CourseDetail;
import com.valvador.app.bean.CourseFile;
import com.valvador.app.bean.CourseLive;
import com.valvador.app.bean.CourseLiveDetail;
import com.valvador.app.bean.CourseQa;
import com.valvador.app.bean.CourseShare;
import com.valvador.app.bean.CreateOrder;
import com.valvador.app.bean.EducationAnswerSheet;
import com.valvador.app.bean.EducationChapter;
import com.valvador.app.bean.EducationCourse;
import com.valvador.app.bean.EducationScore;
import com.valvador.app.bean.EducationTerm;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.ErrorCorrection;
import com.valvador.app.bean.ErrorKeywords;
import com.valvador.app.bean.FreeCourse;
import com.valvador.app.bean.HomeNews;
import com.valvador.app.bean.HomeSearch;
import com.valvador.app.bean.HotSearch;
import com.valvador.app.bean.LearnHome;
import com.valvador.app.bean.LearnOrder;
import com.valvador.app.bean.LearnRecent;
import com.valvador.app.bean.LearnRecord;
import com.valvador.app.bean.LearnResult;
import com.valvador.app.bean.LearnStatistics;
import com.valvador.app.bean.LiveChapter;
import com.valvador.app.bean.LiveChapterV2;
import com.valvador.app.bean.LiveCond;
import com.valvador.app.bean.Login;
import com.valvador.app.bean.MemberPackage;
import com.valvador.app.bean.MockDetail;
import com.valvador.app.bean.MockExercises;
import com.valvador.app.bean.MyCourseQa;
import com.valvador.app.bean.OrderDetail;
import com.valvador.app.bean.OrderLogistics;
import com.valvador.app.bean.PackageCourse;
import com.valvador.app.bean.PackageCourseCatalog;
import com.valvador.app.bean.PackageDetail;
import com.valvador.app.bean.PayInfo;
import com.valvador.app.bean.PreExamTest;
import com.valvador.app.bean.PublicCourse;
import com.valvador.app.bean.QiNiuToken;
import com.valvador.app.bean.SearchHistory;
import com.valvador.app.bean.TeacherCourse;
import com.valvador.app.bean.TeacherDetail;
import com.valvador.app.bean.TeacherFreeCourse;
import com.valvador.app.bean.TeacherLiveCourse;
import com.library.android.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService2 {
    // 获取鉴权信息
    @GET("api/common/qiniuToken")
    Observable<QiNiuToken> getQiNiuToken();

    // app 登录
    @GET("app/auth/wxLogin")
    Observable<HttpResult<Login>> wxLogin(@Query("code") String code, @Query("device") String device);

    // app 微信绑定手机号
    @GET("app/auth/bindPhone")
    Observable<HttpResult<Login>> wxBindPhone(@Query("authentication") String authentication,
                                              @Query("phone") String phone,
                                              @Query("code") String code);

    // 扫码登录
    @FormUrlEncoded
    @POST("api/app_user/ageeeLogin")
    Observable<HttpResult<EmptyData>> scanCodeLogin(@Field("code") String code);

    // 验证码检测
    @FormUrlEncoded
    @POST("api/app_user/validPhone")
    Observable<HttpResult<String>> validPhone(@Field("code") String code);

    // 更换手机号
    @FormUrlEncoded
    @POST("api/app_user/newPhone")
    Observable<HttpResult<EmptyData>> newPhone(@Field("code") String code,
                                               @Field("phone") String phone,
                                               @Field("token") String token);

    // app 首页广告列表
    @GET("app/index/adList")
    Observable<HttpResult<List<AdBean>>> getHomeBanner();

    // app 首页新闻
    @GET("app/index/exam")
    Observable<HttpResult<HomeNews>> getHomeNews();

    // app 首页免费课
    @GET("app/index/freeCourse")
    Observable<HttpResult<List<FreeCourse>>> getHomeFreeCourse();

    // app 全部免费课
    @GET("app/course/freeCourse")
    Observable<HttpResult<List<FreeCourse>>> getAllFreeCourse(@Query("categoryId") String categoryId,
                                                              @Query("pageNumber") int pageNumber,
                                                              @Query("pageSize") int pageSize);

    // app 所有课程分类信息
    @GET("app/course/courseCategory")
    Observable<HttpResult<List<AllCourseCategory>>> getAllCourseCategory();

    // app 公开课列表
    @GET("app/live/v2/indexPublic")
    Observable<HttpResult<List<PublicCourse>>> getHomePublicCourse();

    // app 套餐课列表
    @GET("app/live/v2/indexCourse")
    Observable<HttpResult<List<PackageCourse>>> getHomePackageCourse(@Query("pageNumber") int pageNumber,
                                                                     @Query("pageSize") int pageSize);

    // app 精选课列表
    @GET("app/live/v2/selectSearchCourse")
    Observable<HttpResult<List<PackageCourse>>> getFeaturedCourse(@Query("categoryId") String categoryId,
                                                                  @Query("type") String type,
                                                                  @Query("update") String update,
                                                                  @Query("free") String free,
                                                                  @Query("teacherId") String teacherId,
                                                                  @Query("pageNumber") int pageNumber,
                                                                  @Query("pageSize") int pageSize);

    // app 名师直播列表
    @GET("app/course/hotLive")
    Observable<HttpResult<List<CourseLive>>> getHotLive(@Query("categoryId") String categoryId,
                                                        @Query("liveStatus") String liveStatus,
                                                        @Query("free") String free,
                                                        @Query("anchorType") String anchorType,
                                                        @Query("date") String date,
                                                        @Query("pageNumber") int pageNumber,
                                                        @Query("pageSize") int pageSize);

    // app 直播条件列表
    @GET("app/course/hotCond")
    Observable<HttpResult<LiveCond>> getLiveCond();

    // 套餐课程大纲
    @GET("api/course/liveChapterv2")
    Observable<HttpResult<List<LiveChapterV2>>> getLiveChapterV2(@Query("courseId") String courseId);

    // 套餐详情
    @GET("app/course/packageDetail")
    Observable<HttpResult<PackageDetail>> getPackageDetail(@Query("id") String courseId);

    // 套餐课目录
    @GET("app/course/chapter")
    Observable<HttpResult<List<PackageCourseCatalog>>> getPackageCourseCatalog(@Query("courseId") String courseId);

    // app 课程类型
    @GET("app/question/chapter")
    Observable<HttpResult<List<CourseChapter>>> getCourseChapter(@Query("categoryId") String categoryId);

    // 课程详情
    @GET("app/course/detail")
    Observable<HttpResult<CourseDetail>> getCourseDetail(@Query("courseId") String courseId);

    // 收藏课程
    @FormUrlEncoded
    @POST("api/app_user/collect")
    Observable<HttpResult<EmptyData>> collectCourse(@Field("courseId") String courseId);

    // app 弹窗
    @GET("app/course/pop")
    Observable<HttpResult<List<AdBean>>> getHomeAdPop();

    // 课程详情章节
    @GET("app/live/chapter")
    Observable<HttpResult<List<LiveChapter>>> getLiveChapter(@Query("courseId") String courseId);

    // 课程的评论列表
    @GET("app/live/comments")
    Observable<HttpResult<List<CourseComment>>> getLiveComment(@Query("courseId") String courseId,
                                                               @Query("pageNumber") int pageNumber,
                                                               @Query("pageSize") int pageSize);

    // 直播播课详情
    @GET("app/live/v2/liveDetail")
    Observable<HttpResult<CourseLiveDetail>> getLiveCourseDetail(@Query("id") String id);

    // app 首页搜索
    @GET("app/live/v2/searchLive")
    Observable<HttpResult<List<HomeSearch>>> searchLive(@Query("name") String name,
                                                        @Query("pageNumber") int pageNumber,
                                                        @Query("pageSize") int pageSize);

    /**
     * Shares its parameters and its List<HomeSearch> result type with searchLive and
     * searchTeacher; only the path differs. Callers can therefore render all three searches with
     * one item type but must pick the endpoint to match the search mode. A null name drops the
     * query parameter entirely, while paging is always sent, so for example pageNumber 1 and
     * pageSize 20 give name=...&pageNumber=1&pageSize=20, or just the two paging parameters when
     * name is null.
     */
    @GET("app/course/searchCourse")
    Observable<HttpResult<List<HomeSearch>>> searchCourse(@Query("name") String name,
                                                          @Query("pageNumber") int pageNumber,
                                                          @Query("pageSize") int pageSize);

    /**
     * Takes the same name, pageNumber and pageSize query parameters as searchCourse and returns
     * the same HomeSearch items, here from the teacher search path. Which fields of HomeSearch are
     * filled for teachers is decided by the server response, not by this declaration.
     */
    @GET("app/course/searchTeacher")
    Observable<HttpResult<List<HomeSearch>>> searchTeacher(@Query("name") String name,
                                                           @Query("pageNumber") int pageNumber,
                                                           @Query("pageSize") int pageSize);

    // 热门搜索
    @GET("app/course/searchHot")
    Observable<HttpResult<List<HotSearch>>> getHotSearch(@Query("pageNumber") int pageNumber,
                                                         @Query("pageSize") int pageSize);

    // 历史搜索记录
    @GET("app/course/searchHis")
    Observable<HttpResult<List<SearchHistory>>> getSearchHistory(@Query("pageNumber") int pageNumber,
                                                                 @Query("pageSize") int pageSize);

    // 清除历史搜索记录
    @POST("app/course/searchClear")
    Observable<HttpResult<EmptyData>> searchClear();

    //---------------------------预约
    // app课程预约
    @FormUrlEncoded
    @POST("app/live/reservation")
    Observable<HttpResult<EmptyData>> reservation(@Field("courseId") String cid);
    //---------------------------评论
    // app录播课评论
    @GET("app/course/chapterComments")
    Observable<HttpResult<List<CourseComment>>> getCourseChapterComment(@Query("chapterId") String chapterId,
                                                                        @Query("pageNumber") int pageNumber,
                                                                        @Query("pageSize") int pageSize);

    // app 课程评论
    @GET("app/course/comments")
    Observable<HttpResult<List<CourseComment>>> getCourseComment(@Query("courseId") String cid,
                                                                 @Query("pageNumber") int pageNumber,
                                                                 @Query("pageSize") int pageSize);

    // app 录播课笔记
    @GET("app/course/noteList")
    Observable<HttpResult<List<ChapterNote>>> getCourseChapterNote(@Query("chapterId") String chapterId,
                                                                   @Query("pageNumber") int pageNumber,
                                                                   @Query("pageSize") int pageSize);

    // app 录播课QA
    @GET("app/course/qaList")
    Observable<HttpResult<List<CourseQa>>> getCourseChapterQa(@Query("chapterId") String chapterId,
                                                              @Query("pageNumber") int pageNumber,
                                                              @Query("pageSize") int pageSize);

    // app 录播课-我的QA
    @GET("app/course/myQa")
    Observable<HttpResult<List<MyCourseQa>>> getMyQa(@Query("chapterId") String chapterId);

    // 评价回答
    @FormUrlEncoded
    @POST("api/app_user/commentQa")
    Observable<HttpResult<EmptyData>> commentQa(@Field("id") String id,
                                                @Field("star") String star,
                                                @Field("comments") String comments);

    // app 课程分类录播
    @GET("app/question/vchapter")
    Observable<HttpResult<List<CourseChapter>>> getCourseVodChapter(@Query("chapterId") String chapterId);

    // app 播放键播放录播课详情
    @GET("app/course/chapterPlay")
    Observable<HttpResult<ChapterDetail>> getCourseChapterDetail(@Query("courseId") String courseId,
                                                                 @Query("isFreeCourse") int isFreeCourse,
                                                                 @Query("videoId") String videoId);
    // app 播放录播课后面的评论
    @FormUrlEncoded
    @POST("app/course/comment")
    Observable<HttpResult<EmptyData>> chapterComment(@Field("chapterId") String chapterId,
                                                     @Field("comments") String comments,
                                                     @Field("star") String star);
    // app 播放课记笔记
    @FormUrlEncoded
    @POST("app/course/note")
    Observable<HttpResult<EmptyData>> chapterNote(@Field("chapterId") String chapterId,
                                                  @Field("content") String content);

    // 提问
    @FormUrlEncoded
    @POST("app/course/qa")
    Observable<HttpResult<EmptyData>> chapterQa(@Field("chapterId") String chapterId,
                                                @Field("question") String question);

    // 每日一练
    @GET("app/question/dailyExercises")
    Observable<HttpResult<List<MockExercises>>> getDailyExercises(@Query("categoryId") String categoryId);

    // 成卷模考
    @GET("app/question/mockExercises")
    Observable<HttpResult<List<MockExercises>>> getMockExercises(@Query("categoryId") String categoryId,
                                                                 @Query("pageNumber") int pageNumber,
                                                                 @Query("pageSize") int pageSize);

    // 考前预测
    @GET("app/question/guessExercises")
    Observable<HttpResult<PreExamTest>> getGuessExercises(@Query("categoryId") String categoryId);

    // 重置练习
    @FormUrlEncoded
    @POST("api/question/reset")
    Observable<HttpResult<EmptyData>> resetLearn(@Field("key") String key);

    /**
     * Loads the answer sheet for an exercise paper, selected by categoryId, examPaperId and type.
     * The later per-question calls getExercisePagerItem and exerciseAnswer take key and no instead
     * of these three values. Each of the three is a String, so a null one is simply omitted from
     * the query rather than sent empty. getMockAnswerSheet has the same parameters and return type
     * but uses the realMachine path.
     */
    @GET("api/question/exerciseAnswerSheet")
    Observable<HttpResult<AnswerSheet>> getExerciseAnswerSheet(@Query("categoryId") String categoryId,
                                                               @Query("examPaperId") String examPaperId,
                                                               @Query("type") String type);
    /**
     * Fetches one question of an exercise by the key and no pair, the same parameter names used by
     * exerciseAnswer, submitExamPaperError, collectPagerTest, resetLearn and submitExercise. no is
     * a String, so any numbering or padding is whatever the caller passes. The result type matches
     * exerciseAnswer, so one screen can show either the plain question or the answered one.
     */
    @GET("api/question/exercisePagerItem")
    Observable<HttpResult<ChapterTestPaper>> getExercisePagerItem(@Query("key") String key,
                                                            @Query("no") String no);

    /**
     * Sends a chosen answer as GET query parameters, so answerId travels in the URL rather than in
     * a body. It returns a ChapterTestPaper for the same key and no, the type that
     * getExercisePagerItem also returns. If answerId is null it is omitted, and the request
     * carries only key and no, which is then the same query as getExercisePagerItem but on a
     * different path.
     */
    @GET("api/question/exerciseAnswer")
    Observable<HttpResult<ChapterTestPaper>> exerciseAnswer(@Query("key") String key,
                                                            @Query("no") String no,
                                                            @Query("answerId") String answerId);

    // 交卷
    @GET("api/question/finish")
    Observable<HttpResult<LearnResult>> submitExercise(@Query("key") String key);

    //---------------------------答案
    // 错题纠正
    @FormUrlEncoded
    @POST("api/question/correction")
    Observable<HttpResult<EmptyData>> submitExamPaperError(@Field("key") String key,
                                                           @Field("no") String no,
                                                           @Field("keywords") String keywords,
                                                           @Field("desc") String desc);

    // 错题纠正记录
    @GET("app/question/correction")
    Observable<HttpResult<List<ErrorCorrection>>> getErrorCorrection(@Query("pageNumber") int pageNumber,
                                                                     @Query("pageSize") int pageSize);

    // 错题纠正关键字
    @GET("api/question/correction_keywords")
    Observable<HttpResult<List<ErrorKeywords>>> getErrorKeywords();

    // 收藏
    @FormUrlEncoded
    @POST("api/question/collect")
    Observable<HttpResult<EmptyData>> collectPagerTest(@Field("key") String key,
                                                       @Field("no") String no);

    // 收藏答案
    @FormUrlEncoded
    @POST("api/question/collectAnswer")
    Observable<HttpResult<Boolean>> doCollectAnswer(@Field("answerId") String answerId,
                                                    @Field("id") String id);
    // 按题号收藏
    @FormUrlEncoded
    @POST("api/question/collectByNo")
    Observable<HttpResult<EmptyData>> collectByNo(@Field("no") String no);

    // 收藏/错题列表
    @GET("api/question/qcollectList")
    Observable<HttpResult<List<CollectError>>> collectErrorList(@Query("categoryId") String categoryId,
                                                                @Query("collentType") String collentType,
                                                                @Query("type") String type);

    // 收藏题目
    @GET("api/question/collectList")
    Observable<HttpResult<List<CollectExam>>> getLearnCollectList(@Query("categoryId") String categoryId);

    // 错题
    @GET("api/question/errorList")
    Observable<HttpResult<List<CollectExam>>> getLearnErrorList(@Query("categoryId") String categoryId);

    // api 成卷模拟
    @GET("api/question/realMachine")
    Observable<HttpResult<AnswerSheet>> getMockAnswerSheet(@Query("categoryId") String categoryId,
                                                            @Query("examPaperId") String examPaperId,
                                                            @Query("type") String type);
    /**
     * Looks up one mock paper's detail by a single id query parameter. The parameter is named id,
     * not examPaperId as in getMockAnswerSheet, so the caller must pass the value this endpoint
     * expects under that name.
     */
    @GET("api/question/mockDetail")
    Observable<HttpResult<MockDetail>> getMockDetail(@Query("id") String id);

    // api 课程购物车
    @GET("api/order/shoppingcar")
    Observable<HttpResult<Cart>> getShoppingCart();

    // 直播购物车
    @FormUrlEncoded
    @POST("api/order/addCarV2")
    Observable<HttpResult<Object>> courseAddCartV2(@Field("packageId") String packageId, @Field("courseIds") String courseIds);

    // 删除课程购物车
    @FormUrlEncoded
    @POST("api/order/delCar")
    Observable<HttpResult<EmptyData>> delCart(@Field("id") String orderId);

    // api 章节内购物车
    @FormUrlEncoded
    @POST("api/order/addCar")
    Observable<HttpResult<EmptyData>> courseAddCart(@Field("courseIds") String courseIds);
    // 将章节内的课程添加到购物车
    @FormUrlEncoded
    @POST("api/order/chapterAddCar")
    Observable<HttpResult<EmptyData>> chapterAddCart(@Field("chapterIds") String chapterIds);

    // 购物车下单
    @FormUrlEncoded
    @POST("api/order/order")
    Observable<HttpResult<CreateOrder>> createCartOrder(@Field("couponId") String couponId,
                                                        @Field("score") String score,
                                                        @Field("addressId") String addressId,
                                                        @Field("courseIds") String courseIds);

    // 订单详情
    @GET("api/order/detail")
    Observable<HttpResult<OrderDetail>> getOrderDetail(@Query("orderId") String orderId);

    // 获取价格列表
    @GET("api/question/price")
    Observable<HttpResult<List<MemberPackage>>> getMemberPackage(@Query("categoryId") String categoryId);

    // 题库下单
    @FormUrlEncoded
    @POST("api/question/order")
    Observable<HttpResult<LearnOrder>> createLearnOrder(@Field("priceId") String priceId);

    // 考试中心
    @GET("api/question/index")
    Observable<HttpResult<LearnHome>> getLearnHome();

    // 考试记录
    @GET("app/question/questionHis")
    Observable<HttpResult<List<LearnRecord>>> getLearnRecord(@Query("pageNumber") int pageNumber,
                                                             @Query("pageSize") int pageSize);

    // 最近练习
    @GET("api/question/recent")
    Observable<HttpResult<List<LearnRecent>>> getLearnRecent();

    // 学习统计
    @GET("api/question/statistics")
    Observable<HttpResult<LearnStatistics>> getLearnStatistics();

    /**
     * Lists the files attached to a course, using the same courseId query parameter as
     * getCourseDetail and getShareProfit but under the api/course prefix. The payload is a
     * List<CourseFile>, which may be empty when the server returns no files.
     */
    @GET("api/course/courseFile")
    Observable<HttpResult<List<CourseFile>>> getCourseFile(@Query("courseId") String courseId);

    // 确认订单信息
    @GET("api/order/entryCourse")
    Observable<HttpResult<CreateOrder>> entryCourse(@Query("courseId") String courseId);

    // 获取收获地址列表
    @GET("api/address/list")
    Observable<HttpResult<List<Address>>> getAddressList();

    // 添加地址
    @FormUrlEncoded
    @POST("api/address/add")
    Observable<HttpResult<EmptyData>> addAddress(@Field("linkName") String linkName,
                                                 @Field("linkPhone") String linkPhone,
                                                 @Field("adcode") String adcode,
                                                 @Field("address") String address,
                                                 @Field("addressDetail") String addressDetail);

    // 编辑地址
    @FormUrlEncoded
    @POST("api/address/edit")
    Observable<HttpResult<EmptyData>> editAddress(@Field("id") String id,
                                                  @Field("linkName") String linkName,
                                                  @Field("linkPhone") String linkPhone,
                                                  @Field("adcode") String adcode,
                                                  @Field("address") String address,
                                                  @Field("addressDetail") String addressDetail);

    // 删除地址
    @FormUrlEncoded
    @POST("api/address/remove")
    Observable<HttpResult<EmptyData>> deleteAddress(@Field("id") String id);

    // 设置默认地址
    @FormUrlEncoded
    @POST("api/address/edit")
    Observable<HttpResult<EmptyData>> setDefaultAddress(@Field("id") String id,
                                                        @Field("isDefault") String isDefault);

    /**
     * Form POST carrying only the id field and returning EmptyData, so success or failure shows
     * only through the HttpResult envelope. It sits under api/order next to getOrderLogistics,
     * which also takes an id. A null id leaves the form body without any fields, because Retrofit
     * skips null fields.
     */
    @FormUrlEncoded
    @POST("api/order/kaipiaoRefund")
    Observable<HttpResult<EmptyData>> kaipiaoRefund(@Field("id") String id);

    // 查询物流信息
    @GET("api/order/wuliu")
    Observable<HttpResult<OrderLogistics>> getOrderLogistics(@Query("id") String id);

    /**
     * Takes no parameters and returns the list of EducationTerm entries. myCourse, scoreList and
     * getEducationChapter each take a termId query parameter.
     */
    @GET("app/eduCourse/termList")
    Observable<HttpResult<List<EducationTerm>>> termList();

    /**
     * Returns one EducationCourse object rather than a list, even though it is paged by pageNumber
     * and pageSize. Whatever list it holds comes inside that object. A null termId is dropped from
     * the query, while both ints are always sent.
     */
    @GET("app/eduCourse/myCourse")
    Observable<HttpResult<EducationCourse>> myCourse(@Query("termId") String termId,
                                                     @Query("pageNumber") int pageNumber,
                                                     @Query("pageSize") int pageSize);

    /**
     * Same parameter shape as myCourse (termId plus paging) but on the scoreList path, returning
     * one EducationScore object. As with myCourse, the paging ints are always present in the URL
     * and a null termId is omitted.
     */
    @GET("app/eduCourse/scoreList")
    Observable<HttpResult<EducationScore>> scoreList(@Query("termId") String termId,
                                                     @Query("pageNumber") int pageNumber,
                                                     @Query("pageSize") int pageSize);

    /**
     * Needs both courseId and termId and returns a List<EducationChapter>. If either String is
     * null, that parameter is left out of the query; what the server does with a partial query is
     * not set here. playRecord and submitReadRecord, further down, post to the same app/eduCourse
     * prefix but take a raw RequestBody.
     */
    @GET("app/eduCourse/playList")
    Observable<HttpResult<List<EducationChapter>>> getEducationChapter(@Query("courseId") String courseId,
                                                                       @Query("termId") String termId);

    /**
     * Requests payment data for an order through GET, passing orderId and payway as query
     * parameters and receiving a PayInfo. It sits under api/order with createCartOrder and
     * getOrderDetail. payway is a free String, so its accepted values are set by the server.
     */
    @GET("api/order/orderPay")
    Observable<HttpResult<PayInfo>> orderPay(@Query("orderId") String orderId,
                                             @Query("payway") String payway);

    /**
     * Has the same signature and PayInfo result as orderPay but uses the porderPay path. The two
     * are not interchangeable: the caller chooses the path, and the same orderId sent to the other
     * path targets a different endpoint.
     */
    @GET("api/order/porderPay")
    Observable<HttpResult<PayInfo>> porderPay(@Query("orderId") String orderId,
                                              @Query("payway") String payway);

    /**
     * Pays a question-bank order, matching createLearnOrder under api/question. Unlike orderPay
     * and porderPay, it is a form-encoded POST, so orderId and payway go in the body. The result
     * is still a PayInfo.
     */
    @FormUrlEncoded
    @POST("api/question/orderPay")
    Observable<HttpResult<PayInfo>> learnOrderPay(@Field("orderId") String orderId,
                                                  @Field("payway") String payway);

    // 老师主页
    // 老师详情
    @GET("app/teacher/detail")
    Observable<HttpResult<TeacherDetail>> getTeacherDetail(@Query("id") String teacherId);

    // 老师主页录播
    @GET("app/teacher/freeCourse")
    Observable<HttpResult<TeacherFreeCourse>> getTeacherFreeCourse(@Query("id") String teacherId,
                                                                   @Query("curseCategoryId") String curseCategoryId,
                                                                   @Query("pageNumber") int pageNumber,
                                                                   @Query("pageSize") int pageSize);
    // 老师主页直播
    @GET("app/live/v2/teacherLiveCourse")
    Observable<HttpResult<TeacherLiveCourse>> getTeacherLiveCourse(@Query("teacherId") String teacherId,
                                                                   @Query("curseCategoryId") String curseCategoryId,
                                                                   @Query("pageNumber") int pageNumber,
                                                                   @Query("pageSize") int pageSize);
    // 老师主页课程
    @GET("app/teacher/courseList")
    Observable<HttpResult<TeacherCourse>> getTeacherCourse(@Query("id") String teacherId,
                                                           @Query("curseCategoryId") String curseCategoryId,
                                                           @Query("pageNumber") int pageNumber,
                                                           @Query("pageSize") int pageSize);

    // 老师主页回答
    @GET("app/teacher/qa")
    Observable<HttpResult<List<CourseQa>>> getTeacherQa(@Query("id") String teacherId,
                                                        @Query("pageNumber") int pageNumber,
                                                        @Query("pageSize") int pageSize);

    // 老师主页评论
    @GET("app/teacher/comments")
    Observable<HttpResult<List<CourseComment>>> getTeacherComment(@Query("id") String teacherId,
                                                                  @Query("pageNumber") int pageNumber,
                                                                  @Query("pageSize") int pageSize);

    @POST("h5/index/getcoupon")
    Observable<HttpResult<EmptyData>> getCoupon();

    /**
     * Returns the list of Coupon entries from the h5/index prefix. createCartOrder takes a
     * couponId form field, which the caller supplies as a String.
     */
    @GET("h5/index/coupon")
    Observable<HttpResult<List<Coupon>>> getCouponInfo();

    /**
     * Chapter counterpart of getExercisePagerItem: the same key and no query parameters and the
     * same ChapterTestPaper result, but on the chapterPagerItem path. Mixing the chapter and
     * exercise calls sends the request to the other endpoint.
     */
    @GET("api/question/chapterPagerItem")
    Observable<HttpResult<ChapterTestPaper>> getChapterTestPaper(@Query("key") String key,
                                                                 @Query("no") String no);

    /**
     * Loads a chapter's answer sheet from chapterId alone, whereas getExerciseAnswerSheet needs
     * categoryId, examPaperId and type. The next calls in this chapter sequence,
     * getChapterTestPaper and chapterAnswer, take key and no instead of chapterId.
     */
    @GET("api/question/chapterAnswerSheet")
    Observable<HttpResult<AnswerSheet>> getChapterAnswerSheet(@Query("chapterId") String chapterId);

    /**
     * Same shape as exerciseAnswer (key, no and answerId as GET query parameters, returning
     * ChapterTestPaper) but on the chapterAnswer path. A null answerId is omitted, leaving just
     * key and no in the URL.
     */
    @GET("api/question/chapterAnswer")
    Observable<HttpResult<ChapterTestPaper>> chapterAnswer(@Query("key") String key,
                                                           @Query("no") String no,
                                                           @Query("answerId") String answerId);

    // 观看进度上报
    @FormUrlEncoded
    @POST("api/course/playProgress")
    Observable<HttpResult<EmptyData>> playProgress(@Field("chapterId") String chapterId,
                                                   @Field("playPosition") double playPosition);

    // 提交学习记录
    @POST("app/eduCourse/playRecord")
    Observable<HttpResult<EmptyData>> playRecord(@Body RequestBody requestBody);

    // 学习时间上报
    @POST("app/eduCourse/readRecord")
    Observable<HttpResult<EmptyData>> submitReadRecord(@Body RequestBody requestBody);

    /**
     * GET with no parameters and an EmptyData payload, so the only result is the HttpResult
     * status. It uses the api/course prefix shared with playProgress and getCourseFile.
     */
    @GET("api/course/login")
    Observable<HttpResult<EmptyData>> coursePlayLogin();

    /**
     * Form POST with one id field, built the same way as aliPaySync on the next endpoint. Both
     * live under api/order and return EmptyData, so whether the sync succeeded can be read only
     * from the HttpResult envelope.
     */
    @FormUrlEncoded
    @POST("api/order/wxpaySync")
    Observable<HttpResult<EmptyData>> wxPaySync(@Field("id") String id);

    // 支付宝支付结果同步
    @FormUrlEncoded
    @POST("api/order/alipaySync")
    Observable<HttpResult<EmptyData>> aliPaySync(@Field("id") String id);

    /**
     * Sends code and orderId as form fields to the pcoinPay path under api/order, where
     * createCartOrder and orderPay also live. coinPay, below, takes identical fields under
     * api/question. The path, not the fields, decides which order family the call targets, so
     * pairing an orderId with the wrong method posts it to the other endpoint.
     */
    @FormUrlEncoded
    @POST("api/order/pcoinPay")
    Observable<HttpResult<EmptyData>> pcoinPay(@Field("code") String code,
                                               @Field("orderId") String orderId);

    /**
     * Same two form fields as pcoinPay, posted under api/question alongside createLearnOrder and
     * learnOrderPay. The result is EmptyData, so a caller learns the outcome only from the
     * HttpResult status. A null code or orderId is left out of the form body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("api/question/coinPay")
    Observable<HttpResult<EmptyData>> coinPay(@Field("code") String code,
                                              @Field("orderId") String orderId);

    // 绑定手机号
    @FormUrlEncoded
    @POST("api/app_user/bindPhone")
    Observable<HttpResult<EmptyData>> bindPhone(@Field("code") String code,
                                                @Field("phone") String phone,
                                                @Field("authentication") String authentication);

    // 成人教育认证
    @GET("app/adultEducation/adultAuthentication")
    Observable<HttpResult<EmptyData>> adultAuthentication();

    // 获取考试试卷
    @GET("app/adultEducation/doWork")
    Observable<HttpResult<ChapterTestPaper>> doWork(@Query("answerId") String answerId,
                                                     @Query("key") String key,
                                                     @Query("no") String no);

    // 获取作业的答题卡
    @GET("app/adultEducation/workAnswerSheet")
    Observable<HttpResult<EducationAnswerSheet>> workAnswerSheet(@Query("workId") String workId);

    // 提交考试试卷
    @FormUrlEncoded
    @POST("app/adultEducation/submitWork")
    Observable<HttpResult<EmptyData>> submitWork(@Field("workId") String workId);

    // 获取考试试卷
    @GET("app/adultEducation/getWorkPaperItem")
    Observable<HttpResult<ChapterTestPaper>> getWorkPaperItem(@Query("key") String key,
                                                              @Query("no") String no);

    // 修改个人信息
    @FormUrlEncoded
    @POST("api/app_user/updateUserInfo")
    Observable<HttpResult<EmptyData>> updateUserInfo(@Field("avatar") String avatar,
                                                     @Field("nickname") String nickname,
                                                     @Field("gender") String gender,
                                                     @Field("age") String age,
                                                     @Field("adcode") String adcode);

    // 分享获取收益信息
    @GET("api/course/shareProfit")
    Observable<HttpResult<CourseShare>> getShareProfit(@Query("courseId") String courseId);

    // 获取分享信息
    @GET("api/course/share")
    Observable<HttpResult<CourseShare>> getCourseShareInfo(@Query("courseId") String courseId);
    // 绑定微信
    @FormUrlEncoded
    @POST("api/app_user/bindWeixin")
    Observable<HttpResult<EmptyData>> bindWeChat(@Field("code") String code);
    // 绑定支付宝
    @FormUrlEncoded
    @POST("api/app_user/bindAlipay")
    Observable<HttpResult<EmptyData>> bindAliPay(@Field("code") String code);

    // 获取支付宝登录字符串
    @GET("api/app_user/alipayLoginStr")
    Observable<HttpResult<String>> getAliPayLoginStr();
}
