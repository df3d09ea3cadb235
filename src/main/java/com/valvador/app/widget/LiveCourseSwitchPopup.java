/*
 * Shows a bottom sheet listing live courses, lets the user pick one and reports the pick when Done
 * is tapped. The constructor inflates the layout, binds views through ViewHolder, builds the list
 * adapter in initView and wires clicks in initListener before handing the view to the PopupWindow.
 * The isSelected flags on the shared course list drive both the row styling and the course field,
 * which holds the current pick. While the popup is shown, the host activity's window is dimmed to
 * half opacity, and dismissing restores it.
 */
package com.valvador.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.bean.CourseLiveDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class LiveCourseSwitchPopup extends PopupWindow {
    private Activity mContext;
    private View view;
    private OnClickListener onClickListener;
    private List<CourseLiveDetail.CourseBean> list;
    private BaseQuickAdapter adapter;
    private ViewHolder viewHolder;
    /**
     * Course reported on Done. It starts as the last list entry flagged selected, or a fresh empty
     * CourseBean when none is, and then follows each row tap.
     */
    CourseLiveDetail.CourseBean course;

    public LiveCourseSwitchPopup(Activity mContext,
                                 List<CourseLiveDetail.CourseBean> list) {
        super(mContext);
        this.mContext = mContext;
        // The list is kept by reference, so the selection flags set here land on the caller's
        // objects too.
        this.list = list;
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.layout_live_course_switch_popup, null);
        viewHolder = new ViewHolder(view);
        initView(view);
        initListener();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fixed height taken from the dp_500 dimension resource instead of wrapping the content.
        setHeight((int) this.mContext.getResources().getDimension(R.dimen.dp_500));
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims the activity behind the popup; the dismiss listener below undoes this, so the two
        // calls must stay paired.
        backgroundAlpha(0.5f);
        update();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        setAnimationStyle(R.style.AnimBottom);
    }

    private void initView(View view) {
        course = new CourseLiveDetail.CourseBean();
        // The loop does not break, so if several entries are flagged the last one wins; with an
        // empty list, course stays the empty bean.
        for (CourseLiveDetail.CourseBean c : list) {
            if (c.isSelected()) {
                course = c;
            }
        }
        adapter = new BaseQuickAdapter<CourseLiveDetail.CourseBean, BaseViewHolder>(R.layout.item_live_course_switch, list) {
            @Override
            protected void convert(BaseViewHolder helper, CourseLiveDetail.CourseBean item) {
                helper.setText(R.id.tv_course_name, item.getName());
                helper.setText(R.id.tv_teacher_name, item.getTeacherName());
                // Selected rows get the blue background and white text, the others the other shape
                // and c6 text; both text colours follow the same flag.
                helper.setBackgroundRes(R.id.ll_course, item.isSelected() ? R.drawable.shape_blue_15dp : R.drawable.shape_ce_15dp);
                helper.setTextColor(R.id.tv_course_name, ContextCompat.getColor(mContext, item.isSelected() ? R.color.white : R.color.c6));
                helper.setTextColor(R.id.tv_teacher_name, ContextCompat.getColor(mContext, !item.isSelected() ? R.color.c6 : R.color.white));
            }
        };
        viewHolder.rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        viewHolder.rvCourse.setAdapter(adapter);
    }

    private void initListener() {
        viewHolder.rvCourse.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag, then flags only the tapped row and redraws the whole list, so
                // exactly one row looks selected.
                course = list.get(position);
                for (CourseLiveDetail.CourseBean c : list) {
                    c.setSelected(false);
                }
                list.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
        viewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done passes the current course to the listener when one is set, and dismisses
                // the popup either way.
                if (onClickListener != null) {
                    onClickListener.onDoneClickListener(course);
                }
                dismiss();
            }
        });
    }

    public interface OnClickListener {
        void onDoneClickListener(CourseLiveDetail.CourseBean course);
    }


    /**
     * Changes the alpha of the host activity's whole window, not of the popup: 0.5 while showing,
     * 1.0 after dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    static class ViewHolder {
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;
        @BindView(R.id.rv_course)
        RecyclerView rvCourse;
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
}
