/*
 * Part of the backend stand-in (see BackendServer): the calls of SonznApi - 1-to-1 video lessons,
 * lesson reports, appointment slots, lesson income and withdrawal under plapi/
 * ({error,message,resultData}), and the heroes ranking, home banner and config calls under rank/,
 * advertising/ and practice/ ({state,message,data}).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LessonArea extends Area {

    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    private final CourseArea courses;

    LessonArea(BackendServer server) {
        super(server);
        courses = new CourseArea(server);
    }

    @Override
    void register() {
        route("plapi/course/list", r -> arr(store.table("courseTypes")));
        route("plapi/lesson", r -> lessonBean(ownLesson(r)));
        route("plapi/lesson/checkCanStart", this::checkCanStart);
        route("plapi/lesson/startLesson", r -> setStatus(r, 1));
        route("plapi/lesson/closeLesson", r -> setStatus(r, 2));
        route("plapi/lesson/teacherLessonList", this::lessonList);
        route("plapi/lessonReport", this::report);
        route("plapi/lessonReport/add", this::addReport);
        route("plapi/lessonPiece", this::pieces);
        route("plapi/lessonPiece/delete", this::deletePiece);
        route("plapi/teacher/studentList", r -> arr(courses.myStudents(r)));
        route("plapi/teacher/getTeacherById", r -> teacherBean(r.teacher));
        route("plapi/teacher", r -> teacherBean(byCode(r.str("code"))));
        route("plapi/student/teacherList", r -> teachers());
        route("plapi/student/teacherListForPeilian", r -> teachers());
        route("plapi/student/bindTeacher", r -> {
            throw fail(1, "教师账号不能绑定教师");
        });
        route("plapi/appoint", this::appoint);
        route("plapi/appoint/checkOrder", r -> checkOrder(r, false));
        route("plapi/appoint/order", r -> checkOrder(r, true));
        route("plapi/lessonIncome/teacherPayInfo", this::payInfo);
        route("plapi/lessonIncome/teacherPayInfo/unbind", r -> {
            if (!r.teacher.has("payAccount")) {
                throw fail(90000, "未绑定提现账户");
            }
            r.teacher.remove("payAccount");
            return null;
        });
        route("plapi/lessonIncome/teacherTixian", this::tixian);
        route("plapi/lessonIncome/teacherIncomeList", this::incomeList);
        route("rank/RankList_findHeroList", this::heroList);
        route("rank/RankList_findRankInfo", this::heroInfo);
        route("rank/BonusPoint_findForHero", this::heroDynamic);
        route("advertising/Banner_findAll", this::banners);
        route("practice/CodeConfig_getConfig", r -> obj("config", obj("codeConfigDesc",
                s(store.settings.getAsJsonObject("codeConfigs"), r.str("typeName", "vo.typeName")))));
    }

    // ---- lessons -------------------------------------------------------------------------

    private JsonObject ownLesson(Req r) {
        JsonObject l = need("lessons", r.integer(0, "lessonId"), "课程");
        if (i(l, "teacherId") != tid(r)) {
            throw fail(1, "无权查看该课程");
        }
        return l;
    }

    private JsonObject lessonBean(JsonObject l) {
        JsonObject st = store.find("students", i(l, "studentId"));
        JsonObject t = store.find("teachers", i(l, "teacherId"));
        JsonObject campus = store.find("campuses", i(t, "campusId"));
        return obj("id", i(l, "id"), "startTime", plain(store.at(l, "time", 0)), "duration", i(l, "duration"),
                "status", i(l, "status"), "price", i(l, "price"),
                "createdAt", plain(store.day(l).minusDays(3).atTime(20, 0)),
                "student", obj("id", i(st, "id"), "name", s(st, "studentName"),
                        "portraitImgUrl", img(s(st, "portraitImgUrl"))),
                "teacher", obj("id", i(t, "id"), "realName", s(t, "realName"), "userImgUrl", img(s(t, "userImgUrl")),
                        "institutionName", s(campus, "institutionName"), "campusName", s(campus, "campusName")));
    }

    private JsonObject checkCanStart(Req r) {
        JsonObject l = ownLesson(r);
        if (i(l, "status") != 0 && i(l, "status") != 1) {
            throw fail(92001, i(l, "status") == 3 ? "课程已过期" : "课程已结束");
        }
        if (!store.day(l).equals(store.today)) {
            throw fail(92002, "还未到上课时间");
        }
        return null;
    }

    private JsonObject setStatus(Req r, int status) {
        JsonObject l = ownLesson(r);
        if (status == 1) {
            checkCanStart(r);
        }
        l.addProperty("status", status);
        return null;
    }

    private JsonObject lessonList(Req r) {
        boolean complete = r.integer(0, "isComplete") == 1;
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = where("lessons", "teacherId", tid(r));
        mine.sort((a, b) -> store.at(a, "time", 0).compareTo(store.at(b, "time", 0)));
        for (JsonObject l : mine) {
            if (complete == (i(l, "status") == 2)) {
                rows.add(lessonBean(l));
            }
        }
        return itemsPage(r, rows);
    }

    private JsonObject report(Req r) {
        JsonObject l = ownLesson(r);
        for (JsonObject rep : where("lessonReports", "lessonId", i(l, "id"))) {
            return rep;
        }
        return null;
    }

    private JsonObject addReport(Req r) {
        JsonObject l = ownLesson(r);
        String[] scores = {"scoreOverall", "scorePitch", "scoreRhythm", "scoreIntensity", "scoreEmotion", "scoreSkill"};
        JsonObject rep = obj("lessonId", i(l, "id"), "studentId", i(l, "studentId"), "comment", r.get("comment"));
        for (String k : scores) {
            int v = r.integer(0, k);
            if (v < 1 || v > 6) {
                throw fail(1, "请完成所有评分");
            }
            rep.addProperty(k, v);
        }
        JsonArray doodles = new JsonArray();
        int n = 0;
        for (String url : storeFiles(r)) {
            doodles.add(obj("url", url, "sortNo", ++n));
        }
        rep.add("lessonDoodles", doodles);
        for (JsonObject old : where("lessonReports", "lessonId", i(l, "id"))) {
            store.delete("lessonReports", i(old, "id"));
        }
        store.insert("lessonReports", rep);
        return null;
    }

    private JsonArray pieces(Req r) {
        JsonObject l = ownLesson(r);
        JsonArray out = new JsonArray();
        for (JsonObject p : where("lessonPieces", "lessonId", i(l, "id"))) {
            JsonObject o = p.deepCopy();
            o.addProperty("lessonPieceId", i(p, "id"));
            JsonArray pages = new JsonArray();
            for (int k = 1; k <= i(p, "pages"); k++) {
                pages.add(img("piece" + i(p, "pieceId") + "_" + k + ".png"));
            }
            o.add("pageImgs", pages);
            out.add(o);
        }
        return out;
    }

    private JsonObject deletePiece(Req r) {
        JsonObject p = need("lessonPieces", r.integer(0, "lessonPieceId"), "课件");
        JsonObject l = need("lessons", i(p, "lessonId"), "课程");
        if (i(l, "teacherId") != tid(r)) {
            throw fail(1, "无权删除该课件");
        }
        store.delete("lessonPieces", i(p, "id"));
        return null;
    }

    // ---- teachers --------------------------------------------------------------------------

    private JsonObject byCode(String code) {
        for (JsonObject t : store.table("teachers")) {
            if (code != null && code.equals(s(t, "code"))) {
                return t;
            }
        }
        throw fail(1, "未找到该教师");
    }

    private JsonObject teacherBean(JsonObject t) {
        JsonObject campus = store.find("campuses", i(t, "campusId"));
        return obj("id", i(t, "id"), "realName", s(t, "realName"), "userImgUrl", img(s(t, "userImgUrl")),
                "campusName", s(campus, "campusName"), "institutionName", s(campus, "institutionName"),
                "lessonBalance", i(t, "lessonBalance"), "lessonPrice", i(t, "lessonPrice"));
    }

    private JsonArray teachers() {
        JsonArray a = new JsonArray();
        for (JsonObject t : store.table("teachers")) {
            if (i(t, "yesOpenTraining") == 1) {
                a.add(teacherBean(t));
            }
        }
        return a;
    }

    // ---- appointment slots -----------------------------------------------------------------

    private JsonObject appointBean(JsonObject a) {
        return obj("id", i(a, "id"), "day", Integer.parseInt(store.day(a).format(YMD)), "block", i(a, "block"),
                "status", i(a, "status"));
    }

    private int offset(int ymd) {
        LocalDate d = LocalDate.parse(String.valueOf(ymd), YMD);
        return (int) java.time.temporal.ChronoUnit.DAYS.between(store.today, d);
    }

    private JsonElement appoint(Req r) {
        if ("GET".equals(r.method)) {
            JsonArray out = new JsonArray();
            for (JsonObject a : where("appoints", "teacherId", tid(r))) {
                if (i(a, "day") >= 0 && i(a, "day") < 14) {
                    out.add(appointBean(a));
                }
            }
            return out;
        }
        JsonElement body = r.json();
        if (body == null || !body.isJsonArray()) {
            throw fail(1, "参数错误");
        }
        int price = r.integer(0, "lessonPrice");
        int min = Integer.parseInt(s(store.settings.getAsJsonObject("codeConfigs"), "plw_lesson_min_money"));
        if (price < min) {
            throw fail(92009, "课程价格不能低于" + min + "元");
        }
        List<JsonObject> conflicts = new ArrayList<>();
        Map<Integer, Set<Integer>> wanted = new LinkedHashMap<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject day = e.getAsJsonObject();
            Set<Integer> blocks = new HashSet<>();
            if (day.has("blockList") && day.get("blockList").isJsonArray()) {
                for (JsonElement b : day.getAsJsonArray("blockList")) {
                    blocks.add(b.getAsInt());
                }
            }
            wanted.put(offset(day.get("day").getAsInt()), blocks);
        }
        // The app sends only the slots it still offers free (status 0); booked ones stay as they
        // are. A slot it sends as free that a student has booked meanwhile is a conflict.
        for (JsonObject a : where("appoints", "teacherId", tid(r))) {
            Set<Integer> blocks = wanted.get(i(a, "day"));
            if (blocks != null && i(a, "status") > 0 && blocks.contains(i(a, "block"))) {
                conflicts.add(appointBean(a));
            }
        }
        if (!conflicts.isEmpty()) {
            throw new BackendServer.ApiError(91000, "所选时段已被预约", arr(conflicts));
        }
        for (Map.Entry<Integer, Set<Integer>> e : wanted.entrySet()) {
            Set<Integer> have = new HashSet<>();
            for (JsonObject a : where("appoints", "teacherId", tid(r))) {
                if (i(a, "day") != e.getKey()) {
                    continue;
                }
                if (i(a, "status") == 0 && !e.getValue().contains(i(a, "block"))) {
                    store.delete("appoints", i(a, "id"));
                } else {
                    have.add(i(a, "block"));
                }
            }
            for (int block : e.getValue()) {
                if (!have.contains(block)) {
                    store.insert("appoints", obj("teacherId", tid(r), "day", e.getKey(), "block", block, "status", 0));
                }
            }
        }
        r.teacher.addProperty("lessonPrice", price);
        return null;
    }

    private JsonElement checkOrder(Req r, boolean order) {
        JsonElement body = r.json();
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw fail(1, "请选择时段");
        }
        List<JsonObject> taken = new ArrayList<>();
        List<JsonObject> slots = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject a = need("appoints", e.getAsInt(), "时段");
            slots.add(a);
            if (i(a, "status") != 0) {
                taken.add(appointBean(a));
            }
        }
        if (!taken.isEmpty()) {
            throw new BackendServer.ApiError(91000, "时段已被预约", arr(taken));
        }
        if (!order) {
            return null;
        }
        for (JsonObject a : slots) {
            a.addProperty("status", 2);
        }
        // Payment itself is not made here: the order waits unpaid.
        return obj("orderId", store.nextSequence(), "payType", r.integer(1, "payType"), "paid", false);
    }

    // ---- income ----------------------------------------------------------------------------

    private JsonElement payInfo(Req r) {
        if ("GET".equals(r.method)) {
            return r.teacher.has("payAccount") ? r.teacher.get("payAccount") : null;
        }
        String account = r.str("account");
        String name = r.str("name");
        if (account == null || name == null) {
            throw fail(1, "请填写账户和姓名");
        }
        if (!name.equals(s(r.teacher, "realName"))) {
            throw fail(1, "姓名与实名信息不一致");
        }
        r.teacher.add("payAccount", obj("account", account, "name", name, "payType", r.integer(1, "payType")));
        return null;
    }

    private JsonObject tixian(Req r) {
        int amount = r.integer(0, "amount");
        if (amount <= 0) {
            throw fail(1, "请输入正确的金额");
        }
        if (!r.teacher.has("payAccount")) {
            throw fail(90000, "未绑定提现账户");
        }
        int balance = i(r.teacher, "lessonBalance");
        if (amount * 100 > balance) {
            throw fail(93005, "余额不足");
        }
        r.teacher.addProperty("lessonBalance", balance - amount * 100);
        store.insert("lessonIncome", obj("teacherId", tid(r), "amount", amount * 100, "incomeType", 1, "status", 0,
                "day", 0, "studentId", 0, "blockCount", 0));
        return null;
    }

    private JsonObject incomeList(Req r) {
        List<JsonObject> mine = where("lessonIncome", "teacherId", tid(r));
        mine.sort((a, b) -> i(b, "day") != i(a, "day") ? i(b, "day") - i(a, "day") : i(b, "id") - i(a, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject in : mine) {
            JsonObject st = store.find("students", i(in, "studentId"));
            rows.add(obj("id", i(in, "id"), "amount", i(in, "amount"), "incomeType", i(in, "incomeType"),
                    "status", i(in, "status"), "blockCount", i(in, "blockCount"),
                    "createdAt", plain(store.day(in).atTime(19, 30)),
                    "teacher", obj("userImgUrl", img(s(r.teacher, "userImgUrl"))),
                    "student", st == null ? null : obj("name", s(st, "studentName"),
                            "portraitImgUrl", img(s(st, "portraitImgUrl")))));
        }
        return itemsPage(r, rows);
    }

    // ---- heroes, banners ---------------------------------------------------------------------

    private JsonObject heroList(Req r) {
        String type = r.str("vo.rankTypeNameEn");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : store.table("ranks")) {
            if (type == null || type.equals(s(h, "rankTypeNameEn"))) {
                JsonObject st = store.find("students", i(h, "studentId"));
                rows.add(obj("id", i(st, "id"), "studentImgUrl", img(s(st, "portraitImgUrl")),
                        "rankSort", String.valueOf(i(h, "rankSort")), "studentName", s(st, "studentName"),
                        "hmwkTopTimes", i(h, "hmwkTopTimes")));
            }
        }
        rows.sort((a, b) -> Integer.parseInt(s(a, "rankSort")) - Integer.parseInt(s(b, "rankSort")));
        JsonObject page = rowsPage(r, rows);
        page.add("example", obj("rankName", period(type), "rankTypeNameEn", type));
        return obj("pagination", page);
    }

    /** The period a ranking covers, as its page shows it: today, this week or this month. */
    private String period(String type) {
        DateTimeFormatter md = DateTimeFormatter.ofPattern("M月d日");
        LocalDate monday = store.today.minusDays(store.today.getDayOfWeek().getValue() - 1);
        if ("week".equals(type)) {
            return monday.format(md) + "-" + monday.plusDays(6).format(md);
        }
        if ("month".equals(type)) {
            return store.today.format(DateTimeFormatter.ofPattern("yyyy年M月"));
        }
        return store.today.format(md);
    }

    private JsonObject heroInfo(Req r) {
        JsonObject st = need("students", r.integer(0, "vo.id"), "学生");
        JsonObject rank = null;
        for (JsonObject h : where("ranks", "studentId", i(st, "id"))) {
            if (rank == null || i(h, "rankSort") < i(rank, "rankSort")) {
                rank = h;
            }
        }
        Map<Integer, Integer> byType = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject p : where("bonusPoints", "studentId", i(st, "id"))) {
            byType.put(i(p, "type"), (byType.containsKey(i(p, "type")) ? byType.get(i(p, "type")) : 0) + i(p, "point"));
            total += i(p, "point");
        }
        JsonArray groups = new JsonArray();
        JsonObject names = store.settings.getAsJsonObject("pointTypes");
        for (Map.Entry<Integer, Integer> e : byType.entrySet()) {
            groups.add(obj("type", e.getKey(), "poinTypeDesc", s(names, String.valueOf(e.getKey())),
                    "point", String.valueOf(e.getValue())));
        }
        LocalDate monday = store.today.minusDays(store.today.getDayOfWeek().getValue() - 1);
        return obj("rankStudent", obj("studentId", i(st, "id"), "studentName", s(st, "studentName"),
                "portraitImgUrl", img(s(st, "portraitImgUrl")), "sex", i(st, "sex"), "rankPoint", total,
                "rankSort", rank == null ? null : String.valueOf(i(rank, "rankSort")),
                "startTm", iso(monday.atStartOfDay()), "endTm", iso(monday.plusDays(6).atTime(23, 59, 59))),
                "groupPointList", groups);
    }

    private JsonObject heroDynamic(Req r) {
        int studentId = r.integer(0, "vo.studentId");
        LocalDateTime from = parseTime(r.str("vo.bonusPointTmFrom"));
        LocalDateTime to = parseTime(r.str("vo.bonusPointTmTo"));
        List<JsonObject> mine = where("bonusPoints", "studentId", studentId);
        mine.sort((a, b) -> i(b, "day") - i(a, "day"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mine) {
            LocalDate d = store.day(p);
            if (from != null && d.isBefore(from.toLocalDate()) || to != null && d.isAfter(to.toLocalDate())) {
                continue;
            }
            rows.add(obj("id", i(p, "id"), "bonusPointTm", iso(store.at(p, "time", 0)), "point", i(p, "point"),
                    "type", i(p, "type"), "jsonObj", p.has("json") ? p.get("json").toString() : "{}"));
        }
        return obj("pagination", rowsPage(r, rows));
    }

    private JsonObject banners(Req r) {
        int state = r.integer(1, "vo.state");
        int type = r.integer(1, "vo.type");
        JsonArray out = new JsonArray();
        for (JsonObject b : store.table("banners")) {
            if (i(b, "state") != state || i(b, "type") != type) {
                continue;
            }
            if (i(b, "campusId") != 0 && i(b, "campusId") != i(r.teacher, "campusId")) {
                continue;
            }
            out.add(obj("id", i(b, "id"), "campusId", i(b, "campusId"), "img", img(s(b, "img")),
                    "urlState", i(b, "urlState"), "hasPermission", b(b, "hasPermission"),
                    "url", i(b, "urlState") == 2 ? img(s(b, "url")) : s(b, "url"),
                    "params", b.has("params") ? b.get("params").toString() : null));
        }
        return obj("listAll", out);
    }
}
