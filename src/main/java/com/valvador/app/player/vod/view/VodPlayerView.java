/*
 * One DWIjkMediaPlayer serves the whole view; the constructor registers the view as its prepared,
 * completion, error, buffering and platform-error listener and gives it the DRM port. play resets
 * it to a new source and prepares it asynchronously. onPrepared then seeks to the requested start,
 * starts playback and begins the once-a-second progress task on the main thread. isPrepared gates
 * the controls: play and showError clear it, and onPrepared sets it. The TextureView supplies the
 * surface once it is available, and release stops the task and frees the player.
 */
package com.valvador.app.player.vod.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvador.app.AppApplication;
import com.valvador.app.R;
import com.valvador.ericsson.utils.MultiUtils;
import com.valvador.ericsson.widget.HotspotSeekBar;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bokecc.sdk.mobile.play.OnPlayModeListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Inline video area of the lesson screens: plays a video id of the video platform through
 * DWIjkMediaPlayer, with play/pause, a seek bar, times, loading and error states. The listener
 * hears the position once a second, play/pause changes and the end.
 */
public class VodPlayerView extends RelativeLayout implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnBufferingUpdateListener, OnDreamWinErrorListener {
    private TextureView tvVideo;
    private ProgressBar pbLoadVideo;
    private TextView tvErrorInfo;
    private ImageView ivPlayPause;
    private TextView tvCurrentTime;
    private TextView tvVideoTime;
    private HotspotSeekBar sbProgress;

    private DWIjkMediaPlayer player;
    /**
     * Null until the TextureView's texture is available and again after it is destroyed; play
     * passes the current value to the player after each reset.
     */
    private Surface playSurface;
    private String videoId = "";
    /**
     * False from play until onPrepared and after any error; controls, seeks and position reads
     * check it.
     */
    private boolean isPrepared = false;
    private boolean isAudio = false;
    /**
     * Requested start in milliseconds, also returned as the position while the video is still
     * loading.
     */
    private long startPosition = 0;
    private OnPlayListener onPlayListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Updates the time text and seek bar and informs the listener, then reposts itself a second
     * later; it stops only when removeCallbacks runs in play, showError or release.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            long position = player.getCurrentPosition();
            tvCurrentTime.setText(MultiUtils.millsecondsToMinuteSecondStr(position));
            sbProgress.setProgress((int) position, (int) player.getDuration());
            if (onPlayListener != null) {
                onPlayListener.onProgress(position, player.getDuration());
            }
            handler.postDelayed(this, 1000);
        }
    };

    public interface OnPlayListener {
        void onProgress(long position, long duration);

        void onPlayStateChanged(boolean isPlaying);

        void onCompletion();
    }

    public VodPlayerView(Context context) {
        this(context, null);
    }

    public VodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.black);
        LayoutInflater.from(context).inflate(R.layout.layout_vod_player_view, this);
        tvVideo = findViewById(R.id.tv_video);
        pbLoadVideo = findViewById(R.id.pb_load_video);
        tvErrorInfo = findViewById(R.id.tv_error_info);
        ivPlayPause = findViewById(R.id.iv_play_pause);
        tvCurrentTime = findViewById(R.id.tv_portrait_current_time);
        tvVideoTime = findViewById(R.id.tv_portrait_video_time);
        sbProgress = findViewById(R.id.sb_portrait_progress);
        tvVideo.setSurfaceTextureListener(this);
        ivPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
            }
        });
        sbProgress.setOnSeekBarChangeListener(new HotspotSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(HotspotSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(HotspotSeekBar seekBar, float percent) {
                if (isPrepared) {
                    // percent is used as a fraction of the duration: 0.25 of a 600000 ms video
                    // seeks to 150000 ms. Seeks before preparation are ignored.
                    player.seekTo((long) (percent * player.getDuration()));
                }
            }
        });

        player = new DWIjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnDreamWinErrorListener(this);
        player.setDRMServerPort(AppApplication.getDrmServerPort());
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * Loads the video and plays it from startPosition (ms). An empty id only shows that there is
     * nothing to play.
     */
    public void play(String videoId, long startPosition) {
        this.videoId = videoId == null ? "" : videoId;
        this.startPosition = startPosition;
        isPrepared = false;
        // Stops the previous video's ticks; onPrepared starts them again.
        handler.removeCallbacks(progressTask);
        tvErrorInfo.setVisibility(GONE);
        if (this.videoId.equals("")) {
            showError("暂无可播放的视频");
            return;
        }
        pbLoadVideo.setVisibility(VISIBLE);
        // Pausing, stopping and resetting lets the one player take a new source.
        player.pause();
        player.stop();
        player.reset();
        player.setVideoPlayInfo(this.videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", MultiUtils.getVerificationCode(), getContext());
        // Reattached after the reset; if the texture is not ready yet, onSurfaceTextureAvailable
        // sets it later.
        player.setSurface(playSurface);
        AppApplication.getDRMServer().reset();
        player.setDefaultPlayMode(isAudio ? MediaMode.AUDIO : MediaMode.VIDEO, new OnPlayModeListener() {
            @Override
            public void onPlayMode(MediaMode mediaMode) {
            }
        });
        player.setAudioPlay(isAudio);
        // Returns at once; onPrepared or one of the error callbacks follows.
        player.prepareAsync();
    }

    /**
     * Audio-only hides the picture; the same video goes on from where it is.
     */
    public void setAudio(boolean audio) {
        // Choosing the current mode again does not restart the video.
        if (audio == isAudio) {
            return;
        }
        isAudio = audio;
        tvVideo.setVisibility(audio ? INVISIBLE : VISIBLE);
        // The position is read before play clears isPrepared, so a prepared video resumes where it
        // was and a loading one keeps its pending start.
        play(videoId, getCurrentPosition());
    }

    public void playOrPause() {
        // Taps before preparation or after an error do nothing.
        if (!isPrepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        onPlayStateChanged();
    }

    public void pause() {
        if (isPrepared && player.isPlaying()) {
            player.pause();
            onPlayStateChanged();
        }
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public boolean isPlaying() {
        return isPrepared && player.isPlaying();
    }

    /**
     * Before preparation this is the requested start, so callers can save a position for a video
     * that has not begun.
     */
    public long getCurrentPosition() {
        return isPrepared ? player.getCurrentPosition() : startPosition;
    }

    public long getDuration() {
        return isPrepared ? player.getDuration() : 0;
    }

    /**
     * Called when the screen is destroyed.
     */
    public void release() {
        // The task is removed first so it cannot read the player after it is released.
        handler.removeCallbacks(progressTask);
        AppApplication.getDRMServer().disconnectCurrentStream();
        player.release();
    }

    private void onPlayStateChanged() {
        // Reads the state after the change, so the icon and the listener match the player.
        ivPlayPause.setImageResource(isPlaying() ? R.mipmap.iv_pause : R.mipmap.iv_play);
        if (onPlayListener != null) {
            onPlayListener.onPlayStateChanged(isPlaying());
        }
    }

    private void showError(String msg) {
        // Clearing the flag makes later taps and seeks do nothing until play is called again.
        isPrepared = false;
        handler.removeCallbacks(progressTask);
        pbLoadVideo.setVisibility(GONE);
        tvErrorInfo.setVisibility(VISIBLE);
        tvErrorInfo.setText(msg);
        ivPlayPause.setImageResource(R.mipmap.iv_play);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        isPrepared = true;
        pbLoadVideo.setVisibility(GONE);
        // A start of 0 plays from the beginning without a seek.
        if (startPosition > 0) {
            player.seekTo(startPosition);
        }
        player.start();
        tvVideoTime.setText(MultiUtils.millsecondsToMinuteSecondStr(player.getDuration()));
        onPlayStateChanged();
        // post runs the first tick right away; it then repeats every second.
        handler.post(progressTask);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // After the end isPlaying is false, so the icon turns back to play.
        onPlayStateChanged();
        if (onPlayListener != null) {
            onPlayListener.onCompletion();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        showError("播放出现异常（" + what + "）");
        // Returning true reports the error as handled by this listener.
        return true;
    }

    @Override
    public void onPlayError(final HuodeException exception) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showError("视频加载失败（" + exception.getIntErrorCode() + "）");
            }
        });
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // The buffered percentage shows as the seek bar's secondary progress.
        sbProgress.setSecondaryProgress(percent);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the texture in a Surface and gives it to the player at once, which also covers a
        // video prepared before the texture was ready.
        playSurface = new Surface(surface);
        player.setSurface(playSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (playSurface != null) {
            // The field is cleared so a later play passes null rather than a released surface.
            playSurface.release();
            playSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
