package com.valvador.app.player.vod.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;

/**
 * Subtitle line under the video. The video platform's player offers no subtitle track here, so
 * the line stays empty.
 */
public class SubtitleView extends AppCompatTextView {

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getSubtitlesInfo(DWIjkMediaPlayer player) {
        setText("");
    }

    public void refreshSubTitle(long position) {
    }
}
