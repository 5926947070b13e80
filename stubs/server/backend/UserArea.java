/*
 * Part of the backend stand-in (see BackendServer): the account calls of UserApi and MessageApi -
 * login, user info, campus switch and binding, SMS codes, password and phone changes, the update
 * check, salary, earnings, favourites, uploads, feedback and messages.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

final class UserArea extends Area {

    private final Random random = new Random();

    UserArea(BackendServer server) {
        super(server);
    }

    @Override
    void register() {
        open("user/User_login", this::login);
        route("user/User_changeCampus", this::changeCampus);
        route("user/User_getUserInfo", r -> userInfo(r.teacher, r.token));
        route("user/User_findByIdAndCampus", r -> userInfo(need("teachers", r.integer(0, "vo.id"), "教师"), r.token));
        open("common/Security_doSendForGetBackPwd", r -> sendCode(r, true));
        open("common/Security_doSendForUpdatePhoneAndPwd", r -> sendCode(r, false));
        open("user/User_doGetBackPwdNew", this::retrievePwd);
        route("user/User_updatePassword", this::changePwd);
        route("user/User_updatePhoneAndPwd", this::changePhone);
        route("user/User_logOut", r -> {
            store.sessions.remove(r.token);
            return null;
        });
        open("common/AppInfo_findServiceAgreement",
                r -> obj("serviceAgreement", s(store.settings, "serviceAgreement")));
        open("common/VersionManager_findPage", this::versions);
        route("user/Student_checkCampusCode", r -> {
            JsonObject c = campusByCode(r.str("campusCode"));
            return obj("campusCode", s(c, "campusCode"), "campusName", s(c, "campusName"));
        });
        route("user/User_bindNewCampus", this::bindCampus);
        route("user/User_updateTeacherJpushId", r -> {
            r.teacher.addProperty("jpushId", r.str("vo.jpushId"));
            return null;
        });
        route("account/TeacherExpense_findPayMentAndExpenseByMonth", this::salary);
        route("activation/OrderIncomeTeacher_findPage", this::earnings);
        route("practice/Song_findFavouriteSongs", r -> pagination(r, favourites(r, "song")));
        route("course/Textbook_findByFavourite", r -> pagination(r, favourites(r, "book")));
        route("favourite/Favourite_deleteBatch", r -> deleteFavourites(r, "song"));
        route("favourite/BookFavourite_deleteBatch", r -> deleteFavourites(r, "book"));
        route("common/headUpload", this::headUpload);
        route("common/fileUpload", r -> upload(r));
        route("complain/ComplainType_findType", r -> pagination(r, store.table("feedTypes")));
        route("complain/ComplainAdvice_save", this::feedback);
        route("message/MessageType_findMsgsTypes", this::msgTypes);
        route("message/Message_findByMsgTypeId", this::messages);
    }

    /** Every campus account of the same person (same phone). */
    private List<JsonObject> accounts(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.table("teachers")) {
            if (phone.equals(s(t, "phone"))) {
                out.add(t);
            }
        }
        return out;
    }

    private JsonObject campus(int id) {
        return store.find("campuses", id);
    }

    private JsonObject campusByCode(String code) {
        for (JsonObject c : store.table("campuses")) {
            if (code != null && code.equalsIgnoreCase(s(c, "campusCode"))) {
                return c;
            }
        }
        throw fail(1, "校区号不存在");
    }

    /** UserInfoBean: {"teacherInfo": {...}} with the brother campuses and this month's counts. */
    JsonObject userInfo(JsonObject t, String token) {
        JsonObject info = new JsonObject();
        for (String k : new String[] {"id", "realName", "phone", "sex", "jobNum", "userImgUrl", "campusId",
                "yesOpenHomework", "yesOpenTraining", "salary", "amount", "code", "initPwd", "phoneIsValid", "jpushId"}) {
            if (t.has(k)) {
                info.add(k, t.get(k));
            }
        }
        info.addProperty("userImgUrl", img(s(t, "userImgUrl")));
        JsonObject campus = campus(i(t, "campusId"));
        info.addProperty("campusName", s(campus, "campusName"));
        info.addProperty("token", token);
        info.addProperty("recommendUrlPath", server.baseUrl() + "user/register.html?code=" + s(t, "code"));
        int checkin = 0;
        int confirm = 0;
        YearMonth month = YearMonth.from(store.today);
        for (JsonObject c : where("courses", "teacherId", i(t, "id"))) {
            if (YearMonth.from(store.day(c)).equals(month)) {
                if (b(c, "checkin")) {
                    checkin++;
                }
                if (b(c, "confirm")) {
                    confirm++;
                }
            }
        }
        info.addProperty("checkinCourseNum", checkin);
        info.addProperty("confirmCourseNum", confirm);
        JsonArray brothers = new JsonArray();
        for (JsonObject other : accounts(s(t, "phone"))) {
            if (i(other, "id") != i(t, "id")) {
                brothers.add(obj("id", i(other, "id"), "campusName", s(campus(i(other, "campusId")), "campusName"),
                        "realName", s(other, "realName")));
            }
        }
        info.add("bortherList", brothers);
        return obj("teacherInfo", info);
    }

    private JsonObject login(Req r) {
        String phone = r.str("loginName");
        String password = r.get("vo.password");
        if (phone == null) {
            throw fail(1, "请输入手机号");
        }
        List<JsonObject> mine = accounts(phone);
        if (mine.isEmpty()) {
            throw fail(1, "该账号不存在");
        }
        JsonObject t = mine.get(0);
        int schoolId = r.integer(0, "vo.id");
        for (JsonObject m : mine) {
            if (i(m, "id") == schoolId) {
                t = m;
            }
        }
        if (!s(t, "password").equals(password)) {
            throw fail(1, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(token, i(t, "id"));
        return userInfo(t, token);
    }

    private JsonObject changeCampus(Req r) {
        JsonObject to = need("teachers", r.integer(0, "change_uid"), "校区账号");
        if (!s(to, "phone").equals(s(r.teacher, "phone"))) {
            throw fail(1, "无权切换到该校区");
        }
        store.sessions.put(r.token, i(to, "id"));
        return userInfo(to, r.token);
    }

    private JsonObject sendCode(Req r, boolean retrieve) {
        String phone = r.str("vo.phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail(1, "手机号格式不正确");
        }
        boolean known = !accounts(phone).isEmpty();
        if (retrieve && !known) {
            throw fail(1, "该手机号未注册");
        }
        if (!retrieve && known && (r.teacher == null || !phone.equals(s(r.teacher, "phone")))) {
            throw fail(1, "该手机号已被使用");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(phone, code);
        return null;
    }

    private void checkCode(String phone, String code) {
        String sent = phone == null ? null : store.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw fail(1, "验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    private JsonObject retrievePwd(Req r) {
        String phone = r.str("vo.phone");
        String password = r.str("vo.password");
        checkCode(phone, r.str("randomCode"));
        if (password == null) {
            throw fail(1, "请输入新的密码");
        }
        List<JsonObject> mine = accounts(phone);
        if (mine.isEmpty()) {
            throw fail(1, "该手机号未注册");
        }
        for (JsonObject t : mine) {
            t.addProperty("password", password);
            t.addProperty("initPwd", false);
        }
        return null;
    }

    private JsonObject changePwd(Req r) {
        String oldPwd = r.get("oldPwd");
        String newPwd = r.str("newPwd");
        if (!s(r.teacher, "password").equals(oldPwd)) {
            throw fail(1, "原密码错误");
        }
        if (newPwd == null || !newPwd.equals(r.get("againPwd"))) {
            throw fail(1, "两次密码不一致");
        }
        for (JsonObject t : accounts(s(r.teacher, "phone"))) {
            t.addProperty("password", newPwd);
            t.addProperty("initPwd", false);
        }
        return null;
    }

    private JsonObject changePhone(Req r) {
        String phone = r.str("vo.phone");
        checkCode(phone, r.str("randomCode"));
        String old = s(r.teacher, "phone");
        if (!phone.equals(old) && !accounts(phone).isEmpty()) {
            throw fail(1, "该手机号已被使用");
        }
        for (JsonObject t : accounts(old)) {
            t.addProperty("phone", phone);
            t.addProperty("phoneIsValid", true);
        }
        return null;
    }

    private JsonObject versions(Req r) {
        int type = r.integer(4, "vo.type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.table("versions")) {
            if (!v.has("type") || i(v, "type") == type) {
                JsonObject o = v.deepCopy();
                o.addProperty("createTm", iso(store.day(v).atTime(10, 0)));
                o.addProperty("downloadUrl", img(s(v, "downloadUrl")));
                o.remove("day");
                rows.add(o);
            }
        }
        rows.sort((a, b) -> i(b, "versionCode") - i(a, "versionCode"));
        return pagination(r, rows);
    }

    private JsonObject bindCampus(Req r) {
        JsonObject c = campusByCode(r.str("campusCode"));
        for (JsonObject t : accounts(s(r.teacher, "phone"))) {
            if (i(t, "campusId") == i(c, "id")) {
                throw fail(1, "已绑定该校区");
            }
        }
        JsonObject copy = r.teacher.deepCopy();
        copy.addProperty("campusId", i(c, "id"));
        copy.addProperty("jobNum", "T" + store.nextSequence());
        copy.addProperty("salary", "0");
        copy.addProperty("amount", 0);
        copy.addProperty("lessonBalance", 0);
        copy.remove("payAccount");
        store.insert("teachers", copy);
        return null;
    }

    private JsonObject salary(Req r) {
        LocalDateTime when = parseTime(r.str("currentDate"));
        YearMonth month = YearMonth.from(when == null ? store.today : when.toLocalDate());
        List<JsonObject> rows = new ArrayList<>();
        int base = 0;
        int courseFees = 0;
        int other = 0;
        for (JsonObject sItem : where("salaryItems", "teacherId", tid(r))) {
            LocalDate d = store.day(sItem);
            if (!YearMonth.from(d).equals(month)) {
                continue;
            }
            JsonObject o = sItem.deepCopy();
            for (String k : new String[] {"day", "month", "dom", "teacherId"}) {
                o.remove(k);
            }
            o.addProperty("createTm", iso(d.atTime(18, 0)));
            o.addProperty("courseImgUrl", img(s(sItem, "courseImgUrl")));
            rows.add(o);
            // Type 1 is the base salary, type 7 the fee of one course; the rest are other items.
            int amount = i(sItem, "amount");
            if (i(sItem, "type") == 1) {
                base += amount;
            } else if (i(sItem, "type") == 7) {
                courseFees += amount;
            } else {
                other += amount;
            }
        }
        int checkin = 0;
        int confirm = 0;
        for (JsonObject c : where("courses", "teacherId", tid(r))) {
            if (YearMonth.from(store.day(c)).equals(month)) {
                checkin += b(c, "checkin") ? 1 : 0;
                confirm += b(c, "confirm") ? 1 : 0;
            }
        }
        JsonObject page = obj("pagination", rowsPage(rows, 0, -1));
        page.add("teacherPayment", obj("amount", courseFees, "salary", base, "otherAmount", other,
                "checkinNum", checkin, "confirmNum", confirm));
        return page;
    }

    private JsonObject earnings(Req r) {
        LocalDateTime from = parseTime(r.str("vo.paymentTmBegin"));
        LocalDateTime to = parseTime(r.str("vo.paymentTmEnd"));
        List<JsonObject> rows = new ArrayList<>();
        double sum = 0;
        for (JsonObject e : where("earnings", "teacherId", tid(r))) {
            LocalDate d = store.day(e);
            if (from != null && d.isBefore(from.toLocalDate()) || to != null && d.isAfter(to.toLocalDate())) {
                continue;
            }
            rows.add(obj("paymentTm", plain(d.atTime(12, 30)), "payType", i(e, "payType"),
                    "money", s(e, "money")));
            sum += Double.parseDouble(s(e, "money"));
        }
        JsonObject page = rowsPage(r, rows);
        return obj("countMoney", obj("countMoney", String.format("%.2f", sum)), "pagination", page);
    }

    private List<JsonObject> favourites(Req r, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : where("favourites", "teacherId", tid(r))) {
            if (!kind.equals(s(f, "kind"))) {
                continue;
            }
            if ("song".equals(kind)) {
                JsonObject song = store.find("songs", i(f, "targetId"));
                rows.add(obj("id", i(song, "id"), "name", s(song, "name"), "favouriteId", i(f, "id")));
            } else {
                JsonObject book = store.find("textbooks", i(f, "targetId"));
                rows.add(obj("id", i(book, "id"), "name", s(book, "name"), "favouriteId", i(f, "id"),
                        "textbookImgUrl", img(s(book, "textbookImgUrl"))));
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    private JsonObject deleteFavourites(Req r, String kind) {
        List<Integer> ids = r.ints("ids");
        if (ids.isEmpty()) {
            throw fail(1, "请选择要删除的收藏");
        }
        for (int id : ids) {
            JsonObject f = store.find("favourites", id);
            if (f != null && i(f, "teacherId") == tid(r) && kind.equals(s(f, "kind"))) {
                store.delete("favourites", id);
            }
        }
        return null;
    }

    private JsonObject upload(Req r) {
        if (r.files.isEmpty()) {
            throw fail(1, "请选择文件");
        }
        Req.Part p = r.files.get(0);
        return obj("url", server.storeFile(p), "fileLength", p.bytes.length);
    }

    private JsonObject headUpload(Req r) {
        JsonObject o = upload(r);
        for (JsonObject t : accounts(s(r.teacher, "phone"))) {
            t.addProperty("userImgUrl", s(o, "url"));
        }
        return o;
    }

    private JsonObject feedback(Req r) {
        String content = r.str("vo.content");
        if (content == null) {
            throw fail(1, "请输入反馈内容");
        }
        JsonArray files = new JsonArray();
        List<String> paths = r.all("filePaths");
        List<String> sizes = r.all("fileSizes");
        for (int k = 0; k < paths.size(); k++) {
            files.add(obj("filePath", paths.get(k), "fileSize", k < sizes.size() ? sizes.get(k) : "0"));
        }
        store.insert("feedback", obj("teacherId", tid(r), "content", content,
                "complainTypeId", r.integer(4, "vo.complainTypeId"), "email", r.str("vo.email"), "files", files));
        return null;
    }

    private JsonObject msgTypes(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject type : store.table("messageTypes")) {
            int unread = 0;
            for (JsonObject m : where("messages", "msgTypeId", i(type, "msgTypeId"))) {
                if (i(m, "teacherId") == tid(r) && !b(m, "read")) {
                    unread++;
                }
            }
            rows.add(obj("type", i(type, "type"), "msgTypeId", i(type, "msgTypeId"), "unreadNum", unread));
        }
        return obj("resultList", arr(rows));
    }

    private JsonObject messages(Req r) {
        int type = r.integer(0, "vo.msgTypeId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : where("messages", "teacherId", tid(r))) {
            if (type == 0 || i(m, "msgTypeId") == type) {
                rows.add(m);
            }
        }
        rows.sort((a, b) -> i(b, "day") - i(a, "day"));
        JsonObject page = rowsPage(r, rows);
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : page.getAsJsonArray("resultList")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("read", true);
            out.add(obj("id", i(m, "id"), "msgTypeId", i(m, "msgTypeId"), "title", s(m, "title"),
                    "msgDetail", s(m, "msgDetail"), "msgTm", plain(store.at(m, "time", 0))));
        }
        page.add("resultList", out);
        return obj("pagination", page);
    }
}
