/*
 * Shared string keys for preferences, intent extras and an action name.
 */
package com.valvador.ericsson.common.app;

public class Constants {
    public static final String SP_AVATAR = "avatar";
    public static final String INTENT_CODE_IMG_SELECTED_KEY = "avatar";

    public final static String HX_SERVICE_JUMP_PRODUCT_DETAILS = "com.shidian.qbh_mall.product_details";

}
