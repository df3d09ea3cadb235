/*
 * Shows up to two recommended subject packages. On initData the fragment asks its presenter for
 * the recommended list with argument 1, and the presenter calls recommendSale back with the
 * result. Each of the first two list entries fills one card with a rounded image, a title and a
 * price. Tapping a filled card opens the purchase screen for that entry and closes the host
 * activity. A card with no matching entry keeps its layout defaults and gets no click handler, and
 * failure does nothing.
 */
package com.valvador.ericsson.mvp.subject.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.valvador.ericsson.R;
import com.valvador.ericsson.R2;
import com.valvador.ericsson.base.SimpleMvpFragment;
import com.valvador.ericsson.common.utils.image.GlideUtil;
import com.valvador.ericsson.entity.SubjectListResult;
import com.valvador.ericsson.mvp.subject.activity.BuySubjectActivity;
import com.valvador.ericsson.mvp.subject.contract.SubjectRecommendContract;
import com.valvador.ericsson.mvp.subject.presenter.SubjectRecommendPresenter;

import java.util.List;

public class SubjectRecommendFragment extends SimpleMvpFragment<SubjectRecommendPresenter> implements SubjectRecommendContract.View {
    @BindView(R2.id.iv_package_one)
    ImageView ivPackageOne;
    @BindView(R2.id.tv_package_one_title)
    TextView tvPackageOneTitle;
    @BindView(R2.id.tv_package_one_price)
    TextView tvPackageOnePrice;
    @BindView(R2.id.ll_package_one)
    LinearLayout llPackageOne;
    @BindView(R2.id.iv_package_two)
    ImageView ivPackageTwo;
    @BindView(R2.id.tv_package_two_title)
    TextView tvPackageTwoTitle;
    @BindView(R2.id.tv_package_two_price)
    TextView tvPackageTwoPrice;
    @BindView(R2.id.ll_package_two)
    LinearLayout llPackageTwo;
    Unbinder unbinder;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_subject_recommend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The request is sent only after the base initData has run, and it uses the mPresenter
        // built by createPresenter.
        mPresenter.recommendSale(1);
    }

    @Override
    protected SubjectRecommendPresenter createPresenter() {
        return new SubjectRecommendPresenter();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void recommendSale(List<SubjectListResult> subjectListResults) {
        // Each card is guarded by the list size. An empty list leaves both cards untouched, a
        // one-item list fills only the first card, and entries past index 1 are never shown.
        if (subjectListResults.size() > 0) {
            GlideUtil.loadCircle(mAty, subjectListResults.get(0).getImgurl(), ivPackageOne, 5);
            tvPackageOneTitle.setText(subjectListResults.get(0).getName());
            // The price text is the currency sign, two spaces, then getMoney as returned; for
            // example, money 99 shows as "￥  99".
            tvPackageOnePrice.setText("￥  " + subjectListResults.get(0).getMoney());
            // The listener is set on the view looked up through vById, not on the bound
            // llPackageOne field. The handler finishes mAty right after starting the purchase
            // screen, so back does not return here.
            vById(R.id.ll_package_one).setOnClickListener(v -> {
                BuySubjectActivity.toThisActivity(mAty, subjectListResults.get(0));
                mAty.finish();
            });
        }
        if (subjectListResults.size() > 1) {
            GlideUtil.loadCircle(mAty, subjectListResults.get(1).getImgurl(), ivPackageTwo, 5);
            tvPackageTwoTitle.setText(subjectListResults.get(1).getName());
            tvPackageTwoPrice.setText("￥  " + subjectListResults.get(1).getMoney());
            vById(R.id.ll_package_two).setOnClickListener(v -> {
                BuySubjectActivity.toThisActivity(mAty, subjectListResults.get(1));
                mAty.finish();
            });
        }
    }

    @Override
    public void failure(String error) {

    }
}
