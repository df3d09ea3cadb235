package com.valvador.app.player.vod.dialog;

import android.content.Context;
import android.view.View;

import com.valvador.app.player.vod.inter.SelectDefinition;

import java.util.Map;

/**
 * Lists the video's definitions (label to player value), the current one marked. A null map, as
 * before the play info has arrived, lists none.
 */
public class SelectDefinitionDialog extends VodDialog {

    public SelectDefinitionDialog(Context context, int currentDefinition, Map<String, Integer> definitions, final SelectDefinition selectDefinition) {
        super(context);
        tvTitle.setText(definitions == null || definitions.isEmpty() ? "暂无可选清晰度" : "清晰度");
        if (definitions == null) {
            return;
        }
        for (final Map.Entry<String, Integer> entry : definitions.entrySet()) {
            addOption(entry.getKey(), entry.getValue() == currentDefinition, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Choosing the current one again changes nothing.
                    if (entry.getValue() != currentDefinition) {
                        selectDefinition.selectedDefinition(entry.getKey(), entry.getValue());
                    }
                }
            });
        }
    }
}
