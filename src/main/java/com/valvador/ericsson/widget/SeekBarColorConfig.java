/*
 * Fixed ARGB colors for a seek bar's background, buffered part, played part, thumb and hotspots.
 */
package com.valvador.ericsson.widget;

public class SeekBarColorConfig {
    public static final int BACKGROUND_COLOR = 0xFF999999;//背景颜色
    public static final int SECOND_PROGRESS_COLOR = 0xCCFFFFFF;//缓冲区域颜色
    public static final int PLAY_PROGRESS_COLOR = 0xFFFF920A;//播放进度颜色
    public static final int THUMB_COLOR = 0xFFFFFFFF;//拖动点颜色
    public static final int HOTSPOT_COLOR = 0xFFFF3030;//热点颜色
}
