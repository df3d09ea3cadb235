/*
 * Static wrapper over Hawk key-value storage that gives typed getters and setters, each read with
 * a fixed default. Login and UserInfo are written as JSON strings by the imported JSON helper and
 * read back with Gson. Their default "{}" therefore yields an object with empty fields rather than
 * null. Category and term values are saved as separate id and name keys that the paired getters
 * read back.
 */
package com.valvador.app.utils;

import com.valvador.app.bean.EducationTerm;
import com.valvador.app.bean.Login;
import com.valvador.app.bean.Province;
import com.valvador.app.bean.UserInfo;
import com.bokecc.sdk.mobile.live.util.json.JSON;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class HawkUtils {

    public static void saveIsNotFirst(boolean isNotFirst) {
        // The key "is_first" stores the isNotFirst flag as passed.
        Hawk.put("is_first", isNotFirst);
    }

    public static boolean isNotFirst() {
        // Defaults to false, so a store that was never written reads as a first launch.
        return Hawk.get("is_first", false);
    }

    public static void saveIsShowGuide(boolean isShowGuide) {
        Hawk.put("is_show_guide", isShowGuide);
    }

    public static boolean isShowGuide() {
        // Defaults to true, so the guide shows until false has been saved.
        return Hawk.get("is_show_guide", true);
    }

    public static void saveLoginStatus(boolean isLogin) {
        Hawk.put("is_login", isLogin);
    }

    public static boolean isLogin() {
        return Hawk.get("is_login", false);
    }

    public static void saveLogin(Login login) {
        // Written with one JSON library and read with Gson in getLogin, so Login's fields must map
        // the same way in both.
        Hawk.put("login_info", JSON.toJSONString(login));
    }

    public static Login getLogin() {
        // With nothing saved, Gson parses "{}" into a Login whose fields are all defaults.
        return new Gson().fromJson(Hawk.get("login_info", "{}"), Login.class);
    }

    public static void saveToken(String token) {
        Hawk.put("authentication", token);
    }

    public static String getToken() {
        // Empty string when no token has been saved.
        return Hawk.get("authentication", "");
    }

    public static void saveUserInfo(UserInfo userInfo) {
        Hawk.put("user_info", JSON.toJSONString(userInfo));
    }

    public static UserInfo getUserInfo() {
        // Like getLogin: "{}" yields an empty UserInfo when nothing is stored.
        return new Gson().fromJson(Hawk.get("user_info", "{}"), UserInfo.class);
    }

    public static void saveCourseCategory(String courseCategoryId, String courseCategoryName) {
        // The id and the name are written as two separate keys; each getter reads only its own
        // key.
        Hawk.put("course_category_id", courseCategoryId);
        Hawk.put("course_category_name", courseCategoryName);
    }

    public static String getCourseCategoryId() {
        return Hawk.get("course_category_id", "");
    }

    public static String getCourseCategoryName() {
        return Hawk.get("course_category_name", "");
    }

    public static void saveLearnCategory(String courseCategoryId, String courseCategoryName) {
        Hawk.put("learn_category_id", courseCategoryId);
        Hawk.put("learn_category_name", courseCategoryName);
    }

    public static String getLearnCategoryId() {
        return Hawk.get("learn_category_id", "");
    }

    public static String getLearnCategoryName() {
        return Hawk.get("learn_category_name", "");
    }

    public static void saveLiveCategory(String liveCategoryId, String liveCategoryName) {
        Hawk.put("live_category_id", liveCategoryId);
        Hawk.put("live_category_name", liveCategoryName);
    }

    public static String getLiveCategoryId() {
        return Hawk.get("live_category_id", "");
    }

    public static String getLiveCategoryName() {
        return Hawk.get("live_category_name", "");
    }

    public static void saveProvince(List<Province> provinceList) {
        // The list is stored by Hawk directly, not through the JSON helper.
        Hawk.put("province", provinceList);
    }

    public static List<Province> getProvince() {
        // A new empty list is returned when nothing is stored, so callers never get null from the
        // default.
        return Hawk.get("province", new ArrayList<Province>());
    }

    public static void saveIntentType(String type) {
        Hawk.put("key_intent_type", type);
    }

    public static String getIntentType() {
        return Hawk.get("key_intent_type", "");
    }

    public static void saveTerm(EducationTerm term) {
        // term must be non-null; only its id and name are kept.
        Hawk.put("education_id", term.getId());
        Hawk.put("education_name", term.getName());
    }

    public static String getTermId() {
        return Hawk.get("education_id", "");
    }

    public static String getTermName() {
        // The name has its own default text, while the id defaults to an empty string.
        return Hawk.get("education_name", "全部学期");
    }

    public static void saveIsShowDialog(int i) {
        Hawk.put("show_dialog", i);
    }

    public static int getIsShowDialog() {
        // Integer flag that defaults to 0 when nothing has been saved.
        return Hawk.get("show_dialog", 0);
    }

}
