/*
 * Shows a bottom sheet with a title, a single-choice list of strings and a close button,
 * configured through chained setters that each return the dialog. Instances come only from
 * getInstance, which builds a new dialog on every call. The constructor inflates the layout and
 * builds the RadioListAdapter, so all setters work before show. A tapped row updates the adapter's
 * selection and is reported to OnRadioListClickListener, and the close button dismisses the sheet
 * before notifying OnRadioCloseClickListener.
 */
package com.valvador.ericsson.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.ericsson.common.R;
import com.valvador.ericsson.common.adapter.RadioListAdapter;
import com.valvador.ericsson.common.adapter.callback.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class RadioListBottomSheetDialog extends BottomSheetDialog {
    private RecyclerView rvRecyclerView;
    private TextView tvTitle;
    private Button btnClose;
    private RadioListAdapter radioListAdapter;
    private OnRadioListClickListener onRadioListClickListener;
    private OnRadioCloseClickListener onRadioCloseClickListener;
    private static RadioListBottomSheetDialog sheetDialog;

    /**
     * Receives the tapped string and its position in the list.
     */
    public interface OnRadioListClickListener {
        void onClick(String item, int position);
    }

    public interface OnRadioCloseClickListener {
        void onCloseClick(View v);
    }

    private RadioListBottomSheetDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Returns a fresh dialog each time; no instance is kept or reused here.
     */
    public static RadioListBottomSheetDialog getInstance(Context context) {
        return new RadioListBottomSheetDialog(context);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_radio_list_bottom_sheet, null);
        setContentView(view);

        btnClose = view.findViewById(R.id.btn_dialog_close);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        rvRecyclerView = view.findViewById(R.id.rv_recycler_view);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty, so rows appear only after setItems.
        radioListAdapter = new RadioListAdapter(getContext(), new ArrayList<>(), R.layout.item_radio_list_bottom_sheet);
        rvRecyclerView.setAdapter(radioListAdapter);

        radioListAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String item, int position) {
                // The selection is changed only when a listener is set, so without one a tap
                // leaves the checked row as it was; with one, the adapter is told about the new
                // position first and the listener is called after.
                if (onRadioListClickListener != null){
                    radioListAdapter.setSelection(position);
                    onRadioListClickListener.onClick(item, position);
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed first, so the callback runs with the dialog already
                // closing.
                dismiss();
                if (onRadioCloseClickListener != null)
                    onRadioCloseClickListener.onCloseClick(view);
            }
        });
    }

    public RadioListBottomSheetDialog setBottomText(String msg) {
        if (btnClose != null)
            btnClose.setText(msg);
        return this;
    }

    public RadioListBottomSheetDialog setBottomTextRes(int msg) {
        if (btnClose != null)
            btnClose.setText(msg);
        return this;
    }

    public RadioListBottomSheetDialog setBottomTextColor(int color) {
        if (btnClose != null)
            btnClose.setTextColor(color);
        return this;
    }

    /**
     * Replaces the button's background drawable with a plain colour.
     */
    public RadioListBottomSheetDialog setBottomTextBackground(int color) {
        if (btnClose != null)
            btnClose.setBackgroundColor(color);
        return this;
    }

    public RadioListBottomSheetDialog setCheckButton(int resId) {
        if (radioListAdapter != null) radioListAdapter.setCheckBoxButton(resId);
        return this;
    }

    public RadioListBottomSheetDialog setTitle(String title) {
        if (tvTitle != null)
            tvTitle.setText(title);
        return this;
    }

    public RadioListBottomSheetDialog setTitleRes(int title) {
        if (tvTitle != null)
            tvTitle.setText(title);
        return this;
    }

    public RadioListBottomSheetDialog setTitleColor(int color) {
        if (tvTitle != null)
            tvTitle.setTextColor(color);
        return this;
    }

    /**
     * Hands the titles to the adapter's addAll and redraws the whole list; a null array is ignored
     * and the dialog is still returned for chaining.
     */
    public RadioListBottomSheetDialog setItems(String... title) {
        if (radioListAdapter != null && title != null) {
            radioListAdapter.addAll(Arrays.asList(title));
            radioListAdapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * This listener also gates row selection, as the item click handler in initView shows.
     */
    public RadioListBottomSheetDialog setOnRadioListClickListener(OnRadioListClickListener onRadioListClickListener) {
        this.onRadioListClickListener = onRadioListClickListener;
        return this;
    }

    public RadioListBottomSheetDialog setOnRadioCloseClickListener(OnRadioCloseClickListener onRadioCloseClickListener) {
        this.onRadioCloseClickListener = onRadioCloseClickListener;
        return this;
    }
}
