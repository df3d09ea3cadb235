// Stand-in for the CC live SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.live.pojo;

public class PrivateChatInfo {
}
