/*
 * Fills the list adapter inherited from TermFragment with one row per course and answers the
 * getTermData hook. For a given term id, it fetches the scores and passes the list to
 * showTermData. Errors go to the inherited multiStatusLayout.
 */
package com.valvador.app.ui.education.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.R;
import com.valvador.app.bean.EducationScore;
import com.valvador.app.data.APIUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;

import java.util.ArrayList;

/**
 * Credits and scores of the chosen term's courses. The term is shared with MyCourseFragment
 * through HawkUtils.
 */
public class LearnScoreFragment extends TermFragment {

    public static LearnScoreFragment newInstance() {
        Bundle args = new Bundle();
        LearnScoreFragment fragment = new LearnScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_learn_score;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        RecyclerView rvScore = view.findViewById(R.id.rv_score);
        // Assigned to the inherited adapter field. The adapter starts with an empty list.
        adapter = new BaseQuickAdapter<EducationScore.DataBean, BaseViewHolder>(R.layout.item_edu_score, new ArrayList<EducationScore.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, EducationScore.DataBean item) {
                helper.setText(R.id.tv_course_name, item.getCourseName());
                helper.setText(R.id.tv_credit, item.getCredit() + "学分");
                // An empty or null score shows a fixed "not scored" label. Otherwise the number is
                // shown with a unit, and credit always gets its unit. For example, credit 3 with
                // score 85 shows "3学分" and "85分".
                helper.setText(R.id.tv_score, item.getScore() == null || item.getScore().equals("") ? "未出分" : item.getScore() + "分");
            }
        };
        rvScore.setLayoutManager(new LinearLayoutManager(mContext));
        rvScore.setAdapter(adapter);
    }

    @Override
    protected void getTermData(String termId) {
        // Asks for page 1 with a page size of 100, so rows past the hundredth are never fetched.
        APIUtils2.getInstance().scoreList(mContext, termId, 1, 100, new RxObserver<EducationScore>(mContext) {
            @Override
            public void onSuccess(EducationScore data, String msg) {
                showTermData(data.getData());
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }
}
