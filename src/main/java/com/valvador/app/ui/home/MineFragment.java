/*
 * Drives the account page: it builds three icon-grid menus, shows either a guest prompt or the
 * signed-in user's profile, sign-in state and most recent course, and opens the screen behind each
 * tap. Every grid pairs a MenuItem list with a Class array in the same order, so a tapped position
 * picks both the label and the target activity. onResume chooses the guest or user layout and, for
 * a user, fetches the profile and learning history. loadUserInfo also runs after a sign-in and
 * when a "save_user_info" HomeEvent arrives. The latest course record is kept in courseLearn so
 * the learn card's click can pass its ids to the player.
 */
package com.valvador.app.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.CourseLearn;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.MenuItem;
import com.valvador.app.bean.UserInfo;
import com.valvador.app.data.APIUtils;
import com.valvador.app.event.HomeEvent;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.learn.LearnMemberActivity;
import com.valvador.app.ui.login.LoginActivity;
import com.valvador.app.ui.order.MyOrderActivity;
import com.valvador.app.ui.user.AddressManageActivity;
import com.valvador.app.ui.user.CouponActivity;
import com.valvador.app.ui.user.DownloadRecordsActivity;
import com.valvador.app.ui.user.EarnCommissionActivity;
import com.valvador.app.ui.user.FeedbackActivity;
import com.valvador.app.ui.user.LearningCenterActivity;
import com.valvador.app.ui.user.MessageCenterActivity;
import com.valvador.app.ui.user.MyEvaluateActivity;
import com.valvador.app.ui.user.MyFocusActivity;
import com.valvador.app.ui.user.MyQuestionActivity;
import com.valvador.app.ui.user.NoteActivity;
import com.valvador.app.ui.user.PersonalDataActivity;
import com.valvador.app.ui.user.TopicLibraryActivity;
import com.valvador.app.ui.user.integral.IntegralActivity;
import com.valvador.app.ui.user.wallet.MyWalletActivity;
import com.valvador.app.ui.user.invoice.ApplyForInvoiceActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.CustomerServiceDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_user_integral)
    TextView tvUserIntegral;
    @BindView(R.id.iv_sign_in_image)
    ImageView ivSignInImage;
    @BindView(R.id.tv_sign_in_text)
    TextView tvSignInText;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.rv_mine_menu)
    RecyclerView rvMineMenu;
    @BindView(R.id.iv_course_image)
    ImageView ivCourseImage;
    @BindView(R.id.tv_learn_time)
    TextView tvLearnTime;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_learn_rate)
    TextView tvLearnRate;
    @BindView(R.id.tv_learn_record)
    TextView tvLearnRecord;
    @BindView(R.id.ll_learn_layout)
    LinearLayout llLearnLayout;
    @BindView(R.id.rv_my_course)
    RecyclerView rvMyCourse;
    @BindView(R.id.rv_other_menu)
    RecyclerView rvOtherMenu;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;

    /**
     * Rebuilt on each profile load when the user has not signed in today; it holds the two-size
     * sign-in label.
     */
    private SpannableStringBuilder builder;
    private List<MenuItem> mineMenuList;
    private BaseQuickAdapter mineMenuAdapter;

    private List<MenuItem> courseMenuList;
    private BaseQuickAdapter courseMenuAdapter;

    private List<MenuItem> otherMenuList;
    private BaseQuickAdapter otherMenuAdapter;

    /**
     * Most recent learning record. It starts as an empty CourseLearn in initView and is replaced
     * by the first item of a non-empty history response. The learn card click reads its ids from
     * here.
     */
    private CourseLearn courseLearn;

    /**
     * Indexed by adapter position, so each array must match its menu list in length and order. A
     * menu item without a matching class would throw ArrayIndexOutOfBoundsException on tap, and a
     * reordered list would open the wrong screen. A null entry means there is no activity to
     * start.
     */
    private Class[] mMineClass;
    private Class[] mCourseClass;
    private Class[] mOtherClass;

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard is needed because the view can be recreated for the same fragment instance
        // while unregistering only happens in onDestroy; EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The arguments bundle is set but empty; nothing in this class reads from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Five entries in a five-column grid, so the whole menu fits in a single row.
        mineMenuList = new ArrayList<>();
        mineMenuList.add(new MenuItem(R.mipmap.wzf, "待支付"));
        mineMenuList.add(new MenuItem(R.mipmap.yzf, "已支付"));
        mineMenuList.add(new MenuItem(R.mipmap.yhq, "优惠券"));
        mineMenuList.add(new MenuItem(R.mipmap.jf, "积分"));
        mineMenuList.add(new MenuItem(R.mipmap.qb, "我的钱包"));
        // Binds each MenuItem's image resource and title into the item layout; the three adapters
        // differ only in layout and backing list.
        mineMenuAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_mine_menu, mineMenuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                helper.setImageResource(R.id.iv_menu_image, item.getImgS());
                helper.setText(R.id.tv_menu_title, item.getTitle());
            }
        };
        rvMineMenu.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvMineMenu.setAdapter(mineMenuAdapter);
        // Positions 0 and 1 both open MyOrderActivity; the click listener tells them apart with
        // the intent_type extra.
        mMineClass = new Class[]{
                MyOrderActivity.class,
                MyOrderActivity.class,
                CouponActivity.class,
                IntegralActivity.class,
                MyWalletActivity.class
        };

        // Three entries in a four-column grid, leaving the last cell of the row empty.
        courseMenuList = new ArrayList<>();
        courseMenuList.add(new MenuItem(R.mipmap.prog, "学习中心"));
        courseMenuList.add(new MenuItem(R.mipmap.qiandao, "笔记"));
        courseMenuList.add(new MenuItem(R.mipmap.ic_tiku, "题库"));
        courseMenuAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_sort_menu, courseMenuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                helper.setImageResource(R.id.iv_menu_image, item.getImgS());
                helper.setText(R.id.tv_menu_title, item.getTitle());
            }
        };
        rvMyCourse.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvMyCourse.setAdapter(courseMenuAdapter);
        mCourseClass = new Class[]{
                LearningCenterActivity.class,
                NoteActivity.class,
                TopicLibraryActivity.class
        };

        // Ten entries in a four-column grid lay out as rows of 4, 4 and 2.
        otherMenuList = new ArrayList<>();
        otherMenuList.add(new MenuItem(R.mipmap.kfp, "开发票"));
        otherMenuList.add(new MenuItem(R.mipmap.dzgl, "地址管理"));
        otherMenuList.add(new MenuItem(R.mipmap.wdpj, "我的评价"));
        otherMenuList.add(new MenuItem(R.mipmap.fxzq, "分享赚钱"));
        otherMenuList.add(new MenuItem(R.mipmap.wdtw, "我的提问"));
        otherMenuList.add(new MenuItem(R.mipmap.xzjl, "下载记录"));
        otherMenuList.add(new MenuItem(R.mipmap.wdgz, "我的关注"));
        otherMenuList.add(new MenuItem(R.mipmap.kf, "客服"));
        otherMenuList.add(new MenuItem(R.mipmap.xxzx, "消息中心"));
        otherMenuList.add(new MenuItem(R.mipmap.fk, "反馈"));
        otherMenuAdapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_sort_menu, otherMenuList) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                helper.setImageResource(R.id.iv_menu_image, item.getImgS());
                helper.setText(R.id.tv_menu_title, item.getTitle());
            }
        };
        rvOtherMenu.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvOtherMenu.setAdapter(otherMenuAdapter);
        // The null entry (customer service) opens a dialog instead of an activity
        mOtherClass = new Class[]{
                ApplyForInvoiceActivity.class,
                AddressManageActivity.class,
                MyEvaluateActivity.class,
                EarnCommissionActivity.class,
                MyQuestionActivity.class,
                DownloadRecordsActivity.class,
                MyFocusActivity.class,
                null,
                MessageCenterActivity.class,
                FeedbackActivity.class
        };

        // Placeholder so the learn-card click never dereferences null before history has loaded;
        // until then its getters return CourseLearn's defaults.
        courseLearn = new CourseLearn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The logged-in branch only toggles visibility. Avatar, nickname and sign-in state are
        // filled in later by loadUserInfo, and the learn card keeps its state until getLearnHis
        // answers.
        if (HawkUtils.isLogin()) {
            tvLoginRegister.setVisibility(View.GONE);
            llUserInfo.setVisibility(View.VISIBLE);
        } else {
            // The guest branch resets what a previous user could have left behind: it hides the
            // learn card, restores the default avatar and shows the unsigned label with zero
            // points.
            tvLoginRegister.setVisibility(View.VISIBLE);
            llUserInfo.setVisibility(View.GONE);
            llLearnLayout.setVisibility(View.GONE);
            ivUserImage.setImageResource(R.mipmap.avartar);
            ivSignInImage.setImageResource(R.mipmap.ic_calendar_white);
            tvSignInText.setText("未签到\n签到 +0");
        }
        // The network refresh runs on every resume while logged in, so returning from login or
        // from profile editing redraws the page.
        if (HawkUtils.isLogin()) {
            loadUserInfo();
            getLearnHis();
        }
    }

    @Override
    public void doOperation(Context context) {
    }

    @Override
    public void initListener() {
        super.initListener();
        nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels. At 150 the title bar stays transparent; from exactly 200
                // onward it turns white, and scrolling back below 200 makes it transparent again.
                if (scrollY - 200 >= 0) {
                    llTitleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    llTitleLayout.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }
            }
        });
        rvMineMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every menu grid sends guests to LoginActivity before it looks at its class
                // array.
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (mMineClass[position] == null) {
                    return;
                }
                // mIntent comes from BaseFragment. Item 0 puts intent_type 1 and item 1 puts
                // intent_type 2, so the same order screen opens in two modes; the other positions
                // put no extra here.
                switch (position) {
                    case 0:
                        mIntent.putExtra("intent_type", 1);
                        break;
                    case 1:
                        mIntent.putExtra("intent_type", 2);
                        break;
                }
                startActivity(mIntent, mMineClass[position]);
            }
        });
        rvMyCourse.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (mCourseClass[position] == null) {
                    return;
                }
                // No extras are attached; each course-menu screen is started by class alone.
                startActivity(mCourseClass[position]);
            }
        });
        rvOtherMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (mOtherClass[position] == null) {
                    showServiceDialog();
                    return;
                }
                startActivity(mOtherClass[position]);
            }
        });
    }

    /**
     * One handler serves five views. The avatar and sign-in area check login first, the login
     * label goes straight to LoginActivity, and the other two start their screens without a login
     * check.
     */
    @OnClick({R.id.iv_user_image, R.id.tv_user_type, R.id.rl_sign_in, R.id.tv_login_register, R.id.ll_learn_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The learn card has no login check of its own. It is only made visible after
            // getLearnHis returns a record, and onResume hides it for guests. Its extras all come
            // from courseLearn, and is_buy is always sent as true.
            case R.id.ll_learn_layout:
                mIntent.putExtra("course_id", courseLearn.getCourseId());
                mIntent.putExtra("course_chapter_id", courseLearn.getChapterId());
                mIntent.putExtra("is_buy", true);
                mIntent.putExtra("course_title", courseLearn.getCourse());
                mIntent.putExtra("teacher_name", courseLearn.getTeacherName());
                mIntent.putExtra("course_video_id", courseLearn.getVideoId());
                startActivity(mIntent, CourseWatchPlayActivity.class);
                break;
            case R.id.iv_user_image:
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(PersonalDataActivity.class);
                break;
            case R.id.rl_sign_in:
                if (!HawkUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                signIn();
                break;
            case R.id.tv_login_register:
                startActivity(LoginActivity.class);
                break;
            // The member-type label opens LearnMemberActivity even for guests, unlike the avatar
            // and sign-in area.
            case R.id.tv_user_type:
                startActivity(LearnMemberActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent event) {
        // Delivered on the main thread. Only the "save_user_info" intent triggers a profile
        // reload; other HomeEvents are ignored here.
        if (event.getEventIntent().equals("save_user_info")) {
            loadUserInfo();
        }
    }

    /**
     * Reached from the other-menu grid when the tapped position has no activity class.
     */
    private void showServiceDialog() {
        new CustomerServiceDialog.Builder(mContext)
                .setCancelable(true)
                .setClickListener()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView; after this the fragment receives no
        // further HomeEvents.
        EventBus.getDefault().unregister(this);
    }

    private void signIn() {
        // Reads the cached profile, not the server, so it relies on loadUserInfo having saved a
        // current UserInfo. After a successful sign-in, loadUserInfo refreshes that cache, and a
        // second tap stops here with a toast.
        if (HawkUtils.getUserInfo().isSignStatus()) {
            toast("您今天已经签到过了");
            return;
        }
        APIUtils.getInstance().sign(mContext, new RxObserver<EmptyData>(mContext, true) {
            @Override
            public void onSuccess(EmptyData data, String msg) {
                // Updates the label at once, then reloads the profile so the points and the cached
                // sign status match the server.
                ivSignInImage.setImageResource(R.mipmap.ic_checked_white);
                tvSignInText.setText("已签到");
                loadUserInfo();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    private void loadUserInfo() {
        APIUtils.getInstance().userInfo(mContext, new RxObserver<UserInfo>(mContext) {
            @Override
            public void onSuccess(UserInfo userInfo, String msg) {
                // Saving first keeps the cached profile that signIn reads in step with what this
                // callback displays.
                HawkUtils.saveUserInfo(userInfo);
                Glide.with(mContext)
                        .load(userInfo.getAvatar())
                        .apply(new RequestOptions().error(R.mipmap.avartar))
                        .into(ivUserImage);
                // An empty or null nickname falls back to a label built from the user id; for
                // example, id 42 gives "用户42".
                if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    tvUserNickname.setText(userInfo.getNickname());
                } else {
                    tvUserNickname.setText("用户" + userInfo.getId());
                }
                // Two tab characters separate the caption from the score.
                tvUserIntegral.setText("当前积分\t\t" + userInfo.getScore());
                if (userInfo.isSignStatus()) {
                    ivSignInImage.setImageResource(R.mipmap.ic_checked_white);
                    tvSignInText.setText("已签到");
                } else {
                    ivSignInImage.setImageResource(R.mipmap.ic_calendar_white);
                    // The span starts at index 3, after the first three characters, and runs to
                    // the end, so only the newline and the points line are drawn at sp_10. With
                    // signScore 5 the text is "未签到\n签到 +5", which has length 9, and the span
                    // covers indices 3 up to 9. getDimension returns pixels, and the int cast
                    // drops any fraction.
                    builder = new SpannableStringBuilder("未签到\n签到 +" + userInfo.getSignScore());
                    builder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_10)), 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSignInText.setText(builder);
                }
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg);
            }
        });
    }

    private void getLearnHis() {
        // Only the first element of the response is used; an empty list hides the learn card.
        APIUtils.getInstance().getLearnHis(mContext, 1, 1, new RxObserver<List<CourseLearn>>(mContext) {
            @Override
            public void onSuccess(List<CourseLearn> courseLearn, String msg) {
                if (courseLearn.size() > 0) {
                    MineFragment.this.courseLearn = courseLearn.get(0);
                    llLearnLayout.setVisibility(View.VISIBLE);
                    tvLearnTime.setText(courseLearn.get(0).getLearnTime());
                    Glide.with(mContext)
                            .load(courseLearn.get(0).getPicture())
                            .apply(new RequestOptions().error(R.mipmap.ic_kczwt))
                            .into(ivCourseImage);
                    tvCourseTitle.setText(courseLearn.get(0).getCourse());
                    tvCourseName.setText("已学至" + courseLearn.get(0).getChapter());
                    // Progress arrives as a string and is parsed to an int for the bar. For
                    // example, "45" sets the bar to 45 and shows "已学45%", while exactly "100"
                    // shows the finished label instead. A string that is not an integer makes
                    // parseInt throw NumberFormatException here.
                    progressBar.setProgress(Integer.parseInt(courseLearn.get(0).getProgress()));
                    if (courseLearn.get(0).getProgress().equals("100")) {
                        tvLearnRate.setText("已学完");
                    } else {
                        tvLearnRate.setText("已学" + courseLearn.get(0).getProgress() + "%");
                    }
                    // The notes and Q&A counts share one line, joined by tab-padded separators.
                    tvLearnRecord.setText("笔记\t\t" + courseLearn.get(0).getNotes() + "\t\t|\t\t答疑\t\t" + courseLearn.get(0).getQa());
                } else {
                    llLearnLayout.setVisibility(View.GONE);
                }
            }

            // Errors are dropped without a message, so the learn card keeps whatever visibility it
            // already had.
            @Override
            public void onError(String code, String msg) {
            }
        });
    }
}
