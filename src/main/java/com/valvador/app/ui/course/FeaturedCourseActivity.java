/*
 * Shows a paged list of course packages for one category, filtered by course type, newest or
 * oldest order, paid or trial, and teacher, plus a drop-down panel for picking and searching that
 * category's teachers. The filter values live in fields; each filter change goes through
 * loadFeaturedCourse, which resets paging and calls getFeaturedCourse with the current values.
 * Pull-to-refresh and load-more on each list set a load mode and page number first, and the
 * response handler reads that mode to either replace or append rows. Picking a teacher writes
 * teacherId and reloads the courses. Switching category goes through SwitchCourseActivity and
 * comes back in onActivityResult.
 */
package com.valvador.app.ui.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AllCourseCategory;
import com.valvador.app.bean.LiveCond;
import com.valvador.app.bean.PackageCourse;
import com.valvador.app.bean.TeacherTeam;
import com.valvador.app.data.APIUtils;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.CountDownUtils;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.CustomerServiceDialog;
import com.valvador.app.widget.PayTypePopup;
import com.valvador.app.widget.tagtext.TagTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分类精品课
 */
public class FeaturedCourseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_client_service)
    ImageView ivClientService;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.et_teacher_name)
    ClearEditText etTeacherName;
    @BindView(R.id.tv_teacher_search)
    TextView tvTeacherSearch;
    @BindView(R.id.ll_teacher_layout)
    LinearLayout llTeacherLayout;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.refresh_teacher)
    SmartRefreshLayout refreshTeacher;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;

    /**
     * Backing list handed to the course adapter; later pages are swapped in or appended through
     * the adapter's setNewData and addData rather than through this reference.
     */
    private List<PackageCourse> list;
    private BaseQuickAdapter adapter;
    /**
     * Scratch builder shared by every row's price, buyer count and countdown text; each use
     * assigns a fresh instance before adding spans, so no spans carry over from an earlier use.
     */
    private SpannableStringBuilder builder;

    /**
     * Option lists shown by the three PayTypePopup drop-downs, each starting with one entry marked
     * chosen; after a pick, the list the popup returns replaces the field so the mark shows on the
     * next opening.
     */
    private List<LiveCond.PayType> payTypeList, updateList, courseTypeList;
    private PayTypePopup payTypePopup, updatePopup, courseTypePopup;

    /**
     * Filter values sent with every course request; for courseType and free the empty string is
     * the id of the "全部" option, meaning no filter, and update "1" matches the preselected "最新"
     * option.
     */
    private String categoryId = "";//课程分类ID
    private String free = "";
    private String update = "1";
    private String courseType = "";
    /**
     * Whether the teacher panel is open; it drives the arrow icon on tvTeacher and whether the
     * back key closes the panel instead of the screen.
     */
    private boolean isOpenTeacherLayout = false;

    /**
     * Course paging: pageNum starts at 1, loadMode 0 replaces the list and 1 appends, and a page
     * shorter than pageSize ends load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int loadMode = 0;

    /**
     * Holds the category returned from SwitchCourseActivity; the empty instance made in initView
     * is only a placeholder until then.
     */
    private AllCourseCategory category;
    /**
     * Empty means no teacher filter; a tap in the teacher list sets it and the reset button clears
     * it.
     */
    private String teacherId = "";
    private List<TeacherTeam> teacherList;
    private BaseQuickAdapter teacherAdapter;

    /**
     * Teacher paging mirrors the course paging; namelike is the name search text, and empty lists
     * every teacher of the category.
     */
    private int tPageNum = 1;
    private int tPageSize = 10;
    private int tLoadMode = 0;
    private String namelike = "";


    /**
     * Does nothing beyond the base class; setup happens in initView, initListener and doOperation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the launch extras, builds the filter option lists and creates the course and teacher
     * adapters that the listeners and requests later use.
     */
    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);

        // The course_type extra picks where the category comes from: when it is absent or empty,
        // the id and name come from the intent; otherwise they come from the category stored
        // through HawkUtils, which onActivityResult writes.
        courseType = getIntent().getStringExtra("course_type");
        if (TextUtils.isEmpty(courseType)) {
            categoryId = getIntent().getStringExtra("category_id");
            tvCourseTitle.setText(getIntent().getStringExtra("category_name"));
        } else {
            categoryId = HawkUtils.getCourseCategoryId();
            tvCourseTitle.setText(HawkUtils.getCourseCategoryName());
        }

        category = new AllCourseCategory();

        courseTypeList = new ArrayList<>();
        courseTypeList.add(new LiveCond.PayType("", "全部"));
        courseTypeList.add(new LiveCond.PayType("3", "录播"));
        courseTypeList.add(new LiveCond.PayType("5", "直播"));
        // Preselects the course-type option that matches the extra: "3" selects 录播, "5" selects
        // 直播, and anything else, null included, selects 全部.
        if ("3".equals(courseType)) {
            courseTypeList.get(1).setChoice(true);
            tvCourseType.setText("录播");
        } else if ("5".equals(courseType)) {
            courseTypeList.get(2).setChoice(true);
            tvCourseType.setText("直播");
        } else {
            courseTypeList.get(0).setChoice(true);
            tvCourseType.setText("全部");
        }

        // Sort order starts on 最新, matching the initial update value "1"; the paid filter starts
        // on 全部, matching free "".
        updateList = new ArrayList<>();
        updateList.add(new LiveCond.PayType("1", "最新"));
        updateList.add(new LiveCond.PayType("0", "最早"));
        updateList.get(0).setChoice(true);
        payTypeList = new ArrayList<>();
        payTypeList.add(new LiveCond.PayType("", "全部"));
        payTypeList.add(new LiveCond.PayType("0", "付费"));
        payTypeList.add(new LiveCond.PayType("1", "可试听"));
        payTypeList.get(0).setChoice(true);


        list = new ArrayList<>();
        // Binds one course package row; nested label and teacher grids get new adapters on every
        // bind, so recycled rows never keep an earlier item's lists.
        adapter = new BaseQuickAdapter<PackageCourse, BaseViewHolder>(R.layout.item_course_package, list) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse item) {
                // This local shadows the activity's tvCourseTitle field; inside convert the name
                // refers to the row's title view.
                TagTextView tvCourseTitle = helper.getView(R.id.tv_course_title);
                tvCourseTitle.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);

                //直播or录播
                if (item.getType().equals("6")) {
                    // Type "6" gets an orange "直播+录播" tag, "3" a yellow "录播" tag, and any other
                    // value a blue "直播" tag; the leading space keeps the name apart from the tag.
                    tvCourseTitle.setTagsBackgroundStyle(R.drawable.shape_orange_3dp);
                    tvCourseTitle.setSingleTagAndContent("直播+录播", " " + item.getName());
                } else if (item.getType().equals("3")) {
                    tvCourseTitle.setTagsBackgroundStyle(R.drawable.shape_yellow_3dp);
                    tvCourseTitle.setSingleTagAndContent("录播", " " + item.getName());
                } else {
                    tvCourseTitle.setTagsBackgroundStyle(R.drawable.shape_blue_3dp);
                    tvCourseTitle.setSingleTagAndContent("直播", " " + item.getName());
                }

                // The category text gets 26 ems when the status text and divider are hidden, and
                // 13 ems when they share the line.
                TextView view = helper.getView(R.id.tv_course_category);
                view.setText(item.getCourseCategory());
                if (item.getType().equals("3")) {
                    //录播
                    helper.setGone(R.id.giv_live, false);
                    if (item.getDuration().equals("0.00")) {
                        helper.setGone(R.id.tv_course_status, false);
                        helper.setGone(R.id.tv_view_line, false);
                        view.setMaxEms(26);
                    } else {
                        helper.setGone(R.id.tv_course_status, true);
                        helper.setGone(R.id.tv_view_line, true);
                        view.setMaxEms(13);
                        // For example, a duration of "12.50" reads "学时\t\t12.50小时", in grey c9.
                        helper.setText(R.id.tv_course_status, "学时\t\t" + item.getDuration() + "小时");
                        helper.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.c9));
                    }
                } else {
                    //直播
                    if (item.getOnlive().equals("0")) {
                        // For the other types, onlive "0" hides the status, divider and live icon;
                        // any other value shows "正在直播" in blue along with the live icon.
                        helper.setGone(R.id.tv_course_status, false);
                        helper.setGone(R.id.tv_view_line, false);
                        view.setMaxEms(26);
                        helper.setGone(R.id.giv_live, false);
                    } else {
                        helper.setGone(R.id.tv_course_status, true);
                        helper.setGone(R.id.tv_view_line, true);
                        view.setMaxEms(13);
                        helper.setText(R.id.tv_course_status, "正在直播");
                        helper.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.blue));
                        helper.setGone(R.id.giv_live, true);
                    }
                }

                // 课程标签
                initCourseLabel(helper.getView(R.id.rv_course_label), item.getFlags());
                // 课程老师
                initCourseTeacher(helper.getView(R.id.rv_course_teacher), item.getTeacherList());
                // 折扣
                // The row's countdown for an earlier item is cancelled here, before this item's.
                CountDownUtils countDownUtils = CountDownUtils.of(helper.getView(R.id.tv_buy_or_date), FeaturedCourseActivity.this);
                // A discount of exactly "0" takes the plain-price path: validity date, price, and
                // buyer count in tv_buy_or_date; every other value takes the struck-through
                // original price plus a countdown.
                if (item.getDiscount().equals("0")) {//无折扣
                    //设置有效期
                    String expires = item.getExpires();
                    // An empty expires string leaves the line blank instead of showing a bare
                    // "有效期" label.
                    helper.setText(R.id.tv_cost_price_or_start_date, expires.equals("") ? "" : "有效期" + "\t" + expires);
                    //价格
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getPrice()) + "起");
                    // The size span runs from index 1 to length-1, so it covers only the number;
                    // if the formatted price is "99", the text is "￥99起" (length 4) and the span
                    // covers indices 1 to 3, "99".
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    //购买人数
                    builder = new SpannableStringBuilder("已有" + item.getSaleAmount() + "人购买");
                    // The color span runs from index 2 to length-3, covering only the count; for a
                    // sale amount of 12 the text "已有12人购买" has length 7, so the span covers
                    // indices 2 to 4, "12".
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 2, builder.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//配置买的人数
                    helper.setText(R.id.tv_buy_or_date, builder);
                } else {
                    //原价 + 折扣
                    builder = new SpannableStringBuilder("原价\t\t￥\t" + ToolUtil.formatDecimal(item.getPrice()));
                    // The strikethrough covers the whole "原价 ￥ price" text, label included.
                    builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_cost_price_or_start_date, builder);
                    //折扣价 + 倒计时
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getDiscountPrice()) + "起");
                    // Same size span as the plain price, applied here to the discounted price.
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);

                    long endTimestamp = item.getEndTimestamp();
                    // The countdown starts only when an end timestamp is set. With 0,
                    // tv_buy_or_date is left blank. Each tick rewrites that view in this holder,
                    // and onFinish replaces it with "已结束".
                    helper.setText(R.id.tv_buy_or_date, "");
                    if (endTimestamp != 0) {
                        countDownUtils.start(endTimestamp, new CountDownUtils.OnCountDownCallBack() {
                            @Override
                            public void onProcess(String day, String hour, String minute, String second) {
                                // The first span colors the day digits and the second colors the
                                // clock, skipping "天"; with day "3" the text "剩3天12:05:09" gets
                                // spans at indices 1 to 2 ("3") and from 3 to the end
                                // ("12:05:09").
                                builder = new SpannableStringBuilder("剩" + day + "天" + hour + ":" + minute + ":" + second);
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 1, day.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//配置文字颜色
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), day.length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//配置文字颜色
                                helper.setText(R.id.tv_buy_or_date, builder);
                            }

                            @Override
                            public void onFinish() {
                                // The count has reached its end, so the time text is replaced by
                                // "已结束".
                                helper.setText(R.id.tv_buy_or_date, "已结束");
                            }
                        });
                    }
                }

            }
        };
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourse.setAdapter(adapter);


        teacherList = new ArrayList<>();
        // Binds one row of the teacher picker; a failed avatar load falls back to the avartar
        // image, and anchorTypes is split into label strings by ToolUtils.strSplitLabel.
        teacherAdapter = new BaseQuickAdapter<TeacherTeam, BaseViewHolder>(R.layout.item_teacher_search, teacherList) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherTeam item) {
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_avatar));
                helper.setText(R.id.tv_name, item.getName());
                initTeacherLabel(helper.getView(R.id.rv_teacher_label), ToolUtils.strSplitLabel(item.getAnchorTypes()));
            }
        };
        rvTeacher.setLayoutManager(new LinearLayoutManager(mContext));
        rvTeacher.setAdapter(teacherAdapter);
        // The footer is added once and starts in its progress state; getTeacherTeam later switches
        // it to empty or finished after the first page loads.
        teacherAdapter.addFooterView(mFooterView);
        mFooterView.isProgress();
    }

    @Override
    public void doOperation(Context context) {
        // The first load goes through loadFeaturedCourse, so it starts at page 1 and shows the
        // loading status view.
        loadFeaturedCourse();
    }

    @Override
    public void initListener() {
        super.initListener();
        rvCourse.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The course id is placed on the shared mIntent before startActivity opens
                // PackageDetailsActivity.
                PackageCourse course = (PackageCourse) adapter.getItem(position);
                mIntent.putExtra("course_id", course.getId());
                startActivity(PackageDetailsActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh fetches page 1 in replace mode, but, unlike
                // loadFeaturedCourse, it does not switch the status view to loading.
                loadMode = 0;
                pageNum = 1;
                getFeaturedCourse();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request; onError lowers it again if that
                // page fails, so the next load-more asks for the same page.
                loadMode = 1;
                pageNum++;
                getFeaturedCourse();
            }
        });

        refreshTeacher.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same reset-and-replace flow as the course refresh, applied to the teacher list.
                tLoadMode = 0;
                tPageNum = 1;
                getTeacherTeam();
            }
        });

        refreshTeacher.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same increment-and-roll-back flow as the course load-more, applied to the
                // teacher list.
                tLoadMode = 1;
                tPageNum++;
                getTeacherTeam();
            }
        });

        etTeacherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clearing the box triggers a fetch: the name filter is dropped and the first
                // teacher page reloads at once. Typed text is searched only when tv_teacher_search
                // is tapped.
                if (s.length() <= 0) {
                    namelike = "";
                    tLoadMode = 0;
                    tPageNum = 1;
                    getTeacherTeam();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvTeacher.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherTeam teacherTeam = (TeacherTeam) adapter.getItem(position);
                // Picking a teacher filters the courses by that id, shows the name on the filter
                // button, reloads from page 1, and then collapses the panel with the arrow
                // pointing down again.
                teacherId = teacherTeam.getId();
                tvTeacher.setText(teacherTeam.getName());
                loadFeaturedCourse();
                isOpenTeacherLayout = false;
                llTeacherLayout.setVisibility(View.GONE);
                tvTeacher.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(FeaturedCourseActivity.this.mContext, R.mipmap.ic_next), null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1002, the code used for SwitchCourseActivity, is
        // handled; the new category is saved through HawkUtils for later launches that pass
        // course_type.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                category = (AllCourseCategory) data.getSerializableExtra("course_category_info");
                HawkUtils.saveCourseCategory(category.getId(), category.getName());
                categoryId = category.getId();
                tvCourseTitle.setText(category.getName());
                loadFeaturedCourse();
                // Posts the string "update_course_tab" on the default EventBus so that subscribers
                // elsewhere can react to the category change.
                EventBus.getDefault().post("update_course_tab");
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_featured_course;
    }

    /**
     * A single click handler serves all nine views; each case either changes a filter and reloads,
     * or opens or closes a panel.
     */
    @OnClick({R.id.iv_back, R.id.iv_client_service, R.id.tv_course_type, R.id.tv_teacher, R.id.tv_new, R.id.tv_pay_type, R.id.tv_course_title, R.id.tv_reset_teacher, R.id.tv_teacher_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_client_service:
                new CustomerServiceDialog.Builder(mContext).setCancelable(true).setClickListener().show();
                break;
            case R.id.tv_course_type:
                // The arrow points up while the popup is open and is restored in
                // onDismissListener. A pick stores the returned list and the option id as
                // courseType, then reloads from page 1.
                tvCourseType.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_top), null);
                courseTypePopup = new PayTypePopup(mContext, courseTypeList);
                courseTypePopup.showAsDropDown(tvCourseType, 0, 0, Gravity.END);
                courseTypePopup.setCallbackListener(new PayTypePopup.CallbackListener() {
                    @Override
                    public void onItemClickListener(List<LiveCond.PayType> list, int position) {
                        tvCourseType.setText(list.get(position).getName());
                        courseTypeList = list;
                        courseType = list.get(position).getId();
                        loadFeaturedCourse();
                    }

                    @Override
                    public void onDismissListener() {
                        tvCourseType.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                    }
                });
                // Opening any filter popup also closes the teacher panel and resets its arrow.
                isOpenTeacherLayout = false;
                tvTeacher.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                llTeacherLayout.setVisibility(isOpenTeacherLayout ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_new:
                tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_top), null);
                // Same popup flow as the course type, writing the chosen id into update.
                updatePopup = new PayTypePopup(mContext, updateList);
                updatePopup.showAsDropDown(tvNew, 0, 0, Gravity.END);
                updatePopup.setCallbackListener(new PayTypePopup.CallbackListener() {
                    @Override
                    public void onItemClickListener(List<LiveCond.PayType> list, int position) {
                        tvNew.setText(list.get(position).getName());
                        updateList = list;
                        update = list.get(position).getId();
                        loadFeaturedCourse();
                    }

                    @Override
                    public void onDismissListener() {
                        tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                    }
                });
                isOpenTeacherLayout = false;
                tvTeacher.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                llTeacherLayout.setVisibility(isOpenTeacherLayout ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_pay_type:
                tvPayType.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_top), null);
                // Same popup flow, writing the chosen id into free; "" means all, "0" paid, "1"
                // trial.
                payTypePopup = new PayTypePopup(mContext, payTypeList);
                payTypePopup.showAsDropDown(tvPayType, 0, 0, Gravity.END);
                payTypePopup.setCallbackListener(new PayTypePopup.CallbackListener() {
                    @Override
                    public void onItemClickListener(List<LiveCond.PayType> list, int position) {
                        tvPayType.setText(list.get(position).getName());
                        payTypeList = list;
                        free = list.get(position).getId();
                        loadFeaturedCourse();
                    }

                    @Override
                    public void onDismissListener() {
                        tvPayType.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                    }
                });
                isOpenTeacherLayout = false;
                tvTeacher.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                llTeacherLayout.setVisibility(isOpenTeacherLayout ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_teacher:
                // The first opening fetches teachers only when the adapter is empty; later
                // openings reuse the loaded list. Each tap toggles the panel and its arrow.
                if (teacherAdapter.getData().size() <= 0) {
                    getTeacherTeam();
                }
                isOpenTeacherLayout = !isOpenTeacherLayout;
                if (isOpenTeacherLayout) {
                    tvTeacher.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_top), null);
                } else {
                    tvTeacher.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                }
                llTeacherLayout.setVisibility(isOpenTeacherLayout ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_course_title:
                // Request code 1002 is the one onActivityResult checks for the returned category.
                startActivityForResult(SwitchCourseActivity.class, 1002);
                break;
            case R.id.tv_reset_teacher:
                // Reset collapses the panel, restores the "教师" label, and clears both the teacher
                // id and the name filter before reloading courses; the teacher list itself is not
                // refetched here.
                tvTeacher.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
                isOpenTeacherLayout = false;
                llTeacherLayout.setVisibility(View.GONE);
                tvTeacher.setText("教师");
                namelike = "";
                teacherId = "";
                loadFeaturedCourse();
                break;
            case R.id.tv_teacher_search:
                // Blank search text only shows a toast; no request is sent.
                if (TextUtils.isEmpty(etTeacherName.getText().toString())) {
                    toast("请输入教师名字");
                    return;
                }
                namelike = etTeacherName.getText().toString();
                tLoadMode = 0;
                tPageNum = 1;
                // Old results are cleared and the footer is set to progress before the fetch, so
                // the list does not show stale teachers while the new page loads.
                teacherAdapter.getData().clear();
                teacherAdapter.notifyDataSetChanged();
                mFooterView.isProgress();
                getTeacherTeam();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the teacher panel is open, back closes it; only a back press with the panel closed
        // leaves the screen.
        if (isOpenTeacherLayout) {
            tvTeacher.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.ic_next), null);
            isOpenTeacherLayout = false;
            llTeacherLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Course tags are laid out in a four-column grid, with a new adapter made on each row bind.
     */
    private void initCourseLabel(RecyclerView rvLabel, List<String> labelList) {
        BaseQuickAdapter labelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_label, labelList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
            }
        };
        rvLabel.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvLabel.setAdapter(labelAdapter);
    }

    /**
     * The course's teachers are shown in a four-column grid with an avatar and name; a failed
     * avatar load shows the avartar image.
     */
    private void initCourseTeacher(RecyclerView rvTeacher, List<PackageCourse.TeacherListBean> teacherList) {
        BaseQuickAdapter courseTeacherAdapter = new BaseQuickAdapter<PackageCourse.TeacherListBean, BaseViewHolder>(R.layout.item_course_teacher, teacherList) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCourse.TeacherListBean item) {
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_teacher_name, item.getName());
            }
        };
        rvTeacher.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvTeacher.setAdapter(courseTeacherAdapter);
    }

    /**
     * Teacher type labels are shown in one horizontal row, each on the blue rounded background.
     */
    private void initTeacherLabel(RecyclerView rvLabel, List<String> labelList) {
        BaseQuickAdapter labelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, labelList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(linearLayoutManager);
        rvLabel.setAdapter(labelAdapter);
    }

    /**
     * 初始化数据
     */
    private void loadFeaturedCourse() {
        // Every filter change comes through here: paging goes back to page 1 in replace mode, the
        // status view shows loading, and then the request runs.
        loadMode = 0;
        pageNum = 1;
        multiStatusLayout.showLoading();
        getFeaturedCourse();
    }

    /**
     * 分类精品课
     */
    private void getFeaturedCourse() {
        // Sends every current filter with the page values. The callbacks read loadMode and pageNum
        // when the response arrives, not when it was sent.
        APIUtils2.getInstance().getFeaturedCourse(mContext, categoryId, courseType,update, free, teacherId, pageNum, pageSize, new RxObserver<List<PackageCourse>>(mContext) {
            @Override
            public void onSuccess(List<PackageCourse> response, String msg) {
                // Replace mode also sets the status view, empty for zero rows and finished
                // otherwise; append mode adds rows without touching it.
                if (loadMode == 0) {
                    if (response.size() <= 0) {
                        multiStatusLayout.showEmpty();
                    } else {
                        multiStatusLayout.showFinished();
                    }
                    adapter.setNewData(response);
                } else {
                    adapter.addData(response);
                }
                // A short page ends load-more: 7 rows against a pageSize of 10 disables it, while
                // exactly 10 keeps it enabled even if the next page turns out empty.
                if (response.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // A failed load-more rolls pageNum back; a failed refresh keeps page 1. The status
                // view and mode are handed to showError.
                if (loadMode == 1) {
                    pageNum--;
                }
                FeaturedCourseActivity.this.showError(code, msg, loadMode, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Once the request finishes either way, showRefreshHide receives refreshLayout.
                FeaturedCourseActivity.this.showRefreshHide(refreshLayout);
            }
        });
    }

    /**
     * 搜索教师。 服务人员
     */
    private void getTeacherTeam() {
        // Searches teachers in the current category by namelike. Results go to the teacher
        // adapter, and the footer, not a status view, shows empty or finished.
        APIUtils.getInstance().getTeacherTeam(mContext, categoryId, namelike, tPageNum, tPageSize, new RxObserver<List<TeacherTeam>>(mContext) {
            @Override
            public void onSuccess(List<TeacherTeam> response, String msg) {
                if (tLoadMode == 0) {
                    if (response.size() <= 0) {
                        mFooterView.isEmpty();
                    } else {
                        mFooterView.isFinished();
                    }
                    teacherAdapter.setNewData(response);
                } else {
                    teacherAdapter.addData(response);
                }
                // Same short-page rule as the course list, using tPageSize on the teacher refresh
                // layout.
                if (response.size() < tPageSize) {
                    refreshTeacher.finishLoadMoreWithNoMoreData();
                } else {
                    refreshTeacher.resetNoMoreData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (tLoadMode == 1) {
                    // Rolls back the teacher page after a failed load-more; the footer and mode go
                    // to showError.
                    tPageNum = tPageNum - 1;
                }
                FeaturedCourseActivity.this.showError(code, msg, tLoadMode, mFooterView);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Hands refreshTeacher to showRefreshHide once the teacher request finishes.
                FeaturedCourseActivity.this.showRefreshHide(refreshTeacher);
            }
        });
    }
}
