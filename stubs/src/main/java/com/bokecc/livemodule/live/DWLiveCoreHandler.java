// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

/**
 * Holds the room's listeners and answers what the logged-in room shows. No teacher can allow or
 * accept a call here, so a call request stays pending until it is cancelled.
 */
public class DWLiveCoreHandler {

    private static final DWLiveCoreHandler INSTANCE = new DWLiveCoreHandler();

    private DWLiveRTCStatusListener dwLiveRTCStatusListener;
    private DWLiveRTCListener dwLiveRTCListener;
    private DWLiveMoreFunctionListener dwLiveMoreFunctionListener;
    private boolean rtcRequested;
    private boolean videoRtc;

    public static DWLiveCoreHandler getInstance() {
        return INSTANCE;
    }

    public void setDwLiveRTCStatusListener(DWLiveRTCStatusListener listener) {
        dwLiveRTCStatusListener = listener;
    }

    public void setDwLiveRTCListener(DWLiveRTCListener listener) {
        dwLiveRTCListener = listener;
    }

    public void setDwLiveMoreFunctionListener(DWLiveMoreFunctionListener listener) {
        dwLiveMoreFunctionListener = listener;
    }

    public boolean hasPdfView() {
        TemplateInfo info = DWLive.getInstance().getTemplateInfo();
        return info != null && info.hasPdfView();
    }

    public boolean hasChatView() {
        TemplateInfo info = DWLive.getInstance().getTemplateInfo();
        return info != null && info.hasChatView();
    }

    public boolean hasQaView() {
        TemplateInfo info = DWLive.getInstance().getTemplateInfo();
        return info != null && info.hasQaView();
    }

    public boolean isAllowRtc() {
        return false;
    }

    public boolean isRtcing() {
        return false;
    }

    public void startRTCConnect(boolean isVideoRtc) {
        rtcRequested = true;
        videoRtc = isVideoRtc;
    }

    public void cancelRTCConnect() {
        rtcRequested = false;
    }
}
