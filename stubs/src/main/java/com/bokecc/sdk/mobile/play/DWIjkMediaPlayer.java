// Stand-in for the CC video-on-demand SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.play;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays a local source through android.media.MediaPlayer: the video id given to setVideoPlayInfo is
 * used as it is when it is a URI or an existing file. Any other id would need the video service,
 * which cannot be reached, so prepareAsync reports an error instead.
 */
public class DWIjkMediaPlayer implements IMediaPlayer {

    public static final int NORMAL_DEFINITION = 1;
    private static final int SERVICE_NOT_REACHABLE = -1;

    private final MediaPlayer player = new MediaPlayer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String videoId;
    private String userId;
    private String apiKey;
    private String verificationCode;
    private String customId;
    private int drmServerPort;
    private int defaultDefinition = NORMAL_DEFINITION;
    private MediaMode playMode = MediaMode.VIDEO;
    private float speed = 1f;
    private boolean prepared;
    private PlayInfo playInfo;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnDreamWinErrorListener onDreamWinErrorListener;

    public DWIjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            playInfo = new PlayInfo(defaultDefinition);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(this);
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(this, percent);
            }
        });
        player.setOnSeekCompleteListener(mp -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
        player.setOnInfoListener((mp, what, extra) -> onInfoListener != null && onInfoListener.onInfo(this, what, extra));
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            return onErrorListener != null && onErrorListener.onError(this, what, extra);
        });
    }

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
        this.userId = userId;
        this.apiKey = apiKey;
        this.verificationCode = verificationCode;
        this.context = context.getApplicationContext();
    }

    public void setDRMServerPort(int port) {
        drmServerPort = port;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setAntiRecordScreen(Activity activity) {
    }

    public void setDefaultPlayMode(MediaMode mode, OnPlayModeListener listener) {
        playMode = mode;
        listener.onPlayMode(mode);
    }

    public void setAudioPlay(boolean audioPlay) {
        playMode = audioPlay ? MediaMode.AUDIO : MediaMode.VIDEO;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    public void setDefaultDefinition(int definition) {
        defaultDefinition = definition;
    }

    /**
     * A local source has one definition only, so this loads it again.
     */
    public void setDefinition(Context context, int definition) throws IOException {
        defaultDefinition = definition;
        prepareAsync();
    }

    /**
     * Null: the definitions come from the video service.
     */
    public Map<String, Integer> getDefinitions() {
        return null;
    }

    public PlayInfo getPlayInfo() {
        return playInfo;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (prepared && player.isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // MediaPlayer has no PlaybackParams below Android 6.0, so on older devices this stub keeps
        // the speed but never applies it, unlike ijkplayer, whose speed setting does not depend on
        // the Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    // The question, exercise, authorisation and hotspot messages come from the video service only.
    public void setOnQaMsgListener(OnQAMsgListener listener) {
    }

    public void setOnExercisesMsgListener(OnExercisesMsgListener listener) {
    }

    public void setOnAuthMsgListener(OnAuthMsgListener listener) {
    }

    public void setOnHotspotListener(OnHotspotListener listener) {
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        onDreamWinErrorListener = listener;
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void prepareAsync() {
        Uri uri = localSource();
        if (uri == null) {
            reportError(new HuodeException(SERVICE_NOT_REACHABLE, "video service not reachable: " + videoId));
            return;
        }
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            reportError(new HuodeException(SERVICE_NOT_REACHABLE, e.getMessage()));
        }
    }

    private Uri localSource() {
        if (videoId == null || context == null) {
            return null;
        }
        if (videoId.contains("://")) {
            return Uri.parse(videoId);
        }
        File file = new File(videoId);
        return file.isFile() ? Uri.fromFile(file) : null;
    }

    private void reportError(final HuodeException e) {
        mainHandler.post(() -> {
            if (onDreamWinErrorListener != null) {
                onDreamWinErrorListener.onPlayError(e);
            } else if (onErrorListener != null) {
                onErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, e.getIntErrorCode());
            }
        });
    }

    // Playback calls before the source is prepared are ignored, as the SDK's player does.
    @Override
    public void start() {
        if (prepared) {
            player.start();
            if (speed != 1f) {
                applySpeed();
            }
        }
    }

    @Override
    public void pause() {
        if (prepared) {
            player.pause();
        }
    }

    public void pauseWithoutAnalyse() {
        pause();
    }

    @Override
    public void stop() {
        if (prepared) {
            player.stop();
            prepared = false;
        }
    }

    @Override
    public void reset() {
        prepared = false;
        playInfo = null;
        player.reset();
    }

    @Override
    public void release() {
        prepared = false;
        player.release();
    }

    @Override
    public void seekTo(long msec) {
        if (prepared) {
            // MediaPlayer.seekTo takes an int, so the long millisecond position from the ijkplayer
            // interface is narrowed to int here, where ijkplayer keeps it as a long.
            player.seekTo((int) msec);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getVideoWidth() {
        return prepared ? player.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? player.getVideoHeight() : 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
