/*
 * Shows a bottom sheet with a vertical list of plain strings and a cancel row that closes it. The
 * constructor inflates the layout and builds the list adapter, so setItem and setItemClickListener
 * can be used right after construction and before show, and both just forward to that adapter.
 */
package com.valvador.ericsson.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.ericsson.common.R;
import com.valvador.ericsson.common.adapter.GoAdapter;
import com.valvador.ericsson.common.adapter.GoViewHolder;
import com.valvador.ericsson.common.adapter.callback.OnItemClickListener;
import com.valvador.ericsson.common.widget.MyRecyclerViewDivider;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class BottomSheetListDialog extends BottomSheetDialog {

    /**
     * Built once in initView and holding the rows; its item layout binds each string to tv_item.
     */
    private GoAdapter<String> adapter;

    public BottomSheetListDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_bottom_sheet, null);
        setContentView(view);
        // The sheet container is looked up through the window only after setContentView, where
        // BottomSheetDialog wraps the content; clearing its background leaves only the inflated
        // layout's own background visible.
        View bottomSheet = getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        RecyclerView rvRecyclerView = view.findViewById(R.id.rv_recycler_view);
        MyRecyclerViewDivider divider = new MyRecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL,
                2, ContextCompat.getColor(getContext(), R.color.color_line_bg));
        rvRecyclerView.addItemDecoration(divider);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts from an empty list, so the sheet shows no rows until setItem is called.
        adapter = new GoAdapter<String>(getContext(), new ArrayList<>(), R.layout.item_list_bottom_sheet) {
            @Override
            public void convert(GoViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_item, item);
            }
        };
        rvRecyclerView.setAdapter(adapter);
    }

    /**
     * Hands the titles to the adapter's addAll and then redraws the whole list; a null array is
     * ignored.
     */
    public void setItem(String... title) {
        if (adapter != null && title != null) {
            adapter.addAll(Arrays.asList(title));
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        if (adapter != null) adapter.setOnItemClickListener(onItemClickListener);
    }
}
