/*
 * Wraps the app's remote API behind one shared object. The constructor asks the inherited
 * getRetrofit() for a Retrofit instance and builds an APIService implementation from it, kept in a
 * static field. Each public method then does the same three steps: call the matching APIService
 * method with its arguments (sometimes reordered, or with a fixed string added), pass the
 * resulting stream through RxUtils.observableTransformer(context), and subscribe the caller's
 * observer. No method returns a value, so results reach the caller only through the observer it
 * passed in. Callers normally reach the object through getInstance(), which creates it on first
 * use.
 */
package com.valvador.app.data;

import android.content.Context;

import com.valvador.app.bean.AccountRecord;
import com.valvador.app.bean.AllUserCourse;
import com.valvador.app.bean.ApplyForInvoice;
import com.valvador.app.bean.CollectCourseTeacher;
import com.valvador.app.bean.CollentCourse;
import com.valvador.app.bean.CollentLive;
import com.valvador.app.bean.Coupon;
import com.valvador.app.bean.CourseLearn;
import com.valvador.app.bean.CourseProcess;
import com.valvador.app.bean.Download;
import com.valvador.app.bean.EduArticleCategory;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.ExamNews;
import com.valvador.app.bean.Finance;
import com.valvador.app.bean.GuidePage;
import com.valvador.app.bean.LearnCourse;
import com.valvador.app.bean.LiveCourse;
import com.valvador.app.bean.Login;
import com.valvador.app.bean.Message;
import com.valvador.app.bean.MessageCenter;
import com.valvador.app.bean.MessagePager;
import com.valvador.app.bean.MyCoin;
import com.valvador.app.bean.MyComment;
import com.valvador.app.bean.MyInvoice;
import com.valvador.app.bean.MyMember;
import com.valvador.app.bean.MyOrder;
import com.valvador.app.bean.MyWork;
import com.valvador.app.bean.NavList;
import com.valvador.app.bean.NewsCategory;
import com.valvador.app.bean.Note;
import com.valvador.app.bean.PackageCourse;
import com.valvador.app.bean.PayInfo;
import com.valvador.app.bean.Province;
import com.valvador.app.bean.Question;
import com.valvador.app.bean.RechargeList;
import com.valvador.app.bean.RecordCard;
import com.valvador.app.bean.RecordChange;
import com.valvador.app.bean.ScoreCenter;
import com.valvador.app.bean.ScoreDetailed;
import com.valvador.app.bean.ScoreTask;
import com.valvador.app.bean.ShowDialog;
import com.valvador.app.bean.SignInDate;
import com.valvador.app.bean.TeacherLive;
import com.valvador.app.bean.TeacherTeam;
import com.valvador.app.bean.UserInfo;
import com.valvador.app.bean.UserLive;
import com.valvador.app.bean.Version;
import com.valvador.app.bean.Withdraw;
import com.library.android.http.RetrofitHttp;
import com.library.android.http.RxObserver;
import com.library.android.http.RxObserver2;
import com.library.android.http.RxUtils;

import java.util.List;

/**
 * The one inherited member used in this class is getRetrofit(), called once per construction. The
 * Context parameter of every request method is used only to build the transformer, never to build
 * the request itself.
 */
public class APIUtils extends RetrofitHttp {
    /**
     * Cached instance handed out by getInstance(). It is null until the first call, and nothing in
     * this class resets it afterwards.
     */
    private static APIUtils utils;
    /**
     * Static even though the constructor sets it, so every new APIUtils() overwrites it with a
     * fresh proxy and all instances share the last one built. Any existing instance implies this
     * field has been set, because only the constructor writes it.
     */
    private static APIService API_SERVICE;

    /**
     * Public, so direct construction also works and rebuilds the shared service as described on
     * API_SERVICE.
     */
    public APIUtils() {
        // Retrofit's create(...) builds a proxy that turns each interface method's annotations
        // into an HTTP call. That proxy uses whatever base URL, converters and call adapter the
        // Retrofit instance from getRetrofit() carries. The Observable-style return values
        // composed below need a call adapter that produces them.
        API_SERVICE = getRetrofit().create(APIService.class);
    }

    /**
     * Returns the same object on every call after the first, so the Retrofit proxy is built once
     * along this path.
     */
    public static APIUtils getInstance() {
        // The null check is what stops later calls from constructing again and replacing
        // API_SERVICE.
        if (utils == null) {
            utils = new APIUtils();
        }
        return utils;
    }

    /** 注册短信发送 */
    public void sendCode(Context context, String phone, String codeType, RxObserver<EmptyData> o) {
        // Arguments go out in the order received, phone then codeType. The explicit <EmptyData>
        // type argument makes the transformer's type match the stream's element type, so
        // compose(...) compiles and the observer must accept EmptyData. Every method below repeats
        // this pattern with its own result type.
        API_SERVICE.sendCode(phone, codeType)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 注册前效验验证码 */
    public void checkCode(Context context, String code, String phone, RxObserver<String> o) {
        // The signature takes code before phone, but the service receives phone first. Both are
        // Strings, so a swapped call still compiles; keep this order as written. The observer gets
        // a String here, not EmptyData.
        API_SERVICE.checkCode(phone, code)
                .compose(RxUtils.<String>observableTransformer(context))
                .subscribe(o);
    }

    /** 验证验证码、手机号 */
    public void validPhone(Context context, String code, String phone, RxObserver<String> o) {
        // Same swap as checkCode: the arguments are received as (code, phone) and forwarded as
        // (phone, code).
        API_SERVICE.validPhone(phone, code)
                .compose(RxUtils.<String>observableTransformer(context))
                .subscribe(o);

    }

    /** 设置密码 */
    public void setPassword(Context context, String phone, String password, RxObserver<Login> o) {
        // Prepends the fixed string "Android" ahead of phone and password, and callers cannot
        // change it. The observer receives a Login, the same result type as login and
        // authCodeLogin.
        API_SERVICE.setPassword("Android", phone, password)
                .compose(RxUtils.<Login>observableTransformer(context))
                .subscribe(o);
    }

    /** 重置密码 */
    public void resetPassword(Context context, String newPassword, String oldPassword, RxObserver<EmptyData> o) {
        // Forwards newPassword and then oldPassword in the received order. Its shape is identical
        // to updatePassword; only the service method differs.
        API_SERVICE.resetPassword(newPassword, oldPassword)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 修改密码 */
    public void updatePassword(Context context, String newPassword, String oldPassword, RxObserver<EmptyData> o) {
        // Both strings pass through without any check in this class, so empty or null values reach
        // the service call as given.
        API_SERVICE.updatePassword(newPassword, oldPassword)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 登陆 */
    public void login(Context context, String phone, String code, RxObserver<Login> o) {
        // Here "Android" is the first argument, while authCodeLogin puts it second. Each literal
        // must stay in the position its service method takes it.
        API_SERVICE.login("Android", phone, code)
                .compose(RxUtils.<Login>observableTransformer(context))
                .subscribe(o);
    }

    /** 验证码登陆 */
    public void authCodeLogin(Context context, String phone, String code, RxObserver<Login> o) {
        // Sends phone, "Android", code in that order. For example, authCodeLogin(ctx, p, c, o)
        // becomes API_SERVICE.authCodeLogin(p, "Android", c).
        API_SERVICE.authCodeLogin(phone, "Android", code)
                .compose(RxUtils.<Login>observableTransformer(context))
                .subscribe(o);
    }

    /** 用户信息 */
    public void userInfo(Context context, RxObserver<UserInfo> o) {
        // Sends no request arguments from here; the observer receives a single UserInfo.
        API_SERVICE.userInfo()
                .compose(RxUtils.<UserInfo>observableTransformer(context))
                .subscribe(o);
    }

    /** 签到 */
    public void sign(Context context, RxObserver<EmptyData> o) {
        // Sends no request arguments, and the result type is EmptyData.
        API_SERVICE.sign()
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 认证 */
    public void certification(Context context, String realName, String idCard, RxObserver<EmptyData> o) {
        // realName and idCard are forwarded unchanged and in order. This class does no length or
        // format check on either value.
        API_SERVICE.certification(realName, idCard)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 用户协议 */
    public void userProtocol(Context context, RxObserver2<String> o) {
        // Uses RxObserver2 rather than RxObserver; systemMessage is the only other method here
        // that does. The only argument sent is the fixed key "UserProtocol".
        API_SERVICE.userProtocol("UserProtocol")
                .compose(RxUtils.<String>observableTransformer(context))
                .subscribe(o);
    }

    /** 系统消息 */
    public void systemMessage(Context context, int messageId, RxObserver2<String> o) {
        // messageId is an int here, while readMessage takes its id as a String, so the two calls
        // cannot share an id variable without conversion.
        API_SERVICE.systemMessage(messageId)
                .compose(RxUtils.<String>observableTransformer(context))
                .subscribe(o);
    }

    /** 版本更新 */
    public void versionUpdate(Context context, String version, String versionTypeID, RxObserver<Version> o) {
        // version and versionTypeID are both Strings forwarded as given, and the observer gets a
        // Version.
        API_SERVICE.versionUpdate(version, versionTypeID)
                .compose(RxUtils.<Version>observableTransformer(context))
                .subscribe(o);
    }

    /** 名师团队 */
    public void getTeacherTeam(Context context, String subjectId, String keyword, int page, int pageSize, RxObserver<List<TeacherTeam>> o) {
        // page and pageSize pass through unchanged, so page=2, pageSize=10 is sent as 2 and 10. No
        // page-numbering base, bounds check or clamp is applied in this class.
        API_SERVICE.getTeacherTeam(subjectId, keyword, page, pageSize)
                .compose(RxUtils.<List<TeacherTeam>>observableTransformer(context))
                .subscribe(o);
    }

    /** 套餐课程 */
    public void getPackageCourse(Context context, String subjectId, int page, int pageSize, RxObserver<List<PackageCourse>> o) {
        // Uses the same paging pass-through as getTeacherTeam. Its PackageCourse element type is
        // also what getProfitCourse returns.
        API_SERVICE.getPackageCourse(subjectId, page, pageSize)
                .compose(RxUtils.<List<PackageCourse>>observableTransformer(context))
                .subscribe(o);
    }

    /** 当前步骤 */
    public void getCourseProcess(Context context, String courseId, RxObserver<CourseProcess> o) {
        // Takes one courseId String and yields one CourseProcess.
        API_SERVICE.getCourseProcess(courseId)
                .compose(RxUtils.<CourseProcess>observableTransformer(context))
                .subscribe(o);
    }

    /** 省份列表 */
    public void getProvince(Context context, RxObserver<List<Province>> o) {
        // Takes no arguments; the whole result arrives as a List<Province>.
        API_SERVICE.getProvince()
                .compose(RxUtils.<List<Province>>observableTransformer(context))
                .subscribe(o);
    }

    /** 热门资讯 */
    public void getHotInfo(Context context, String subjectId, int page, int pageSize, RxObserver<List<ExamNews>> o) {
        // The element type ExamNews is shared with getInformation. subjectId comes first here but
        // last in getInformation.
        API_SERVICE.getHotInfo(subjectId, page, pageSize)
                .compose(RxUtils.<List<ExamNews>>observableTransformer(context))
                .subscribe(o);
    }

    /** 资讯分类 */
    public void getInfoCategory(Context context, String subjectId, RxObserver<List<NewsCategory>> o) {
        // Takes only subjectId and yields a List<NewsCategory>.
        API_SERVICE.getInfoCategory(subjectId)
                .compose(RxUtils.<List<NewsCategory>>observableTransformer(context))
                .subscribe(o);
    }

    /** 资讯列表 */
    public void getInformation(Context context, String categoryId, int page, int pageSize, String subjectId, RxObserver<List<ExamNews>> o) {
        // The service receives categoryId, page, pageSize, subjectId in the same order as this
        // signature.
        API_SERVICE.getInformation(categoryId, page, pageSize, subjectId)
                .compose(RxUtils.<List<ExamNews>>observableTransformer(context))
                .subscribe(o);
    }

    /** 财务 */
    public void getFinance(Context context, String subjectId, int page, int pageSize, String startTime, String endTime, String type, String status, RxObserver<List<Finance>> o) {
        // Forwards seven arguments in signature order. startTime, endTime, type and status are
        // plain Strings with no parsing or validation here, so their format is whatever the caller
        // supplies.
        API_SERVICE.getFinance(subjectId, page, pageSize, startTime, endTime, type, status)
                .compose(RxUtils.<List<Finance>>observableTransformer(context))
                .subscribe(o);
    }

    /** 今日公开 */
    public void getTodayPublic(Context context, String subjectId, RxObserver<List<LiveCourse>> o) {
        // Shares the LiveCourse element type with getLiveList.
        API_SERVICE.getTodayPublic(subjectId)
                .compose(RxUtils.<List<LiveCourse>>observableTransformer(context))
                .subscribe(o);
    }

    /** 直播列表 */
    public void getLiveList(Context context, String subjectId, String liveTypeId, String keyword, String date, String type, int page, int pageSize, RxObserver<List<LiveCourse>> o) {
        // Paging comes last here, after type, while getOrder and getCoupon put page and pageSize
        // first. Each call matches its own service method, so order must not be copied between
        // them.
        API_SERVICE.getLiveList(subjectId, liveTypeId, keyword, date, type, page, pageSize)
                .compose(RxUtils.<List<LiveCourse>>observableTransformer(context))
                .subscribe(o);
    }

    /** 评论课程 */
    public void commentCourse(Context context, String entityType, String content, String entityId, RxObserver<EmptyData> o) {
        // Sends entityType, content, entityId in that order, matching the signature.
        API_SERVICE.commentCourse(entityType, content, entityId)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 我的会员 */
    public void getMyMember(Context context, RxObserver<List<MyMember>> o) {
        // Takes no arguments and yields a List<MyMember>.
        API_SERVICE.getMyMember()
                .compose(RxUtils.<List<MyMember>>observableTransformer(context))
                .subscribe(o);
    }

    /** 我的订单 */
    public void getOrder(Context context, int page, int pageSize, String subjectId, RxObserver<List<MyOrder>> o) {
        // Sends page and pageSize first, then subjectId.
        API_SERVICE.getOrder(page, pageSize, subjectId)
                .compose(RxUtils.<List<MyOrder>>observableTransformer(context))
                .subscribe(o);
    }

    /** 取消订单 */
    public void cancelOrder(Context context, String orderId, String reason, String reasonType, RxObserver<EmptyData> o) {
        // orderId, reason and reasonType are all Strings, forwarded in the order received, so a
        // swap between reason and reasonType would not be caught at compile time.
        API_SERVICE.cancelOrder(orderId, reason, reasonType)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 订单续费 */
    public void renew(Context context, String orderId, RxObserver<EmptyData> o) {
        // Takes only orderId and yields EmptyData.
        API_SERVICE.renew(orderId)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 删除订单 */
    public void delOrder(Context context, String orderId, RxObserver<String> o) {
        // The result type is String rather than the EmptyData used by cancelOrder, so the observer
        // must be an RxObserver<String>.
        API_SERVICE.delOrder(orderId)
                .compose(RxUtils.<String>observableTransformer(context))
                .subscribe(o);
    }

    /** 我的优惠券 */
    public void getCoupon(Context context, int page, int pageSize, String subjectId, RxObserver<List<Coupon>> o) {
        // Sends page and pageSize before subjectId, the same layout as getOrder.
        API_SERVICE.getCoupon(page, pageSize, subjectId)
                .compose(RxUtils.<List<Coupon>>observableTransformer(context))
                .subscribe(o);
    }

    /** 积分中心 */
    public void getScoreCenter(Context context, RxObserver<ScoreCenter> o) {
        // Takes no arguments and yields a single ScoreCenter object.
        API_SERVICE.getScoreCenter()
                .compose(RxUtils.<ScoreCenter>observableTransformer(context))
                .subscribe(o);
    }

    /** 签到日历 */
    public void signCalendar(Context context, int year, int month, RxObserver<List<SignInDate>> o) {
        // year and month are ints passed straight through with no conversion. Whether month counts
        // from 0 or 1 is left to the caller and the service method, not decided here.
        API_SERVICE.signCalendar(year, month)
                .compose(RxUtils.<List<SignInDate>>observableTransformer(context))
                .subscribe(o);
    }

    /** 积分明细 */
    public void getScore(Context context, int page, int pageSize, String subjectId, RxObserver<List<ScoreDetailed>> o) {
        // Sends page, pageSize, subjectId in the same order as getOrder and getCoupon.
        API_SERVICE.getScore(page, pageSize, subjectId)
                .compose(RxUtils.<List<ScoreDetailed>>observableTransformer(context))
                .subscribe(o);
    }

    /** 积分任务 */
    public void getScoreTask(Context context, RxObserver<ScoreTask> o) {
        // Takes no arguments and yields a single ScoreTask, not a list.
        API_SERVICE.getScoreTask()
                .compose(RxUtils.<ScoreTask>observableTransformer(context))
                .subscribe(o);
    }

    /** 我的学币 */
    public void getMyCoin(Context context, RxObserver<MyCoin> o) {
        // Takes no arguments and yields a MyCoin.
        API_SERVICE.getMyCoin()
                .compose(RxUtils.<MyCoin>observableTransformer(context))
                .subscribe(o);
    }

    /** 充值列表 */
    public void getRechargeList(Context context, RxObserver<List<RechargeList>> o) {
        // Takes no arguments and yields a List<RechargeList>.
        API_SERVICE.getRechargeList()
                .compose(RxUtils.<List<RechargeList>>observableTransformer(context))
                .subscribe(o);
    }

    /** 充值 */
    public void recharge(Context context, String id, String channel, RxObserver<PayInfo> o) {
        // Forwards id then channel, and the observer receives a PayInfo. getPayComplete also takes
        // a channel String.
        API_SERVICE.recharge(id, channel)
                .compose(RxUtils.<PayInfo>observableTransformer(context))
                .subscribe(o);
    }

    /** 学币明细 */
    public void getCoinDetail(Context context, int page, int pageSize, RxObserver<List<AccountRecord>> o) {
        // Sends only paging, with no subjectId, unlike getScore.
        API_SERVICE.getCoinDetail(page, pageSize)
                .compose(RxUtils.<List<AccountRecord>>observableTransformer(context))
                .subscribe(o);
    }

    /** 提现申请 */
    public void withdraw(Context context, String amount, String alipayCard, String realName, String type, RxObserver<Withdraw> o) {
        // amount stays a String throughout this class, with no numeric parsing, rounding or range
        // check. The arguments go out in signature order: amount, alipayCard, realName, type.
        API_SERVICE.withdraw(amount, alipayCard, realName, type)
                .compose(RxUtils.<Withdraw>observableTransformer(context))
                .subscribe(o);
    }

    /** 最近在学 */
    public void getRecentLearn(Context context, String subjectId, int easyleaType, int choiceTest, RxObserver<List<CourseLearn>> o) {
        // easyleaType and choiceTest are ints forwarded unchanged, in the same trailing positions
        // used by getRecentLive, getReservation and getUserLive.
        API_SERVICE.getRecentLearn(subjectId, easyleaType, choiceTest)
                .compose(RxUtils.<List<CourseLearn>>observableTransformer(context))
                .subscribe(o);
    }

    /** 历史学习课程 */
    public void getLearnHis(Context context, int easyleaType, int choiceTest, RxObserver<List<CourseLearn>> o) {
        // Takes the same two ints as getRecentLearn but no subjectId.
        API_SERVICE.getLearnHis(easyleaType, choiceTest)
                .compose(RxUtils.<List<CourseLearn>>observableTransformer(context))
                .subscribe(o);
    }

    /** 删除课程学习记录 */
    public void delLearnHis(Context context, String courseId, RxObserver<EmptyData> o) {
        // Takes only courseId and yields EmptyData.
        API_SERVICE.delLearnHis(courseId)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 所有用户课程 */
    public void allUserCourse(Context context, String subjectId, int page, int pageSize, RxObserver<List<AllUserCourse>> o) {
        // Sends subjectId, page, pageSize in that order.
        API_SERVICE.allUserCourse(subjectId, page, pageSize)
                .compose(RxUtils.<List<AllUserCourse>>observableTransformer(context))
                .subscribe(o);
    }

    /** 用户课程 */
    public void getUserCourse(Context context, String goodsSpecType, int page, int pageSize, RxObserver<List<CourseLearn>> o) {
        // Filters by goodsSpecType instead of subjectId. Its CourseLearn element type is shared
        // with getRecentLearn and getLearnHis.
        API_SERVICE.getUserCourse(goodsSpecType, page, pageSize)
                .compose(RxUtils.<List<CourseLearn>>observableTransformer(context))
                .subscribe(o);
    }

    /** 学习课程 */
    public void getLearnCourse(Context context, String courseId, RxObserver<List<LearnCourse>> o) {
        // Takes one courseId and returns a List<LearnCourse>, not a single object.
        API_SERVICE.getLearnCourse(courseId)
                .compose(RxUtils.<List<LearnCourse>>observableTransformer(context))
                .subscribe(o);
    }

    /** 最近直播 */
    public void getRecentLive(Context context, String subjectId, int easyleaType, int choiceTest, RxObserver<List<String>> o) {
        // Takes the same arguments as getReservation and getUserLive, but the observer receives a
        // List<String> rather than a list of beans.
        API_SERVICE.getRecentLive(subjectId, easyleaType, choiceTest)
                .compose(RxUtils.<List<String>>observableTransformer(context))
                .subscribe(o);
    }

    /** 预约直播 */
    public void getReservation(Context context, String subjectId, int easyleaType, int choiceTest, RxObserver<List<UserLive>> o) {
        // Has the same arguments and result type as getUserLive; only the service method called
        // differs.
        API_SERVICE.getReservation(subjectId, easyleaType, choiceTest)
                .compose(RxUtils.<List<UserLive>>observableTransformer(context))
                .subscribe(o);
    }

    /** 用户直播课程 */
    public void getUserLive(Context context, String subjectId, int easyleaType, int choiceTest, RxObserver<List<UserLive>> o) {
        // Sends subjectId, easyleaType, choiceTest in order and yields List<UserLive>.
        API_SERVICE.getUserLive(subjectId, easyleaType, choiceTest)
                .compose(RxUtils.<List<UserLive>>observableTransformer(context))
                .subscribe(o);
    }

    /** 干货笔记 */
    public void getNote(Context context, int page, int pageSize, RxObserver<List<Note>> o) {
        // Sends only paging and yields a List<Note>.
        API_SERVICE.getNote(page, pageSize)
                .compose(RxUtils.<List<Note>>observableTransformer(context))
                .subscribe(o);
    }

    /** 新建笔记 */
    public void addNote(Context context, String content, RxObserver<EmptyData> o) {
        // content is forwarded as the only argument, with no empty-string check here.
        API_SERVICE.addNote(content)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 删除笔记 */
    public void delNote(Context context, String noteId, RxObserver<EmptyData> o) {
        // Takes only noteId and yields EmptyData.
        API_SERVICE.delNote(noteId)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    /** 编辑笔记 */
    public void editNote(Context context, String noteId, String content, RxObserver<EmptyData> o) {
        // Sends noteId before content, matching the service method.
        API_SERVICE.editNote(noteId, content)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    //开票列表
    public void getKaipiaoListApp(Context context, int page, int pageSize, String status, RxObserver<List<MyInvoice>> o) {
        // status is a String filter sent after the page and pageSize pair.
        API_SERVICE.getKaipiaoListApp(page, pageSize, status)
                .compose(RxUtils.<List<MyInvoice>>observableTransformer(context))
                .subscribe(o);
    }

    //可开课程
    public void getKaipiao(Context context, RxObserver<List<ApplyForInvoice>> o) {
        // Takes no arguments and yields a List<ApplyForInvoice>.
        API_SERVICE.getKaipiao()
                .compose(RxUtils.<List<ApplyForInvoice>>observableTransformer(context))
                .subscribe(o);
    }

    //个人 开票
    public void kaipiaoPersonal(Context context, String orderIds, String type, String email, String phone, RxObserver<EmptyData> o) {
        // orderIds is a single String forwarded unchanged, as it is in kaipiaoEnterprise; no
        // splitting or joining happens here. type, email and phone follow in signature order.
        API_SERVICE.kaipiaoPersonal(orderIds, type, email, phone)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }
    //企业 开票

    /**
     * @param name     企业名称
     * @param taxNo    纳税人识别号
     * @param address  地址
     * @param phone    电话
     * @param bankName  银行名称
     * @param accounts 银行账户
     * @param email    邮箱
     * @param orderIds  订单id
     * @param type     类型
     */
    public void kaipiaoEnterprise(Context context, String name, String taxNo, String address, String phone, String bankName, String accounts, String email, String orderIds, String type, RxObserver<String> o) {
        // Forwarded to the service's parameters by meaning: account, address, buyername, depositBank, email, orderIds, phone, taxnum, type.
        API_SERVICE.kaipiaoEnterprise(accounts, address, name, bankName, email, orderIds, phone, taxNo, type)
                .compose(RxUtils.<String>observableTransformer(context))
                .subscribe(o);
    }

    //评论列表
    public void getMyCommentsList(Context context, String subjectId, int page, int pageSize, RxObserver<List<MyComment>> o) {
        // Sends subjectId first, then paging.
        API_SERVICE.getMyCommentsList(subjectId, page, pageSize)
                .compose(RxUtils.<List<MyComment>>observableTransformer(context))
                .subscribe(o);
    }

    //收益课程
    public void getProfitCourse(Context context, String subjectId, int page, int pageSize, RxObserver<List<PackageCourse>> o) {
        // Returns PackageCourse elements, the same type that getPackageCourse uses.
        API_SERVICE.getProfitCourse(subjectId, page, pageSize)
                .compose(RxUtils.<List<PackageCourse>>observableTransformer(context))
                .subscribe(o);
    }

    //收益直播
    public void getProfitLive(Context context, String subjectId, int page, int pageSize, RxObserver<List<TeacherLive>> o) {
        // Sends subjectId, page, pageSize and yields a List<TeacherLive>.
        API_SERVICE.getProfitLive(subjectId, page, pageSize)
                .compose(RxUtils.<List<TeacherLive>>observableTransformer(context))
                .subscribe(o);
    }

    //我的提问
    public void getMyQuestion(Context context, int page, int pageSize, String subjectId, RxObserver<List<Question>> o) {
        // Sends page, pageSize, subjectId in that order.
        API_SERVICE.getMyQuestion(page, pageSize, subjectId)
                .compose(RxUtils.<List<Question>>observableTransformer(context))
                .subscribe(o);
    }

    //我的下载
    public void getDownload(Context context, int page, int pageSize, RxObserver<List<Download>> o) {
        // Sends only paging and yields a List<Download>.
        API_SERVICE.getDownload(page, pageSize)
                .compose(RxUtils.<List<Download>>observableTransformer(context))
                .subscribe(o);
    }

    //收藏老师
    public void getCollectCourseTeacher(Context context, RxObserver<List<CollectCourseTeacher>> o) {
        // Returns the same List<CollectCourseTeacher> type as getCollectLiveTeacher; only the
        // service method differs.
        API_SERVICE.getCollectCourseTeacher()
                .compose(RxUtils.<List<CollectCourseTeacher>>observableTransformer(context))
                .subscribe(o);
    }

    //收藏老师
    public void getCollectLiveTeacher(Context context, RxObserver<List<CollectCourseTeacher>> o) {
        // Takes no arguments and shares its result type with getCollectCourseTeacher.
        API_SERVICE.getCollectLiveTeacher()
                .compose(RxUtils.<List<CollectCourseTeacher>>observableTransformer(context))
                .subscribe(o);
    }

    //收藏课程
    public void getCollentCourse(Context context, int page, int pageSize, RxObserver<List<CollentCourse>> o) {
        // Sends only paging and yields a List<CollentCourse>.
        API_SERVICE.getCollentCourse(page, pageSize)
                .compose(RxUtils.<List<CollentCourse>>observableTransformer(context))
                .subscribe(o);
    }

    //收藏直播
    public void getCollentLive(Context context, int page, int pageSize, RxObserver<List<CollentLive>> o) {
        // Sends only paging and yields a List<CollentLive>.
        API_SERVICE.getCollentLive(page, pageSize)
                .compose(RxUtils.<List<CollentLive>>observableTransformer(context))
                .subscribe(o);
    }

    // 取消收藏
    public void unCollent(Context context, String uiGid, RxObserver<EmptyData> o) {
        // uiGid is forwarded as the only argument.
        API_SERVICE.unCollent(uiGid)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    //消息中心
    public void getMessageCenter(Context context, RxObserver<MessageCenter> o) {
        // Takes no arguments and yields a single MessageCenter.
        API_SERVICE.getMessageCenter()
                .compose(RxUtils.<MessageCenter>observableTransformer(context))
                .subscribe(o);
    }

    //消息列表
    public void message(Context context, int page, int pageSize, String messageType, RxObserver<MessagePager> o) {
        // The result is a MessagePager object, not a List like most other paged calls here.
        // messageType is sent after the paging pair.
        API_SERVICE.message(page, pageSize, messageType)
                .compose(RxUtils.<MessagePager>observableTransformer(context))
                .subscribe(o);
    }


    //标记已读
    public void readMessage(Context context, String messageId, RxObserver<EmptyData> o) {
        // messageId is a String here, whereas systemMessage takes an int id.
        API_SERVICE.readMessage(messageId)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    //意见反馈
    public void feedback(Context context, String content, String mobile, String feedbackType, String imgs, RxObserver<EmptyData> o) {
        // imgs is one String forwarded unchanged after content, mobile and feedbackType.
        API_SERVICE.feedback(content, mobile, feedbackType, imgs)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    //支付成功时
    public void getPayComplete(Context context, String orderId, String channel, String status, RxObserver<EmptyData> o) {
        // orderId, channel and status pass straight through in that order.
        API_SERVICE.getPayComplete(orderId, channel, status)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    //注册档案详情
    public void getRegistrationRecordCard(Context context, RxObserver<RecordCard> o) {
        // Takes no arguments and yields a single RecordCard.
        API_SERVICE.getRegistrationRecordCard()
                .compose(RxUtils.<RecordCard>observableTransformer(context))
                .subscribe(o);
    }

    //注册信息变更
    public void getRegistrationRecordChange(Context context, RxObserver<List<RecordChange>> o) {
        // Takes no arguments and yields a List<RecordChange>.
        API_SERVICE.getRegistrationRecordChange()
                .compose(RxUtils.<List<RecordChange>>observableTransformer(context))
                .subscribe(o);
    }

    //我的作品
    public void getMyWork(Context context, int page, int pageSize, RxObserver<MyWork> o) {
        // Takes paging arguments but yields a single MyWork object rather than a List.
        API_SERVICE.getMyWork(page, pageSize)
                .compose(RxUtils.<MyWork>observableTransformer(context))
                .subscribe(o);
    }

    //文章分类
    public void getEduArticleCategory(Context context, RxObserver<List<EduArticleCategory>> o) {
        // Takes no arguments and yields a List<EduArticleCategory>.
        API_SERVICE.getEduArticleCategory()
                .compose(RxUtils.<List<EduArticleCategory>>observableTransformer(context))
                .subscribe(o);
    }

    //文章列表
    public void getEduArticle(Context context, String profileCategory, RxObserver<List<Message>> o) {
        // profileCategory is the only filter sent, and the elements come back as Message beans.
        API_SERVICE.getEduArticle(profileCategory)
                .compose(RxUtils.<List<Message>>observableTransformer(context))
                .subscribe(o);
    }

    //我的个人简介
    public void getMyProfile(Context context, RxObserver<String> o) {
        // Takes no arguments; the observer receives a String.
        API_SERVICE.getMyProfile()
                .compose(RxUtils.<String>observableTransformer(context))
                .subscribe(o);
    }

    //保存个人简介
    public void saveMyProfile(Context context, String myProfile, RxObserver<EmptyData> o) {
        // myProfile is forwarded as the only argument, with no check here.
        API_SERVICE.saveMyProfile(myProfile)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }

    //学币支付
    public void coinPay(Context context, String orderId, String payType, RxObserver<EmptyData> o) {
        // Sends orderId then payType, and yields EmptyData.
        API_SERVICE.coinPay(orderId, payType)
                .compose(RxUtils.<EmptyData>observableTransformer(context))
                .subscribe(o);
    }


    // 菜单列表
    public void getAppNavList(Context context, RxObserver<List<NavList>> o) {
        // Takes no arguments and yields a List<NavList>.
        API_SERVICE.getAppNavList()
                .compose(RxUtils.<List<NavList>>observableTransformer(context))
                .subscribe(o);
    }

    // 引导页
    public void getGuidePage(Context context, RxObserver<GuidePage> o) {
        // Takes no arguments and yields a single GuidePage.
        API_SERVICE.getGuidePage()
                .compose(RxUtils.<GuidePage>observableTransformer(context))
                .subscribe(o);
    }

    // 是否显示弹窗
    public void isShowDialog(Context context, RxObserver<ShowDialog> o) {
        // Takes no arguments and yields a ShowDialog object.
        API_SERVICE.isShowDialog()
                .compose(RxUtils.<ShowDialog>observableTransformer(context))
                .subscribe(o);
    }
}
