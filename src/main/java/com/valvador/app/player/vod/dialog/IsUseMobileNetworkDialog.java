/*
 * Non-cancellable prompt with two buttons. Each button first dismisses the dialog and then calls
 * exit or continuePlay on the given callback, so at most one of the two runs per showing.
 */
package com.valvador.app.player.vod.dialog;

import android.content.Context;
import android.view.View;

import com.valvador.app.player.vod.inter.IsUseMobieNetwork;

/**
 * Asks before playing over mobile data: leave, or play on.
 */
public class IsUseMobileNetworkDialog extends VodDialog {

    public IsUseMobileNetworkDialog(Context context, final IsUseMobieNetwork isUseMobieNetwork) {
        super(context);
        setCancelable(false);
        tvTitle.setText("当前为移动网络，继续播放将消耗流量");
        setButton(tvCancel, "退出播放", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                isUseMobieNetwork.exit();
            }
        });
        setButton(tvConfirm, "继续播放", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                isUseMobieNetwork.continuePlay();
            }
        });
    }
}
