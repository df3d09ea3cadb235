/*
 * Bottom-sheet dialog with a title, a single-choice list and commit and cancel buttons, set up
 * through chained setters that each return the dialog. The constructor inflates the layout and
 * wires every listener once, and getInstance is the only way to create one. Tapping an item marks
 * it selected in the adapter, stores its text in reason and forwards it. Commit hands that stored
 * reason and the dialog to the commit listener, while cancel dismisses first and then notifies.
 */
package com.valvador.ericsson.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvador.ericsson.common.R;
import com.valvador.ericsson.common.adapter.RadioListAdapter;
import com.valvador.ericsson.common.adapter.callback.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 带单选列表以及顶部标题的Dialog
 */
public class RadioListBottomSheetDialog1 extends BottomSheetDialog {

    /**
     * Overwritten by every getInstance call, so it holds only the most recently built dialog.
     */
    private static RadioListBottomSheetDialog1 sheetDialog;

    private Button btnCommit;
    private Button btnCancel;
    private TextView tvTitle;
    private RecyclerView rvRecyclerView;

    private RadioListAdapter radioListAdapter;

    private OnCancelClickListener onCancelClickListener;
    private OnRadioListClickListener onRadioListClickListener;
    private OnCommitClickListener onCommitClickListener;


    /**
     * Text of the last tapped item. It stays null until an item is clicked, so commit can pass
     * null, and setItems never clears it.
     */
    private String reason;

    /**
     * Private so callers go through getInstance; by the time the constructor returns, the views
     * and adapter that the setters check already exist.
     */
    private RadioListBottomSheetDialog1(Context context) {
        super(context);
        initView();
    }

    /**
     * Changes the commit button only; the cancel button keeps its layout label.
     */
    public RadioListBottomSheetDialog1 setBottomText(String text) {
        if (btnCommit != null) btnCommit.setText(text);
        return RadioListBottomSheetDialog1.this;
    }

    public RadioListBottomSheetDialog1 setBottomTextRes(int resId) {
        if (btnCommit != null) btnCommit.setText(resId);
        return RadioListBottomSheetDialog1.this;
    }

    public RadioListBottomSheetDialog1 setBottomTextColor(int textColor) {
        if (btnCommit != null) btnCommit.setTextColor(textColor);
        return RadioListBottomSheetDialog1.this;
    }

    public RadioListBottomSheetDialog1 setBottomTextBackground(int color) {
        if (btnCommit != null) btnCommit.setBackgroundColor(color);
        return RadioListBottomSheetDialog1.this;
    }

    /**
     * Hands the resource id to the adapter's setCheckBoxButton for the list's check buttons.
     */
    public RadioListBottomSheetDialog1 setCheckButton(int resId) {
        if (radioListAdapter != null) radioListAdapter.setCheckBoxButton(resId);
        return RadioListBottomSheetDialog1.this;
    }


    /**
     * Builds a new dialog on each call rather than reusing the stored one, then records it in
     * sheetDialog.
     */
    public static RadioListBottomSheetDialog1 getInstance(Context context) {
        sheetDialog = new RadioListBottomSheetDialog1(context);
        return sheetDialog;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_radio_list_bottom_sheet1, null);
        setContentView(view);
        btnCommit = (Button) view.findViewById(R.id.btn_commit);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        rvRecyclerView = (RecyclerView) view.findViewById(R.id.rv_recycler_view);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list; rows appear only after setItems.
        radioListAdapter = new RadioListAdapter(getContext(), new ArrayList<String>(), R.layout.item_radio_list_bottom_sheet);
        rvRecyclerView.setAdapter(radioListAdapter);

        radioListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Selection is updated before the listener runs, so the adapter already shows the
                // new choice when the listener is called.
                radioListAdapter.setSelection(position);
                // The cast holds because setItems only ever feeds the adapter Strings.
                reason = (String) item;
                if (RadioListBottomSheetDialog1.this.onRadioListClickListener != null) {
                    RadioListBottomSheetDialog1.this.onRadioListClickListener.onClick(reason, position);
                }
            }
        });

        // Commit does not dismiss; the listener receives the dialog so it can close it itself, for
        // example after checking that reason is not null.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RadioListBottomSheetDialog1.this.onCommitClickListener != null) {
                    RadioListBottomSheetDialog1.this.onCommitClickListener.onCommitClick(reason, RadioListBottomSheetDialog1.this);
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the cancel listener runs after the dialog has
                // been told to close.
                RadioListBottomSheetDialog1.this.dismiss();
                if (RadioListBottomSheetDialog1.this.onCancelClickListener != null) {
                    RadioListBottomSheetDialog1.this.onCancelClickListener.onCancelClick();
                }
            }
        });
    }

    public RadioListBottomSheetDialog1 setTitle(String title) {
        if (tvTitle != null) tvTitle.setText(title);
        return RadioListBottomSheetDialog1.this;
    }

    public RadioListBottomSheetDialog1 setTitleRes(int titleRes) {
        if (tvTitle != null) tvTitle.setText(titleRes);
        return RadioListBottomSheetDialog1.this;
    }

    public RadioListBottomSheetDialog1 setTitleColor(int color) {
        if (tvTitle != null) tvTitle.setTextColor(color);
        return RadioListBottomSheetDialog1.this;
    }

    /**
     * Appends through addAll rather than replacing, so calling with "A" and then with "B" shows A
     * then B; a null array is ignored, and notifyDataSetChanged redraws the whole list.
     */
    public RadioListBottomSheetDialog1 setItems(String... items) {
        if (radioListAdapter != null && items != null) {
            radioListAdapter.addAll(Arrays.asList(items));
            radioListAdapter.notifyDataSetChanged();
        }
        return RadioListBottomSheetDialog1.this;
    }

    public RadioListBottomSheetDialog1 setOnRadioListClickListener(OnRadioListClickListener onRadioListClickListener) {
        this.onRadioListClickListener = onRadioListClickListener;
        return RadioListBottomSheetDialog1.this;
    }

    public RadioListBottomSheetDialog1 setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return RadioListBottomSheetDialog1.this;
    }

    public RadioListBottomSheetDialog1 setOnCommitClickListener(OnCommitClickListener onCommitClickListener) {
        this.onCommitClickListener = onCommitClickListener;
        return RadioListBottomSheetDialog1.this;
    }

    /**
     * Called on each item tap with the item text and its adapter position.
     */
    public interface OnRadioListClickListener {
        void onClick(String item, int position);
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    /**
     * reason is the last tapped item text, or null if nothing was tapped.
     */
    public interface OnCommitClickListener {
        void onCommitClick(String reason, RadioListBottomSheetDialog1 dialog);
    }
}
