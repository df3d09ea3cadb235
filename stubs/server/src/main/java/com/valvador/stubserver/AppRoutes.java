/* Stand-in for the platform's HTTP API: the app's calls (com.valvador.app.data.APIService, APIService2) under /app/. */
package com.valvador.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import static com.valvador.stubserver.StubServer.*;

final class AppRoutes {
    private static final String A = "app";
    static final String[] TYPES = {"", "单选题", "多选题", "判断题", "填空题", "", "案例分析题"};

    static void register() {
        user(); catalogue(); live(); personal(); learn(); questions(); shop(); education();
    }

    // ---- shared helpers ----
    static Object page(Q q, List<JsonObject> l) { return arr(q.page(l)); }

    static String today() { return LocalDate.now().toString(); }

    static JsonObject del(String coll, JsonObject r) { remove(coll, x -> x == r); return null; }

    static String parentCat(String id) {
        for (JsonObject c : all("categories")) for (JsonElement ch : c.getAsJsonArray("children"))
            if (str(ch.getAsJsonObject(), "id").equals(id)) return str(c, "id");
        return "";
    }

    /** A record is in a category when its own category is that one or a child of it. */
    static boolean inCat(JsonObject r, String cat) {
        String own = str(r, "categoryId");
        return cat == null || cat.equals("0") || own.equals(cat) || parentCat(own).equals(cat);
    }

    static String catName(String id) {
        for (JsonObject c : all("categories")) {
            if (str(c, "id").equals(id)) return str(c, "name");
            for (JsonElement ch : c.getAsJsonArray("children")) if (str(ch.getAsJsonObject(), "id").equals(id)) return str(ch.getAsJsonObject(), "name");
        }
        return "";
    }

    /** Packages the user owns: from paid orders. */
    static Set<String> ownedPkgs(JsonObject u) {
        Set<String> s = new HashSet<>();
        if (u != null) for (JsonObject o : where("orders", o -> is(o, "_uid", str(u, "id")) && is(o, "status", "Paid")))
            for (JsonElement e : o.getAsJsonArray("_pkgIds")) s.add(e.getAsString());
        return s;
    }

    static boolean flag(String coll, JsonObject u, String courseId) {
        return u != null && first(coll, x -> is(x, "_uid", str(u, "id")) && is(x, "courseId", courseId)) != null;
    }

    /** A package or live course as the app lists it: teacher, category and the user's bought/reserved/collected flags filled in. */
    static JsonObject item(JsonObject r, JsonObject u) {
        JsonObject t = find("teachers", str(r, "teacherId")), o = r.deepCopy();
        String id = str(r, "id"), live = str(r, "liveStatus");
        o.remove("chapters");
        return def(o, "buy", ownedPkgs(u).contains(id) ? "1" : "0", "reservationStatus", flag("reservations", u, id) ? "1" : "0",
                "collectStatus", flag("collects", u, id) ? "1" : "0", "courseId", id, "courseName", str(r, "name"), "title", str(r, "name"),
                "courseCategory", catName(str(r, "categoryId")), "teacherName", str(t, "name"), "teacherAvatar", str(t, "avatar"), "avatar", str(t, "avatar"),
                "teacherTypes", str(t, "anchorTypes"), "anchorTypes", str(t, "anchorTypes"), "teacherList", List.of(o("id", str(t, "id"), "name", str(t, "name"), "avatar", str(t, "avatar"))),
                "buyAmount", str(r, "saleAmount"), "discount", "0", "discountPrice", str(r, "price"), "activityPrice", "0.00", "isActivity", "0", "endTimestamp", 0,
                "onlive", live.equals("1") ? "1" : "0", "organization", "网校", "picture", "", "expires", "", "duration", "0.00", "flags", new JsonArray(), "giftList", new JsonArray(),
                "singleSale", "1", "address", "", "amount", "0", "recordVideoId", "", "roomid", "", "liveChapters", "", "liveTime", "", "isFree", "0",
                "fmtDate", str(r, "liveDate").replaceFirst("^\\d+-", ""), "fmtTime", str(r, "startTime"), "year", str(r, "liveDate").replaceFirst("-.*", ""), "viewAmount", "0", "fileAmount", 0, "type", "1");
    }

    /** The packages in the order that update asks: "1" 最新 (latest createTime first), "0" 最早; none keeps the seed's order. */
    static List<JsonObject> newest(List<JsonObject> l, String update) {
        if (update == null || update.isEmpty()) return l;
        l.sort(java.util.Comparator.comparing((JsonObject p) -> str(p, "createTime")));
        if (update.equals("1")) java.util.Collections.reverse(l);
        return l;
    }

    static List<JsonObject> items(List<JsonObject> l, Q q) { JsonObject u = q.user(); return list(l.stream().map(r -> item(r, u))); }

    static JsonObject pkgOrLive(String id) { JsonObject o = find("packages", id); return o != null ? o : get("lives", id, "课程"); }

    /** The package meant by an id the app sends as a package's: a course's id (a catalogue's locked lesson opens the package sheet with it) reads as its package's. */
    static String pkgOf(String id) { JsonObject c = find("packages", id) == null ? find("courses", id) : null; return c == null ? id : str(c, "packageId"); }

    static JsonObject course(String id) {
        JsonObject c = get("courses", id, "课程"), p = find("packages", str(c, "packageId")), t = find("teachers", str(p, "teacherId"));
        return def(c.deepCopy(), "teacherName", str(t, "name"), "picture", "", "discountPrice", str(c, "price"));
    }

    static List<JsonObject> subCourses(String pkgId) { return list(subCourseIds(pkgId).stream().map(AppRoutes::course)); }

    static List<String> subCourseIds(String pkgId) {
        JsonObject p = find("packages", pkgId);
        List<String> l = new ArrayList<>();
        if (p != null) for (JsonElement e : p.getAsJsonArray("courses")) l.add(e.getAsString());
        return l;
    }

    /** A recorded chapter, or a live course's or live package's chapter (with its course and teacher). */
    static JsonObject chapter(String id) {
        JsonObject c = find("chapters", id);
        if (c != null) return c;
        for (String coll : new String[]{"lives", "packages"}) for (JsonObject l : where(coll, x -> x.has("chapters"))) for (JsonElement e : l.getAsJsonArray("chapters"))
            if (is(e.getAsJsonObject(), "id", id)) return with(e.getAsJsonObject(), "courseId", str(l, "id"), "teacherId", str(l, "teacherId"));
        throw new Err("0", "章节不存在: " + id);
    }

    /** The package a chapter belongs to (or its live course). */
    static JsonObject chapterOwner(JsonObject ch) {
        JsonObject c = find("courses", str(ch, "courseId"));
        return c == null ? pkgOrLive(str(ch, "courseId")) : get("packages", str(c, "packageId"), "课程");
    }

    static List<JsonObject> searchable(String coll, Q q) {
        String name = q.s("name");
        JsonObject u = q.user();
        if (name != null && u != null) {
            remove("searchHis", h -> is(h, "_uid", str(u, "id")) && is(h, "keywords", name));
            add("searchHis", o("_uid", str(u, "id"), "keywords", name));
        }
        return where(coll, o -> has(o, "name", name));
    }

    // ---- account ----
    static JsonObject login(Q q, JsonObject u) {
        return o("id", str(u, "id"), "authentication", newToken("app:" + str(u, "id")), "bindPhone", num(u, "bindPhone"), "phone", str(u, "phone"),
                "app_q_url", "http://" + host(q) + "/app/api/common/view/TopicLibrary");
    }

    static String host(Q q) { return q.headers.getOrDefault("host", "127.0.0.1:18080"); }

    static JsonObject userByPhone(String phone) { return first("users", u -> is(u, "phone", phone)); }

    static JsonObject newUser(String phone, String password) {
        return add("users", o("phone", phone, "_password", password, "nickname", "学员" + phone.substring(Math.max(0, phone.length() - 4)), "realname", "", "avatar", "",
                "gender", "Unknown", "age", "", "adcode", "", "address", "", "balance", "0.00", "score", "0", "signScore", "5", "signDays", "0", "_signDates", new JsonArray(),
                "bindIdcard", "0", "bindWeixin", "0", "bindAlipay", "0", "bindPhone", "1"));
    }

    /** A one-time ticket ("reg:phone", "reset:phone", "phone:userId") handed out after an SMS check. */
    static String useTicket(Q q, String kind) {
        String t = q.need("token", "token"), who = tokens.get(t);
        if (who == null || !who.startsWith(kind + ":")) throw new Err("0", "验证已过期，请重新获取验证码");
        tokens.remove(t);
        return who.substring(kind.length() + 1);
    }

    static String password(Q q, String k) {
        String pw = q.need(k, "密码");
        if (pw.length() < 6) throw new Err("0", "密码至少6位");
        return pw;
    }

    static boolean signedToday(JsonObject u) { return u.getAsJsonArray("_signDates").contains(new JsonPrimitive(today())); }

    static Object view(String title, String body, Q q) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
        return q.headers.getOrDefault("accept", "").contains("text/html") ? new Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8)) : html(html);
    }

    /** Binds a phone to a WeChat sign-in; when the phone has an account already, the WeChat sign-in joins that account. */
    static JsonObject bindPhone(Q q, String token) {
        String who = token == null ? null : tokens.get(token), phone = q.need("phone", "手机号");
        if (who == null || !who.startsWith("app:")) throw new Err("100", "登录已失效，请重新登录");
        checkCode(phone, q.s("code"));
        JsonObject u = get("users", who.substring(4), "用户"), other = userByPhone(phone);
        if (other != null && other != u) {
            other.addProperty("_weixin", str(u, "_weixin")); other.addProperty("bindWeixin", "1");
            del("users", u);
            return login(q, other);
        }
        u.addProperty("phone", phone); u.addProperty("bindPhone", "1");
        return login(q, u);
    }

    private static void user() {
        on(A, "GET api/common/version", q -> { JsonObject v = db.getAsJsonObject("version"); return with(v, "update", q.s("version", "0").compareTo(str(v, "version")) < 0 ? "1" : "0"); });
        on(A, "GET api/common/guidePage", q -> o("guidePageUrl", ""));
        auth(A, "GET api/app_user/userInfo", q -> with(q.me(), "signStatus", signedToday(q.me())));
        auth(A, "POST api/app_user/isShowDialog", q -> {   // real-name binding is asked of users who paid money
            boolean paid = !mine("orders", q, o -> is(o, "status", "Paid") && dbl(o, "payMoney") > 0).isEmpty();
            return o("isShowDialog", is(q.me(), "bindIdcard", "0") && paid ? 1 : 0);
        });
        on(A, "GET app/auth/loginByPassword", q -> {
            JsonObject u = userByPhone(q.need("phone", "手机号"));
            if (u == null) throw new Err("0", "该手机号未注册");
            if (!is(u, "_password", q.need("password", "密码"))) throw new Err("0", "密码错误");
            return login(q, u);
        });
        on(A, "GET app/auth/loginByCode", q -> {
            String phone = q.need("phone", "手机号");
            checkCode(phone, q.s("code"));
            codes.remove(phone);
            JsonObject u = userByPhone(phone);
            return login(q, u != null ? u : newUser(phone, ""));
        });
        on(A, "POST api/common/msg", q -> {
            String phone = q.s("phone"), type = q.s("msgType", "");
            if (type.equals("Register") && userByPhone(phone) != null) throw new Err("0", "该手机号已注册");
            sendCode(phone);
            return null;
        });
        on(A, "POST app/auth/validPhone", q -> {
            String phone = q.need("phone", "手机号");
            checkCode(phone, q.s("code"));
            if (userByPhone(phone) == null) throw new Err("0", "该手机号未注册");
            return newToken("reset:" + phone);
        });
        on(A, "POST app/auth/regPhone", q -> {
            String phone = q.need("phone", "手机号");
            checkCode(phone, q.s("code"));
            if (userByPhone(phone) != null) throw new Err("0", "该手机号已注册");
            return newToken("reg:" + phone);
        });
        on(A, "POST app/auth/regist", q -> { String pw = password(q, "password"); return login(q, newUser(useTicket(q, "reg"), pw)); });
        on(A, "POST app/auth/resetPassword", q -> { String pw = password(q, "password"); userByPhone(useTicket(q, "reset")).addProperty("_password", pw); return null; });
        pattern(A, "GET", "api/common/view/msg/(\\w+)", q -> view("消息", str(get("messages", q.s("$1"), "消息"), "content"), q));
        // Pages the app shows in a WebView; some lines keep the host's own path part (platform/, portal/) after api.base.
        pattern(A, "GET", "(?:platform/)?api/common/view/(\\w+)/(\\w+)", q -> {
            String coll = Map.of("info", "news", "finance", "finance", "ad", "ads", "eduArticleDetails", "eduArticles", "course", "packages").getOrDefault(q.s("$1"), "none");
            JsonObject r = get(coll, q.s("$2"), "内容");
            return view(str(r, "title") + str(r, "name"), str(r, "detail") + str(r, "content"), q);
        });
        pattern(A, "GET", "(?:platform/|portal/)?api/common/view/(\\w+)", q -> {
            JsonObject p = get("pages", q.s("$1"), "页面");
            return view(str(p, "title"), str(p, "content"), q);
        });
        // Files the app downloads (courseware, a news attachment), with the token in the query.
        auth(A, "GET api/app_user/vdown", q -> download(find("courseFiles", q.s("videoId")), "Course file"));
        auth(A, "GET api/app_user/downloadCourse", q -> download(find("courseFiles", q.s("chapterId")), "Course file"));
        pattern(A, "GET", "(?:platform/)?api/app_user/downloadInfomation", q -> {
            q.me();
            JsonObject n = find("news", q.s("infoId"));
            return download(n != null && is(n, "hasFile", "1") ? n : null, "Attachment of news");
        });
        auth(A, "POST api/app_user/updatePassword", q -> {
            if (!is(q.me(), "_password", q.s("oldPassword", ""))) throw new Err("0", "原密码错误");
            q.me().addProperty("_password", password(q, "newPassword"));
            return null;
        });
        auth(A, "POST api/app_user/certification", q -> {
            String id = q.need("idNo", "身份证号"), name = q.need("realname", "姓名");
            if (!id.matches("\\d{17}[\\dXx]")) throw new Err("0", "身份证号格式不正确");
            set(q.me(), q, "realname", "_idNo=idNo");
            q.me().addProperty("bindIdcard", "1");
            return null;
        });
        auth(A, "POST api/app_user/updateUserInfo", q -> {
            set(q.me(), q, "avatar", "nickname", "gender", "age", "adcode");
            if (q.s("adcode") != null) q.me().addProperty("address", areaPath(q.s("adcode")));
            return null;
        });
        // The code from WeChat is kept as the user's _weixin value and looked up as such, so
        // sending the same code again signs in the same user. WeChat's own codes are single-use
        // and are exchanged with WeChat for an openid, and it is the openid that identifies a
        // user.
        on(A, "GET app/auth/wxLogin", q -> {
            String code = q.need("code", "code");
            JsonObject u = first("users", x -> is(x, "_weixin", code));
            if (u == null) { u = newUser("", ""); u.addProperty("_weixin", code); u.addProperty("bindPhone", "0"); u.addProperty("bindWeixin", "1"); }
            return login(q, u);
        });
        on(A, "GET app/auth/bindPhone", q -> bindPhone(q, q.s("authentication")));
        auth(A, "POST api/app_user/bindPhone", q -> { bindPhone(q, q.token()); return null; });
        auth(A, "POST api/app_user/ageeeLogin", q -> { add("scanLogins", o("_uid", q.uid(), "code", q.need("code", "二维码"), "time", now())); return null; });
        auth(A, "POST api/app_user/validPhone", q -> { checkCode(str(q.me(), "phone"), q.s("code")); return newToken("phone:" + q.uid()); });
        auth(A, "POST api/app_user/newPhone", q -> {
            String phone = q.need("phone", "手机号"), uid = useTicket(q, "phone");
            checkCode(phone, q.s("code"));
            if (userByPhone(phone) != null) throw new Err("0", "该手机号已被使用");
            get("users", uid, "用户").addProperty("phone", phone);
            return null;
        });
        auth(A, "POST api/app_user/bindWeixin", q -> { set(q.me(), q, "_weixin=code"); q.me().addProperty("bindWeixin", "1"); return null; });
        auth(A, "POST api/app_user/bindAlipay", q -> { set(q.me(), q, "_alipay=code"); q.me().addProperty("bindAlipay", "1"); return null; });
        // This string carries no sign or sign_type, both of which Alipay's app authorisation
        // string needs before the Alipay SDK accepts it.
        auth(A, "GET api/app_user/alipayLoginStr", q -> "apiname=com.alipay.account.auth&app_id=stand-in&target_id=" + q.uid());
        // The upload token in the storage service's form (key:sign:policy), and the upload itself (the app points its storage zone at /app/qiniu).
        on(A, "GET api/common/qiniuToken", q -> new Raw("application/json", GSON.toJson(o("token", "stand-in:sign:" + java.util.Base64.getUrlEncoder().encodeToString(
                GSON.toJson(o("scope", "app", "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8)), "domain", "http://" + host(q) + "/ent/files")).getBytes(StandardCharsets.UTF_8)));
        // The token sent with an upload is neither required nor checked here, unlike Qiniu's form
        // upload, which rejects a missing or bad token. The token handed out above also has the
        // fixed text sign where Qiniu puts an HMAC-SHA1 of the encoded policy. The hash returned
        // is made from the key, whereas Qiniu computes it from the file's bytes.
        on(A, "POST qiniu", q -> {
            String key = q.need("key", "key");
            if (q.s("_file") == null) throw new Err("0", "请选择文件");
            EntRoutes.files.put(key, q.file);
            return new Raw("application/json", GSON.toJson(o("key", key, "hash", "h" + key.hashCode())).getBytes(StandardCharsets.UTF_8));
        });
        auth(A, "POST api/app_user/feedback", q -> {
            add("feedback", o("_uid", q.uid(), "description", q.need("description", "问题描述"), "causeType", q.s("causeType", ""), "imageUrl", q.s("imageUrl", ""), "qqNumber", q.s("qqNumber", "")));
            return null;
        });
    }

    // ---- courses, teachers, news ----
    private static void catalogue() {
        on(A, "GET app/course/courseCategory", q -> c("categories"));
        on(A, "GET app/live/appNavList", q -> c("navList"));
        on(A, "GET app/index/adList", q -> where("ads", a -> is(a, "pos", "banner")));
        on(A, "GET app/course/pop", q -> where("ads", a -> is(a, "pos", "pop")));
        on(A, "GET app/index/exam", q -> db.get("examNotices"));
        on(A, "GET app/course/exam", q -> {
            String cat = q.need("categoryId", "考试类别");
            JsonObject p = first("processes", x -> is(x, "categoryId", cat) || parentCat(str(x, "categoryId")).equals(cat));
            if (p == null) throw new Err("0", "暂无该类别的考试流程");
            return p;
        });
        on(A, "GET app/course/teacher", q -> page(q, where("teachers", t -> inCat(t, q.s("categoryId")) && has(t, "name", q.s("namelike")))));
        on(A, "GET app/teacher/detail", q -> get("teachers", q.s("id"), "讲师"));
        on(A, "GET app/teacher/freeCourse", q -> teacherPage(q, "free"));
        on(A, "GET app/teacher/courseList", q -> teacherPage(q, "packages"));
        on(A, "GET app/live/v2/teacherLiveCourse", q -> teacherPage(q, "lives"));
        on(A, "GET app/teacher/qa", q -> { String t = str(get("teachers", q.s("id"), "讲师"), "id"); return page(q, where("qas", x -> is(x, "teacherId", t))); });
        on(A, "GET app/teacher/comments", q -> { String t = str(get("teachers", q.s("id"), "讲师"), "id"); return page(q, where("comments", x -> is(x, "teacherId", t))); });
        H pkgs = q -> page(q, items(newest(where("packages", p -> inCat(p, q.s("categoryId")) && is(p, "isFree", q.s("free")) && is(p, "type", q.s("type"))
                && is(p, "teacherId", q.s("teacherId"))
                && (q.s("teacherName") == null || has(find("teachers", str(p, "teacherId")), "name", q.s("teacherName")))), q.s("update")), q));
        on(A, "GET app/live/v2/selectCourse", pkgs);
        on(A, "GET app/live/v2/selectSearchCourse", pkgs);
        on(A, "GET app/course/course", q -> o("list", pkgs.h(q)));
        on(A, "GET app/live/v2/indexCourse", q -> page(q, items(where("packages", p -> is(p, "hot", "1")), q)));
        on(A, "GET app/index/freeCourse", q -> freeCourses(null).subList(0, Math.min(4, freeCourses(null).size())));
        on(A, "GET app/course/freeCourse", q -> page(q, freeCourses(q.s("categoryId"))));
        on(A, "GET app/course/packageDetail", q -> detail(q, pkgOf(q.s("id"))));
        on(A, "GET app/course/detail", q -> { JsonObject p = detail(q, q.s("courseId")); p.add("allCourse", p.get("courseList")); return p; });
        on(A, "GET app/course/chapter", q -> catalog(q.need("courseId", "课程")));
        on(A, "GET app/course/chapterPlay", q -> {
            String course = q.s("courseId"), vid = q.s("videoId", "");
            if (course == null) {   // a single free video: its course is found from the video
                JsonObject ch = first("chapters", c -> c.get("videoList").toString().contains("\"" + vid + "\""));
                if (ch == null) throw new Err("0", "视频不存在: " + vid);
                course = str(ch, "courseId");
            }
            List<String> subs = subCourseIds(course);
            String sub = subs.isEmpty() ? course : subs.get(0);
            return o("chapterList", catalog(sub), "courseId", sub, "videoId", vid);
        });
        on(A, "GET api/course/courseFile", q -> {   // the id read as chapterPlay reads it: a package's courses, else the course (or live) itself
            List<String> subs = subCourseIds(q.s("courseId"));
            return where("courseFiles", f -> subs.isEmpty() ? is(f, "courseId", q.s("courseId")) : subs.contains(str(f, "courseId")));
        });
        on(A, "GET app/course/comments", q -> {   // a package's, live's or course's (read as chapterPlay reads it): a chapter's comment counts for the chapter's course
            String id = q.need("courseId", "课程");
            List<String> subs = subCourseIds(id), ids = subs.isEmpty() ? List.of(id) : subs;
            return page(q, where("comments", x -> is(x, "courseId", id) || !str(x, "chapterId").isEmpty() && ids.contains(str(chapter(str(x, "chapterId")), "courseId"))));
        });
        on(A, "GET app/live/comments", q -> page(q, where("comments", x -> is(x, "courseId", q.need("courseId", "课程")))));
        on(A, "GET app/course/chapterComments", q -> page(q, where("comments", x -> is(x, "chapterId", q.need("chapterId", "章节")))));
        on(A, "GET app/course/noteList", q -> page(q, where("chapterNotes", x -> is(x, "chapterId", q.need("chapterId", "章节")))));
        on(A, "GET app/course/qaList", q -> page(q, where("qas", x -> is(x, "chapterId", q.need("chapterId", "章节")))));
        auth(A, "GET app/course/myQa", q -> mine("qas", q, x -> is(x, "chapterId", q.s("chapterId"))));
        auth(A, "POST app/course/comment", q -> comment(q, q.need("chapterId", "章节"), null));
        auth(A, "POST app/live/commentCourse", q -> comment(q, null, pkgOrLive(q.need("courseId", "课程"))));
        auth(A, "POST app/course/note", q -> {
            JsonObject u = q.me(), ch = chapter(q.need("chapterId", "章节")), p = item(chapterOwner(ch), u);
            String text = q.need("content", "笔记内容");
            add("chapterNotes", o("_uid", str(u, "id"), "chapterId", str(ch, "id"), "content", text, "createTime", now(), "userName", str(u, "nickname"), "userAvatar", str(u, "avatar")));
            add("notes", o("_uid", str(u, "id"), "content", text, "courseName", str(p, "name"), "teacherName", str(p, "teacherName"), "createTime", now()));
            return null;
        });
        auth(A, "POST app/course/qa", q -> {
            JsonObject u = q.me(), ch = chapter(q.need("chapterId", "章节")), p = item(chapterOwner(ch), u);
            add("qas", o("_uid", str(u, "id"), "chapterId", str(ch, "id"), "teacherId", str(p, "teacherId"), "teacherName", str(p, "teacherName"),
                    "userName", str(u, "nickname"), "userAvatar", str(u, "avatar"), "question", q.need("question", "问题"), "questionTime", now(),
                    "answer", "", "answerTime", "", "status", "1", "star", "0", "comments", "", "showTime", today()));
            return null;
        });
        auth(A, "POST api/app_user/commentQa", q -> {
            JsonObject a = mineById("qas", q, "id", "问答");
            if (!is(a, "status", "2")) throw new Err("0", "老师还未回答，暂不能评价");
            set(a, q, "star", "comments");
            return null;
        });
        auth(A, "POST api/app_user/collect", q -> {
            String id = q.need("courseId", "课程"), u = q.uid();
            pkgOrLive(id);
            if (!remove("collects", x -> is(x, "_uid", u) && is(x, "courseId", id)))
                add("collects", o("_uid", u, "courseId", id, "kind", find("packages", id) != null ? "course" : "live"));
            return null;
        });
        on(A, "GET api/course/share", q -> share(q, false));
        auth(A, "GET api/course/shareProfit", q -> share(q, true));
        auth(A, "GET api/course/login", q -> null);
        on(A, "GET app/course/information", q -> page(q, news(q, n -> (is(n, "categoryId", q.s("categoryId")) || is(n, "examCategoryId", q.s("categoryId")))
                && (is(n, "provinceCode", q.s("provinceCode")) || str(n, "provinceCode").isEmpty()))));
        on(A, "GET app/course/hotInfo", q -> page(q, news(q, n -> is(n, "hot", "1") && (q.s("categoryId") == null || is(n, "examCategoryId", q.s("categoryId"))
                || parentCat(str(n, "examCategoryId")).equals(q.s("categoryId"))))));
        on(A, "GET app/course/infoCategory", q -> list(where("newsCategories", n -> inCat(n, q.s("categoryId"))).stream().map(n -> with(n, "province", c("provinces")))));
        on(A, "GET api/common/province", q -> c("provinces"));
        on(A, "GET app/usercenter/finance", q -> page(q, where("finance", f -> has(f, "title", q.s("titlelike")) && has(f, "releaseUnit", q.s("releaseUnitlike"))
                && is(f, "provinceCode", provinceOf(q.s("provinceCode"))) && str(f, "releaseTime").compareTo(q.s("startTime", "")) >= 0
                && str(f, "releaseTime").compareTo(q.s("endTime", "9")) <= 0)));
        on(A, "GET app/live/v2/searchLive", q -> page(q, items(searchable("lives", q), q)));
        on(A, "GET app/course/searchCourse", q -> page(q, items(searchable("packages", q), q)));
        on(A, "GET app/course/searchTeacher", q -> page(q, searchable("teachers", q)));
        on(A, "GET app/course/searchHot", q -> page(q, all("hotSearch")));
        on(A, "GET app/course/searchHis", q -> page(q, q.user() == null ? new ArrayList<>() : rev(mine("searchHis", q))));
        auth(A, "POST app/course/searchClear", q -> { String u = q.uid(); remove("searchHis", h -> is(h, "_uid", u)); return null; });
    }

    /** The app sends a province's citycode (from api/common/province) as provinceCode. */
    static String provinceOf(String code) {
        JsonObject p = code == null ? null : first("provinces", x -> is(x, "citycode", code));
        return p == null ? code : str(p, "province_code");
    }

    /** Teachers the user follows: seeded follows and the teachers of the courses or lives the user collected. */
    static List<JsonObject> followedTeachers(Q q, String kind) {
        Set<String> ids = new java.util.LinkedHashSet<>();
        for (JsonObject f : mine("follows", q, f -> is(f, "kind", kind))) ids.add(str(f, "teacherId"));
        for (JsonObject c : mine("collects", q, c -> is(c, "kind", kind))) ids.add(str(pkgOrLive(str(c, "courseId")), "teacherId"));
        return list(ids.stream().map(t -> get("teachers", t, "讲师")));
    }

    static List<JsonObject> news(Q q, Predicate<JsonObject> f) {
        return list(where("news", f).stream().map(n -> def(n.deepCopy(), "updateTime", str(n, "createTime"), "hasFile", "0", "fileName", "", "fileSize", "0")));
    }

    static JsonObject detail(Q q, String id) {
        JsonObject p = item(pkgOrLive(id), q.user());
        p.addProperty("buy", num(p, "buy"));
        if (find("packages", id) == null) p.addProperty("type", "5");   // a live lesson is a live (type "5") detail
        // The app's course list: type "1" a recorded course (one with chapters), "2" a live one; the first
        // is the selected one. A package of no courses (an offline class) or a live lesson is its own one course.
        List<JsonObject> cs = subCourses(id);
        if (cs.isEmpty()) cs = List.of(o("id", id, "name", str(p, "name"), "price", str(p, "price"), "isFree", str(p, "isFree"), "teacherName", str(p, "teacherName")));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : cs) l.add(with(c, "type", courseType(str(c, "id")), "selected", l.isEmpty()));
        p.add("courseList", arr(l));
        return p;
    }

    static String courseType(String courseId) { return first("chapters", ch -> is(ch, "courseId", courseId)) != null ? "1" : "2"; }

    /** A bought package as "my learning" tells it: "1" recorded, "2" live, "3" both (a live room and recorded courses). */
    static String learnType(JsonObject p) {
        boolean rec = subCourseIds(str(p, "id")).stream().anyMatch(c -> courseType(c).equals("1"));
        return !rec ? "2" : str(p, "roomid").isEmpty() ? "1" : "3";
    }

    static Object comment(Q q, String chapterId, JsonObject target) {
        JsonObject u = q.me(), ch = chapterId == null ? null : chapter(chapterId);
        if (ch != null) target = chapterOwner(ch);
        int star = q.i("star", 0);
        if (star < 1 || star > 5) throw new Err("0", "请选择1到5星评分");
        add("comments", o("_uid", str(u, "id"), "courseId", str(target, "id"), "chapterId", str(ch, "id"), "teacherId", str(target, "teacherId"), "userName", str(u, "nickname"),
                "userAvatar", str(u, "avatar"), "star", String.valueOf(star), "comments", q.need("comments", "评价内容"), "createTime", now()));
        return null;
    }

    /** A course's catalogue: chapter, its section and the section's videos. */
    static JsonArray catalog(String courseId) {
        get("courses", courseId, "课程");
        JsonArray a = new JsonArray();
        for (JsonObject ch : where("chapters", c -> is(c, "courseId", courseId))) {
            JsonObject section = o("id", str(ch, "id"), "chapterId", str(ch, "id"), "name", str(ch, "name"), "videoList", ch.get("videoList"), "children", new JsonArray());
            a.add(with(ch, "chapterId", str(ch, "id"), "children", List.of(section)));
        }
        return a;
    }

    /** The free videos of the packages, as the app lists free trials. */
    static List<JsonObject> freeCourses(String cat) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ch : all("chapters")) {
            JsonObject p = find("packages", str(find("courses", str(ch, "courseId")), "packageId"));
            if (p == null || !inCat(p, cat)) continue;
            JsonObject it = item(p, null);
            for (JsonElement v : ch.getAsJsonArray("videoList"))
                if (is(v.getAsJsonObject(), "free", "1")) l.add(o("id", str(p, "id"), "videoId", str(v.getAsJsonObject(), "videoId"), "title", str(v.getAsJsonObject(), "name"),
                        "courseName", str(p, "name"), "teacherName", str(it, "teacherName"), "teacherId", str(p, "teacherId"), "picture", str(it, "picture"),
                        "price", str(p, "price"), "anchorTypes", str(it, "anchorTypes"), "categoryId", str(p, "categoryId")));
        }
        return l;
    }

    /** A teacher's courses, lives or free trials, with the categories they are in. */
    static Object teacherPage(Q q, String kind) {
        String t = str(get("teachers", q.s("id", q.s("teacherId")), "讲师"), "id"), cat = q.s("curseCategoryId");
        List<JsonObject> all = kind.equals("free") ? list(freeCourses(null).stream().filter(x -> is(x, "teacherId", t))) : items(where(kind, p -> is(p, "teacherId", t)), q);
        Map<String, JsonObject> cats = new TreeMap<>();
        for (JsonObject p : all) cats.put(str(p, "categoryId"), o("id", str(p, "categoryId"), "name", catName(str(p, "categoryId"))));
        return o("categoryList", new ArrayList<>(cats.values()), "coursePage", q.page(list(all.stream().filter(p -> is(p, "categoryId", cat)))));
    }

    static JsonObject share(Q q, boolean profit) {
        String id = q.need("courseId", "课程");
        JsonObject r = item(pkgOrLive(id), q.user());
        return with(r, "url", "http://" + host(q) + "/app/share/" + id + (profit ? "?from=" + q.uid() : ""), "shareTxt", "我在学习《" + str(r, "name") + "》，一起来吧",
                "description", str(r, "name") + "，" + str(r, "teacherName") + "主讲", "amount", profit ? money(dbl(r, "price") * 0.1) : "0.00", "courseList", subCourses(id));
    }

    // ---- live ----
    private static void live() {
        on(A, "GET app/course/hotCond", q -> db.get("liveCond"));
        on(A, "GET app/live/v2/todayPublic", q -> items(where("lives", l -> is(l, "isPublic", "1") && inCat(l, q.s("categoryId")) && !is(l, "liveStatus", "2")), q));
        on(A, "GET app/live/v2/indexPublic", q -> items(where("lives", l -> is(l, "isPublic", "1")), q));
        H lives = q -> page(q, items(where("lives", l -> inCat(l, q.s("categoryId")) && is(l, "isFree", q.s("free")) && is(l, "liveStatus", q.s("liveStatus"))
                && item(l, null).get("anchorTypes").getAsString().contains(q.s("anchorType", "")) && is(l, "liveDate", q.s("date"))), q));
        on(A, "GET app/live/v2/liveCourse", lives);
        on(A, "GET app/course/hotLive", lives);
        on(A, "GET app/live/v2/liveDetail", q -> {
            JsonObject l = get("lives", q.s("id"), "直播课程"), it = item(l, q.user());
            JsonArray cl = new JsonArray();
            for (JsonElement e : l.getAsJsonArray("chapters")) cl.add(with(e.getAsJsonObject(), "price", str(l, "price"), "teacherName", str(it, "teacherName")));
            return with(it, "courseList", cl, "activityPrice", str(l, "price"));
        });
        on(A, "GET api/course/liveChapterv2", q -> {
            String id = q.need("courseId", "课程");
            JsonObject u = q.user(), l = find("lives", id);
            if (l == null) {   // a live package has its own live chapters, or runs the live course of its teacher and category
                JsonObject p = get("packages", id, "课程");
                l = p.has("chapters") ? p : str(p, "roomid").isEmpty() ? null : first("lives", x -> is(x, "teacherId", str(p, "teacherId")) && is(x, "categoryId", str(p, "categoryId")));
                if (l == null) throw new Err("0", "该课程没有直播章节");
            }
            JsonObject it = item(l, u);
            JsonArray leaves = new JsonArray();
            for (JsonElement e : l.getAsJsonArray("chapters")) {
                JsonObject c = e.getAsJsonObject(), leaf = with(c, "buy", str(it, "buy"), "teacherName", str(it, "teacherName"), "liveStatus", lessonStatus(c),
                        "reservationStatus", flag("reservations", u, str(c, "id")) || is(it, "reservationStatus", "1") ? "1" : "0");
                leaf.add("children", arr(is(leaf, "liveStatus", "1") ? List.of(leaf.deepCopy()) : List.of()));   // an ended lesson's replay
                leaves.add(leaf);
            }
            return List.of(o("id", str(l, "id"), "name", str(l, "name"), "buy", str(it, "buy"), "free", str(l, "isFree"), "liveStatus", str(l, "liveStatus"), "children", leaves,
                    "roomid", str(l, "roomid"), "startTime", str(l, "liveTime"), "reservationStatus", str(it, "reservationStatus"), "video", ""));
        });
        on(A, "GET app/live/chapter", q -> {
            JsonObject l = get("lives", q.s("courseId"), "直播课程");
            List<JsonObject> files = list(where("courseFiles", f -> is(f, "courseId", str(l, "id"))).stream().map(f -> with(f, "name", str(f, "fileName"), "fileAmount", "1")));
            return List.of(o("id", str(l, "id"), "name", str(l, "name"), "children", files));
        });
        auth(A, "POST app/live/reservation", q -> {
            String id = q.need("courseId", "课程");
            if (find("lives", id) == null) chapter(id);
            if (flag("reservations", q.me(), id)) throw new Err("0", "已预约");
            add("reservations", o("_uid", q.uid(), "courseId", id));
            return null;
        });
    }

    /** A live lesson's status as the catalogues read it, from its start and length: "1" ended, "2" to come, "3" on air. */
    static String lessonStatus(JsonObject c) {
        LocalDateTime start = LocalDateTime.parse(str(c, "startTime").replace(' ', 'T')), now = LocalDateTime.now();
        return now.isBefore(start) ? "2" : now.isBefore(start.plusSeconds(num(c, "duration"))) ? "3" : "1";
    }

    // ---- mine: messages, coupons, collections, points, wallet, notes ----
    private static void personal() {
        auth(A, "GET api/app_user/message", q -> {
            List<JsonObject> l = rev(messages(q, q.s("type")));
            return o("data", q.page(l), "total", l.size());
        });
        auth(A, "POST api/app_user/readMessage", q -> { get("messages", q.need("messageId", "消息"), "消息").addProperty("status", "1"); return null; });
        auth(A, "GET api/app_user/messageCenter", q -> {
            JsonObject o = new JsonObject();
            for (String[] k : new String[][]{{"course", "CourseNotice"}, {"qa", "Qa"}, {"live", "LiveRemind"}, {"system", "System"}}) {
                List<JsonObject> l = messages(q, k[1]);
                JsonObject last = l.isEmpty() ? null : l.get(l.size() - 1);
                o.add(k[0], o("count", l.stream().filter(m -> is(m, "status", "0")).count(), "date", str(last, "createTime"), "message", last == null ? "暂无消息" : str(last, "title")));
            }
            return o;
        });
        auth(A, "GET app/usercenter/coupon", q -> page(q, mine("coupons", q, c -> is(c, "userStatus", q.s("status")))));
        on(A, "GET h5/index/coupon", q -> list(all("couponPool").stream().map(c -> with(c, "userStatus", q.user() != null && claimed(q, c) ? "2" : "1"))));
        auth(A, "POST h5/index/getcoupon", q -> {
            int got = 0;
            for (JsonObject c : all("couponPool")) if (!claimed(q, c)) {
                JsonObject mineC = with(c, "_uid", q.uid(), "_from", str(c, "id"), "userStatus", "1");
                mineC.remove("id");
                add("coupons", mineC);
                got++;
            }
            if (got == 0) throw new Err("0", "您已领取过优惠券");
            return null;
        });
        auth(A, "GET app/usercenter/collentCourse", q -> page(q, collected(q, "course")));
        auth(A, "GET app/usercenter/collentLive", q -> page(q, collected(q, "live")));
        auth(A, "POST app/usercenter/unCollent", q -> {
            String id = q.need("id", "收藏"), u = q.uid();
            if (!remove("collects", x -> is(x, "_uid", u) && (is(x, "id", id) || is(x, "courseId", id)))) throw new Err("0", "收藏不存在: " + id);
            return null;
        });
        auth(A, "GET app/usercenter/collectCourseTeacher", q -> followedTeachers(q, "course"));
        auth(A, "GET app/usercenter/collectLiveTeacher", q -> followedTeachers(q, "live"));
        auth(A, "GET api/app_user/signCalendar", q -> {
            JsonObject u = q.me();
            LocalDate d = LocalDate.of(q.i("year", LocalDate.now().getYear()), q.i("month", LocalDate.now().getMonthValue()), 1);
            List<JsonObject> l = new ArrayList<>();
            for (LocalDate x = d; x.getMonth() == d.getMonth(); x = x.plusDays(1))
                l.add(o("date", x.toString(), "dayOfMonth", String.valueOf(x.getDayOfMonth()), "signStatus", u.getAsJsonArray("_signDates").contains(new JsonPrimitive(x.toString())),
                        "signScore", str(u, "signScore")));
            return l;
        });
        auth(A, "GET api/app_user/sign", q -> {
            JsonObject u = q.me();
            if (signedToday(u)) throw new Err("0", "今天已签到");
            u.getAsJsonArray("_signDates").add(today());
            u.addProperty("signDays", num(u, "signDays") + 1);
            u.addProperty("score", num(u, "score") + num(u, "signScore"));
            add("scoreRecords", o("_uid", str(u, "id"), "type", "0", "source", "0", "score", str(u, "signScore"), "fmtTime", today()));
            return null;
        });
        auth(A, "GET app/usercenter/scoreCenter", q -> o("signDays", str(q.me(), "signDays"), "signScore", str(q.me(), "signScore"), "userScore", str(q.me(), "score"), "signStatus", signedToday(q.me())));
        auth(A, "GET app/usercenter/scoreTask", q -> o("sign", task("5", signedToday(q.me())), "bindPhone", task("20", !str(q.me(), "phone").isEmpty()),
                "certification", task("50", is(q.me(), "bindIdcard", "1")), "correction", task("10", !mine("corrections", q).isEmpty())));
        auth(A, "GET app/usercenter/score", q -> page(q, mine("scoreRecords", q, s -> is(s, "type", q.s("type")))));
        auth(A, "GET app/usercenter/coinDetail", q -> page(q, rev(mine("coinRecords", q))));
        on(A, "GET api/order/rechargeList", q -> c("rechargeList"));
        auth(A, "POST api/order/recharge", q -> payInfo(newOrder(q, List.of(), str(get("rechargeList", q.need("id", "充值金额"), "充值项"), "price"), "recharge"), q.need("payway", "支付方式")));
        auth(A, "GET api/app_user/mycoin", q -> {
            JsonObject u = q.me();
            double income = mine("coinRecords", q, r -> is(r, "type", "1")).stream().mapToDouble(r -> dbl(r, "amount")).sum();
            return o("balance", str(u, "balance"), "monthIncome", money(income), "income", money(income), "estimate", "0.00", "todayEstimate", "0.00", "todayIncome", "0.00",
                    "enableCoupon", money(mine("coupons", q, c -> is(c, "userStatus", "1")).stream().mapToDouble(c -> dbl(c, "price")).sum()),
                    "disableCoupon", money(mine("coupons", q).stream().mapToDouble(c -> dbl(c, "price")).sum()), "service_charge", "0.6", "bindIdcard", num(u, "bindIdcard"),
                    "withdraw_max", "5000", "withdraw_min", "10", "withdraw_time", "每月1-5日", "maxWithdraw", "20000", "bindWeixin", num(u, "bindWeixin"), "bindAlipay", num(u, "bindAlipay"));
        });
        auth(A, "POST api/app_user/withdraw", q -> {
            JsonObject u = q.me();
            checkCode(str(u, "phone"), q.s("code"));
            double m = Double.parseDouble(q.need("money", "提现金额"));
            if (m < 10) throw new Err("0", "单次提现不少于10元");
            if (m > dbl(u, "balance")) throw new Err("0", "余额不足");
            u.addProperty("balance", money(dbl(u, "balance") - m));
            add("coinRecords", o("_uid", str(u, "id"), "type", "3", "amount", money(m), "currentBalance", str(u, "balance"), "createTime", now(), "orderNo", "W" + System.currentTimeMillis(),
                    "description", "提现到" + ("1".equals(q.s("way")) ? "微信" : "支付宝"), "reason", q.s("remark", ""), "withdrawStatus", "1"));
            return o("amount", money(m), "createTime", now(), "type", q.s("way", ""), "userBalance", str(u, "balance"));
        });
        auth(A, "GET app/usercenter/profitCourse", q -> page(q, items(where("packages", p -> inCat(p, q.s("categoryId")) && !is(p, "isFree", "1")), q)));
        auth(A, "GET app/usercenter/profitLive", q -> page(q, items(where("lives", p -> inCat(p, q.s("categoryId")) && !is(p, "isFree", "1")), q)));
        auth(A, "GET app/usercenter/addNote", q -> { add("notes", o("_uid", q.uid(), "content", q.need("content", "笔记内容"), "courseName", "", "teacherName", "", "createTime", now())); return null; });
        auth(A, "GET app/usercenter/note", q -> page(q, rev(mine("notes", q))));
        auth(A, "GET app/usercenter/delNote", q -> del("notes", mineById("notes", q, "id", "笔记")));
        auth(A, "GET app/usercenter/editNote", q -> { mineById("notes", q, "id", "笔记").addProperty("content", q.need("content", "笔记内容")); return null; });
        auth(A, "GET app/usercenter/myComments", q -> page(q, list(mine("comments", q, c -> is(c, "courseId", q.s("courseId"))).stream().map(c -> {
            JsonObject r = item(pkgOrLive(str(c, "courseId")), null);
            return with(c, "courseName", str(r, "name"), "teacherName", str(r, "teacherName"), "courseChapterName", str(c, "chapterId").isEmpty() ? "" : str(chapter(str(c, "chapterId")), "name"));
        }))));
        auth(A, "GET app/usercenter/myQaList", q -> page(q, mine("qas", q, x -> is(x, "status", q.s("status")))));
        auth(A, "GET app/usercenter/download", q -> page(q, all("downloads")));
        // The files that the seed's coursewares and download records name: a PDF each.
        pattern(A, "GET", "files/(\\w+\\.pdf)", q -> {
            String tail = "/app/files/" + q.s("$1");
            if (first("downloads", d -> str(d, "url").endsWith(tail)) == null && first("courseFiles", f -> str(f, "url").endsWith(tail)) == null) throw new Err("404", "没有这个文件: " + q.s("$1"));
            return new Raw("application/pdf", pdf("File " + q.s("$1")));
        });
    }

    static List<JsonObject> messages(Q q, String type) { String u = q.uid(); return where("messages", m -> (is(m, "_uid", u) || is(m, "_uid", "")) && is(m, "type", type)); }

    static boolean claimed(Q q, JsonObject poolCoupon) { return !mine("coupons", q, x -> is(x, "_from", str(poolCoupon, "id"))).isEmpty(); }

    static JsonObject task(String score, boolean done) { return o("score", score, "complete", done); }

    static List<JsonObject> collected(Q q, String kind) {
        return list(mine("collects", q, c -> is(c, "kind", kind)).stream().map(c -> {
            JsonObject r = item(pkgOrLive(str(c, "courseId")), q.user());
            return with(r, "id", str(c, "id"), "pictrue", str(r, "picture"), "category", str(r, "courseCategory"));
        }));
    }

    /** The county's names in the app's own area data (assets/address.txt), province first, comma separated as the app reads them; "" when it is not there. */
    static String areaPath(String county) {
        try (InputStream in = AppRoutes.class.getResourceAsStream("/app-assets/address.txt")) {
            for (JsonElement p : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray())
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities"))
                    for (JsonElement k : c.getAsJsonObject().getAsJsonArray("counties"))
                        if (is(k.getAsJsonObject(), "areaId", county))
                            return String.join(",", str(p.getAsJsonObject(), "areaName"), str(c.getAsJsonObject(), "areaName"), str(k.getAsJsonObject(), "areaName"));
            return "";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- my learning ----
    private static void learn() {
        auth(A, "GET app/usercenter/userCourse", q -> page(q, learning(q, "3")));
        H history = q -> page(q, rev(list(mine("learnHis", q, h -> inCat(pkgOrLive(str(h, "courseId")), q.s("categoryId"))).stream().map(h -> {   // a row per record, its package as courseId
            JsonObject ch = chapter(str(h, "chapterId"));
            return with(learnItem(pkgOrLive(str(h, "courseId")), q), "id", str(h, "id"), "chapter", str(ch, "name"), "chapterId", str(ch, "id"),
                    "videoId", str(h, "videoId"), "learnTime", str(h, "learnTime"));
        }))));
        auth(A, "GET app/usercenter/recentLearn", history);
        auth(A, "GET app/usercenter/learnHis", history);
        auth(A, "POST api/course/delLearnHis", q -> del("learnHis", mineById("learnHis", q, "id", "学习记录")));
        auth(A, "POST api/course/playProgress", q -> {
            JsonObject ch = chapter(q.need("chapterId", "章节"));
            String chId = str(ch, "id"), u = q.uid();
            remove("learnHis", h -> is(h, "_uid", u) && is(h, "chapterId", chId));
            add("learnHis", o("_uid", u, "courseId", str(chapterOwner(ch), "id"), "chapterId", chId, "videoId", firstLesson(ch), "learnTime", now(), "playPosition", q.s("playPosition", "0")));
            return null;
        });
        auth(A, "GET app/usercenter/userLiveV2", q -> page(q, myLives(q, false)));
        auth(A, "GET app/usercenter/reservation", q -> page(q, myLives(q, true)));
        auth(A, "GET app/usercenter/recentLive", q -> list(myLives(q, false).stream().map(l -> new JsonPrimitive(str(l, "name")))));
        auth(A, "GET app/usercenter/allUserCourseV2", q -> page(q, list(ownedPkgs(q.me()).stream().map(id -> find("packages", id)).filter(p -> p != null && inCat(p, q.s("categoryId")))
                .map(p -> { JsonObject it = item(p, null); return o("id", str(p, "id"), "courseName", str(p, "name"), "courseType", learnType(p), "type", str(p, "type"),
                        "liveStatus", str(it, "onlive"), "roomId", str(it, "roomid"), "liveChapterId", str(it, "liveChapters"), "isExpire", "0", "divideStatus", "0"); }))));
        auth(A, "GET app/usercenter/myClass", q -> {
            if (!ownedPkgs(q.me()).contains(q.need("id", "课程"))) throw new Err("0", "您还未购买该课程");
            return subCourses(q.s("id"));
        });
    }

    /**
     * A bought course as my learning lists it: talks are its videos; its lessons are its chapters (durations in seconds: a recorded one's videos, a live one's
     * own), learnDuarion those in the user's history, progress the share of lessons watched in percent; videoId is the lesson last watched ("0" before any),
     * with its chapter to go on from.
     */
    static JsonObject learnItem(JsonObject p, Q q) {
        List<String> subs = subCourseIds(str(p, "id"));
        List<JsonObject> chs = where("chapters", c -> subs.contains(str(c, "courseId")));
        if (p.has("chapters")) for (JsonElement e : p.getAsJsonArray("chapters")) chs.add(e.getAsJsonObject());   // a live course's own chapters
        List<JsonObject> his = mine("learnHis", q, h -> is(h, "courseId", str(p, "id")));
        Set<String> seen = new HashSet<>();
        his.forEach(h -> seen.add(str(h, "chapterId")));
        int talks = 0, watched = 0;
        long duration = 0, learned = 0;
        for (JsonObject c : chs) {
            talks += c.has("videoList") ? c.getAsJsonArray("videoList").size() : 1;
            long d = num(c, "duration");
            if (c.has("videoList")) for (JsonElement v : c.getAsJsonArray("videoList")) d += num(v.getAsJsonObject(), "duration");
            duration += d;
            if (seen.contains(str(c, "id"))) { learned += d; watched++; }
        }
        JsonObject last = his.isEmpty() ? null : his.get(his.size() - 1), ch = last == null ? null : chapter(str(last, "chapterId"));
        String video = last == null ? "0" : str(last, "videoId");
        return with(item(p, q.user()), "category", catName(str(p, "categoryId")), "course", str(p, "name"), "learnDuarion", String.valueOf(learned),
                "duration", String.valueOf(duration), "progress", String.valueOf(chs.isEmpty() ? 0 : 100 * watched / chs.size()),
                "notes", String.valueOf(mine("chapterNotes", q).size()), "qa", String.valueOf(mine("qas", q).size()),
                "talks", String.valueOf(talks), "videoId", video, "chapterId", str(ch, "id"), "chapter", str(ch, "name"), "learnTime", "");
    }

    /** The catalogue id of a recorded chapter's lesson, the one the player's progress stands for ("" for a live chapter). */
    static String firstLesson(JsonObject ch) {
        return ch.has("videoList") && ch.getAsJsonArray("videoList").size() > 0 ? str(ch.getAsJsonArray("videoList").get(0).getAsJsonObject(), "id") : "";
    }

    static List<JsonObject> learning(Q q, String type) {
        return list(ownedPkgs(q.me()).stream().map(id -> find("packages", id)).filter(p -> p != null && inCat(p, q.s("categoryId")) && is(p, "type", type)).map(p -> learnItem(p, q)));
    }

    static List<JsonObject> myLives(Q q, boolean reservedOnly) {
        JsonObject u = q.me();
        return list(where("lives", l -> inCat(l, q.s("categoryId"))).stream().map(l -> item(l, u))
                .filter(it -> is(it, "reservationStatus", "1") || !reservedOnly && is(it, "buy", "1")));
    }

    // ---- question bank and answering sessions ----
    static String qid(JsonObject topic) { return str(topic.getAsJsonArray("children").get(0).getAsJsonObject(), "id"); }

    static JsonObject topic(String id) {
        JsonObject t = first("questions", x -> qid(x).equals(id));
        if (t == null) throw new Err("0", "试题不存在: " + id);
        return t;
    }

    static Set<String> subChapters(String id) {
        Set<String> s = new HashSet<>(Set.of(id));
        JsonObject c = find("qchapters", id);
        if (c != null) for (JsonElement e : c.getAsJsonArray("children")) s.add(str(e.getAsJsonObject(), "id"));
        return s;
    }

    static List<JsonObject> questionsOf(String chapter, String paper) {
        return where("questions", x -> (chapter == null || subChapters(chapter).contains(str(x, "chapterId"))) && is(x, "paperId", paper));
    }

    /** An answering session: its questions in order and the answers given; a handed-in one stays the user's record (重新做题 resets it). */
    static JsonObject session(Q q, String kind, String ref, String name, List<JsonObject> topics) {
        JsonObject s = first("sessions", x -> is(x, "_uid", q.uid()) && is(x, "ref", ref));
        if (s != null) return s;
        if (topics.isEmpty()) throw new Err("0", "暂无试题");
        JsonArray ids = new JsonArray();
        topics.forEach(t -> ids.add(qid(t)));
        return add("sessions", o("_uid", q.uid(), "kind", kind, "ref", ref, "name", name, "key", newToken("key:" + q.uid()), "qids", ids, "answers", new JsonObject(),
                "start", System.currentTimeMillis(), "finished", "0"));
    }

    /** Where a session's questions come from, as the app's ExerciseStatus codes it: 0 chapter, 1 daily, 2 mock, 3 guess. */
    static int source(JsonObject s) {
        return is(s, "kind", "chapter") ? 0 : List.of("", "daily", "mock", "guess").indexOf(str(find("papers", str(s, "ref").replace("paper", "")), "kind"));
    }

    static JsonObject sessionByKey(Q q) {
        String key = q.need("key", "key");
        JsonObject s = first("sessions", x -> is(x, "key", key) && is(x, "_uid", q.uid()));
        if (s == null) throw new Err("0", "练习不存在或已过期: " + key);
        return s;
    }

    /** The question a session has at number no. */
    static JsonObject at(Q q, JsonObject s) {
        JsonArray ids = s.getAsJsonArray("qids");
        int no = q.i("no", 0);
        if (no < 1 || no > ids.size()) throw new Err("0", "题号不存在: " + q.s("no"));
        return topic(ids.get(no - 1).getAsString());
    }

    static JsonObject answerOf(JsonObject s, String qid) { return s.getAsJsonObject("answers").getAsJsonObject(qid); }

    static JsonObject answerSheet(JsonObject s) {
        Map<String, List<JsonObject>> byType = new TreeMap<>();
        JsonArray ids = s.getAsJsonArray("qids");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject t = topic(ids.get(i).getAsString()), a = answerOf(s, qid(t));
            byType.computeIfAbsent(str(t, "type"), k -> new ArrayList<>()).add(o("no", String.valueOf(i + 1), "status", a == null ? 0 : num(a, "status")));
        }
        JsonArray groups = new JsonArray(), view = new JsonArray();
        byType.values().forEach(v -> v.forEach(view::add));
        byType.forEach((type, v) -> groups.add(o("id", type, "key", str(s, "key"), "papgerItemNo", str(v.get(0), "no"), "name", TYPES[Integer.parseInt(type)],
                "description", "共" + v.size() + "题", "viewList", v, "children", new JsonArray())));
        int done = s.getAsJsonObject("answers").size();
        return o("key", str(s, "key"), "id", str(s, "ref"), "name", str(s, "name"), "description", "共" + ids.size() + "题", "papgerItemNo", String.valueOf(Math.min(done + 1, ids.size())),
                "children", groups, "data", groups, "viewList", view);
    }

    /** Question no of a session with the user's answer; the key and the analysis only once it is answered. */
    static JsonObject paper(Q q, JsonObject s) {
        JsonObject t = at(q, s).deepCopy(), a = answerOf(s, qid(t));
        String mineA = a == null ? "" : str(a, "answer"), no = q.s("no");
        JsonObject common = o("no", no, "index", no, "total", String.valueOf(s.getAsJsonArray("qids").size()), "status", a == null ? 0 : num(a, "status"), "userAnswer", mineA,
                "inputText", "", "collect", starred(q, qid(t)) ? "1" : "0", "questionNo", qid(t), "examPaperId", str(t, "paperId"), "children", new JsonArray());
        for (JsonElement e : t.getAsJsonArray("children")) {
            JsonObject ch = e.getAsJsonObject();
            common.keySet().forEach(k -> ch.add(k, common.get(k)));
            ch.addProperty("userAnswerOpt", opts(ch, mineA));
            if (a == null) ch.addProperty("analyze", "");
            for (JsonElement op : ch.getAsJsonArray("options")) op.getAsJsonObject().addProperty("status", 0);
        }
        JsonObject c0 = t.getAsJsonArray("children").get(0).getAsJsonObject();
        return with(c0, "title", str(t, "title"), "type", str(t, "type"), "children", t.get("children"), "tail", q.i("no", 0) == s.getAsJsonArray("qids").size() ? 1 : 0);
    }

    static String opts(JsonObject child, String answer) {
        List<String> l = new ArrayList<>();
        Set<String> ids = new HashSet<>(Arrays.asList(answer.split(",")));
        for (JsonElement op : child.getAsJsonArray("options")) if (ids.contains(str(op.getAsJsonObject(), "id"))) l.add(str(op.getAsJsonObject(), "opt"));
        return l.isEmpty() ? answer : String.join(",", l);
    }

    /** Option ids compared as sets; a filled-in answer compared as text. */
    static boolean correct(JsonObject topic, String answer) {
        JsonObject child = topic.getAsJsonArray("children").get(0).getAsJsonObject();
        if (child.getAsJsonArray("options").isEmpty()) return str(child, "answer").trim().equals(answer.trim());
        return new HashSet<>(Arrays.asList(str(child, "answer").split(","))).equals(new HashSet<>(Arrays.asList(answer.replace(" ", "").split(","))));
    }

    /** Scores an answer against the stored key, keeps it and tallies the user's history and wrong answers. */
    static JsonObject answer(Q q, JsonObject s) {
        JsonObject t = at(q, s);
        String ans = q.need("answerId", "答案"), u = q.uid(), id = qid(t);
        boolean ok = correct(t, ans);
        s.getAsJsonObject("answers").add(id, o("answer", ans, "status", ok ? 1 : 2));
        remove("wrongs", x -> is(x, "_uid", u) && is(x, "qid", id));
        if (!ok) add("wrongs", o("_uid", u, "qid", id));
        add("answerLog", o("_uid", u, "qid", id, "ok", ok, "date", today(), "answer", ans, "status", ok ? 1 : 2));
        return paper(q, s);
    }

    static JsonObject result(JsonObject s) {
        Map<String, int[]> per = new TreeMap<>();
        int right = 0, n = s.getAsJsonArray("qids").size();
        for (JsonElement e : s.getAsJsonArray("qids")) {
            JsonObject t = topic(e.getAsString()), a = answerOf(s, qid(t));
            boolean ok = a != null && num(a, "status") == 1;
            per.computeIfAbsent(str(t, "type"), k -> new int[2])[ok ? 0 : 1]++;
            if (ok) right++;
        }
        List<JsonObject> l = new ArrayList<>();
        per.forEach((k, c) -> l.add(o("name", TYPES[Integer.parseInt(k)], "correct", String.valueOf(c[0]), "error", String.valueOf(c[1]), "correctrate", String.valueOf(100 * c[0] / (c[0] + c[1])))));
        return o("correntrate", String.valueOf(100 * right / n), "duration", String.valueOf(System.currentTimeMillis() - s.get("start").getAsLong()), "list", l, "score", right);
    }

    /** The user's last answer to a question (from the answer log), or null. */
    static JsonObject recorded(Q q, String qid) {
        List<JsonObject> l = mine("answerLog", q, x -> is(x, "qid", qid));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    static boolean starred(Q q, String qid) { return !mine("qcollects", q, x -> is(x, "qid", qid)).isEmpty(); }

    static JsonObject chapterStats(JsonObject c, Q q) {
        List<JsonObject> qs = questionsOf(str(c, "id"), null);
        JsonObject u = q.user();
        long answered = u == null ? 0 : qs.stream().filter(t -> first("answerLog", a -> is(a, "_uid", str(u, "id")) && is(a, "qid", qid(t))) != null).count();
        long wrong = u == null ? 0 : qs.stream().filter(t -> first("wrongs", a -> is(a, "_uid", str(u, "id")) && is(a, "qid", qid(t))) != null).count();
        JsonArray kids = new JsonArray();
        if (c.has("children")) for (JsonElement e : c.getAsJsonArray("children")) kids.add(chapterStats(e.getAsJsonObject(), q));
        return with(c, "itemCount", String.valueOf(qs.size()), "answeredCount", String.valueOf(answered), "children", kids,
                "correctRate", answered == 0 ? "0" : String.valueOf(100 * (answered - wrong) / answered));
    }

    static List<JsonObject> papersOf(Q q, String kind) {
        JsonObject u = q.user();
        return list(where("papers", p -> is(p, "kind", kind) && inCat(p, q.s("categoryId"))).stream().map(p -> {
            JsonObject s = u == null ? null : first("sessions", x -> is(x, "_uid", str(u, "id")) && is(x, "ref", "paper" + str(p, "id")));
            return with(p, "answerStatus", s == null ? 0 : is(s, "finished", "1") ? 2 : 1);   // the app: 1 继续, 2 重做
        }));
    }

    static JsonObject paperSheet(Q q) {
        JsonObject p = get("papers", q.need("examPaperId", "试卷"), "试卷");
        return answerSheet(session(q, "paper", "paper" + str(p, "id"), str(p, "name"), questionsOf(null, str(p, "id"))));
    }

    /** The user's collected or wrong questions, by category and type. */
    static List<JsonObject> marked(Q q, String coll, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : mine(coll, q)) {
            JsonObject t = topic(str(x, "qid")), ch = first("qchapters", c -> subChapters(str(c, "id")).contains(str(t, "chapterId")));
            if ((ch == null || inCat(ch, q.s("categoryId"))) && is(t, "type", type)) l.add(t);
        }
        return l;
    }

    static List<JsonObject> counts(List<JsonObject> topics) {
        Map<String, Integer> m = new TreeMap<>();
        topics.forEach(t -> m.merge(str(t, "type"), 1, Integer::sum));
        List<JsonObject> l = new ArrayList<>();
        m.forEach((k, v) -> l.add(o("type", k, "cnt", String.valueOf(v))));
        return l;
    }

    private static void questions() {
        on(A, "GET app/question/chapter", q -> list(where("qchapters", c -> inCat(c, q.s("categoryId"))).stream().map(c -> chapterStats(c, q))));
        on(A, "GET app/question/vchapter", q -> {   // the course's chapters, each (under its own id) holding the question sections of the exercises made for it
            String course = str(chapter(q.need("chapterId", "章节")), "courseId");
            return list(where("chapters", c -> is(c, "courseId", course)).stream().map(c -> {
                JsonArray sections = new JsonArray();
                for (JsonObject x : where("qchapters", x -> is(x, "vchapterId", str(c, "id")))) sections.addAll(chapterStats(x, q).getAsJsonArray("children"));
                return o("id", str(c, "id"), "name", str(c, "name"), "children", sections);
            }));
        });
        auth(A, "GET api/question/chapterAnswerSheet", q -> {
            String id = q.need("chapterId", "章节");
            JsonObject c = first("qchapters", x -> subChapters(str(x, "id")).contains(id));
            if (c == null) throw new Err("0", "章节不存在: " + id);
            return answerSheet(session(q, "chapter", id, str(c, "name"), questionsOf(id, null)));
        });
        for (String p : new String[]{"api/question/chapterPagerItem", "api/question/exercisePagerItem", "app/adultEducation/getWorkPaperItem"}) auth(A, "GET " + p, q -> paper(q, sessionByKey(q)));
        for (String p : new String[]{"api/question/chapterAnswer", "api/question/exerciseAnswer", "app/adultEducation/doWork"}) auth(A, "GET " + p, q -> answer(q, sessionByKey(q)));
        auth(A, "GET api/question/exerciseAnswerSheet", AppRoutes::paperSheet);
        auth(A, "GET api/question/realMachine", AppRoutes::paperSheet);
        auth(A, "GET api/question/finish", q -> {
            JsonObject s = sessionByKey(q), r = result(s);
            s.addProperty("finished", "1");
            s.addProperty("duration", String.valueOf(Long.parseLong(str(r, "duration")) / 1000));
            return r;
        });
        auth(A, "POST api/question/reset", q -> { JsonObject s = sessionByKey(q); s.add("answers", new JsonObject()); s.addProperty("start", System.currentTimeMillis()); s.addProperty("finished", "0"); return null; });
        on(A, "GET app/question/dailyExercises", q -> papersOf(q, "daily"));
        on(A, "GET app/question/mockExercises", q -> page(q, papersOf(q, "mock")));
        on(A, "GET app/question/guessExercises", q -> {
            List<JsonObject> l = papersOf(q, "guess");
            if (l.isEmpty()) throw new Err("0", "暂无考前押题");
            return with(l.get(0), "list", l);
        });
        on(A, "GET api/question/mockDetail", q -> get("papers", q.s("id"), "试卷"));
        auth(A, "POST api/question/correction", q -> {
            JsonObject s = sessionByKey(q), t = at(q, s);
            add("corrections", o("_uid", q.uid(), "name", str(s, "name"), "questionNo", qid(t), "type", String.valueOf(source(s)), "keywords", q.need("keywords", "错误类型"),
                    "description", q.s("desc", ""), "createTime", now()));
            return null;
        });
        auth(A, "GET app/question/correction", q -> page(q, rev(mine("corrections", q))));
        on(A, "GET api/question/correction_keywords", q -> c("errorKeywords"));
        auth(A, "POST api/question/collect", q -> toggleCollect(q, qid(at(q, sessionByKey(q)))));
        auth(A, "POST api/question/collectByNo", q -> toggleCollect(q, qid(topic(q.need("no", "试题")))));
        auth(A, "POST api/question/collectAnswer", q -> {
            JsonObject t = topic(q.need("id", "试题"));
            String u = q.uid();
            boolean ok = correct(t, q.need("answerId", "答案"));
            if (ok) remove("wrongs", x -> is(x, "_uid", u) && is(x, "qid", qid(t)));
            return ok;
        });
        auth(A, "GET api/question/qcollectList", q -> list(marked(q, "1".equals(q.s("collentType")) ? "wrongs" : "qcollects", q.s("type")).stream().map(t -> {
            JsonObject x = t.deepCopy(), c0 = x.getAsJsonArray("children").get(0).getAsJsonObject(), a = recorded(q, qid(t));
            String mineA = a == null ? "" : str(a, "answer");
            int st = a == null ? 0 : num(a, "status");
            for (JsonElement e : x.getAsJsonArray("children"))
                def(e.getAsJsonObject(), "optList", e.getAsJsonObject().get("options"), "no", qid(t), "inputText", "", "children", new JsonArray(), "useranswer", mineA,
                        "useranswerOpt", opts(e.getAsJsonObject(), mineA), "status", st);
            return with(x, "id", qid(t), "no", qid(t), "collectStatus", starred(q, qid(t)) ? 1 : 0, "optList", c0.get("options"), "answer", str(c0, "answer"),
                    "answerOpt", str(c0, "answerOpt"), "analyze", str(c0, "analyze"), "useranswer", mineA, "useranswerOpt", opts(c0, mineA), "inputText", "", "status", st);
        })));
        auth(A, "GET api/question/collectList", q -> counts(marked(q, "qcollects", null)));
        auth(A, "GET api/question/errorList", q -> counts(marked(q, "wrongs", null)));
        auth(A, "GET api/question/index", q -> o("questionHis", String.valueOf(mine("answerLog", q).size()), "correction", String.valueOf(mine("wrongs", q).size())));
        auth(A, "GET app/question/questionHis", q -> page(q, rev(list(mine("sessions", q, s -> !is(s, "kind", "work")).stream().map(s -> {
            int n = s.getAsJsonArray("qids").size(), done = s.getAsJsonObject("answers").size();
            long right = s.getAsJsonObject("answers").entrySet().stream().filter(e -> num(e.getValue().getAsJsonObject(), "status") == 1).count();
            return o("id", str(s, "id"), "key", str(s, "key"), "name", str(s, "name"), "type", source(s),
                    "chapterId", str(s, "ref"), "itemCount", String.valueOf(n), "answerCount", String.valueOf(done), "correctCount", String.valueOf(right),
                    "complete", str(s, "finished"), "no", String.valueOf(Math.min(done + 1, n)));
        })))));
        auth(A, "GET api/question/recent", q -> {
            Map<String, int[]> days = new TreeMap<>();
            for (JsonObject a : mine("answerLog", q)) days.computeIfAbsent(str(a, "date"), k -> new int[2])[a.get("ok").getAsBoolean() ? 1 : 0]++;
            List<JsonObject> l = new ArrayList<>();
            days.forEach((d, c) -> l.add(o("date", d, "answercnt", String.valueOf(c[0] + c[1]), "correctcnt", String.valueOf(c[1]), "correctrate", String.valueOf(100 * c[1] / (c[0] + c[1])))));
            return l;
        });
        auth(A, "GET api/question/statistics", q -> {
            List<JsonObject> log = mine("answerLog", q), done = mine("sessions", q, x -> is(x, "finished", "1"));
            long ok = log.stream().filter(a -> a.get("ok").getAsBoolean()).count();
            return o("answercnt", String.valueOf(log.size()), "exer_duration", done.stream().mapToLong(r -> num(r, "duration")).sum(), "examcnt", String.valueOf(done.size()),
                    "correctrate", log.isEmpty() ? "0" : String.valueOf(100 * ok / log.size()));
        });
        on(A, "GET api/question/price", q -> where("memberPrices", p -> inCat(p, q.s("categoryId"))));
        auth(A, "POST api/question/order", q -> {
            JsonObject p = get("memberPrices", q.need("priceId", "会员套餐"), "会员套餐");
            JsonObject o = newOrder(q, List.of(orderItem(o("courseId", "m" + str(p, "id"), "name", str(p, "title"), "discountPrice", str(p, "price"), "categoryId", str(p, "categoryId")))), str(p, "price"), "member");
            return o("orderId", str(o, "id"), "price", str(o, "orderMoney"), "userBalance", str(q.me(), "balance"));
        });
        auth(A, "GET api/question/myQuestion", q -> list(mine("orders", q, o -> is(o, "kind", "member") && is(o, "status", "Paid")).stream().map(o -> {
            JsonObject p = get("memberPrices", str(o.getAsJsonArray("itemList").get(0).getAsJsonObject(), "courseId").substring(1), "会员套餐");
            return o("id", str(o, "id"), "courseCategory", catName(str(p, "categoryId")), "expires", str(p, "expires"), "fmtBuyTime", str(o, "payTime"), "fmtExpireTime", str(p, "expiresDate"));
        })));
    }

    static Object toggleCollect(Q q, String qid) {
        String u = q.uid();
        if (!remove("qcollects", x -> is(x, "_uid", u) && is(x, "qid", qid))) add("qcollects", o("_uid", u, "qid", qid));
        return null;
    }

    // ---- cart, orders, payment, addresses, invoices ----
    private static void shop() {
        auth(A, "GET api/order/shoppingcar", AppRoutes::cart);
        auth(A, "POST api/order/addCar", q -> addToCart(q, q.need("courseIds", "课程").split(",")));
        auth(A, "POST api/order/addCarV2", q -> {
            String pkg = str(get("packages", pkgOf(q.need("packageId", "课程")), "课程"), "id"), ids = q.s("courseIds");
            if (ids == null) addToCart(q, pkg);
            else for (String id : ids.split(",")) { if (!subCourseIds(pkg).contains(id)) throw new Err("0", "课程不存在: " + id); addToCart(q, "c" + id); }
            return cart(q).get("total");
        });
        auth(A, "POST api/order/chapterAddCar", q -> { for (String id : q.need("chapterIds", "章节").split(",")) addToCart(q, "ch" + str(chapter(id), "id")); return null; });
        auth(A, "POST api/order/delCar", q -> del("cart", mineById("cart", q, "id", "购物车商品")));
        auth(A, "POST api/order/order", q -> {
            JsonObject cart = cart(q), u = q.me();
            if (cart.getAsJsonArray("courseList").isEmpty()) throw new Err("0", "购物车是空的");
            double total = dbl(cart, "total"), scoreOff = "1".equals(q.s("score")) ? dbl(cart, "scoreDis") : 0;
            JsonObject coupon = q.s("couponId") == null ? null : mineById("coupons", q, "couponId", "优惠券");
            if (coupon != null && !is(coupon, "userStatus", "1")) throw new Err("0", "优惠券不可用");
            if (coupon != null && total < dbl(coupon, "consumeCondition")) throw new Err("0", "未满" + str(coupon, "consumeCondition") + "元，不能使用该优惠券");
            double couponOff = coupon == null ? 0 : dbl(coupon, "price");
            List<String> noGift = Arrays.asList(q.s("courseIds", "").split(","));   // gifts the user declined
            JsonArray gifts = new JsonArray();
            for (JsonElement g : cart.getAsJsonArray("gift")) if (!noGift.contains(str(g.getAsJsonObject(), "courseId"))) gifts.add(g);
            if (!gifts.isEmpty() && q.s("addressId") == null) throw new Err("0", "请选择收货地址");
            JsonObject addr = gifts.isEmpty() ? null : mineById("addresses", q, "addressId", "收货地址");
            List<JsonObject> its = new ArrayList<>();
            for (JsonElement e : cart.getAsJsonArray("courseList")) its.add(orderItem(e.getAsJsonObject()));
            if (coupon != null) coupon.addProperty("userStatus", "2");
            JsonObject o = newOrder(q, its, money(Math.max(0, total - couponOff - scoreOff)), "course");
            o.add("giftList", gifts); o.add("address", addr);
            set(o, q, "_couponId=couponId");
            o.addProperty("discountMoney", money(couponOff)); o.addProperty("scoreMoney", money(scoreOff));
            u.addProperty("score", num(u, "score") - (int) Math.round(scoreOff * 100));
            if (scoreOff > 0) add("scoreRecords", o("_uid", str(u, "id"), "type", "1", "source", "4", "score", String.valueOf(Math.round(scoreOff * 100)), "fmtTime", today()));
            remove("cart", x -> is(x, "_uid", str(u, "id")));
            return created(q, o);
        });
        auth(A, "GET api/order/entryCourse", q -> {   // the selected course's id: a course ("c" + id, as the cart keeps one), or a package of no courses as its own course
            String id = q.need("courseId", "课程");
            JsonObject p = find("courses", id) != null ? with(course(id), "courseId", "c" + id) : item(get("packages", id, "课程"), null);
            if (ownedPkgs(q.me()).contains(str(p, "courseId"))) throw new Err("0", "您已购买该课程");
            String price = is(p, "isActivity", "1") ? str(p, "activityPrice") : str(p, "discountPrice");
            return created(q, newOrder(q, List.of(orderItem(with(p, "discountPrice", price))), price, "course"));
        });
        auth(A, "GET app/usercenter/order", q -> {
            String st = Map.of("1", "Unpaid", "2", "Paid", "3", "CancelOfOrder").get(q.s("status", ""));
            return page(q, rev(list(mine("orders", q, o -> !is(o, "kind", "recharge") && is(o, "status", st)).stream().map(AppRoutes::orderOut))));
        });
        auth(A, "GET api/order/detail", q -> {
            JsonObject o = orderOut(mineById("orders", q, "orderId", "订单"));
            JsonElement a = o.remove("address");
            o.add("address", a.isJsonNull() ? new JsonArray() : arr(List.of(a.getAsJsonObject())));
            return o;
        });
        auth(A, "POST api/order/cancelOrder", q -> {
            JsonObject o = mineById("orders", q, "id", "订单");
            if (!is(o, "status", "Unpaid")) throw new Err("0", "只有待付款订单可以取消");
            o.addProperty("status", "CancelOfOrder");
            set(o, q, "reason", "remark");
            JsonObject c = find("coupons", str(o, "_couponId"));
            if (c != null) c.addProperty("userStatus", "1");
            return null;
        });
        auth(A, "POST api/order/delOrder", q -> {
            JsonObject o = mineById("orders", q, "id", "订单");
            if (is(o, "status", "Unpaid")) throw new Err("0", "待付款订单请先取消");
            del("orders", o);
            return "删除成功";
        });
        auth(A, "POST api/order/renew", q -> {
            String item = q.need("orderItemId", "订单课程");
            for (JsonObject o : mine("orders", q)) for (JsonElement e : o.getAsJsonArray("itemList")) if (is(e.getAsJsonObject(), "id", item)) {
                if (!is(e.getAsJsonObject(), "isExpire", "1")) throw new Err("0", "课程未过期，无需续费");
                newOrder(q, List.of(e.getAsJsonObject().deepCopy()), str(e.getAsJsonObject(), "coursePrice"), "course");
                return null;
            }
            throw new Err("0", "订单课程不存在: " + item);
        });
        H pay = q -> {
            JsonObject o = mineById("orders", q, "orderId", "订单");
            if (!is(o, "status", "Unpaid")) throw new Err("0", "订单不是待付款状态");
            return payInfo(o, q.need("payway", "支付方式"));
        };
        H coin = q -> {   // paying from the wallet balance, confirmed by an SMS code
            JsonObject u = q.me(), o = mineById("orders", q, "orderId", "订单");
            checkCode(str(u, "phone"), q.s("code"));
            if (!is(o, "status", "Unpaid")) throw new Err("0", "订单不是待付款状态");
            double m = dbl(o, "orderMoney");
            if (m > dbl(u, "balance")) throw new Err("0", "余额不足，请先充值");
            u.addProperty("balance", money(dbl(u, "balance") - m));
            add("coinRecords", o("_uid", str(u, "id"), "type", "5", "amount", money(m), "currentBalance", str(u, "balance"), "createTime", now(), "description", "购买课程", "orderNo", str(o, "orderNo"), "withdrawStatus", ""));
            o.addProperty("payway", "coin");
            settle(o);
            return null;
        };
        for (String p : new String[]{"GET api/order/orderPay", "GET api/order/porderPay", "POST api/question/orderPay"}) auth(A, p, pay);
        for (String p : new String[]{"POST api/order/coinPay", "POST api/order/pcoinPay", "POST api/question/coinPay"}) auth(A, p, coin);
        auth(A, "POST api/order/wxpaySync", q -> payStatus(mineById("orders", q, "id", "订单")));
        auth(A, "POST api/order/alipaySync", q -> payStatus(mineById("orders", q, "id", "订单")));
        auth(A, "GET test/payComplete", q -> {
            String no = q.need("orderNo", "订单号");
            JsonObject o = first("orders", x -> is(x, "orderNo", no) && is(x, "_uid", q.uid()));
            if (o == null) throw new Err("0", "订单不存在: " + no);
            return payStatus(o);
        });
        auth(A, "GET api/order/wuliu", q -> {
            JsonObject o = mineById("orders", q, "id", "订单");
            if (str(o, "logisticsSn").isEmpty()) throw new Err("0", "该订单暂无物流信息");
            return o("expName", str(o, "logisticsCompanyName"), "number", str(o, "logisticsSn"), "list", o.get("_logistics"));
        });
        auth(A, "GET api/address/list", q -> { List<JsonObject> l = mine("addresses", q); l.sort((a, b) -> str(b, "isDefault").compareTo(str(a, "isDefault"))); return l; });
        auth(A, "POST api/address/add", q -> {
            JsonObject a = o("_uid", q.uid(), "linkName", q.need("linkName", "联系人"), "linkPhone", q.need("linkPhone", "联系电话"), "adcode", q.s("adcode", ""),
                    "address", q.need("address", "所在地区"), "addressDetail", q.need("addressDetail", "详细地址"), "isDefault", mine("addresses", q).isEmpty() ? "1" : "0");
            if (!str(a, "linkPhone").matches("1\\d{10}")) throw new Err("0", "请输入正确的手机号");
            add("addresses", a);
            return null;
        });
        auth(A, "POST api/address/edit", q -> {
            JsonObject a = mineById("addresses", q, "id", "地址");
            if ("1".equals(q.s("isDefault"))) mine("addresses", q).forEach(x -> x.addProperty("isDefault", "0"));
            set(a, q, "linkName", "linkPhone", "adcode", "address", "addressDetail", "isDefault");
            return null;
        });
        auth(A, "POST api/address/remove", q -> {
            del("addresses", mineById("addresses", q, "id", "地址"));
            List<JsonObject> rest = mine("addresses", q);
            if (!rest.isEmpty() && rest.stream().noneMatch(x -> is(x, "isDefault", "1"))) rest.get(0).addProperty("isDefault", "1");
            return null;
        });
        auth(A, "GET api/order/kaipiao", q -> list(invoiceable(q).stream().map(o -> with(orderOut(o), "orderId", str(o, "id"), "money", str(o, "payMoney")))));
        auth(A, "GET api/order/kaipiaoPersonal", q -> { invoice(q, "1", ""); return null; });
        auth(A, "GET api/order/kaipiaoEnterprise", q -> {
            String tax = q.need("taxnum", "税号");
            if (!tax.matches("[0-9A-Z]{15,20}")) throw new Err("0", "税号格式不正确");
            return str(invoice(q, "2", tax), "id");
        });
        auth(A, "GET api/order/kaipiaoListApp", q -> page(q, rev(mine("invoices", q, i -> is(i, "status", q.s("status"))))));
        auth(A, "POST api/order/kaipiaoRefund", q -> {
            JsonObject i = mineById("invoices", q, "id", "发票");
            if (!is(i, "canRefund", "1")) throw new Err("0", "该发票不能退票");
            i.addProperty("status", "4"); i.addProperty("canRefund", "0"); i.addProperty("msg", "已作废");
            for (String oid : str(i, "orderids").split(",")) { JsonObject o = find("orders", oid); if (o != null) o.remove("_invoiced"); }
            return null;
        });
    }

    static JsonObject created(Q q, JsonObject order) {
        if (dbl(order, "orderMoney") == 0) settle(order);   // nothing to pay
        return o("orderId", str(order, "id"), "orderMoney", str(order, "orderMoney"), "userBalance", str(q.me(), "balance"));
    }

    static JsonObject orderItem(JsonObject g) {
        return o("id", String.valueOf(RND.nextInt(1_000_000)), "courseId", str(g, "courseId"), "courseName", str(g, "name"), "coursePictrue", str(g, "picture"),
                "coursePrice", str(g, "discountPrice"), "courseCategoryId", str(g, "categoryId"), "isExpire", "0", "status", "0");
    }

    static JsonObject newOrder(Q q, List<JsonObject> items, String money, String kind) {
        JsonArray pk = new JsonArray();
        items.forEach(i -> pk.add(str(i, "courseId")));
        return add("orders", o("_uid", q.uid(), "kind", kind, "orderNo", System.currentTimeMillis() + "" + RND.nextInt(10), "status", "Unpaid", "orderMoney", money, "payMoney", money,
                "goodsMoney", money(Math.max(items.stream().mapToDouble(i -> dbl(i, "coursePrice")).sum(), Double.parseDouble(money))), "createTime", now(), "payTime", "",
                "_pkgIds", pk, "itemList", items));
    }

    static JsonObject orderOut(JsonObject o) {
        JsonObject r = def(o.deepCopy(), "goodsMoney", str(o, "orderMoney"), "goodsAmount", String.valueOf(o.getAsJsonArray("itemList").size()), "discountMoney", "0.00",
                "scoreMoney", "0.00", "payway", "", "logisticsStatus", "0", "logisticsCompanyName", "", "logisticsSn", "", "address", null, "giftList", new JsonArray());
        for (JsonElement e : r.getAsJsonArray("itemList")) def(e.getAsJsonObject(), "giftName", "", "renewStatus", "0");
        return r;
    }

    /** Marks an order paid: orders of no money, wallet payment, or a payment confirmed while a test has set paymentsSucceed. */
    static void settle(JsonObject o) {
        o.addProperty("status", "Paid");
        o.addProperty("payTime", now());
        for (JsonElement e : o.getAsJsonArray("itemList")) e.getAsJsonObject().addProperty("status", "1");
        if (is(o, "kind", "recharge")) {
            JsonObject u = get("users", str(o, "_uid"), "用户");
            u.addProperty("balance", money(dbl(u, "balance") + dbl(o, "orderMoney")));
            add("coinRecords", o("_uid", str(u, "id"), "type", "4", "amount", str(o, "orderMoney"), "currentBalance", str(u, "balance"), "createTime", now(), "description", "充值", "orderNo", str(o, "orderNo")));
        }
    }

    /** The payment service's answer: unpaid, unless a test has set paymentsSucceed. */
    static Object payStatus(JsonObject o) {
        if (is(o, "status", "Paid")) return null;
        if (!paymentsSucceed) throw new Err("0", "订单未支付");
        settle(o);
        return null;
    }

    /** What the app hands to the payment SDK ("1" WeChat, "2" Alipay); the order stays unpaid until the payment service confirms it. */
    static JsonObject payInfo(JsonObject o, String way) {
        if (!way.equals("1") && !way.equals("2")) throw new Err("0", "不支持的支付方式: " + way);
        o.addProperty("payway", way.equals("1") ? "weixin" : "alipay");
        String nonce = Long.toHexString(RND.nextLong()), no = str(o, "orderNo");
        // prepayid is built from the order number, and sign is the hex of Java's hashCode of the
        // number plus the nonce. WeChat Pay issues prepayid from its unified order call and signs
        // these parameters with the merchant key.
        JsonObject wx = o("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + no, "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "package", "Sign=WXPay", "sign", Integer.toHexString((no + nonce).hashCode()));
        // Alipay's app payment string also needs charset, sign_type, timestamp, version and a sign
        // over them. This one has only app_id, method and biz_content, and none of its values are
        // URL-encoded.
        String ali = "app_id=stand-in&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + str(o, "orderMoney") + "\"}";
        return o("alipay", way.equals("2") ? ali : "", "weixinPay", way.equals("1") ? wx : null, "payResult", "0");
    }

    static Object addToCart(Q q, String... ids) {
        Set<String> owned = ownedPkgs(q.me());
        for (String id : ids) {
            if (owned.contains(id)) throw new Err("0", "您已购买该课程: " + id);
            if (!id.startsWith("c")) get("packages", id, "课程");
            else if (!id.startsWith("ch")) get("courses", id.substring(1), "课程");
            if (mine("cart", q, x -> is(x, "ref", id)).isEmpty()) add("cart", o("_uid", q.uid(), "ref", id));
        }
        return null;
    }

    /** The cart: its goods, the gifts they bring, the usable coupons and what the user's points may take off (100 points a yuan, at most 10%). */
    static JsonObject cart(Q q) {
        JsonObject u = q.me();
        List<JsonObject> goods = new ArrayList<>();
        JsonArray gifts = new JsonArray();
        double total = 0;
        for (JsonObject c : mine("cart", q)) {
            String ref = str(c, "ref");
            JsonObject g;
            if (ref.startsWith("ch")) g = item(chapterOwner(chapter(ref.substring(2))), null);
            else if (ref.startsWith("c")) g = course(ref.substring(1));
            else {
                g = item(get("packages", ref, "课程"), null);
                if (is(g, "isActivity", "1")) g.addProperty("discountPrice", str(g, "activityPrice"));
                for (JsonElement e : g.getAsJsonArray("giftList")) {
                    JsonObject gi = e.getAsJsonObject();
                    gifts.add(o("courseId", str(gi, "courseId"), "name", str(gi, "name"), "choice", true, "giftList", List.of(o("name", str(gi, "name"), "giftName", str(gi, "name")))));
                }
            }
            total += dbl(g, "discountPrice");
            goods.add(o("id", str(c, "id"), "courseId", ref, "name", str(g, "name"), "picture", str(g, "picture"), "discountPrice", str(g, "discountPrice"), "categoryId", str(g, "categoryId")));
        }
        double t = total, maxDis = Math.floor(total * 10) / 100, scoreDis = Math.min(num(u, "score") / 100.0, maxDis);
        List<JsonObject> addrs = mine("addresses", q);
        addrs.sort((a, b) -> str(b, "isDefault").compareTo(str(a, "isDefault")));
        return o("date", now(), "courseList", goods, "gift", gifts, "address", addrs, "score", str(u, "score"), "scoreDis", money(scoreDis), "maxDis", money(maxDis),
                "total", money(total), "couponList", mine("coupons", q, c -> is(c, "userStatus", "1") && dbl(c, "consumeCondition") <= t));
    }

    static List<JsonObject> invoiceable(Q q) { return mine("orders", q, o -> is(o, "status", "Paid") && dbl(o, "payMoney") > 0 && !o.has("_invoiced")); }

    static JsonObject invoice(Q q, String type, String tax) {
        String ids = q.need("orderIds", "订单"), title = q.need("buyername", "发票抬头"), email = q.need("email", "邮箱");
        if (!email.contains("@")) throw new Err("0", "邮箱格式不正确");
        List<JsonObject> orders = new ArrayList<>();
        for (String id : ids.split(",")) orders.add(invoiceable(q).stream().filter(x -> is(x, "id", id)).findFirst().orElseThrow(() -> new Err("0", "订单不能开票: " + id)));
        JsonArray goods = new JsonArray();
        double sum = 0;
        for (JsonObject o : orders) {
            sum += dbl(o, "payMoney");
            o.addProperty("_invoiced", true);
            for (JsonElement e : o.getAsJsonArray("itemList")) goods.add(o("courseName", str(e.getAsJsonObject(), "courseName"), "coursePrice", str(e.getAsJsonObject(), "coursePrice")));
        }
        return add("invoices", o("_uid", q.uid(), "type", type, "fapiaoName", title, "taxnum", tax, "email", email, "phone", q.s("phone", ""), "orderids", ids, "CBhsje", money(sum),
                "goodsList", goods, "status", "0", "canRefund", "0", "invoicedate", now(), "msg", "开票中", "url", "", "expires", 0));
    }

    // ---- academic education ----
    private static void education() {
        auth(A, "GET app/adultEducation/adultAuthentication", q -> { record(q); return null; });
        auth(A, "GET app/adultEducation/registrationRecordCard", AppRoutes::record);
        auth(A, "GET app/adultEducation/registrationRecordChange", q -> { record(q); return mine("recordChanges", q); });
        auth(A, "POST app/adultEducation/saveMyProfile", q -> { record(q).addProperty("avatar", q.need("avatar", "头像")); return null; });
        auth(A, "GET app/adultEducation/getMyProfile", q -> str(record(q), "avatar"));
        on(A, "GET app/adultEducation/eduArticleCategory", q -> c("eduArticleCategories"));
        on(A, "GET app/adultEducation/eduArticle", q -> where("eduArticles", a -> is(a, "categoryId", q.s("eduArticleCategoryId"))));
        auth(A, "GET app/adultEducation/myWork", q -> {
            record(q);
            List<JsonObject> l = list(all("works").stream().map(w -> {
                JsonObject s = first("sessions", x -> is(x, "_uid", q.uid()) && is(x, "ref", "work" + str(w, "workId")));
                int n = w.getAsJsonArray("questions").size(), done = s == null ? 0 : s.getAsJsonObject("answers").size();
                boolean fin = s != null && is(s, "finished", "1");
                return with(w, "progress", String.valueOf(100 * done / n), "status", fin ? 3 : done > 0 ? 2 : 1, "score", fin ? str(s, "score") : "");
            }));
            return o("data", q.page(l), "total", l.size());
        });
        auth(A, "GET app/adultEducation/workAnswerSheet", q -> {
            record(q);
            JsonObject w = first("works", x -> is(x, "workId", q.need("workId", "作业")));
            if (w == null) throw new Err("0", "作业不存在: " + q.s("workId"));
            List<JsonObject> topics = new ArrayList<>();
            for (JsonElement e : w.getAsJsonArray("questions")) topics.add(topic(e.getAsString()));
            JsonObject done = first("sessions", x -> is(x, "_uid", q.uid()) && is(x, "ref", "work" + str(w, "workId")) && is(x, "finished", "1"));
            return answerSheet(done != null ? done : session(q, "work", "work" + str(w, "workId"), str(w, "name"), topics));
        });
        auth(A, "POST app/adultEducation/submitWork", q -> {
            String ref = "work" + q.need("workId", "作业");
            JsonObject s = first("sessions", x -> is(x, "_uid", q.uid()) && is(x, "ref", ref) && !is(x, "finished", "1"));
            if (s == null) throw new Err("0", "作业未开始或已提交");
            int n = s.getAsJsonArray("qids").size();
            if (s.getAsJsonObject("answers").size() < n) throw new Err("0", "还有题目未作答");
            s.addProperty("score", String.valueOf(100 * num(result(s), "score") / n));
            s.addProperty("finished", "1");
            return null;
        });
        auth(A, "GET app/eduCourse/termList", q -> { record(q); return c("eduTerms"); });
        auth(A, "GET app/eduCourse/myCourse", q -> {
            record(q);
            List<JsonObject> l = where("eduCourses", c -> is(c, "termId", q.s("termId")));
            JsonArray read = new JsonArray();
            l = list(l.stream().map(c -> with(c, "read", handouts(q, c))));
            l.forEach(c -> read.addAll(c.getAsJsonArray("read")));
            return o("data", q.page(l), "read", read, "total", l.size());
        });
        auth(A, "GET app/eduCourse/scoreList", q -> {
            record(q);
            List<JsonObject> l = list(where("eduCourses", c -> is(c, "termId", q.s("termId"))).stream().map(c -> o("courseName", str(c, "name"), "credit", str(c, "credit"), "score", str(c, "score"))));
            return o("data", q.page(l), "total", l.size());
        });
        pattern(A, "GET", "eduCourse/handout/(\\w+)\\.pdf", q -> new Raw("application/pdf", pdf("Handout of course " + str(get("eduCourses", q.s("$1"), "课程"), "id"))));
        auth(A, "GET app/eduCourse/playList", q -> { record(q); return get("eduCourses", q.s("courseId"), "课程").get("chapters"); });
        auth(A, "POST app/eduCourse/playRecord", q -> { record(q); add("eduRecords", o("_uid", q.uid(), "kind", "play", "body", q.json, "time", now())); return null; });
        auth(A, "POST app/eduCourse/readRecord", q -> { record(q); add("eduRecords", o("_uid", q.uid(), "kind", "read", "body", q.json, "time", now())); return null; });
    }

    /** A course's handouts, each a PDF that this server makes from the course. */
    static JsonArray handouts(Q q, JsonObject c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("read")) a.add(o("id", str(e.getAsJsonObject(), "id"), "url", "http://" + host(q) + "/app/eduCourse/handout/" + str(c, "id") + ".pdf"));
        return a;
    }

    /** A file the app downloads: a PDF made from its record (the app names the file itself). */
    static Raw download(JsonObject record, String what) {
        if (record == null) throw new Err("404", "文件不存在");
        return new Raw("application/pdf", pdf(what + " " + str(record, "id")));
    }

    /** A one-page PDF showing a line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 40 740 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { at.add(b.length()); b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : at) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static JsonObject record(Q q) {
        JsonObject r = first("recordCards", x -> is(x, "_uid", q.uid()));
        if (r == null) throw new Err("103", "您还未报名学历提升");
        return r;
    }
}
