/*
 * Inflates one shared layout and exposes its title, option list and two buttons to subclasses,
 * which fill them in their constructors. addOption appends clickable text rows, setChosen colors a
 * row blue or the default text color, and setButton sets a button's text and listener and makes it
 * visible.
 */
package com.valvador.app.player.vod.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;

/**
 * Common frame of the player's dialogs: a title, a list of option rows and up to two buttons.
 */
abstract class VodDialog extends Dialog {
    protected TextView tvTitle;
    protected LinearLayout llOptions;
    protected TextView tvCancel;
    protected TextView tvConfirm;

    VodDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        // The layout is inflated with a null parent, so the root's layout attributes from XML are
        // dropped; setContentView then places it in the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vod_dialog, null);
        tvTitle = view.findViewById(R.id.tv_vod_dialog_title);
        llOptions = view.findViewById(R.id.ll_vod_dialog_options);
        tvCancel = view.findViewById(R.id.tv_vod_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_vod_dialog_confirm);
        setContentView(view);
    }

    /**
     * Adds one row; a chosen row is drawn in blue.
     */
    protected TextView addOption(String text, boolean chosen, View.OnClickListener listener) {
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setGravity(Gravity.CENTER_VERTICAL);
        // Rows are at least 40 dp tall; for example, 120 pixels at density 3.0.
        option.setMinHeight((int) (40 * getContext().getResources().getDisplayMetrics().density));
        setChosen(option, chosen);
        option.setOnClickListener(listener);
        llOptions.addView(option);
        return option;
    }

    protected void setChosen(TextView option, boolean chosen) {
        option.setTextColor(ContextCompat.getColor(getContext(), chosen ? R.color.blue : R.color.c3));
    }

    protected void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        // The button is made visible on every call, so a button hidden earlier, such as tvCancel
        // in DoExerciseDialog, shows again.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }
}
