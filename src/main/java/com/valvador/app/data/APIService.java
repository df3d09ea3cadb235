/*
 * Declares the HTTP endpoints the app calls on its backend: phone, password and code login and
 * registration, the user profile and messages, courses and live classes, orders and invoices,
 * coins, points, notes and news. Every method returns an RxJava Observable. userProtocol and
 * systemMessage emit the raw response body as a String. Every other method wraps its payload in
 * HttpResult, typed as a bean, a List of beans, a String, or EmptyData where no data comes back.
 * List endpoints page with pageNumber and pageSize integers sent as query parameters, and the
 * interface itself keeps no state between calls.
 */
package com.valvador.app.data;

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
import com.library.android.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIService {
    /**
     * 测试接口222
     *
     * @param payway 支付方式
     * @return
     */
    @GET("test/payComplete")
    Observable<HttpResult<EmptyData>> getPayComplete(@Query("orderNo") String orderNo, @Query("payMoney") String payMoney, @Query("payway") String payway);

    /**
     * 版本更新
     *
     * @param device  设备类型
     * @param version 版本号
     * @return
     */
    @GET("api/common/version")
    Observable<HttpResult<Version>> versionUpdate(@Query("device") String device, @Query("version") String version);

    /**
     * 启动页
     *
     * @return
     */
    @GET("api/common/guidePage")
    Observable<HttpResult<GuidePage>> getGuidePage();

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("api/app_user/userInfo")
    Observable<HttpResult<UserInfo>> userInfo();

    /**
     * 是否显示弹窗
     *
     * @return
     */
    @POST("api/app_user/isShowDialog")
    Observable<HttpResult<ShowDialog>> isShowDialog();

    /**
     * 密码登录
     *
     * @param device   设备类型
     * @param password 密码
     * @param phone    手机号
     * @return
     */
    @GET("app/auth/loginByPassword")
    Observable<HttpResult<Login>> login(@Query("device") String device, @Query("password") String password, @Query("phone") String phone);


    /**
     * 验证码登录
     *
     * @param code   验证码
     * @param device 设备类型
     * @param phone  手机号
     * @return
     */
    @GET("app/auth/loginByCode")
    Observable<HttpResult<Login>> authCodeLogin(@Query("code") String code, @Query("device") String device, @Query("phone") String phone);

    /**
     * 获取验证码
     *
     * @param msgType 注册或登录
     * @param phone   手机号
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/msg")
    Observable<HttpResult<EmptyData>> sendCode(@Field("msgType") String msgType, @Field("phone") String phone);

    /**
     * 验证验证码
     *
     * @param phone 手机号
     * @param code  验证码
     * @return
     */
    @FormUrlEncoded
    @POST("app/auth/validPhone")
    Observable<HttpResult<String>> validPhone(@Field("code") String code, @Field("phone") String phone);

    /**
     * 验证验证码
     *
     * @param phone 手机号
     * @param code  验证码
     * @return
     */
    @FormUrlEncoded
    @POST("app/auth/regPhone")
    Observable<HttpResult<String>> checkCode(@Field("code") String code, @Field("phone") String phone);

    /**
     * 注册设置密码
     *
     * @param token    token
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("app/auth/regist")
    Observable<HttpResult<Login>> setPassword(@Field("device") String device, @Field("password") String password, @Field("token") String token);

    /**
     * 重置密码
     *
     * @param token    token
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("app/auth/resetPassword")
    Observable<HttpResult<EmptyData>> resetPassword(@Field("password") String password, @Field("token") String token);

    /**
     * 用户协议或隐私政策
     *
     * @param userProtocol
     * @return
     */
    @GET("api/common/view/{userProtocol}")
    Observable<String> userProtocol(@Path("userProtocol") String userProtocol);

    /**
     * 修改密码
     *
     * @param newPassword 新密码
     * @param oldPassword 旧密码
     * @return
     */
    @FormUrlEncoded
    @POST("api/app_user/updatePassword")
    Observable<HttpResult<EmptyData>> updatePassword(@Field("newPassword") String newPassword, @Field("oldPassword") String oldPassword);

    /**
     * 查询消息列表
     *
     * @param pageNumber
     * @param pageSize
     * @param type       0:已读 1:未读 2:系统消息
     * @return
     */
    @GET("api/app_user/message")
    Observable<HttpResult<MessagePager>> message(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("type") String type);

    /**
     * 设置消息为已读
     *
     * @param messageId
     * @return
     */
    @FormUrlEncoded
    @POST("api/app_user/readMessage")
    Observable<HttpResult<EmptyData>> readMessage(@Field("messageId") String messageId);

    /**
     * 获取云路课程列表
     *
     * @param categoryId 类别Id
     * @param namelike   搜索名字
     * @param pageNumber 页码
     * @param pageSize   每页数量
     * @return
     */
    @GET("app/course/teacher")
    Observable<HttpResult<List<TeacherTeam>>> getTeacherTeam(@Query("categoryId") String categoryId, @Query("namelike") String namelike, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 系统消息详情
     *
     * @param msgId 消息Id
     * @return
     */
    @GET("api/common/view/msg/{msgId}")
    Observable<String> systemMessage(@Path("msgId") int msgId);

    /**
     * 今日公开课
     *
     * @param categoryId
     * @return
     */
    @GET("app/live/v2/todayPublic")
    Observable<HttpResult<List<LiveCourse>>> getTodayPublic(@Query("categoryId") String categoryId);

    /**
     * 直播列表
     *
     * @param anchorType
     * @param categoryId
     * @param date         日期
     * @param free         是否免费
     * @param liveStatus   状态
     * @param pageNumber   页码
     * @param pageSize     每页数量
     * @return
     */
    @GET("app/live/v2/liveCourse")
    Observable<HttpResult<List<LiveCourse>>> getLiveList(@Query("anchorType") String anchorType, @Query("categoryId") String categoryId, @Query("date") String date, @Query("free") String free, @Query("liveStatus") String liveStatus, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 优质选课
     *
     * @param categoryId
     * @param free
     * @param pageNumber
     * @param pageSize
     * @param teacherName
     * @param update
     * @return
     */
    @GET("app/course/course")
    Observable<HttpResult<EmptyData>> selectedCourses(@Query("categoryId") int categoryId, @Query("free") int free, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("teacherName") String teacherName, @Query("update") int update);

    /**
     * 直播开放选课列表
     *
     * @param pageNumber 页码
     * @param pageSize   每页数量
     * @return
     */
    @GET("app/live/v2/selectCourse")
    Observable<HttpResult<List<PackageCourse>>> getPackageCourse(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 上传头像
     *
     * @param avatar
     * @return
     */
    @FormUrlEncoded
    @POST("app/adultEducation/saveMyProfile")
    Observable<HttpResult<EmptyData>> saveMyProfile(@Field("avatar") String avatar);

    /**
     * 成考-教学计划
     *
     * @return
     */
    @GET("app/adultEducation/getMyProfile")
    Observable<HttpResult<String>> getMyProfile();

    /**
     * 教务通知
     *
     * @param eduArticleCategoryId
     * @return
     */
    @GET("app/adultEducation/eduArticle")
    Observable<HttpResult<List<Message>>> getEduArticle(@Query("eduArticleCategoryId") String eduArticleCategoryId);

    /**
     * 教务通知的分类
     *
     * @return
     */
    @GET("app/adultEducation/eduArticleCategory")
    Observable<HttpResult<List<EduArticleCategory>>> getEduArticleCategory();

    /**
     * 学生报名信息
     *
     * @return
     */
    @GET("app/adultEducation/registrationRecordCard")
    Observable<HttpResult<RecordCard>> getRegistrationRecordCard();

    /**
     * 个人 - 学籍
     *
     * @return
     */
    @GET("app/adultEducation/registrationRecordChange")
    Observable<HttpResult<List<RecordChange>>> getRegistrationRecordChange();

    /**
     * 获取我的作业与考试成绩
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/adultEducation/myWork")
    Observable<HttpResult<MyWork>> getMyWork(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 个人：优惠券
     *
     * @param pageNumber
     * @param pageSize
     * @param status
     * @return
     */
    @GET("app/usercenter/coupon")
    Observable<HttpResult<List<Coupon>>> getCoupon(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("status") String status);

    /**
     * 个人：收藏课程列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/usercenter/collentCourse")
    Observable<HttpResult<List<CollentCourse>>> getCollentCourse(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 个人：收藏直播列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/usercenter/collentLive")
    Observable<HttpResult<List<CollentLive>>> getCollentLive(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 个人:退出收藏课程
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("app/usercenter/unCollent")
    Observable<HttpResult<EmptyData>> unCollent(@Field("id") String id);

    /**
     * 收藏的名师
     *
     * @return
     */
    @GET("app/usercenter/collectCourseTeacher")
    Observable<HttpResult<List<CollectCourseTeacher>>> getCollectCourseTeacher();

    /**
     * 收藏的名师
     *
     * @return
     */
    @GET("app/usercenter/collectLiveTeacher")
    Observable<HttpResult<List<CollectCourseTeacher>>> getCollectLiveTeacher();

    /**
     * 个人:课程订单
     *
     * @return
     */
    @GET("app/usercenter/order")
    Observable<HttpResult<List<MyOrder>>> getOrder(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("status") String status);

    /**
     * 个人: 撤销订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/cancelOrder")
    Observable<HttpResult<EmptyData>> cancelOrder(@Field("id") String id, @Field("reason") String reason, @Field("remark") String remark);

    /**
     * 个人:开发票获取资质
     *
     * @return
     */
    @GET("api/order/kaipiao")
    Observable<HttpResult<List<ApplyForInvoice>>> getKaipiao();

    /**
     * 开发票
     *
     * @param buyername
     * @param email
     * @param phone
     * @return
     */
    @GET("api/order/kaipiaoPersonal")
    Observable<HttpResult<EmptyData>> kaipiaoPersonal(@Query("buyername") String buyername, @Query("email") String email, @Query("orderIds") String orderIds, @Query("phone") String phone);

    /**
     * 个人: 发票列表
     *
     * @param pageNumber 页码数
     * @param pageSize   每页数量
     * @param status     状态
     * @return
     */
    @GET("api/order/kaipiaoListApp")
    Observable<HttpResult<List<MyInvoice>>> getKaipiaoListApp(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("status") String status);

    /**
     * 个人: 删除订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/delOrder")
    Observable<HttpResult<String>> delOrder(@Field("id") String id);

    /**
     * 个人: 开发票企业
     *
     * @return
     */
    @GET("api/order/kaipiaoEnterprise")
    Observable<HttpResult<String>> kaipiaoEnterprise(@Query("account") String account, @Query("address") String address, @Query("buyername") String buyername, @Query("depositBank") String depositBank, @Query("email") String email, @Query("orderIds") String orderIds, @Query("phone") String phone, @Query("taxnum") String taxnum, @Query("type") String type);

    /**
     * 个人：我的会员
     *
     * @return
     */
    @GET("api/question/myQuestion")
    Observable<HttpResult<List<MyMember>>> getMyMember();

    /**
     * 首页新闻资讯
     *
     * @param categoryId
     * @param pageNumber
     * @param pageSize
     * @param provinceCode
     * @return
     */
    @GET("app/course/information")
    Observable<HttpResult<List<ExamNews>>> getInformation(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("provinceCode") String provinceCode);

    /**
     * 首页热点
     *
     * @param categoryId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/course/hotInfo")
    Observable<HttpResult<List<ExamNews>>> getHotInfo(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 首页新闻的分类
     *
     * @param categoryId
     * @return
     */
    @GET("app/course/infoCategory")
    Observable<HttpResult<List<NewsCategory>>> getInfoCategory(@Query("categoryId") String categoryId);

    /**
     * 首页省份列表
     *
     * @return
     */
    @GET("api/common/province")
    Observable<HttpResult<List<Province>>> getProvince();

    /**
     * 个人：作业相关
     */
    @GET("app/course/exam")
    Observable<HttpResult<CourseProcess>> getCourseProcess(@Query("categoryId") String categoryId);

    /**
     * 个人：联系客服
     */
    @FormUrlEncoded
    @POST("api/app_user/feedback")
    Observable<HttpResult<EmptyData>> feedback(@Field("causeType") String causeType, @Field("description") String description, @Field("imageUrl") String imageUrl, @Field("qqNumber") String qqNumber);

    /**
     * 个人：学习记录列表
     */
    @GET("app/usercenter/userCourse")
    Observable<HttpResult<List<CourseLearn>>> getUserCourse(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 个人：删除学习记录
     */
    @FormUrlEncoded
    @POST("api/course/delLearnHis")
    Observable<HttpResult<EmptyData>> delLearnHis(@Field("id") String id);

    /**
     * 首页 新增直播预约
     */
    @GET("app/usercenter/userLiveV2")
    Observable<HttpResult<List<UserLive>>> getUserLive(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 首页 新增直播预约
     */
    @GET("app/usercenter/reservation")
    Observable<HttpResult<List<UserLive>>> getReservation(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 首页 更新观看记录
     */
    @GET("app/usercenter/learnHis")
    Observable<HttpResult<List<CourseLearn>>> getLearnHis(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 首页 最近观看
     */
    @GET("app/usercenter/recentLearn")
    Observable<HttpResult<List<CourseLearn>>> getRecentLearn(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 首页 最近直播
     */
    @GET("app/usercenter/recentLive")
    Observable<HttpResult<List<String>>> getRecentLive(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 按月返回签到日期
     */
    @GET("api/app_user/signCalendar")
    Observable<HttpResult<List<SignInDate>>> signCalendar(@Query("year") int year, @Query("month") int month);

    /**
     * 个人：学习记录列表直播
     */
    @GET("app/usercenter/myClass")
    Observable<HttpResult<List<LearnCourse>>> getLearnCourse(@Query("id") String id);

    /**
     * 个人:学习课程我的评价
     */
    @GET("app/usercenter/myComments")
    Observable<HttpResult<List<MyComment>>> getMyCommentsList(@Query("courseId") String courseId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 个人：我的提问
     */
    @GET("app/usercenter/myQaList")
    Observable<HttpResult<List<Question>>> getMyQuestion(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("status") String status);

    /**
     * 个人：签到
     */
    @GET("api/app_user/sign")
    Observable<HttpResult<EmptyData>> sign();

    /**
     * 直播评论
     */
    @FormUrlEncoded
    @POST("app/live/commentCourse")
    Observable<HttpResult<EmptyData>> commentCourse(@Field("comments") String comments, @Field("courseId") String courseId, @Field("star") String star);

    /**
     * 回收站
     */
    @GET("app/usercenter/allUserCourseV2")
    Observable<HttpResult<List<AllUserCourse>>> allUserCourse(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 下载列表
     */
    @GET("app/usercenter/download")
    Observable<HttpResult<List<Download>>> getDownload(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 个人：我的积分
     */
    @GET("app/usercenter/scoreCenter")
    Observable<HttpResult<ScoreCenter>> getScoreCenter();

    /**
     * 个人：积分任务
     */
    @GET("app/usercenter/scoreTask")
    Observable<HttpResult<ScoreTask>> getScoreTask();

    /**
     * 个人：积分明细
     */
    @GET("app/usercenter/score")
    Observable<HttpResult<List<ScoreDetailed>>> getScore(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("type") String type);

    /**
     * 个人：充值两用币方式
     */
    @FormUrlEncoded
    @POST("api/order/coinPay")
    Observable<HttpResult<EmptyData>> coinPay(@Field("code") String code, @Field("orderId") String orderId);

    /**
     * 个人：查询详情两用币账动
     */
    @GET("app/usercenter/coinDetail")
    Observable<HttpResult<List<AccountRecord>>> getCoinDetail(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 个人：充值两用币方式业务列表
     */
    @GET("api/order/rechargeList")
    Observable<HttpResult<List<RechargeList>>> getRechargeList();

    /**
     * 个人：充值两用币
     */
    @FormUrlEncoded
    @POST("api/order/recharge")
    Observable<HttpResult<PayInfo>> recharge(@Field("id") String id, @Field("payway") String payway);

    /**
     * 个人：续费
     */
    @FormUrlEncoded
    @POST("api/order/renew")
    Observable<HttpResult<EmptyData>> renew(@Field("orderItemId") String orderItemId);

    /**
     * 个人：我的两用币
     */
    @GET("api/app_user/mycoin")
    Observable<HttpResult<MyCoin>> getMyCoin();

    /**
     * 个人：提现
     */
    @FormUrlEncoded
    @POST("api/app_user/withdraw")
    Observable<HttpResult<Withdraw>> withdraw(@Field("code") String code, @Field("money") String money, @Field("remark") String remark, @Field("way") String way);

    /**
     * 机构分销
     */
    @GET("app/usercenter/profitCourse")
    Observable<HttpResult<List<PackageCourse>>> getProfitCourse(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 查询直播课程
     */
    @GET("app/usercenter/profitLive")
    Observable<HttpResult<List<TeacherLive>>> getProfitLive(@Query("categoryId") String categoryId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 个人：增加笔记
     */
    @GET("app/usercenter/addNote")
    Observable<HttpResult<EmptyData>> addNote(@Query("content") String content);

    /**
     * 个人：查询笔记
     */
    @GET("app/usercenter/note")
    Observable<HttpResult<List<Note>>> getNote(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 个人：删除笔记
     */
    @GET("app/usercenter/delNote")
    Observable<HttpResult<EmptyData>> delNote(@Query("id") String id);

    /**
     * 个人：修改笔记
     */
    @GET("app/usercenter/editNote")
    Observable<HttpResult<EmptyData>> editNote(@Query("content") String content, @Query("id") String id);

    /**
     * 个人：学员认证
     */
    @FormUrlEncoded
    @POST("api/app_user/certification")
    Observable<HttpResult<EmptyData>> certification(@Field("idNo") String idNo, @Field("realname") String realname);

    /**
     * 个人：消息中心
     */
    @GET("api/app_user/messageCenter")
    Observable<HttpResult<MessageCenter>> getMessageCenter();

    /**
     * 财务信息列表
     */
    @GET("app/usercenter/finance")
    Observable<HttpResult<List<Finance>>> getFinance(@Query("endTime") String endTime, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("provinceCode") String provinceCode, @Query("releaseUnitlike") String releaseUnitlike, @Query("startTime") String startTime, @Query("titlelike") String titlelike);

    /**
     * app端课程分类导航栏
     */
    @GET("app/live/appNavList")
    Observable<HttpResult<List<NavList>>> getAppNavList();
}
