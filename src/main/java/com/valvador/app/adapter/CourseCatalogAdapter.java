package com.valvador.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.valvador.app.R;
import com.valvador.app.bean.PackageCourseCatalog;
import com.valvador.app.ui.course.AllCourseActivity;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.valvador.app.ui.course.PackageDetailsActivity;
import com.valvador.ericsson.widget.NoScrollListView;

import java.util.List;

/**
 * Catalogue of a recorded course: groups are chapters, children are sections, and each section
 * lists its videos in a nested list. Type 0 is the catalogue of a course's detail page; type 1 is
 * the one beside the player, which also marks the chosen video and offers the section's
 * exercises. A tap on a video goes to OnItemClickListener with whether the course is bought,
 * read from the screen showing the catalogue.
 */
public class CourseCatalogAdapter extends BaseTreeAdapter<PackageCourseCatalog> {

    private int type;
    private OnItemClickListener onItemClickListener;

    public CourseCatalogAdapter(Context context, List<PackageCourseCatalog> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PackageCourseCatalog chapter = list.get(groupPosition);
        convertView = titleRow(convertView, R.layout.item_group_catalog, chapter.getName());
        // The icon follows the chapter's own open flag, as in LiveCatalogAdapter.
        ((ImageView) convertView.findViewById(R.id.iv_image))
                .setImageResource(chapter.isOpen() ? R.mipmap.ic_open_down : R.mipmap.ic_open_up);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        PackageCourseCatalog section = (PackageCourseCatalog) getChild(groupPosition, childPosition);
        convertView = titleRow(convertView, R.layout.item_course_catalog_child, section.getName());
        TextView tvDoneTest = convertView.findViewById(R.id.tv_done_test);
        tvDoneTest.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tvDoneTest.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onTestDoneClickListener(groupPosition, childPosition);
            }
        });
        NoScrollListView lvVideo = convertView.findViewById(R.id.lv_video);
        lvVideo.setAdapter(new CommonAdapter<PackageCourseCatalog.VideoListBean>(mContext,
                R.layout.item_course_catalog_video, section.getVideoList()) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, PackageCourseCatalog.VideoListBean video, final int position) {
                helper.setText(R.id.tv_title, video.getName());
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,
                        type == 1 && video.isChoice() ? R.color.blue : R.color.c3));
                helper.setVisible(R.id.tv_free, video.getFree() == 1 && !isBuy());
                helper.getView().setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onVideoPlayClickListener(isBuy(), groupPosition, childPosition, position);
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Beside the player the player's own flag counts; on a detail page, that of the page holding
     * the catalogue.
     */
    private boolean isBuy() {
        if (type == 1) {
            return CourseWatchPlayActivity.isBuy;
        }
        return mContext instanceof AllCourseActivity ? AllCourseActivity.isBuy : PackageDetailsActivity.isBuy;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onVideoPlayClickListener(boolean isBuy, int groupPosition, int childPosition, int grandsonPosition);

        void onTestDoneClickListener(int groupPosition, int childPosition);
    }
}
