// Stand-in for the QQ SDK (service not reachable here): only the members this app calls.
package com.tencent.connect.share;

public class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "share_to_qq_key_type";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TITLE = "share_to_qq_title";
    public static final String SHARE_TO_QQ_SUMMARY = "share_to_qq_summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "share_to_qq_target_url";
    public static final String SHARE_TO_QQ_APP_NAME = "share_to_qq_app_name";
}
