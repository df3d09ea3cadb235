// Stand-in for the CC live SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.live.pojo;

public class QualityInfo {

    private final String desc;

    public QualityInfo(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
