// Stand-in for the CC live SDK (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.live.util.json;

import com.google.gson.Gson;

public class JSON {

    public static String toJSONString(Object object) {
        return new Gson().toJson(object);
    }
}
