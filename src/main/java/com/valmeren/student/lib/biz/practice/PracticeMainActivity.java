/*
 * Runs the practice screen for one song, shared by student and teacher modes, and adds the "more"
 * menu, favourite, like, share, homework and record actions on top of PracticeBaseActivity. The
 * base class supplies state such as songDetail, songId, homeworkId, isStudent and the audio
 * settings, and calls back into getLayoutId, the icon getters and loadSongFinish. Once the song
 * detail loads, loadSongFinish calls intiProductionData, which picks between the
 * share/like/collect row and a single toolbar favourite icon. Each network action sends a Retrofit
 * request on the io scheduler, handles the result on the main thread, and then patches the cached
 * songDetail entity and the counters in place rather than reloading.
 */
package com.valmeren.student.lib.biz.practice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.FavouriteBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.courseNewBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.CommonUtil;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.student.lib.utils.UserInstance;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PracticeMainActivity extends PracticeBaseActivity {
    private static final String TAG = PracticeMainActivity.class.getCanonicalName();

    /**
     * Share, like and collect views form the row that intiProductionData shows only when the
     * song's permissionType is 2; in every other case the row stays GONE.
     */
    @BindView(R.id.mImg_share)
    ImageView mImgShare;
    @BindView(R.id.mCekeck_like)
    CheckBox mCekeckLike;
    @BindView(R.id.mCekeck_share_num_tv)
    TextView mCekeckShareNumTv;
    @BindView(R.id.mCekeck_like_num_tv)
    TextView mCekeckLikeNumTv;
    @BindView(R.id.mCekeck_collect_num_tv)
    TextView mCekeckCollectNumTv;
    @BindView(R.id.mCekeck_collect)
    CheckBox mCekeckCollect;
    @BindView(R.id.mShare_linear)
    LinearLayout mShareLinear;
    /**
     * frameMore and llMore always switch together: onClickMore copies llMore's new visibility onto
     * frameMore, and a click on either one closes both.
     */
    @BindView(R.id.lib_practice_main_frame_more)
    FrameLayout frameMore;
    @BindView(R.id.lib_practice_main_ll_more)
    LinearLayout llMore;
    /**
     * The first-use prompt; framePrompt is shown only to students, while ivPrompt is placed over
     * the record button by showPrompt.
     */
    @BindView(R.id.lib_practice_main_frame_prompt)
    FrameLayout framePrompt;
    @BindView(R.id.lib_practice_main_iv_prompt)
    ImageView ivPrompt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run first, because it inflates the layout chosen by getLayoutId and
        // binds the fields used below.
        super.onCreate(savedInstanceState);
        // The recording prompt is shown only when the screen was opened for a homework, meaning
        // homeworkId is positive.
        if (homeworkId>0){
            showPrompt();
        }
        libToolBarDelete.setVisibility(View.VISIBLE);
        libToolBarDelete.setImageResource(com.valmeren.student.lib.R.drawable.icon_more_teacher);
        // Teacher mode recolours the progress bar and wires up the assign-homework button; student
        // mode keeps the base colours and has no homework button.
        if(!isStudent){//老师端的不一样
            voiceProgress.setProgressColor(Color.parseColor("#00B6FF"));
            voiceProgress.setmCursorColor(Color.parseColor("#F1933E"));
            voiceProgress.setPaintBackground(Color.parseColor("#A1A1A1"));
            classWork();
        }
        // This is a 60-second watchdog. If isLoadSucceed is still false by then, the screen
        // closes. The null check returns early when libToolBarDelete is no longer bound.
        libToolBarDelete.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (libToolBarDelete == null) {
                    return;
                }

                if (!isLoadSucceed) {
                    finish();
                }
            }
        }, 60*1000L);
    }

    @OnClick({R.id.lib_practice_main_frame_more, R.id.lib_practice_main_ll_more})
    void onClickMore() {
        // Toggles the menu. Then, on the next line, frameMore reads llMore's updated visibility,
        // so this order keeps the two in step.
        llMore.setVisibility(llMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        frameMore.setVisibility(llMore.getVisibility());
    }

    @OnClick(R.id.lib_collection)
    void onClickFavourite() {
        UmengEvent.songDetailsOne(2);
        addOrRemoveFavourite();
    }

    @OnClick(R.id.lib_song_info)
    void onClickMoreItemSongDetail(View view) {
        UmengEvent.songDetailsOne(3);
        // In teacher mode the menu closes before the song info screen opens; in student mode it
        // stays as it was.
        if (!isStudent) {//老师的话点击一下关闭一下
            llMore.setVisibility(View.GONE);
            frameMore.setVisibility(View.GONE);
        }
        PracticeSongInfoActivity.navigationTo(this, songId, isStudent);
    }

    @OnClick(R.id.lib_back_to_home)
    void onClickMoreItemBackToHome(View view) {
        if (isStudent) {
            ActivityUtils.openStudentMainActivity(this);
        } else {
            ActivityUtils.openTeacherScheduleActivity(this);
        }
    }

    @OnClick(R.id.lib_practice_history)
    void onClickMoreItemPracticeHistory(View view) {
        if (isStudent) {
            ActivityUtils.openPracticeHistory(this, isStudent);
        } else {
            UmengEvent.songDetailsOne(5);
            ActivityUtils.openTeacherHomeworkActivity(this);
        }
    }

    @OnClick(R.id.lib_my_collected)
    void onClickMoreItemMyCollected(View view) {
        if (isStudent) {
            ActivityUtils.openPracticeCollected(this, isStudent);
        } else {
            UmengEvent.songDetailsOne(6);
            Bundle bundle = new Bundle();
            bundle.putInt("openType", 2);
            ActivityUtils.openTeacherMainActivity(this,bundle);
        }
    }
    private void showPrompt() {
        // The prompt's frame is made visible only for students; ivPrompt becomes visible in both
        // modes.
        if (isStudent) {
            framePrompt.setVisibility(View.VISIBLE);
        }
        ivPrompt.setVisibility(View.VISIBLE);
        // The positioning is posted so it runs after layout, when getLocationInWindow and the
        // prompt's width and height are real values. Run straight away, those sizes could still be
        // zero.
        ibRecording.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                ibRecording.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
                float left = location[0];
                float top = location[1];
                // Centres the prompt roughly above the record button. For example, with the button
                // at window position (500, 1200) and the prompt sized 200 by 100, X becomes 500 -
                // 90 = 410 and Y becomes 1200 - 90 = 1110.
                ivPrompt.setX(left - ivPrompt.getWidth() * 0.45f);
                ivPrompt.setY(top - ivPrompt.getHeight()*0.9f);
            }
        });
    }


    @OnClick(R.id.lib_practice_main_iv_prompt)
    void onClickPrompt() {
        framePrompt.setVisibility(View.GONE);
        // Dismissing the prompt hides its frame and saves the "prompt" flag as true.
        EasySharePreference.getEditorInstance(this).putBoolean("prompt", true).apply();
    }

    @Override
    int getLayoutId() {
        // The layout, the play and pause icons and the track-selector icons all switch between
        // student and teacher resources on isStudent.
        return isStudent ? com.valmeren.student.lib.R.layout.lib_practice_main_activity : com.valmeren.student.lib.R.layout.lib_practice_main_activity_teacher;
    }

    @Override
    int getPlayingIcon() {
        return isStudent ? com.valmeren.student.lib.R.drawable.icon_playing : com.valmeren.student.lib.R.drawable.icon_playing_teacher;
    }

    @Override
    int getPausedIcon() {
        return isStudent ?com.valmeren.student.lib.R.drawable.icon_play_pause:com.valmeren.student.lib.R.drawable.icon_timeout_teacher;
    }

    @Override
    boolean isRecordingView() {
        // Returns false to tell the base class this is the plain practice screen and not the
        // recording screen.
        return false;
    }

    @Override
    void onPlayFinish() {

    }

    @Override
    void loadSongFinish() {
        // Refreshes the favourite, like and share display only when song details exist.
        // addOrRemoveFavourite also calls this after a successful toggle.
        if (songDetail != null) {
            intiProductionData();
        }
    }

    @Override
    int getZhuZouIcon() {
        return isStudent ? com.valmeren.student.lib.R.drawable.selector_zhuzou_checkbox_bg : com.valmeren.student.lib.R.drawable.selector_zhuzou_checkbox_bg_teacher;
    }

    @Override
    int getZhuZou1Icon() {
        return isStudent ? com.valmeren.student.lib.R.drawable.selector_zhuzou1_checkbox_bg : com.valmeren.student.lib.R.drawable.selector_zhuzou1_checkbox_bg_teacher;
    }

    @Override
    int getZhuZou2Icon() {
        return isStudent ? com.valmeren.student.lib.R.drawable.selector_zhuzou2_checkbox_bg : com.valmeren.student.lib.R.drawable.selector_zhuzou2_checkbox_bg_teacher;
    }

    @Override
    int getBznZouIcon() {
        return isStudent ? com.valmeren.student.lib.R.drawable.selector_banzou_checkbox_bg : com.valmeren.student.lib.R.drawable.selector_banzou_checkbox_bg_teacher;
    }

    @Override
    int getProgressColor() {
        return Color.parseColor("#24b200");
    }

    @Override
    protected void navigationToRecord() {
        // Clears needNavigationToRecord, which onClickRecording set, so the recording screen opens
        // only once for each request.
        super.navigationToRecord();
        needNavigationToRecord = false;
        // Hands the current volume, pitch and speed settings to PracticeRecordMainActivity so
        // recording starts from the same mix the user was practising with.
        startActivity(new Intent(this, PracticeRecordMainActivity.class)
                .putExtra("songId", songId)
                .putExtra("homeworkId", homeworkId)
                .putExtra("isStudent", isStudent)
                .putExtra("songVolume", songVolume)
                .putExtra("audioPinch", audioPinch)
                .putExtra("audioSpeed", audioSpeed)
                .putExtra("zhuZouVolume", zhuZouVolume)
                .putExtra("zhuZouVolume2", zhuZouVolume2)
                .putExtra("banZouVolume", banZouVolume)
                .putExtra("audioPinchText", audioPinchText)
        );

        // The local player is reset after the recording screen starts.
        resetAudioPlayer();
    }

    @Override
    boolean autoStart() {
        return false;
    }

    @Override
    String getSelfRecordAudioPath() {
        return null;
    }

    @Override
    void onClickRecording() {
        // The pause button is switched to the playing icon before either path below is taken.
        if (ibPause != null) {
            ibPause.setImageResource(getPlayingIcon());
        }
        // With no active player, the recording screen opens directly. This path also passes
        // homeworkType, which navigationToRecord leaves out.
        if (audioPlayerMain == null) {
            startActivity(new Intent(this, PracticeRecordMainActivity.class)
                    .putExtra("songId", songId)
                    .putExtra("homeworkId", homeworkId)
                    .putExtra("isStudent", isStudent)
                    .putExtra("songVolume", songVolume)
                    .putExtra("audioPinch", audioPinch)
                    .putExtra("audioSpeed", audioSpeed)
                    .putExtra("zhuZouVolume", zhuZouVolume)
                    .putExtra("zhuZouVolume2", zhuZouVolume2)
                    .putExtra("banZouVolume", banZouVolume)
                    .putExtra("audioPinchText", audioPinchText)
                    .putExtra("homeworkType", homeworkType)
            );
            return;
        }

        // With a player present, the flag is set and the base class finishes the current session.
        // navigationToRecord later clears the flag.
        needNavigationToRecord = true;
        finishRecordAndGetScore();
    }

    /**
     * Toggles the favourite from the toolbar icon. A positive favouriteId means the song is
     * already favourited, so that id is sent for removal; otherwise an add request is sent with
     * only songId.
     */
    void addOrRemoveFavourite() {
        if (songDetail == null) {
            return;
        }
        showLoadingDialog();
        (songDetail.getEntity().getFavouriteId() > 0
                ? RetrofitClient.getInstance().getServiceApi().removeFavourite(songId, songDetail.getEntity().getFavouriteId())
                : RetrofitClient.getInstance().getServiceApi().addFavourite(songId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<ResponseBase<FavouriteBean>>() {
            @Override
            public void onComplete() {
                // The loading dialog is dismissed in both onComplete and onError, so it closes
                // whichever way the request ends.
                dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(ResponseBase<FavouriteBean> base) {
                if (songDetail != null) {
                    // Stores the id returned by the server; a positive id means the song is now
                    // favourited. loadSongFinish then redraws the toolbar icon from that id.
                    songDetail.getEntity().setFavouriteId(base.getData().getFavouriteId());
                    loadSongFinish();
                    // The toast follows the id the server returned, not the state before the
                    // request.
                    if (base.getData().getFavouriteId()>0){
                        ToastUtil.customToastLong(getApplicationContext(),"收藏成功");
                    }else{
                        ToastUtil.customToastLong(getApplicationContext(),"取消收藏");
                    }
                }
            }

            @Override
            protected void onError(String code, String msg) {
                dismissLoadingDialog();
            }
        });
    }
    //布置作业
    private void classWork() {
        ImageView mImgView = (ImageView) findViewById(com.valmeren.student.lib.R.id.mWork_img);
        mImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isStudent){
                    // The "yesOpenHomework" preference defaults to 1, which means allowed. Any
                    // other stored value stops the request and shows a toast.
                    int yesOpen = EasySharePreference.getPrefInstance(PracticeMainActivity.this).getInt("yesOpenHomework",1);
                    if(yesOpen != 1){
                        ToastUtil.customMsgToastShort(getApplicationContext(),"您还没有开通使用权限，请联系客服4000000000");
                        return;
                    }
                }
                UmengEvent.songDetailsOne(9);
                showLoadingDialog();
                // Builds a range covering the current day: start is the date from
                // CommonUtil.currentTime plus " 00:00:00", and end is the same date plus "
                // 23:59:00".
                String paseTime = CommonUtil.currentTime();
                String startTime = paseTime + " 00:00:00";
                String endTime = paseTime + " 23:59:00";

                boolean sure = true;
                if (songDetail==null){
                    dismissLoadingDialog();
                    return;
                }
                // Sends the song id, textbook id and course type id so the server returns only the
                // matching course entries for that day.
                RetrofitClient.getInstance().getServiceApi()
                        .courseNewv(startTime, endTime, sure, String.valueOf(songDetail.getEntity().getId())
                        , songDetail.getEntity().getTextbookId(),songDetail.getEntity().getCourseTypeId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<ResponseBase<courseNewBean>>() {
                            @Override
                            public void onComplete() {
                                dismissLoadingDialog();
                            }

                            @Override
                            protected void onSuccess(ResponseBase<courseNewBean> base) {
                                // The list may be null or empty, and dialogShow handles both
                                // cases.
                                List<courseNewBean.PaginationBean.ResultListBean> resultList = base.getData().getPagination().getResultList();
                                dialogShow(resultList);
                            }

                            @Override
                            protected void onError(String code, String msg) {
                                dismissLoadingDialog();
                            }
                        });
            }
        });
    }
    //查询是否有操作窗口
    private void dialogShow(List<courseNewBean.PaginationBean.ResultListBean> list) {

        // The popup fills the whole screen and is focusable, so it takes input until it is
        // dismissed.
        View view = LayoutInflater.from(this).inflate(com.valmeren.student.lib.R.layout.dialog_class_teacher, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(com.valmeren.student.lib.R.id.mClassRecy);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.getContentView().setFocusable(true);
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        // The content view listens for Back and dismisses the popup. It returns false, so the key
        // event is not consumed here.
        mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
                return false;
            }
        });

        RelativeLayout mBinding_live = (RelativeLayout) findViewById(com.valmeren.student.lib.R.id.mBinding_liner);
        // A null or empty list skips the popup and opens homework assignment directly. Only a
        // non-empty list shows the popup, centred over mBinding_liner.
        if(list!=null){
            if (list.size()<= 0) {
                openHomework();
            }else{
                mPopupWindow.showAtLocation(mBinding_live, Gravity.CENTER,0,0);
            }
        }else{
            openHomework();
        }
        // The adapter is still built even when the popup was not shown.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        String bookId = songDetail.getEntity().getTextbookId();
        String name = songDetail.getEntity().getName();
        int id = songDetail.getEntity().getId();

        SelectClassAdapter adapter = new SelectClassAdapter(PracticeMainActivity.this,list,
                id, bookId, name, songDetail.getEntity().getCourseTypeId(), songDetail.getEntity().getCourseType());
        mRecyclerView.setAdapter(adapter);
        // The adapter calls colstDialog to close the popup once a class choice has been handled.
        adapter.setClassOnClickListener(new SelectClassAdapter.ClassOnClickListener() {
            @Override
            public void colstDialog() {
                mPopupWindow.dismiss();

            }


        });
    }

    private void openHomework() {
        // Passes the song's name, id, textbook id and subject id and name to the free
        // homework-assignment screen; the bundle keys must match what that screen reads.
        Bundle b = new Bundle();
        b.putString("songName", songDetail.getEntity().getName());
        b.putInt("songId", songDetail.getEntity().getId());
        b.putString("bookId", songDetail.getEntity().getTextbookId());
        b.putInt("subjectId",songDetail.getEntity().getCourseTypeId());
        b.putString("subjectName",songDetail.getEntity().getCourseType());
        ActivityUtils.openTeacherAssignHomeworkActivityV2Free(this,b);
    }


    /**
     * 初始化制作人数据
     */
    private void intiProductionData() {
        // A permissionType of 2 shows the share, like and collect row with counts, each capped by
        // getNumStr. In that case the toolbar favourite icon is hidden.
        if (songDetail.getEntity().getPermissionType() == 2) {
            mShareLinear.setVisibility(View.VISIBLE);
            libToolBarMore.setVisibility(View.GONE);
            if (songDetail.getEntity().getFavouriteId() > 0) {
                mCekeckCollect.setChecked(true);
            } else {
                mCekeckCollect.setChecked(false);
            }
            mCekeckLike.setChecked(songDetail.getEntity().isYesLike());
            mCekeckShareNumTv.setText(getNumStr(songDetail.getEntity().getShareNum()));
            mCekeckLikeNumTv.setText(getNumStr(songDetail.getEntity().getLikeNum()));
            mCekeckCollectNumTv.setText(getNumStr(songDetail.getEntity().getFavouriteNum()));
        }else{
            mShareLinear.setVisibility(View.GONE);
            // For any other permissionType, only the toolbar icon reflects the favourite state:
            // selected when favouriteId is positive.
            int favouriteId = songDetail.getEntity().getFavouriteId();
            libToolBarMore.setVisibility(View.VISIBLE);
            libToolBarMore.setImageResource(favouriteId > 0 ? com.valmeren.student.lib.R.drawable.icon_collection_selected : com.valmeren.student.lib.R.drawable.icon_collection_unselected);
        }
    }

    @OnClick(R.id.mImg_share)
    public void shareOnClikc() {
        if (songDetail == null) {
            return;
        }
        //资源分享
        Bundle b = new Bundle();
        b.putInt("songId", songDetail.getEntity().getId());
        b.putString("songName", songDetail.getEntity().getName());
        b.putString("singerName", songDetail.getEntity().getSinger());
        if(isStudent){
            ActivityUtils.openStudentShareActivity(this,b);
        }else{
            ActivityUtils.openTeacherShareActivity(this,b);
        }
    }

    @OnClick(R.id.mCekeck_like)
    public void likeOnClikc() {
        // The CheckBox has already toggled itself before this handler runs. Setting it back
        // restores the earlier state when there is nothing to act on.
        if (songDetail == null) {
            //用来刷新界面
            mCekeckLike.setChecked(!mCekeckLike.isChecked());
            return;
        }
        // Without a network the toggle is undone and a toast is shown, so the box keeps matching
        // the server state.
        if (!NetUtils.hasNetwork(this)) {
            mCekeckLike.setChecked(!mCekeckLike.isChecked());
            ToastUtil.customToastLong(this, "请检查网络状态！");
            return;
        }
        // Passes the new checked state, so true means like and false means cancel.
        likeOrCancelLike(mCekeckLike.isChecked());
    }

    @OnClick(R.id.mCekeck_collect)
    public void collectOnClikc() {
        // As with like, the box has already flipped, so the early exits flip it back.
        if (songDetail == null) {
            //用来刷新界面
            mCekeckCollect.setChecked(!mCekeckCollect.isChecked());
            return;
        }
        if (!NetUtils.hasNetwork(this)) {
            mCekeckCollect.setChecked(!mCekeckCollect.isChecked());
            ToastUtil.customToastLong(this, "请检查网络状态！");
            return;
        }
        addOrRemoveCollect();
    }

    /**
     * Toggles the favourite from the collect CheckBox. Unlike addOrRemoveFavourite, it shows no
     * loading dialog and updates the local favourite count.
     */
    void addOrRemoveCollect() {
        //大于0 已经收藏
        (songDetail.getEntity().getFavouriteId() > 0
                ? RetrofitClient.getInstance().getServiceApi().removeFavourite(songId, songDetail.getEntity().getFavouriteId())
                : RetrofitClient.getInstance().getServiceApi().addFavourite(songId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<FavouriteBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<FavouriteBean> base) {
                        int favouriteNum = songDetail.getEntity().getFavouriteNum();
                        // The count moves by one in the direction the server reports. For example,
                        // a favouriteNum of 999 becomes 1000 on an add and is shown as "999+".
                        if (base.getData().getFavouriteId() > 0) {
                            favouriteNum = favouriteNum + 1;
                            ToastUtil.customToastLong(getApplicationContext(), "收藏成功");
                        }else{
                            favouriteNum = favouriteNum - 1;
                            ToastUtil.customToastLong(getApplicationContext(), "取消收藏");
                        }
                        // The id and the count are stored back on the entity so the next toggle
                        // chooses add or remove correctly.
                        songDetail.getEntity().setFavouriteId(base.getData().getFavouriteId());
                        mCekeckCollectNumTv.setText(getNumStr(favouriteNum));
                        songDetail.getEntity().setFavouriteNum(favouriteNum);
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        // If the request fails, the CheckBox is flipped back to match the
                        // unchanged server state.
                        mCekeckCollect.setChecked(!mCekeckCollect.isChecked());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void likeOrCancelLike(final boolean state) {
        // Students are identified through UserInstance with userType 1. Teachers use the stored
        // "TEACHER_ID" preference, parsed from its default "0" if it is missing, with userType 2.
        int userId = 0;
        int userType;
        if (isStudent) {
            userId = UserInstance.instance.getUserInfo().getStudentInfo().getId();
            userType = 1;
        } else {
            String teacher_id = EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_ID", "0");
            userId = Integer.parseInt(teacher_id);
            userType = 2;
        }
        RetrofitClient.getInstance().getServiceApi()
                .likeOrCancelLike(userId, songDetail.getEntity().getId(), state, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {

                    @Override
                    protected void onSuccess(ResponseBase base) {
                        // The like count is adjusted locally from the requested state. For
                        // example, 41 becomes 42 when liking and 40 when cancelling.
                        int likeNum = songDetail.getEntity().getLikeNum();
                        if (state) {
                            likeNum = likeNum + 1;
                            ToastUtil.customToastLong(getApplicationContext(), "点赞成功");
                        } else {
                            likeNum = likeNum - 1;
                            ToastUtil.customToastLong(getApplicationContext(), "取消点赞");
                        }
                        mCekeckLikeNumTv.setText(getNumStr(likeNum));
                        songDetail.getEntity().setLikeNum(likeNum);

                    }

                    @Override
                    protected void onError(String code, String msg) {
                        // If the request fails, the like box is flipped back.
                        mCekeckLike.setChecked(!mCekeckLike.isChecked());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Caps the displayed count: 999 shows as "999", and 1000 or more shows as "999+".
     */
    private String getNumStr(int num) {
        if (num > 999)
            return "999+";
        return String.valueOf(num);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The "isShare" preference marks that a share happened while this screen was in the
        // background. The share counter is then bumped by one when the user returns, but only if
        // the count is visible.
        boolean isShare = EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getBoolean("isShare", false);
        if (isShare && mCekeckShareNumTv.getVisibility()==View.VISIBLE){
            String shareNumText = mCekeckShareNumTv.getText().toString();
            if (!TextUtils.isEmpty(shareNumText)){
                // "999+" is already the capped display value
                int shareNum = "999+".equals(shareNumText) ? 1000 : Integer.parseInt(shareNumText)+1;
                mCekeckShareNumTv.setText(getNumStr(shareNum));
                SharedPreferences.Editor editorInstance = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
                // The flag is cleared only inside this branch, so it stays set if the count text
                // was empty.
                editorInstance.putBoolean("isShare",false);
                editorInstance.apply();
            }
        }

    }
}
