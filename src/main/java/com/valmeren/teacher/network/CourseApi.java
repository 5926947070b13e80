/*
 * Builds form parameters for course, homework, grading and sign-in calls and sends each one as a
 * POST through HttpClient.post, returning its RequestHandle, which is null when there is no
 * network because the handler has then already received onFailure. Date arguments are widened to
 * whole-day bounds, 00:00:00 to 23:59:59, and formatted by DateUtils.getDateString before being
 * sent as vo.startTm and vo.endTm. Paged calls take a row offset and a page size as
 * page.currentRows and page.pageSize, which matches the start and pageSize that PageLoader passes.
 * Optional arguments that are null or empty are left out of the request rather than sent blank.
 */
package com.valmeren.teacher.network;

import android.text.TextUtils;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.valmeren.teacher.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;

public class CourseApi {

    /**
     * Asks for one week's totals: the range starts at 00:00:00 on the Monday that
     * DateUtils.getMondayDate derives from the given date and ends six days later at 23:59:59, so
     * it spans Monday through Sunday. courseCount is true here and false in the list calls, and no
     * paging fields are sent.
     */
    public static RequestHandle weekCourseAmountList(Date monday, ResponseHandler responseHandler) {
        Calendar calendar = DateUtils.getMondayDate(monday);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String startTime = DateUtils.getDateString(calendar.getTime());
        // The same Calendar is moved only after startTime has been formatted; a Monday start
        // therefore yields the following Sunday at 23:59:59 as the end.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        String endTime = DateUtils.getDateString(calendar.getTime());
        RequestParams rp = new RequestParams();
        rp.put("vo.startTm", startTime);
        rp.put("vo.endTm", endTime);
        rp.put("courseCount", true);
        return HttpClient.post("course/CourseNewv_findByTeacherId", rp, responseHandler);
    }

    /**
     * Uses the same endpoint as weekCourseAmountList but covers a single day, with paging and
     * courseCount false.
     */
    public static RequestHandle courseList(int startRows, int pageSize, Date day, ResponseHandler responseHandler) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Must be formatted before the hour is changed, because the same Calendar is then reused
        // for endTime.
        String startTime = DateUtils.getDateString(calendar.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        String endTime = DateUtils.getDateString(calendar.getTime());
        RequestParams rp = new RequestParams();
        rp.put("page.currentRows", startRows);
        rp.put("page.pageSize", pageSize);
        rp.put("vo.startTm", startTime);
        rp.put("vo.endTm", endTime);
        rp.put("courseCount", false);
        return HttpClient.post("course/CourseNewv_findByTeacherId", rp, responseHandler);
    }

    /**
     * @param studentName 学生姓名
     * @param startTime 上课日期开始时间
     * @param endTime 上课日期结束时间
     * @param courseType 课程类型
     */
    public static RequestHandle searchCourseStudent(String studentName, Date startTime, Date endTime,
                                                    String courseType, int startRows, int pageSize, ResponseHandler responseHandler) {
        // Every filter is optional: a null or empty name or type, or a null date, just drops that
        // field, so passing all of them empty searches with paging only. startTime is floored to
        // the start of its day and endTime raised to the last second of its day, each on its own.
        RequestParams rp = new RequestParams();
        if (!TextUtils.isEmpty(studentName)) {
            rp.put("vo.studentName", studentName);
        }
        if (!TextUtils.isEmpty(courseType)) {
            rp.put("vo.typeCode", courseType);
        }
        rp.put("page.currentRows", startRows);
        rp.put("page.pageSize", pageSize);
        rp.put("courseCount", false);
        if (startTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            String sttm = DateUtils.getDateString(calendar.getTime());
            rp.put("vo.startTm", sttm);
        }
        if (endTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(endTime);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            String edtm = DateUtils.getDateString(calendar.getTime());
            rp.put("vo.endTm", edtm);
        }
        return HttpClient.post("course/CourseNewv_findByTeacherId", rp, responseHandler);
    }

    public static RequestHandle homeworkList(String date, Integer textbookId, Integer chapterId,
            int start, int size, ResponseHandler handler) {
        // Each filter is sent only when given; an empty date string or a null Integer leaves its
        // field out.
        RequestParams rp = new RequestParams();
        if (!TextUtils.isEmpty(date)) {
            rp.put("vo.remarks", date);
        }
        if (textbookId != null) {
            rp.put("vo.courseId", textbookId);
        }
        if (chapterId != null) {
            rp.put("vo.studentId", chapterId);
        }
        rp.put("page.currentRows", start);
        rp.put("page.pageSize", size);
        return HttpClient.post("course/HomeworkNewv_findForTeacher", rp, handler);
    }

    public static RequestHandle commentTemplateList(String searchKey, int start, int pageSize,
                                                    ResponseHandler responseHandler) {
        RequestParams rp = new RequestParams();
        // searchKey is put without the emptiness check that the optional filters in the other
        // methods get.
        rp.put("vo.remarks", searchKey);
        rp.put("page.currentRows", start);
        rp.put("page.pageSize", pageSize);
        return HttpClient.post("message/MessageTemplate_findPage", rp, responseHandler);
    }

    /**
     * Posts one homework's score, comment text and the evaluationId, which goes out as
     * homeWorkType; every field is sent unconditionally.
     */
    public static RequestHandle commentHomework(int homeworkId, int commentScore,
                                                int commentServiceId,
                                                String commentContent, int evaluationId, ResponseHandler responseHandler) {
        RequestParams rp = new RequestParams();
        rp.put("vo.id", homeworkId);
        rp.put("vo.homeworkGrade", commentScore);
        rp.put("vo.studentId", commentServiceId);
        rp.put("vo.homeworkContent", commentContent);
        rp.put("homeWorkType", evaluationId);
        return HttpClient.post("course/HomeworkNewv_update", rp, responseHandler);
    }

    public static RequestHandle courseDetail(int id, ResponseHandler responseHandler) {
        RequestParams rp = new RequestParams();
        rp.put("vo.id", id);
        return HttpClient.post("course/CourseNewv_findByIdForTeacher", rp, responseHandler);
    }

    public static RequestHandle textbookList(int courseType, int start, int pageSize,
                                             ResponseHandler responseHandler) {
        RequestParams rp = new RequestParams();
        rp.put("vo.courseTypeId", courseType);
        rp.put("page.currentRows", start);
        rp.put("page.pageSize", pageSize);
        return HttpClient.post("course/Textbook_findForAddHomework", rp, responseHandler);
    }

    public static RequestHandle chapterList(int textbookId, int searchType, String keywrod,
                                            int courseType, int start, int pageSize, ResponseHandler responseHandler) {
        // searchType only matters together with a keyword, so both are sent, or neither when the
        // keyword is empty.
        RequestParams rp = new RequestParams();
        rp.put("vo.textbookId", textbookId);
        if (!TextUtils.isEmpty(keywrod)) {
            rp.put("searchType", searchType);
            rp.put("keyWord", keywrod);
        }
        rp.put("vo.courseTypeId", courseType);
        rp.put("page.currentRows", start);
        rp.put("page.pageSize", pageSize);
        return HttpClient.post("practice/Song_findForAddHomework", rp, responseHandler);
    }

    public static RequestHandle courseStudentList(int courseId, int startRows, int pageSize,
                                       ResponseHandler responseHandler) {
        RequestParams rp = new RequestParams();
        rp.put("vo.courseId", courseId);
        rp.put("page.currentRows", startRows);
        rp.put("page.pageSize", pageSize);
        return HttpClient.post("course/CourseStudentNewv_findByCourseIdForTeacher", rp, responseHandler);
    }

    /**
     * Applies one mark to every course-student id in the set in a single request; the evaluation
     * text is left out when empty.
     */
    public static RequestHandle gradeStudent(int mark, String evaluate, Set<Integer> courseStudentIds,
                                             ResponseHandler responseHandler) {
        RequestParams rp = new RequestParams();
        rp.put("vo.teacherGrade", mark);
        if (!TextUtils.isEmpty(evaluate)) {
            rp.put("vo.teacherContent", evaluate);
        }
        rp.put("ids", courseStudentIds);
        return HttpClient.post("course/CourseStudentNewv_gradeStudent", rp, responseHandler);
    }

    /**
     * courseStudentIds is always sent, while the practice song ids are omitted when null or empty
     * and the description when empty.
     */
    public static RequestHandle addHomework(int courseType, Set<Integer> courseStudentIds,
            Set<Integer> practiceSongIds, String homeworkDescribe,
                                            ResponseHandler responseHandler) {
        RequestParams rp = new RequestParams();
        rp.put("vo.courseTypeId", courseType);
        rp.put("courseStudentIds", courseStudentIds);
        if (practiceSongIds != null && !practiceSongIds.isEmpty()) {
            rp.put("ids", practiceSongIds);
        }
        if (!TextUtils.isEmpty(homeworkDescribe)) {
            rp.put("vo.homeworkDescribe", homeworkDescribe);
        }
        return HttpClient.post("course/HomeworkNewv_addHomework", rp, responseHandler);
    }

    /**
     * Only the course id is put here; token, uid and userType are appended by HttpClient.post when
     * a token is stored.
     */
    public static RequestHandle teacherSignin(int courseId, ResponseHandler responseHandler) {
        RequestParams rp = new RequestParams();
        rp.put("vo.id", courseId);
        return HttpClient.post("course/CourseNewv_checkin", rp, responseHandler);
    }

}
