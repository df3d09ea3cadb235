/* Stand-in for the platform's HTTP API: the enterprise section's calls (AppApi, FileApi) under /ent/ and its invoice service (http.data.APIService) under /inv/. */
package com.valvador.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.valvador.stubserver.StubServer.*;

final class EntRoutes {
    private static final String E = "ent", I = "inv";
    static final Map<String, String> captchas = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();

    static void register() {
        captchas.clear(); files.clear();
        user(); study(); exam(); order(); other(); invoices();
    }

    static JsonObject entities(Q q, List<JsonObject> l) { return o("entities", q.page(l), "total", l.size(), "currentPage", q.i("currentPage", 0)); }

    static JsonObject userOut(JsonObject u, Q q) { return with(u, "token", q.token(), "addressName", addressName(u)); }

    static JsonObject login(JsonObject u) {
        String t = newToken("ent:" + str(u, "id"));
        return o("token", o("token", t), "user", with(u, "token", t, "addressName", addressName(u)));
    }

    /** The stored address is an area id path ("530000,530100,530102"); its names, comma separated. */
    static String addressName(JsonObject u) {
        StringBuilder names = new StringBuilder();
        for (String id : str(u, "address").split(",")) {
            JsonObject a = first("entAreas", x -> is(x, "id", id));
            names.append(names.length() > 0 ? "," : "").append(a != null ? str(a, "name") : id);
        }
        return names.toString();
    }

    // ---- account ----
    private static void user() {
        on(E, "POST app/student/login", q -> {
            String name = q.need("username", "账号"), pw = q.need("password", "密码");
            JsonObject u = first("entUsers", x -> is(x, "username", name) || is(x, "phone", name) || name.equalsIgnoreCase(str(x, "idcard")));
            if (u == null) throw new Err("0", "账号不存在");
            if (!str(u, "_password").equals(pw)) throw new Err("0", "密码错误");
            return login(u);
        });
        on(E, "POST app/student/regist", q -> {
            String name = q.need("username", "账号"), phone = q.need("phone", "手机号"), pw = q.need("password", "密码");
            checkCode(phone, q.s("vercode"));
            if (first("entUsers", x -> is(x, "username", name) || is(x, "phone", phone)) != null) throw new Err("0", "账号或手机号已注册");
            return login(add("entUsers", o("username", name, "_password", pw, "phone", phone, "name", "", "idcard", "", "sex", "", "age", 0, "address", "",
                    "addressName", "", "cztype", "", "zsnum", "", "headimg", "")));
        });
        auth(E, "GET app/student/find/", q -> userOut(q.me(), q));
        auth(E, "POST app/student/update", q -> {
            JsonObject u = q.me();
            String idc = q.s("idcard");
            if (idc != null && !idc.matches("\\d{17}[\\dXx]")) throw new Err("0", "身份证号格式不正确");
            set(u, q, "phone", "address", "addressName=address", "name", "_password=password", "age", "sex", "idcard", "cztype", "zsnum", "headimg");
            return userOut(u, q);
        });
        on(E, "POST student/updateApp", q -> {
            String pw = q.need("password", "新密码");
            if (pw.length() < 6) throw new Err("0", "密码至少6位");
            JsonObject u = q.user();
            if (u == null) {   // the forgotten-password path: token is the ticket from checkUserPhoneBindApp
                String who = tokens.get(q.s("token", ""));
                if (who == null || !who.startsWith("entpw:")) throw new Err("0", "验证已过期，请重新验证");
                tokens.remove(q.s("token"));
                u = get("entUsers", who.substring(6), "用户");
            }
            u.addProperty("_password", pw);
            return null;
        });
        on(E, "POST app/student/sendSmsCode", q -> { sendCode(q.s("phone")); return null; });
        on(E, "POST app/student/checkSmsCode", q -> { checkCode(q.need("phone", "手机号"), q.s("vercode")); return null; });
        auth(E, "POST app/student/clearPhone", q -> {
            JsonObject u = q.me();
            if (!str(u, "phone").equals(q.s("phone"))) throw new Err("0", "手机号与账号绑定的不一致");
            checkCode(q.s("phone"), q.s("vercode"));
            u.addProperty("phone", "");
            return null;
        });
        auth(E, "POST app/student/bindPhone", q -> {
            JsonObject u = q.me();
            String phone = q.need("phone", "手机号");
            checkCode(phone, q.s("vercode"));
            if (first("entUsers", x -> is(x, "phone", phone) && x != u) != null) throw new Err("0", "该手机号已绑定其他账号");
            u.addProperty("phone", phone);
            return userOut(u, q);
        });
        on(E, "POST student/checkUserIdcard", q -> {
            String id = q.need("idcard", "身份证号");
            JsonObject u = first("entUsers", x -> id.equalsIgnoreCase(str(x, "idcard")));
            if (u == null) throw new Err("0", "未找到该身份证号的学员");
            return u;
        });
        on(E, "POST student/checkUserPhoneBindApp", q -> {
            String key = q.s("key", ""), want = captchas.get(key);
            if (want == null || !want.equalsIgnoreCase(q.s("code", ""))) throw new Err("0", "图形验证码错误");
            captchas.remove(key);
            String name = q.s("username", q.s("idcard", ""));
            JsonObject u = first("entUsers", x -> name.equalsIgnoreCase(str(x, "idcard")) || is(x, "username", name));
            if (u == null) throw new Err("0", "账号不存在");
            return o("phone", str(u, "phone"), "tk", newToken("entpw:" + str(u, "id")));
        });
        on(E, "POST student/captchaApp", q -> "data:image/png;base64," + Base64.getEncoder().encodeToString(captcha(q.need("key", "key"))));
        on(E, "GET student/captchaApp", q -> new Raw("image/png", captcha(q.need("key", "key"))));
        auth(E, "POST student/getStudentLeanInfo", q -> {
            double gx = 0, zy = 0;
            for (JsonObject uc : mine("entUserCombos", q)) { JsonObject v = comboView(uc, q); gx += dbl(v, "gxtimeNow"); zy += dbl(v, "zytimeNow"); }
            JsonObject u = q.me();
            JsonObject info = with(u, "gxbasepoint", gx, "zybasepoint", zy, "courseData", o("gxk", o("type", "公需课", "time", gx, "studyTime", gx, "examTime", 0, "exchangeTime", gx),
                    "zyk", o("type", "专业课", "time", zy, "studyTime", zy, "examTime", 0, "exchangeTime", zy)));
            info.addProperty("examnum", mine("entExamRecords", q).size());
            return info;
        });
        auth(E, "POST student/getCertificates", q -> entities(q, mine("entCertificates", q)));
        auth(E, "POST student/getCert", q -> {
            String id = q.need("comboId", "证书");
            JsonObject c = first("entCertificates", x -> is(x, "_uid", q.uid()) && (is(x, "recordId", id) || is(x, "cuid", id) || is(x, "comboId", id)));
            if (c == null) throw new Err("0", "考试未通过，暂无证书");
            return c;
        });
    }

    static byte[] captcha(String key) throws Exception {
        String code = String.format("%05d", RND.nextInt(100000));   // the app asks for 5 characters
        captchas.put(key, code);
        System.out.println("[API stand-in] captcha for key " + key + ": " + code);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE); g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY); g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24)); g.drawString(code, 18, 29);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    // ---- subjects, choosing, watching ----
    static double hours(double secs) { return Math.round(secs / 36.0) / 100.0; }

    static double watched(Q q, String subjectId) {
        double s = 0;
        for (JsonObject v : where("entVideos", v -> is(v, "subjectId", subjectId)))
            for (JsonObject p : mine("entProgress", q)) if (is(p, "videoId", str(v, "id"))) s += Math.min(dbl(p, "sec"), dbl(v, "seconds"));
        return s;
    }

    static double length(String subjectId) { return where("entVideos", v -> is(v, "subjectId", subjectId)).stream().mapToDouble(v -> dbl(v, "seconds")).sum(); }

    /** A bought combo as the exam centre and the learning screens read it: hours required, chosen and learned. */
    static JsonObject comboView(JsonObject uc, Q q) {
        JsonObject c = get("entCombos", str(uc, "cid"), "套餐");
        double gxNow = 0, zyNow = 0, gxSel = 0, zySel = 0;
        for (JsonObject sel : where("entSelected", s -> is(s, "cuid", str(uc, "id")))) {
            JsonObject sub = get("entSubjects", str(sel, "subjectId"), "课程");
            double h = hours(watched(q, str(sub, "id")));
            if (is(sub, "type", "公需课")) { gxNow += h; gxSel += dbl(sub, "time"); } else { zyNow += h; zySel += dbl(sub, "time"); }
        }
        double gx = dbl(c, "gxtime"), zy = dbl(c, "zytime");
        gxNow = Math.min(gxNow, gx); zyNow = Math.min(zyNow, zy);
        int all = num(c, "examTimesAll"), used = num(uc, "examTimes");
        boolean passed = is(uc, "examPassed", "1");
        int gn = (int) gxNow, zn = (int) zyNow;   // whole hours: the app reads them as int or double
        JsonObject cert = first("entCertificates", x -> is(x, "cuid", str(uc, "id")));
        return o("id", num(uc, "id"), "cid", num(c, "id"), "oid", num(uc, "oid"), "uid", num(uc, "_uid"), "yid", num(c, "yearId"), "type", 1, "name", str(c, "name"),
                "gxtime", (int) gx, "zytime", (int) zy, "gxtimeNow", gn, "zytimeNow", zn, "gxtimeExam", gn, "zytimeExam", zn,
                "gxTimeSel", (int) gxSel, "zyTimeSel", (int) zySel, "examTimes", used, "examTimesAll", all,
                "examTimesLeft", all - used, "examPassed", passed ? 1 : 0, "allowExam", !passed && used < all && gn >= gx && zn >= zy,
                "certUrl", str(cert, "certUrl"), "createtime", str(find("entOrders", str(uc, "oid")), "createtime"));
    }

    static JsonObject userCombo(Q q, String id) {
        JsonObject uc = first("entUserCombos", x -> is(x, "_uid", q.uid()) && (is(x, "id", id)));
        if (uc == null) uc = first("entUserCombos", x -> is(x, "_uid", q.uid()) && is(x, "cid", id));   // the exam centre's rows pass the combo id
        if (uc == null) throw new Err("0", "您未购买该套餐: " + id);
        return uc;
    }

    static JsonObject comboOut(JsonObject c) {
        return with(c, "id", num(c, "id"), "detail", "含公需课" + str(c, "gxtime") + "学时、专业课" + str(c, "zytime") + "学时", "createtime", "2026-01-01 00:00:00", "updatetime", "2026-01-01 00:00:00");
    }

    private static void study() {
        on(E, "GET app/ad/list", q -> c("entBanners"));
        on(E, "POST sale/recommend", q -> arr(q.page(list(where("entCombos", c -> is(c, "hot", "1")).stream().map(EntRoutes::comboOut)))));
        on(E, "POST app/article/listPage", q -> entities(q, list(where("entArticles", a -> is(a, "type", q.s("type"))).stream().map(a -> with(a, "updateTime", str(a, "updatetime"))))));
        on(E, "GET app/article/detail", q -> {
            JsonObject a = get("entArticles", q.need("id", "文章"), "文章");
            a.addProperty("browsenum", String.valueOf(num(a, "browsenum") + 1));
            return a;
        });
        auth(E, "POST sale/comboList", q -> arr(q.page(list(where("entCombos", c -> is(c, "yearId", q.s("yearId"))).stream().map(EntRoutes::comboOut)))));
        auth(E, "POST sale/comboYearList", q -> c("entYears"));
        on(E, "POST app/subject/getTryConditon", q -> db.getAsJsonObject("entCond"));
        on(E, "POST studentCenter/getConditon", q -> db.getAsJsonObject("entCond"));
        on(E, "POST subject/listPage", q -> entities(q, where("entSubjects", s -> is(s, "year", q.s("year")) && is(s, "industryId", q.s("industryId")) && is(s, "aptitudeId", q.s("aptitudeId")))));
        auth(E, "POST student/getUserCombo", q -> comboView(userCombo(q, q.need("id", "套餐")), q));
        auth(E, "POST studentCenter/listCourse", q -> {
            JsonObject uc = userCombo(q, q.need("cuid", "套餐"));
            return arr(q.page(where("entSubjects", s -> is(s, "comboId", str(uc, "cid")) && is(s, "industryId", q.s("industryId"))
                    && is(s, "aptitudeId", q.s("accountTypeId")) && is(s, "type", q.s("type")))));
        });
        auth(E, "POST studentCenter/saveSpecialUser", q -> {
            JsonObject uc = userCombo(q, q.need("id", "套餐"));
            for (String sid : q.need("specialIds", "课程").split(",")) {
                JsonObject s = get("entSubjects", sid.trim(), "课程");
                if (!is(s, "comboId", str(uc, "cid"))) throw new Err("0", "课程不属于该套餐: " + sid);
                if (first("entSelected", x -> is(x, "cuid", str(uc, "id")) && is(x, "subjectId", sid.trim())) == null)
                    add("entSelected", o("_uid", q.uid(), "cuid", str(uc, "id"), "subjectId", sid.trim()));
            }
            return null;
        });
        auth(E, "POST studentCenter/delSpecialUsers", q -> {
            for (String id : q.need("ids", "课程").split(",")) {
                JsonObject s = mineById("entSelected", q, id.trim(), "已选课程");
                if (watched(q, str(s, "subjectId")) > 0) throw new Err("0", "已开始学习的课程不能删除");
                remove("entSelected", x -> x == s);
            }
            return null;
        });
        auth(E, "POST studentCenter/listVideoPage", q -> {
            JsonObject uc = userCombo(q, q.need("cuid", "套餐"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sel : where("entSelected", s -> is(s, "cuid", str(uc, "id")))) {
                JsonObject sub = get("entSubjects", str(sel, "subjectId"), "课程");
                double all = length(str(sub, "id")), now = watched(q, str(sub, "id"));
                boolean done = now >= all;
                if (!is(sub, "type", q.s("type")) || !is(sub, "industryId", q.s("industryId")) || !is(sub, "year", q.s("year"))) continue;
                if (q.s("state") != null && (q.s("state").equals("1") != done)) continue;
                l.add(o("id", num(sub, "id"), "specialUserId", num(sel, "id"), "name", str(sub, "name"), "type", str(sub, "type"), "teacher", str(sub, "teacher"),
                        "timeAll", dbl(sub, "time"), "timeAllSec", (long) all, "timeNowSec", (long) now, "timeAllStr", hms(all), "timeNowStr", hms(now)));
            }
            return entities(q, l);
        });
        auth(E, "POST studentCenter/getTimer", q -> {
            JsonObject v = comboView(userCombo(q, q.need("comboId", "套餐")), q);
            return List.of(o("type", "公需课", "time", dbl(v, "gxtime"), "studyTime", dbl(v, "gxtimeNow"), "selectTime", dbl(v, "gxTimeSel"), "examTime", 0, "exchangeTime", dbl(v, "gxtimeNow"), "scale", 1),
                    o("type", "专业课", "time", dbl(v, "zytime"), "studyTime", dbl(v, "zytimeNow"), "selectTime", dbl(v, "zyTimeSel"), "examTime", 0, "exchangeTime", dbl(v, "zytimeNow"), "scale", 1));
        });
        H videos = q -> {
            String sid = q.need("specialId", "课程");
            get("entSubjects", sid, "课程");
            JsonObject u = q.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : where("entVideos", v -> is(v, "subjectId", sid))) {
                JsonObject p = u == null ? null : first("entProgress", x -> str(x, "_uid").equals(str(u, "id")) && is(x, "videoId", str(v, "id")));
                l.add(o("id", num(v, "id"), "index", l.size(), "name", str(v, "name"), "vid", fileUrl(q, str(v, "vid") + ".mp4"), "siteid", str(v, "siteid"), "teacherName", str(v, "teacherName"),
                        "teacherSrc", str(v, "teacherSrc"), "isandit", num(v, "isandit"), "studyNum", str(v, "studyNum"), "scheduleSec", p == null ? 0 : num(p, "sec")));
            }
            return l;
        };
        auth(E, "POST subject/getCourseLists", videos);
        on(E, "POST subject/getCourseListsNoLogin", videos);
        auth(E, "POST student/saveRecord", q -> {
            JsonObject v = get("entVideos", q.need("coursewareId", "视频"), "视频");
            boolean chosen = first("entSelected", s -> is(s, "_uid", q.uid()) && is(s, "subjectId", str(v, "subjectId"))) != null;
            if (!chosen) throw new Err("0", "请先选课再学习");
            int pos = secs(q.s("schedule", "0"));
            String u = q.uid();
            JsonObject p = first("entProgress", x -> is(x, "_uid", u) && is(x, "videoId", str(v, "id")));
            if (p == null) p = add("entProgress", o("_uid", u, "videoId", str(v, "id"), "sec", "0", "total", str(v, "seconds")));
            p.addProperty("sec", String.valueOf(Math.max(num(p, "sec"), Math.min(pos, num(v, "seconds")))));
            return null;
        });
        auth(E, "POST message/saveMessage", q -> {
            // a question from the mine tab's Q&A screen names no video
            JsonObject v = q.s("coursewareId") == null ? new JsonObject() : get("entVideos", q.s("coursewareId"), "视频");
            add("entQuestionsAsked", o("_uid", q.uid(), "coursewareId", str(v, "id"), "content", q.need("content", "问题"), "createtime", now(), "replyContent", "",
                    "replyid", 0, "replytime", "", "teacherName", str(v, "teacherName"), "teacherImg", "", "adminName", "", "adminImg", "", "evalType", "", "evalContent", "", "state", "0"));
            return null;
        });
        auth(E, "POST message/ListPage", q -> entities(q, mine("entQuestionsAsked", q, x -> is(x, "state", q.s("state")))));
        auth(E, "POST message/updateMessage", q -> {
            JsonObject m = mineById("entQuestionsAsked", q, q.need("messageId", "留言"), "留言");
            if (!is(m, "state", "2")) throw new Err("0", "老师还未回复，暂不能评价");
            set(m, q, "evalType", "evalContent");
            m.addProperty("state", "1");   // the Q&A screen's tabs (UserQuestionActivity): 0 tv_not_reply, 1 tv_comment (evaluated), 2 tv_reply (replied)
            return null;
        });
        auth(E, "POST exam/getQuestion", q -> {
            String sid = q.need("specialId", "课程");
            List<JsonObject> l = where("entQuestions", x -> is(x, "subjectId", sid));
            if (l.isEmpty()) throw new Err("0", "该课程暂无随堂练习");
            return question(l.get(RND.nextInt(l.size())), 0);
        });
        auth(E, "POST exam/getQuestionTime", q -> o("timer", 600));
    }

    /** The about-us, service and privacy pages, which the app opens in a WebView. */
    static String pageUrl(Q q, String name) { return entUrl(q, "page/" + name); }

    static String fileUrl(Q q, String key) { return entUrl(q, "files/" + key); }

    /** A path under /ent/ on this stand-in, at the port the request came to. */
    static String entUrl(Q q, String path) { return "http://127.0.0.1:" + AppRoutes.host(q).replaceFirst(".*:", "") + "/ent/" + path; }

    static String hms(double s) { long x = (long) s; return String.format("%02d:%02d:%02d", x / 3600, x / 60 % 60, x % 60); }

    static int secs(String hms) {
        int t = 0;
        for (String p : hms.split(":")) t = t * 60 + (p.matches("\\d+") ? Integer.parseInt(p) : 0);
        return t;
    }

    /** An exam question as the app reads it: options a-d, the key as letters. */
    static JsonObject question(JsonObject x, int index) {
        JsonArray opts = new JsonArray();
        List<String> keys = new ArrayList<>();
        for (String k : new String[]{"a", "b", "c", "d"}) {
            String text = str(x, "ans" + k);
            if (!text.isEmpty()) opts.add(o("option", k, "options", k, "content", text, "selectOption", false));
        }
        for (char ch : str(x, "answer").toCharArray()) keys.add(String.valueOf(ch));
        return o("id", num(x, "id"), "index", index, "type", str(x, "type"), "title", str(x, "title"), "ansa", str(x, "ansa"), "ansb", str(x, "ansb"),
                "ansc", str(x, "ansc"), "ansd", str(x, "ansd"), "answer", str(x, "answer"), "score", dbl(x, "score"), "options", opts, "correctAnswerList", keys,
                "userAnswer", "", "answered", false, "mark", false);
    }

    // ---- exams ----
    private static void exam() {
        auth(E, "POST exam/getCombos", q -> arr(q.page(list(paidCombos(q).stream().map(uc -> comboView(uc, q))))));
        auth(E, "POST exam/questListPage", q -> {
            JsonObject uc = userCombo(q, q.need("cuid", "套餐"));
            JsonObject v = comboView(uc, q);
            if (!v.get("allowExam").getAsBoolean()) throw new Err("0", is(v, "examPassed", "1") ? "您已通过考试" : num(v, "examTimesLeft") <= 0 ? "考试次数已用完" : "学时未修满，暂不能参加考试");
            List<JsonObject> qs = where("entQuestions", x -> is(x, "comboId", str(uc, "cid")));
            JsonObject out = o("singleSelectSubjectList", new JsonArray(), "manySelectSubjectList", new JsonArray(), "judgeSubjectList", new JsonArray());
            JsonObject ent = new JsonObject();
            int i = 0;
            for (String[] t : new String[][]{{"单选", "singleSelectSubjectList", "ss"}, {"多选", "manySelectSubjectList", "ms"}, {"判断", "judgeSubjectList", "tf"}}) {
                double each = 0, total = 0;
                for (JsonObject x : qs) if (is(x, "type", t[0])) { out.getAsJsonArray(t[1]).add(question(x, i++)); each = dbl(x, "score"); total += each; }
                if (total > 0) ent.add(t[2], o("a", each, "b", total));
            }
            out.add("entities", ent);
            return out;
        });
        auth(E, "POST exam/saveRecord", q -> {
            JsonObject uc = userCombo(q, q.need("comboId", "套餐"));
            JsonObject v = comboView(uc, q);
            if (!v.get("allowExam").getAsBoolean()) throw new Err("0", "暂不能参加考试");
            uc.addProperty("examTimes", num(uc, "examTimes") + 1);
            JsonObject r = add("entExamRecords", o("_uid", q.uid(), "cuid", str(uc, "id"), "comboId", str(uc, "cid"), "aptitudename", str(v, "name"),
                    "createtime", now(), "isexam", 0, "timer", "0", "score", 0, "passed", "", "_start", System.currentTimeMillis()));
            return o("id", num(r, "id"));
        });
        auth(E, "POST exam/submitPaper", q -> {
            JsonObject r = mineById("entExamRecords", q, q.need("axamId", "考试记录"), "考试记录");
            if (num(r, "isexam") == 1) throw new Err("0", "该试卷已交卷");
            JsonArray answers = JsonParser.parseString(q.s("answerJson", "[]")).getAsJsonArray();
            double score = 0;
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                JsonObject x = find("entQuestions", str(a, "spid"));
                if (x != null && letters(str(a, "answer")).equals(letters(str(x, "answer")))) score += dbl(x, "score");
            }
            JsonObject uc = find("entUserCombos", str(r, "cuid")), combo = get("entCombos", str(r, "comboId"), "套餐");
            boolean pass = score >= dbl(combo, "passScore");
            long secs = (System.currentTimeMillis() - r.get("_start").getAsLong()) / 1000;
            r.addProperty("isexam", 1); r.addProperty("score", (int) score); r.addProperty("passed", pass ? "合格" : "不合格"); r.addProperty("timer", hms(secs));
            if (pass) {
                uc.addProperty("examPassed", "1");
                add("entCertificates", o("_uid", q.uid(), "recordId", str(r, "id"), "cuid", str(uc, "id"), "comboId", str(combo, "id"), "name", str(combo, "name") + "合格证明",
                        "certUrl", fileUrl(q, "cert" + str(r, "id") + ".png"), "zsImgUrl", fileUrl(q, "cert" + str(r, "id") + ".png")));
            }
            long t = System.currentTimeMillis();
            return o("id", num(r, "id"), "score", (int) score, "passed", str(r, "passed"), "comboId", num(combo, "id"), "aptitudename", str(r, "aptitudename"),
                    "timer", str(r, "timer"), "isexam", "1", "examnum", num(uc, "examTimes"), "isuse", 1, "studentid", num(q.me(), "id"), "createtime", t, "updatetime", t);
        });
        auth(E, "POST exam/recordListPage", q -> {
            List<JsonObject> l = mine("entExamRecords", q);
            java.util.Collections.reverse(l);
            return entities(q, l);
        });
    }

    static String letters(String s) {
        char[] c = s.toLowerCase().replaceAll("[^a-d]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    static List<JsonObject> paidCombos(Q q) { return mine("entUserCombos", q); }

    // ---- orders and payment ----
    static JsonObject orderOut(JsonObject o) { return def(o.deepCopy(), "sutdentid", str(o, "_uid"), "invoiceFailReason", "", "zsImgUrl", "", "dzsjurl", "", "iosGoods", ""); }

    private static void order() {
        auth(E, "POST app/sale/saveOrder", q -> {
            JsonObject c = get("entCombos", q.need("comboId", "套餐"), "套餐");
            String u = q.uid();
            if (first("entUserCombos", x -> is(x, "_uid", u) && is(x, "cid", str(c, "id"))) != null) throw new Err("0", "您已购买该套餐");
            JsonObject open = first("entOrders", x -> is(x, "_uid", u) && is(x, "comboid", str(c, "id")) && is(x, "paystate", "未支付"));
            if (open != null) return orderOut(open);
            return orderOut(add("entOrders", o("_uid", u, "comboid", str(c, "id"), "title", str(c, "name"), "money", str(c, "money"), "orderno", "E" + System.currentTimeMillis(),
                    "paystate", "未支付", "payway", "", "createtime", now(), "updatetime", now(), "imgUrl", str(c, "imgurl"), "invoiceStatus", "", "invoiceFailReason", "",
                    "studytime", String.valueOf(num(c, "gxtime") + num(c, "zytime")), "sutdentid", u, "tradeno", "", "dzsjurl", "", "zsImgUrl", "", "iosGoods", "")));
        });
        auth(E, "POST app/pay/appAliPay", q -> {
            JsonObject o = payable(q);
            o.addProperty("payway", "Alipay");
            if (paymentsSucceed) settle(o);
            // The returned order string has no sign or sign_type field, which a real Alipay app
            // payment order string carries, so the Alipay SDK would not take it as a real payment.
            return "app_id=stand-in&biz_content={\"out_trade_no\":\"" + str(o, "orderno") + "\",\"total_amount\":\"" + str(o, "money") + "\"}&method=alipay.trade.app.pay";
        });
        auth(E, "POST pay/trade", q -> {
            JsonObject o = payable(q);
            o.addProperty("payway", "WeChat");
            if (paymentsSucceed) settle(o);
            String nonce = Long.toHexString(RND.nextLong());
            // The sign is the hex of a Java String hashCode over the order number and nonce, not a
            // WeChat Pay signature over the parameters, so a real WeChat Pay SDK would reject it.
            return o("detail", o("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + str(o, "orderno"), "noncestr", nonce, "package", "Sign=WXPay", "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((str(o, "orderno") + nonce).hashCode())));
        });
        auth(E, "POST sale/orderDetail", q -> orderOut(mineById("entOrders", q, q.need("orderId", "订单"), "订单")));
        auth(E, "POST sale/orderListPage", q -> {
            List<JsonObject> l = list(mine("entOrders", q).stream().filter(o -> is(o, "paystate", q.s("paystate"))).map(EntRoutes::orderOut));
            java.util.Collections.reverse(l);
            return entities(q, l);
        });
        auth(E, "POST sale/cancelOrder", q -> {
            for (String id : q.need("orderIds", "订单").split(",")) {
                JsonObject o = mineById("entOrders", q, id.trim(), "订单");
                if (!is(o, "paystate", "未支付")) throw new Err("0", "只有未支付的订单可以取消");
                o.addProperty("paystate", "已取消"); o.addProperty("updatetime", now());
            }
            return null;
        });
        auth(E, "POST sale/deletOrder", q -> {
            for (String id : q.need("orderIds", "订单").split(",")) {
                JsonObject o = mineById("entOrders", q, id.trim(), "订单");
                if (is(o, "paystate", "未支付")) throw new Err("0", "未支付的订单请先取消");
                remove("entOrders", x -> x == o);
            }
            return null;
        });
    }

    static JsonObject payable(Q q) {
        JsonObject o = mineById("entOrders", q, q.need("orderIds", "订单").split(",")[0].trim(), "订单");
        if (!is(o, "paystate", "未支付")) throw new Err("0", "订单不是未支付状态");
        return o;
    }

    /** Marks an order paid and gives the combo to the user; only reached when a test has set paymentsSucceed. */
    static void settle(JsonObject o) {
        o.addProperty("paystate", "已支付"); o.addProperty("updatetime", now()); o.addProperty("tradeno", "T" + System.currentTimeMillis());
        add("entUserCombos", o("_uid", str(o, "_uid"), "cid", str(o, "comboid"), "oid", str(o, "id"), "examTimes", "0", "examPassed", "0"));
    }

    // ---- help, versions, areas, files, messages ----
    private static void other() {
        on(E, "POST system_article/aboutUs", q -> pageUrl(q, "aboutUs"));
        on(E, "POST system_article/list", q -> o("content", list(all("entHelp").stream().map(h -> with(h, "url", pageUrl(q, "help/" + str(h, "id")))))));
        pattern(E, "GET", "page/help/(\\w+)", q -> { JsonObject h = get("entHelp", q.s("$1"), "帮助"); return AppRoutes.view(str(h, "title"), str(h, "content"), q); });
        on(E, "POST system_article/serviceAndSecret", q -> o("service", pageUrl(q, "service"), "secret", pageUrl(q, "secret")));
        pattern(E, "GET", "page/(aboutUs|service|secret)", q -> AppRoutes.view(Map.of("aboutUs", "关于我们", "service", "服务协议", "secret", "隐私政策").get(q.s("$1")),
                str(db.getAsJsonObject("entApp"), q.s("$1")), q));
        on(E, "POST app/android/checkUpdate", q -> {
            JsonObject a = db.getAsJsonObject("entApp");
            return o("version", str(a, "version"), "content", str(a, "content"), "url", str(a, "apk").isEmpty() ? "" : fileUrl(q, str(a, "apk")), "update", q.s("version", "0").compareTo(str(a, "version")) < 0);
        });
        on(E, "GET area/list", q -> {
            String id = q.s("id", "0");
            return where("entAreas", a -> is(a, "parentId", id));
        });
        H upload = q -> {
            String name = q.s("_file");
            if (name == null) throw new Err("0", "请选择文件");
            String key = System.currentTimeMillis() + "-" + name.replaceAll("[^\\w.]", "");
            files.put(key, q.file);
            return fileUrl(q, key);
        };
        on(E, "POST file/uploadToPath", upload);
        on(E, "POST api/common/upload.json", upload);
        pattern(E, "GET", "files/(.+)", q -> {
            if (first("entVideos", v -> q.s("$1").equals(str(v, "vid") + ".mp4")) != null) return new Raw("video/mp4", new byte[0]);   // no media here: the player is the test's
            byte[] b = files.get(q.s("$1"));
            if (b == null && !q.s("$1").startsWith("cert")) throw new Err("404", "文件不存在: " + q.s("$1"));
            return new Raw("application/octet-stream", b == null ? EntRoutes.captcha("cert-" + q.s("$1")) : b);
        });
        auth(E, "POST notify/listNotifyPage", q -> {
            String u = q.uid();
            List<JsonObject> l = list(where("entNotify", n -> (str(n, "_uid").isEmpty() || is(n, "_uid", u)) && is(n, "type", q.s("type"))).stream()
                    .map(n -> with(n, "id", num(n, "id"), "state", n.getAsJsonArray("_read").toString().contains("\"" + u + "\"") ? 1 : 0)));
            java.util.Collections.reverse(l);
            return entities(q, l);
        });
        auth(E, "POST notify/detail", q -> {
            String u = q.uid();
            JsonObject n = get("entNotify", q.need("id", "消息"), "消息");
            if (!str(n, "_uid").isEmpty() && !is(n, "_uid", u)) throw new Err("0", "消息不存在: " + q.s("id"));
            if (!n.getAsJsonArray("_read").toString().contains("\"" + u + "\"")) n.getAsJsonArray("_read").add(u);
            return n;
        });
    }

    // ---- invoices: the enterprise section's and the invoice service's ----
    static List<JsonObject> notInvoiced(Q q) {
        return list(mine("entOrders", q).stream().filter(o -> is(o, "paystate", "已支付") && str(o, "invoiceStatus").isEmpty()));
    }

    static JsonObject applyInvoice(Q q) {
        String type = q.need("type", "发票类型"), name = q.need("name", "发票抬头");
        if (type.equals("2") || "2".equals(q.s("kind"))) q.need("registerNo", "税号");
        List<JsonObject> orders = new ArrayList<>();
        for (String id : q.need("orderId", "订单").split(",")) {
            JsonObject o = notInvoiced(q).stream().filter(x -> is(x, "id", id.trim())).findFirst().orElseThrow(() -> new Err("0", "订单不能开票: " + id));
            orders.add(o);
        }
        double sum = 0;
        JsonArray kids = new JsonArray();
        for (JsonObject o : orders) { sum += dbl(o, "money"); kids.add(o("name", str(o, "title"), "money", str(o, "money"))); o.addProperty("invoiceStatus", "0"); }
        JsonObject i = o("_uid", q.uid(), "orderId", q.s("orderId"), "type", type, "kind", q.s("kind", "1"), "name", name, "comName", name, "money", money(sum),
                "createTime", now(), "status", 0, "invoiceStatus", 1, "failReason", "", "cUrl", "", "children", kids);
        set(i, q, "registerNo", "bankName", "bankAccount", "address", "tel", "receiveEmail", "receiveMobile", "receiveProvince", "receiveCity", "receiveArea", "receiveAddress", "remark");
        return add("entInvoices", i);
    }

    static JsonObject credit(Q q) {
        String k = q.need("keyword", "公司名称");
        JsonObject c = first("entCompanies", x -> str(x, "name").contains(k) || str(x, "registerNo").equals(k));
        if (c == null) throw new Err("0", "未查询到该公司的开票信息");
        return c;
    }

    private static void invoices() {
        for (String a : new String[]{E, I}) {
            auth(a, "POST invoice/queryCredit", EntRoutes::credit);
            auth(a, "POST invoice/delete", q -> {
                JsonObject i = mineById("entInvoices", q, q.need("id", "发票"), "发票");
                if (num(i, "status") == 1) throw new Err("0", "已开具的发票不能删除");
                for (String oid : str(i, "orderId").split(",")) { JsonObject o = find("entOrders", oid.trim()); if (o != null) o.addProperty("invoiceStatus", ""); }
                remove("entInvoices", x -> x == i);
                return "删除成功";
            });
        }
        auth(E, "POST invoice/applyInvoice", q -> List.of(o("id", str(applyInvoice(q), "id"), "message", "申请已提交")));
        auth(E, "POST invoice/getInvoice", q -> {
            String oid = q.s("orderId");
            List<JsonObject> l = list(mine("entInvoices", q).stream().filter(i -> oid == null || Arrays.asList(str(i, "orderId").split(",")).contains(oid)));
            if (l.isEmpty()) throw new Err("0", "暂无发票");
            if (oid == null) return l.get(l.size() - 1);
            return list(l.stream().map(i -> with(i, "message", num(i, "status") == 0 ? "审核中" : num(i, "status") == 1 ? "已开具" : "已驳回：" + str(i, "failReason"))));
        });
        auth(I, "POST invoice/getInvoice", q -> {
            // the invoice centre's tabs: 1 to be invoiced, 2 invoicing, 3 invoiced, 4 rejected; others all
            Map<String, String> st = Map.of("1", "0,1/2", "2", "1/3", "3", "1/1", "4", "-1");
            String want = st.get(q.s("status", "0"));
            return list(mine("entInvoices", q).stream().filter(i -> want == null || Arrays.asList(want.split(",")).contains(num(i, "status") == 1 ? "1/" + num(i, "invoiceStatus") : str(i, "status"))));
        });
        auth(I, "POST invoice/getNotApplyOrder", q -> arr(q.page(list(notInvoiced(q).stream().map(o -> o("id", str(o, "id"), "name", str(o, "title"), "money", str(o, "money")))))));
        auth(I, "POST invoice/applyInvoice", q -> List.of(applyInvoice(q)));
        auth(I, "POST invoice/editInvoice", q -> {
            JsonObject i = mineById("entInvoices", q, q.need("id", "发票"), "发票");
            if (num(i, "status") == 1) throw new Err("0", "已开具的发票不能修改");
            set(i, q, "type", "kind", "name", "comName=name", "registerNo", "bankName", "bankAccount", "address", "tel", "receiveEmail", "receiveMobile",
                    "receiveProvince", "receiveCity", "receiveArea", "receiveAddress", "remark");
            i.addProperty("status", 0);
            return i;
        });
    }

}
