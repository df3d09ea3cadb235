/*
 * Four room states: video or document, each plain or with linked mic.
 */
package com.bokecc.livemodule.live.room;

/**
 * 当前麦上状态：视频，文档，视频连麦，文档连麦
 */

public enum LiveRoomState {
    VIDEO, DOC, OPEN_VIDEO, OPEN_DOC
}
