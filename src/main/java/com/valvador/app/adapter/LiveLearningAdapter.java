/*
 * Binds UserLive records into two row layouts, chosen by each record's item type: type 0 is an
 * enrollment card with a teacher strip and live-state controls, and type 1 is a course card with
 * an organization badge, schedule, teacher avatar and label chips. convert switches on the view
 * type registered in the constructor. Each bind builds a fresh adapter and layout manager for the
 * nested RecyclerView, so a recycled row keeps nothing from the record it showed before.
 */
package com.valvador.app.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.R;
import com.valvador.app.bean.UserLive;
import com.valvador.app.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveLearningAdapter extends BaseMultiItemQuickAdapter<UserLive, BaseViewHolder> {

    /**
     * Item type 0 maps to the enrollment layout and 1 to the course layout, and convert's switch
     * relies on these same two numbers.
     */
    public LiveLearningAdapter(List<UserLive> data) {
        super(data);
        addItemType(0, R.layout.item_live_enrollment);
        addItemType(1, R.layout.item_live_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLive item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_course_name, item.getName());
                // The count is joined to a fixed suffix with two tabs between, so a count of 12
                // yields "12" followed by the tabs and the suffix.
                helper.setText(R.id.tv_count, item.getSaleAmount() + "人\t\t已购买");
                initTeacherInfo(helper.getView(R.id.rv_teacher), item.getTeacherList());
                // setGone(id, true) shows a view and false hides it, so onlive 0 hides both the
                // live indicator and the room button, and any other value, such as 1, shows them.
                if (item.getOnlive() == 0) {
                    helper.setGone(R.id.ll_living, false);
                    helper.setGone(R.id.tv_live_room, false);
                } else {
                    helper.setGone(R.id.ll_living, true);
                    helper.setGone(R.id.tv_live_room, true);
                }
                // Taps on the room button go to the adapter's item-child click listener, and the
                // button is registered even while it is hidden.
                helper.addOnClickListener(R.id.tv_live_room);
                break;
            case 1:
                // The badge text is always the organization string itself; only the background
                // differs, with one shape per listed literal and a third shape for every other
                // value.
                switch (item.getOrganization()) {

                    case "爱尔信网校":
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_blue_right_bottom_8dp);
                        break;
                    case "个人":
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_dark_orange_right_bottom_8dp);
                        break;
                    default:
                        helper.setText(R.id.tv_platform_type, item.getOrganization());
                        helper.setBackgroundRes(R.id.tv_platform_type, R.drawable.shape_c2_right_bottom_8dp);
                        break;
                }

                helper.setText(R.id.tv_time, item.getFmtTime());
                helper.setText(R.id.tv_date, item.getFmtDate());
                // The type tag is visible only when isFree is exactly "1".
                helper.setGone(R.id.tv_class_type, item.getIsFree().equals("1"));
                helper.setText(R.id.tv_class_title, item.getName());
                helper.setText(R.id.tv_class_reserve, item.getSaleAmount() + "人\t\t已购买");
                // If the avatar fails to load, Glide shows the default avatar image instead.
                Glide.with(mContext).load(item.getTeacherAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_class_teacher, item.getTeacherName());
                initTeacherLabel(helper.getView(R.id.rv_teacher_label), item.getAnchorTypes());
                break;
        }
    }

    /**
     * Turns anchorTypes into chips through ToolUtils and lays them out left to right, replacing
     * the adapter and layout manager on every bind.
     */
    private void initTeacherLabel(RecyclerView rvTeacherLabel, String anchorTypes) {
        List<String> list = ToolUtils.strSplitLabel(anchorTypes);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
                helper.setBackgroundRes(R.id.tv_label, R.drawable.shape_blue_10dp);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeacherLabel.setLayoutManager(manager);
        rvTeacherLabel.setAdapter(adapter);
    }

    /**
     * Shows each teacher's avatar and name in a horizontal strip, using the given list as the
     * nested adapter's data.
     */
    private void initTeacherInfo(RecyclerView rvTeacher, List<UserLive.TeacherBean> teacherList) {
        BaseQuickAdapter<UserLive.TeacherBean, BaseViewHolder> adapter = new BaseQuickAdapter<UserLive.TeacherBean, BaseViewHolder>(R.layout.item_course_teacher, teacherList) {
            @Override
            protected void convert(BaseViewHolder helper, UserLive.TeacherBean item) {
                Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().error(R.mipmap.avartar)).into((ImageView) helper.getView(R.id.iv_teacher_head));
                helper.setText(R.id.tv_teacher_name, item.getName());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeacher.setLayoutManager(manager);
        rvTeacher.setAdapter(adapter);
    }
}
