/*
 * Static request builders for account, profile, favourites, feedback, campus, earnings and update
 * endpoints. Most methods fill RequestParams with the server's field names and post to a relative
 * path through HttpClient, returning the RequestHandle. The upload methods attach a file as a
 * multipart part. The batch-delete and feedback calls write repeated keys straight into the query
 * string, one set per item. Replies go to the supplied ResponseHandler.
 */
package com.valmeren.teacher.network;

import android.text.TextUtils;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.valmeren.teacher.user.UploadPicBean;

import java.io.File;
import java.util.List;

public class UserApi {

    public static RequestHandle login(String loginName, String vo_password, Integer vo_schoolId, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("loginName", loginName);
        params.put("vo.password", vo_password);
        // The school id is optional. With null, only the login name and password are sent;
        // otherwise the id goes as vo.id.
        if (vo_schoolId != null){
            params.put("vo.id",vo_schoolId);
        }
        return HttpClient.post("user/User_login", params, handler);
    }
   
    public static RequestHandle campus(Integer change_uid, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("change_uid", change_uid);
        return HttpClient.post("user/User_changeCampus", params, handler);
    }
    /**
    * 获取用户信息接口
    */
    public static RequestHandle getUserInfo(ResponseHandler handler) {
        // An empty RequestParams is still sent here, whereas logout and serviceAgreement pass
        // null.
        RequestParams params = new RequestParams();
        return HttpClient.post("user/User_getUserInfo", params, handler);
    }

    public static RequestHandle sendRetrievePwdCode(String vo_phoneNumber, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("vo.phoneNumber", vo_phoneNumber);
        params.put("forTeacher", true); // 是否获取教师APP的验证码
        return HttpClient.post("common/Security_doSendForGetBackPwd", params, handler);
    }
    public static RequestHandle sendChangePhoneCode(String vo_phoneNumber, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Same phone field as sendRetrievePwdCode, but without forTeacher and to a different path.
        params.put("vo.phoneNumber", vo_phoneNumber);
        return HttpClient.post("common/Security_doSendForUpdatePhoneAndPwd", params, handler);
    }
    public static RequestHandle retrievePwdNew(String vo_phone, String vo_password, String randomCode, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The phone travels as vo.phone here, while the code-sending methods use vo.phoneNumber.
        params.put("vo.phone", vo_phone);
        params.put("vo.password", vo_password);
        params.put("randomCode", randomCode);
        return HttpClient.post("user/User_doGetBackPwdNew", params, handler);
    }
    // 修改密码
    public static RequestHandle changePwd(String oldPwd, String newPwd, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        // againPwd is filled from newPwd, so callers pass the new password once.
        params.put("againPwd", newPwd);
        return HttpClient.post("user/User_updatePassword", params, handler);

    }
    public static RequestHandle changePhone(String vo_phone, String randomCode, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("vo.phone", vo_phone);
        params.put("randomCode", randomCode);
        return HttpClient.post("user/User_updatePhoneAndPwd", params, handler);
    }


    public static RequestHandle getSalaryList(String currentDate,ResponseHandler handler){
        RequestParams params = new RequestParams();
        // The currentDate string is sent unchanged; its format comes from the caller.
        params.put("currentDate",currentDate);
        return HttpClient.post("account/TeacherExpense_findPayMentAndExpenseByMonth",params,handler);
    }

    public static RequestHandle getFavorSongs(int page_currentRows, int page_pageSize, ResponseHandler handler){
        RequestParams params = new RequestParams();
        // Offset and size are sent as page.currentRows and page.pageSize, as in getFavorBooks.
        params.put("page.currentRows",page_currentRows);
        params.put("page.pageSize",page_pageSize);
        return HttpClient.post("practice/Song_findFavouriteSongs",params,handler);
    }

    public static RequestHandle getFavorBooks(int page_currentRows, int page_pageSize, ResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("page.currentRows",page_currentRows);
        params.put("page.pageSize",page_pageSize);
        return HttpClient.post("course/Textbook_findByFavourite",params,handler);
    }

    public static RequestHandle delFavorSongs(List<Integer> ids, ResponseHandler handler){
        // Ids go into the query string, not the body. For [3, 7] the path becomes
        // ...deleteBatch?ids=3&ids=7&. The params argument is null, and an empty list leaves a
        // path ending in "?".
        StringBuilder param = new StringBuilder();
        for (Integer id : ids) {
            param.append("ids=" + id);
            param.append("&");
        }
        return HttpClient.post("favourite/Favourite_deleteBatch?" + param.toString(), null, handler);
    }

    public static RequestHandle delFavorBooks(List<Integer> ids, ResponseHandler handler){
        // Uses the same query-string layout as delFavorSongs, against the book favourites path.
        StringBuilder param = new StringBuilder();
        for (Integer id : ids) {
            param.append("ids=" + id);
            param.append("&");
        }
        return HttpClient.post("favourite/BookFavourite_deleteBatch?" + param.toString(), null, handler);
    }

    public static RequestHandle uploadHead(String filePath,ResponseHandler handler){
        RequestParams params = new RequestParams();
        try {
            // If the file can't be opened, the exception is only printed and the request is still
            // posted with the remaining fields.
            params.put("upload", new File(filePath), "image/jpeg", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("mimeType", "image/jpeg");
        // These fields match uploadFeedImage except for the directory value and the headUpload
        // path.
        params.put("directory", "teacherPortrait/");
        params.put("uploadkey", "img");
        return HttpClient.post("common/headUpload", params, handler);
    }


    public static RequestHandle getFeedTypes(int page_currentRows,int page_pageSize,ResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("page.currentRows",page_currentRows);
        params.put("page.pageSize",page_pageSize);
        return HttpClient.post("complain/ComplainType_findType",params,handler);
    }

    public static RequestHandle uploadFeedImage(String filePath, ResponseHandler handler){
        RequestParams params = new RequestParams();
        try {
            // A file that can't be opened is only logged, as in uploadHead, and the post still
            // goes out.
            params.put("upload", new File(filePath), "image/jpeg", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("mimeType", "image/jpeg");
        params.put("directory", "complain/");
        params.put("uploadkey", "img");
        return HttpClient.post("common/fileUpload", params, handler);
    }

    public static RequestHandle feedback(String vo_content,int complainTypeId,List<UploadPicBean> uploadPicBeanList,String vo_email, ResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("vo.content",vo_content);
        params.put("vo.complainTypeId",complainTypeId);
        params.put("vo.email",vo_email);
        StringBuilder param = new StringBuilder();
        // Each picture adds a filePaths and fileSizes pair to the query string. Two pictures give
        // filePaths=a&fileSizes=10&filePaths=b&fileSizes=20&. With none, the path ends in "?".
        // Content, type and email go as form fields.
        if (uploadPicBeanList != null && uploadPicBeanList.size() > 0){
            for (UploadPicBean uploadPicBean : uploadPicBeanList) {
                param.append("filePaths=" + uploadPicBean.url);
                param.append("&fileSizes=" + uploadPicBean.fileLength);
                param.append("&");
            }
        }
        return HttpClient.post("complain/ComplainAdvice_save?"+param.toString(),params,handler);
    }


    public static RequestHandle checkSchoolCode(String campusCode,ResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("campusCode", campusCode);
        return HttpClient.post("user/Student_checkCampusCode", params, handler);
    }

    public static RequestHandle bindSchoolCode(String campusCode,ResponseHandler handler){
        RequestParams params = new RequestParams();
        // Sends the same campusCode field as checkSchoolCode, but to the bind path as a separate
        // request.
        params.put("campusCode", campusCode);
        return HttpClient.post("user/User_bindNewCampus", params, handler);
    }

    public static RequestHandle getShareQRCode(int id,int campusId,ResponseHandler handler){
        RequestParams params = new RequestParams();
        // The two ints go as vo.id and vo.campusId.
        params.put("vo.id", id);
        params.put("vo.campusId", campusId);
        return HttpClient.post("user/User_findByIdAndCampus", params, handler);
    }


    public static RequestHandle logout(ResponseHandler handler){
        // There are no parameters, so null is passed in place of RequestParams.
        return HttpClient.post("user/User_logOut", null, handler);
    }

    public static RequestHandle serviceAgreement(ResponseHandler handler){
        return HttpClient.post("common/AppInfo_findServiceAgreement", null, handler);
    }


    public static RequestHandle checkUpdate(ResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Asks for one row starting at offset 0, filtered by vo.type 4.
        params.put("page.currentRows", 0);
        params.put("page.pageSize", 1);
        params.put("vo.type", 4);
        return HttpClient.post("common/VersionManager_findPage", params, handler);
    }

    public static RequestHandle earningsList(String paymentTmBegin,String paymentTmEnd, ResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Empty or null dates are left out rather than sent blank, so either bound can be omitted
        // alone.
        if (!TextUtils.isEmpty(paymentTmBegin)) {
            params.put("vo.paymentTmBegin", paymentTmBegin);
        }

        if (!TextUtils.isEmpty(paymentTmEnd)) {
            params.put("vo.paymentTmEnd", paymentTmEnd);
        }

        return HttpClient.post("activation/OrderIncomeTeacher_findPage", params, handler);
    }

}
