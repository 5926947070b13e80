/*
 * Part of the backend stand-in (see BackendServer): the video lesson's okhttp-utils calls, parsed
 * by the callbacks in com.valmeren.teacher.video.callback into the models of
 * com.valmeren.teacher.video.model. The first commit has their parsers but none of their request
 * sites, so the paths here are this stand-in's own (under video/); each answers the models' shape
 * {"code":0,"message","mime","resultData":{...},"timestamp"}, lists in resultData.items with
 * snake_case keys where the adapters read them so:
 * - video/books?keyword=&course_type=
 *                                  ScanBooksModel   items {id, name, img_url}
 * - video/pieces?book_id=          ScanpiecesModel  items {name, bookId, pieceId, pages, page_imgs}
 * - video/upload (multipart: file; lesson_id, book_id and piece_id for a page of a piece)
 *                                  UploadPicModel   resultData {piece_id, path, book_id, lesson_id}
 * - video/students                 StudentModel     items {id, avatar, nickname, bind_date}
 * - video/lessons                  LessonlistModel  items {id, student_name, student_avatar, start_time,
 *                                                    duration, status}
 * - video/courses                  GetCourseModel   items {id, courseType, start_time}: each course type of
 *                                                    the teacher's past courses once (the score picker's tabs)
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class VideoArea extends Area {

    private final CourseArea courses;

    VideoArea(BackendServer server) {
        super(server);
        courses = new CourseArea(server);
    }

    @Override
    void register() {
        server.raw("video/books", this::books);
        server.raw("video/pieces", this::pieces);
        server.raw("video/upload", this::upload);
        server.raw("video/students", this::students);
        server.raw("video/lessons", this::lessons);
        server.raw("video/courses", this::history);
    }

    private static JsonObject model(JsonElement resultData) {
        return obj("code", 0, "message", "success", "mime", "application/json", "resultData", resultData,
                "timestamp", (int) (System.currentTimeMillis() / 1000));
    }

    private static JsonObject items(JsonArray items) {
        return model(obj("items", items, "total", items.size()));
    }

    private JsonObject books(Req r) {
        String key = r.str("keyword", "name");
        String type = r.str("course_type", "courseType");
        JsonArray out = new JsonArray();
        for (JsonObject t : store.table("textbooks")) {
            if (contains(s(t, "name"), key)
                    && (type == null || type.equals(s(courses.courseType(i(t, "courseTypeId")), "courseType")))) {
                out.add(obj("id", i(t, "id"), "name", s(t, "name"), "img_url", img(s(t, "textbookImgUrl"))));
            }
        }
        return items(out);
    }

    private JsonObject pieces(Req r) {
        int bookId = r.integer(0, "book_id", "bookId");
        JsonArray out = new JsonArray();
        for (JsonObject song : where("songs", "textbookId", bookId)) {
            JsonArray pages = new JsonArray();
            for (int k = 1; k <= 2; k++) {
                pages.add(img("piece" + i(song, "id") + "_" + k + ".png"));
            }
            out.add(obj("name", s(song, "name"), "bookId", bookId, "pieceId", i(song, "id"), "pages", 2,
                    "page_imgs", pages));
        }
        return items(out);
    }

    /**
     * Stores a picture shown in a lesson; a page of a piece (piece_id given) also adds the piece to
     * the lesson's courseware.
     */
    private JsonObject upload(Req r) {
        if (r.files.isEmpty()) {
            throw fail(1, "请选择文件");
        }
        int lessonId = r.integer(0, "lesson_id", "lessonId");
        JsonObject lesson = need("lessons", lessonId, "课程");
        if (i(lesson, "teacherId") != tid(r)) {
            throw fail(1, "无权操作该课程");
        }
        int bookId = r.integer(0, "book_id", "bookId");
        int pieceId = r.integer(0, "piece_id", "pieceId");
        String path = server.storeFile(r.files.get(0));
        boolean known = false;
        for (JsonObject p : where("lessonPieces", "lessonId", lessonId)) {
            known |= i(p, "pieceId") == pieceId;
        }
        if (!known && pieceId > 0) {
            JsonObject book = store.find("textbooks", bookId);
            JsonObject song = store.find("songs", pieceId);
            store.insert("lessonPieces", obj("lessonId", lessonId, "bookId", bookId, "pieceId", pieceId, "pages", 2,
                    "bookTitle", s(book, "name"), "pieceTitle", s(song, "name")));
        }
        return model(obj("piece_id", pieceId, "path", path, "book_id", bookId, "lesson_id", lessonId));
    }

    private JsonObject students(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject b : courses.myStudents(r)) {
            out.add(obj("id", i(b, "studentId"), "avatar", s(b, "portraitImgUrl"), "nickname", s(b, "studentName"),
                    "bind_date", s(b, "bindTime").substring(0, 10)));
        }
        return items(out);
    }

    private JsonObject lessons(Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = where("lessons", "teacherId", tid(r));
        mine.sort((a, b) -> store.at(a, "time", 0).compareTo(store.at(b, "time", 0)));
        for (JsonObject l : mine) {
            JsonObject st = store.find("students", i(l, "studentId"));
            out.add(obj("id", i(l, "id"), "student_name", s(st, "studentName"),
                    "student_avatar", img(s(st, "portraitImgUrl")), "start_time", plain(store.at(l, "time", 0)),
                    "duration", i(l, "duration"), "status", i(l, "status")));
        }
        return items(out);
    }

    private JsonObject history(Req r) {
        JsonArray out = new JsonArray();
        Set<Integer> types = new HashSet<>();
        for (JsonObject c : where("courses", "teacherId", tid(r))) {
            if (courses.start(c).isBefore(java.time.LocalDateTime.now()) && types.add(i(c, "courseTypeId"))) {
                out.add(obj("id", i(c, "id"), "courseType", s(courses.courseType(i(c, "courseTypeId")), "courseType"),
                        "start_time", plain(courses.start(c))));
            }
        }
        return items(out);
    }
}
