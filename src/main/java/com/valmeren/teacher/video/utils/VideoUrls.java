package com.valmeren.teacher.video.utils;

import android.content.SharedPreferences;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.zhy.http.okhttp.builder.RequestBuilder;

/**
 * Addresses of the video lesson's okhttp-utils calls (score books, pieces, pictures), on the api
 * host; the system property "teacher.server" replaces it.
 */
public class VideoUrls {

    public static final String BASE_URL = System.getProperty("teacher.server", "https://www.api-host.example/seasonapp1.0.0/");

    /** The course types of the score books (GetCourseModel). */
    public static final String COURSES = BASE_URL + "video/courses";

    /** The score books of a course type (ScanBooksModel). */
    public static final String BOOKS = BASE_URL + "video/books";

    /** The pieces of a score book with their page images (ScanpiecesModel). */
    public static final String PIECES = BASE_URL + "video/pieces";

    /** Uploads a picture shown in a lesson (UploadPicModel). */
    public static final String UPLOAD = BASE_URL + "video/upload";

    /**
     * Adds the login token and teacher id, as the other clients send them.
     */
    public static RequestBuilder withToken(RequestBuilder builder) {
        SharedPreferences preference = EasySharePreference.getPrefInstance(PLWApplication.getInstance());
        String token = preference.getString("TEACHER_TOKEN", null);
        if (token != null) {
            builder.addParams("token", token);
            builder.addParams("uid", preference.getString("TEACHER_ID", null));
            builder.addParams("userType", "2");
        }
        return builder;
    }
}
