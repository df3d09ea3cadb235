/*
 * Shows a custom progress layout with a title and a progress bar inside an AlertDialog. The view
 * is inflated and attached in the constructor, before the dialog is shown, so setTitle, setMax and
 * setProgress work as soon as the object exists and can be called again while it is visible to
 * update it.
 */
package com.valvador.ericsson.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvador.ericsson.common.R;

public class ProgressDialog extends AlertDialog {
    private TextView tvTitle;
    private ProgressBar pbProgressBar;

    public ProgressDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_progress, null);
        setView(view);
        tvTitle = view.findViewById(R.id.tv_progress_title);
        pbProgressBar = view.findViewById(R.id.pb_progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fully transparent window background, alpha 0, lets only the inflated layout's own
        // background show around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
    }

    public void setProgress(int progress) {
        if (pbProgressBar != null)
            pbProgressBar.setProgress(progress);
    }

    public void setMax(int max) {
        if (pbProgressBar != null)
            pbProgressBar.setMax(max);
    }

    public void setTitle(String title) {
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    /**
     * Passing false keeps back presses and outside touches from closing the dialog.
     */
    public void isCancel(boolean isCancel) {
        setCancelable(isCancel);
    }

}
