// Stand-in for the CC live module (its live service is not reachable here): only the members this app calls.
package com.bokecc.livemodule.live;

import com.bokecc.livemodule.live.chat.module.ChatEntity;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;

public interface DWLiveMoreFunctionListener {

    void onAnnouncement(boolean isRemove, String announcement);

    void onPrivateChat(PrivateChatInfo info);

    void onPrivateChatSelf(PrivateChatInfo info);

    void jump2PrivateChat(ChatEntity chatEntity);
}
