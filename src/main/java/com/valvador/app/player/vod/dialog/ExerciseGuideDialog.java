package com.valvador.app.player.vod.dialog;

import android.content.Context;
import android.view.View;

import com.valvador.ericsson.utils.MultiUtils;

/**
 * First-time hint on how exercises work; once closed it is marked read and not shown again.
 */
public class ExerciseGuideDialog extends VodDialog {

    public ExerciseGuideDialog(Context context) {
        super(context);
        tvTitle.setText("选择答案后点击提交，完成全部题目即可继续观看视频");
        setButton(tvConfirm, "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultiUtils.setIsReadExerciseGuide(true);
                dismiss();
            }
        });
    }
}
