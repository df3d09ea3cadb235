// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bokecc.sdk.mobile.live.pojo.QualityInfo;

import java.util.List;

/**
 * The room's control layer over the video; it has no controls of its own here, so it keeps what
 * it is told: the main view, the switch offer and the quality/line label.
 */
public class LiveRoomLayout extends FrameLayout {

    public LiveRoomState viewState = LiveRoomState.VIDEO;
    private LiveRoomState switchState;
    private String qualityLineText;
    private View popView;
    private LiveRoomStatusListener liveRoomStatusListener;

    public LiveRoomLayout(Context context) {
        super(context);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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
