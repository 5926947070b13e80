/*
 * Static wrappers for the teacher's courseware, bound-student and student-group endpoints. Each
 * builds form fields with the server's dotted names (vo.*, page.*) and posts them through
 * HttpClient to a path relative to the server base. The RequestHandle is returned so the caller
 * can cancel. Results and errors arrive at the supplied ResponseHandler.
 */
package com.valmeren.teacher.network;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

public class ServiceApi {

    public static RequestHandle getQualityCourseware(Integer page_pageSize,ResponseHandler handler){
        RequestParams params = new RequestParams();
        // Unlike the other paged calls in this class, only page.pageSize is sent, with no
        // page.currentRows offset.
        params.put("page.pageSize",page_pageSize);
        return HttpClient.post("course/QualityCourseware_findPage",params,handler);
    }

    /**
     * 关联学生列表（教师模块）
     * @param page_currentRows
     * @param page_pageSize
     * @param handler
     * @return
     */
    public static RequestHandle getBindStudentList(int page_currentRows,int page_pageSize, ResponseHandler handler){
        RequestParams params = new RequestParams();
        // The row offset and the page size travel as separate fields. Callers page through the
        // list by changing page_currentRows on each call.
        params.put("page.currentRows",page_currentRows);
        params.put("page.pageSize",page_pageSize);

        return HttpClient.post("userBind/UserBind_getMyStudents",params,handler);
    }

    /**
     * 解绑接口
     * @param vo_id
     * @param handler
     * @return
     */
    public static RequestHandle getUnbindStudent(String vo_id,ResponseHandler handler){
        RequestParams params = new RequestParams();
        // The id is passed through unchanged as a string under vo.id, the same key that
        // deleteTeacherGroup and updateTeacherGroup use.
        params.put("vo.id", vo_id);
        return HttpClient.post("userBind/UserBind_unBindStudent", params, handler);
    }

    /**
     * 添加师组
     * @param vo_name
     * @param vo_teacherId
     * @param handler
     * @return
     */
    public static RequestHandle addTeacherGroup(String vo_name, String vo_teacherId, ResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("vo.name",vo_name);
        // The group name and the owning teacher id are both strings. No group id is sent, since
        // this call creates the group.
        params.put("vo.teacherId",vo_teacherId);

        return HttpClient.post("userBind/UserStudentGroup_save",params,handler);
    }

    /**
     *
     * 添加学生到师组
     * vo_studentGroupId  师组id
     * userBindIds 学生Id
     */
    public static RequestHandle addStudentToTeacherGroup(String vo_studentGroupId,String userBindIds,ResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("vo.studentGroupId",vo_studentGroupId);
        // userBindIds is sent as one string value, so several students have to be packed into that
        // single string before the call.
        params.put("userBindIds",userBindIds);

        return HttpClient.post("userBind/UserStudentGroupBind_save",params,handler);
    }

    /**
     * 师组下学生列表
     * @param vo_studentGroupId
     * @param handler
     * @return
     */
    public static RequestHandle queryGroupStudent(String vo_studentGroupId,ResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("vo.studentGroupId",vo_studentGroupId);
        // -1 is sent in place of a real page size, and no offset is given.
        params.put("page.pageSize", -1);
        return HttpClient.post("userBind/UserStudentGroupBind_findPage",params,handler);
    }

    /**
     * 老师学生师组列表
     * @param page_currentRows
     * @param page_pageSize
     * @param handler
     * @return
     */
    public static RequestHandle queryTeacherGroup(int page_currentRows,int page_pageSize,ResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("page.currentRows",page_currentRows);
        // Paged the same way as getBindStudentList: the offset goes in page.currentRows and the
        // size in page.pageSize.
        params.put("page.pageSize", page_pageSize);
        return HttpClient.post("userBind/UserStudentGroup_findPage",params,handler);
    }

    /**
     * 删除师组
     * @param vo_id
     * @param handler
     * @return
     */
    public static RequestHandle deleteTeacherGroup(String vo_id,ResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("vo.id", vo_id);
        return HttpClient.post("userBind/UserStudentGroup_delete", params, handler);
    }

    /**
     * 修改师组
     * @param vo_id
     * @param vo_name
     * @param handler
     * @return
     */
    public static RequestHandle updateTeacherGroup(String vo_id,String vo_name,ResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("vo.id", vo_id);
        // Both the id and the new name are required. The id selects the group and vo.name replaces
        // its name.
        params.put("vo.name", vo_name);
        return HttpClient.post("userBind/UserStudentGroup_update", params, handler);
    }

}
