package com.valvador.ericsson.app;

public class AppConfig {

    /**
     * Settings of the on-demand video player.
     */
    public static class VideoPlay {
        /** Key of the video platform account that plays the lessons. */
        public static final String VIDEO_PLAY_API_KEY = "YOUR_CC_API_KEY";
        /** Whether the learner may drag the progress bar past what has been watched. */
        public static final boolean VIDEO_PLAY_SCHEDULE_DRAG = false;
    }
}
