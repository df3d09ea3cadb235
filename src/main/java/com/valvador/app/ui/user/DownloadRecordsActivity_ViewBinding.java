/*
 * Binds the three views of the download-records screen into the activity's fields and later clears
 * them. The one-argument constructor searches the window's decor view. unbind may be called only
 * once: a second call finds target null and throws.
 */
package com.valvador.app.ui.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DownloadRecordsActivity_ViewBinding implements Unbinder {
    private DownloadRecordsActivity target;

    public DownloadRecordsActivity_ViewBinding(DownloadRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DownloadRecordsActivity_ViewBinding(DownloadRecordsActivity target, View source) {
        this.target = target;

        target.rvDownloadRecord = Utils.findRequiredViewAsType(source, R.id.rv_download_record, "field 'rvDownloadRecord'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        DownloadRecordsActivity target = this.target;
        // unbind nulls target before clearing the fields, so this check makes a repeated call fail
        // loudly rather than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDownloadRecord = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;
    }
}
