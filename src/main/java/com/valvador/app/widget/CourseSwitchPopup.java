/*
 * Shows a bottom popup in which the user picks one course from a list and hands the pick back
 * through CallBackListener. The constructor inflates the layout and binds its views through
 * ViewHolder. It then builds the tag adapter and installs the listeners, and dims the host
 * activity window until the popup is dismissed. The choice flags on the shared list items are the
 * state that everything works from: initView reads them to find a preselected course, a tag click
 * rewrites them so only the tapped item is chosen, and the adapter colours each tag from them.
 * Done reports the course only once courseId is non-empty.
 */
package com.valvador.app.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.bean.CourseDetail;
import com.valvador.app.widget.flowlayout.FlowLayout;
import com.valvador.app.widget.flowlayout.TagAdapter;
import com.valvador.app.widget.flowlayout.TagFlowLayout;
import com.library.android.utils.ToastUtil;

import java.util.List;

/**
 * 切换科目
 */
public class CourseSwitchPopup extends PopupWindow {
    private Activity mContext;
    private View view;
    private ViewHolder viewHolder;
    private TagAdapter courseAdapter;
    private List<CourseDetail.AllCourse> list;
    /**
     * Starts empty, so Done shows a toast instead of reporting until a course is preselected or
     * tapped.
     */
    private String courseId = "";
    private CourseDetail.AllCourse course;

    public CourseSwitchPopup(Activity context, List<CourseDetail.AllCourse> list) {
        super(context);
        mContext = context;
        this.list = list;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_course_switch_popup, null);
        // The ViewHolder must exist before initView and initListener, because both reach the views
        // through it.
        viewHolder = new ViewHolder(view);
        initView(view);
        initListener();
        // 设置弹出窗体的View
        setContentView(view);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_500));
        // 设置弹出窗体可点击
        setFocusable(true);

        // Dims the activity window to half opacity for as long as the popup lives; the dismiss
        // listener below restores it to 1.
        backgroundAlpha(0.5f);
        this.update();

        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        setAnimationStyle(R.style.AnimBottom);
    }

    private void initView(View view) {
        // If several items arrive marked as chosen, the last one wins. For example, flags false,
        // true, true select the third item.
        for (CourseDetail.AllCourse course : list) {
            if (course.isChoice()) {
                courseId = course.getId();
                this.course = course;
            }
        }
        // Chosen tags get white text on the orange shape and the others get c6 text on the grey
        // shape, so the colours always follow isChoice.
        courseAdapter = new TagAdapter<CourseDetail.AllCourse>(list) {

            @Override
            public View getView(FlowLayout parent, int position, CourseDetail.AllCourse course) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_seaech,
                        null);
                TextView tagView = (TextView) itemView.findViewById(R.id.tv_key);
                tagView.setText(" " + course.getName() + " ");
                tagView.setTextColor(ContextCompat.getColor(mContext, course.isChoice() ? R.color.white : R.color.c6));
                tagView.setBackgroundResource(course.isChoice() ? R.drawable.shape_dark_orange_15dp : R.drawable.shape_ce_15dp);
                return itemView;
            }
        };
        viewHolder.tflCourse.setAdapter(courseAdapter);
    }

    private void initListener() {
        viewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
        viewHolder.tflCourse.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Both courseId and course are updated together, so Done always reports the item
                // whose id was stored.
                courseId = list.get(position).getId();
                course = list.get(position);
                // Leaves exactly one item flagged: tapping position 1 of three items gives false,
                // true, false.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setChoice(true);
                    } else {
                        list.get(i).setChoice(false);
                    }
                }
                // Makes the layout rebuild its tags so the colours follow the new flags.
                courseAdapter.notifyDataChanged();
                return false;
            }
        });
        viewHolder.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check covers both an empty id and a null id from getId.
                if (TextUtils.isEmpty(courseId)) {
                    ToastUtil.showToast(mContext, "请选择课程");
                } else {
                    // With no listener set, tapping Done neither reports nor dismisses, and the
                    // popup stays open.
                    if (callBackListener != null) {
                        callBackListener.done(course);
                        dismiss();
                    }
                }
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;
        @BindView(R.id.tfl_course)
        TagFlowLayout tflCourse;
        @BindView(R.id.tv_done)
        TextView tvDone;

        ViewHolder(View view) {
            // Fills the three annotated fields from the inflated view; it throws if any id is
            // absent.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Changes the alpha of the whole host activity window rather than the popup's own window.
     * Because the method is public, other callers can change the dimming too.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        mContext.getWindow().setAttributes(lp);
    }

    public interface CallBackListener {
        void done(CourseDetail.AllCourse course);
    }

    private CallBackListener callBackListener;

    public CallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }
}
