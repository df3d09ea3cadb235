/*
 * A bottom popup that lets the user pick courses from a CourseLiveDetail and shows the total
 * price. The constructor inflates the layout, binds the ViewHolder, fills the course list with
 * every course selected, and wires the listeners. Each toggle updates the course bean, redraws the
 * list and runs initCalculatePrice. That call rebuilds courseIds and the price label. Done passes
 * courseIds to the optional OnClickListener. While the popup is shown the host Activity window is
 * dimmed, and dismissing restores it.
 */
package com.valvador.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.bean.CourseLiveDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.android.utils.ToastUtil;
import com.library.android.utils.ToolUtil;

public class BuyLiveCoursePopup extends PopupWindow {

    /**
     * Kept as an Activity because backgroundAlpha changes this Activity's window attributes.
     */
    private Activity mContext;
    private View view;
    private ViewHolder viewHolder;


    private BaseQuickAdapter adapter;
    private SpannableStringBuilder builder;
    private OnClickListener onClickListener;

    private CourseLiveDetail detail;

    /**
     * Rebuilt by initCalculatePrice on every change. It holds the detail id when all courses are
     * selected, a comma-separated list of course ids otherwise, and is empty when none are
     * selected.
     */
    private String courseIds = "";

    public BuyLiveCoursePopup(Activity mContext, CourseLiveDetail detail) {
        super(mContext);
        this.mContext = mContext;
        this.detail = detail;

        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_buy_live_course_popup, null);
        // Must be created before initView and initListener, which both read its bound fields.
        viewHolder = new ViewHolder(view);
        initView(view);
        initListener();

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) this.mContext.getResources().getDimension(R.dimen.dp_500));
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dims the host window to half opacity; the dismiss listener below sets it back to fully
        // opaque.
        backgroundAlpha(0.5f);
        update();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        setAnimationStyle(R.style.AnimBottom);
    }

    private void initView(View view) {
        viewHolder.tvCourseTitle.setText(detail.getTitle());

        // This changes the beans inside detail itself, so the first price shown is the
        // whole-package price.
        for (CourseLiveDetail.CourseBean bean : detail.getCourseList()) {
            bean.setSelected(true);
        }
        // The adapter holds the same list as detail.getCourseList(), so a toggled selected flag
        // shows after notifyDataSetChanged.
        adapter = new BaseQuickAdapter<CourseLiveDetail.CourseBean, BaseViewHolder>(R.layout.item_subject, detail.getCourseList()) {
            @Override
            protected void convert(BaseViewHolder holder, CourseLiveDetail.CourseBean bean) {
                TextView tvKey = holder.getView(R.id.tv_key);
                tvKey.setText(" " + bean.getName() + " ");
                tvKey.setTextColor(ContextCompat.getColor(mContext, bean.isSelected() ? R.color.white : R.color.c6));
                LinearLayout llTitle = holder.getView(R.id.ll_title_layout);
                llTitle.setBackgroundResource(bean.isSelected() ? R.drawable.shape_dark_orange_15dp : R.drawable.shape_ce_15dp);
            }
        };
        viewHolder.rvCourse.setLayoutManager(new FlowLayoutManager());
        viewHolder.rvCourse.setAdapter(adapter);
        FlowSpacesItemDecoration itemDecoration = new FlowSpacesItemDecoration(10, 10, 10, 10);
        // Adds the spacing decoration only if none is present, so a second setup does not stack
        // spacing.
        if (viewHolder.rvCourse.getItemDecorationCount() == 0) {
            viewHolder.rvCourse.addItemDecoration(itemDecoration);
        }

        initCalculatePrice();
    }

    private void initListener() {
        viewHolder.rvCourse.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When single sale is 0, clicks are ignored and the list keeps its all-selected
                // state.
                if (detail.getSingleSale() == 0) {
                    return;
                }

                // The position indexes detail.getCourseList() directly, because that is the
                // adapter's own data list.
                boolean selected = detail.getCourseList().get(position).isSelected();
                detail.getCourseList().get(position).setSelected(!selected);
                adapter.notifyDataSetChanged();
                initCalculatePrice();
            }
        });

        viewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        viewHolder.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty means no course is selected, so a toast asks the user to choose a course
                // ("请选择课程") and the popup stays open.
                if (TextUtils.isEmpty(courseIds)) {
                    ToastUtil.showToast(mContext, "请选择课程");
                } else {
                    if (onClickListener != null) {
                        onClickListener.onDoneClickListener(courseIds);
                    }

                    // Dismisses even when no listener is set.
                    dismiss();
                }
            }
        });

    }

    /**
     * 判断是否全选了课程
     */
    private boolean groupAllChecked() {
        // An empty course list counts as all selected, so it yields the package price and the
        // detail id.
        boolean isAllSelected = true;
        for (CourseLiveDetail.CourseBean bean : detail.getCourseList()) {
            if (!bean.isSelected()) {
                isAllSelected = false;
                break;
            }
        }

        return isAllSelected;
    }

    private void initCalculatePrice() {
        String totalPrice;
        // Cleared first so ids from the previous selection are never kept.
        courseIds = "";
        if (groupAllChecked()) {
            // Full selection uses the package price, or the activity price when isActivity is "1".
            totalPrice = detail.getIsActivity().equals("1") ? detail.getActivityPrice() : detail.getPrice();
            courseIds += detail.getId();
        } else {
            // Partial selection starts from "0" and adds each selected course's price through
            // ToolUtil.twoStringAdd.
            totalPrice = "0";
            for (CourseLiveDetail.CourseBean bean : detail.getCourseList()) {
                if (bean.isSelected()) {
                    totalPrice = ToolUtil.twoStringAdd(totalPrice, bean.getPrice());
                    courseIds += bean.getId() + ",";
                }
            }

            // Drops the trailing comma. For ids 3 and 7 the text is "3,7," and becomes "3,7"; with
            // nothing selected it stays "".
            if (courseIds.length() > 1) {
                courseIds = courseIds.substring(0, courseIds.length() - 1);
            }
        }

        showTotalPrice(ToolUtil.formatDecimal(totalPrice));
    }

    private void showTotalPrice(String totalPrice) {
        // The label is "总计" (total), two tabs, "￥", then the price. For "12.00" the text is 10
        // characters, so both spans cover 5 to 10, only the price.
        builder = new SpannableStringBuilder("总计\t\t￥" + totalPrice);
        // 0x21 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the styling does not spread to text
        // inserted at either edge.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_orange)),
                builder.length() - totalPrice.length(), builder.length(), 0x21);
        // getDimension returns pixels, which is what AbsoluteSizeSpan's int constructor expects.
        builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_24)),
                builder.length() - totalPrice.length(), builder.length(), 0x21);
        viewHolder.tvTotalPrice.setText(builder);
    }

    /**
     * Sets the alpha of the whole Activity window, not just the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * ButterKnife.bind fills these fields from the layout ids named in the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.rv_course)
        RecyclerView rvCourse;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_done)
        TextView tvDone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * Receives the courseIds string built by initCalculatePrice, never an empty one.
         */
        void onDoneClickListener(String ids);
    }
}
