/*
 * Binds search results of three kinds to list rows. Live courses (type 1) and recorded courses
 * (type 0) share one course card layout, and teachers (type 2) have their own. For a course row,
 * convert fills the tagged title, the category and the status. It then passes the item's flags and
 * teacher list to helpers that each attach a fresh nested RecyclerView adapter. Last, it shows
 * either a plain price with a sales count, or a discount layout with a struck-through original
 * price and a countdown.
 */
package com.valvador.app.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.R;
import com.valvador.app.bean.HomeSearch;
import com.valvador.app.utils.CountDownUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.tagtext.TagTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.utils.ToolUtil;

import java.util.List;

public class HomeSearchAdapter extends BaseMultiItemQuickAdapter<HomeSearch, BaseViewHolder> {

    /**
     * Scratch holder for styled text: every use assigns a fresh SpannableStringBuilder before
     * adding spans and setting it on a view, and the countdown callbacks write to it as well.
     */
    private SpannableStringBuilder builder;

    /**
     * The view type of each row comes from the item; types 0 and 1 share the course card, so both
     * course branches of convert fill the same view ids.
     */
    public HomeSearchAdapter(List<HomeSearch> data) {
        super(data);
        // 0: recorded course, 1: live course, 2: teacher
        addItemType(0, R.layout.item_course_package);
        addItemType(1, R.layout.item_course_package);
        addItemType(2, R.layout.item_team_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearch item) {
        // The two course branches run the same sequence with different tag and status rules; a
        // view type other than 0, 1 or 2 leaves the row untouched.
        switch (helper.getItemViewType()) {
            case 1:
                TagTextView service = helper.getView(R.id.tv_course_title);
                service.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                // Type 6 marks a course that is both live and recorded, and it gets the orange tag
                // under either course view type; other live courses get the blue tag. The leading
                // space separates the name from the tag.
                if (item.getType() == 6) {
                    service.setTagsBackgroundStyle(R.drawable.shape_orange_3dp);
                    service.setSingleTagAndContent("直播+录播", " " + item.getName());
                } else {
                    service.setTagsBackgroundStyle(R.drawable.shape_blue_3dp);
                    service.setSingleTagAndContent("直播", " " + item.getName());
                }
                TextView tvCourseCategory = helper.getView(R.id.tv_course_category);
                tvCourseCategory.setText(item.getCourseCategory());

                // An onlive value of "0" hides the status text, live indicator and divider, and
                // lets the category widen to 26 ems. Any other value shows the blue live status
                // and narrows the category to 13 ems so both fit. The value must be non-null,
                // since equals is called on it.
                if (item.getOnlive().equals("0")) {
                    helper.setGone(R.id.tv_course_status, false);
                    helper.setGone(R.id.giv_live, false);
                    helper.setGone(R.id.tv_view_line, false);
                    tvCourseCategory.setMaxEms(26);
                } else {
                    helper.setGone(R.id.tv_course_status, true);
                    helper.setGone(R.id.tv_view_line, true);
                    tvCourseCategory.setMaxEms(13);
                    helper.setText(R.id.tv_course_status, "正在直播");
                    helper.setTextColor(R.id.tv_course_status, ContextCompat.getColor(mContext, R.color.blue));
                    helper.setGone(R.id.giv_live, true);
                }

                initCourseLabel((RecyclerView) helper.getView(R.id.rv_course_label), item.getFlags());
                initCourseTeacher((RecyclerView) helper.getView(R.id.rv_course_teacher), item.getTeacherList());

                // mContext is cast to LifecycleOwner, so the adapter's context must implement it
                // or binding throws ClassCastException.
                CountDownUtils countDownUtils = CountDownUtils.of(helper.getView(R.id.tv_buy_or_date), (LifecycleOwner) mContext);
                // A discount of "0" shows the validity period (blank when expires is empty), the
                // full price and the sales count. Any other value strikes through the original
                // price, shows the discounted price and turns the date view into a countdown.
                if (item.getDiscount().equals("0")) {
                    helper.setText(R.id.tv_cost_price_or_start_date, item.getExpires().equals("") ? "" : "有效期\t" + item.getExpires());
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getPrice()) + "起");
                    // The size span runs from 1 to length-1, so only the number between the
                    // currency sign and the trailing character is enlarged: for a formatted price
                    // of 99 the text ￥99起 has length 4 and the span covers indices 1 to 3.
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    builder = new SpannableStringBuilder("已有" + item.getSaleAmount() + "人购买");
                    // Colours only the count: for a sale amount of 120 the text 已有120人购买 has
                    // length 8, so the span runs from 2 to 5, skipping the two-character prefix
                    // and the three-character suffix.
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 2, builder.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_buy_or_date, builder);
                } else {
                    builder = new SpannableStringBuilder("原价\t\t￥\t" + ToolUtil.formatDecimal(item.getPrice()));
                    builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_cost_price_or_start_date, builder);
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getDiscountPrice()) + "起");
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    // An end timestamp of 0 means no countdown, and the date view is cleared
                    // instead.
                    if (item.getEndTimestamp() != 0) {
                        countDownUtils.start(item.getEndTimestamp(), new CountDownUtils.OnCountDownCallBack() {
                            @Override
                            public void onProcess(String day, String hour, String minute, String second) {
                                // The first span colours the day count (1 to day length + 1), and
                                // the second starts just past 天, covering the tabs and the time:
                                // with day "3", the text 剩3天\t\t12:05:09 gets spans 1..2 and
                                // 3..end.
                                builder = new SpannableStringBuilder("剩" + day + "天\t\t" + hour + ":" + minute + ":" + second);
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 1, day.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), day.length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                helper.setText(R.id.tv_buy_or_date, builder);
                            }

                            @Override
                            public void onFinish() {
                                helper.setText(R.id.tv_buy_or_date, "已结束");
                            }
                        });
                    } else {
                        helper.setText(R.id.tv_buy_or_date, "");
                    }
                }

                break;
            case 0:
                TagTextView recordCourse = helper.getView(R.id.tv_course_title);
                recordCourse.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                if (item.getType() == 6) {
                    recordCourse.setTagsBackgroundStyle(R.drawable.shape_orange_3dp);
                    recordCourse.setSingleTagAndContent("直播+录播", " " + item.getName());
                } else {
                    recordCourse.setTagsBackgroundStyle(R.drawable.shape_yellow_3dp);
                    recordCourse.setSingleTagAndContent("录播", " " + item.getName());
                }

                TextView tvCourseCategory2 = helper.getView(R.id.tv_course_category);
                tvCourseCategory2.setText(item.getCourseCategory());

                // Only a duration string of exactly "0.00" hides the study-hours status and
                // divider and widens the category to 26 ems. Because this is a string comparison,
                // "0" or "0.0" counts as non-zero and shows the hours with the category narrowed
                // to 13 ems.
                if (item.getDuration().equals("0.00")) {
                    helper.setGone(R.id.tv_course_status, false);
                    helper.setGone(R.id.tv_view_line, false);
                    tvCourseCategory2.setMaxEms(26);
                } else {
                    helper.setGone(R.id.tv_course_status, true);
                    helper.setGone(R.id.tv_view_line, true);
                    tvCourseCategory2.setMaxEms(13);
                    helper.setText(R.id.tv_course_status, "学时\t\t" + item.getDuration() + "小时");
                }

                initCourseLabel((RecyclerView) helper.getView(R.id.rv_course_label), item.getFlags());
                initCourseTeacher((RecyclerView) helper.getView(R.id.rv_course_teacher), item.getTeacherList());

                // Same LifecycleOwner requirement as the live branch; the pricing steps below
                // mirror that branch, and only the countdown text differs.
                CountDownUtils recordCountDownUtils = CountDownUtils.of(helper.getView(R.id.tv_buy_or_date), (LifecycleOwner) mContext);
                if (item.getDiscount().equals("0")) {
                    helper.setText(R.id.tv_cost_price_or_start_date, item.getExpires().equals("") ? "" : "有效期\t" + item.getExpires());
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getPrice()) + "起");
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    builder = new SpannableStringBuilder("已有" + item.getSaleAmount() + "人购买");
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 2, builder.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_buy_or_date, builder);
                } else {
                    builder = new SpannableStringBuilder("原价\t\t￥\t" + ToolUtil.formatDecimal(item.getPrice()));
                    builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_cost_price_or_start_date, builder);
                    builder = new SpannableStringBuilder("￥" + ToolUtil.formatDecimal(item.getDiscountPrice()) + "起");
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_16)), 1, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_course_price, builder);
                    if (item.getEndTimestamp() != 0) {
                        recordCountDownUtils.start(item.getEndTimestamp(), new CountDownUtils.OnCountDownCallBack() {
                            @Override
                            public void onProcess(String day, String hour, String minute, String second) {
                                // Unlike the live branch, no tabs follow 天, so the second span,
                                // starting at day length + 2, begins right on the hour: with day
                                // "3", the text 剩3天12:05:09 is coloured at 1..2 and 3..end.
                                builder = new SpannableStringBuilder("剩" + day + "天" + hour + ":" + minute + ":" + second);
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 1, day.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), day.length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                helper.setText(R.id.tv_buy_or_date, builder);
                            }

                            @Override
                            public void onFinish() {
                                helper.setText(R.id.tv_buy_or_date, "已结束");
                            }
                        });
                    }
                }
                break;
            case 2:
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                // Only the name (0 to name length) is coloured; the tab-bar-tab separator and the
                // category keep the default colour.
                builder = new SpannableStringBuilder(item.getName() + "\t|\t" + item.getCourseCategory());
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), 0, item.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_teacher_info, builder);
                // The anchor types string goes through ToolUtils.strSplitLabel to become the label
                // list for a horizontal strip.
                initTeacherLabel((RecyclerView) helper.getView(R.id.rv_teacher_label), ToolUtils.strSplitLabel(item.getAnchorTypes()));
                break;
        }
    }

    /**
     * Sets a new adapter and a 4-column grid on every bind, so a recycled row's nested list is
     * replaced outright rather than updated.
     */
    private void initCourseLabel(RecyclerView recyclerView, List<String> list) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_label, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same replace-on-bind pattern as initCourseLabel: four per row, each showing a teacher's name
     * and avatar, with the default avatar when loading fails.
     */
    private void initCourseTeacher(RecyclerView recyclerView, List<HomeSearch.TeacherListBean> list) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<HomeSearch.TeacherListBean, BaseViewHolder>(R.layout.item_course_teacher, list) {
            @Override
            protected void convert(BaseViewHolder helper, HomeSearch.TeacherListBean item) {
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_teacher_name, item.getName());
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Lays the labels out in a single horizontal row rather than a grid, each on the blue rounded
     * background.
     */
    private void initTeacherLabel(RecyclerView recyclerView, List<String> list) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
}
