/*
 * RecyclerView adapter that lists a student's homework results, showing the assignment details,
 * upload status, grade and teacher comment for each row, with a play button for the row's audio
 * file. All rows share one MediaPlayer, and currentPosition marks the row it belongs to, with -1
 * meaning none. Tapping a different row releases any existing player, creates a new one that
 * prepares asynchronously and starts when ready, then rebinds every row so the icons follow the
 * change; tapping the same row toggles pause and resume. Completion or an error clears
 * currentPosition and releases the player, and resetPlay can also be called from outside.
 */
package com.valmeren.student.lib.biz.practice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.SongHomeWorkDetailBean;
import com.valmeren.student.lib.ui.KeyValueTextView;
import com.valmeren.student.lib.utils.ToastUtil;

import java.io.IOException;

public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.HWHolder> {
    /**
     * Null whenever nothing is loaded; created only by crateMediaPlayer and set back to null by
     * resetPlay.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True once the current player has finished its asynchronous prepare.
     */
    private boolean isPrepared;
    /**
     * Source of the rows; while it or its inner list is null the adapter reports zero items.
     */
    SongHomeWorkDetailBean resultList;
    private Context mContext;
    public HomeWorkAdapter(Context context){
        this.mContext  = context;
    }
    /**
     * Swaps the data and rebinds all rows; the player and currentPosition are left as they are.
     */
    public void setResultList(SongHomeWorkDetailBean resultList){
        this.resultList = resultList;
        notifyDataSetChanged();
    }

    @Override
    public HWHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_practice_home_work_item,parent,false);
        HWHolder hwHolder = new HWHolder(itemView);
        return hwHolder;
    }
    /**
     * Adapter position of the row that owns the player, -1 when none; drives which row shows the
     * pause icon.
     */
    private int currentPosition = -1;
    @Override
    public void onBindViewHolder(final HWHolder holder, final int position) {
        // resultList is non-null here because getItemCount returns 0 when it or its list is null,
        // so no row is bound.
        final SongHomeWorkDetailBean.ResultListBean bean = resultList.getResultList().get(position);
        holder.viewBZZZ.setKeyValueText("布置作业: ", bean.getCreateTm());
        holder.viewZZYQ.setKeyValueText("作业要求: ", bean.getHomeworkDescribe());
        // A positive fileId counts as submitted; zero or negative shows "未上传".
        if(bean.getFileId() > 0){
            holder.viewZZZT.setKeyValueText("作业状态: ", "已提交");

        }else{
            holder.viewZZZT.setKeyValueText("作业状态: ", "未上传");

        }
        holder.viewWCSJ.setKeyValueText("完成时间: ",  bean.getUpdateTm());
        // Grade codes are turned into text by getGrade; unknown codes show empty.
        holder.viewLSPF.setKeyValueText("老师评分: ", getGrade(bean.getHomeworkGrade()));
        holder.viewLSPY.setKeyValueText("老师评语: ", bean.getHomeworkContent());
        // The point badge is shown only for a positive value and hidden otherwise.
        if(bean.getPoint()>0){
            holder.mPoint.setVisibility(View.VISIBLE);
            holder.mPoint.setText("" + bean.getPoint());
        }else{
            holder.mPoint.setVisibility(View.GONE);
        }
        // The icon follows currentPosition, while the background below follows the bean's own
        // isPlay flag.
        if (currentPosition == position) {
            holder.ibPlay.setImageResource(R.drawable.icon_timeout);
        } else {
            holder.ibPlay.setImageResource(R.drawable.icon_play_wb);
        }
        if (bean.isPlay()) {
            holder.ibPlay.setBackgroundResource(R.drawable.icon_timeout);
        } else {
            holder.ibPlay.setBackgroundResource(R.drawable.icon_play_wb);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.ibPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String picPath = bean.getFilePath(); //值为链接

                // Rows with an empty file path ignore taps.
                if (!TextUtils.isEmpty(picPath)) {
                    //是否重新开始播放
                    if (currentPosition != position) {
                        // The old player is released first because crateMediaPlayer does nothing
                        // while a player still exists.
                        if (mediaPlayer != null) {
                            resetPlay();
                        }
                        //播放新的
                        if (mediaPlayer == null) {
                            crateMediaPlayer(picPath + "");
                        }
                        // Set before the async prepare finishes, or -1 if no player could be
                        // created; the full rebind turns the old row's icon back to play and this
                        // row's to pause.
                        currentPosition = mediaPlayer != null ? position : -1;
                        notifyDataSetChanged();
                    } else {
                        //继续播放上一次
                        if (mediaPlayer != null && isPrepared) {
                            // Same row tapped again: toggles between pause and resume. After
                            // completion or error currentPosition is already -1, so the next tap
                            // takes the new-player branch instead.
                            if(!mediaPlayer.isPlaying()){
                                //播放
                                mediaPlayer.start();
                                holder.ibPlay.setImageResource(R.drawable.icon_timeout);
                            }else{
                                //停止
                                mediaPlayer.pause();
                                holder.ibPlay.setImageResource(R.drawable.icon_play_wb);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(resultList == null || resultList.getResultList()==null){
            return 0;
        }
        return resultList.getResultList().size();
    }


    /**
     * Row holder whose fields are bound by ButterKnife from lib_practice_home_work_item.
     */
    static class HWHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mPoint) TextView mPoint;
        @BindView(R.id.viewBZZZ) KeyValueTextView viewBZZZ;
        @BindView(R.id.viewZZZT) KeyValueTextView viewZZZT;
        @BindView(R.id.viewZZYQ) KeyValueTextView viewZZYQ;
        @BindView(R.id.viewWCSJ) KeyValueTextView viewWCSJ;
        @BindView(R.id.viewLSPF) KeyValueTextView viewLSPF;
        @BindView(R.id.viewLSPY) KeyValueTextView viewLSPY;

        @BindView(R.id.tv_lszy)
        TextView tvLSZY;

        @BindView(R.id.ib_play) ImageButton ibPlay;
        public HWHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Creates a player only when none exists, sets the path as data source and prepares
     * asynchronously; playback starts in onPrepared, not here.
     */
    private void crateMediaPlayer(String Ppicpath){
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            isPrepared = false;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(Ppicpath);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //prepar方法异步的时候才会走
                        isPrepared = true;
                        startPlay();
                        ToastUtil.customMsgToastShort(mContext,"开始播放");

                    }
                });
                //播放出错时候的监听
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Clears the playing row and rebinds so every row shows the play icon,
                        // then releases the player.
                        currentPosition =  -1;
                        notifyDataSetChanged();
                        ToastUtil.customMsgToastShort(mContext,"播放失败");

                        resetPlay();
                        return false;
                    }
                });
                //播放完成的时候的监听
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Same cleanup as on error: no row is marked playing and the player is
                        // released so the next tap builds a fresh one.
                        currentPosition =  -1;
                        notifyDataSetChanged();
                        resetPlay();
                        ToastUtil.customMsgToastShort(mContext,"播放完成");
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                resetPlay();
                ToastUtil.customMsgToastShort(mContext,"播放失败");
            }
        }
    }

    /**
     * Toggles play and pause; when called from onPrepared the fresh player is not playing, so it
     * starts.
     */
    private void startPlay() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        } else {
            mediaPlayer.pause();
        }
    }
    /**
     * Stops if playing, then resets and releases the player and drops the reference; does nothing
     * when there is no player.
     */
    public void resetPlay(){
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Codes 1 to 3 give plain grades, 4 to 6 their "+" versions; any other value, such as 0, gives
     * an empty string.
     */
    private String getGrade(int grade){
        switch (grade){
            case 1:
                return "优";
            case 2:
                return "良";
            case 3:
                return "中";
            case 4:
                return "优+";
            case 5:
                return "良+";
            case 6:
                return "中+";
            default:
                return "";

        }
    }
}
