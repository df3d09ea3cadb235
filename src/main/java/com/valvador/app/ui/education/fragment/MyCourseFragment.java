package com.valvador.app.ui.education.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.EducationCourse;
import com.valvador.app.bean.EducationTerm;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.ui.education.HandoutActivity;
import com.valvador.app.ui.education.VideoDetailActivity;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.TermPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses of the chosen term. A course opens its videos (VideoDetailActivity) or its handout
 * (HandoutActivity). The term is kept through HawkUtils; without one the first term is taken.
 */
public class MyCourseFragment extends BaseFragment {
    private TextView tvTerm;
    private MultiStatusView multiStatusLayout;
    private BaseQuickAdapter adapter;
    private List<EducationTerm> termList = new ArrayList<>();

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
        tvTerm = view.findViewById(R.id.tv_term);
        multiStatusLayout = view.findViewById(R.id.multi_status_layout);
        addMultiStatusView(R.id.multi_status_layout);
        RecyclerView rvCourse = view.findViewById(R.id.rv_course);
        adapter = new BaseQuickAdapter<EducationCourse.DataBean, BaseViewHolder>(R.layout.item_edu_course, new ArrayList<EducationCourse.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, EducationCourse.DataBean item) {
                helper.setText(R.id.tv_course_name, item.getName());
                helper.setText(R.id.tv_teacher_name, item.getTeacherName());
                helper.setGone(R.id.tv_handout, item.getRead() != null && item.getRead().size() > 0);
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
                    mIntent.putExtra("read_info", course.getRead().get(0));
                    startActivity(mIntent, HandoutActivity.class);
                } else {
                    mIntent.putExtra("course_name", course.getName());
                    mIntent.putExtra("teacher_name", course.getTeacherName());
                    startActivity(mIntent, VideoDetailActivity.class);
                }
            }
        });
        tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermPopup popup = new TermPopup(mContext, termList);
                popup.setCallbackListener(new TermPopup.CallbackListener() {
                    @Override
                    public void onItemClickListener(EducationTerm term) {
                        HawkUtils.saveTerm(term);
                        getMyCourse();
                    }
                });
                popup.showAsDropDown(tvTerm);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        APIUtils2.getInstance().termList(mContext, new RxObserver<List<EducationTerm>>(mContext) {
            @Override
            public void onSuccess(List<EducationTerm> data, String msg) {
                termList = data;
                if (HawkUtils.getTermId().equals("") && termList.size() > 0) {
                    HawkUtils.saveTerm(termList.get(0));
                }
                getMyCourse();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }

    private void getMyCourse() {
        tvTerm.setText(HawkUtils.getTermName());
        // A term has few courses, so they all come in one page.
        APIUtils2.getInstance().myCourse(mContext, HawkUtils.getTermId(), 1, 100, new RxObserver<EducationCourse>(mContext) {
            @Override
            public void onSuccess(EducationCourse data, String msg) {
                if (data.getData().size() > 0) {
                    multiStatusLayout.showFinished();
                } else {
                    multiStatusLayout.showEmpty();
                }
                adapter.setNewData(data.getData());
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }
}
