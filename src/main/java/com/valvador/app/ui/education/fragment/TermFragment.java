/*
 * Base for lists tied to a term. doOperation fetches the term list, makes sure a term is stored,
 * then asks the subclass to load that term's items. The picker popup saves a new choice and runs
 * the same load, and every load first updates the label from the stored name. Subclasses must call
 * super.initView before using the status layout, and must set adapter, which showTermData fills.
 */
package com.valvador.app.ui.education.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvador.app.R;
import com.valvador.app.base.BaseFragment;
import com.valvador.app.bean.EducationTerm;
import com.valvador.app.data.APIUtils2;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.widget.TermPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.android.http.RxObserver;
import com.library.android.widget.MultiStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the chosen term's items under a term picker (TermPopup). The term is kept through
 * HawkUtils; without one the first term is taken. Subclasses make the adapter and load the items.
 */
public abstract class TermFragment extends BaseFragment {
    protected MultiStatusView multiStatusLayout;
    /**
     * Set by the subclass in initView; showTermData replaces its items on every load.
     */
    protected BaseQuickAdapter adapter;
    private TextView tvTerm;
    /**
     * Starts empty so the picker can open before the term list arrives; replaced by the server's
     * list on success.
     */
    private List<EducationTerm> termList = new ArrayList<>();

    @Override
    public void initView(View view) {
        tvTerm = view.findViewById(R.id.tv_term);
        multiStatusLayout = view.findViewById(R.id.multi_status_layout);
        addMultiStatusView(R.id.multi_status_layout);
        tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermPopup popup = new TermPopup(mContext, termList);
                popup.setCallbackListener(new TermPopup.CallbackListener() {
                    @Override
                    public void onItemClickListener(EducationTerm term) {
                        // Saved before loading, because the private getTermData reads the term
                        // back from HawkUtils.
                        HawkUtils.saveTerm(term);
                        getTermData();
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
                // A stored term is kept across visits, and the first term is taken only when the
                // stored id is empty. With no terms and an empty stored id, the load below still
                // runs, using the empty id.
                if (HawkUtils.getTermId().equals("") && termList.size() > 0) {
                    HawkUtils.saveTerm(termList.get(0));
                }
                getTermData();
            }

            @Override
            public void onError(String code, String msg) {
                showError(code, msg, multiStatusLayout);
            }
        });
    }

    /**
     * Label and request both read the stored term, so they always show the same term.
     */
    private void getTermData() {
        tvTerm.setText(HawkUtils.getTermName());
        getTermData(HawkUtils.getTermId());
    }

    /**
     * Loads the items of the term and hands them to showTermData.
     */
    protected abstract void getTermData(String termId);

    /**
     * An empty list shows the empty state. The adapter gets the list either way, so a term with no
     * items leaves no rows from the previous term.
     */
    protected void showTermData(List data) {
        if (data.size() > 0) {
            multiStatusLayout.showFinished();
        } else {
            multiStatusLayout.showEmpty();
        }
        adapter.setNewData(data);
    }
}
