/*
 * Shows the more-songs search results for one keyword search or one textbook, with an audio list
 * and a video list in one container and a tab to switch between them. Static launchers put the
 * inputs into intent extras, and getExtras reads them back in onCreate. The isStudent flag then
 * picks the layout, the student or teacher fragment pair, and what the toolbar button does.
 * Teachers also get a keyword box whose mode, page number or title, is kept in isQuMu and sent to
 * whichever teacher fragment is visible. The toolbar button opens practice history for students,
 * or adds and removes a textbook favourite for teachers, with collectId tracking the current
 * favourite.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.BookFavouriteBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.search.fragment.SongFragment;
import com.valmeren.student.lib.biz.practice.search.fragment.TeacherSongFragment;
import com.valmeren.student.lib.biz.practice.search.fragment.TeacherVideoFragment;
import com.valmeren.student.lib.biz.practice.search.fragment.VideoFragment;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.KeyboardUtils;
import com.valmeren.student.lib.utils.LibObjectPool;
import com.valmeren.student.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 搜索结果更多(单曲)
 */

public class PracticeSearchResultMoreSongActivity extends BaseActivity {

    @BindView(R2.id.lib_button_back)
    ImageButton libButtonBack;
    @BindView(R2.id.lib_toolBar_title)
    TextView libToolBarTitle;
    @BindView(R2.id.lib_toolBar_more)
    ImageButton libToolBarMore;
    @BindView(R2.id.lib_toolBar_delete)
    ImageButton libToolBarDelete;
    @BindView(R2.id.fragment_tooBar)
    FrameLayout fragmentTooBar;
    @BindView(R2.id.host_fragment)
    FrameLayout hostFragment;

    /**
     * Only one pair is created: the student pair when isStudent is true, otherwise the teacher
     * pair. The other two stay null, and search relies on that to skip them.
     */
    private SongFragment mSongFragment;
    private VideoFragment mVideoFragment;
    private TeacherVideoFragment mTeacherVideoFragment;
    private TeacherSongFragment mTeacherSongFragment;
    /**
     * Set in initStudentFragment or initTeacherFragment. The show methods use it, so they only
     * work after onCreate.
     */
    private FragmentManager mFm;

    /**
     * Filled once by getExtras from the intent. Any key the launcher did not put falls back to 0,
     * null or false, except isPlay.
     */
    private int typeId;
    private String searchKeyword;
    private String typeName;
    private int textbookId;
    private String textbookName;
    private boolean isStudent;
    private boolean isPlay;
    /**
     * Id of the teacher's favourite record for this textbook, where 0 means not favourited. It
     * comes from the intent, is replaced by the id returned when adding, and is reset to 0 after
     * removal.
     */
    private int collectId;

    /**
     * When true, the video list opens first instead of the audio list. It is read from the shared
     * object pool under location_video.
     */
    private boolean mLocationVideo = false;

    /**
     * Exists only in the teacher layout. It is assigned in initTeacherClick and cleared whenever
     * the teacher switches tabs.
     */
    private EditText mEtSearch;

    /**
     * False means the keyword is a page number typed with numeric input, true means it is a title.
     * It is sent with every teacher search.
     */
    private boolean isQuMu = false;
    private String courseTypeId;


    /**
     * Launches for a keyword search. No textbook id is sent, so textbookId reads as 0 and the
     * toolbar shows the fixed default title. Request code 1 identifies this screen's result to the
     * caller.
     */
    public static void navigationTo(Activity activity, int typeId, String typeName, String keyword, boolean isStudent,boolean isPlay) {

        Intent intent = new Intent(activity, PracticeSearchResultMoreSongActivity.class);
        intent.putExtra("sp", typeId);
        intent.putExtra("tn", typeName);
        intent.putExtra("kw", keyword);
        intent.putExtra("isStudent", isStudent);
        intent.putExtra("isPlay", isPlay);
        activity.startActivityForResult(intent, 1);
    }

    //教材id 跳转
    public static void navigationToWithTextbookId(Activity activity, int textbookId, String textbookName, boolean isStudent,boolean isPlay,String courseTypeId) {
        // No keyword or type is sent, so typeId reads as 0 and searchKeyword as null. The textbook
        // name becomes the title when the id is above 0.
        Intent intent = new Intent(activity, PracticeSearchResultMoreSongActivity.class)
                .putExtra("tbid", textbookId)
                .putExtra("tbName", textbookName)
                .putExtra("isStudent", isStudent)
                .putExtra("isPlay", isPlay)
                .putExtra("courseTypeId",courseTypeId);
        activity.startActivityForResult(intent, 1);
    }




    /**
     * collectId here decides whether the teacher's toolbar button adds or removes the favourite.
     * isPlay is not sent, so getExtras reads it as true.
     */
    public static void navigationToWithTextbookCollectId(Activity activity, int textbookId, String textbookName, boolean isStudent,int collectId,String courseTypeId) {
        Intent intent = new Intent(activity, PracticeSearchResultMoreSongActivity.class)
                .putExtra("tbid", textbookId)
                .putExtra("tbName", textbookName)
                .putExtra("isStudent", isStudent)
                .putExtra("collectId",collectId)
                .putExtra("courseTypeId",courseTypeId);
        activity.startActivityForResult(intent, 1);
    }




    /**
     * Reads every key whichever launcher was used, so each field gets that launcher's value or the
     * Bundle default. For example, a keyword launch leaves textbookId 0 and collectId 0, and
     * isPlay true.
     */
    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        typeId = bundle.getInt("sp");
        searchKeyword = bundle.getString("kw");
        typeName = bundle.getString("tn");
        textbookId = bundle.getInt("tbid");
        textbookName = bundle.getString("tbName");
        isStudent = bundle.getBoolean("isStudent");
        isPlay = bundle.getBoolean("isPlay",true);
        collectId = bundle.getInt("collectId");
        courseTypeId = bundle.getString("courseTypeId");
    }


    //收藏或删除收藏
    @OnClick(com.valmeren.student.lib.R2.id.lib_toolBar_delete)
    void onClickCollect() {
        // Students never send favourite requests; for them the button opens practice history.
        if (isStudent) {
            ActivityUtils.openPracticeHistory(this,isStudent);
        } else {
            // Example: with collectId 0 an add is sent, and a successful add stores the returned
            // id, say 42. The next tap sends a remove for 42 and resets collectId to 0.
            if (collectId> 0) {
                //删除收藏
                removeOrRemoveFavourite();
            } else {
                //收藏
                addOrRemoveFavourite();
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before setContentView because isStudent picks the layout.
        // ButterKnife.bind must come after setContentView so the bound views exist.
        getExtras();
        if (isStudent) {
            setContentView(R.layout.activity_practice_search_result_more_song);
        } else {
            setContentView(R.layout.lib_practice_search_result_more_song_teacher);
        }
        ButterKnife.bind(this);
        libToolBarTitle.setText(textbookId > 0 ? textbookName : "更多单曲");
        //获取视频、语音跳转
        Object object = LibObjectPool.getInstance().get("location_video");
        if (object != null) {
            mLocationVideo = (boolean) object;
        }

        if (isStudent) {
            initStudentFragment();
            if (mLocationVideo) {
                // initStudentFragment has already shown the video fragment; this call only sets
                // the radio buttons to match.
                changeTextColor(false);
            }
        } else {
            initTeacherFragment();
            // initTeacherClick must run before changeTeacherTextColor, because that method clears
            // mEtSearch, which is assigned here.
            initTeacherClick();
            if (mLocationVideo) {
                changeTeacherTextColor(false);
            }
        }


    }

    /**
     * Wires the teacher search bar: a type toggle that opens a page-number/title picker, a search
     * button, and the keyboard's search action. Every search path ends in search with the box's
     * current text.
     */
    private void initTeacherClick() {
        final TextView ivSearchType = (TextView) findViewById(R.id.ivSearchType);
        mEtSearch = (EditText) findViewById(R.id.etSearch);
        ImageView searchButton = (ImageView) findViewById(R.id.mSearchBtn);
        ivSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's item listeners are set again on every toggle tap. Each choice sets
                // isQuMu and the input type, clears the box, recolours the two options and closes
                // the picker.
                final LinearLayout mSearchSelectTeacher = (LinearLayout) findViewById(R.id.mSearch_select_teacher);
                if (mSearchSelectTeacher.getVisibility() == View.VISIBLE) {
                    mSearchSelectTeacher.setVisibility(View.GONE);
                } else
                    mSearchSelectTeacher.setVisibility(View.VISIBLE);

                final TextView mSearchYemaTv = (TextView) findViewById(R.id.mSearch_yema_tv);
                final TextView mSearchQumingTv = (TextView) findViewById(R.id.mSearch_quming_tv);

                mSearchYemaTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideSoftInput(PracticeSearchResultMoreSongActivity.this);
                        ivSearchType.setText("页码");
                        isQuMu = false;
                        mEtSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // The old keyword is cleared because it was typed for the other mode.
                        mEtSearch.setText("");
                        mSearchYemaTv.setTextColor(Color.parseColor("#00B6FF"));
                        mSearchQumingTv.setTextColor(Color.parseColor("#666666"));
                        mSearchSelectTeacher.setVisibility(View.GONE);
                    }
                });

                mSearchQumingTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideSoftInput(PracticeSearchResultMoreSongActivity.this);
                        isQuMu = true;
                        mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                        mEtSearch.setText("");
                        ivSearchType.setText("曲名");
                        mSearchYemaTv.setTextColor(Color.parseColor("#666666"));
                        mSearchQumingTv.setTextColor(Color.parseColor("#00B6FF"));
                        mSearchSelectTeacher.setVisibility(View.GONE);
                    }
                });
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(PracticeSearchResultMoreSongActivity.this);
                String keyword = mEtSearch.getText().toString();
                search(keyword);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(PracticeSearchResultMoreSongActivity.this);
                    String keyword = mEtSearch.getText().toString();
                    search(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reuses fragments already registered under their class-name tags, otherwise builds new ones
     * from the extras. Both are added to host_fragment in one transaction, and the one
     * mLocationVideo does not select is hidden, so only one list is visible.
     */
    private void initStudentFragment() {

        mFm = getSupportFragmentManager();

        Fragment fragment1 = mFm.findFragmentByTag(SongFragment.class.getName());
        if (fragment1 == null) {
            mSongFragment = SongFragment.getFragment(typeId, searchKeyword, typeName, textbookId, textbookName, isStudent, isPlay, collectId);
        } else {
            mSongFragment = (SongFragment) fragment1;
        }

        Fragment fragment2 = mFm.findFragmentByTag(VideoFragment.class.getName());
        if (fragment2 == null) {
            mVideoFragment = VideoFragment.getFragment(textbookId, isStudent, courseTypeId, searchKeyword);
        } else {
            mVideoFragment = (VideoFragment) fragment2;
        }

        FragmentTransaction transaction = mFm.beginTransaction();
        if (!mSongFragment.isAdded()) transaction.add(R.id.host_fragment, mSongFragment, SongFragment.class.getName());
        if (!mVideoFragment.isAdded()) transaction.add(R.id.host_fragment, mVideoFragment, VideoFragment.class.getName());
        transaction.show(mLocationVideo ? mVideoFragment : mSongFragment);
        transaction.hide(mLocationVideo ? mSongFragment : mVideoFragment);
        transaction.commit();
    }

    /**
     * Same pattern as initStudentFragment, using the teacher fragment classes.
     */
    private void initTeacherFragment() {
        mFm = getSupportFragmentManager();

        Fragment fragment1 = mFm.findFragmentByTag(SongFragment.class.getName());
        if (fragment1 == null) {
            mTeacherSongFragment = TeacherSongFragment.getFragment(typeId, searchKeyword, typeName, textbookId, textbookName, isStudent, isPlay, collectId);
        } else {
            mTeacherSongFragment = (TeacherSongFragment) fragment1;
        }

        Fragment fragment2 = mFm.findFragmentByTag(VideoFragment.class.getName());
        if (fragment2 == null) {
            mTeacherVideoFragment = TeacherVideoFragment.getFragment(textbookId, isStudent, courseTypeId, searchKeyword);
        } else {
            mTeacherVideoFragment = (TeacherVideoFragment) fragment2;
        }

        FragmentTransaction transaction = mFm.beginTransaction();
        if (!mTeacherSongFragment.isAdded()) transaction.add(R.id.host_fragment, mTeacherSongFragment, SongFragment.class.getName());
        if (!mTeacherVideoFragment.isAdded()) transaction.add(R.id.host_fragment, mTeacherVideoFragment, VideoFragment.class.getName());
        transaction.show(mLocationVideo ? mTeacherVideoFragment : mTeacherSongFragment);
        transaction.hide(mLocationVideo ? mTeacherSongFragment : mTeacherVideoFragment);
        transaction.commit();
    }

    /**
     * Sends the keyword and mode only to the teacher fragment that is visible. In student mode
     * both references are null, so nothing happens. An empty keyword is passed on unchanged.
     */
    private void search(String keyword) {

        if (mTeacherVideoFragment != null && mTeacherVideoFragment.isVisible()) {
            mTeacherVideoFragment.videoSearch(keyword, isQuMu);
        }

        if (mTeacherSongFragment != null && mTeacherSongFragment.isVisible()) {
            mTeacherSongFragment.songSearch(keyword, isQuMu);
        }
    }


    /**
     * Switches to the video tab for either role. The click handlers do not read their view
     * argument, so null is passed.
     */
    public void selectVideoState() {
        if (isStudent) {
            selectVideoClick(null);
        } else {
            teacherSelectVideoClick(null);
        }
    }

    /*
        选择音频
             */
    public void selectVoiceClick(View view) {
        // Releases every video player before the audio list is shown, so playback from the video
        // list ends when that list is hidden.
        JZVideoPlayer.releaseAllVideos();
        showSongFragment();
        changeTextColor(true);
    }

    /*
  选择视频
       */
    public void selectVideoClick(View view) {
        showVideoFragment();
        changeTextColor(false);
    }

    /**
     * Teacher version of selectVoiceClick; it updates the underlined tabs instead of radio
     * buttons.
     */
    public void teacherSelectVoiceClick(View view) {
        JZVideoPlayer.releaseAllVideos();
        showTeacherSongFragment();
        changeTeacherTextColor(true);
    }

    public void teacherSelectVideoClick(View view) {
        showTeacherVideoFragment();
        changeTeacherTextColor(false);
    }


    /*
    改变音频或视频颜色
     */
    private void changeTextColor(boolean isVoice) {
        // Checks the chosen radio button and colours it white, and greys the other one.
        RadioButton voiceBt = (RadioButton) findViewById(R.id.voice_bt);
        RadioButton videoBt = (RadioButton) findViewById(R.id.video_bt);
        if (isVoice) {
            voiceBt.setChecked(true);
            voiceBt.setTextColor(getResources().getColor(R.color.white));
            videoBt.setTextColor(Color.parseColor("#B5B5B5"));
        } else {
            videoBt.setChecked(true);
            videoBt.setTextColor(getResources().getColor(R.color.white));
            voiceBt.setTextColor(Color.parseColor("#B5B5B5"));
        }
    }


    /*
       改变音频或视频颜色
     */
    private void changeTeacherTextColor(boolean isVoice) {
        // Switching tabs clears the keyword and hides the keyboard, so text typed for one list is
        // not searched in the other.
        mEtSearch.setText("");
        KeyboardUtils.hideSoftInput(this);
        Drawable blue = getResources().getDrawable(R.drawable.shape_indicate_blue);
        Drawable white = getResources().getDrawable(R.drawable.shape_indicate_white);
        // setCompoundDrawables draws each drawable at its own bounds, so the bounds are set to the
        // minimum size. Without them the underline would have zero size.
        blue.setBounds(0, 0, blue.getMinimumWidth(), blue.getMinimumHeight());
        white.setBounds(0, 0, white.getMinimumWidth(), white.getMinimumHeight());

        TextView voiceTv = (TextView) findViewById(R.id.voice_tv);
        TextView videoTv = (TextView) findViewById(R.id.video_tv);
        if (isVoice) {
            voiceTv.setTextColor(Color.parseColor("#00B6FF"));
            videoTv.setTextColor(Color.parseColor("#383838"));
            // The blue drawable under the text marks the selected tab; the white one covers the
            // mark on the other tab.
            voiceTv.setCompoundDrawables(null, null, null, blue);
            videoTv.setCompoundDrawables(null, null, null, white);
        } else {
            videoTv.setTextColor(Color.parseColor("#00B6FF"));
            voiceTv.setTextColor(Color.parseColor("#383838"));

            videoTv.setCompoundDrawables(null, null, null, blue);
            voiceTv.setCompoundDrawables(null, null, null, white);
        }
    }


    /**
     * Both fragments stay added and only their visibility changes, so each keeps its loaded list.
     * mFm must already be set by initStudentFragment.
     */
    private void showSongFragment() {
        FragmentTransaction transaction = mFm.beginTransaction();
        transaction.hide(mVideoFragment);
        transaction.show(mSongFragment);
        transaction.commit();
    }

    private void showVideoFragment() {
        FragmentTransaction transaction = mFm.beginTransaction();
        transaction.hide(mSongFragment);
        transaction.show(mVideoFragment);
        transaction.commit();
    }

    /**
     * Teacher pair version; these references are set only in teacher mode.
     */
    private void showTeacherSongFragment() {
        FragmentTransaction transaction = mFm.beginTransaction();
        transaction.hide(mTeacherVideoFragment);
        transaction.show(mTeacherSongFragment);
        transaction.commit();
    }

    private void showTeacherVideoFragment() {
        FragmentTransaction transaction = mFm.beginTransaction();
        transaction.hide(mTeacherSongFragment);
        transaction.show(mTeacherVideoFragment);
        transaction.commit();
    }


    @OnClick(com.valmeren.student.lib.R2.id.lib_button_back)
    void onClickBack() {
        finish();
    }


    /**
     * Sends an add-favourite request for textbookId behind a loading dialog. The request runs on
     * the io scheduler and callbacks arrive on the main thread, where the toast and the icon
     * change.
     */
    void addOrRemoveFavourite() {
        showLoadingDialog();
        RetrofitClient.getInstance().getServiceApi().addBookFavourite(textbookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<BookFavouriteBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<BookFavouriteBean> response) {
                        // Only state 0 counts as success. The new record id is kept in collectId
                        // so the next tap removes it.
                        if (response.getState() == 0) {
                            ToastUtil.customToastLong(getApplicationContext(), "收藏成功");
                            libToolBarDelete.setImageResource(R.drawable.icon_collection_selected);
                            collectId = response.getData().getEntity().getId();
                        }
                    }

                    @Override
                    protected void onError(String errCode, String msg) {
                        // The dialog is closed in both onError and onComplete, so either end of
                        // the request hides it.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Removes the favourite record collectId. On state 0, collectId is reset to 0 so the next tap
     * adds the favourite again.
     */
    void removeOrRemoveFavourite() {
        showLoadingDialog();
        RetrofitClient.getInstance().getServiceApi().removeBookFavourite(collectId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase response) {
                        if (response.getState() == 0) {
                            ToastUtil.customToastLong(getApplicationContext(), "取消收藏");
                            libToolBarDelete.setImageResource(R.drawable.icon_collection_unselected);
                            collectId = 0;
                        }
                    }

                    @Override
                    protected void onError(String errCode, String msg) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }
}
