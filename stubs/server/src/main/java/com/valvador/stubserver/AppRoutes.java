/* Stand-in for the platform's HTTP API: the app's calls (com.valvador.app.data.APIService, APIService2) under /app/. */
package com.valvador.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.valvador.stubserver.StubServer.*;

final class AppRoutes {
    private static final String A = "app";

    static void register() {
        user(); catalogue(); live(); mine(); learn(); shop(); education();
    }

    // ---- shared helpers ----
    static Object page(Q q, List<JsonObject> l) { return arr(q.page(l)); }

    static List<JsonObject> mine(String coll, Q q) { String u = q.uid(); return where(coll, o -> str(o, "_uid").equals(u)); }

    static JsonObject mineById(String coll, Q q, String idParam, String what) {
        JsonObject o = get(coll, q.need(idParam, what), what);
        if (!str(o, "_uid").equals(q.uid())) throw new Err("0", what + "不存在: " + q.s(idParam));
        return o;
    }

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

    static String today() { return LocalDate.now().toString(); }

    /** Packages the user owns: from paid orders. */
    static Set<String> ownedPkgs(JsonObject u) {
        Set<String> s = new HashSet<>();
        if (u == null) return s;
        for (JsonObject o : where("orders", o -> str(o, "_uid").equals(str(u, "id")) && str(o, "status").equals("Paid")))
            for (JsonElement e : o.getAsJsonArray("_pkgIds")) s.add(e.getAsString());
        return s;
    }

    /** A package or live course as its list item: bought and reservation flags follow the user. */
    static JsonObject item(JsonObject r, JsonObject u) {
        boolean bought = ownedPkgs(u).contains(str(r, "id"));
        boolean reserved = u != null && first("reservations", x -> str(x, "_uid").equals(str(u, "id")) && str(x, "courseId").equals(str(r, "id"))) != null;
        boolean collected = u != null && first("collects", x -> str(x, "_uid").equals(str(u, "id")) && str(x, "courseId").equals(str(r, "id"))) != null;
        JsonObject o = with(r, "buy", bought ? "1" : "0", "reservationStatus", reserved ? "1" : "0", "collectStatus", collected ? "1" : "0",
                "courseName", str(r, "name"), "courseId", str(r, "id"));
        o.remove("chapters");
        JsonObject d = o("discount", "0", "discountPrice", str(r, "price"), "duration", "0.00", "expires", "", "flags", new JsonArray(),
                "avatar", str(r, "teacherAvatar"), "anchorTypes", str(r, "teacherTypes"), "teacherAvatar", "");
        for (String k : d.keySet()) if (!o.has(k)) o.add(k, d.get(k));
        return o;
    }

    static List<JsonObject> items(List<JsonObject> l, Q q) {
        JsonObject u = q.user();
        return l.stream().map(r -> item(r, u)).collect(Collectors.toList());
    }

    static JsonObject pkgOrLive(String id) {
        JsonObject o = find("packages", id);
        return o != null ? o : get("lives", id, "课程");
    }

    static List<JsonObject> searchable(String coll, Q q) {
        String name = q.s("name");
        JsonObject u = q.user();
        if (name != null && u != null) {
            remove("searchHis", h -> str(h, "_uid").equals(str(u, "id")) && str(h, "keywords").equals(name));
            add("searchHis", o("_uid", str(u, "id"), "keywords", name, "time", now()));
        }
        return where(coll, o -> has(o, "name", name));
    }

    // ---- account ----
    static JsonObject login(JsonObject u) {
        return o("id", str(u, "id"), "authentication", newToken("app:" + str(u, "id")), "bindPhone", num(u, "bindPhone"), "phone", str(u, "phone"));
    }

    static JsonObject userByPhone(String phone) { return first("users", u -> str(u, "phone").equals(phone)); }

    static JsonObject newUser(String phone, String password) {
        return add("users", o("phone", phone, "_password", password, "nickname", "学员" + phone.substring(Math.max(0, phone.length() - 4)),
                "realname", "", "avatar", "", "gender", "0", "age", "", "adcode", "", "address", "", "balance", "0.00", "score", "0",
                "signScore", "5", "signDays", "0", "_signDates", new JsonArray(), "bindIdcard", "0", "bindWeixin", "0", "bindAlipay", "0", "bindPhone", "1"));
    }

    /** A one-time ticket ("reg:phone", "reset:phone" ...) handed out after an SMS check. */
    static String ticket(String kind, String value) { return newToken(kind + ":" + value); }

    static String useTicket(Q q, String kind) {
        String t = q.need("token", "token"), who = tokens.get(t);
        if (who == null || !who.startsWith(kind + ":")) throw new Err("0", "验证已过期，请重新获取验证码");
        tokens.remove(t);
        return who.substring(kind.length() + 1);
    }

    static boolean signedToday(JsonObject u) {
        for (JsonElement e : u.getAsJsonArray("_signDates")) if (e.getAsString().equals(today())) return true;
        return false;
    }

    static JsonObject userInfo(JsonObject u) { return with(u, "signStatus", signedToday(u)); }

    private static void user() {
        on(A, "GET api/common/version", q -> {
            JsonObject v = db.getAsJsonObject("version");
            String mine = q.s("version", "0");
            return with(v, "update", mine.compareTo(str(v, "version")) < 0 ? "1" : "0");
        });
        on(A, "GET api/common/guidePage", q -> o("guidePageUrl", ""));
        auth(A, "GET api/app_user/userInfo", q -> userInfo(q.me()));
        auth(A, "POST api/app_user/isShowDialog", q -> {
            JsonObject u = q.me();
            boolean paid = first("orders", o -> str(o, "_uid").equals(str(u, "id")) && str(o, "status").equals("Paid") && dbl(o, "payMoney") > 0) != null;
            return o("isShowDialog", str(u, "bindIdcard").equals("0") && paid ? 1 : 0);
        });
        on(A, "GET app/auth/loginByPassword", q -> {
            JsonObject u = userByPhone(q.need("phone", "手机号"));
            if (u == null) throw new Err("0", "该手机号未注册");
            if (!str(u, "_password").equals(q.need("password", "密码"))) throw new Err("0", "密码错误");
            return login(u);
        });
        on(A, "GET app/auth/loginByCode", q -> {
            String phone = q.need("phone", "手机号");
            checkCode(phone, q.s("code"));
            codes.remove(phone);
            JsonObject u = userByPhone(phone);
            return login(u != null ? u : newUser(phone, ""));
        });
        on(A, "POST api/common/msg", q -> {
            String phone = q.s("phone"), type = q.s("msgType", "");
            if (type.equals("Register") && userByPhone(phone) != null) throw new Err("0", "该手机号已注册");
            if ((type.equals("Login") || type.equals("ResetPassword")) && userByPhone(phone) == null && type.equals("ResetPassword")) throw new Err("0", "该手机号未注册");
            sendCode(phone);
            return null;
        });
        on(A, "POST app/auth/validPhone", q -> {
            String phone = q.need("phone", "手机号");
            checkCode(phone, q.s("code"));
            if (userByPhone(phone) == null) throw new Err("0", "该手机号未注册");
            return ticket("reset", phone);
        });
        on(A, "POST app/auth/regPhone", q -> {
            String phone = q.need("phone", "手机号");
            checkCode(phone, q.s("code"));
            if (userByPhone(phone) != null) throw new Err("0", "该手机号已注册");
            return ticket("reg", phone);
        });
        on(A, "POST app/auth/regist", q -> {
            String pw = q.need("password", "密码");
            if (pw.length() < 6) throw new Err("0", "密码至少6位");
            String phone = useTicket(q, "reg");
            return login(newUser(phone, pw));
        });
        on(A, "POST app/auth/resetPassword", q -> {
            String pw = q.need("password", "密码");
            if (pw.length() < 6) throw new Err("0", "密码至少6位");
            userByPhone(useTicket(q, "reset")).addProperty("_password", pw);
            return null;
        });
        pattern(A, "GET", "api/common/view/msg/(\\w+)", q -> page("消息", str(get("messages", q.s("$1"), "消息"), "content"), q));
        pattern(A, "GET", "api/common/view/(\\w+)/(\\w+)", q -> {
            String kind = q.s("$1"), id = q.s("$2");
            String coll = Map.of("info", "news", "finance", "finance", "ad", "ads", "eduArticleDetails", "eduArticles", "course", "packages").getOrDefault(kind, "");
            JsonObject r = get(coll.isEmpty() ? "none" : coll, id, "内容");
            return page(str(r, "title").isEmpty() ? str(r, "name") : str(r, "title"), str(r, "detail") + str(r, "content"), q);
        });
        pattern(A, "GET", "api/common/view/(\\w+)", q -> {
            String kind = q.s("$1");
            String title = Map.of("UserProtocol", "用户协议", "ServiceProtocol", "服务协议", "PrivacyPolicy", "隐私政策", "Score", "积分规则").get(kind);
            if (title == null) throw new Err("0", "页面不存在: " + kind);
            return page(title, title + "（演示内容）", q);
        });
        auth(A, "POST api/app_user/updatePassword", q -> {
            JsonObject u = q.me();
            if (!str(u, "_password").equals(q.s("oldPassword", ""))) throw new Err("0", "原密码错误");
            String pw = q.need("newPassword", "新密码");
            if (pw.length() < 6) throw new Err("0", "密码至少6位");
            u.addProperty("_password", pw);
            return null;
        });
        auth(A, "POST api/app_user/certification", q -> {
            String id = q.need("idNo", "身份证号"), name = q.need("realname", "姓名");
            if (!id.matches("\\d{17}[\\dXx]")) throw new Err("0", "身份证号格式不正确");
            JsonObject u = q.me();
            u.addProperty("realname", name); u.addProperty("_idNo", id); u.addProperty("bindIdcard", "1");
            return null;
        });
        auth(A, "POST api/app_user/updateUserInfo", q -> { set(q.me(), q, "avatar", "nickname", "gender", "age", "adcode"); return null; });
        on(A, "GET app/auth/wxLogin", q -> {
            String code = q.need("code", "code");
            JsonObject u = first("users", x -> str(x, "_weixin").equals(code));
            if (u == null) { u = newUser("", ""); u.addProperty("_weixin", code); u.addProperty("bindPhone", "0"); u.addProperty("bindWeixin", "1"); }
            return login(u);
        });
        on(A, "GET app/auth/bindPhone", q -> bindPhone(q, q.s("authentication")));
        auth(A, "POST api/app_user/bindPhone", q -> { bindPhone(q, q.token()); return null; });
        auth(A, "POST api/app_user/ageeeLogin", q -> {
            String code = q.need("code", "二维码");
            add("scanLogins", o("_uid", q.uid(), "code", code, "time", now()));
            return null;
        });
        auth(A, "POST api/app_user/validPhone", q -> {
            JsonObject u = q.me();
            checkCode(str(u, "phone"), q.s("code"));
            return ticket("phone", str(u, "id"));
        });
        auth(A, "POST api/app_user/newPhone", q -> {
            String phone = q.need("phone", "手机号"), uid = useTicket(q, "phone");
            checkCode(phone, q.s("code"));
            if (userByPhone(phone) != null) throw new Err("0", "该手机号已被使用");
            get("users", uid, "用户").addProperty("phone", phone);
            return null;
        });
        auth(A, "POST api/app_user/bindWeixin", q -> { q.me().addProperty("bindWeixin", "1"); q.me().addProperty("_weixin", q.need("code", "code")); return null; });
        auth(A, "POST api/app_user/bindAlipay", q -> { q.me().addProperty("bindAlipay", "1"); q.me().addProperty("_alipay", q.need("code", "code")); return null; });
        auth(A, "GET api/app_user/alipayLoginStr", q -> "apiname=com.alipay.account.auth&app_id=stand-in&target_id=" + q.uid());
        on(A, "GET api/common/qiniuToken", q -> new Raw("application/json;charset=utf-8",
                GSON.toJson(o("token", "stand-in-upload-token", "domain", "http://127.0.0.1:18080/ent/files/")).getBytes(StandardCharsets.UTF_8)));
        auth(A, "POST api/app_user/feedback", q -> {
            add("feedback", o("_uid", q.uid(), "causeType", q.s("causeType", ""), "description", q.need("description", "问题描述"),
                    "imageUrl", q.s("imageUrl", ""), "qqNumber", q.s("qqNumber", ""), "createTime", now()));
            return null;
        });
    }

    static Object page(String title, String body, Q q) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
        return q.headers.getOrDefault("accept", "").contains("text/html") ? new Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8)) : html(html);
    }

    static JsonObject bindPhone(Q q, String token) {
        String who = token == null ? null : tokens.get(token);
        if (who == null || !who.startsWith("app:")) throw new Err("100", "登录已失效，请重新登录");
        String phone = q.need("phone", "手机号");
        checkCode(phone, q.s("code"));
        JsonObject u = get("users", who.substring(4), "用户"), other = userByPhone(phone);
        if (other != null && other != u) {           // the phone has an account: the WeChat sign-in joins it
            other.addProperty("_weixin", str(u, "_weixin")); other.addProperty("bindWeixin", "1");
            remove("users", x -> x == u);
            return login(other);
        }
        u.addProperty("phone", phone); u.addProperty("bindPhone", "1");
        return login(u);
    }

    // ---- courses, teachers, news ----
    private static void catalogue() {
        on(A, "GET app/course/courseCategory", q -> c("categories"));
        on(A, "GET app/live/appNavList", q -> c("navList"));
        on(A, "GET app/index/adList", q -> where("ads", a -> is(a, "pos", "banner")));
        on(A, "GET app/course/pop", q -> where("ads", a -> is(a, "pos", "pop")));
        on(A, "GET app/index/exam", q -> db.getAsJsonObject("examNotices"));
        on(A, "GET app/course/exam", q -> {
            String cat = q.need("categoryId", "考试类别");
            JsonObject p = first("processes", x -> is(x, "categoryId", cat) || parentCat(str(x, "categoryId")).equals(cat));
            if (p == null) throw new Err("0", "暂无该类别的考试流程");
            return p;
        });
        on(A, "GET app/course/teacher", q -> page(q, where("teachers", t -> inCat(t, q.s("categoryId")) && has(t, "name", q.s("namelike")))));
        on(A, "GET app/teacher/detail", q -> get("teachers", q.s("id"), "讲师"));
        on(A, "GET app/teacher/freeCourse", q -> teacherPage(q, "packages", p -> is(p, "isFree", "1")));
        on(A, "GET app/teacher/courseList", q -> teacherPage(q, "packages", p -> true));
        on(A, "GET app/live/v2/teacherLiveCourse", q -> teacherPage(q, "lives", p -> true));
        on(A, "GET app/teacher/qa", q -> { get("teachers", q.s("id"), "讲师"); return page(q, where("qas", x -> is(x, "teacherId", q.s("id")))); });
        on(A, "GET app/teacher/comments", q -> { get("teachers", q.s("id"), "讲师"); return page(q, where("comments", x -> is(x, "teacherId", q.s("id")))); });
        on(A, "GET app/live/v2/selectCourse", q -> page(q, items(where("packages", p -> inCat(p, q.s("categoryId"))), q)));
        on(A, "GET app/course/course", q -> o("list", page(q, items(where("packages", p -> inCat(p, q.s("categoryId")) && is(p, "isFree", q.s("free"))
                && has(p, "teacherName", q.s("teacherName")) && is(p, "update", q.s("update"))), q))));
        on(A, "GET app/live/v2/indexCourse", q -> page(q, items(where("packages", p -> is(p, "hot", "1")), q)));
        on(A, "GET app/live/v2/selectSearchCourse", q -> page(q, items(where("packages", p -> inCat(p, q.s("categoryId")) && is(p, "type", q.s("type"))
                && is(p, "update", q.s("update")) && is(p, "isFree", q.s("free")) && is(p, "teacherId", q.s("teacherId"))), q)));
        on(A, "GET app/index/freeCourse", q -> freeCourses(null).stream().limit(4).collect(Collectors.toList()));
        on(A, "GET app/course/freeCourse", q -> page(q, freeCourses(q.s("categoryId"))));
        on(A, "GET app/course/packageDetail", q -> {
            JsonObject p = item(get("packages", q.s("id"), "课程"), q.user());
            p.addProperty("buy", num(p, "buy"));
            p.add("courseList", arr(subCourses(str(p, "id"))));
            return p;
        });
        on(A, "GET app/course/detail", q -> {
            JsonObject p = item(get("packages", q.s("courseId"), "课程"), q.user());
            p.add("courseList", arr(subCourses(str(p, "id"))));
            p.add("allCourse", arr(subCourses(str(p, "id"))));
            return p;
        });
        on(A, "GET app/course/chapter", q -> catalog(q.need("courseId", "课程")));
        on(A, "GET app/course/chapterPlay", q -> {
            String course = q.s("courseId");
            if (course == null) {   // a single free video: its course is found from the video
                JsonObject ch = first("chapters", c -> str(c, "videoList").contains("\"" + q.s("videoId") + "\""));
                if (ch == null) throw new Err("0", "视频不存在: " + q.s("videoId"));
                course = str(ch, "courseId");
            }
            JsonObject pkg = find("packages", course);
            String sub = pkg != null && !pkg.getAsJsonArray("courses").isEmpty() ? pkg.getAsJsonArray("courses").get(0).getAsString() : course;
            return o("chapterList", catalog(sub), "courseId", sub, "videoId", q.s("videoId", ""));
        });
        on(A, "GET api/course/courseFile", q -> where("courseFiles", f -> is(f, "courseId", q.s("courseId")) || subCourseIds(q.s("courseId")).contains(str(f, "courseId"))));
        on(A, "GET app/course/comments", q -> page(q, where("comments", x -> is(x, "courseId", q.need("courseId", "课程")))));
        on(A, "GET app/course/chapterComments", q -> page(q, where("comments", x -> is(x, "chapterId", q.need("chapterId", "章节")))));
        on(A, "GET app/course/noteList", q -> page(q, where("chapterNotes", x -> is(x, "chapterId", q.need("chapterId", "章节")))));
        on(A, "GET app/course/qaList", q -> page(q, where("qas", x -> is(x, "chapterId", q.need("chapterId", "章节")))));
        auth(A, "GET app/course/myQa", q -> mine("qas", q).stream().filter(x -> is(x, "chapterId", q.s("chapterId"))).collect(Collectors.toList()));
        auth(A, "POST app/course/comment", q -> comment(q, "", q.need("chapterId", "章节")));
        auth(A, "POST app/live/commentCourse", q -> comment(q, q.need("courseId", "课程"), ""));
        auth(A, "POST app/course/note", q -> {
            JsonObject u = q.me(), ch = chapter(q.need("chapterId", "章节"));
            String text = q.need("content", "笔记内容");
            add("chapterNotes", o("_uid", str(u, "id"), "chapterId", q.s("chapterId"), "content", text, "createTime", now(), "userName", str(u, "nickname"), "userAvatar", str(u, "avatar")));
            JsonObject c = find("courses", str(ch, "courseId"));
            add("notes", o("_uid", str(u, "id"), "content", text, "courseName", str(c, "name"), "teacherName", str(c, "teacherName"), "createTime", now()));
            return null;
        });
        auth(A, "POST app/course/qa", q -> {
            JsonObject u = q.me(), ch = chapter(q.need("chapterId", "章节"));
            JsonObject pkg = find("packages", str(find("courses", str(ch, "courseId")), "packageId"));
            add("qas", o("_uid", str(u, "id"), "chapterId", q.s("chapterId"), "teacherId", str(pkg, "teacherId"), "teacherName", str(pkg, "teacherName"),
                    "userName", str(u, "nickname"), "userAvatar", str(u, "avatar"), "question", q.need("question", "问题"), "questionTime", now(),
                    "answer", "", "answerTime", "", "status", "0", "star", "0", "comments", "", "showTime", today()));
            return null;
        });
        auth(A, "POST api/app_user/commentQa", q -> {
            JsonObject a = mineById("qas", q, "id", "问答");
            if (!is(a, "status", "1")) throw new Err("0", "老师还未回答，暂不能评价");
            set(a, q, "star", "comments");
            return null;
        });
        auth(A, "POST api/app_user/collect", q -> {
            String id = q.need("courseId", "课程"), u = q.uid();
            JsonObject r = pkgOrLive(id);
            if (!remove("collects", x -> str(x, "_uid").equals(u) && str(x, "courseId").equals(id)))
                add("collects", o("_uid", u, "courseId", id, "kind", find("packages", id) != null ? "course" : "live", "time", now(), "name", str(r, "name")));
            return null;
        });
        on(A, "GET api/course/share", q -> share(q, false));
        auth(A, "GET api/course/shareProfit", q -> share(q, true));
        auth(A, "GET api/course/login", q -> null);
        on(A, "GET app/course/information", q -> page(q, where("news", n -> (is(n, "categoryId", q.s("categoryId")) || is(n, "examCategoryId", q.s("categoryId")))
                && (q.s("provinceCode") == null || is(n, "provinceCode", q.s("provinceCode")) || str(n, "provinceCode").isEmpty()))));
        on(A, "GET app/course/hotInfo", q -> page(q, where("news", n -> is(n, "hot", "1") && (q.s("categoryId") == null || is(n, "examCategoryId", q.s("categoryId")) || parentCat(str(n, "examCategoryId")).equals(q.s("categoryId"))))));
        on(A, "GET app/course/infoCategory", q -> where("newsCategories", n -> inCat(n, q.s("categoryId"))).stream()
                .map(n -> with(n, "province", c("provinces"))).collect(Collectors.toList()));
        on(A, "GET api/common/province", q -> c("provinces"));
        on(A, "GET app/usercenter/finance", q -> page(q, where("finance", f -> has(f, "title", q.s("titlelike")) && has(f, "releaseUnit", q.s("releaseUnitlike"))
                && (q.s("provinceCode") == null || is(f, "provinceCode", q.s("provinceCode")))
                && (q.s("startTime") == null || str(f, "releaseTime").compareTo(q.s("startTime")) >= 0)
                && (q.s("endTime") == null || str(f, "releaseTime").compareTo(q.s("endTime")) <= 0))));
        on(A, "GET app/live/v2/searchLive", q -> page(q, items(searchable("lives", q), q)));
        on(A, "GET app/course/searchCourse", q -> page(q, items(searchable("packages", q), q)));
        on(A, "GET app/course/searchTeacher", q -> page(q, searchable("teachers", q)));
        on(A, "GET app/course/searchHot", q -> page(q, all("hotSearch")));
        auth(A, "GET app/course/searchHis", q -> { List<JsonObject> l = mine("searchHis", q); java.util.Collections.reverse(l); return page(q, l); });
        auth(A, "POST app/course/searchClear", q -> { String u = q.uid(); remove("searchHis", h -> str(h, "_uid").equals(u)); return null; });
    }

    static JsonObject comment(Q q, String courseId, String chapterId) {
        JsonObject u = q.me();
        int star = q.i("star", 0);
        if (star < 1 || star > 5) throw new Err("0", "请选择1到5星评分");
        JsonObject target = chapterId.isEmpty() ? pkgOrLive(courseId) : chapter(chapterId);
        String teacher = str(target, "teacherId");
        if (!chapterId.isEmpty()) { JsonObject c = find("courses", str(target, "courseId")); courseId = str(c, "packageId"); teacher = str(find("packages", courseId), "teacherId"); }
        add("comments", o("_uid", str(u, "id"), "courseId", courseId, "chapterId", chapterId, "teacherId", teacher, "userName", str(u, "nickname"),
                "userAvatar", str(u, "avatar"), "star", String.valueOf(star), "comments", q.need("comments", "评价内容"), "createTime", now()));
        return null;
    }

    static JsonObject chapter(String id) {
        for (JsonObject c : all("chapters")) if (str(c, "id").equals(id)) return c;
        for (JsonObject l : all("lives")) for (JsonElement e : l.getAsJsonArray("chapters"))
            if (str(e.getAsJsonObject(), "id").equals(id)) return with(e.getAsJsonObject(), "courseId", str(l, "id"), "teacherId", str(l, "teacherId"));
        throw new Err("0", "章节不存在: " + id);
    }

    static List<JsonObject> subCourses(String pkgId) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : subCourseIds(pkgId)) l.add(get("courses", id, "课程"));
        return l;
    }

    static List<String> subCourseIds(String pkgId) {
        JsonObject p = find("packages", pkgId);
        List<String> l = new ArrayList<>();
        if (p != null) for (JsonElement e : p.getAsJsonArray("courses")) l.add(e.getAsString());
        return l;
    }

    /** A course's catalogue: chapter, its section and the section's videos. */
    static JsonArray catalog(String courseId) {
        if (find("courses", courseId) == null) throw new Err("0", "课程不存在: " + courseId);
        JsonArray a = new JsonArray();
        for (JsonObject ch : where("chapters", c -> is(c, "courseId", courseId))) {
            JsonObject section = o("id", str(ch, "id"), "chapterId", str(ch, "id"), "name", str(ch, "name"), "videoList", ch.get("videoList"), "children", new JsonArray());
            a.add(with(ch, "children", arr(List.of(section))));
        }
        return a;
    }

    static List<JsonObject> freeCourses(String cat) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ch : all("chapters")) {
            JsonObject c = find("courses", str(ch, "courseId")), p = find("packages", str(c, "packageId"));
            if (p == null || !inCat(p, cat)) continue;
            for (JsonElement v : ch.getAsJsonArray("videoList")) {
                JsonObject vid = v.getAsJsonObject();
                if (is(vid, "free", "1")) l.add(o("id", str(p, "id"), "videoId", str(vid, "videoId"), "title", str(vid, "name"), "name", str(vid, "name"),
                        "courseName", str(p, "name"), "teacherName", str(p, "teacherName"), "teacherId", str(p, "teacherId"), "picture", str(p, "picture"),
                        "price", str(p, "price"), "anchorTypes", str(p, "teacherTypes"), "categoryId", str(p, "categoryId")));
            }
        }
        return l;
    }

    static Object teacherPage(Q q, String coll, Predicate<JsonObject> f) {
        String t = q.s("id", q.s("teacherId"));
        get("teachers", t, "讲师");
        List<JsonObject> mineAll = where(coll, p -> is(p, "teacherId", t) && f.test(p));
        Map<String, JsonObject> cats = new TreeMap<>();
        for (JsonObject p : mineAll) cats.put(str(p, "categoryId"), o("id", str(p, "categoryId"), "name", catName(str(p, "categoryId"))));
        List<JsonObject> l = mineAll.stream().filter(p -> is(p, "categoryId", q.s("curseCategoryId"))).map(p -> item(p, q.user())).collect(Collectors.toList());
        if (coll.equals("packages") && q.path.contains("free")) l = freeCourses(null).stream().filter(x -> is(x, "teacherId", t) && is(x, "categoryId", q.s("curseCategoryId"))).collect(Collectors.toList());
        return o("categoryList", new ArrayList<>(cats.values()), "coursePage", q.page(l));
    }

    static JsonObject share(Q q, boolean profit) {
        String id = q.need("courseId", "课程");
        JsonObject r = item(pkgOrLive(id), q.user());
        String url = "http://127.0.0.1:18080/app/share/" + id + (profit ? "?from=" + q.uid() : "");
        JsonObject o = with(r, "url", url, "shareTxt", "我在学习《" + str(r, "name") + "》，一起来吧", "description", str(r, "name") + "，" + str(r, "teacherName") + "主讲",
                "amount", profit ? money(dbl(r, "price") * 0.1) : "0.00", "liveChapters", "", "courseList", arr(subCourses(id)));
        o.add("giftList", r.has("giftList") ? r.get("giftList") : new JsonArray());
        return o;
    }

    // ---- live ----
    private static void live() {
        on(A, "GET app/course/hotCond", q -> db.getAsJsonObject("liveCond"));
        on(A, "GET app/live/v2/todayPublic", q -> items(where("lives", l -> is(l, "isPublic", "1") && inCat(l, q.s("categoryId")) && !is(l, "liveStatus", "2")), q));
        on(A, "GET app/live/v2/indexPublic", q -> items(where("lives", l -> is(l, "isPublic", "1")), q));
        H lives = q -> page(q, items(where("lives", l -> inCat(l, q.s("categoryId")) && is(l, "isFree", q.s("free")) && is(l, "liveStatus", q.s("liveStatus"))
                && (q.s("anchorType") == null || str(l, "anchorTypes").contains(q.s("anchorType"))) && is(l, "liveDate", q.s("date"))), q));
        on(A, "GET app/live/v2/liveCourse", lives);
        on(A, "GET app/course/hotLive", lives);
        on(A, "GET app/live/v2/liveDetail", q -> {
            JsonObject l = item(get("lives", q.s("id"), "直播课程"), q.user());
            JsonArray cl = new JsonArray();
            for (JsonElement e : get("lives", q.s("id"), "").getAsJsonArray("chapters"))
                cl.add(with(e.getAsJsonObject(), "price", str(l, "price"), "teacherName", str(l, "teacherName")));
            return with(l, "courseList", cl, "activityPrice", str(l, "price"), "isActivity", "0", "singleSale", "1");
        });
        on(A, "GET api/course/liveChapterv2", q -> {
            String id = q.need("courseId", "课程");
            JsonObject u = q.user(), l = find("lives", id);
            if (l == null) l = liveOfPackage(get("packages", id, "课程"));
            JsonObject it = item(l, u);
            JsonArray leaves = new JsonArray();
            for (JsonElement e : l.getAsJsonArray("chapters")) {
                JsonObject c = e.getAsJsonObject();
                boolean res = u != null && first("reservations", x -> str(x, "_uid").equals(str(u, "id")) && str(x, "courseId").equals(str(c, "id"))) != null;
                JsonObject leaf = with(c, "buy", str(it, "buy"), "reservationStatus", res || is(it, "reservationStatus", "1") ? "1" : "0",
                        "teacherName", str(l, "teacherName"));
                leaf.add("children", arr(List.of(leaf.deepCopy())));
                leaves.add(leaf);
            }
            return List.of(o("id", str(l, "id"), "name", str(l, "name"), "buy", str(it, "buy"), "free", str(l, "isFree"), "liveStatus", str(l, "liveStatus"),
                    "children", leaves, "roomid", str(l, "roomid"), "startTime", str(l, "liveTime"), "reservationStatus", str(it, "reservationStatus"), "video", ""));
        });
        on(A, "GET app/live/chapter", q -> {
            JsonObject l = get("lives", q.s("courseId"), "直播课程");
            JsonArray files = new JsonArray();
            for (JsonObject f : where("courseFiles", f -> is(f, "courseId", str(l, "id")))) files.add(with(f, "name", str(f, "fileName"), "fileAmount", "1"));
            return List.of(o("id", str(l, "id"), "name", str(l, "name"), "children", files));
        });
        on(A, "GET app/live/comments", q -> page(q, where("comments", x -> is(x, "courseId", q.need("courseId", "课程")))));
        auth(A, "POST app/live/reservation", q -> {
            String id = q.need("courseId", "课程"), u = q.uid();
            chapterOrLive(id);
            if (first("reservations", x -> str(x, "_uid").equals(u) && str(x, "courseId").equals(id)) != null) throw new Err("0", "已预约");
            add("reservations", o("_uid", u, "courseId", id, "time", now()));
            return null;
        });
    }

    /** The live course a live package runs: the live of the same teacher and category. */
    static JsonObject liveOfPackage(JsonObject p) {
        JsonObject l = str(p, "roomid").isEmpty() ? null : first("lives", x -> is(x, "teacherId", str(p, "teacherId")) && is(x, "categoryId", str(p, "categoryId")));
        if (l == null) throw new Err("0", "该课程没有直播章节");
        return l;
    }

    static JsonObject chapterOrLive(String id) {
        JsonObject l = find("lives", id);
        return l != null ? l : chapter(id);
    }

    // ---- mine: messages, collections, points, wallet, notes ----
    private static void mine() {
        auth(A, "GET api/app_user/message", q -> {
            String u = q.uid(), type = q.s("type");
            List<JsonObject> l = where("messages", m -> (str(m, "_uid").equals(u) || str(m, "_uid").isEmpty()) && is(m, "type", type));
            java.util.Collections.reverse(l);
            return o("data", q.page(l), "total", l.size());
        });
        auth(A, "POST api/app_user/readMessage", q -> { get("messages", q.need("messageId", "消息"), "消息").addProperty("status", "1"); return null; });
        auth(A, "GET api/app_user/messageCenter", q -> {
            String u = q.uid();
            JsonObject o = new JsonObject();
            for (String[] k : new String[][]{{"course", "CourseNotice"}, {"qa", "Qa"}, {"live", "LiveRemind"}, {"system", "System"}}) {
                List<JsonObject> l = where("messages", m -> (str(m, "_uid").equals(u) || str(m, "_uid").isEmpty()) && is(m, "type", k[1]));
                JsonObject last = l.isEmpty() ? null : l.get(l.size() - 1);
                o.add(k[0], o("count", (int) l.stream().filter(m -> is(m, "status", "0")).count(), "date", str(last, "createTime"), "message", last == null ? "暂无消息" : str(last, "title")));
            }
            return o;
        });
        auth(A, "GET app/usercenter/coupon", q -> page(q, mine("coupons", q).stream().filter(c -> is(c, "userStatus", q.s("status"))).collect(Collectors.toList())));
        on(A, "GET h5/index/coupon", q -> {
            JsonObject u = q.user();
            return all("couponPool").stream().map(c -> with(c, "userStatus", u != null && first("coupons", x -> str(x, "_uid").equals(str(u, "id")) && is(x, "_from", str(c, "id"))) != null ? "2" : "1")).collect(Collectors.toList());
        });
        auth(A, "POST h5/index/getcoupon", q -> {
            String u = q.uid();
            int got = 0;
            for (JsonObject c : all("couponPool"))
                if (first("coupons", x -> str(x, "_uid").equals(u) && is(x, "_from", str(c, "id"))) == null) {
                    JsonObject mineC = with(c, "_uid", u, "_from", str(c, "id"), "userStatus", "1");
                    mineC.remove("id");
                    add("coupons", mineC); got++;
                }
            if (got == 0) throw new Err("0", "您已领取过优惠券");
            return null;
        });
        auth(A, "GET app/usercenter/collentCourse", q -> page(q, collected(q, "course")));
        auth(A, "GET app/usercenter/collentLive", q -> page(q, collected(q, "live")));
        auth(A, "POST app/usercenter/unCollent", q -> {
            String id = q.need("id", "收藏"), u = q.uid();
            if (!remove("collects", x -> str(x, "_uid").equals(u) && (str(x, "id").equals(id) || str(x, "courseId").equals(id)))) throw new Err("0", "收藏不存在: " + id);
            return null;
        });
        auth(A, "GET app/usercenter/collectCourseTeacher", q -> follows(q, "course"));
        auth(A, "GET app/usercenter/collectLiveTeacher", q -> follows(q, "live"));
        auth(A, "GET api/app_user/signCalendar", q -> {
            JsonObject u = q.me();
            LocalDate d = LocalDate.of(q.i("year", LocalDate.now().getYear()), q.i("month", LocalDate.now().getMonthValue()), 1);
            Set<String> signed = new HashSet<>();
            for (JsonElement e : u.getAsJsonArray("_signDates")) signed.add(e.getAsString());
            List<JsonObject> l = new ArrayList<>();
            for (LocalDate x = d; x.getMonth() == d.getMonth(); x = x.plusDays(1))
                l.add(o("date", x.toString(), "dayOfMonth", String.valueOf(x.getDayOfMonth()), "signStatus", signed.contains(x.toString()),
                        "isSignStatus", signed.contains(x.toString()), "signScore", str(u, "signScore"), "signDays", str(u, "signDays"), "userScore", str(u, "score")));
            return l;
        });
        auth(A, "GET api/app_user/sign", q -> {
            JsonObject u = q.me();
            if (signedToday(u)) throw new Err("0", "今天已签到");
            u.getAsJsonArray("_signDates").add(today());
            u.addProperty("signDays", num(u, "signDays") + 1);
            u.addProperty("score", num(u, "score") + num(u, "signScore"));
            add("scoreRecords", o("_uid", str(u, "id"), "type", "1", "source", "签到", "score", str(u, "signScore"), "fmtTime", today()));
            return null;
        });
        auth(A, "GET app/usercenter/scoreCenter", q -> { JsonObject u = q.me(); return o("signDays", str(u, "signDays"), "signScore", str(u, "signScore"), "userScore", str(u, "score"), "signStatus", signedToday(u)); });
        auth(A, "GET app/usercenter/scoreTask", q -> {
            JsonObject u = q.me();
            boolean corr = !mine("corrections", q).isEmpty();
            return o("sign", task("5", signedToday(u)), "bindPhone", task("20", !str(u, "phone").isEmpty()), "certification", task("50", is(u, "bindIdcard", "1")), "correction", task("10", corr));
        });
        auth(A, "GET app/usercenter/score", q -> page(q, mine("scoreRecords", q).stream().filter(s -> is(s, "type", q.s("type"))).collect(Collectors.toList())));
        auth(A, "GET app/usercenter/coinDetail", q -> page(q, mine("coinRecords", q)));
        on(A, "GET api/order/rechargeList", q -> c("rechargeList"));
        auth(A, "POST api/order/recharge", q -> {
            JsonObject r = get("rechargeList", q.need("id", "充值金额"), "充值项");
            JsonObject o = newOrder(q, List.of(), str(r, "price"), "recharge");
            return payInfo(o, q.need("payway", "支付方式"));
        });
        auth(A, "GET api/app_user/mycoin", q -> {
            JsonObject u = q.me();
            double income = mine("coinRecords", q).stream().filter(r -> is(r, "type", "1")).mapToDouble(r -> dbl(r, "amount")).sum();
            double enable = mine("coupons", q).stream().filter(c -> is(c, "userStatus", "1")).mapToDouble(c -> dbl(c, "price")).sum();
            double all = mine("coupons", q).stream().mapToDouble(c -> dbl(c, "price")).sum();
            return o("balance", str(u, "balance"), "monthIncome", money(income), "estimate", "0.00", "todayEstimate", "0.00", "todayIncome", "0.00", "income", money(income),
                    "enableCoupon", money(enable), "disableCoupon", money(all), "service_charge", "0.6", "bindIdcard", num(u, "bindIdcard"),
                    "withdraw_max", "5000", "withdraw_min", "10", "withdraw_time", "每月1-5日", "maxWithdraw", "20000", "bindWeixin", num(u, "bindWeixin"), "bindAlipay", num(u, "bindAlipay"));
        });
        auth(A, "POST api/app_user/withdraw", q -> {
            JsonObject u = q.me();
            checkCode(str(u, "phone"), q.s("code"));
            double m = Double.parseDouble(q.need("money", "提现金额"));
            if (m < 10) throw new Err("0", "单次提现不少于10元");
            if (m > dbl(u, "balance")) throw new Err("0", "余额不足");
            u.addProperty("balance", money(dbl(u, "balance") - m));
            JsonObject r = add("coinRecords", o("_uid", str(u, "id"), "type", "2", "amount", money(m), "currentBalance", str(u, "balance"), "createTime", now(),
                    "description", "提现到" + ("1".equals(q.s("way")) ? "微信" : "支付宝"), "reason", q.s("remark", ""), "orderNo", "W" + System.currentTimeMillis(), "withdrawStatus", "1"));
            return o("amount", str(r, "amount"), "createTime", str(r, "createTime"), "type", q.s("way", ""), "userBalance", str(u, "balance"));
        });
        auth(A, "GET app/usercenter/profitCourse", q -> page(q, items(where("packages", p -> inCat(p, q.s("categoryId")) && !is(p, "isFree", "1")), q)));
        auth(A, "GET app/usercenter/profitLive", q -> page(q, items(where("lives", p -> inCat(p, q.s("categoryId")) && !is(p, "isFree", "1")), q)));
        auth(A, "GET app/usercenter/addNote", q -> { add("notes", o("_uid", q.uid(), "content", q.need("content", "笔记内容"), "courseName", "", "teacherName", "", "createTime", now())); return null; });
        auth(A, "GET app/usercenter/note", q -> { List<JsonObject> l = mine("notes", q); java.util.Collections.reverse(l); return page(q, l); });
        auth(A, "GET app/usercenter/delNote", q -> { JsonObject n = mineById("notes", q, "id", "笔记"); remove("notes", x -> x == n); return null; });
        auth(A, "GET app/usercenter/editNote", q -> { mineById("notes", q, "id", "笔记").addProperty("content", q.need("content", "笔记内容")); return null; });
        auth(A, "GET app/usercenter/myComments", q -> page(q, mine("comments", q).stream().filter(c -> is(c, "courseId", q.s("courseId"))).map(c -> {
            JsonObject ch = str(c, "chapterId").isEmpty() ? null : chapter(str(c, "chapterId"));
            JsonObject r = find("packages", str(c, "courseId"));
            if (r == null) r = find("lives", str(c, "courseId"));
            return with(c, "courseName", str(r, "name"), "teacherName", str(r, "teacherName"), "courseChapterName", str(ch, "name"));
        }).collect(Collectors.toList())));
        auth(A, "GET app/usercenter/myQaList", q -> page(q, mine("qas", q).stream().filter(x -> is(x, "status", q.s("status"))).collect(Collectors.toList())));
        auth(A, "GET app/usercenter/download", q -> page(q, all("downloads")));
    }

    static JsonObject task(String score, boolean done) { return o("score", score, "complete", done); }

    static List<JsonObject> collected(Q q, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : mine("collects", q)) {
            if (!is(c, "kind", kind)) continue;
            JsonObject r = pkgOrLive(str(c, "courseId"));
            l.add(with(item(r, q.user()), "id", str(c, "id"), "courseId", str(r, "id"), "pictrue", str(r, "picture"), "category", str(r, "courseCategory")));
        }
        return l;
    }

    static List<JsonObject> follows(Q q, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : mine("follows", q)) if (is(f, "kind", kind)) l.add(get("teachers", str(f, "teacherId"), "讲师"));
        return l;
    }

    // ---- my learning ----
    private static void learn() {
        auth(A, "GET app/usercenter/userCourse", q -> page(q, learning(q, "3")));
        auth(A, "GET app/usercenter/recentLearn", q -> page(q, learning(q, null)));
        auth(A, "GET app/usercenter/learnHis", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : mine("learnHis", q)) {
                JsonObject p = find("packages", str(h, "courseId"));
                JsonObject ch = chapter(str(h, "chapterId"));
                l.add(with(learnItem(p == null ? pkgOrLive(str(h, "courseId")) : p, q), "id", str(h, "id"), "chapter", str(ch, "name"), "chapterId", str(ch, "id"),
                        "videoId", str(h, "videoId"), "learnTime", str(h, "learnTime")));
            }
            java.util.Collections.reverse(l);
            return page(q, l);
        });
        auth(A, "POST api/course/delLearnHis", q -> { JsonObject h = mineById("learnHis", q, "id", "学习记录"); remove("learnHis", x -> x == h); return null; });
        auth(A, "POST api/course/playProgress", q -> {
            String chId = q.need("chapterId", "章节"), u = q.uid();
            JsonObject ch = chapter(chId);
            JsonObject c = find("courses", str(ch, "courseId"));
            String pkg = c == null ? str(ch, "courseId") : str(c, "packageId");
            remove("learnHis", h -> str(h, "_uid").equals(u) && is(h, "chapterId", chId));
            add("learnHis", o("_uid", u, "courseId", pkg, "chapterId", chId, "videoId", "", "learnTime", now(), "playPosition", q.s("playPosition", "0")));
            return null;
        });
        auth(A, "GET app/usercenter/userLiveV2", q -> page(q, myLives(q, false)));
        auth(A, "GET app/usercenter/reservation", q -> page(q, myLives(q, true)));
        auth(A, "GET app/usercenter/recentLive", q -> myLives(q, false).stream().map(l -> new JsonPrimitive(str(l, "name"))).collect(Collectors.toList()));
        auth(A, "GET app/usercenter/allUserCourseV2", q -> {
            JsonObject u = q.me();
            List<JsonObject> l = new ArrayList<>();
            for (String id : ownedPkgs(u)) {
                JsonObject p = find("packages", id);
                if (p != null && inCat(p, q.s("categoryId")))
                    l.add(o("id", id, "courseName", str(p, "name"), "courseType", str(p, "type"), "type", str(p, "type"), "liveStatus", str(p, "onlive"),
                            "roomId", str(p, "roomid"), "liveChapterId", str(p, "liveChapters"), "isExpire", "0", "divideStatus", "0"));
            }
            return page(q, l);
        });
        auth(A, "GET app/usercenter/myClass", q -> {
            String id = q.need("id", "课程");
            if (!ownedPkgs(q.me()).contains(id)) throw new Err("0", "您还未购买该课程");
            return subCourses(id);
        });
    }

    static JsonObject learnItem(JsonObject p, Q q) {
        long notes = mine("chapterNotes", q).size(), qa = mine("qas", q).size();
        return with(item(p, q.user()), "category", str(p, "courseCategory"), "course", str(p, "name"), "learnDuarion", "0", "progress", "0",
                "notes", String.valueOf(notes), "qa", String.valueOf(qa), "talks", String.valueOf(where("comments", c -> is(c, "courseId", str(p, "id"))).size()), "learnTime", "");
    }

    static List<JsonObject> learning(Q q, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ownedPkgs(q.me())) {
            JsonObject p = find("packages", id);
            if (p != null && inCat(p, q.s("categoryId")) && is(p, "type", type)) l.add(learnItem(p, q));
        }
        return l;
    }

    static List<JsonObject> myLives(Q q, boolean reservedOnly) {
        JsonObject u = q.me();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject live : all("lives")) {
            JsonObject it = item(live, u);
            boolean mineL = is(it, "reservationStatus", "1") || (!reservedOnly && is(it, "buy", "1"));
            if (mineL && inCat(live, q.s("categoryId"))) l.add(it);
        }
        return l;
    }

    // ---- question bank and exercises ----
    static List<JsonObject> questionsOf(String chapterOrNull, String paperOrNull) {
        return where("questions", x -> (chapterOrNull == null || is(x, "chapterId", chapterOrNull) || subChapters(chapterOrNull).contains(str(x, "chapterId")))
                && (paperOrNull == null || is(x, "paperId", paperOrNull)));
    }

    static Set<String> subChapters(String id) {
        Set<String> s = new HashSet<>();
        for (JsonObject c : all("qchapters")) if (str(c, "id").equals(id)) for (JsonElement e : c.getAsJsonArray("children")) s.add(str(e.getAsJsonObject(), "id"));
        return s;
    }

    static String qid(JsonObject topic) { return str(topic.getAsJsonArray("children").get(0).getAsJsonObject(), "id"); }

    static JsonObject topicById(String id) {
        JsonObject t = first("questions", x -> qid(x).equals(id));
        if (t == null) throw new Err("0", "试题不存在: " + id);
        return t;
    }

    /** An answering session: its questions in order and the answers given. */
    static JsonObject session(Q q, String kind, String ref, String name, List<JsonObject> topics) {
        String u = q.uid();
        JsonObject s = first("sessions", x -> str(x, "_uid").equals(u) && is(x, "kind", kind) && is(x, "ref", ref) && !is(x, "finished", "1"));
        if (s == null) {
            if (topics.isEmpty()) throw new Err("0", "暂无试题");
            JsonArray ids = new JsonArray();
            for (JsonObject t : topics) ids.add(qid(t));
            s = add("sessions", o("_uid", u, "kind", kind, "ref", ref, "name", name, "key", newToken("key:" + u), "qids", ids, "answers", new JsonObject(),
                    "start", System.currentTimeMillis(), "finished", "0"));
        }
        return s;
    }

    static JsonObject sessionByKey(Q q) {
        String key = q.need("key", "key"), u = q.uid();
        JsonObject s = first("sessions", x -> is(x, "key", key) && str(x, "_uid").equals(u));
        if (s == null) throw new Err("0", "练习不存在或已过期: " + key);
        return s;
    }

    static final String[] TYPES = {"", "单选题", "多选题", "判断题", "填空题", "", "案例分析题"};

    static int status(JsonObject s, String qid) {
        JsonObject a = s.getAsJsonObject("answers").getAsJsonObject(qid);
        return a == null ? 0 : num(a, "status");
    }

    static JsonObject answerSheet(JsonObject s) {
        Map<String, List<JsonObject>> byType = new TreeMap<>();
        JsonArray ids = s.getAsJsonArray("qids");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject t = topicById(ids.get(i).getAsString());
            byType.computeIfAbsent(str(t, "type"), k -> new ArrayList<>()).add(o("no", String.valueOf(i + 1), "status", status(s, qid(t)), "name", str(t, "title")));
        }
        JsonArray groups = new JsonArray();
        List<JsonObject> view = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byType.entrySet()) {
            groups.add(o("id", e.getKey(), "key", str(s, "key"), "papgerItemNo", str(e.getValue().get(0), "no"), "name", TYPES[Integer.parseInt(e.getKey())],
                    "description", "共" + e.getValue().size() + "题", "viewList", e.getValue(), "children", new JsonArray()));
            view.addAll(e.getValue());
        }
        int done = s.getAsJsonObject("answers").size();
        return o("key", str(s, "key"), "id", str(s, "ref"), "name", str(s, "name"), "description", "共" + ids.size() + "题", "papgerItemNo", String.valueOf(done + 1 > ids.size() ? ids.size() : done + 1),
                "children", groups, "viewList", view, "data", groups);
    }

    /** Question number no of a session, with the user's answer and, once answered, the key and analysis. */
    static JsonObject paper(Q q, JsonObject s) {
        JsonArray ids = s.getAsJsonArray("qids");
        int no = q.i("no", 1);
        if (no < 1 || no > ids.size()) throw new Err("0", "题号不存在: " + q.s("no"));
        JsonObject t = topicById(ids.get(no - 1).getAsString()).deepCopy();
        String qid = qid(t);
        JsonObject a = s.getAsJsonObject("answers").getAsJsonObject(qid);
        String mineA = a == null ? "" : str(a, "answer"), coll = first("qcollects", x -> str(x, "_uid").equals(q.uid()) && is(x, "qid", qid)) != null ? "1" : "0";
        JsonObject common = o("no", String.valueOf(no), "index", String.valueOf(no), "total", String.valueOf(ids.size()), "status", a == null ? 0 : num(a, "status"),
                "userAnswer", mineA, "inputText", "", "collect", coll, "questionNo", qid, "examPaperId", str(t, "paperId"), "children", new JsonArray());
        for (JsonElement e : t.getAsJsonArray("children")) {
            JsonObject ch = e.getAsJsonObject();
            common.keySet().forEach(k -> ch.add(k, common.get(k)));
            ch.addProperty("userAnswerOpt", a == null ? "" : opts(ch, mineA));
            if (a == null) for (String k : new String[]{"answer", "answerOpt", "analyze"}) ch.addProperty(k, "");
            for (JsonElement op : ch.getAsJsonArray("options")) op.getAsJsonObject().addProperty("status", 0);
        }
        JsonObject c0 = t.getAsJsonArray("children").get(0).getAsJsonObject();
        JsonObject out = with(c0, "title", str(t, "title"), "type", str(t, "type"), "children", t.get("children"), "tail", no == ids.size() ? 1 : 0);
        out.addProperty("id", qid);
        return out;
    }

    static String opts(JsonObject child, String answer) {
        List<String> l = new ArrayList<>();
        Set<String> ids = new HashSet<>(Arrays.asList(answer.split(",")));
        for (JsonElement op : child.getAsJsonArray("options")) if (ids.contains(str(op.getAsJsonObject(), "id"))) l.add(str(op.getAsJsonObject(), "opt"));
        return l.isEmpty() ? answer : String.join(",", l);
    }

    static boolean correct(JsonObject child, String answer) {
        if (child.getAsJsonArray("options").isEmpty()) return str(child, "answer").trim().equals(answer.trim());
        Set<String> want = new HashSet<>(Arrays.asList(str(child, "answer").split(","))), got = new HashSet<>(Arrays.asList(answer.replace(" ", "").split(",")));
        return want.equals(got);
    }

    /** Scores an answer against the stored key, keeps it and tallies the user's history. */
    static JsonObject answer(Q q, JsonObject s) {
        JsonArray ids = s.getAsJsonArray("qids");
        int no = q.i("no", 0);
        if (no < 1 || no > ids.size()) throw new Err("0", "题号不存在: " + q.s("no"));
        JsonObject t = topicById(ids.get(no - 1).getAsString());
        String ans = q.need("answerId", "答案");
        JsonObject child = t.getAsJsonArray("children").get(0).getAsJsonObject();
        boolean ok = correct(child, ans);
        s.getAsJsonObject("answers").add(qid(t), o("answer", ans, "status", ok ? 1 : 2, "time", now()));
        String u = q.uid();
        remove("wrongs", x -> str(x, "_uid").equals(u) && is(x, "qid", qid(t)));
        if (!ok) add("wrongs", o("_uid", u, "qid", qid(t), "answer", ans));
        add("answerLog", o("_uid", u, "qid", qid(t), "ok", ok, "date", today()));
        return paper(q, s);
    }

    static JsonObject result(Q q, JsonObject s) {
        JsonArray ids = s.getAsJsonArray("qids");
        Map<String, int[]> per = new TreeMap<>();
        int right = 0;
        for (JsonElement e : ids) {
            JsonObject t = topicById(e.getAsString());
            int st = status(s, qid(t));
            int[] c = per.computeIfAbsent(str(t, "type"), k -> new int[2]);
            if (st == 1) { c[0]++; right++; } else c[1]++;
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, int[]> e : per.entrySet()) {
            int[] c = e.getValue();
            list.add(o("name", TYPES[Integer.parseInt(e.getKey())], "correct", String.valueOf(c[0]), "error", String.valueOf(c[1]), "correctrate", String.valueOf(100 * c[0] / (c[0] + c[1]))));
        }
        long secs = (System.currentTimeMillis() - s.get("start").getAsLong()) / 1000;
        return o("correntrate", String.valueOf(ids.size() == 0 ? 0 : 100 * right / ids.size()), "duration", String.valueOf(secs), "list", list,
                "score", String.valueOf(right), "total", ids.size(), "key", str(s, "key"));
    }

    static JsonObject chapterStats(JsonObject c, Q q) {
        String cid = str(c, "id");
        List<JsonObject> qs = questionsOf(cid, null);
        JsonObject u = q.user();
        long answered = u == null ? 0 : qs.stream().filter(t -> first("answerLog", a -> str(a, "_uid").equals(str(u, "id")) && is(a, "qid", qid(t))) != null).count();
        long wrong = u == null ? 0 : qs.stream().filter(t -> first("wrongs", a -> str(a, "_uid").equals(str(u, "id")) && is(a, "qid", qid(t))) != null).count();
        JsonArray kids = new JsonArray();
        if (c.has("children")) for (JsonElement e : c.getAsJsonArray("children")) kids.add(chapterStats(e.getAsJsonObject(), q));
        return with(c, "itemCount", String.valueOf(qs.size()), "answeredCount", String.valueOf(answered),
                "correctRate", answered == 0 ? "0" : String.valueOf(100 * (answered - wrong) / answered), "children", kids);
    }

    static List<JsonObject> papersOf(Q q, String kind) {
        return where("papers", p -> is(p, "kind", kind) && inCat(p, q.s("categoryId"))).stream().map(p -> {
            JsonObject u = q.user();
            boolean done = u != null && first("sessions", s -> str(s, "_uid").equals(str(u, "id")) && is(s, "ref", "paper" + str(p, "id")) && is(s, "finished", "1")) != null;
            return with(p, "answerStatus", done ? "1" : "0");
        }).collect(Collectors.toList());
    }

    static JsonObject paperSheet(Q q) {
        String id = q.need("examPaperId", "试卷");
        JsonObject p = get("papers", id, "试卷");
        return with(answerSheet(session(q, "paper", "paper" + id, str(p, "name"), questionsOf(null, id))), "duration", str(p, "duration"),
                "examType", str(p, "examType"), "score", str(p, "score"), "year", str(p, "year"), "organization", str(p, "organization"));
    }

    static List<JsonObject> collectedTopics(Q q, String coll, String type) {
        String u = q.uid(), cat = q.s("categoryId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : where(coll, x -> str(x, "_uid").equals(u))) {
            JsonObject t = topicById(str(x, "qid"));
            JsonObject ch = first("qchapters", c -> is(c, "id", str(t, "chapterId")) || subChapters(str(c, "id")).contains(str(t, "chapterId")));
            if ((cat == null || ch == null || inCat(ch, cat)) && is(t, "type", type)) l.add(t);
        }
        return l;
    }

    static List<JsonObject> counts(List<JsonObject> topics) {
        Map<String, Integer> m = new TreeMap<>();
        for (JsonObject t : topics) m.merge(str(t, "type"), 1, Integer::sum);
        List<JsonObject> l = new ArrayList<>();
        m.forEach((k, v) -> l.add(o("type", k, "cnt", String.valueOf(v), "name", TYPES[Integer.parseInt(k)])));
        return l;
    }

    static void questionBank() {
        on(A, "GET app/question/chapter", q -> where("qchapters", c -> inCat(c, q.s("categoryId"))).stream().map(c -> chapterStats(c, q)).collect(Collectors.toList()));
        on(A, "GET app/question/vchapter", q -> {
            JsonObject ch = chapter(q.need("chapterId", "章节"));
            JsonObject c = find("courses", str(ch, "courseId"));
            String cat = c == null ? str(find("lives", str(ch, "courseId")), "categoryId") : str(c, "categoryId");
            return where("qchapters", x -> is(x, "categoryId", cat)).stream().map(x -> chapterStats(x, q)).collect(Collectors.toList());
        });
        auth(A, "GET api/question/chapterAnswerSheet", q -> {
            String id = q.need("chapterId", "章节");
            JsonObject c = first("qchapters", x -> is(x, "id", id) || subChapters(str(x, "id")).contains(id));
            if (c == null) throw new Err("0", "章节不存在: " + id);
            return answerSheet(session(q, "chapter", id, str(c, "name"), questionsOf(id, null)));
        });
        auth(A, "GET api/question/chapterPagerItem", q -> paper(q, sessionByKey(q)));
        auth(A, "GET api/question/chapterAnswer", q -> answer(q, sessionByKey(q)));
        auth(A, "GET api/question/exercisePagerItem", q -> paper(q, sessionByKey(q)));
        auth(A, "GET api/question/exerciseAnswer", q -> answer(q, sessionByKey(q)));
        auth(A, "GET api/question/exerciseAnswerSheet", q -> paperSheet(q));
        auth(A, "GET api/question/realMachine", q -> paperSheet(q));
        auth(A, "GET api/question/finish", q -> {
            JsonObject s = sessionByKey(q), r = result(q, s);
            s.addProperty("finished", "1");
            s.addProperty("duration", str(r, "duration"));
            return r;
        });
        auth(A, "POST api/question/reset", q -> { JsonObject s = sessionByKey(q); s.add("answers", new JsonObject()); s.addProperty("start", System.currentTimeMillis()); return null; });
        on(A, "GET app/question/dailyExercises", q -> papersOf(q, "daily"));
        on(A, "GET app/question/mockExercises", q -> page(q, papersOf(q, "mock")));
        on(A, "GET app/question/guessExercises", q -> {
            List<JsonObject> l = papersOf(q, "guess");
            if (l.isEmpty()) throw new Err("0", "暂无考前押题");
            return with(l.get(0), "list", l);
        });
        on(A, "GET api/question/mockDetail", q -> get("papers", q.s("id"), "试卷"));
        auth(A, "POST api/question/correction", q -> {
            JsonObject s = sessionByKey(q);
            JsonArray ids = s.getAsJsonArray("qids");
            int no = q.i("no", 0);
            if (no < 1 || no > ids.size()) throw new Err("0", "题号不存在: " + q.s("no"));
            JsonObject t = topicById(ids.get(no - 1).getAsString());
            add("corrections", o("_uid", q.uid(), "name", str(s, "name"), "questionNo", qid(t), "type", TYPES[num(t, "type")], "keywords", q.need("keywords", "错误类型"),
                    "description", q.s("desc", ""), "createTime", now()));
            return null;
        });
        auth(A, "GET app/question/correction", q -> page(q, mine("corrections", q)));
        on(A, "GET api/question/correction_keywords", q -> c("errorKeywords"));
        auth(A, "POST api/question/collect", q -> {
            JsonObject s = sessionByKey(q);
            JsonArray ids = s.getAsJsonArray("qids");
            int no = q.i("no", 0);
            if (no < 1 || no > ids.size()) throw new Err("0", "题号不存在: " + q.s("no"));
            toggleCollect(q, ids.get(no - 1).getAsString());
            return null;
        });
        auth(A, "POST api/question/collectByNo", q -> { toggleCollect(q, topicById(q.need("no", "试题")).getAsJsonArray("children").get(0).getAsJsonObject().get("id").getAsString()); return null; });
        auth(A, "POST api/question/collectAnswer", q -> {
            JsonObject t = topicById(q.need("id", "试题"));
            boolean ok = correct(t.getAsJsonArray("children").get(0).getAsJsonObject(), q.need("answerId", "答案"));
            String u = q.uid();
            if (ok) remove("wrongs", x -> str(x, "_uid").equals(u) && is(x, "qid", qid(t)));
            return ok;
        });
        auth(A, "GET api/question/qcollectList", q -> {
            List<JsonObject> l = collectedTopics(q, "1".equals(q.s("collentType")) ? "wrongs" : "qcollects", q.s("type"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : l) {
                JsonObject x = t.deepCopy(), first = x.getAsJsonArray("children").get(0).getAsJsonObject();
                for (JsonElement e : x.getAsJsonArray("children")) {
                    JsonObject ch = e.getAsJsonObject();
                    ch.add("optList", ch.get("options"));
                    ch.addProperty("no", qid(t)); ch.addProperty("inputText", ""); ch.add("children", new JsonArray());
                    ch.addProperty("useranswer", ""); ch.addProperty("useranswerOpt", ""); ch.addProperty("status", 0);
                }
                out.add(with(x, "id", qid(t), "no", qid(t), "collectStatus", first("qcollects", c -> str(c, "_uid").equals(q.uid()) && is(c, "qid", qid(t))) != null ? 1 : 0,
                        "optList", first.get("options"), "answer", str(first, "answer"), "answerOpt", str(first, "answerOpt"), "analyze", str(first, "analyze"),
                        "useranswer", "", "useranswerOpt", "", "inputText", "", "status", 0));
            }
            return out;
        });
        auth(A, "GET api/question/collectList", q -> counts(collectedTopics(q, "qcollects", null)));
        auth(A, "GET api/question/errorList", q -> counts(collectedTopics(q, "wrongs", null)));
        auth(A, "GET api/question/index", q -> {
            String u = q.uid();
            return o("questionHis", String.valueOf(where("answerLog", a -> str(a, "_uid").equals(u)).size()), "correction", String.valueOf(where("wrongs", a -> str(a, "_uid").equals(u)).size()));
        });
        auth(A, "GET app/question/questionHis", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : mine("sessions", q)) {
                if (is(s, "kind", "work")) continue;
                JsonObject p = find("papers", str(s, "ref").replace("paper", ""));
                int type = is(s, "kind", "chapter") ? 0 : List.of("", "daily", "mock", "guess").indexOf(str(p, "kind"));
                int n = s.getAsJsonArray("qids").size(), done = s.getAsJsonObject("answers").size();
                long right = s.getAsJsonObject("answers").entrySet().stream().filter(e -> num(e.getValue().getAsJsonObject(), "status") == 1).count();
                l.add(o("id", str(s, "id"), "key", str(s, "key"), "name", str(s, "name"), "type", type, "chapterId", str(s, "ref"), "itemCount", String.valueOf(n),
                        "answerCount", String.valueOf(done), "correctCount", String.valueOf(right), "complete", str(s, "finished"), "no", String.valueOf(Math.min(done + 1, n))));
            }
            java.util.Collections.reverse(l);
            return page(q, l);
        });
        auth(A, "GET api/question/recent", q -> {
            Map<String, int[]> days = new TreeMap<>();
            for (JsonObject a : mine("answerLog", q)) { int[] c = days.computeIfAbsent(str(a, "date"), k -> new int[2]); c[0]++; if (a.get("ok").getAsBoolean()) c[1]++; }
            List<JsonObject> l = new ArrayList<>();
            days.forEach((d, c) -> l.add(o("date", d, "answercnt", String.valueOf(c[0]), "correctcnt", String.valueOf(c[1]), "correctrate", String.valueOf(100 * c[1] / c[0]))));
            return l;
        });
        auth(A, "GET api/question/statistics", q -> {
            List<JsonObject> log = mine("answerLog", q);
            long ok = log.stream().filter(a -> a.get("ok").getAsBoolean()).count();
            List<JsonObject> done = mine("sessions", q).stream().filter(x -> is(x, "finished", "1")).collect(Collectors.toList());
            return o("answercnt", String.valueOf(log.size()), "exer_duration", done.stream().mapToLong(r -> num(r, "duration")).sum(), "examcnt", String.valueOf(done.size()),
                    "correctrate", log.isEmpty() ? "0" : String.valueOf(100 * ok / log.size()));
        });
        on(A, "GET api/question/price", q -> where("memberPrices", p -> inCat(p, q.s("categoryId"))));
        auth(A, "POST api/question/order", q -> {
            JsonObject p = get("memberPrices", q.need("priceId", "会员套餐"), "会员套餐");
            JsonObject o = newOrder(q, List.of(o("courseId", "m" + str(p, "id"), "courseName", str(p, "title"), "coursePrice", str(p, "price"), "courseCategoryId", str(p, "categoryId"))), str(p, "price"), "member");
            return o("orderId", str(o, "id"), "price", str(o, "orderMoney"), "userBalance", str(q.me(), "balance"));
        });
        auth(A, "GET api/question/myQuestion", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : mine("orders", q)) if (is(o, "kind", "member") && is(o, "status", "Paid")) {
                JsonObject p = get("memberPrices", str(o.getAsJsonArray("itemList").get(0).getAsJsonObject(), "courseId").substring(1), "会员套餐");
                l.add(o("id", str(o, "id"), "courseCategory", catName(str(p, "categoryId")), "expires", str(p, "expires"), "fmtBuyTime", str(o, "payTime"), "fmtExpireTime", str(p, "expiresDate")));
            }
            return l;
        });
    }

    static void toggleCollect(Q q, String qid) {
        String u = q.uid();
        if (!remove("qcollects", x -> str(x, "_uid").equals(u) && is(x, "qid", qid))) add("qcollects", o("_uid", u, "qid", qid));
    }

    // ---- cart, orders, payment, addresses, invoices ----
    private static void shop() {
        questionBank();
        auth(A, "GET api/order/shoppingcar", q -> cart(q));
        auth(A, "POST api/order/addCar", q -> { addToCart(q, q.need("courseIds", "课程").split(",")); return null; });
        auth(A, "POST api/order/addCarV2", q -> {
            String pkg = q.need("packageId", "课程");
            get("packages", pkg, "课程");
            String ids = q.s("courseIds");
            if (ids == null) addToCart(q, pkg); else for (String id : ids.split(",")) { if (!subCourseIds(pkg).contains(id)) throw new Err("0", "课程不存在: " + id); addToCart(q, "c" + id); }
            return cart(q).get("total");
        });
        auth(A, "POST api/order/chapterAddCar", q -> {
            for (String id : q.need("chapterIds", "章节").split(",")) { chapter(id); addToCart(q, "ch" + id); }
            return null;
        });
        auth(A, "POST api/order/delCar", q -> { JsonObject c = mineById("cart", q, "id", "购物车商品"); remove("cart", x -> x == c); return null; });
        auth(A, "POST api/order/order", q -> {
            JsonObject cart = cart(q);
            JsonArray goods = cart.getAsJsonArray("courseList");
            if (goods.isEmpty()) throw new Err("0", "购物车是空的");
            double total = dbl(cart, "total");
            double couponOff = 0;
            String couponId = q.s("couponId");
            JsonObject coupon = couponId == null ? null : mineById("coupons", q, "couponId", "优惠券");
            if (coupon != null) {
                if (!is(coupon, "userStatus", "1")) throw new Err("0", "优惠券不可用");
                if (total < dbl(coupon, "consumeCondition")) throw new Err("0", "未满" + str(coupon, "consumeCondition") + "元，不能使用该优惠券");
                couponOff = dbl(coupon, "price");
            }
            double scoreOff = "1".equals(q.s("score")) ? dbl(cart, "scoreDis") : 0;
            List<JsonObject> its = new ArrayList<>();
            Set<String> noGift = new HashSet<>(Arrays.asList(q.s("courseIds", "").split(",")));
            for (JsonElement e : goods) its.add(orderItem(e.getAsJsonObject()));
            JsonArray gifts = new JsonArray();
            for (JsonElement g : cart.getAsJsonArray("gift")) if (!noGift.contains(str(g.getAsJsonObject(), "courseId"))) gifts.add(g);
            JsonObject addr = null;
            if (!gifts.isEmpty()) {
                if (q.s("addressId") == null) throw new Err("0", "请选择收货地址");
                addr = mineById("addresses", q, "addressId", "收货地址");
            }
            if (coupon != null) coupon.addProperty("userStatus", "2");
            JsonObject o = newOrder(q, its, money(Math.max(0, total - couponOff - scoreOff)), "course");
            o.addProperty("discountMoney", money(couponOff)); o.addProperty("scoreMoney", money(scoreOff)); o.addProperty("goodsMoney", money(total));
            o.add("giftList", gifts); o.add("address", addr); o.addProperty("_couponId", couponId == null ? "" : couponId);
            JsonObject u = q.me();
            if (scoreOff > 0) u.addProperty("score", num(u, "score") - (int) Math.round(scoreOff * 100));
            remove("cart", x -> str(x, "_uid").equals(str(u, "id")));
            if (dbl(o, "orderMoney") == 0) settle(o);
            return o("orderId", str(o, "id"), "orderMoney", str(o, "orderMoney"), "userBalance", str(u, "balance"));
        });
        auth(A, "GET api/order/entryCourse", q -> {
            JsonObject p = get("packages", q.need("courseId", "课程"), "课程");
            if (ownedPkgs(q.me()).contains(str(p, "id"))) throw new Err("0", "您已购买该课程");
            String price = is(p, "isActivity", "1") ? str(p, "activityPrice") : is(p, "discount", "1") ? str(p, "discountPrice") : str(p, "price");
            JsonObject o = newOrder(q, List.of(orderItem(o("courseId", str(p, "id"), "name", str(p, "name"), "picture", str(p, "picture"), "discountPrice", price, "categoryId", str(p, "categoryId")))), price, "course");
            if (dbl(o, "orderMoney") == 0) settle(o);
            return o("orderId", str(o, "id"), "orderMoney", str(o, "orderMoney"), "userBalance", str(q.me(), "balance"));
        });
        auth(A, "GET app/usercenter/order", q -> {
            String st = Map.of("1", "Unpaid", "2", "Paid", "3", "CancelOfOrder").get(q.s("status", ""));
            List<JsonObject> l = mine("orders", q).stream().filter(o -> !is(o, "kind", "recharge") && is(o, "status", st)).map(AppRoutes::orderOut).collect(Collectors.toList());
            java.util.Collections.reverse(l);
            return page(q, l);
        });
        auth(A, "GET api/order/detail", q -> {
            JsonObject o = mineById("orders", q, "orderId", "订单").deepCopy();
            JsonElement a = o.remove("address");
            o.add("address", a == null || a.isJsonNull() ? new JsonArray() : arr(List.of(a.getAsJsonObject())));
            return o;
        });
        auth(A, "POST api/order/cancelOrder", q -> {
            JsonObject o = mineById("orders", q, "id", "订单");
            if (!is(o, "status", "Unpaid")) throw new Err("0", "只有待付款订单可以取消");
            o.addProperty("status", "CancelOfOrder"); o.addProperty("reason", q.s("reason", "")); o.addProperty("remark", q.s("remark", ""));
            String cid = str(o, "_couponId");
            if (!cid.isEmpty()) find("coupons", cid).addProperty("userStatus", "1");
            return null;
        });
        auth(A, "POST api/order/delOrder", q -> {
            JsonObject o = mineById("orders", q, "id", "订单");
            if (is(o, "status", "Unpaid")) throw new Err("0", "待付款订单请先取消");
            remove("orders", x -> x == o);
            return "删除成功";
        });
        auth(A, "POST api/order/renew", q -> {
            String item = q.need("orderItemId", "订单课程");
            JsonObject src = null, it = null;
            for (JsonObject o : mine("orders", q)) for (JsonElement e : o.getAsJsonArray("itemList")) if (is(e.getAsJsonObject(), "id", item)) { src = o; it = e.getAsJsonObject(); }
            if (it == null) throw new Err("0", "订单课程不存在: " + item);
            if (!is(it, "isExpire", "1")) throw new Err("0", "课程未过期，无需续费");
            newOrder(q, List.of(it.deepCopy()), str(it, "coursePrice"), "course");
            return null;
        });
        H pay = q -> {
            JsonObject o = mineById("orders", q, "orderId", "订单");
            if (!is(o, "status", "Unpaid")) throw new Err("0", "订单不是待付款状态");
            return payInfo(o, q.need("payway", "支付方式"));
        };
        auth(A, "GET api/order/orderPay", pay);
        auth(A, "GET api/order/porderPay", pay);
        auth(A, "POST api/question/orderPay", pay);
        H coin = q -> {
            JsonObject u = q.me(), o = mineById("orders", q, "orderId", "订单");
            checkCode(str(u, "phone"), q.s("code"));
            if (!is(o, "status", "Unpaid")) throw new Err("0", "订单不是待付款状态");
            double m = dbl(o, "orderMoney");
            if (m > dbl(u, "balance")) throw new Err("0", "余额不足，请先充值");
            u.addProperty("balance", money(dbl(u, "balance") - m));
            add("coinRecords", o("_uid", str(u, "id"), "type", "2", "amount", money(m), "currentBalance", str(u, "balance"), "createTime", now(),
                    "description", "购买课程", "reason", "", "orderNo", str(o, "orderNo"), "withdrawStatus", ""));
            o.addProperty("payway", "coin");
            settle(o);
            return null;
        };
        auth(A, "POST api/order/coinPay", coin);
        auth(A, "POST api/order/pcoinPay", coin);
        auth(A, "POST api/question/coinPay", coin);
        auth(A, "POST api/order/wxpaySync", q -> payStatus(mineById("orders", q, "id", "订单")));
        auth(A, "POST api/order/alipaySync", q -> payStatus(mineById("orders", q, "id", "订单")));
        auth(A, "GET test/payComplete", q -> {
            String no = q.need("orderNo", "订单号");
            JsonObject o = first("orders", x -> is(x, "orderNo", no) && str(x, "_uid").equals(q.uid()));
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
            String u = q.uid();
            JsonObject a = o("_uid", u, "linkName", q.need("linkName", "联系人"), "linkPhone", q.need("linkPhone", "联系电话"), "adcode", q.s("adcode", ""),
                    "address", q.need("address", "所在地区"), "addressDetail", q.need("addressDetail", "详细地址"), "isDefault", mine("addresses", q).isEmpty() ? "1" : "0");
            if (!str(a, "linkPhone").matches("1\\d{10}")) throw new Err("0", "请输入正确的手机号");
            add("addresses", a);
            return null;
        });
        auth(A, "POST api/address/edit", q -> {
            JsonObject a = mineById("addresses", q, "id", "地址");
            if ("1".equals(q.s("isDefault"))) for (JsonObject x : mine("addresses", q)) x.addProperty("isDefault", "0");
            set(a, q, "linkName", "linkPhone", "adcode", "address", "addressDetail", "isDefault");
            return null;
        });
        auth(A, "POST api/address/remove", q -> {
            JsonObject a = mineById("addresses", q, "id", "地址");
            remove("addresses", x -> x == a);
            List<JsonObject> rest = mine("addresses", q);
            if (is(a, "isDefault", "1") && !rest.isEmpty()) rest.get(0).addProperty("isDefault", "1");
            return null;
        });
        auth(A, "GET api/order/kaipiao", q -> invoiceable(q).stream().map(o -> with(orderOut(o), "orderId", str(o, "id"), "money", str(o, "payMoney"))).collect(Collectors.toList()));
        auth(A, "GET api/order/kaipiaoPersonal", q -> { invoice(q, "1", q.need("buyername", "发票抬头"), ""); return null; });
        auth(A, "GET api/order/kaipiaoEnterprise", q -> {
            String tax = q.need("taxnum", "税号");
            if (!tax.matches("[0-9A-Z]{15,20}")) throw new Err("0", "税号格式不正确");
            return str(invoice(q, "2", q.need("buyername", "发票抬头"), tax), "id");
        });
        auth(A, "GET api/order/kaipiaoListApp", q -> page(q, mine("invoices", q).stream().filter(i -> is(i, "status", q.s("status"))).collect(Collectors.toList())));
        auth(A, "POST api/order/kaipiaoRefund", q -> {
            JsonObject i = mineById("invoices", q, "id", "发票");
            if (!is(i, "canRefund", "1")) throw new Err("0", "该发票不能退票");
            i.addProperty("status", "3"); i.addProperty("canRefund", "0"); i.addProperty("msg", "已申请红冲");
            for (String oid : str(i, "orderids").split(",")) { JsonObject o = find("orders", oid); if (o != null) o.addProperty("_invoiced", false); }
            return null;
        });
    }

    static JsonObject orderItem(JsonObject g) {
        return o("id", String.valueOf(RND.nextInt(1_000_000)), "courseId", str(g, "courseId"), "courseName", str(g, "name"), "coursePictrue", str(g, "picture"),
                "coursePrice", str(g, "discountPrice"), "courseCategoryId", str(g, "categoryId"), "giftName", "", "isExpire", "0", "renewStatus", "0", "status", "0");
    }

    static JsonObject newOrder(Q q, List<JsonObject> items, String money, String kind) {
        JsonArray pk = new JsonArray();
        for (JsonObject i : items) pk.add(str(i, "courseId"));
        double goods = items.stream().mapToDouble(i -> dbl(i, "coursePrice")).sum();
        return add("orders", o("_uid", q.uid(), "kind", kind, "orderNo", String.valueOf(System.currentTimeMillis()) + RND.nextInt(10), "status", "Unpaid",
                "orderMoney", money, "payMoney", money, "goodsMoney", money(Math.max(goods, Double.parseDouble(money))), "goodsAmount", String.valueOf(items.size()),
                "discountMoney", "0.00", "scoreMoney", "0.00", "createTime", now(), "payTime", "", "payway", "", "logisticsStatus", "0",
                "logisticsCompanyName", "", "logisticsSn", "", "address", null, "_pkgIds", pk, "itemList", arr(items), "giftList", new JsonArray(), "_invoiced", false));
    }

    /** Marks an order paid: only for orders of no money, coin payment, or when a test has set paymentsSucceed. */
    static void settle(JsonObject o) {
        o.addProperty("status", "Paid");
        o.addProperty("payTime", now());
        for (JsonElement e : o.getAsJsonArray("itemList")) e.getAsJsonObject().addProperty("status", "1");
        if (is(o, "kind", "recharge")) {
            JsonObject u = get("users", str(o, "_uid"), "用户");
            u.addProperty("balance", money(dbl(u, "balance") + dbl(o, "orderMoney")));
        }
    }

    static Object payStatus(JsonObject o) {
        if (is(o, "status", "Paid")) return null;
        if (!paymentsSucceed) throw new Err("0", "订单未支付");
        settle(o);
        return null;
    }

    /** What the app hands to the payment SDK; the order stays unpaid until the payment service confirms it. */
    static JsonObject payInfo(JsonObject o, String way) {
        if (!way.equals("1") && !way.equals("2")) throw new Err("0", "不支持的支付方式: " + way);
        o.addProperty("payway", way.equals("1") ? "weixin" : "alipay");
        String nonce = Long.toHexString(RND.nextLong());
        JsonObject wx = o("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + str(o, "orderNo"), "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "packageX", "Sign=WXPay", "sign", Integer.toHexString((str(o, "orderNo") + nonce).hashCode()));
        String ali = "app_id=stand-in&biz_content={\"out_trade_no\":\"" + str(o, "orderNo") + "\",\"total_amount\":\"" + str(o, "orderMoney") + "\"}&method=alipay.trade.app.pay";
        return o("alipay", way.equals("2") ? ali : "", "weixinPay", way.equals("1") ? wx : null, "payResult", "0", "orderId", str(o, "id"));
    }

    static JsonObject orderOut(JsonObject o) {
        JsonObject r = o.deepCopy();
        if (!r.has("address") || r.get("address").isJsonNull()) r.add("address", o("linkName", "", "linkPhone", "", "address", "", "addressDetail", ""));
        return r;
    }

    static void addToCart(Q q, String... ids) {
        String u = q.uid();
        Set<String> owned = ownedPkgs(q.me());
        for (String id : ids) {
            if (owned.contains(id)) throw new Err("0", "您已购买该课程: " + id);
            if (id.startsWith("c")) get("courses", id.substring(1), "课程");
            else if (id.startsWith("ch")) chapter(id.substring(2));
            else get("packages", id, "课程");
            if (first("cart", x -> str(x, "_uid").equals(u) && is(x, "ref", id)) == null) add("cart", o("_uid", u, "ref", id, "time", now()));
        }
    }

    static JsonObject cart(Q q) {
        JsonObject u = q.me();
        List<JsonObject> goods = new ArrayList<>();
        JsonArray gifts = new JsonArray();
        double total = 0;
        for (JsonObject c : mine("cart", q)) {
            String ref = str(c, "ref");
            JsonObject g;
            if (ref.startsWith("ch")) {
                JsonObject ch = chapter(ref.substring(2)), l = find("lives", str(ch, "courseId"));
                g = o("name", str(ch, "name"), "picture", str(l, "picture"), "discountPrice", str(l, "price"), "categoryId", str(l, "categoryId"));
            } else if (ref.startsWith("c")) {
                JsonObject cc = get("courses", ref.substring(1), "课程");
                g = o("name", str(cc, "name"), "picture", str(cc, "picture"), "discountPrice", str(cc, "discountPrice"), "categoryId", str(cc, "categoryId"));
            } else {
                JsonObject p = get("packages", ref, "课程");
                String price = is(p, "isActivity", "1") ? str(p, "activityPrice") : str(p, "discountPrice");
                g = o("name", str(p, "name"), "picture", str(p, "picture"), "discountPrice", price, "categoryId", str(p, "categoryId"));
                for (JsonElement e : p.getAsJsonArray("giftList"))
                    gifts.add(o("courseId", str(e.getAsJsonObject(), "courseId"), "name", str(e.getAsJsonObject(), "name"),
                            "giftList", List.of(o("name", str(e.getAsJsonObject(), "name"), "giftName", str(e.getAsJsonObject(), "name")))));
            }
            g.addProperty("id", str(c, "id"));
            g.addProperty("courseId", ref);
            total += dbl(g, "discountPrice");
            goods.add(g);
        }
        double maxDis = Math.floor(total * 10) / 100;           // points cover at most 10% of the goods
        double scoreDis = Math.min(num(u, "score") / 100.0, maxDis);  // 100 points are 1 yuan
        double t = total;
        List<JsonObject> usable = mine("coupons", q).stream().filter(c -> is(c, "userStatus", "1") && dbl(c, "consumeCondition") <= t).collect(Collectors.toList());
        List<JsonObject> addrs = mine("addresses", q);
        addrs.sort((a, b) -> str(b, "isDefault").compareTo(str(a, "isDefault")));
        return o("date", now(), "courseList", goods, "gift", gifts, "address", addrs, "score", str(u, "score"), "scoreDis", money(scoreDis),
                "maxDis", money(maxDis), "total", money(total), "couponList", usable);
    }

    static List<JsonObject> invoiceable(Q q) {
        return mine("orders", q).stream().filter(o -> is(o, "status", "Paid") && dbl(o, "payMoney") > 0 && !o.get("_invoiced").getAsBoolean()).collect(Collectors.toList());
    }

    static JsonObject invoice(Q q, String type, String title, String tax) {
        String ids = q.need("orderIds", "订单");
        String email = q.need("email", "邮箱");
        if (!email.contains("@")) throw new Err("0", "邮箱格式不正确");
        List<JsonObject> orders = new ArrayList<>();
        double sum = 0;
        JsonArray goods = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject o = invoiceable(q).stream().filter(x -> is(x, "id", id)).findFirst().orElseThrow(() -> new Err("0", "订单不能开票: " + id));
            orders.add(o);
            sum += dbl(o, "payMoney");
            for (JsonElement e : o.getAsJsonArray("itemList")) goods.add(o("courseName", str(e.getAsJsonObject(), "courseName"), "coursePrice", str(e.getAsJsonObject(), "coursePrice")));
        }
        for (JsonObject o : orders) o.addProperty("_invoiced", true);
        return add("invoices", o("_uid", q.uid(), "type", type, "fapiaoName", title, "taxnum", tax, "email", email, "phone", q.s("phone", ""),
                "orderids", ids, "CBhsje", money(sum), "cBhsje", money(sum), "goodsList", goods, "status", "1", "canRefund", "1", "invoicedate", now(),
                "msg", "开票中", "url", "", "expires", ""));
    }

    // ---- academic education ----
    private static void education() {
        auth(A, "GET app/adultEducation/adultAuthentication", q -> { record(q); return null; });
        auth(A, "GET app/adultEducation/registrationRecordCard", q -> record(q));
        auth(A, "GET app/adultEducation/registrationRecordChange", q -> { record(q); return mine("recordChanges", q); });
        auth(A, "POST app/adultEducation/saveMyProfile", q -> { record(q).addProperty("avatar", q.need("avatar", "头像")); return null; });
        auth(A, "GET app/adultEducation/getMyProfile", q -> { JsonObject r = record(q); return str(r, "specialtyName") + "（" + str(r, "level") + "）教学计划：第一学期 基础会计；第二学期 财务管理"; });
        on(A, "GET app/adultEducation/eduArticleCategory", q -> c("eduArticleCategories"));
        on(A, "GET app/adultEducation/eduArticle", q -> where("eduArticles", a -> is(a, "categoryId", q.s("eduArticleCategoryId"))));
        auth(A, "GET app/adultEducation/myWork", q -> {
            record(q);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : all("works")) {
                JsonObject s = first("sessions", x -> str(x, "_uid").equals(q.uid()) && is(x, "ref", "work" + str(w, "workId")));
                int n = w.getAsJsonArray("questions").size(), done = s == null ? 0 : s.getAsJsonObject("answers").size();
                l.add(with(w, "progress", done + "/" + n, "status", s != null && is(s, "finished", "1") ? "2" : done > 0 ? "1" : "0", "score", s != null && is(s, "finished", "1") ? str(s, "score") : ""));
            }
            return o("data", q.page(l), "total", l.size());
        });
        auth(A, "GET app/adultEducation/workAnswerSheet", q -> {
            record(q);
            JsonObject w = first("works", x -> is(x, "workId", q.need("workId", "作业")));
            if (w == null) throw new Err("0", "作业不存在: " + q.s("workId"));
            List<JsonObject> topics = new ArrayList<>();
            for (JsonElement e : w.getAsJsonArray("questions")) topics.add(topicById(e.getAsString()));
            return answerSheet(session(q, "work", "work" + str(w, "workId"), str(w, "name"), topics));
        });
        auth(A, "GET app/adultEducation/getWorkPaperItem", q -> paper(q, sessionByKey(q)));
        auth(A, "GET app/adultEducation/doWork", q -> answer(q, sessionByKey(q)));
        auth(A, "POST app/adultEducation/submitWork", q -> {
            String ref = "work" + q.need("workId", "作业");
            JsonObject s = first("sessions", x -> str(x, "_uid").equals(q.uid()) && is(x, "ref", ref) && !is(x, "finished", "1"));
            if (s == null) throw new Err("0", "作业未开始或已提交");
            if (s.getAsJsonObject("answers").size() < s.getAsJsonArray("qids").size()) throw new Err("0", "还有题目未作答");
            JsonObject r = result(q, s);
            s.addProperty("finished", "1");
            s.addProperty("score", String.valueOf(100 * num(r, "score") / s.getAsJsonArray("qids").size()));
            return null;
        });
        auth(A, "GET app/eduCourse/termList", q -> { record(q); return c("eduTerms"); });
        auth(A, "GET app/eduCourse/myCourse", q -> {
            record(q);
            List<JsonObject> l = where("eduCourses", c -> is(c, "termId", q.s("termId")));
            JsonArray read = new JsonArray();
            for (JsonObject c : l) read.addAll(c.getAsJsonArray("read"));
            return o("data", q.page(l), "read", read, "total", l.size());
        });
        auth(A, "GET app/eduCourse/scoreList", q -> {
            record(q);
            List<JsonObject> l = where("eduCourses", c -> is(c, "termId", q.s("termId"))).stream().map(c -> o("courseName", str(c, "name"), "credit", str(c, "credit"), "score", str(c, "score"))).collect(Collectors.toList());
            return o("data", q.page(l), "total", l.size());
        });
        auth(A, "GET app/eduCourse/playList", q -> { record(q); return get("eduCourses", q.s("courseId"), "课程").getAsJsonArray("chapters"); });
        auth(A, "POST app/eduCourse/playRecord", q -> { record(q); add("eduRecords", o("_uid", q.uid(), "kind", "play", "body", q.json == null ? new JsonObject() : q.json, "time", now())); return null; });
        auth(A, "POST app/eduCourse/readRecord", q -> { record(q); add("eduRecords", o("_uid", q.uid(), "kind", "read", "body", q.json == null ? new JsonObject() : q.json, "time", now())); return null; });
    }

    static JsonObject record(Q q) {
        JsonObject r = first("recordCards", x -> str(x, "_uid").equals(q.uid()));
        if (r == null) throw new Err("0", "您还未报名学历提升");
        return r;
    }
}
