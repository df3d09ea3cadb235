/*
 * Bottom-sheet dialog that shows share targets in a four-column grid with a cancel button.
 * newInstance builds the dialog, and the constructor inflates the layout, clears the sheet
 * background and attaches an empty ShareAdapter. Callers then chain setShareItem to add logo and
 * title entries and setShareItemClickListener to receive taps. Cancel only notifies its listener,
 * which gets the dialog and decides whether to dismiss it.
 */
package com.valvador.ericsson.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.ericsson.common.R;
import com.valvador.ericsson.common.adapter.ShareAdapter;
import com.valvador.ericsson.common.adapter.ShareEntity;
import com.valvador.ericsson.common.adapter.callback.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class ShareDialog extends BottomSheetDialog {

    /**
     * Replaced by each newInstance call, so it holds only the latest dialog.
     */
    private static ShareDialog shareDialog;

    private TextView tvCancel;
    private RecyclerView rvShareRecyclerView;
    private ShareAdapter shareAdapter;

    private OnCancelClickListener onCancelClickListener;

    /**
     * Private so creation goes through newInstance.
     */
    private ShareDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Only defers to the BottomSheetDialog setup; all view work already happened in the
     * constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static ShareDialog newInstance(Context context) {
        shareDialog = new ShareDialog(context);
        return shareDialog;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        setContentView(view);

        // Reaches the bottom sheet frame through the delegate and makes it transparent; this has
        // to come after setContentView so the frame contains the content.
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(this.getContext().getResources().getColor(android.R.color.transparent));

        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        rvShareRecyclerView = (RecyclerView) view.findViewById(R.id.rv_share_recycler_view);

        // Four columns: eight items fill two rows, and a ninth starts a third row.
        rvShareRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        shareAdapter = new ShareAdapter(getContext(), new ArrayList<ShareEntity>(), R.layout.item_share);
        rvShareRecyclerView.setAdapter(shareAdapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick(ShareDialog.this);
                }
            }
        });
    }

    public ShareDialog setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return ShareDialog.this;
    }

    /**
     * Appends one logo and title entry per call, so chained calls set the adapter order.
     */
    public ShareDialog setShareItem(int logoResId, String title) {
        shareAdapter.add(new ShareEntity(logoResId, title));
        return this;
    }

    /**
     * Installs a wrapper that drops the tapped view and item and reports only the dialog and
     * position; a null argument still installs a wrapper, which then does nothing.
     */
    public ShareDialog setShareItemClickListener(final OnShareItemClickListener onItemClickListener) {
        if (shareAdapter != null) {
            shareAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(ShareDialog.this, position);
                    }
                }
            });
        }
        return this;
    }

    public interface OnCancelClickListener {
        void onCancelClick(ShareDialog dialog);
    }

    public interface OnShareItemClickListener {
        void onItemClick(ShareDialog dialog, int position);
    }
}
