/*
 * Fills each certificate row from one list entry by writing only its name into tv_name; the list
 * and layout id pass straight to GoAdapter, and no click handling, selection or other state is
 * kept here.
 */
package com.valvador.ericsson.adapter;

import android.content.Context;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.entity.CertificateListResult;

import java.util.List;

public class CertificateAdapter extends GoAdapter<CertificateListResult.EntitiesBean> {

    public CertificateAdapter(
            Context context,
            List<CertificateListResult.EntitiesBean> list,
            int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder,
                        CertificateListResult.EntitiesBean item,
                        int position) {
        holder.setText(R.id.tv_name, item.getName());
    }
}
