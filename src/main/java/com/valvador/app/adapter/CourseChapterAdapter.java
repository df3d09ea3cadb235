/*
 * Feeds a two-level expandable list of course chapters. Each CourseChapter in the list is a group,
 * its getChildren() are section rows, and each section's own children appear as a question list
 * nested inside that section row. Group and section rows are recycled through a holder kept in the
 * view's tag. Clicks on a section row, on its done-test view and on each nested question's
 * done-test view all go to the one OnItemClickListener, along with the group, section and question
 * positions. Icons, nested-list visibility and dividers follow CourseChapter.isOpen(), so a
 * changed open state shows only after the list redraws, as setNewData triggers.
 */
package com.valvador.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.bean.CourseChapter;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.valvador.ericsson.widget.NoScrollListView;

import java.util.List;

public class CourseChapterAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Must not be null, and every chapter in it must return a non-null getChildren(), because the
     * counts and lookups below call size() and get() on them directly.
     */
    private List<CourseChapter> list;

    public CourseChapterAdapter(Context context, List<CourseChapter> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getChildren().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0. hasStableIds returning false tells the list not to rely
        // on these ids.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A holder is created and stored in the tag only for a freshly inflated view. A recycled
        // convertView gets its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_group_chapter, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        CourseChapter group = (CourseChapter) getGroup(groupPosition);
        // The icon follows the model's isOpen flag, not the isExpanded argument, so the two can
        // disagree if the flag is not kept in step.
        groupViewHolder.ivOpenImage.setImageResource(group.isOpen() ? R.mipmap.ic_reduce : R.mipmap.ic_add);
        groupViewHolder.tvTitle.setText(group.getName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_child_chapter, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final CourseChapter section = (CourseChapter) getChild(groupPosition, childPosition);
        childViewHolder.ivOpenImage.setImageResource(section.isOpen() ? R.mipmap.ic_reduce : R.mipmap.ic_add);
        childViewHolder.tvTitle.setText(section.getName());
        childViewHolder.progressBar.setMax(section.getItemCount());
        childViewHolder.progressBar.setProgress(section.getAnsweredCount());
        childViewHolder.tvProgressRate.setText(section.getAnsweredCount() + "/" + section.getItemCount());

        // The nested question list is shown only for an open section. GONE removes its space
        // entirely.
        childViewHolder.lvQuestionList.setVisibility(section.isOpen() ? View.VISIBLE : View.GONE);

        // Listeners are replaced on every bind. The captured final positions therefore always
        // match the row currently shown in a recycled view.
        childViewHolder.llChildLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onChildClickListener(groupPosition, childPosition);
                }
            }
        });

        childViewHolder.tvDoneTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onChildDoneClickListener(groupPosition, childPosition);
                }
            }
        });

        // True only when this row is the last section of its group and that section is open. It is
        // final so the nested adapter below can read it.
        final boolean finalIsLastItem;
        int size = list.get(groupPosition).getChildren().size();

        // Example: with 3 sections, childPosition 2 is the last. If that section is open, its line
        // is VISIBLE and finalIsLastItem is true. If it is closed, the line is INVISIBLE, which
        // still keeps its space. Positions 0 and 1 always show the line.
        if (list.get(groupPosition).getChildren().size() == childPosition + 1) {
            if (list.get(groupPosition).getChildren().get(size - 1).isOpen()) {
                childViewHolder.viewLine.setVisibility(View.VISIBLE);
                finalIsLastItem = true;
            } else {
                childViewHolder.viewLine.setVisibility(View.INVISIBLE);
                finalIsLastItem = false;
            }
        } else {
            childViewHolder.viewLine.setVisibility(View.VISIBLE);
            finalIsLastItem = false;
        }

        // A new CommonAdapter over the section's children is built on every bind and replaces the
        // one set on the recycled list view.
        CommonAdapter<CourseChapter> questionAdapter = new CommonAdapter<CourseChapter>(mContext, R.layout.item_chapter_question, section.getChildren()) {
            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, CourseChapter item, final int position) {
                baseAdapterHelper.setText(R.id.tv_title, item.getName());
                ProgressBar progressBar = baseAdapterHelper.getView(R.id.progress_bar);
                progressBar.setMax(item.getItemCount());
                progressBar.setProgress(item.getAnsweredCount());
                baseAdapterHelper.setText(R.id.tv_progress_rate, item.getAnsweredCount() + "/" + item.getItemCount());
                // Shows the correct-rate label followed by getCorrectRate() and a percent sign.
                // The value is shown as returned, with no rounding.
                baseAdapterHelper.setText(R.id.tv_correct_rate, "正确率\t\t" + item.getCorrectRate() + "%");
                baseAdapterHelper.setOnClickListener(R.id.tv_done_test, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // The question index comes from the nested adapter's position, while
                            // group and section indexes come from the outer bind.
                            onItemClickListener.onTestDoneClickListener(groupPosition, childPosition, position);
                        }
                    }
                });
                // Example: a section with 4 questions hides the line under question 3 only when
                // finalIsLastItem is true. Every other question keeps its line.
                if (section.getChildren().size() == position + 1) {
                    baseAdapterHelper.setVisible(R.id.view_line, !finalIsLastItem);
                } else {
                    baseAdapterHelper.setVisible(R.id.view_line, true);
                }
            }
        };

        childViewHolder.lvQuestionList.setAdapter(questionAdapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable. Clicks reach the listener only through the views wired above.
        return false;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onChildClickListener(int groupPosition, int childPosition);

        void onChildDoneClickListener(int groupPosition, int childPosition);

        void onTestDoneClickListener(int groupPosition, int childPosition, int testPosition);
    }

    public void setNewData(List<CourseChapter> list) {
        // Replaces the list reference without copying it, then redraws every visible row.
        this.list = list;
        notifyDataSetChanged();
    }

    static class GroupViewHolder {
        @BindView(R.id.iv_open_image)
        ImageView ivOpenImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.iv_open_image)
        ImageView ivOpenImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.tv_progress_rate)
        TextView tvProgressRate;
        @BindView(R.id.ll_child_layout)
        RelativeLayout llChildLayout;
        @BindView(R.id.lv_question_list)
        NoScrollListView lvQuestionList;
        @BindView(R.id.tv_done_test)
        TextView tvDoneTest;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
