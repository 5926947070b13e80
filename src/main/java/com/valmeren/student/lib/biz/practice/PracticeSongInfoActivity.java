/*
 * Shows a song's details and its list of homework, using two independent requests keyed by the
 * "id" extra. The "isStudent" extra picks the layout and defaults to the student one.
 * Pull-to-refresh reloads only the homework list. Whenever the screen pauses or is destroyed, the
 * adapter's playback is reset.
 */
package com.valmeren.student.lib.biz.practice;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.SongHomeWorkDetailBean;
import com.valmeren.student.lib.beans.SongInfoBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.ui.KeyValueTextView;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PracticeSongInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
{
    @BindView(R.id.lib_toolbar_back)
    ImageButton libButtonBack;
    @BindView(R.id.lib_toolbar_title)
    TextView libToolBarTitle;

    @BindView(R.id.kv_qumu)
    KeyValueTextView viewQUMU;
    @BindView(R.id.kv_yqzl)
    KeyValueTextView viewYQZL;
    @BindView(R.id.kv_sszj)
    KeyValueTextView viewSSJC;
    @BindView(R.id.kv_gqwz)
    KeyValueTextView viewGQWZ;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The song id from the launching intent, reused by every refresh.
     */
    private MediaPlayer mediaPlayer;
    private HomeWorkAdapter adapter;
    private SongHomeWorkDetailBean data;
    private long songId;

    @BindView(R.id.ib_delete_homework)
    ImageButton libToolBarDelete;
    @BindView(R.id.ib_info)
    ImageButton libToolBarMore;

    /**
     * Writes the "id" and "isStudent" extras that onCreate reads.
     */
    public static void navigationTo(Activity activity, long id, boolean isStudent)
    {
        Intent it = new Intent(activity, PracticeSongInfoActivity.class);
        it.putExtra("id", id);
        it.putExtra("isStudent", isStudent);
        activity.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing extra counts as student.
        if (getIntent().getBooleanExtra("isStudent", true))
        {
            setContentView(com.valmeren.student.lib.R.layout.lib_practice_song_detail);
        } else
        {
            setContentView(com.valmeren.student.lib.R.layout.lib_practice_song_detail_teacher);
        }
        // Binding happens after setContentView because either layout may be in use, and both must
        // carry the bound ids.
        ButterKnife.bind(this);

        libToolBarTitle.setText("歌曲详情");

        // Labels show with empty values until loadSongDetail fills them.
        viewQUMU.setKeyValueText("曲目：", "");
        viewYQZL.setKeyValueText("乐器类型：", "");
        viewSSJC.setKeyValueText("所属教材：", "");
        viewGQWZ.setKeyValueText("歌曲位置：", "");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeWorkAdapter(this);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(this);

        // Reads the id written by navigationTo, and starts both loads in parallel.
        songId = getIntent().getExtras().getLong("id");
        loadSongDetail(songId);
        loadSongHomeWorkDetail(songId);
    }

    @OnClick(R.id.lib_toolbar_back)
    void onClickBack()
    {
        finish();
    }

    /**
     * Fills the four info fields when the request succeeds. A null view means the screen was
     * unbound and the result is dropped, a null entity shows a toast instead, and errors are
     * ignored.
     */
    private void loadSongDetail(long songId)
    {
        RetrofitClient.getInstance().getServiceApi()
                .getSongInfo(songId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<SongInfoBean>>()
                {
                    @Override
                    protected void onSuccess(ResponseBase<SongInfoBean> data)
                    {
                        if (viewGQWZ == null)
                        {
                            return;
                        }
                        if (data.getData().getEntity() == null)
                        {
                            ToastUtil.customToastLong(getApplicationContext(), "没有找到该歌曲");
                            return;
                        }
                        renderSong(data.getData().getEntity());
                    }

                    @Override
                    public void onComplete()
                    {

                    }

                    @Override
                    protected void onError(String code, String message)
                    {

                    }
                });
    }

    private void loadSongHomeWorkDetail(final long songId)
    {
        // The refresh spinner starts before the request and is turned off in onComplete.
        swipeRefresh.setRefreshing(true);
        RetrofitClient.getInstance().getServiceApi()
                .getSongHomeWork(songId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<SongHomeWorkDetailBean>>()
                {

                    @Override
                    public void onComplete()
                    {
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    protected void onSuccess(ResponseBase<SongHomeWorkDetailBean> data)
                    {
                        if (recyclerView == null)
                        {
                            return;
                        }
                        // Keeps the response in the field and passes it to the adapter, which
                        // renders the list.
                        PracticeSongInfoActivity.this.data = data.getData();
                        adapter.setResultList(PracticeSongInfoActivity.this.data);
                    }

                    @Override
                    protected void onError(String code, String message)
                    {
                        if (swipeRefresh == null)
                        {
                            return;
                        }
                        swipeRefresh.setRefreshing(false);
                        ToastUtil.customToastLong(getApplicationContext(), "加载作业失败");
                    }
                });
    }

    private void renderSong(SongInfoBean.EntityBean songInfo)
    {
        viewQUMU.setKeyValueText("曲目：", songInfo.getName());
        viewYQZL.setKeyValueText("乐器类型：", songInfo.getCourseType());
        viewSSJC.setKeyValueText("所属教材：", songInfo.getBookName());
        // The page number is converted to text for display.
        viewGQWZ.setKeyValueText("歌曲位置：", String.valueOf(songInfo.getPageNum()));
    }

    @Override
    public void onRefresh()
    {
        // Reloads only the homework list; song info is loaded once in onCreate.
        loadSongHomeWorkDetail(songId);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Playback started from the list is stopped whenever the screen leaves the foreground.
        adapter.resetPlay();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        adapter.resetPlay();
    }
}
