/*
 * Builds one option row for each entry in SPEEDS and marks the row equal to currentSpeed; a tap
 * reports that speed to the callback before dismissing.
 */
package com.valvador.app.player.vod.dialog;

import android.content.Context;
import android.view.View;

import com.valvador.app.player.vod.inter.SelectSpeed;

/**
 * Lists the play speeds, the current one marked; a tap reports the speed and closes.
 */
public class SelectSpeedDialog extends VodDialog {
    private static final float[] SPEEDS = {0.5f, 1.0f, 1.25f, 1.5f, 2.0f};

    public SelectSpeedDialog(Context context, float currentSpeed, final SelectSpeed selectSpeed) {
        super(context);
        tvTitle.setText("播放速度");
        for (final float speed : SPEEDS) {
            // This is an exact float comparison, so a current speed not in SPEEDS, such as 1.75,
            // marks no row. Labels read like "1.25x".
            addOption(speed + "x", speed == currentSpeed, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSpeed.selectedSpeed(speed);
                    dismiss();
                }
            });
        }
    }
}
