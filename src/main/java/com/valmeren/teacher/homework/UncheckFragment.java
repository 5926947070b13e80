/*
 * Tab for homework waiting to be checked. A comment click in the adapter opens a
 * HomeworkCommentDialog, and the score and remark it returns are sent with
 * CourseApi.commentHomework. Choosing a template opens CommentTemplateActivity for a result, and
 * onActivityResult writes the chosen text into the open dialog. On success the commented row is
 * removed from the adapter and a share dialog offers a link to the homework through the Umeng
 * ShareAction.
 */
package com.valmeren.teacher.homework;

import android.app.Activity;
import android.content.Intent;

import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.teacher.common.CheckedShareDialog;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.ServiceInfo;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.user.UserInfoBean;
import com.valmeren.teacher.user.UserInfoManager;
import com.landerix.teacher.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UncheckFragment extends HomeworkListFragment implements HomeworkCommentDialog.Callback {

    /**
     * Held as the concrete type so commentSuccess can be called; getAdapter caches it, so the base
     * class and the comment flow use the same instance.
     */
    private UncheckAdapter mUncheckAdapter;

    /**
     * The most recent dialog; each click replaces it, and onActivityResult writes the template
     * text into it.
     */
    private HomeworkCommentDialog mCommentDialog;
    private static final int REQUEST_CODE_SELECT_TEMPLATE = 0x1;
    /**
     * 友盟分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override public void onResult(SHARE_MEDIA platform) {

            ToastUtil.customMsgToastShort(getActivity(),"分享成功");
        }

        @Override public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtil.customMsgToastShort(getActivity(),"分享失败");
        }

        @Override public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected HomeworkAdapter getAdapter() {
        if (mUncheckAdapter == null) {
            mUncheckAdapter = new UncheckAdapter(this, getLifecycle());
        }
        return mUncheckAdapter;
    }

    @Override
    protected HomeworkType getType() {
        return HomeworkType.UNCHECK;
    }

    void commentHomeworkClicked(HomeworkBean bean) {
        // A new dialog is made for each click, with this fragment as its Callback for template and
        // submit actions.
        mCommentDialog = new HomeworkCommentDialog(getActivity(), this, bean);
        mCommentDialog.show();
    }

    @Override
    public void selectTemplateClicked() {
        CommentTemplateActivity.launchForHomework(this, REQUEST_CODE_SELECT_TEMPLATE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code is used; the chosen text comes back under the
        // "template_select_result" extra.
        if (requestCode == REQUEST_CODE_SELECT_TEMPLATE && resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("template_select_result");
            mCommentDialog.setTemplateSelectResult(content);
        }
    }

    @Override
    public void requestCommentHomework(final HomeworkBean homeworkBean, int score, String remark) {
        // Sends the homework id, score, student id, remark and homework type.
        manageRequestHandle(CourseApi.commentHomework(homeworkBean.id,score,homeworkBean.studentId, remark, homeworkBean.homeWorkType, new ShowLoadingRH<Void>(getActivity()) {
            @Override
            public void onSuccess(Void aVoid) {
                showToast("作业点评成功");
                // Removes the row the adapter recorded when the comment was clicked, then offers
                // sharing the same homework.
                mUncheckAdapter.commentSuccess();

                onShareDialog(homeworkBean);

            }

            @Override
            public void onFailure(int httpStatus, int errorCode, String errorMessage) {
                showToast(errorMessage);
            }
        }));


    }

    public  void onShareDialog( final HomeworkBean homeworkBean){
        CheckedShareDialog mDialog = new CheckedShareDialog(getActivity(), 0);
        mDialog.show();
        mDialog.setCallback(new CheckedShareDialog.onShareOnClickListener() {
            @Override
            public void onShareOnClick(int type) {
                setShareType(type,homeworkBean);
            }
        });
    }

    private void setShareType(int type, HomeworkBean homeworkBean){
        SHARE_MEDIA share_type = null;
        // 1 to 4 map to WEIXIN, WEIXIN_CIRCLE, QQ and SINA; any other value leaves share_type
        // null, and nothing is shared.
        switch(type){
            case 1:
                share_type = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                share_type = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 3:
                share_type = SHARE_MEDIA.QQ;
                break;
            case 4:
                share_type  = SHARE_MEDIA.SINA;
                break;
        }
        if(share_type!=null) share(share_type,homeworkBean);

    }

    private void share(SHARE_MEDIA share_media, HomeworkBean homeworkBean) {
        UserInfoBean.TeacherInfo teacherInfo=UserInfoManager.getInstance().getTeachInfo();
        // The share link is built from the homework id, the current teacher's id and the homework
        // type, each turned into a string by appending "".
        UMWeb web = new UMWeb(  ServiceInfo.getShareUrl(homeworkBean.id+"",teacherInfo.id+"",homeworkBean.homeWorkType+""));
        web.setThumb(new UMImage(getActivity(), R.drawable.log));  //缩略图
        // The title uses the song name and the description uses the student name, with a fixed
        // suffix in each.
        web.setTitle(homeworkBean.songName+"|示例乐坊(教师端)");//标题
        web.setDescription(homeworkBean.studentName+"小朋友的录音作业");//描述
        new ShareAction(getActivity()).setPlatform(share_media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    public String getTitle() {
        return "未批改";
    }
}
