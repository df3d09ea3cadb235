/*
 * Non-cancellable two-button prompt: cancel dismisses and calls listenClass, and confirm dismisses
 * and calls doExe.
 */
package com.valvador.app.player.vod.dialog;

import android.content.Context;
import android.view.View;

import com.valvador.app.player.vod.inter.ExeOperation;

/**
 * Shown when playback passed an exercise: go back to the lesson or do the exercise.
 */
public class ShowExeDialog extends VodDialog {

    public ShowExeDialog(Context context, final ExeOperation exeOperation) {
        super(context);
        // Back presses and outside taps are blocked, so the dialog closes only through one of its
        // two callbacks.
        setCancelable(false);
        tvTitle.setText("本段课程有课堂练习，是否现在练习？");
        setButton(tvCancel, "返回听课", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                exeOperation.listenClass();
            }
        });
        setButton(tvConfirm, "去做练习", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                exeOperation.doExe();
            }
        });
    }
}
