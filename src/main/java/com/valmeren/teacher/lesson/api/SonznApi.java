/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and each method returns an RxJava
 * Observable. Retrofit generates the implementation, and with its RxJava call adapter a request is
 * sent only when the Observable is subscribed. Most plapi/ endpoints wrap replies in
 * SonznResponseBase, while the rank, advertising and practice endpoints use ResponseBase.
 * updateAppoint, appoint and checkOrder return the raw ResponseBody, so the caller must parse it.
 * Typed wrappers carry beans from the bean packages, such as TeacherBean, LessonReportBean and
 * lists of CoursewareBean.
 */
package com.valmeren.teacher.lesson.api;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.teacher.heroes.HeroBean;
import com.valmeren.teacher.heroes.HeroesDetailsBean;
import com.valmeren.teacher.heroes.HeroseDynamicBean;
import com.valmeren.teacher.lesson.bean.AppointBean;
import com.valmeren.teacher.lesson.bean.AppointDayItemBean;
import com.valmeren.teacher.lesson.bean.BindStudentBean;
import com.valmeren.teacher.lesson.bean.CourseBase;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.lesson.bean.LessonIncomePaginationBean;
import com.valmeren.teacher.lesson.bean.LessonPaginationBean;
import com.valmeren.teacher.lesson.bean.LessonReportBean;
import com.valmeren.teacher.lesson.bean.LessonTeacherBean;
import com.valmeren.teacher.lesson.bean.MinCourseMoneyBean;
import com.valmeren.teacher.lesson.bean.PayInfo;
import com.valmeren.teacher.lesson.bean.ResponseHomeBanner;
import com.valmeren.teacher.lesson.bean.TeacherBean;
import com.valmeren.teacher.video.bean.CoursewareBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface SonznApi {
    /**
     * 获取课程列表
     */
    @GET("plapi/course/list")
    Observable<SonznResponseBase<List<CourseBase>>> getCourseList();

    /**
     * Sends GET plapi/lesson with the id as a query parameter; for example, lessonId 321 gives
     * plapi/lesson?lessonId=321 relative to the base URL. Because the parameter is a primitive int
     * it is always sent, 0 included. The reply is typed as SonznResponseBase holding a LessonBean,
     * whereas checkCanStart, startLesson and closeLesson declare the raw SonznResponseBase with no
     * payload type.
     */
    @GET("plapi/lesson")
    Observable<SonznResponseBase<LessonBean>> getLessonDetail(@Query("lessonId") int lessonId);

    /**
     * 教师是否能开始上课
     */
    @GET("plapi/lesson/checkCanStart")
    Observable<SonznResponseBase> checkCanStart(@Query("lessonId") int lessonId);

    /**
     * 教师开始上课
     */
    @GET("plapi/lesson/startLesson")
    Observable<SonznResponseBase> startLesson(@Query("lessonId") int lessonId);

    /**
     * 教师关闭课程
     */
    @GET("plapi/lesson/closeLesson")
    Observable<SonznResponseBase> closeLesson(@Query("lessonId") int lessonId);

    /**
     * 学生绑定老师
     */
    @POST("plapi/student/bindTeacher")
    Observable<SonznResponseBase> bindTeacher(@Query("teacherId") int teacherId);

    /**
     * 获取教师绑定的学生列表
     */
    @GET("plapi/teacher/studentList")
    Observable<SonznResponseBase<List<BindStudentBean>>> getStudentList();

    /**
     * 获取学生绑定的老师列表
     */
    @GET("plapi/student/teacherList")
    Observable<SonznResponseBase<List<TeacherBean>>> getTeachers();

    /**
     * 获取当前教师信息
     */
    @GET("plapi/teacher/getTeacherById")
    Observable<SonznResponseBase<TeacherBean>> getTeacherInfo();

    /**
     * 根据邀请码获取老师信息
     */
    @GET("plapi/teacher")
    Observable<SonznResponseBase<TeacherBean>> getTeacherByCode(@Query("code") String code);

    /**
     * 上传课程评语
     */
    @Multipart
    @POST("plapi/lessonReport/add")
    Observable<SonznResponseBase> uploadLessonReport(@Query("lessonId") int lessonId, @Query("scoreOverall") int scoreOverall, @Query("scorePitch") int scorePitch
            , @Query("scoreRhythm") int scoreRhythm, @Query("scoreIntensity") int scoreIntensity,
                                                     @Query("scoreEmotion") int scoreEmotion,
                                                     @Query("scoreSkill") int scoreSkill,
                                                     @Part("comment") RequestBody comment,
                                                     @PartMap Map<String, RequestBody> params);

    /**
     * 教师获取可以陪练的老师
     */
    @GET("plapi/student/teacherListForPeilian")
    Observable<SonznResponseBase<List<LessonTeacherBean>>> getTeachersForPeilian();

    /**
     * 获取课程评语
     */
    @GET("plapi/lessonReport")
    Observable<SonznResponseBase<LessonReportBean>> lessonReport(@Query("lessonId") int lessonId);

    /**
     * 上课记录
     */
    @GET("plapi/lesson/teacherLessonList")
    Observable<SonznResponseBase<LessonPaginationBean>> studentLessonList(@Query("isComplete") int isComplete, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 更新预约设置
     */
    @POST("plapi/appoint")
    Observable<ResponseBody> updateAppoint(@Body List<AppointDayItemBean> dayItemBeans, @Query("lessonPrice") int lessonPrice);

    /**
     * 获取预约列表
     */
    @GET("plapi/appoint")
    Observable<SonznResponseBase<List<AppointBean>>> getTeacherAppointList();

    /**
     * 获取课件列表
     */
    @GET("plapi/lessonPiece")
    Observable<SonznResponseBase<List<CoursewareBean>>> getCoursewareList(@Query("lessonId") int lessonId);

    /**
     * 删除课件
     */
    @POST("plapi/lessonPiece/delete")
    Observable<SonznResponseBase> deleteCourseware(@Query("lessonPieceId") int lessonPieceId);

    /**
     * 获取榜单列表
     */
    @FormUrlEncoded
    @POST("rank/RankList_findHeroList")
    Observable<ResponseBase<HeroBean>> rankList(@Field("page.currentRows") int currentPage,
                                                @Field("page.pageSize") int pageSize,
                                                @Field("vo.rankTypeNameEn") String rankTypeNameEn);

    /**
     * 获取榜单详情
     */
    @FormUrlEncoded
    @POST("rank/RankList_findRankInfo")
    Observable<ResponseBase<HeroesDetailsBean>> rankInfo(@Field("vo.id") long id);


    /**
     * 预约下单
     */
    @POST("plapi/appoint/order")
    Observable<ResponseBody> appoint(@Body List<Integer> list, @Query("payType") int payType);

    /**
     * 检查预约下单
     */
    @POST("plapi/appoint/checkOrder")
    Observable<ResponseBody> checkOrder(@Body List<Integer> list);

    /**
     * 教师轮播图
     */
    @FormUrlEncoded
    @POST("advertising/Banner_findAll")
    Observable<ResponseBase<ResponseHomeBanner>> homeBanner(
                                                            @Field("vo.state") int state,
                                                            @Field("vo.type") int type);

    /**
     * 获取教师收款信息
     */
    @GET("plapi/lessonIncome/teacherPayInfo")
    Observable<SonznResponseBase<PayInfo>> getTeacherPayInfo();

    /**
     * 更新教师收款信息
     */
    @POST("plapi/lessonIncome/teacherPayInfo")
    Observable<SonznResponseBase> updateTeacherPayInfo(@Query("account") String account,@Query("name") String name,@Query("payType") int payType);

    /**
     * 解除收款账号
     */
    @POST("plapi/lessonIncome/teacherPayInfo/unbind")
    Observable<SonznResponseBase> unbindPayInfo();

    /**
     * 教师发起提现
     */
    @POST("plapi/lessonIncome/teacherTixian")
    Observable<SonznResponseBase> teacherTixian(@Query("amount") int amount);

    /**
     * 获取收益列表
     */
    @GET("plapi/lessonIncome/teacherIncomeList")
    Observable<SonznResponseBase<LessonIncomePaginationBean>> getIncomeList(@Query("currentPage") int currentPage,@Query("pageSize") int pageSize);

    /**
     * 拿分
     */
    @FormUrlEncoded
    @POST("rank/BonusPoint_findForHero")
    Observable<ResponseBase<HeroseDynamicBean>> forHeroDynamic(@Field("vo.studentId") int studentId,
                                                               @Field("page.currentRows") int currentRows,
                                                               @Field("page.pageSize") int pageSize,
                                                               @Field("vo.bonusPointTmFrom") String bonusPointTmFrom,
                                                               @Field("vo.bonusPointTmTo") String  bonusPointTmTo);

    /**
     * 获取最低课程价格配置
     */
    @POST("practice/CodeConfig_getConfig")
    Observable<ResponseBase<MinCourseMoneyBean>> getMinCourseMoney(@Query("typeName") String typeName);
}
