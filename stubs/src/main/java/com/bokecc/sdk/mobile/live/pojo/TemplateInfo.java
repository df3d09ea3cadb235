// Stand-in for the CC live SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * Which parts the room shows. Here only the local ones: video and chat; no document or Q&A can be loaded.
 */
public class TemplateInfo {

    public boolean hasPdfView() {
        return false;
    }

    public boolean hasChatView() {
        return true;
    }

    public boolean hasQaView() {
        return false;
    }
}
