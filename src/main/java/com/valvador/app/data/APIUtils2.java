/*
 * Wraps the Retrofit-built APIService2 interface in a lazily created shared instance so that each
 * screen can start a request with one call. Every public method takes the same path: it calls the
 * APIService2 method of the same name with its non-Context arguments in the same order, composes
 * the returned stream with the transformer that RxUtils.observableTransformer builds from the
 * caller's Context, then subscribes the caller's observer. No method returns a value or keeps the
 * subscription, so results and errors reach callers only through that observer. Every method reads
 * the static API_SERVICE, which only the constructor assigns, so an instance must exist before any
 * request.
 */
package com.valvador.app.data;

import android.content.Context;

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
import com.library.android.http.RetrofitHttp;
import com.library.android.http.RxObserver;
import com.library.android.http.RxObserver2;
import com.library.android.http.RxUtils;

import java.util.List;

import okhttp3.RequestBody;

/**
 * The Retrofit instance comes from the inherited getRetrofit; this class adds no request logic of
 * its own beyond the compose-and-subscribe chain repeated in each method.
 */
public class APIUtils2 extends RetrofitHttp {
    /**
     * Static, so every APIUtils2 object uses the same proxy. It stays null until the first
     * constructor call, and any request method reached before that throws a NullPointerException
     * on the call to API_SERVICE.
     */
    private static APIService2 API_SERVICE;
    /**
     * Cached instance handed out by getInstance; null until getInstance first runs.
     */
    private static APIUtils2 utils;

    /**
     * Public, so code can also construct this directly; each construction creates a fresh proxy
     * and overwrites the shared API_SERVICE, which all existing instances then use as well.
     */
    public APIUtils2() {
        API_SERVICE = getRetrofit().create(APIService2.class);
    }

    /**
     * The first call constructs and caches the instance, which also sets API_SERVICE; later calls
     * return the cached object without touching API_SERVICE again.
     */
    public static APIUtils2 getInstance() {
        if (utils == null) {
            utils = new APIUtils2();
        }
        return utils;
    }

    /**
     * Pattern for every method below: the Context goes only to the transformer and never to the
     * service, and the observer's type argument must match the element type APIService2 declares
     * for the call, here List<AdBean>, or the subscribe line will not compile.
     */
    public void getHomeAdPop(final Context context, RxObserver<List<AdBean>> observer) {
        API_SERVICE.getHomeAdPop().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }


    /**
     * Delivers the same List<AdBean> type as getHomeAdPop, so one observer class can serve both
     * calls.
     */
    public void getHomeBanner(final Context context, RxObserver<List<AdBean>> observer) {
        API_SERVICE.getHomeBanner().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getHomeFreeCourse(final Context context, RxObserver<List<FreeCourse>> observer) {
        API_SERVICE.getHomeFreeCourse().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Yields the coupon list, whereas getCoupon below sends no coupon id at all and yields
     * EmptyData.
     */
    public void getCouponInfo(final Context context, RxObserver<List<Coupon>> observer) {
        API_SERVICE.getCouponInfo().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Its result is typed EmptyData, so the observer gets no payload to read back.
     */
    public void getCoupon(final Context context, RxObserver<EmptyData> observer) {
        API_SERVICE.getCoupon().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getHomePublicCourse(final Context context, RxObserver<List<PublicCourse>> observer) {
        API_SERVICE.getHomePublicCourse().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getHomeNews(final Context context, RxObserver<HomeNews> observer) {
        API_SERVICE.getHomeNews().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Page comes before pageSize here, the reverse of most paged calls below; for example
     * getHomePackageCourse(ctx, 2, 10, obs) sends page 2 and pageSize 10. Both are ints, so
     * swapping them still compiles.
     */
    public void getHomePackageCourse(final Context context, int page, int pageSize, RxObserver<List<PackageCourse>> observer) {
        API_SERVICE.getHomePackageCourse(page, pageSize).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Both ints pass through unchanged in source-then-size order; getHotSearch below takes the
     * same pair in the same order.
     */
    public void getSearchHistory(final Context context, int source, int size, RxObserver<List<SearchHistory>> observer) {
        API_SERVICE.getSearchHistory(source, size).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getHotSearch(final Context context, int source, int size, RxObserver<List<HotSearch>> observer) {
        API_SERVICE.getHotSearch(source, size).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Takes no arguments, so the request carries nothing from the caller besides the Context given
     * to the transformer.
     */
    public void searchClear(final Context context, RxObserver<EmptyData> observer) {
        API_SERVICE.searchClear().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Size precedes page, the reverse of getHomePackageCourse; searchCourse(ctx, "math", 20, 2,
     * obs) sends size 20 and page 2. No trimming or empty-keyword check happens here.
     */
    public void searchCourse(final Context context, String keywords, int size, int page, RxObserver<List<HomeSearch>> observer) {
        API_SERVICE.searchCourse(keywords, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same parameter order and List<HomeSearch> result type as searchCourse, so the two calls can
     * share one observer class.
     */
    public void searchLive(final Context context, String keywords, int size, int page, RxObserver<List<HomeSearch>> observer) {
        API_SERVICE.searchLive(keywords, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same shape as searchCourse and searchLive; only the service method called differs.
     */
    public void searchTeacher(final Context context, String keywords, int size, int page, RxObserver<List<HomeSearch>> observer) {
        API_SERVICE.searchTeacher(keywords, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getAllCourseCategory(final Context context, RxObserver<List<AllCourseCategory>> observer) {
        API_SERVICE.getAllCourseCategory().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * categoryId is a String here, passed as given, with size before page like searchCourse.
     */
    public void getAllFreeCourse(final Context context, String categoryId, int size, int page, RxObserver<List<FreeCourse>> observer) {
        API_SERVICE.getAllFreeCourse(categoryId, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Each of the single-id lookups below passes the id String through without checking it for
     * null or empty.
     */
    public void getCourseDetail(final Context context, String id, RxObserver<CourseDetail> observer) {
        API_SERVICE.getCourseDetail(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getPackageDetail(final Context context, String id, RxObserver<PackageDetail> observer) {
        API_SERVICE.getPackageDetail(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Delivers CourseShare, the same type getShareProfit yields, so a single observer type fits
     * both calls.
     */
    public void getCourseShareInfo(final Context context, String id, RxObserver<CourseShare> observer) {
        API_SERVICE.getCourseShareInfo(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getShareProfit(final Context context, String id, RxObserver<CourseShare> observer) {
        API_SERVICE.getShareProfit(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Result typed EmptyData; only the course id is sent.
     */
    public void collectCourse(final Context context, String id, RxObserver<EmptyData> observer) {
        API_SERVICE.collectCourse(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getPackageCourseCatalog(final Context context, String id, RxObserver<List<PackageCourseCatalog>> observer) {
        API_SERVICE.getPackageCourseCatalog(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Delivers List<CourseChapter>, the same type as getCourseChapter further down, though the two
     * call different service methods.
     */
    public void getCourseVodChapter(final Context context, String id, RxObserver<List<CourseChapter>> observer) {
        API_SERVICE.getCourseVodChapter(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getCourseFile(final Context context, String id, RxObserver<List<CourseFile>> observer) {
        API_SERVICE.getCourseFile(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * The int type sits between the two String ids; passing the ids in the wrong order still
     * compiles because both are Strings.
     */
    public void getCourseChapterDetail(final Context context, String courseId, int type, String chapterId, RxObserver<ChapterDetail> observer) {
        API_SERVICE.getCourseChapterDetail(courseId, type, chapterId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void coursePlayLogin(final Context context, RxObserver<EmptyData> observer) {
        API_SERVICE.coursePlayLogin().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * schedule is a double passed through as given; nothing here checks its range or rounds it.
     */
    public void playProgress(final Context context, String id, double schedule, RxObserver<EmptyData> observer) {
        API_SERVICE.playProgress(id, schedule).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same (id, size, page) shape and List<CourseComment> result as getCourseChapterComment,
     * getTeacherComment and getLiveComment; only the service method differs.
     */
    public void getCourseComment(final Context context, String id, int size, int page, RxObserver<List<CourseComment>> observer) {
        API_SERVICE.getCourseComment(id, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * score and grade are both Strings sent in that order, so a swapped pair still compiles.
     */
    public void chapterComment(final Context context, String chapterId, String score, String grade, RxObserver<EmptyData> observer) {
        API_SERVICE.chapterComment(chapterId, score, grade).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Takes no paging, unlike getCourseChapterQa, and delivers List<MyCourseQa> rather than
     * List<CourseQa>.
     */
    public void getMyQa(final Context context, String id, RxObserver<List<MyCourseQa>> observer) {
        API_SERVICE.getMyQa(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * chapterQa and chapterNote have identical (chapterId, text) signatures, so calling the wrong
     * one compiles without error.
     */
    public void chapterQa(final Context context, String chapterId, String summary, RxObserver<EmptyData> observer) {
        API_SERVICE.chapterQa(chapterId, summary).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void chapterNote(final Context context, String chapterId, String content, RxObserver<EmptyData> observer) {
        API_SERVICE.chapterNote(chapterId, content).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getCourseChapterComment(final Context context, String id, int size, int page, RxObserver<List<CourseComment>> observer) {
        API_SERVICE.getCourseChapterComment(id, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Five Strings precede size and page, in the order categoryId, sort, ranges, times, remain;
     * the compiler cannot catch a misordered String.
     */
    public void getFeaturedCourse(final Context context, String categoryId, String sort, String ranges, String times, String remain, int size, int page, RxObserver<List<PackageCourse>> observer) {
        API_SERVICE.getFeaturedCourse(categoryId, sort, ranges, times, remain, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Paged in size-then-page order like the comment lists above.
     */
    public void getCourseChapterNote(final Context context, String id, int size, int page, RxObserver<List<ChapterNote>> observer) {
        API_SERVICE.getCourseChapterNote(id, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getCourseChapterQa(final Context context, String id, int size, int page, RxObserver<List<CourseQa>> observer) {
        API_SERVICE.getCourseChapterQa(id, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Only courseId is sent, and the observer gets EmptyData.
     */
    public void courseAddCart(final Context context, String courseId, RxObserver<EmptyData> observer) {
        API_SERVICE.courseAddCart(courseId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Also sends sku and types its observer as Object, so the response is not bound to a bean
     * class here; any cast happens in the caller.
     */
    public void courseAddCartV2(final Context context, String courseId, String sku, RxObserver<Object> observer) {
        API_SERVICE.courseAddCartV2(courseId, sku).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same EmptyData result as courseAddCart, keyed by chapter instead of course.
     */
    public void chapterAddCart(final Context context, String chapterId, RxObserver<EmptyData> observer) {
        API_SERVICE.chapterAddCart(chapterId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getShoppingCart(final Context context, RxObserver<Cart> observer) {
        API_SERVICE.getShoppingCart().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * All ids travel as one String; nothing here joins or splits them, so the caller builds that
     * String.
     */
    public void delCart(final Context context, String ids, RxObserver<EmptyData> observer) {
        API_SERVICE.delCart(ids).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * ids is the same single-String form delCart takes, followed by remark, couponId and addressId
     * in that order; the CreateOrder result is what the caller then pays via orderPay.
     */
    public void createCartOrder(final Context context, String ids, String remark, String couponId, String addressId, RxObserver<CreateOrder> observer) {
        API_SERVICE.createCartOrder(ids, remark, couponId, addressId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Takes the order id and a payType String and yields PayInfo; the pay flows further down
     * (porderPay, learnOrderPay) yield the same type.
     */
    public void orderPay(final Context context, String id, String payType, RxObserver<PayInfo> observer) {
        API_SERVICE.orderPay(id, payType).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getAddressList(final Context context, RxObserver<List<Address>> observer) {
        API_SERVICE.getAddressList().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Five Strings in the order name, phone, region, city, address; editAddress takes the same
     * five after an id.
     */
    public void addAddress(final Context context, String name, String phone, String region, String city, String address, RxObserver<EmptyData> observer) {
        API_SERVICE.addAddress(name, phone, region, city, address).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Identical to addAddress except for the leading id, so a call can be switched between add and
     * edit by adding or dropping that id.
     */
    public void editAddress(final Context context, String id, String name, String phone, String region, String city, String address, RxObserver<EmptyData> observer) {
        API_SERVICE.editAddress(id, name, phone, region, city, address).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * isDefault is a String, passed as given rather than converted from a boolean.
     */
    public void setDefaultAddress(final Context context, String id, String isDefault, RxObserver<EmptyData> observer) {
        API_SERVICE.setDefaultAddress(id, isDefault).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void deleteAddress(final Context context, String id, RxObserver<EmptyData> observer) {
        API_SERVICE.deleteAddress(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * The loginToken is forwarded as received; the result is EmptyData.
     */
    public void scanCodeLogin(final Context context, String loginToken, RxObserver<EmptyData> observer) {
        API_SERVICE.scanCodeLogin(loginToken).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * One of the few calls whose observer receives a plain String.
     */
    public void validPhone(final Context context, String phone, RxObserver<String> observer) {
        API_SERVICE.validPhone(phone).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * newPhone and bindPhone share the (phone, certCode, certKey) parameter list, so picking the
     * wrong one still compiles.
     */
    public void newPhone(final Context context, String phone, String certCode, String certKey, RxObserver<EmptyData> observer) {
        API_SERVICE.newPhone(phone, certCode, certKey).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void bindPhone(final Context context, String phone, String certCode, String certKey, RxObserver<EmptyData> observer) {
        API_SERVICE.bindPhone(phone, certCode, certKey).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Five Strings in the order nickName, gender, birthday, introduce, imageUrl; the image is sent
     * as a URL String, not as bytes.
     */
    public void updateUserInfo(final Context context, String nickName, String gender, String birthday, String introduce, String imageUrl, RxObserver<EmptyData> observer) {
        API_SERVICE.updateUserInfo(nickName, gender, birthday, introduce, imageUrl).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * The wechat String is forwarded as is; wxBindPhone further down takes the same value along
     * with a code and key.
     */
    public void bindWeChat(final Context context, String wechat, RxObserver<EmptyData> observer) {
        API_SERVICE.bindWeChat(wechat).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Takes no arguments and gives its observer a String, which the caller must pass on to
     * whatever consumes it.
     */
    public void getAliPayLoginStr(final Context context, RxObserver<String> observer) {
        API_SERVICE.getAliPayLoginStr().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void bindAliPay(final Context context, String alipay, RxObserver<EmptyData> observer) {
        API_SERVICE.bindAliPay(alipay).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Order lookups below each take only the id String and differ in result type.
     */
    public void getOrderDetail(final Context context, String id, RxObserver<OrderDetail> observer) {
        API_SERVICE.getOrderDetail(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getOrderLogistics(final Context context, String id, RxObserver<OrderLogistics> observer) {
        API_SERVICE.getOrderLogistics(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void kaipiaoRefund(final Context context, String id, RxObserver<EmptyData> observer) {
        API_SERVICE.kaipiaoRefund(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Three Strings in the order recordId, summary, grade.
     */
    public void commentQa(final Context context, String recordId, String summary, String grade, RxObserver<EmptyData> observer) {
        API_SERVICE.commentQa(recordId, summary, grade).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getTeacherDetail(final Context context, String id, RxObserver<TeacherDetail> observer) {
        API_SERVICE.getTeacherDetail(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * getTeacherCourse, getTeacherFreeCourse and getTeacherLiveCourse take identical (id, belong,
     * size, page) arguments; each delivers its own wrapper type, so only the observer type tells
     * them apart.
     */
    public void getTeacherCourse(final Context context, String id, String belong, int size, int page, RxObserver<TeacherCourse> observer) {
        API_SERVICE.getTeacherCourse(id, belong, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getTeacherFreeCourse(final Context context, String id, String belong, int size, int page, RxObserver<TeacherFreeCourse> observer) {
        API_SERVICE.getTeacherFreeCourse(id, belong, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getTeacherLiveCourse(final Context context, String id, String belong, int size, int page, RxObserver<TeacherLiveCourse> observer) {
        API_SERVICE.getTeacherLiveCourse(id, belong, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Delivers List<CourseQa>, the same type as getCourseChapterQa, keyed by teacher id here.
     */
    public void getTeacherQa(final Context context, String id, int size, int page, RxObserver<List<CourseQa>> observer) {
        API_SERVICE.getTeacherQa(id, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getTeacherComment(final Context context, String id, int size, int page, RxObserver<List<CourseComment>> observer) {
        API_SERVICE.getTeacherComment(id, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Takes no arguments; its LiveCond result can supply filter values for getHotLive.
     */
    public void getLiveCond(final Context context, RxObserver<LiveCond> observer) {
        API_SERVICE.getLiveCond().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Five Strings precede size and page in the order categoryId, ranges, remain, screen,
     * searchKey, which differs from getFeaturedCourse, so copying an argument list across the two
     * calls misplaces values.
     */
    public void getHotLive(final Context context, String categoryId, String ranges, String remain, String screen, String searchKey, int size, int page, RxObserver<List<CourseLive>> observer) {
        API_SERVICE.getHotLive(categoryId, ranges, remain, screen, searchKey, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Single-id lookup delivering CourseLiveDetail.
     */
    public void getLiveCourseDetail(final Context context, String id, RxObserver<CourseLiveDetail> observer) {
        API_SERVICE.getLiveCourseDetail(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Yields CreateOrder, the same type createCartOrder yields, so an order made here can flow
     * into the same payment handling.
     */
    public void entryCourse(final Context context, String id, RxObserver<CreateOrder> observer) {
        API_SERVICE.entryCourse(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Sends orderNo with payPassword as given; nothing here hashes or checks the password.
     */
    public void pcoinPay(final Context context, String orderNo, String payPassword, RxObserver<EmptyData> observer) {
        API_SERVICE.pcoinPay(orderNo, payPassword).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Keyed by orderNo, where orderPay takes an id; both yield PayInfo.
     */
    public void porderPay(final Context context, String orderNo, String payType, RxObserver<PayInfo> observer) {
        API_SERVICE.porderPay(orderNo, payType).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * The V1 and V2 chapter calls take the same id but deliver different element types, so each
     * needs its own observer type.
     */
    public void getLiveChapter(final Context context, String id, RxObserver<List<LiveChapter>> observer) {
        API_SERVICE.getLiveChapter(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }
    public void getLiveChapterV2(final Context context, String id, RxObserver<List<LiveChapterV2>> observer) {
        API_SERVICE.getLiveChapterV2(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same (id, size, page) order as the other comment lists.
     */
    public void getLiveComment(final Context context, String id, int size, int page, RxObserver<List<CourseComment>> observer) {
        API_SERVICE.getLiveComment(id, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void reservation(final Context context, String id, RxObserver<EmptyData> observer) {
        API_SERVICE.reservation(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Takes no arguments and delivers a single LearnHome object rather than a list.
     */
    public void getLearnHome(final Context context, RxObserver<LearnHome> observer) {
        API_SERVICE.getLearnHome().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * categoryId is the only filter; the result is not paged.
     */
    public void getMemberPackage(final Context context, String categoryId, RxObserver<List<MemberPackage>> observer) {
        API_SERVICE.getMemberPackage(categoryId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * The LearnOrder it yields is the order that learnOrderPay or coinPay then pays.
     */
    public void createLearnOrder(final Context context, String pId, RxObserver<LearnOrder> observer) {
        API_SERVICE.createLearnOrder(pId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same (id, payType) to PayInfo shape as orderPay, but calls a separate service method.
     */
    public void learnOrderPay(final Context context, String id, String payType, RxObserver<PayInfo> observer) {
        API_SERVICE.learnOrderPay(id, payType).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same (id, payPassword) shape as pcoinPay, keyed by id rather than orderNo.
     */
    public void coinPay(final Context context, String id, String payPassword, RxObserver<EmptyData> observer) {
        API_SERVICE.coinPay(id, payPassword).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getCourseChapter(final Context context, String courseId, RxObserver<List<CourseChapter>> observer) {
        API_SERVICE.getCourseChapter(courseId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Delivers List<MockExercises>, the same type getMockExercises yields, though this one takes a
     * courseId and no paging.
     */
    public void getDailyExercises(final Context context, String courseId, RxObserver<List<MockExercises>> observer) {
        API_SERVICE.getDailyExercises(courseId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Delivers a single PreExamTest, not a list.
     */
    public void getGuessExercises(final Context context, String courseId, RxObserver<PreExamTest> observer) {
        API_SERVICE.getGuessExercises(courseId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * types is a String, followed by size then page.
     */
    public void getMockExercises(final Context context, String types, int size, int page, RxObserver<List<MockExercises>> observer) {
        API_SERVICE.getMockExercises(types, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * The ChapterTestPaper type here is also what chapterAnswer, exerciseAnswer,
     * getExercisePagerItem, getWorkPaperItem and doWork deliver, so one observer class can render
     * all of them.
     */
    public void getChapterTestPaper(final Context context, String courseId, String chapterId, RxObserver<ChapterTestPaper> observer) {
        API_SERVICE.getChapterTestPaper(courseId, chapterId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Arguments go in recordId, id, answer order, all Strings, so swapping them still compiles.
     */
    public void chapterAnswer(final Context context, String recordId, String id, String answer, RxObserver<ChapterTestPaper> observer) {
        API_SERVICE.chapterAnswer(recordId, id, answer).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * The three answer-sheet calls share the AnswerSheet result but are keyed differently: by
     * recordId alone, by courseId, chapterId and types, or by recordId, types and originRecordId.
     */
    public void getChapterAnswerSheet(final Context context, String recordId, RxObserver<AnswerSheet> observer) {
        API_SERVICE.getChapterAnswerSheet(recordId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getExerciseAnswerSheet(final Context context, String courseId, String chapterId, String types, RxObserver<AnswerSheet> observer) {
        API_SERVICE.getExerciseAnswerSheet(courseId, chapterId, types).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getMockAnswerSheet(final Context context, String recordId, String types, String originRecordId, RxObserver<AnswerSheet> observer) {
        API_SERVICE.getMockAnswerSheet(recordId, types, originRecordId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * number is a String, not an int, so callers convert any index before calling.
     */
    public void getExercisePagerItem(final Context context, String id, String number, RxObserver<ChapterTestPaper> observer) {
        API_SERVICE.getExercisePagerItem(id, number).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getMockDetail(final Context context, String id, RxObserver<MockDetail> observer) {
        API_SERVICE.getMockDetail(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same three-String shape as chapterAnswer but led by typeId instead of recordId.
     */
    public void exerciseAnswer(final Context context, String typeId, String id, String answer, RxObserver<ChapterTestPaper> observer) {
        API_SERVICE.exerciseAnswer(typeId, id, answer).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getErrorKeywords(final Context context, RxObserver<List<ErrorKeywords>> observer) {
        API_SERVICE.getErrorKeywords().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * feedbackIds is one String carrying all selected ids; nothing here joins them.
     */
    public void submitExamPaperError(final Context context, String examId, String feedbackIds, String feedback, String courseId, RxObserver<EmptyData> observer) {
        API_SERVICE.submitExamPaperError(examId, feedbackIds, feedback, courseId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Two Strings (id, type), with EmptyData as the result.
     */
    public void collectPagerTest(final Context context, String id, String type, RxObserver<EmptyData> observer) {
        API_SERVICE.collectPagerTest(id, type).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Only typeId is sent; the LearnResult it yields is read by the caller.
     */
    public void submitExercise(final Context context, String typeId, RxObserver<LearnResult> observer) {
        API_SERVICE.submitExercise(typeId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Delivers List<CollectExam>, the same type getLearnErrorList yields.
     */
    public void getLearnCollectList(final Context context, String courseId, RxObserver<List<CollectExam>> observer) {
        API_SERVICE.getLearnCollectList(courseId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Unlike getHomePackageCourse, size comes before page here.
     */
    public void getLearnRecord(final Context context, int size, int page, RxObserver<List<LearnRecord>> observer) {
        API_SERVICE.getLearnRecord(size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getErrorCorrection(final Context context, int size, int page, RxObserver<List<ErrorCorrection>> observer) {
        API_SERVICE.getErrorCorrection(size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getLearnErrorList(final Context context, String id, RxObserver<List<CollectExam>> observer) {
        API_SERVICE.getLearnErrorList(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Result typed EmptyData, so nothing comes back to confirm what was reset.
     */
    public void resetLearn(final Context context, String id, RxObserver<EmptyData> observer) {
        API_SERVICE.resetLearn(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getLearnStatistics(final Context context, RxObserver<LearnStatistics> observer) {
        API_SERVICE.getLearnStatistics().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Takes no arguments and no paging.
     */
    public void getLearnRecent(final Context context, RxObserver<List<LearnRecent>> observer) {
        API_SERVICE.getLearnRecent().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * number and sortBy are Strings, passed through unchanged after courseId.
     */
    public void collectErrorList(final Context context, String courseId, String number, String sortBy, RxObserver<List<CollectError>> observer) {
        API_SERVICE.collectErrorList(courseId, number, sortBy).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * One of the few calls whose observer receives a Boolean.
     */
    public void doCollectAnswer(final Context context, String id, String type, RxObserver<Boolean> observer) {
        API_SERVICE.doCollectAnswer(id, type).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * topicIndex is a String, not an int.
     */
    public void collectByNo(final Context context, String topicIndex, RxObserver<EmptyData> observer) {
        API_SERVICE.collectByNo(topicIndex).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void adultAuthentication(final Context context, RxObserver<EmptyData> observer) {
        API_SERVICE.adultAuthentication().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Takes no arguments; the EducationTerm list it yields can supply the termId that myCourse
     * takes.
     */
    public void termList(final Context context, RxObserver<List<EducationTerm>> observer) {
        API_SERVICE.termList().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void myCourse(final Context context, String termId, int size, int page, RxObserver<EducationCourse> observer) {
        API_SERVICE.myCourse(termId, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Both ids are Strings, so swapping id and id2 still compiles.
     */
    public void getEducationChapter(final Context context, String id, String id2, RxObserver<List<EducationChapter>> observer) {
        API_SERVICE.getEducationChapter(id, id2).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * The caller builds the RequestBody, including its media type; it goes to the service
     * unchanged.
     */
    public void playRecord(final Context context, RequestBody body, RxObserver<EmptyData> observer) {
        API_SERVICE.playRecord(body).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * The EducationScore wrapper comes back whole rather than as a list.
     */
    public void scoreList(final Context context, String id, int size, int page, RxObserver<EducationScore> observer) {
        API_SERVICE.scoreList(id, size, page).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same RequestBody pass-through as playRecord.
     */
    public void submitReadRecord(final Context context, RequestBody body, RxObserver<EmptyData> observer) {
        API_SERVICE.submitReadRecord(body).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Keyed by one id and delivering EducationAnswerSheet rather than AnswerSheet.
     */
    public void workAnswerSheet(final Context context, String id, RxObserver<EducationAnswerSheet> observer) {
        API_SERVICE.workAnswerSheet(id).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void getWorkPaperItem(final Context context, String id, String number, RxObserver<ChapterTestPaper> observer) {
        API_SERVICE.getWorkPaperItem(id, number).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same (recordId, id, answer) order as chapterAnswer.
     */
    public void doWork(final Context context, String recordId, String id, String answer, RxObserver<ChapterTestPaper> observer) {
        API_SERVICE.doWork(recordId, id, answer).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Takes only the recordId; the result is EmptyData.
     */
    public void submitWork(final Context context, String recordId, RxObserver<EmptyData> observer) {
        API_SERVICE.submitWork(recordId).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Takes an RxObserver2 rather than an RxObserver, so an observer written for the other calls
     * cannot be passed here.
     */
    public void getQiNiuToken(final Context context, RxObserver2<QiNiuToken> observer) {
        API_SERVICE.getQiNiuToken().compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * The second service argument is always the literal "Android", so callers supply only the
     * code.
     */
    public void wxLogin(final Context context, String code, RxObserver<Login> observer) {
        API_SERVICE.wxLogin(code,"Android").compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * Same (wechat, certCode, certKey) inputs as the other binding calls, but delivers Login
     * instead of EmptyData.
     */
    public void wxBindPhone(final Context context, String wechat, String certCode, String certKey,RxObserver<Login> observer) {
        API_SERVICE.wxBindPhone(wechat, certCode, certKey).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    /**
     * aliPaySync and wxPaySync have the same (orderNo) shape and EmptyData result; only the
     * service method they call differs.
     */
    public void aliPaySync(final Context context, String orderNo,RxObserver<EmptyData> observer) {
        API_SERVICE.aliPaySync(orderNo).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }

    public void wxPaySync(final Context context, String orderNo,RxObserver<EmptyData> observer) {
        API_SERVICE.wxPaySync(orderNo).compose(RxUtils.observableTransformer(context)).subscribe(observer);
    }
}
