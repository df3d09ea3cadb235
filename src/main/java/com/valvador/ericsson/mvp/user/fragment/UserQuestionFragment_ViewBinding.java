/*
 * Binds UserQuestionFragment's three @BindView fields to the views with matching ids under the
 * given root view, and clears them again on unbind. The ButterKnife lookup throws if a view is
 * missing or has the wrong type, and the error names the field.
 */
package com.valvador.ericsson.mvp.user.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserQuestionFragment_ViewBinding implements Unbinder {
    private UserQuestionFragment target;

    public UserQuestionFragment_ViewBinding(UserQuestionFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        UserQuestionFragment target = this.target;
        // target is set to null by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields releases the fragment's hold on its views once they are unbound,
        // while the fragment object itself can live on.
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.multiStatusView = null;
    }
}
