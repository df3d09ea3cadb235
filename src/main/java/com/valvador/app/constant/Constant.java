/*
 * Gathers the string keys and integer codes that the rest of the app shares, split into nested
 * static classes by use: HAWK holds names for saved values, INTENT and COMMON hold keys and type
 * flags passed between screens, KEY holds configuration identifiers, EVENT holds event names, and
 * PERMISSION holds integer codes. Nothing here keeps state or runs logic. Every member is a static
 * final field set from a literal, so javac copies the value into each class that uses it, and
 * changing a value means recompiling those classes too. Keys are matched by exact, case-sensitive
 * text, so a sender and a receiver must both refer to the same constant.
 */
package com.valvador.app.constant;

/**
 * The outer class has no members of its own and only namespaces the groups, so callers write paths
 * such as Constant.HAWK.KEY_USER_INFO or Constant.PERMISSION.IMAGE.
 */
public class Constant {

    /**
     * Names under which values such as user info, login state and the chosen categories are
     * written and read back. The ID and name keys come in pairs (education, course category, live
     * category, learn category), so code that stores an ID should keep the matching name key in
     * step. If a value here is changed, anything already written under the old text is no longer
     * found under the new one. IS_SHOW_DIALOG and HOME_SEARCH_KEYWORD lack the KEY_ prefix but
     * belong to the same set.
     */
    public static class HAWK {
        /**
         * 用户信息
         */
        public static final String KEY_USER_INFO = "user_info";
        /**
         * 登陆信息
         */
        public static final String KEY_LOGIN_INFO = "login_info";
        /**
         * 是否是第一次打开App
         */
        public static final String KEY_IS_FIRST = "is_first";
        /**
         * 是否已登陆
         */
        public static final String KEY_IS_LOGIN = "is_login";
        /**
         * 省份名称
         */
        public static final String KEY_PROVINCE = "province";
        /**
         * 学历ID
         */
        public static final String KEY_EDUCATION_TERM_ID = "education_id";
        /**
         * 学历名称
         */
        public static final String KEY_EDUCATION_TERM_NAME = "education_name";
        /**
         * 课程分类ID
         */
        public static final String KEY_COURSE_CATEGORY_ID = "course_category_id";
        /**
         * 课程分类名称
         */
        public static final String KEY_COURSE_CATEGORY_NAME = "course_category_name";
        /**
         * 直播分类ID
         */
        public static final String KEY_LIVE_CATEGORY_ID = "live_category_id";
        /**
         * 直播分类名称
         */
        public static final String KEY_LIVE_CATEGORY_NAME = "live_category_name";
        /**
         * 学习分类ID
         */
        public static final String KEY_LEARN_CATEGORY_ID = "learn_category_id";
        /**
         * 学习分类名称
         */
        public static final String KEY_LEARN_CATEGORY_NAME = "learn_category_name";
        /**
         * 是否已认证
         */
        public static final String KEY_AUTHENTICATION = "authentication";
        /**
         * 微信跳转类型
         */
        public static final String KEY_WX_INTENT_TYPE = "wx_intent_type";
        /**
         * 视频授权码
         */
        public static final String KEY_VIDEO_AUTH_CODE = "video_auth_code";
        /**
         * 是否显示引导页
         */
        public static final String KEY_IS_SHOW_GUIDE = "is_show_guide";
        /**
         * 首页正在直播的课程ID
         */
        public static final String KEY_CURRENT_ID = "current_id";
        /**
         * 是否显示弹窗
         */
        public static final String IS_SHOW_DIALOG = "show_dialog";
        /**
         * 首页搜索关键字
         */
        public static final String HOME_SEARCH_KEYWORD = "home_search_keyword";
    }

    /**
     * Keys and flag values carried with screen-to-screen requests. Every value in this group is
     * distinct, so two extras put into the same request never overwrite each other. Keep that true
     * when adding an entry, and check that the new text differs from every string below.
     */
    public static class INTENT {

        /**
         * The value here is "intent_type", which is not the same text as COMMON.KEY_INTENT_TYPE
         * ("key_intent_type"). Data written with one of them is not found by a lookup with the
         * other, so both ends must use the same group's constant.
         */
        public static final String KEY_INTENT_TYPE = "intent_type";

        public static final String KEY_INTENT_NORMAL = "normal";

        /**
         * Distinct from KEY_INTENT_TYPE above, so a request can carry both a type and a status
         * side by side.
         */
        public static final String KEY_INTENT_STATUS = "intent_status";

        public static final String KEY_SYSTEM = "system";

        public static final String KEY_MESSAGE_TYPE = "message_type";

        public static final String KEY_MESSAGE_CENTER_ID = "message_center_id";

        /**
         * Sits beside KEY_INTENT_TOPIC_INDEX. The two are separate keys, so a size and a position
         * can travel in the same request without colliding.
         */
        public static final String KEY_INTENT_TOPIC_SIZE = "topic_size";

        public static final String KEY_INTENT_TOPIC_INDEX = "topic_index";
        /**
         * 换绑手机号
         */
        public static final String KEY_CHANGE_PHONE = "change_phone";
        /**
         * 绑定手机号码密码
         */
        public static final String KEY_BINDING_PHONE_PWD = "binding_phone_pwd";
        /**
         * 绑定
         */
        public static final String KEY_BINDING = "binding";
        /**
         * 注册
         */
        public static final String KEY_REGISTER = "register";
        /**
         * 登陆Code
         */
        public static final String KEY_LOGIN_CODE = "login_code";
        /**
         * 微信登陆Code
         */
        public static final String KEY_WX_LOGIN_CODE = "wx_login_code";
        /**
         * 手机号码
         */
        public static final String KEY_PHONE_NUMBER = "phone_number";
        /**
         * 微信登陆
         */
        public static final String KEY_WX_LOGIN = "wx_login";
        /**
         * 微信分享
         */
        public static final String KEY_WX_SHARE = "wx_share";
        /**
         * 资讯ID
         */
        public static final String KEY_NEWS_ID = "news_id";
        /**
         * 我的钱包
         */
        public static final String KEY_MY_WALLET = "my_wallet";
        /**
         * 我的订单
         */
        public static final String KEY_MY_ORDER = "my_order";
        /**
         * 提现记录
         */
        public static final String KEY_WITHDRAW_INFO = "withdraw_info";

        /**
         * No Chinese note here; the value "read_info" stands apart from every other key in this
         * group.
         */
        public static final String KEY_READ_INFO = "read_info";
        /**
         * 公共课
         */
        public static final String KEY_PUBLIC_COURSE = "public_course";
        /**
         * 金融
         */
        public static final String KEY_FINANCE = "finance";
        /**
         * 直播课
         */
        public static final String KEY_LIVE_COURSE = "live_course";
        /**
         * 充值
         */
        public static final String KEY_RECHARGE = "recharge";
        /**
         * cart
         */
        public static final String KEY_CART_ORDER = "cart_order";

        /**
         * Separate from KEY_LEARN_ID further down ("learn_order" against "learn_id"), so an order
         * flag and a learn ID can be sent together.
         */
        public static final String KEY_LEARN_ORDER = "learn_order";
        /**
         * 新闻标题
         */
        public static final String KEY_NEWS_TITLE = "news_title";
        /**
         * 新闻简介
         */
        public static final String KEY_NEWS_DESC = "news_description";
        /**
         * 优惠券信息
         */
        public static final String KEY_COUPON_INFO = "coupon_info";
        /**
         * 地址信息
         */
        public static final String KEY_ADDRESS_INFO = "address_info";

        /**
         * 切换地址
         */
        public static final String KEY_SWITCH_ADDRESS = "switch_address";
        /**
         * 切换优惠券
         */
        public static final String KEY_SWITCH_COUPON = "switch_coupon";
        /**
         * 额度
         */
        public static final String KEY_CURRENT_SCORE = "current_score";
        /**
         * 额度
         */
        public static final String KEY_MAX_WITHDRAW = "max_withdraw";
        /**
         * 课程
         */
        public static final String KEY_COURSE = "course";
        /**
         * 课程ID
         */
        public static final String KEY_COURSE_ID = "course_id";
        /**
         * 课程名称
         */
        public static final String KEY_COURSE_NAME = "course_name";
        /**
         * 课程标题
         */
        public static final String KEY_COURSE_TITLE = "course_title";
        /**
         * 课程类型
         */
        public static final String KEY_COURSE_TYPE = "course_type";
        /**
         * 课程播放列表
         */
        public static final String KEY_SHOW_INFO = "show_info";
        /**
         * 老师详情
         */
        public static final String KEY_TEACHER_DETAIL = "teacher_detail";
        /**
         * 老师名称
         */
        public static final String KEY_TEACHER_NAME = "teacher_name";
        /**
         * 学期ID
         */
        public static final String KEY_TERM_ID = "term_id";

        /**
         * The constant name is spelled COUESE while its value reads "course_process_info". Callers
         * must use the name exactly as declared.
         */
        public static final String KEY_COUESE_PROCESS_INFO = "course_process_info";

        /**
         * Holds the key "web_view_id", which no other entry in this class reuses.
         */
        public static final String KEY_WEB_VIEW_ID = "web_view_id";
        /**
         * 习题列表信息
         */
        public static final String KEY_EXERCISE_LIST_INFO = "exercise_list_info";
        /**
         * 收藏错题信息
         */
        public static final String KEY_COLLECT_ERROR_INFO = "collect_error_info";
        /**
         * 作业ID
         */
        public static final String KEY_WORK_ID = "work_id";
        /**
         * 作业KEY
         */
        public static final String KEY_WORK_KEY = "work_key";
        /**
         * 试卷ID
         */
        public static final String KEY_EXAM_PAPER_ID = "exam_pager_id";

        /**
         * 课程视频标题
         */
        public static final String KEY_COURSE_VIDEO_TITLE = "course_video_title";
        /**
         * 课程视频ID
         */
        public static final String KEY_COURSE_VIDEO_ID = "course_video_id";
        /**
         * 课程信息
         */
        public static final String KEY_COURSE_INFO = "course_info";
        /**
         * 购买类型
         */
        public static final String KEY_IS_BUY = "is_buy";

        /**
         * 分类ID
         */
        public static final String KEY_CATEGORY_ID = "category_id";

        /**
         * 分类Name
         */
        public static final String KEY_CATEGORY_NAME = "category_name";

        /**
         * 错题review
         */
        public static final String KEY_PROBLEM_ANALYSIS = "Problem_analysis";
        /**
         * 作业号
         */
        public static final String KEY_WORK_NO = "work_no";

        /**
         * Sits next to KEY_ORDER_ID, whose value "order_id" differs from COMMON.KEY_ORDER_ID
         * ("key_order_id"). An order ID sent under one of these keys cannot be read under the
         * other.
         */
        public static final String KEY_LEARN_ID = "learn_id";
        /**
         * 订单ID
         */
        public static final String KEY_ORDER_ID = "order_id";

        /**
         * 发票data
         */
        public static final String KEY_INVOICE_DATA = "invoice_data";
        /**
         * 是否开票
         */
        public static final String KEY_INVOICE_STATUS = "invoice_status";
        /**
         * 每日一练
         */
        public static final String KEY_DAILY_EXERCISE = "Daily_Exercises";
        /**
         * 猜你想练
         */
        public static final String KEY_GUESS_EXERCISE = "Guess_Exercises";
        /**
         * 模拟考试ID
         */
        public static final String KEY_MOCK_EXAM_ID = "mock_exam_id";
        /**
         * 模拟考试进行中题目数量和题目编号
         */
        public static final String KEY_PAGER_TOPIC_NO = "pager_topic_no";
        /**
         * 购物车订单数据
         */
        public static final String KEY_CART_INFO = "cart_info";
        /**
         * 课程章节ID
         */
        public static final String KEY_COURSE_CHAPTER_ID = "course_chapter_id";
        /**
         * 最近播放信息
         */
        public static final String KEY_LAST_PLAY_INFO = "last_play_info";
        /**
         * 模拟考试
         */
        public static final String KEY_MOCK_EXAM = "mock_exam";
        /**
         * 章节练习
         */
        public static final String KEY_CHAPTER_EXERCISE = "chapter_exercise";
        /**
         * 反复练
         */
        public static final String KEY_REDO_QUESTION = "redo_question";
        /**
         * 错题
         */
        public static final String KEY_WRONG_QUESTION = "wrong_question";
        /**
         * 收藏题
         */
        public static final String KEY_COLLECT_QUESTION = "collect_question";
        /**
         * 下载
         */
        public static final String KEY_OFFLINE_ORDER = "offline_order";
        /**
         * 试卷机考模式
         */
        public static final String KEY_EXAM_MACHINE_MODE = "exam_machine_mode";
        /**
         * 试卷练习模式
         */
        public static final String KEY_EXAM_PRACTICE_MODE = "exam_practice_mode";
        /**
         * 考试时长
         */
        public static final String KEY_EXAM_DURATION = "exam_duration";
        /**
         * 问题ID
         */
        public static final String KEY_QUESTION_NO = "question_no";
        /**
         * 章节习题PagerKey
         */
        public static final String KEY_CHAPTER_PAGER_KEY = "chapter_pager_key";

        /**
         * Like the exercise keys above it, this is plain snake_case text. A check against it with
         * equals fails if the other side uses a different case.
         */
        public static final String KEY_LOOK_QUESTION = "look_question";

        /**
         * KEY_ADD and KEY_EDIT are two different strings, "add" and "edit", so comparing a
         * received value against each of them tells the two cases apart.
         */
        public static final String KEY_ADD = "add";

        public static final String KEY_EDIT = "edit";

        /**
         * KEY_AUTH_TOKEN and KEY_AUTH_CODE hold different text, so a token and a code can be put
         * into one request without either replacing the other.
         */
        public static final String KEY_AUTH_TOKEN = "auth_token";

        public static final String KEY_AUTH_CODE = "auth_code";

        /**
         * 学习成绩
         */
        public static final String KEY_LEARN_RESULT = "learn_result";
        /**
         * 加载来源
         */
        public static final String KEY_LOAD_SOURCE = "load_source";
        /**
         * PAY状态
         */
        public static final String KEY_PAY_RESULT = "key_pay_result";
        /**
         * 老师ID
         */
        public static final String KEY_TEACHER_ID = "teacher_id";
        /**
         * 忘记密码
         */
        public static final String KEY_FORGET_PASSWORD = "forget_password";
        /**
         * 重置密码
         */
        public static final String KEY_RESET_PASSWORD = "reset_password";

        /**
         * Like KEY_PAY_RESULT, the value here begins with "key_", so the stored text is
         * "key_record_info" and not "record_info". A literal typed without the prefix will not
         * match it.
         */
        public static final String KEY_RECORD_INFO = "key_record_info";
        /**
         * 搜索关键字
         */
        public static final String KEY_SEARCH_KEYWORD = "search_keyword";
        /**
         * 课程分类信息
         */
        public static final String KEY_COURSE_CATEGORY_INFO = "course_category_info";

        /**
         * Last entry of the group. New keys go before the closing brace and must not repeat any
         * value above, for the reason given on the class.
         */
        public static final String KEY_HOME_INFO = "home_info";
    }

    /**
     * A second set of flags and keys, kept apart from INTENT. Some names recur here with different
     * text: KEY_INTENT_TYPE is "key_intent_type" here against "intent_type" there, and
     * KEY_ORDER_ID is "key_order_id" against "order_id". Mixing the two groups between a sender
     * and a receiver therefore finds nothing.
     */
    public static class COMMON {

        /**
         * The value usually sits under this key while entries such as KEY_TEACHER_HOMEPAGER or
         * KEY_COURSE_LIVING below serve as the value sent with it. The two strings are distinct,
         * so a type can be told apart by equals.
         */
        public static final String KEY_INTENT_TYPE = "key_intent_type";

        public static final String KEY_TEACHER_HOMEPAGER = "teacher_homepager";

        public static final String KEY_COURSE_PACKAGE = "course_package";

        public static final String KEY_COURSE_LIVING = "course_living";

        public static final String KEY_COURSE_WATCH_PLAY = "course_watch_play";

        public static final String KEY_COURSE_AUDIO = "course_audio";

        public static final String KEY_SIGN_LIVING = "sign_living";

        public static final String KEY_LIVE_PLAY = "live_play";

        public static final String KEY_EARN_COMMISSION = "earn_commission";

        public static final String KEY_MY_QUESTION_COMMENT = "question_comment";

        /**
         * Must not be swapped for INTENT.KEY_ORDER_ID; the texts differ by the "key_" prefix.
         */
        public static final String KEY_ORDER_ID = "key_order_id";

        /**
         * These three exercise names are written in CamelCase with no underscore. For example,
         * DAILY_EXERCISE is "DailyExercises" while INTENT.KEY_DAILY_EXERCISE is "Daily_Exercises",
         * so "DailyExercises".equals("Daily_Exercises") is false and the two are not
         * interchangeable.
         */
        public static final String DAILY_EXERCISE = "DailyExercises";

        public static final String MOCK_EXERCISE = "MockExercises";

        /**
         * GUESS_EXERCISE follows the same CamelCase form as DAILY_EXERCISE and MOCK_EXERCISE. Any
         * new name in this series should match that form so that comparisons stay consistent.
         */
        public static final String GUESS_EXERCISE = "GuessExercises";
    }

    /**
     * Identifiers for outside services and accounts, grouped so that setup code reads them from
     * one place. Because each one is a compile-time constant, its text is copied into every
     * compiled class that reads it.
     */
    public static class KEY {

        public static final String UmAppKey = "YOUR_UMENG_APP_KEY";

        /**
         * Read alongside UmAppKey above. The two are separate fields, so either can change without
         * touching the other.
         */
        public static final String UmChannel = "Umeng";

        public static final String WX_APP_ID = "YOUR_WX_APP_ID";

        public static final String QQ_APP_ID = "";
        /**
         * 直播平台
         */
        public static final String LIVE_USER_ID = "YOUR_LIVE_USER_ID";

        /**
         * Sits with LIVE_USER_ID under the live-platform note. Code that uses one of these two
         * will likely need both, so change them together.
         */
        public static final String LIVE_USER_KEY = "YOUR_LIVE_USER_KEY";

        public static final String USER_ID = "YOUR_USER_ID";

        /**
         * Kept beside USER_ID; the two form a pair of account fields in this group.
         */
        public static final String API_KEY = "YOUR_API_KEY";

    }

    /**
     * Names of events sent and received inside the app. A receiver matches only the exact text, so
     * both ends should use these constants rather than typing the value again; UPDATE_MY_ORDER,
     * for instance, holds "update_my_orser". UPDATE_COURSE_DATA and UPDATE_COURSE_INFO share one
     * note but carry different strings, so they are separate events. WX_LOGIN has the same text,
     * "wx_login", as INTENT.KEY_WX_LOGIN, and a check on the raw string cannot tell which one was
     * meant.
     */
    public static class EVENT {

        /**
         * 保存用户信息
         */
        public static final String SAVE_USER_INFO = "save_user_info";
        /**
         * 首页
         */
        public static final String HOME_EVENT_HOME = "home_event_home";
        /**
         * 首页课程
         */
        public static final String HOME_EVENT_COURSE = "home_event_course";
        /**
         * 首页直播
         */
        public static final String HOME_EVENT_LIVE = "home_event_live";
        /**
         * 刷新佣金
         */
        public static final String UPDATE_COMMISSION = "update_commission";
        /**
         * 更新课程信息
         */
        public static final String UPDATE_COURSE_DATA = "update_course_data";
        /**
         * 更新课程信息
         */
        public static final String UPDATE_COURSE_INFO = "update_course_info";
        /**
         * 更新课程Title
         */
        public static final String UPDATE_COURSE_TITLE = "update_course_title";
        /**
         * 更新课程Tab
         */
        public static final String UPDATE_COURSE_TAB = "update_course_tab";
        /**
         * 更新下载
         */
        public static final String UPDATE_DOWNLOAD = "update_download";
        /**
         * 更新作业状态
         */
        public static final String UPDATE_WORK = "update_work";
        /**
         * 更新播放的位置
         */
        public static final String UPDATE_PLAY_POSITION = "update_play_position";
        /**
         * 更新已购课程
         */
        public static final String UPDATE_BUY_COURSE = "update_buy_course";
        /**
         * 更新收藏错题
         */
        public static final String UPDATE_COLLECT_ERROR = "update_collect_error";
        /**
         * 积分重置
         */
        public static final String INTEGRAL_EVENT = "integral_event";
        /**
         * 显示指引
         */
        public static final String SHOW_GUIDE = "show_guide";
        /**
         * 直播播放停留
         */
        public static final String FOCUS_LIVE_EVENT = "focus_live_event";
        /**
         * 录播播放停留
         */
        public static final String FOCUS_RECORD_EVENT = "focus_record_event";
        /**
         * 网络监听
         */
        public static final String NETWORK_RECEIVE = "network_receive";
        /**
         * 更新我的订单信息
         */
        public static final String UPDATE_MY_ORDER = "update_my_orser";
        /**
         * 更新地址
         */
        public static final String UPDATE_ADDRESS = "update_address";
        /**
         * 微信登陆
         */
        public static final String WX_LOGIN = "wx_login";
    }

    /**
     * Integer codes from 1001 to 1012, one per field, with no gaps and no repeats. A code that
     * comes back therefore maps to exactly one name. A new entry needs an unused value, such as
     * 1013.
     */
    public static class PERMISSION {
        /**
         * The first code, 1001. The field shares the class's name, so it is written in full as
         * PERMISSION.PERMISSION.
         */
        public static final int PERMISSION = 1001;
        public static final int SWITCH_COURSE = 1002;
        public static final int IMAGE = 1003;
        public static final int ADDRESS = 1004;
        public static final int COUPON = 1005;
        public static final int SWITCH_LEARN = 1006;
        public static final int SWITCH_LIVE = 1007;
        public static final int ANSWER_SHEET = 1008;
        /**
         * REQUEST_CODE_SCAN (1009) and SCAN_CODE (1010) are different numbers. A branch testing
         * one of them does not catch the other, so handlers must test the same constant that the
         * caller sent.
         */
        public static final int REQUEST_CODE_SCAN = 1009;
        public static final int SCAN_CODE = 1010;
        public static final int DOWNLOAD_FILE = 1011;
        /**
         * The highest code in use, 1012. It is an int, separate from the string
         * INTENT.KEY_FINANCE, so the two are never compared with each other.
         */
        public static final int KEY_FINANCE_CODE = 1012;
    }
}
