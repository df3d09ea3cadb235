// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The room's chat; no messages can reach it here, so it stays empty.
 */
public class LiveChatComponent extends LinearLayout {

    private View popView;
    private OnChatComponentClickListener onChatComponentClickListener;
    private OnEmoShowListener onEmoShowListener;

    public LiveChatComponent(Context context) {
        super(context);
    }

    public LiveChatComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPopView(View popView) {
        this.popView = popView;
    }

    public void setOnChatComponentClickListener(OnChatComponentClickListener listener) {
        onChatComponentClickListener = listener;
    }

    public void setOnEmoShowListener(OnEmoShowListener listener) {
        onEmoShowListener = listener;
    }

    public void hideView() {
    }

    public interface OnEmoShowListener {
        void onEmoShowListener(boolean show);
    }
}
