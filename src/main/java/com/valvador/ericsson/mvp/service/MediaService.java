/*
 * Plays one audio stream from a URL inside a Service, controlled through a Binder that clients
 * receive from onBind. onCreate builds the single MediaPlayer and its completion listener, the
 * MusicController methods drive that player, and onDestroy stops and releases it, so controller
 * calls are valid only between those two callbacks. A notification is posted when playback starts,
 * and a "play_close" broadcast is sent when a track ends.
 */
package com.valvador.ericsson.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.valvador.ericsson.R;
import com.valvador.ericsson.utils.NotificationUtils;

import java.io.IOException;

/**
 * 音频播放服务
 */
public class MediaService extends Service {

    private MediaPlayer mPlayer;
    private NotificationUtils notificationUtils;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new controller, but every controller acts on the same mPlayer owned by
        // this service.
        return new MusicController();
    }

    public class MusicController extends Binder {

        public void playUlr(String url, String title) {
            mPlayer.reset(); // 回复到未初始化状态
            try {
                mPlayer.setDataSource(url);
                // prepare() is synchronous, so this call blocks the caller until the stream is
                // ready. On IOException the method returns before start and before the
                // notification, which leaves the player unstarted.
                mPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("mPlayer", "" + e);
                return;
            }
            mPlayer.start();
            // Posted only after start has run, with the track title placed inside the message
            // text.
            notificationUtils.sendNotification(1002, "正在试听<<" + title + ">>", "点击关闭试听", R.mipmap.ic_logo_launcher);
        }

        public void play() {
            mPlayer.start();
        }

        public void pause() {
            mPlayer.pause();
        }

        public void playClose(){
            mPlayer.stop(); // 停止
            mPlayer.reset(); // 回复到未初始化状态
        }

        /**
         * 获取音频总时长
         */
        public long getMusicDuration() {
            // Length in milliseconds, widened from int.
            return mPlayer.getDuration();
        }

        /**
         * 获取当前播放位置
         */
        public long getPosition() {
            return mPlayer.getCurrentPosition();
        }

        /**
         * 设置播放位置
         */
        public void setPosition(int i) {
            // Position is in milliseconds, the same unit getPosition returns.
            mPlayer.seekTo(i);

        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = new MediaPlayer();
        // 播放完成监听器，注意被监听的是服务里的MediaPlayer
        mPlayer.setOnCompletionListener(mp -> MediaService.this.sendNotPlay());
        notificationUtils = new NotificationUtils(this);
    }

    /**
     * 音频播放完后发送广播
     */
    private void sendNotPlay() {
        Intent intent = new Intent();
        intent.setAction("play_close");
        sendBroadcast(intent);// 发送广播
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer.release();
        mPlayer = null;
        super.onDestroy();

    }
}
