/*
 * Lists the courses of the package whose id arrives as the learn_id extra, and opens a tapped
 * course in CourseWatchPlayActivity. The id is read in initView, before doOperation sends it to
 * getLearnCourse. The list reuses the education course row layout, hiding its handout button and
 * relabelling the video button. Results replace the adapter's items, and an empty result shows the
 * empty state.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.LearnCourse;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.course.CourseWatchPlayActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses of a bought package ("learn_id"); one of them opens in the player.
 */
public class LearnCourseListActivity extends BaseActivity {
    private MultiStatusView multiStatusLayout;
    private BaseQuickAdapter adapter;
    private String learnId = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_learn_course_list;
    }

    @Override
    public void initView(View view) {
        // doOperation sends whatever this extra holds as the package id.
        learnId = getIntent().getStringExtra("learn_id");
        multiStatusLayout = findViewById(R.id.multi_status_layout);
        addMultiStatusView(R.id.multi_status_layout);
        adapter = new BaseQuickAdapter<LearnCourse, BaseViewHolder>(R.layout.item_edu_course, new ArrayList<LearnCourse>()) {
            @Override
            protected void convert(BaseViewHolder helper, LearnCourse item) {
                helper.setText(R.id.tv_course_name, item.getName());
                helper.setText(R.id.tv_teacher_name, item.getTeacherName());
                // false hides the handout button on every row, so the video button is the only
                // child view left to tap.
                helper.setGone(R.id.tv_handout, false);
                helper.setText(R.id.tv_video, "去学习");
                // This registration routes taps on the button to onSimpleItemChildClick below; the
                // rest of the row does not react.
                helper.addOnClickListener(R.id.tv_video);
            }
        };
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LearnCourse course = (LearnCourse) adapter.getItem(position);
                mIntent.putExtra("course_id", course.getId());
                // Every course gets empty chapter and video ids and is_buy true; only the course
                // id, title and teacher name change from row to row.
                mIntent.putExtra("course_chapter_id", "");
                mIntent.putExtra("course_video_id", "");
                mIntent.putExtra("is_buy", true);
                mIntent.putExtra("course_title", course.getName());
                mIntent.putExtra("teacher_name", course.getTeacherName());
                startActivity(mIntent, CourseWatchPlayActivity.class);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        APIUtils.getInstance().getLearnCourse(mContext, learnId, new RxObserver<List<LearnCourse>>(mContext) {
            @Override
            public void onSuccess(List<LearnCourse> data, String msg) {
                // The adapter gets the list even when it is empty, which clears rows from any
                // earlier load.
                if (data.size() > 0) {
                    multiStatusLayout.showFinished();
                } else {
                    multiStatusLayout.showEmpty();
                }
                adapter.setNewData(data);
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }
}
