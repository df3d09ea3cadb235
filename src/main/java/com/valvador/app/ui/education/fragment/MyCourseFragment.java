/*
 * Lists the chosen term's courses and opens the handout page or the video page for a tapped
 * course. initView first lets TermFragment set up the term picker and the status layout, then
 * fills the inherited adapter field that showTermData later feeds. TermFragment calls getTermData
 * with the stored term id. The result's data list goes back to showTermData, and a failure is
 * shown in the status layout. Both kinds of click put the course id and the stored term id on
 * mIntent before adding the extras their own page needs.
 */
package com.valvador.app.ui.education.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.R;
import com.valvador.app.bean.EducationCourse;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.education.HandoutActivity;
import com.valvador.app.ui.education.VideoDetailActivity;
import com.valvador.app.utils.HawkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;

import java.util.ArrayList;

/**
 * The courses of the chosen term. A course opens its videos (VideoDetailActivity) or its handout
 * (HandoutActivity).
 */
public class MyCourseFragment extends TermFragment {

    public static MyCourseFragment newInstance() {
        Bundle args = new Bundle();
        MyCourseFragment fragment = new MyCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_course;
    }

    @Override
    public void initView(View view) {
        // Must run first: it binds the term label and multiStatusLayout that the load callbacks
        // use.
        super.initView(view);
        RecyclerView rvCourse = view.findViewById(R.id.rv_course);
        adapter = new BaseQuickAdapter<EducationCourse.DataBean, BaseViewHolder>(R.layout.item_edu_course, new ArrayList<EducationCourse.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, EducationCourse.DataBean item) {
                helper.setText(R.id.tv_course_name, item.getName());
                helper.setText(R.id.tv_teacher_name, item.getTeacherName());
                // setGone shows the handout button only when the course has at least one read
                // entry, so the click handler always finds an element at get(0).
                helper.setGone(R.id.tv_handout, item.getRead() != null && item.getRead().size() > 0);
                // Only these two registered buttons raise onSimpleItemChildClick, so in the
                // handler any view id other than tv_handout is tv_video.
                helper.addOnClickListener(R.id.tv_handout);
                helper.addOnClickListener(R.id.tv_video);
            }
        };
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourse.setAdapter(adapter);
        rvCourse.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EducationCourse.DataBean course = (EducationCourse.DataBean) adapter.getItem(position);
                mIntent.putExtra("course_id", course.getId());
                mIntent.putExtra("term_id", HawkUtils.getTermId());
                if (view.getId() == R.id.tv_handout) {
                    // Only the first read entry is passed on; any later entries are not reachable
                    // from this list.
                    mIntent.putExtra("read_info", course.getRead().get(0));
                    startActivity(mIntent, HandoutActivity.class);
                } else {
                    mIntent.putExtra("course_name", course.getName());
                    mIntent.putExtra("teacher_name", course.getTeacherName());
                    startActivity(mIntent, VideoDetailActivity.class);
                }
            }
        });
    }

    @Override
    protected void getTermData(String termId) {
        // A term has few courses, so they all come in one page.
        APIUtils2.getInstance().myCourse(mContext, termId, 1, 100, new RxObserver<EducationCourse>(mContext) {
            @Override
            public void onSuccess(EducationCourse data, String msg) {
                showTermData(data.getData());
            }

            @Override
            public void onError(String code, String msg) {
                // The error goes into the shared status layout that showTermData otherwise
                // switches between finished and empty.
                showError(code, msg, multiStatusLayout);
            }
        });
    }
}
