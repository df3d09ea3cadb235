// Stand-in for the CC live SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.util.ArrayList;

/**
 * The live room. Login answers from the parameters given, on the main looper; there is no stream,
 * no call and no vote server to reach, so those calls only keep what they are given.
 */
public class DWLive {

    private static final DWLive INSTANCE = new DWLive();

    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private RoomInfo roomInfo;
    private TemplateInfo templateInfo;
    private int playSource;
    private int quality;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        loginListener = listener;
        loginInfo = info;
    }

    public void startLogin() {
        final DWLiveLoginListener listener = loginListener;
        final LoginInfo info = loginInfo;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (info == null || TextUtils.isEmpty(info.getRoomId())) {
                    listener.onException(new DWLiveException("room id is empty"));
                    return;
                }
                roomInfo = new RoomInfo(info.getRoomId(), info.getUserId());
                templateInfo = new TemplateInfo();
                listener.onLogin(templateInfo, new Viewer(info.getViewerName(), info.getViewerToken()), roomInfo, new PublishInfo());
            }
        });
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void changePlaySource(int index) {
        playSource = index;
    }

    public void setQuality(int index) {
        quality = index;
    }

    public void sendVoteResult(ArrayList<Integer> options) {
    }

    public void disConnectSpeak() {
    }
}
