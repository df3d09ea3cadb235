package com.valvador.app.ui.education.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.EducationScore;
import com.valvador.app.bean.EducationTerm;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.TermPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * Credits and scores of the chosen term's courses. The term is shared with MyCourseFragment
 * through HawkUtils.
 */
public class LearnScoreFragment extends BaseFragment {
    private TextView tvTerm;
    private MultiStatusView multiStatusLayout;
    private BaseQuickAdapter adapter;
    private List<EducationTerm> termList = new ArrayList<>();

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
        tvTerm = view.findViewById(R.id.tv_term);
        multiStatusLayout = view.findViewById(R.id.multi_status_layout);
        addMultiStatusView(R.id.multi_status_layout);
        RecyclerView rvScore = view.findViewById(R.id.rv_score);
        adapter = new BaseQuickAdapter<EducationScore.DataBean, BaseViewHolder>(R.layout.item_edu_score, new ArrayList<EducationScore.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, EducationScore.DataBean item) {
                helper.setText(R.id.tv_course_name, item.getCourseName());
                helper.setText(R.id.tv_credit, item.getCredit() + "学分");
                helper.setText(R.id.tv_score, item.getScore() == null || item.getScore().equals("") ? "未出分" : item.getScore() + "分");
            }
        };
        rvScore.setLayoutManager(new LinearLayoutManager(mContext));
        rvScore.setAdapter(adapter);
        tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermPopup popup = new TermPopup(mContext, termList);
                popup.setCallbackListener(new TermPopup.CallbackListener() {
                    @Override
                    public void onItemClickListener(EducationTerm term) {
                        HawkUtils.saveTerm(term);
                        getScoreList();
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
                getScoreList();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }

    private void getScoreList() {
        tvTerm.setText(HawkUtils.getTermName());
        APIUtils2.getInstance().scoreList(mContext, HawkUtils.getTermId(), 1, 100, new RxObserver<EducationScore>(mContext) {
            @Override
            public void onSuccess(EducationScore data, String msg) {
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
