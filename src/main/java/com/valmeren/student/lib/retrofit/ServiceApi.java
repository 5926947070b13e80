/*
 * Declares the student library's HTTP calls for Retrofit, which builds their implementation from
 * these annotations. Form calls send their arguments as url-encoded fields. The upload calls send
 * multipart bodies, two of them with the other values in the query string. Calls without arguments
 * post an empty body. Each call returns an RxJava Observable that sends nothing until subscribed
 * and sends the request again on each subscription. Some paths are declared more than once, and
 * the chosen argument list decides which parameters go out.
 */
package com.valmeren.student.lib.retrofit;

import com.valmeren.student.lib.beans.BookFavouriteBean;
import com.valmeren.student.lib.beans.ConfigBean;
import com.valmeren.student.lib.beans.CountDownBean;
import com.valmeren.student.lib.beans.CourseBookBean;
import com.valmeren.student.lib.beans.CourseDetailBean;
import com.valmeren.student.lib.beans.CourseTypeBean;
import com.valmeren.student.lib.beans.FavouriteBean;
import com.valmeren.student.lib.beans.HomeCourseBean;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.valmeren.student.lib.beans.PracticeRecentBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.ScheduleDetailBean;
import com.valmeren.student.lib.beans.SongDetailBean;
import com.valmeren.student.lib.beans.SongHomeWorkDetailBean;
import com.valmeren.student.lib.beans.SongInfoBean;
import com.valmeren.student.lib.beans.WeekCourse;
import com.valmeren.student.lib.beans.courseNewBean;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;
import com.valmeren.student.lib.pay.bean.AlipayBean;
import com.valmeren.student.lib.pay.bean.SelectCourseBean;

import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The student library's calls, on RetrofitClient's base address. Every call is a POST answered
 * with a ResponseBase ({"state","message","data"}); the session travels as the JSESSIONID cookie.
 * Paging parameters are row offsets (page.currentRows) and page sizes (page.pageSize). A null
 * argument leaves its parameter out. "*" marks a parameter sent once per element.
 *
 * <pre>
 * path                                     method                          parameters
 * practice/SongShare_save                  shareSongSave                   vo.userId, vo.songId, vo.type
 * course/CourseType_findMine               findMyCourseTypes               page.currentRows, page.pageSize
 * practice/CodeConfig_findHomeCourseId     getHomeCourseId                 -
 * course/HomeworkNewv_addHomeworkWithFile  homeworkNewv_addHomework        multipart parts "upload"; query vo.courseTypeId,
 *                                                                          courseStudentIds*, ids*, vo.homeworkDescribe, directory
 * course/HomeworkNewv_addHomework          homeworkNewv_addHomeworkTwo     vo.courseTypeId, courseStudentIds*, ids*, vo.homeworkDescribe
 * course/HomeworkNewv_addFreeHomeworkWithFile homeworkNewv_addHomework_free multipart parts "upload"; query vo.courseTypeId,
 *                                                                          studentIds*, ids*, vo.homeworkDescribe, directory
 * course/HomeworkNewv_addFreeHomework      homeworkNewv_addHomeworkTwo_Free vo.courseTypeId, studentIds*, ids*, vo.homeworkDescribe
 * practice/CodeConfig_findPlwConfig        ConfigPlwConfig                 -
 * pay/CourseType_findOpenCourse            findOpenCourse                  -
 * pay/Order_getPayInfo                     getPayInfo                      vo.payType, vo.courseTypeId
 * pay/CourseType_findPayList               findCourseType                  vo.courseTypeId
 * schedule/Schedule_delete                 deleteSchedule                  vo.id
 * schedule/Schedule_findById               getScheduleDetail               vo.id
 * schedule/Schedule_update                 scheduleUpdate                  vo.id, vo.title, vo.info, vo.startTm, vo.endTm, vo.remark
 * schedule/Schedule_save                   scheduleSave                    vo.title, vo.info, vo.startTm, vo.endTm, vo.remark
 * schedule/WeekCourse_findThisWeek         getWeekCourse                   -
 * schedule/WeekCourse_findById             getCourseDetail                 vo.id
 * practice/Song_findDetail                 getSongDetail                   vo.id, vo.homeworkId
 * practice/PracticeRecord_save             savePracticeRecord              vo.songId, vo.practiceTime (seconds), vo.homeworkId
 * practice/Song_findById                   getSongInfo                     vo.id
 * practice/Song_findHomework               getSongHomeWork                 vo.songId
 * favourite/Favourite_save                 addFavourite                    vo.songId
 * favourite/Favourite_delete               removeFavourite                 vo.songId, vo.id
 * course/CourseNewv_findForSong            courseNewv                      vo.startTm, vo.endTm, sure, vo.songId, vo.textbookId, vo.courseTypeId
 * practice/SongLike_likeOrCancel           likeOrCancelLike                vo.userId, vo.songId, vo.state, vo.userType
 * common/recordUpload                      uploadRecordFileNew             multipart upload, mimeType, directory, fileExt, homeworkId,
 *                                                                          source, homeworkType
 * course/Textbook_search                   searchCourse                    page.currentRows, page.pageSize, vo.courseTypeId, keyWord
 * favourite/BookFavourite_save             addBookFavourite                vo.textbookId
 * favourite/BookFavourite_delete           removeBookFavourite             vo.id
 * practice/Song_search                     searchSingleSong                page.currentRows, page.pageSize, vo.courseTypeId,
 *                                                                          vo.textbookId, searchType (1 page number, 2 name), keyWord
 * practice/MasterFile_findPage             getVideos                       page.currentRows, page.pageSize, vo.courseTypeId,
 *                                                                          vo.textbookId, keyWord, searchType
 * practice/MasterFile_like                 masterLike                      vo.userId, vo.id, vo.state, vo.userType
 * practice/MasterFile_view                 masterSave                      vo.id
 * practice/MasterFile_share                masterShareSave                 vo.id
 * pay/StudentCourse_open                   OpenCourse                      vo.studentMainId, vo.courseTypeId
 * practice/PracticeRecord_findRecent       getRecentPractice               page.currentRows, page.pageSize
 * course/Textbook_findByCourseType         getTextBooks                    vo.courseTypeId, page.currentRows, page.pageSize
 * course/Textbook_findByGroup              findBookWithName                page.currentRows, page.pageSize, vo.groupId
 * </pre>
 */
public interface ServiceApi {

    /**
     * Primitive int arguments can never be null, so unlike String ones they are always sent; all
     * three fields go out on every call.
     */
    @FormUrlEncoded
    @POST("practice/SongShare_save")
    Observable<ResponseBase> shareSongSave(@Field("vo.userId") int userId, @Field("vo.songId") int songId,
            @Field("vo.type") int type);

    /**
     * The answer's data is a PracticeMusicTypeBean, the same type the song searches return.
     */
    @FormUrlEncoded
    @POST("course/CourseType_findMine")
    Observable<ResponseBase<PracticeMusicTypeBean>> findMyCourseTypes(@Field("page.currentRows") int currentRows,
            @Field("page.pageSize") int pageSize);

    @POST("practice/CodeConfig_findHomeCourseId")
    Observable<ResponseBase<HomeCourseBean>> getHomeCourseId();

    /**
     * The parts carry their own names and files, and the other values go in the URL. Each set
     * element becomes its own courseStudentIds or ids parameter, so an empty set sends no
     * parameter of that name.
     */
    @Multipart
    @POST("course/HomeworkNewv_addHomeworkWithFile")
    Observable<ResponseBase> homeworkNewv_addHomework(@Part List<MultipartBody.Part> parts,
            @Query("vo.courseTypeId") int courseTypeId, @Query("courseStudentIds") Set<Integer> courseStudentIds,
            @Query("ids") Set<Integer> songIds, @Query("vo.homeworkDescribe") String describe,
            @Query("directory") String directory);

    /**
     * The same call without files, as form fields. Each set element is its own field: ids {3, 5}
     * sends ids=3&ids=5.
     */
    @FormUrlEncoded
    @POST("course/HomeworkNewv_addHomework")
    Observable<ResponseBase> homeworkNewv_addHomeworkTwo(@Field("vo.courseTypeId") int courseTypeId,
            @Field("courseStudentIds") Set<Integer> courseStudentIds, @Field("ids") Set<Integer> songIds,
            @Field("vo.homeworkDescribe") String describe);

    /**
     * Like the file version above, but the students go under studentIds instead of
     * courseStudentIds.
     */
    @Multipart
    @POST("course/HomeworkNewv_addFreeHomeworkWithFile")
    Observable<ResponseBase> homeworkNewv_addHomework_free(@Part List<MultipartBody.Part> parts,
            @Query("vo.courseTypeId") int courseTypeId, @Query("studentIds") Set<Integer> studentIds,
            @Query("ids") Set<Integer> songIds, @Query("vo.homeworkDescribe") String describe,
            @Query("directory") String directory);

    /**
     * The free homework call without files; the sets expand into one field per element as above.
     */
    @FormUrlEncoded
    @POST("course/HomeworkNewv_addFreeHomework")
    Observable<ResponseBase> homeworkNewv_addHomeworkTwo_Free(@Field("vo.courseTypeId") int courseTypeId,
            @Field("studentIds") Set<Integer> studentIds, @Field("ids") Set<Integer> songIds,
            @Field("vo.homeworkDescribe") String describe);

    /**
     * Posts an empty body, for the same reason as getHomeCourseId.
     */
    @POST("practice/CodeConfig_findPlwConfig")
    Observable<ResponseBase<ConfigBean>> ConfigPlwConfig();

    /**
     * Data is the SelectCourseBean with hot tags and categories that the course picker lists.
     */
    @POST("pay/CourseType_findOpenCourse")
    Observable<ResponseBase<SelectCourseBean>> findOpenCourse();

    /**
     * Both values are ints and always sent; payType selects the way of paying that the returned
     * AlipayBean's body is prepared for.
     */
    @FormUrlEncoded
    @POST("pay/Order_getPayInfo")
    Observable<ResponseBase<AlipayBean>> getPayInfo(@Field("vo.payType") int payType,
            @Field("vo.courseTypeId") int courseTypeId);

    /**
     * Data is a CourseTypeBean for the given course type.
     */
    @FormUrlEncoded
    @POST("pay/CourseType_findPayList")
    Observable<ResponseBase<CourseTypeBean>> findCourseType(@Field("vo.courseTypeId") int courseTypeId);

    /**
     * Schedule and week-course ids are long here, unlike the int ids of songs and videos in other
     * calls.
     */
    @FormUrlEncoded
    @POST("schedule/Schedule_delete")
    Observable<ResponseBase> deleteSchedule(@Field("vo.id") long id);

    /**
     * Data is a ScheduleDetailBean for the id.
     */
    @FormUrlEncoded
    @POST("schedule/Schedule_findById")
    Observable<ResponseBase<ScheduleDetailBean>> getScheduleDetail(@Field("vo.id") long id);

    /**
     * All text values are Strings, so a null title or remark is left out of the form rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("schedule/Schedule_update")
    Observable<ResponseBase> scheduleUpdate(@Field("vo.id") long id, @Field("vo.title") String title,
            @Field("vo.info") String info, @Field("vo.startTm") String startTm, @Field("vo.endTm") String endTm,
            @Field("vo.remark") String remark);

    /**
     * The same fields as scheduleUpdate without vo.id. The answer is a raw ResponseBase, so only
     * its state and message are typed.
     */
    @FormUrlEncoded
    @POST("schedule/Schedule_save")
    Observable<ResponseBase> scheduleSave(@Field("vo.title") String title, @Field("vo.info") String info,
            @Field("vo.startTm") String startTm, @Field("vo.endTm") String endTm, @Field("vo.remark") String remark);

    /**
     * No arguments, so an empty body, as with the config calls.
     */
    @POST("schedule/WeekCourse_findThisWeek")
    Observable<ResponseBase<WeekCourse>> getWeekCourse();

    /**
     * The id is a long, like the schedule ids.
     */
    @FormUrlEncoded
    @POST("schedule/WeekCourse_findById")
    Observable<ResponseBase<CourseDetailBean>> getCourseDetail(@Field("vo.id") long id);

    /** The song to practise, with its audio, score pages and the homework's state. */
    @FormUrlEncoded
    @POST("practice/Song_findDetail")
    Observable<ResponseBase<SongDetailBean>> getSongDetail(@Field("vo.id") int songId,
            @Field("vo.homeworkId") int homeworkId);

    /** Reports seconds practised on a song. */
    @FormUrlEncoded
    @POST("practice/PracticeRecord_save")
    Observable<ResponseBase> savePracticeRecord(@Field("vo.songId") int songId, @Field("vo.practiceTime") int seconds,
            @Field("vo.homeworkId") int homeworkId);

    /**
     * Song ids are long here and in the favourite calls, but int in getSongDetail and the like
     * call. Both are written as plain decimal text, so the same id reaches the server in the same
     * form.
     */
    @FormUrlEncoded
    @POST("practice/Song_findById")
    Observable<ResponseBase<SongInfoBean>> getSongInfo(@Field("vo.id") long songId);

    /**
     * Data is the homework state of the song, as a SongHomeWorkDetailBean.
     */
    @FormUrlEncoded
    @POST("practice/Song_findHomework")
    Observable<ResponseBase<SongHomeWorkDetailBean>> getSongHomeWork(@Field("vo.songId") long songId);

    /**
     * Data is a FavouriteBean; the answer to removeFavourite below has the same type.
     */
    @FormUrlEncoded
    @POST("favourite/Favourite_save")
    Observable<ResponseBase<FavouriteBean>> addFavourite(@Field("vo.songId") long songId);

    /**
     * Both the song id and the favourite's own id are sent.
     */
    @FormUrlEncoded
    @POST("favourite/Favourite_delete")
    Observable<ResponseBase<FavouriteBean>> removeFavourite(@Field("vo.songId") long songId,
            @Field("vo.id") int favouriteId);

    /**
     * songId and textbookId are Strings, so null leaves them out, while courseTypeId is always
     * sent; sure goes out as the text true or false.
     */
    @FormUrlEncoded
    @POST("course/CourseNewv_findForSong")
    Observable<ResponseBase<courseNewBean>> courseNewv(@Field("vo.startTm") String startTm,
            @Field("vo.endTm") String endTm, @Field("sure") boolean sure, @Field("vo.songId") String songId,
            @Field("vo.textbookId") String textbookId, @Field("vo.courseTypeId") int courseTypeId);

    /**
     * The boolean state is written as the text true or false.
     */
    @FormUrlEncoded
    @POST("practice/SongLike_likeOrCancel")
    Observable<ResponseBase> likeOrCancelLike(@Field("vo.userId") int userId, @Field("vo.songId") int songId,
            @Field("vo.state") boolean state, @Field("vo.userType") int userType);

    /**
     * upload carries its own part name and file. Each annotated RequestBody becomes a form-data
     * part with the name in its annotation and the media type the caller gave it.
     */
    @Multipart
    @POST("common/recordUpload")
    Observable<ResponseBase> uploadRecordFileNew(@Part MultipartBody.Part upload,
            @Part("mimeType") RequestBody mimeType, @Part("directory") RequestBody directory,
            @Part("fileExt") RequestBody fileExt, @Part("homeworkId") RequestBody homeworkId,
            @Part("source") RequestBody source, @Part("homeworkType") RequestBody homeworkType);

    /**
     * This overload leaves vo.courseTypeId out; the next one sends it.
     */
    @FormUrlEncoded
    @POST("course/Textbook_search")
    Observable<ResponseBase<CourseBookBean>> searchCourse(@Field("page.currentRows") int currentRows,
            @Field("page.pageSize") int pageSize, @Field("keyWord") String keyword);

    /**
     * Same path as above, with the course type added before the keyword.
     */
    @FormUrlEncoded
    @POST("course/Textbook_search")
    Observable<ResponseBase<CourseBookBean>> searchCourse(@Field("page.currentRows") int currentRows,
            @Field("page.pageSize") int pageSize, @Field("vo.courseTypeId") int courseTypeId,
            @Field("keyWord") String keyword);

    /**
     * Takes the textbook id; the answer's BookFavouriteBean describes the saved favourite.
     */
    @FormUrlEncoded
    @POST("favourite/BookFavourite_save")
    Observable<ResponseBase<BookFavouriteBean>> addBookFavourite(@Field("vo.textbookId") int textbookId);

    /**
     * Takes the favourite record's id, not the textbook id that addBookFavourite takes.
     */
    @FormUrlEncoded
    @POST("favourite/BookFavourite_delete")
    Observable<ResponseBase> removeBookFavourite(@Field("vo.id") int collectId);

    /**
     * Four overloads share practice/Song_search, and each sends only its own parameters. This one
     * sends paging and the keyword alone.
     */
    @FormUrlEncoded
    @POST("practice/Song_search")
    Observable<ResponseBase<PracticeMusicTypeBean>> searchSingleSong(@Field("page.currentRows") int currentRows,
            @Field("page.pageSize") int pageSize, @Field("keyWord") String keyword);

    /**
     * Adds vo.courseTypeId to the keyword search.
     */
    @FormUrlEncoded
    @POST("practice/Song_search")
    Observable<ResponseBase<PracticeMusicTypeBean>> searchSingleSong(@Field("page.currentRows") int currentRows,
            @Field("page.pageSize") int pageSize, @Field("vo.courseTypeId") int courseTypeId,
            @Field("keyWord") String keyword);

    /**
     * Searches by textbook only: no keyword and no searchType are sent.
     */
    @FormUrlEncoded
    @POST("practice/Song_search")
    Observable<ResponseBase<PracticeMusicTypeBean>> searchSingleSong(@Field("page.currentRows") int currentRows,
            @Field("page.pageSize") int pageSize, @Field("vo.textbookId") int textbookId);

    /**
     * Sends textbook, searchType and keyword, but no course type.
     */
    @FormUrlEncoded
    @POST("practice/Song_search")
    Observable<ResponseBase<PracticeMusicTypeBean>> searchSingleSong(@Field("page.currentRows") int currentRows,
            @Field("page.pageSize") int pageSize, @Field("vo.textbookId") int textbookId,
            @Field("searchType") int searchType, @Field("keyWord") String keyword);

    /**
     * courseTypeId and textbookId are Strings here, so null omits them; searchType is an int and
     * always sent.
     */
    @FormUrlEncoded
    @POST("practice/MasterFile_findPage")
    Observable<ResponseBase<VideoBean>> getVideos(@Field("page.currentRows") int currentRows,
            @Field("page.pageSize") int pageSize, @Field("vo.courseTypeId") String courseTypeId,
            @Field("vo.textbookId") String textbookId, @Field("keyWord") String keyword,
            @Field("searchType") int searchType);

    /**
     * The like flag is written as the text true or false, as in likeOrCancelLike.
     */
    @FormUrlEncoded
    @POST("practice/MasterFile_like")
    Observable<ResponseBase> masterLike(@Field("vo.userId") int userId, @Field("vo.id") int videoId,
            @Field("vo.state") boolean like, @Field("vo.userType") int userType);

    /** Counts one view of a video. */
    @FormUrlEncoded
    @POST("practice/MasterFile_view")
    Observable<ResponseBase> masterSave(@Field("vo.id") int videoId);

    /** Counts one share of a video. */
    @FormUrlEncoded
    @POST("practice/MasterFile_share")
    Observable<ResponseBase> masterShareSave(@Field("vo.id") int videoId);

    /**
     * studentMainId is a String and is left out when null; data is a CountDownBean.
     */
    @FormUrlEncoded
    @POST("pay/StudentCourse_open")
    Observable<ResponseBase<CountDownBean>> OpenCourse(@Field("vo.studentMainId") String studentMainId,
            @Field("vo.courseTypeId") int courseTypeId);

    /**
     * Paging by row offset: currentRows 20 with pageSize 10 asks for the ten rows after the first
     * twenty.
     */
    @FormUrlEncoded
    @POST("practice/PracticeRecord_findRecent")
    Observable<ResponseBase<PracticeRecentBean>> getRecentPractice(@Field("page.currentRows") int currentRows,
            @Field("page.pageSize") int pageSize);

    /**
     * Unlike the other paged calls, the course type comes before the paging values. All three are
     * ints, so the compiler cannot catch a swap.
     */
    @FormUrlEncoded
    @POST("course/Textbook_findByCourseType")
    Observable<ResponseBase<CourseBookBean>> getTextBooks(@Field("vo.courseTypeId") int courseTypeId,
            @Field("page.currentRows") int currentRows, @Field("page.pageSize") int pageSize);

    /**
     * groupId is a String, so null leaves it out while both paging values are always sent.
     */
    @FormUrlEncoded
    @POST("course/Textbook_findByGroup")
    Observable<ResponseBase<CourseBookBean>> findBookWithName(@Field("page.currentRows") int currentRows,
            @Field("page.pageSize") int pageSize, @Field("vo.groupId") String groupId);
}
