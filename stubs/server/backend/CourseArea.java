/*
 * Part of the backend stand-in (see BackendServer): the timetable, course and homework calls of
 * CourseApi, and the student, group and quality-courseware calls of the teacher's ServiceApi.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class CourseArea extends Area {

    CourseArea(BackendServer server) {
        super(server);
    }

    @Override
    void register() {
        route("course/CourseNewv_findByTeacherId", this::findCourses);
        route("course/CourseNewv_findByIdForTeacher", this::courseDetail);
        route("course/CourseNewv_checkin", this::signin);
        route("course/CourseStudentNewv_findByCourseIdForTeacher", this::courseStudents);
        route("course/CourseStudentNewv_gradeStudent", this::gradeStudents);
        route("course/HomeworkNewv_findForTeacher", this::homeworkList);
        route("course/HomeworkNewv_update", this::commentHomework);
        route("course/HomeworkNewv_addHomework", r -> addHomework(r, false));
        route("course/HomeworkNewv_addHomeworkWithFile", r -> addHomework(r, false));
        route("course/HomeworkNewv_addFreeHomework", r -> addHomework(r, true));
        route("course/HomeworkNewv_addFreeHomeworkWithFile", r -> addHomework(r, true));
        route("message/MessageTemplate_findPage", this::templates);
        route("course/Textbook_findForAddHomework", this::textbooks);
        route("practice/Song_findForAddHomework", this::songsForHomework);
        route("course/QualityCourseware_findPage", this::qualityCourseware);
        route("userBind/UserBind_getMyStudents", r -> pagination(r, myStudents(r)));
        route("userBind/UserBind_unBindStudent", this::unbind);
        route("userBind/UserStudentGroup_save", this::addGroup);
        route("userBind/UserStudentGroupBind_save", this::setGroupStudents);
        route("userBind/UserStudentGroupBind_findPage", this::groupStudents);
        route("userBind/UserStudentGroup_findPage", this::groups);
        route("userBind/UserStudentGroup_delete", this::deleteGroup);
        route("userBind/UserStudentGroup_update", this::renameGroup);
    }

    // ---- courses -------------------------------------------------------------------------

    LocalDateTime start(JsonObject c) {
        return store.at(c, "time", 0);
    }

    LocalDateTime end(JsonObject c) {
        return store.at(c, "time", i(c, "minutes") == 0 ? 45 : i(c, "minutes"));
    }

    JsonObject student(int id) {
        return store.find("students", id);
    }

    JsonObject courseType(int id) {
        return store.find("courseTypes", id);
    }

    List<JsonObject> courseStudentRows(int courseId) {
        return where("courseStudents", "courseId", courseId);
    }

    List<JsonObject> homeworkOf(String key, int value) {
        return where("homework", key, value);
    }

    private List<JsonObject> coursesOf(Req r) {
        List<JsonObject> rows = where("courses", "teacherId", tid(r));
        rows.sort(Comparator.comparing(this::start));
        return rows;
    }

    /** CourseInfoBean of a course. */
    JsonObject courseInfo(JsonObject c) {
        JsonObject type = courseType(i(c, "courseTypeId"));
        JsonArray students = new JsonArray();
        for (JsonObject cs : courseStudentRows(i(c, "id"))) {
            JsonObject st = student(i(cs, "studentId"));
            students.add(obj("id", i(cs, "id"), "studentId", i(st, "id"), "studentName", s(st, "studentName"),
                    "portraitImgUrl", img(s(st, "portraitImgUrl"))));
        }
        return obj("id", i(c, "id"), "courseTypeId", i(c, "courseTypeId"), "courseType", s(type, "courseType"),
                "courseImgUrl", img(s(type, "courseImgUrl")), "startTm", iso(start(c)), "endTm", iso(end(c)),
                "startTmFormat", start(c).format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")) + "-"
                        + end(c).format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")),
                "checkinTm", c.has("checkinTm") ? s(c, "checkinTm") : (b(c, "checkin") ? iso(start(c)) : null),
                "confirmTm", b(c, "confirm") ? iso(end(c).plusHours(1)) : null,
                "courseStudents", students);
    }

    String checkinTm(JsonObject c) {
        return c.has("checkinTm") ? s(c, "checkinTm") : (b(c, "checkin") ? iso(start(c)) : null);
    }

    private boolean hasUncheckedHomework(JsonObject c) {
        for (JsonObject h : homeworkOf("courseId", i(c, "id"))) {
            if ("unGrade".equals(s(h, "status"))) {
                return true;
            }
        }
        return false;
    }

    JsonObject findCourses(Req r) {
        LocalDateTime from = parseTime(r.str("vo.startTm"));
        LocalDateTime to = parseTime(r.str("vo.endTm"));
        if (to != null && to.toLocalTime().equals(java.time.LocalTime.MIDNIGHT)) {
            to = to.toLocalDate().atTime(23, 59, 59);
        }
        String name = r.str("vo.studentName");
        String typeCode = r.str("vo.typeCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : coursesOf(r)) {
            LocalDateTime st = start(c);
            if (from != null && st.isBefore(from) || to != null && st.isAfter(to)) {
                continue;
            }
            if (name != null) {
                boolean found = false;
                for (JsonObject cs : courseStudentRows(i(c, "id"))) {
                    found |= contains(s(student(i(cs, "studentId")), "studentName"), name);
                }
                if (!found) {
                    continue;
                }
            }
            boolean signed = checkinTm(c) != null;
            if ("unCheckin".equals(typeCode) && signed
                    || "unConfirm".equals(typeCode) && (!signed || b(c, "confirm"))
                    || "unCheck".equals(typeCode) && !hasUncheckedHomework(c)) {
                continue;
            }
            int courseTypeId = r.integer(0, "vo.courseTypeId", "courseTypeId");
            if (courseTypeId > 0 && i(c, "courseTypeId") != courseTypeId) {
                continue;
            }
            rows.add(courseInfo(c));
        }
        if (r.bool("courseCount")) {
            Map<LocalDate, Integer> counts = new TreeMap<>();
            for (JsonObject c : rows) {
                LocalDate d = parseTime(s(c, "startTm")).toLocalDate();
                counts.put(d, counts.containsKey(d) ? counts.get(d) + 1 : 1);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<LocalDate, Integer> e : counts.entrySet()) {
                list.add(obj("groupTm", e.getKey().format(Store.DAY), "courseNum", e.getValue()));
            }
            return obj("countList", list);
        }
        return pagination(r, rows);
    }

    private JsonObject courseStudentBean(JsonObject cs, JsonObject course) {
        JsonObject st = student(i(cs, "studentId"));
        int count = 0;
        int complete = 0;
        int checked = 0;
        for (JsonObject h : homeworkOf("courseStudentId", i(cs, "id"))) {
            count++;
            complete += "unSubmit".equals(s(h, "status")) ? 0 : 1;
            checked += "graded".equals(s(h, "status")) ? 1 : 0;
        }
        return obj("id", i(cs, "id"), "studentId", i(st, "id"), "studentName", s(st, "studentName"),
                "portraitImgUrl", img(s(st, "portraitImgUrl")), "checkinTm", checkinTm(course),
                "teacherGrade", i(cs, "teacherGrade"), "teacherContent", s(cs, "teacherContent"),
                "homeWorkCount", count, "homeWorkCompleteCount", complete, "homeWorkCheckCount", checked);
    }

    private JsonObject ownCourse(Req r, int id) {
        JsonObject c = need("courses", id, "课程");
        if (i(c, "teacherId") != tid(r)) {
            throw fail(1, "无权查看该课程");
        }
        return c;
    }

    private JsonObject courseDetail(Req r) {
        JsonObject c = ownCourse(r, r.integer(0, "vo.id"));
        JsonObject entity = courseInfo(c);
        JsonArray students = new JsonArray();
        StringBuilder names = new StringBuilder();
        int count = 0;
        int complete = 0;
        int checked = 0;
        for (JsonObject cs : courseStudentRows(i(c, "id"))) {
            JsonObject bean = courseStudentBean(cs, c);
            students.add(bean);
            names.append(names.length() == 0 ? "" : "、").append(s(bean, "studentName"));
            count += i(bean, "homeWorkCount");
            complete += i(bean, "homeWorkCompleteCount");
            checked += i(bean, "homeWorkCheckCount");
        }
        entity.remove("courseStudents");
        entity.addProperty("studentName", names.toString());
        entity.addProperty("roomName", s(c, "roomName"));
        entity.addProperty("teacherCommission", s(c, "teacherCommission"));
        entity.addProperty("homeWorkCount", count);
        entity.addProperty("homeWorkCompleteCount", complete);
        entity.addProperty("homeWorkCheckCount", checked);
        return obj("entity", entity, "courseStudents", students);
    }

    private JsonObject signin(Req r) {
        JsonObject c = ownCourse(r, r.integer(0, "vo.id"));
        if (checkinTm(c) != null) {
            throw fail(1, "该课程已签到");
        }
        c.addProperty("checkin", true);
        c.addProperty("checkinTm", iso(LocalDateTime.now().withNano(0)));
        return null;
    }

    private JsonObject courseStudents(Req r) {
        JsonObject c = ownCourse(r, r.integer(0, "vo.courseId"));
        List<JsonObject> rows = new ArrayList<>();
        int count = 0;
        for (JsonObject cs : courseStudentRows(i(c, "id"))) {
            JsonObject bean = courseStudentBean(cs, c);
            count += i(bean, "homeWorkCount");
            rows.add(bean);
        }
        JsonObject page = rowsPage(r, rows);
        page.add("example", obj("homeWorkCount", count));
        return obj("pagination", page);
    }

    private JsonObject gradeStudents(Req r) {
        int grade = r.integer(0, "vo.teacherGrade");
        if (grade < 1 || grade > 3) {
            throw fail(1, "请选择评分");
        }
        List<Integer> ids = r.ints("ids");
        if (ids.isEmpty()) {
            throw fail(1, "请选择学生");
        }
        for (int id : ids) {
            JsonObject cs = need("courseStudents", id, "学生");
            ownCourse(r, i(cs, "courseId"));
            cs.addProperty("teacherGrade", grade);
            cs.addProperty("teacherContent", r.str("vo.teacherContent"));
        }
        return null;
    }

    // ---- homework ------------------------------------------------------------------------

    JsonObject homeworkBean(JsonObject h) {
        JsonObject st = student(i(h, "studentId"));
        JsonObject song = store.find("songs", i(h, "songId"));
        JsonObject type = courseType(i(h, "courseTypeId"));
        JsonObject o = obj("id", i(h, "id"), "studentId", i(h, "studentId"), "homeWorkType", i(h, "homeWorkType"),
                "songId", song == null ? null : i(song, "id"), "songName", s(song, "name"),
                "studentName", s(st, "studentName"), "headImgUrl", img(s(st, "portraitImgUrl")),
                "createTm", iso(store.at(h, "time", 0)), "courseType", s(type, "courseType"),
                "courseTypeId", i(h, "courseTypeId"), "homeworkDescribe", s(h, "homeworkDescribe"),
                "homeworkContent", s(h, "homeworkContent"), "homeworkGrade", i(h, "homeworkGrade"),
                "point", i(h, "point"), "practiceTimes", i(h, "practiceTimes"), "speed", i(h, "speed"),
                "status", s(h, "status"));
        if (!"unSubmit".equals(s(h, "status"))) {
            o.addProperty("filePath", fileUrl(h, "filePath"));
            o.addProperty("fileId", i(h, "id") * 10L + 1);
            if (h.has("videoFilePath")) {
                o.addProperty("videoFilePath", fileUrl(h, "videoFilePath"));
                o.addProperty("videoFileId", i(h, "id") * 10L + 2);
            }
        }
        return o;
    }

    private String fileUrl(JsonObject h, String key) {
        return h.has(key) ? img(s(h, key)) : null;
    }

    private JsonObject homeworkList(Req r) {
        String status = r.str("vo.remarks");
        int courseId = r.integer(0, "vo.courseId");
        int studentId = r.integer(0, "vo.studentId");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = where("homework", "teacherId", tid(r));
        all.sort((a, b) -> i(b, "day") != i(a, "day") ? i(b, "day") - i(a, "day") : i(b, "id") - i(a, "id"));
        for (JsonObject h : all) {
            if (status != null && !status.equals(s(h, "status"))
                    || courseId > 0 && i(h, "courseId") != courseId
                    || studentId > 0 && i(h, "studentId") != studentId) {
                continue;
            }
            rows.add(homeworkBean(h));
        }
        return pagination(r, rows);
    }

    private JsonObject commentHomework(Req r) {
        JsonObject h = need("homework", r.integer(0, "vo.id"), "作业");
        if (i(h, "teacherId") != tid(r)) {
            throw fail(1, "无权点评该作业");
        }
        if ("unSubmit".equals(s(h, "status"))) {
            throw fail(1, "学生尚未提交作业");
        }
        int grade = r.integer(0, "vo.homeworkGrade");
        if (grade < 1 || grade > 6) {
            throw fail(1, "请选择评分");
        }
        h.addProperty("homeworkGrade", grade);
        h.addProperty("homeworkContent", r.str("vo.homeworkContent"));
        h.addProperty("status", "graded");
        return null;
    }

    /**
     * Assigns homework: one row per student and song (or one without a song). The course form
     * names course students (courseStudentIds); the free form names the picker's students
     * (studentIds: bind ids of this teacher's students). Files sent along are stored as the
     * homework's attachments.
     */
    JsonObject addHomework(Req r, boolean free) {
        int courseTypeId = r.integer(0, "vo.courseTypeId");
        List<Integer> songIds = r.ints("ids");
        String describe = r.str("vo.homeworkDescribe");
        List<int[]> targets = new ArrayList<>();
        if (free) {
            for (int id : r.ints("studentIds")) {
                JsonObject bind = store.find("binds", id);
                if (bind == null || i(bind, "teacherId") != tid(r)) {
                    throw fail(1, "学生不存在");
                }
                targets.add(new int[] {i(bind, "studentId"), 0, 0});
            }
        } else {
            for (int id : r.ints("courseStudentIds")) {
                JsonObject cs = need("courseStudents", id, "学生");
                ownCourse(r, i(cs, "courseId"));
                targets.add(new int[] {i(cs, "studentId"), i(cs, "courseId"), id});
            }
        }
        if (targets.isEmpty()) {
            throw fail(1, "请选择学生");
        }
        JsonArray attachments = new JsonArray();
        for (String u : storeFiles(r)) {
            attachments.add(u);
        }
        List<Integer> songs = songIds.isEmpty() ? java.util.Collections.singletonList(0) : songIds;
        String now = LocalDateTime.now().toLocalTime().toString().substring(0, 5);
        for (int[] t : targets) {
            for (int song : songs) {
                store.insert("homework", obj("teacherId", tid(r), "studentId", t[0], "courseId", t[1],
                        "courseStudentId", t[2], "songId", song, "courseTypeId", courseTypeId,
                        "homeWorkType", song == 0 ? 2 : 1, "day", 0, "time", now, "status", "unSubmit",
                        "homeworkDescribe", describe, "attachments", attachments));
            }
        }
        return null;
    }

    private JsonObject templates(Req r) {
        String kind = r.str("vo.remarks");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("commentTemplates")) {
            if (kind == null || kind.equals(s(t, "remarks"))) {
                rows.add(obj("type", i(t, "type"), "msgDetail", s(t, "msgDetail")));
            }
        }
        return pagination(r, rows);
    }

    private JsonObject textbooks(Req r) {
        int typeId = r.integer(0, "vo.courseTypeId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("textbooks")) {
            if (typeId <= 0 || i(t, "courseTypeId") == typeId) {
                rows.add(obj("id", i(t, "id"), "name", s(t, "name"), "textbookImgUrl", img(s(t, "textbookImgUrl")),
                        "num", String.valueOf(where("songs", "textbookId", i(t, "id")).size()),
                        "courseTypeId", i(t, "courseTypeId")));
            }
        }
        return pagination(r, rows);
    }

    private JsonObject songsForHomework(Req r) {
        int textbookId = r.integer(0, "vo.textbookId");
        int searchType = r.integer(0, "searchType");
        String key = r.str("keyWord");
        int typeId = r.integer(0, "vo.courseTypeId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject song : store.table("songs")) {
            JsonObject book = store.find("textbooks", i(song, "textbookId"));
            if (textbookId > 0 && i(song, "textbookId") != textbookId
                    || textbookId <= 0 && typeId > 0 && i(book, "courseTypeId") != typeId) {
                continue;
            }
            if (key != null && (searchType == 1 ? !String.valueOf(i(song, "pageNum")).equals(key.trim())
                    : !contains(s(song, "name"), key))) {
                continue;
            }
            rows.add(obj("id", i(song, "id"), "name", s(song, "name"), "pageNum", i(song, "pageNum"),
                    "textbookId", i(song, "textbookId"), "sortNum", i(song, "sortNum"), "bookName", s(book, "name")));
        }
        return pagination(r, rows);
    }

    private JsonObject qualityCourseware(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("coursewareGroups")) {
            rows.add(obj("groupImgUrl", img(s(g, "groupImgUrl")), "groupName", s(g, "groupName"),
                    "hasPermission", b(g, "hasPermission"), "courseTypeId", i(g, "courseTypeId"),
                    "bookGroupId", String.valueOf(i(g, "id"))));
        }
        return pagination(r, rows);
    }

    // ---- students and groups -------------------------------------------------------------

    /** A bind of a student, in the fields of both BindStudentBeans the app parses it into. */
    JsonObject bindBean(JsonObject bind) {
        JsonObject st = student(i(bind, "studentId"));
        JsonObject campus = store.find("campuses", i(st, "campusId"));
        String bindTime = iso(store.day(bind).atTime(10, 0));
        return obj("id", i(bind, "id"), "studentId", i(st, "id"), "studentName", s(st, "studentName"),
                "name", s(st, "studentName"), "realName", s(st, "studentName"), "teacherId", i(bind, "teacherId"),
                "status", i(bind, "status"), "campusName", s(campus, "campusName"),
                "institutionName", s(campus, "institutionName"), "portraitImgUrl", img(s(st, "portraitImgUrl")),
                "studentCreateTm", bindTime, "bindTime", bindTime);
    }

    List<JsonObject> myStudents(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : where("binds", "teacherId", tid(r))) {
            rows.add(bindBean(b));
        }
        return rows;
    }

    private JsonObject ownBind(Req r, int id) {
        JsonObject b = need("binds", id, "绑定关系");
        if (i(b, "teacherId") != tid(r)) {
            throw fail(1, "无权操作该学生");
        }
        return b;
    }

    private JsonObject unbind(Req r) {
        JsonObject b = ownBind(r, r.integer(0, "vo.id"));
        store.delete("binds", i(b, "id"));
        for (JsonObject g : where("groups", "teacherId", tid(r))) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("bindIds")) {
                if (e.getAsInt() != i(b, "id")) {
                    kept.add(e);
                }
            }
            g.add("bindIds", kept);
        }
        return null;
    }

    private JsonObject ownGroup(Req r, int id) {
        JsonObject g = need("groups", id, "分组");
        if (i(g, "teacherId") != tid(r)) {
            throw fail(1, "无权操作该分组");
        }
        return g;
    }

    private void checkName(Req r, String name, int exceptId) {
        if (name == null || name.trim().isEmpty()) {
            throw fail(1, "请输入分组名称");
        }
        for (JsonObject g : where("groups", "teacherId", tid(r))) {
            if (name.equals(s(g, "name")) && i(g, "id") != exceptId) {
                throw fail(1, "分组名称已存在");
            }
        }
    }

    private JsonObject groupEntity(JsonObject g) {
        return obj("entity", obj("id", String.valueOf(i(g, "id")), "name", s(g, "name"),
                "teacherId", String.valueOf(i(g, "teacherId"))));
    }

    private JsonObject addGroup(Req r) {
        String name = r.str("vo.name");
        checkName(r, name, 0);
        JsonObject g = store.insert("groups", obj("teacherId", tid(r), "name", name, "bindIds", new JsonArray()));
        return groupEntity(g);
    }

    private JsonObject setGroupStudents(Req r) {
        JsonObject g = ownGroup(r, r.integer(0, "vo.studentGroupId"));
        JsonArray ids = new JsonArray();
        for (int id : r.ints("userBindIds")) {
            ownBind(r, id);
            ids.add(id);
        }
        g.add("bindIds", ids);
        return groupEntity(g);
    }

    private List<JsonObject> membersOf(JsonObject g) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("bindIds")) {
            JsonObject b = store.find("binds", e.getAsInt());
            if (b != null) {
                rows.add(bindBean(b));
            }
        }
        return rows;
    }

    private JsonObject groupStudents(Req r) {
        return pagination(r, membersOf(ownGroup(r, r.integer(0, "vo.studentGroupId"))));
    }

    private JsonObject groups(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : where("groups", "teacherId", tid(r))) {
            JsonArray list = new JsonArray();
            for (JsonObject m : membersOf(g)) {
                list.add(obj("id", s(m, "id"), "studentId", i(m, "studentId"), "portraitImgUrl",
                        s(m, "portraitImgUrl"), "realName", s(m, "realName"), "name", s(m, "name")));
            }
            rows.add(obj("id", String.valueOf(i(g, "id")), "name", s(g, "name"),
                    "teacherId", String.valueOf(tid(r)), "studentList", list));
        }
        return pagination(r, rows);
    }

    private JsonObject deleteGroup(Req r) {
        store.delete("groups", i(ownGroup(r, r.integer(0, "vo.id")), "id"));
        return null;
    }

    private JsonObject renameGroup(Req r) {
        JsonObject g = ownGroup(r, r.integer(0, "vo.id"));
        String name = r.str("vo.name");
        checkName(r, name, i(g, "id"));
        g.addProperty("name", name);
        return null;
    }
}
