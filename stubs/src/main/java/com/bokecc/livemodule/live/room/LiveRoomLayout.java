// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live.room;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.QualityInfo;

import java.util.List;

/**
 * The room's control layer over the video: three plain controls, 退出, 分享 and 全屏, each telling
 * the room listener; it keeps what it is told: the main view, the switch offer and the
 * quality/line label.
 */
public class LiveRoomLayout extends FrameLayout {

    public LiveRoomState viewState = LiveRoomState.VIDEO;
    private LiveRoomState switchState;
    private String qualityLineText;
    private View popView;
    private LiveRoomStatusListener liveRoomStatusListener;

    public LiveRoomLayout(Context context) {
        this(context, null);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        addView(bar);
        control(bar, "退出").setOnClickListener(v -> liveRoomStatusListener.closeRoom());
        control(bar, "分享").setOnClickListener(v -> liveRoomStatusListener.onShare());
        control(bar, "全屏").setOnClickListener(v -> liveRoomStatusListener.fullScreen());
    }

    private static TextView control(LinearLayout bar, String word) {
        TextView control = new TextView(bar.getContext());
        int padding = (int) (8 * bar.getResources().getDisplayMetrics().density);
        control.setPadding(padding, padding, padding, padding);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(Color.DKGRAY);
        control.setText(word);
        bar.addView(control);
        return control;
    }

    public void setPopView(View popView) {
        this.popView = popView;
    }

    public void setLiveRoomStatusListener(LiveRoomStatusListener listener) {
        liveRoomStatusListener = listener;
    }

    public void setQualityLineText(String text) {
        qualityLineText = text;
    }

    public void setSwitchText(LiveRoomState state) {
        switchState = state;
    }

    /**
     * The full-screen control; this layout has none.
     */
    public View getFullView() {
        return null;
    }

    public void quitFullScreen() {
    }

    public LiveRoomState isVideoMain() {
        return viewState;
    }

    public interface LiveRoomStatusListener {

        void switchVideoDoc(LiveRoomState state);

        void closeRoom();

        void liveClarityLine(int codeRate, List<QualityInfo> qualityInfoList);

        void onShare();

        void onClickDocScaleType(int position);

        void fullScreen();

        void kickOut();
    }
}
