/*
 * Shows one student's record card. On the first load and on each pull-to-refresh it requests the
 * card through APIUtils, then fills the profile text views, the avatar and a horizontal row of
 * per-year payment states. initView must run before a response arrives, because the success
 * callback writes into mAdapter and the bound views. The RxObserver callbacks move the
 * MultiStatusView between its empty, finished and error states, and its hideProgress override ends
 * the refresh animation. The @BindView fields are filled by StudentCardFragment_ViewBinding from
 * the layout that bindLayout names.
 */
package com.valvador.app.ui.education.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.RecordCard;
import com.valvador.app.data.APIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.android.http.RxObserver;
import de.hdodenhof.circleimageview.CircleImageView;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class StudentCardFragment extends BaseFragment {
    @BindView(R.id.iv_student_avatar)
    CircleImageView ivStudentAvatar;
    @BindView(R.id.tv_student_name)
    FixedTextView tvStudentName;
    @BindView(R.id.tv_student_sex)
    FixedTextView tvStudentSex;
    @BindView(R.id.tv_learn_way)
    FixedTextView tvLearnWay;
    @BindView(R.id.tv_entry_grade)
    FixedTextView tvEntryGrade;
    @BindView(R.id.tv_learn_profession)
    FixedTextView tvLearnProfession;
    @BindView(R.id.tv_training_level)
    FixedTextView tvTrainingLevel;
    @BindView(R.id.tv_learn_site)
    FixedTextView tvLearnSite;
    @BindView(R.id.tv_learn_class)
    FixedTextView tvLearnClass;
    @BindView(R.id.tv_student_status)
    FixedTextView tvStudentStatus;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusLayout;
    @BindView(R.id.rv_payment_status)
    RecyclerView rvPaymentStatus;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter for the payment row. It is declared raw, created in initView and refilled through
     * setNewData on every successful load.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Factory that attaches an argument Bundle with nothing put into it, so every call yields an
     * equivalent fragment.
     */
    public static StudentCardFragment newInstance() {
        Bundle bundle = new Bundle();
        StudentCardFragment fragment = new StudentCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int bindLayout() {
        // Layout id handed to the base class. It must contain every @BindView id, or the binding
        // throws when it looks the views up.
        return R.layout.fragment_student_card;
    }


    @Override
    public void initView(View view) {
        // Hands the multi-status view's id to the base class before any load result can arrive.
        addMultiStatusView(R.id.multi_status_layout);
        // Starts with an empty list, so no payment items appear until onSuccess calls setNewData.
        mAdapter = new BaseQuickAdapter<RecordCard.PaymentConditionsListBean, BaseViewHolder>(R.layout.item_record_card, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, RecordCard.PaymentConditionsListBean item) {
                // Each term becomes a year label with the term number between the two characters;
                // for example, term 2 produces a label containing 2.
                helper.setText(R.id.tv_year, "第" + item.getTerm() + "年");
                // Status "1" is shown as unpaid in red2, and every other value is shown as paid in
                // c9.
                if (item.getStatus().equals("1")) {
                    helper.setText(R.id.tv_state, "未缴");
                    helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.red2));
                } else {
                    helper.setText(R.id.tv_state, "已缴");
                    helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.c9));
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal, so the years sit side by side in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPaymentStatus.setLayoutManager(manager);
        rvPaymentStatus.setAdapter(mAdapter);
    }

    @Override
    public void doOperation(Context mContext) {
        // Both the first load and every pull-to-refresh go through here, so each refresh
        // re-requests the whole card.
        getRegistrationRecordCard();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes the fragment's own mContext, matching the initial call, rather than
                // anything from the refresh layout.
                doOperation(mContext);
            }
        });
    }

    private void getRegistrationRecordCard() {
        APIUtils.getInstance().getRegistrationRecordCard(mContext, new RxObserver<RecordCard>(mContext) {
            @Override
            public void onSuccess(RecordCard bean, String msg) {
                // A missing bean, a null id or an empty id counts as no card: the empty state is
                // shown and no view is touched.
                if (bean == null || bean.getId() == null || bean.getId().equals("")) {
                    multiStatusLayout.showEmpty();
                    return;
                }
                multiStatusLayout.showFinished();
                // If the avatar URL fails to load, the avartar mipmap is shown instead.
                Glide.with(StudentCardFragment.this.mContext)
                        .load(bean.getAvatar())
                        .apply(new RequestOptions().error(R.mipmap.avartar))
                        .into(ivStudentAvatar);
                tvStudentName.setText(bean.getName());
                // Gender "1" and "2" pick the two labels, and any other value leaves the text the
                // view already had.
                if (bean.getGender().equals("1")) {
                    tvStudentSex.setText("男");
                } else if (bean.getGender().equals("2")) {
                    tvStudentSex.setText("女");
                }
                tvEntryGrade.setText(bean.getGrade());
                tvLearnProfession.setText(bean.getSpecialtyName());
                tvLearnSite.setText(bean.getSchoolName());
                tvLearnClass.setText(bean.getClassName());
                // Replaces the whole payment row with this response's list.
                mAdapter.setNewData(bean.getPaymentConditionsList());

                // Way, level and student status each map the codes "1" to "3" to fixed labels. An
                // unlisted code leaves the previous text, so after a refresh an older label can
                // remain.
                switch (bean.getWay()) {
                    case "1":
                        tvLearnWay.setText("网络教学");
                        break;
                    case "2":
                        tvLearnWay.setText("现场教学");
                        break;
                    case "3":
                        tvLearnWay.setText("函授教学");
                        break;
                }
                switch (bean.getLevel()) {
                    case "1":
                        tvTrainingLevel.setText("专升本");
                        break;
                    case "2":
                        tvTrainingLevel.setText("高起专");
                        break;
                    case "3":
                        tvTrainingLevel.setText("高起本");
                        break;
                }
                switch (bean.getStudentStatus()) {
                    case "1":
                        tvStudentStatus.setText("在读");
                        break;
                    case "2":
                        tvStudentStatus.setText("已离校");
                        break;
                    case "3":
                        tvStudentStatus.setText("保留学籍");
                        break;
                }
            }

            @Override
            public void onError(String errorMsg, String type) {
                // Delegates to the base class and passes the status view, so the error is shown
                // there.
                StudentCardFragment.this.showError(errorMsg, type, multiStatusLayout);
            }

            @Override
            public void hideProgress() {
                super.hideProgress();
                // Stops the pull-to-refresh spinner each time the observer hides its progress, so
                // the layout can be pulled again.
                refreshLayout.finishRefresh();
            }
        });
    }
}
