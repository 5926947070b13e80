/*
 * Part of the backend stand-in (see BackendServer): the calls of the student library's ServiceApi
 * (com.valmeren.student.lib.retrofit.ServiceApi) - practice books and songs, search, favourites,
 * likes and shares, recordings, schedules and the week's courses, course types and course pay -
 * in {state,message,data}. Pay answers an order to pay; nothing here ever marks it paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class PracticeArea extends Area {

    private final CourseArea courses;

    PracticeArea(BackendServer server) {
        super(server);
        courses = new CourseArea(server);
    }

    @Override
    void register() {
        route("practice/SongShare_save", this::share);
        route("course/CourseType_findMine", this::myCourseTypes);
        route("practice/CodeConfig_findHomeCourseId", r -> {
            JsonObject h = store.table("homeCourse").get(0);
            return obj("shishengfengcai", i(h, "shishengfengcai"), "jiepaiqi", i(h, "jiepaiqi"),
                    "youzhikejian", i(h, "youzhikejian"));
        });
        route("practice/CodeConfig_findPlwConfig", r -> obj("teacherVideoTime",
                Integer.parseInt(s(store.settings.getAsJsonObject("codeConfigs"), "teacherVideoTime"))));
        route("pay/CourseType_findOpenCourse", this::openCourses);
        route("pay/Order_getPayInfo", this::payInfo);
        route("pay/CourseType_findPayList", this::payList);
        route("pay/StudentCourse_open", this::openCourse);
        route("schedule/Schedule_delete", r -> {
            store.delete("schedules", i(ownSchedule(r), "id"));
            return null;
        });
        route("schedule/Schedule_findById", r -> obj("entity", scheduleBean(ownSchedule(r), true)));
        route("schedule/Schedule_update", r -> saveSchedule(r, ownSchedule(r)));
        route("schedule/Schedule_save", r -> saveSchedule(r, null));
        route("schedule/WeekCourse_findThisWeek", this::weekCourse);
        route("schedule/WeekCourse_findById", this::weekCourseDetail);
        route("practice/Song_findById", this::songInfo);
        route("practice/Song_findHomework", this::songHomework);
        route("favourite/Favourite_save", this::addSongFavourite);
        route("favourite/Favourite_delete", this::removeSongFavourite);
        route("course/CourseNewv_findForSong", courses::findCourses);
        route("practice/SongLike_likeOrCancel", this::like);
        route("common/recordUpload", this::recordUpload);
        route("course/Textbook_search", r -> books(r, r.integer(0, "vo.courseTypeId"), r.str("keyWord"), null));
        route("course/Textbook_findByCourseType", this::bookGroups);
        route("course/Textbook_findByGroup", r -> books(r, 0, null, r.str("vo.groupId")));
        route("favourite/BookFavourite_save", this::addBookFavourite);
        route("favourite/BookFavourite_delete", this::removeBookFavourite);
        route("practice/Song_search", this::searchSongs);
        route("practice/MasterFile_findPage", this::videos);
        route("practice/PracticeRecord_findRecent", this::recent);
        route("practice/Song_findDetail", this::songDetail);
        route("practice/PracticeRecord_save", this::savePractice);
        route("practice/MasterFile_like", this::videoLike);
        route("practice/MasterFile_view", r -> count(r, "viewNum"));
        route("practice/MasterFile_share", r -> count(r, "shareNum"));
        server.page("common/WxShare_htmlShare", this::homeworkPage);
        server.page("user/register.html", r -> {
            JsonObject t = null;
            for (JsonObject one : store.table("teachers")) {
                if (one.has("code") && s(one, "code").equals(r.str("code"))) {
                    t = one;
                }
            }
            if (t == null) {
                throw fail(1, "邀请码无效");
            }
            return html("学生注册", "邀请老师：" + s(t, "realName") + "（邀请码 " + s(t, "code") + "）", null);
        });
        server.page("service.html", r -> html("服务协议", s(store.settings, "serviceAgreement"), null));
        server.page("privacy.html", r -> html("隐私政策", s(store.settings, "privacyPolicy"), null));
        server.page("common/WxShare_htmlShareForSong", r -> {
            JsonObject song = need("songs", r.integer(0, "songId"), "曲目");
            return html(s(song, "name"), "《" + s(store.find("textbooks", i(song, "textbookId")), "name") + "》第" + i(song, "pageNum") + "页", null);
        });
        server.page("common/WxShare_htmlMasterFileShare", r -> {
            JsonObject v = need("videos", r.integer(0, "masterFileId"), "视频");
            return html(s(v, "fileName"), s(v, "masterName"), img(s(v, "filePath")));
        });
    }

    /** The share page of a homework: the student, the song, the grade and the recording. */
    private com.google.gson.JsonPrimitive homeworkPage(Req r) {
        JsonObject h = need("homework", r.integer(0, "vo.id"), "作业");
        JsonObject bean = courses.homeworkBean(h);
        String text = s(bean, "studentName") + " · " + (s(bean, "songName") == null ? "" : s(bean, "songName"))
                + (s(bean, "homeworkContent") == null ? "" : " · " + s(bean, "homeworkContent"));
        return html("作业分享", text, s(bean, "filePath"));
    }

    private static com.google.gson.JsonPrimitive html(String title, String text, String media) {
        String body = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p>" + (media == null ? "" : "<a href=\"" + media + "\">" + media + "</a>")
                + "</body></html>";
        return new com.google.gson.JsonPrimitive(body);
    }

    // ---- books and songs -------------------------------------------------------------------

    /** 1 when the teacher's campus has opened (ordered) the course type, else 0. */
    private int myOrder(Req r, int courseTypeId) {
        JsonObject campus = store.find("campuses", i(r.teacher, "campusId"));
        if (campus != null && campus.has("openCourseTypes")) {
            for (com.google.gson.JsonElement e : campus.getAsJsonArray("openCourseTypes")) {
                if (e.getAsInt() == courseTypeId) {
                    return 1;
                }
            }
        }
        return 0;
    }

    private JsonObject favouriteOf(Req r, String kind, int targetId) {
        for (JsonObject f : where("favourites", "teacherId", tid(r))) {
            if (kind.equals(s(f, "kind")) && i(f, "targetId") == targetId) {
                return f;
            }
        }
        return null;
    }

    private JsonObject bookBean(Req r, JsonObject t) {
        JsonObject fav = favouriteOf(r, "book", i(t, "id"));
        int songs = where("songs", "textbookId", i(t, "id")).size();
        return obj("id", i(t, "id"), "name", s(t, "name"), "imgUrl", img(s(t, "textbookImgUrl")),
                "textbookImgUrl", img(s(t, "textbookImgUrl")), "textBookNum", songs, "num", songs,
                "common", i(t, "isCommon") == 1, "isCommon", i(t, "isCommon"), "favouriteId", fav == null ? 0 : i(fav, "id"),
                "myOrder", myOrder(r, i(t, "courseTypeId")), "courseTypeId", i(t, "courseTypeId"));
    }

    private JsonObject books(Req r, int courseTypeId, String keyword, String groupId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("textbooks")) {
            if (courseTypeId > 0 && i(t, "courseTypeId") != courseTypeId
                    || keyword != null && !contains(s(t, "name"), keyword)
                    || groupId != null && !groupId.equals(String.valueOf(i(t, "groupId")))) {
                continue;
            }
            rows.add(bookBean(r, t));
        }
        return pagination(r, rows);
    }

    /** The book groups of a course type (the common ones count for every type), each with its textbook count. */
    private JsonObject bookGroups(Req r) {
        int courseTypeId = r.integer(0, "vo.courseTypeId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("bookGroups")) {
            if (!b(g, "common") && i(g, "courseTypeId") != courseTypeId) {
                continue;
            }
            int books = where("textbooks", "groupId", i(g, "id")).size();
            rows.add(obj("id", i(g, "id"), "name", s(g, "name"), "imgUrl", img(s(g, "imgUrl")), "textBookNum", books,
                    "common", b(g, "common"), "courseTypeId", courseTypeId, "myOrder", myOrder(r, courseTypeId)));
        }
        return pagination(r, rows);
    }

    private JsonObject songBean(Req r, JsonObject song) {
        JsonObject book = store.find("textbooks", i(song, "textbookId"));
        JsonObject type = store.find("courseTypes", i(book, "courseTypeId"));
        return obj("id", i(song, "id"), "name", s(song, "name"), "pageNum", i(song, "pageNum"),
                "courseTypeId", i(book, "courseTypeId"), "courseType", s(type, "courseType"),
                "textbookId", String.valueOf(i(song, "textbookId")), "bookName", s(book, "name"),
                "myOrder", myOrder(r, i(book, "courseTypeId")));
    }

    private JsonObject searchSongs(Req r) {
        int textbookId = r.integer(0, "vo.textbookId");
        int typeId = r.integer(0, "vo.courseTypeId");
        int searchType = r.integer(2, "searchType");
        String key = r.str("keyWord");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject song : store.table("songs")) {
            JsonObject book = store.find("textbooks", i(song, "textbookId"));
            if (textbookId > 0 && i(song, "textbookId") != textbookId
                    || typeId > 0 && i(book, "courseTypeId") != typeId) {
                continue;
            }
            if (key != null && (searchType == 1 ? !String.valueOf(i(song, "pageNum")).equals(key.trim())
                    : !contains(s(song, "name"), key))) {
                continue;
            }
            rows.add(songBean(r, song));
        }
        return pagination(r, rows);
    }

    /** A song to practise: its tracks, score pages, favourite and like state, and the homework's state. */
    private JsonObject songDetail(Req r) {
        JsonObject song = need("songs", r.integer(0, "vo.id"), "曲目");
        int id = i(song, "id");
        JsonObject book = store.find("textbooks", i(song, "textbookId"));
        JsonObject type = store.find("courseTypes", i(book, "courseTypeId"));
        JsonObject fav = favouriteOf(r, "song", id);
        int favourites = 0;
        for (JsonObject f : store.table("favourites")) {
            favourites += "song".equals(s(f, "kind")) && i(f, "targetId") == id ? 1 : 0;
        }
        boolean liked = false;
        List<JsonObject> likes = where("songLikes", "songId", id);
        for (JsonObject l : likes) {
            liked |= i(l, "userId") == tid(r);
        }
        JsonArray pages = new JsonArray();
        for (int k = 1; k <= 2; k++) {
            pages.add(img("score" + id + "_" + k + ".png"));
        }
        JsonObject entity = obj("id", id, "name", s(song, "name"), "singer", s(song, "singer"),
                "courseTypeId", i(book, "courseTypeId"), "courseType", s(type, "courseType"),
                "textbookId", String.valueOf(i(song, "textbookId")), "favouriteId", fav == null ? 0 : i(fav, "id"),
                "favouriteNum", favourites, "likeNum", likes.size(), "shareNum", i(song, "shareNum"),
                "yesLike", liked, "permissionType", song.has("permissionType") ? i(song, "permissionType") : 1,
                "zhuZouUrl", img("song" + id + "_main.mp3"),
                "zhuZou2Url", b(song, "twoParts") ? img("song" + id + "_main2.mp3") : null,
                "banZouUrl", img("song" + id + "_accompany.mp3"), "scoreImgUrls", pages);
        int homeworkId = r.integer(0, "vo.homeworkId");
        boolean uploaded = homeworkId > 0 && !where("recordings", "homeworkId", homeworkId).isEmpty();
        return obj("entity", entity, "homeworkState", uploaded ? 1 : 0);
    }

    private JsonObject savePractice(Req r) {
        JsonObject song = need("songs", r.integer(0, "vo.songId"), "曲目");
        int seconds = r.integer(0, "vo.practiceTime");
        if (seconds <= 0) {
            throw fail(1, "练习时间无效");
        }
        int homeworkId = r.integer(0, "vo.homeworkId");
        store.insert("practiceRecords", obj("teacherId", tid(r), "songId", i(song, "id"), "seconds", seconds,
                "homeworkId", homeworkId, "day", 0));
        JsonObject h = homeworkId > 0 ? store.find("homework", homeworkId) : null;
        if (h != null) {
            h.addProperty("practiceTimes", i(h, "practiceTimes") + 1);
        }
        return null;
    }

    private JsonObject videoLike(Req r) {
        JsonObject v = need("videos", r.integer(0, "vo.id"), "视频");
        boolean on = r.bool("vo.state");
        JsonObject mine = null;
        for (JsonObject l : where("videoLikes", "videoId", i(v, "id"))) {
            if (i(l, "userId") == tid(r)) {
                mine = l;
            }
        }
        if (on && mine == null) {
            store.insert("videoLikes", obj("videoId", i(v, "id"), "userId", tid(r)));
            v.addProperty("likeNum", i(v, "likeNum") + 1);
        } else if (!on && mine != null) {
            store.delete("videoLikes", i(mine, "id"));
            v.addProperty("likeNum", Math.max(0, i(v, "likeNum") - 1));
        }
        return null;
    }

    private JsonObject count(Req r, String key) {
        JsonObject v = need("videos", r.integer(0, "vo.id"), "视频");
        v.addProperty(key, i(v, key) + 1);
        return null;
    }

    private JsonObject myCourseTypes(Req r) {
        Set<Integer> mine = new LinkedHashSet<>();
        for (JsonObject c : where("courses", "teacherId", tid(r))) {
            mine.add(i(c, "courseTypeId"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("courseTypes")) {
            if (mine.isEmpty() || mine.contains(i(t, "id"))) {
                rows.add(obj("id", i(t, "id"), "courseType", s(t, "courseType")));
            }
        }
        return pagination(r, rows);
    }

    private JsonObject songInfo(Req r) {
        JsonObject song = need("songs", r.integer(0, "vo.id"), "曲目");
        return obj("entity", songBean(r, song));
    }

    private JsonObject songHomework(Req r) {
        int songId = r.integer(0, "vo.songId");
        JsonArray out = new JsonArray();
        for (JsonObject h : where("homework", "teacherId", tid(r))) {
            if (i(h, "songId") != songId || "unSubmit".equals(s(h, "status"))) {
                continue;
            }
            JsonObject bean = courses.homeworkBean(h);
            bean.addProperty("updateTm", s(bean, "createTm"));
            out.add(bean);
        }
        return obj("resultList", out);
    }

    private JsonObject addSongFavourite(Req r) {
        JsonObject song = need("songs", r.integer(0, "vo.songId"), "曲目");
        JsonObject fav = favouriteOf(r, "song", i(song, "id"));
        if (fav == null) {
            fav = store.insert("favourites", obj("teacherId", tid(r), "kind", "song", "targetId", i(song, "id")));
        }
        return obj("favouriteId", i(fav, "id"));
    }

    private JsonObject removeSongFavourite(Req r) {
        JsonObject fav = store.find("favourites", r.integer(0, "vo.id"));
        if (fav == null) {
            fav = favouriteOf(r, "song", r.integer(0, "vo.songId"));
        }
        if (fav == null || i(fav, "teacherId") != tid(r)) {
            throw fail(1, "未收藏该曲目");
        }
        store.delete("favourites", i(fav, "id"));
        return obj("favouriteId", 0);
    }

    private JsonObject addBookFavourite(Req r) {
        JsonObject book = need("textbooks", r.integer(0, "vo.textbookId"), "教材");
        JsonObject fav = favouriteOf(r, "book", i(book, "id"));
        if (fav == null) {
            fav = store.insert("favourites", obj("teacherId", tid(r), "kind", "book", "targetId", i(book, "id")));
        }
        return obj("entity", obj("id", i(fav, "id")), "id", i(fav, "id"));
    }

    private JsonObject removeBookFavourite(Req r) {
        JsonObject fav = store.find("favourites", r.integer(0, "vo.id"));
        if (fav == null || i(fav, "teacherId") != tid(r) || !"book".equals(s(fav, "kind"))) {
            throw fail(1, "未收藏该教材");
        }
        store.delete("favourites", i(fav, "id"));
        return null;
    }

    private JsonObject like(Req r) {
        int songId = r.integer(0, "vo.songId");
        JsonObject song = need("songs", songId, "曲目");
        boolean on = r.bool("vo.state");
        JsonObject mine = null;
        for (JsonObject l : where("songLikes", "songId", songId)) {
            if (i(l, "userId") == tid(r)) {
                mine = l;
            }
        }
        if (on && mine == null) {
            store.insert("songLikes", obj("songId", songId, "userId", tid(r), "userType", r.integer(2, "vo.userType")));
        } else if (!on && mine != null) {
            store.delete("songLikes", i(mine, "id"));
        }
        return null;
    }

    private JsonObject share(Req r) {
        JsonObject song = need("songs", r.integer(0, "vo.songId"), "曲目");
        store.insert("songShares", obj("songId", i(song, "id"), "userId", r.integer(tid(r), "vo.userId"),
                "type", r.integer(1, "vo.type"), "day", 0));
        song.addProperty("shareNum", i(song, "shareNum") + 1);
        return null;
    }

    private JsonObject recordUpload(Req r) {
        if (r.files.isEmpty()) {
            throw fail(1, "请选择文件");
        }
        String url = server.storeFile(r.files.get(0));
        int homeworkId = r.integer(0, "homeworkId");
        JsonObject record = store.insert("recordings", obj("teacherId", tid(r), "homeworkId", homeworkId,
                "url", url, "fileExt", r.str("fileExt"), "source", r.str("source"),
                "homeworkType", r.str("homeworkType"), "day", 0));
        return obj("id", i(record, "id"), "url", url);
    }

    private JsonObject videos(Req r) {
        // 0 (what a search over every type or without a textbook sends) filters nothing
        String typeId = "0".equals(r.str("vo.courseTypeId")) ? null : r.str("vo.courseTypeId");
        String textbookId = "0".equals(r.str("vo.textbookId")) ? null : r.str("vo.textbookId");
        String key = r.str("keyWord");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.table("videos")) {
            if (typeId != null && !typeId.equals(String.valueOf(i(v, "courseTypeId")))
                    || textbookId != null && !textbookId.equals(String.valueOf(i(v, "textbookId")))
                    || key != null && !contains(s(v, "fileName"), key) && !contains(s(v, "masterName"), key)) {
                continue;
            }
            boolean liked = false;
            for (JsonObject l : where("videoLikes", "videoId", i(v, "id"))) {
                liked |= i(l, "userId") == tid(r);
            }
            rows.add(obj("id", i(v, "id"), "fileName", s(v, "fileName"), "masterName", s(v, "masterName"),
                    "filePath", img(s(v, "filePath")), "imgUrl", img(s(v, "imgUrl")), "viewNum", i(v, "viewNum"),
                    "likeNum", i(v, "likeNum"), "shareNum", i(v, "shareNum"), "yesLike", liked));
        }
        return pagination(r, rows);
    }

    private JsonObject recent(Req r) {
        List<JsonObject> mine = where("practiceRecords", "teacherId", tid(r));
        mine.sort((a, b) -> i(b, "day") - i(a, "day"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : mine) {
            JsonObject song = store.find("songs", i(p, "songId"));
            rows.add(obj("id", i(p, "id"), "songId", i(song, "id"), "songName", s(song, "name"),
                    "practiceTm", iso(store.day(p).atTime(20, 0))));
        }
        JsonObject page = rowsPage(r, rows);
        return obj("practiceRecordList", page.get("resultList"));
    }

    // ---- schedules and the week --------------------------------------------------------------

    private JsonObject ownSchedule(Req r) {
        JsonObject sc = need("schedules", r.integer(0, "vo.id"), "日程");
        if (i(sc, "teacherId") != tid(r)) {
            throw fail(1, "无权操作该日程");
        }
        return sc;
    }

    private JsonObject scheduleBean(JsonObject sc, boolean withInfo) {
        JsonObject o = obj("id", i(sc, "id"), "title", s(sc, "title"), "startTm", iso(store.at(sc, "time", 0)),
                "endTm", iso(store.at(sc, "time", i(sc, "minutes"))));
        if (withInfo) {
            o.addProperty("info", s(sc, "info"));
        }
        return o;
    }

    private JsonObject saveSchedule(Req r, JsonObject sc) {
        String title = r.str("vo.title");
        LocalDateTime start = parseTime(r.str("vo.startTm"));
        LocalDateTime end = parseTime(r.str("vo.endTm"));
        if (title == null) {
            throw fail(1, "请输入主题");
        }
        if (start == null || end == null || !end.isAfter(start)) {
            throw fail(1, "结束时间需晚于开始时间");
        }
        if (sc == null) {
            sc = store.insert("schedules", obj("teacherId", tid(r)));
        }
        sc.addProperty("title", title);
        sc.addProperty("info", r.str("vo.info"));
        sc.addProperty("remark", r.str("vo.remark"));
        sc.addProperty("day", (int) java.time.temporal.ChronoUnit.DAYS.between(store.today, start.toLocalDate()));
        sc.addProperty("time", start.toLocalTime().toString().substring(0, 5));
        sc.addProperty("minutes", (int) java.time.Duration.between(start, end).toMinutes());
        return null;
    }

    private JsonObject weekCourse(Req r) {
        LocalDate monday = store.today.minusDays(store.today.getDayOfWeek().getValue() - 1);
        LocalDateTime from = monday.atStartOfDay();
        LocalDateTime to = monday.plusDays(7).atStartOfDay();
        JsonArray list = new JsonArray();
        for (JsonObject c : where("courses", "teacherId", tid(r))) {
            LocalDateTime st = courses.start(c);
            if (!st.isBefore(from) && st.isBefore(to)) {
                list.add(obj("id", i(c, "id"), "courseType", s(courses.courseType(i(c, "courseTypeId")), "courseType"),
                        "startTm", iso(st), "endTm", iso(courses.end(c))));
            }
        }
        JsonArray schedules = new JsonArray();
        for (JsonObject sc : where("schedules", "teacherId", tid(r))) {
            LocalDateTime st = store.at(sc, "time", 0);
            if (!st.isBefore(from) && st.isBefore(to)) {
                schedules.add(scheduleBean(sc, false));
            }
        }
        return obj("courseList", list, "scheduleList", schedules);
    }

    private JsonObject weekCourseDetail(Req r) {
        JsonObject c = need("courses", r.integer(0, "vo.id"), "课程");
        if (i(c, "teacherId") != tid(r)) {
            throw fail(1, "无权查看该课程");
        }
        return obj("weekCourse", obj("id", i(c, "id"),
                "courseType", s(courses.courseType(i(c, "courseTypeId")), "courseType"),
                "startTm", iso(courses.start(c)), "endTm", iso(courses.end(c)), "teacherName", s(r.teacher, "realName")));
    }

    // ---- course types and pay ------------------------------------------------------------------

    private JsonObject openCourses(Req r) {
        JsonArray hot = new JsonArray();
        List<String> sorts = new ArrayList<>();
        for (JsonObject t : store.table("courseTypes")) {
            if (b(t, "hot")) {
                hot.add(obj("id", i(t, "id"), "courseType", s(t, "courseType")));
            }
            if (!sorts.contains(s(t, "sortName"))) {
                sorts.add(s(t, "sortName"));
            }
        }
        JsonArray sortList = new JsonArray();
        for (String sort : sorts) {
            JsonArray types = new JsonArray();
            for (JsonObject t : store.table("courseTypes")) {
                if (sort.equals(s(t, "sortName"))) {
                    types.add(obj("id", i(t, "id"), "courseType", s(t, "courseType")));
                }
            }
            sortList.add(obj("name", sort, "courseTypes", types));
        }
        return obj("hotCourseTypeList", hot, "sortList", sortList);
    }

    private JsonObject payList(Req r) {
        JsonObject t = need("courseTypes", r.integer(0, "vo.courseTypeId"), "课程");
        return obj("entity", obj("id", i(t, "id"), "courseType", s(t, "courseType")),
                "payList", arr(Collections.singletonList(obj("id", i(t, "id"), "money", i(t, "price")))));
    }

    /** Makes an unpaid order and answers what the payment client needs to start paying it. */
    private JsonObject payInfo(Req r) {
        JsonObject t = need("courseTypes", r.integer(0, "vo.courseTypeId"), "课程");
        int payType = r.integer(1, "vo.payType");
        JsonObject order = store.insert("orders", obj("teacherId", tid(r), "courseTypeId", i(t, "id"),
                "payType", payType, "money", i(t, "price"), "paid", false));
        String orderNo = "PO" + store.today.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + i(order, "id");
        order.addProperty("orderNo", orderNo);
        String body;
        if (payType == 2) {
            // The appid, partnerid and sign are fixed strings, and sign is not computed from the
            // other fields. In a WeChat Pay app payment, by contrast, the server signs these
            // fields and the payment is checked against that signature. Here noncestr is the hex
            // form of orderNo's hash code, and timestamp is the current Unix time in seconds.
            body = obj("appid", "wx-stand-in", "partnerid", "1000000", "prepayid", "prepay-" + orderNo,
                    "noncestr", Integer.toHexString(orderNo.hashCode()), "timestamp",
                    String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                    "sign", "stand-in").toString();
        } else {
            // The order string has no sign and no biz_content. An Alipay app payment instead uses
            // a server-signed order string with out_trade_no, total_amount and subject inside
            // biz_content. Here those three are plain top-level parameters: total_amount is the
            // course type's price as an integer, and subject is its name.
            body = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                    + "&total_amount=" + i(t, "price") + "&subject=" + s(t, "courseType");
        }
        return obj("resultBean", obj("body", body, "orderNo", orderNo));
    }

    /** Opens a course for a student for the trial days; opening again counts down from the first time. */
    private JsonObject openCourse(Req r) {
        String student = r.str("vo.studentMainId");
        int typeId = r.integer(0, "vo.courseTypeId");
        JsonObject open = null;
        for (JsonObject o : where("openCourses", "courseTypeId", typeId)) {
            // the teacher app signs in no student, so its calls carry no id and share one record
            if (java.util.Objects.equals(student, s(o, "studentMainId"))) {
                open = o;
            }
        }
        if (open == null) {
            open = store.insert("openCourses", obj("studentMainId", student, "courseTypeId", typeId, "day", 0));
        }
        LocalDate end = store.day(open).plusDays(7);
        long left = Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(store.today, end));
        return obj("surplusDays", (int) left, "endTm", iso(end.atTime(23, 59, 59)));
    }
}
