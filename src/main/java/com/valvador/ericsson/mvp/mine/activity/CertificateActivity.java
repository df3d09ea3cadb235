/*
 * Lists certificates page by page. initData asks the presenter for the current pageNumber, and
 * certificateList either replaces the adapter's data on page 1 or appends later pages. Tapping a
 * row opens ExamPassProveActivity with that certificate's URL, and getCertificateInfoSuccess opens
 * the same screen from a certificate-info answer. pageNumber, complete and multiStatusView come
 * from SimpleRecyclerActivity.
 */
package com.valvador.ericsson.mvp.mine.activity;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.CertificateAdapter;
import com.valvador.ericsson.base.SimpleRecyclerActivity;
import com.valvador.ericsson.entity.CertificateInfoResult;
import com.valvador.ericsson.entity.CertificateListResult;
import com.valvador.ericsson.mvp.exam.activity.ExamPassProveActivity;
import com.valvador.ericsson.mvp.mine.contract.CertificateContract;
import com.valvador.ericsson.mvp.mine.presenter.CertificatePresenter;
import com.valvador.ericsson.widget.LinearLayoutItemDecoration;

import java.util.ArrayList;

public class CertificateActivity extends SimpleRecyclerActivity<CertificatePresenter> implements CertificateContract.View {

    private CertificateAdapter certificateAdapter;

    @Override
    public void initTopBar() {
        simpleTitleBar.setTitle("凭证列表");

    }

    @Override
    public void initAdapter() {
        certificateAdapter = new CertificateAdapter(mAty, new ArrayList<>(), R.layout.item_certificate);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAty));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(certificateAdapter);
        // The adapter hands back a plain object, so it is cast to the entity type the list was
        // filled with.
        certificateAdapter.setOnItemClickListener((view, data, position) -> {
            CertificateListResult.EntitiesBean entitiesBean = (CertificateListResult.EntitiesBean) data;
            ExamPassProveActivity.toThisActivity(this, entitiesBean.getCertUrl(), false);
        });
        // The loading state stays until certificateList switches to content or to the empty view.
        multiStatusView.showLoading();
    }

    @Override
    public void initView() {
        multiStatusView.showEmpty();

    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.certificateList(pageNumber);
    }

    @Override
    public CertificatePresenter createPresenter() {
        return new CertificatePresenter();
    }

    @Override
    public void certificateList(CertificateListResult certificateListResult) {
        // Ends the refresh or load-more round before the result is inspected, whether or not it
        // holds entries.
        complete();
        Log.i("CertificateListResult", "" + certificateListResult.getEntities());
        // Content is shown first; on page 1, a null or empty list then switches to the empty view.
        multiStatusView.showContent();
        if (pageNumber == 1) {
            if (certificateListResult.getEntities() != null && certificateListResult.getEntities().size() > 0) {
                certificateAdapter.setData(certificateListResult.getEntities());
            } else {
                multiStatusView.showEmpty();
            }
        } else {
            // On later pages, an empty list marks the end. For example, page 3 returning 0 entries
            // only shows a "nothing further" toast and keeps the rows already shown; any other
            // list is appended.
            if (certificateListResult.getEntities() != null && certificateListResult.getEntities().size() == 0) {
                toast("后面没有了！");
            } else {
                certificateAdapter.addAll(certificateListResult.getEntities());
            }
        }
    }

    @Override
    public void getCertificateInfoSuccess(CertificateInfoResult certificateInfoResult) {
        complete();
        ExamPassProveActivity.toThisActivity(this, certificateInfoResult.getZsImgUrl(), false);
    }

    @Override
    public void failure(String errorMsg) {
        // The error goes to the base handling and is also shown as a toast, and the round is then
        // closed with complete.
        super.failure(errorMsg);
        toast(errorMsg);
        complete();
    }

}
