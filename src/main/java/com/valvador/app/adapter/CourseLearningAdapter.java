/*
 * Shows two kinds of course rows in one RecyclerView list. Type 1 is a lecture record with date,
 * category, lecture count and percent learned. Type 0 is an enrollment with learned and total
 * hours plus a start or continue button. Both kinds load the course picture with Glide and fall
 * back to a placeholder on error. Taps on the delete, continue and class views are passed on
 * through the quick adapter's child-click mechanism.
 */
package com.valvador.app.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;
import com.valvador.app.bean.CourseLearn;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class CourseLearningAdapter extends BaseMultiItemQuickAdapter<CourseLearn, BaseViewHolder> {

    public CourseLearningAdapter(List<CourseLearn> data) {
        super(data);
        // The item's type value picks the layout. Any type other than 1 or 0 is bound by neither
        // case below.
        addItemType(1, R.layout.item_lecture_record);
        addItemType(0, R.layout.item_course_enrollment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseLearn item) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_kczwt);
        switch (helper.getItemViewType()) {
            case 1:  //听课记录
                Glide.with(mContext)
                        .load(item.getPicture())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_course_image));
                helper.setText(R.id.tv_date, item.getLearnTime());
                helper.setText(R.id.tv_course_name, item.getCourse());
                helper.setText(R.id.tv_course_info, item.getCategory() + "  |  共" + item.getTalks() + "讲");
                helper.setText(R.id.tv_progress, "已学" + item.getProgress() + "%");
                // Registers the delete view so its taps arrive through the adapter's item-child
                // click listener.
                helper.addOnClickListener(R.id.tv_delete);
                break;
            case 0:  //我的报名
                Glide.with(mContext)
                        .load(item.getPicture())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv_course_image));
                helper.setText(R.id.tv_course_name, item.getCourse());
                helper.setText(R.id.tv_sales_volume, item.getCategory());
                // Both durations are strings parsed with Double.valueOf. A non-numeric value
                // throws NumberFormatException and a null value throws NullPointerException.
                helper.setText(R.id.tv_progress, "已学/总课时\t\t" + timeConversion(Double.valueOf(item.getLearnDuarion())) + "/" + timeConversion(Double.valueOf(item.getDuration())) + "小时");
                // Zero or fewer lectures means the course has not opened yet, so the button gets
                // that text in the grey color. Otherwise it uses the blue color.
                if (item.getTalks() <= 0){
                    helper.setText(R.id.tv_keep_learning, "暂未开课");
                    helper.setTextColor(R.id.tv_keep_learning, ContextCompat.getColor(mContext, R.color.c9));
                } else {
                    // A videoId of "0" offers to start learning, and any other id offers to
                    // continue. A null videoId would throw here.
                    helper.setText(R.id.tv_keep_learning, item.getVideoId().equals("0") ? "去学习" : "继续学习");
                    helper.setTextColor(R.id.tv_keep_learning, ContextCompat.getColor(mContext, R.color.blue2));
                }
                helper.addOnClickListener(R.id.tv_keep_learning);
                helper.addOnClickListener(R.id.tv_class);
                break;
            default:
                break;
        }
    }

    /**
     * Converts seconds to hours with one decimal. The seconds are first truncated to a whole
     * number, then divided by 3600, then rounded half up. Example: 5400.7 becomes 5400, then 1.5,
     * giving "1.5". 4000 becomes 1.111…, giving "1.1".
     */
    private static String timeConversion(Double time) {
        double timemm = Double.valueOf(time).intValue() / 3600.0;
        BigDecimal bigDecimal = new BigDecimal(timemm);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }
}
