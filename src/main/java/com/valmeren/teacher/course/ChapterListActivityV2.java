/*
 * Shows a paged, searchable list of the chapters (songs) of one textbook and lets the teacher pick
 * songs for homework. onCreate reads the textbook from the Intent, builds the list and starts
 * onRefresh. PageLoader then calls back into onPageRequest, which sends the current search type
 * and keyword to CourseApi.chapterList. The picks live in SPCache under two keys: setSelectNum
 * copies the committed "workJson" into the working "workSongJson", and every item click rewrites
 * the working copy. Only onWorkComplete sets isSaveSong, which makes onPause copy the working copy
 * back into "workJson" and clear it.
 */
package com.valmeren.teacher.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.course.adapter.ChapterAdapterV2;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.utils.SPCache;
import com.valmeren.teacher.view.ListItemDecoration;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityChapterListBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 章节列表
 */
public class ChapterListActivityV2 extends BaseActivity implements LoadMoreRecyclerView.OnLoadMoreListener, PageLoader.PageRequestImpl, RetryCallback, TextView.OnEditorActionListener {

    public static final String EXTRA_CHAPTER = "chapter";
    /**
     * Intent key under which launchForResult stores the TextbookBean that onCreate reads back with
     * getSerializableExtra.
     */
    private static final String EXTRA_TEXTBOOK = "textbook";

    private ActivityChapterListBinding mChapterListBinding;

    private ChapterAdapterV2 mChapterAdapter;
    private PageLoader<ChapterBean> mPageLoader;
    /**
     * Sent to the server through getCode() in every page request; stays PAGE_NUMBER until the
     * popup changes it.
     */
    private SearchType mSearchType = SearchType.PAGE_NUMBER;
    /**
     * Built on the first tap of the search-type button and reused after that.
     */
    private PopupWindow mSearchTypePop;

    private TextbookBean mTextbookBean;
    /**
     * Null until the first search is submitted, and passed as-is to chapterList.
     */
    private String mKeyword;

    /**
     * Set only by onWorkComplete; onPause commits the working selection only when this is true.
     */
    private boolean isSaveSong = false;
    /**
     * Seeded from the stored selection in setSelectNum and shown in the title's confirm button.
     */
    private int selectSongNum = 0; //教材被选中的作业数量

    /**
     * gson and type are created in setSelectNum and used again by saveSelectSong, so setSelectNum
     * must run before any item click.
     */
    private Gson gson;
    private Type type;

    /**
     * The textbook must be Serializable, because onCreate reads it back with getSerializableExtra.
     */
    public static void launchForResult(Activity activity, TextbookBean textbookBean, int requestCode) {
        Intent intent = new Intent(activity, ChapterListActivityV2.class);
        intent.putExtra(EXTRA_TEXTBOOK, textbookBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTextbookBean = (TextbookBean) getIntent().getSerializableExtra(EXTRA_TEXTBOOK);
        // Without a textbook no chapter request can be built, so the screen closes before any view
        // is set up.
        if (mTextbookBean == null) {
            finish();
            return;
        }

        mChapterListBinding = DataBindingUtil.setContentView(this, R.layout.activity_chapter_list);
        mChapterListBinding.chapterListTitle.setTitleText(mTextbookBean.name);

        mChapterListBinding.chapterList.setOnLoadMoreListener(this);
        mChapterListBinding.chapterListEmpty.setRetryCallback(this);
        mChapterListBinding.chapterListSearchInput.setOnEditorActionListener(this); //搜索键的监听
        mChapterListBinding.chapterListSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchTypePopwin();
            }
        });

        // The TypeToken keeps the generic type PageBean<ChapterBean> so the loader can parse each
        // page response into chapters.
        Type pageBeanType = new TypeToken<PageBean<ChapterBean>>() {
        }.getType();
        mPageLoader = new PageLoader<>(pageBeanType, this);

        mChapterListBinding.chapterList.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mChapterListBinding.chapterList.setLayoutManager(manager);

        int itemDecorationHeight = 1; //章节之间的间隔高度
        ListItemDecoration itemDecoration = new ListItemDecoration(itemDecorationHeight, 0, 0, 0xffeeeeee);
        mChapterListBinding.chapterList.addItemDecoration(itemDecoration);

        // The adapter gets the textbook id as well as this activity.
        mChapterAdapter = new ChapterAdapterV2(this, mTextbookBean.id);
        mChapterListBinding.chapterList.setAdapter(mChapterAdapter);

        // The first page is loaded only when a network is present; otherwise the error view shows
        // its retry button, and onRetryClicked checks the network again.
        if (NetUtils.hasNetwork(this)) {
            onRefresh();
        } else {
            showErrorView();
            showToast(R.string.network_not_available);
        }

        // Runs right after the first request is started, but it is synchronous and only reads
        // stored JSON.
        setSelectNum();

    }

    /**
     * 加载首页数据
     */
    public void onRefresh() {
        // Cancels any request still in flight so a late page from an earlier keyword or search
        // type cannot land in the freshly cleared adapter.
        mPageLoader.cancelRequest();

        mChapterListBinding.chapterListEmpty.getRoot().setVisibility(View.GONE);
        // Hides the empty/error view and empties the list so the reload starts again from page
        // one.
        mChapterAdapter.clearData();

        mPageLoader.refresh(new ShowLoadingRH<PageBean<ChapterBean>>(this) {

            @Override
            public void onSuccess(PageBean<ChapterBean> pageBean) {
                mChapterAdapter.setData(pageBean.getList());

                // The empty view appears only after a successful response that brings no items.
                if (mChapterAdapter.isEmpty()) {
                    showEmptyView();
                }

                // resetStatus lets the list ask for more when it scrolls to the end; finish stops
                // paging once the loader reports no further pages.
                if (mPageLoader.hasMore()) {
                    mChapterListBinding.chapterList.resetStatus();
                } else {
                    mChapterListBinding.chapterList.finish();
                }
            }

            @Override
            public void onFailure(int errorCode, int httpCode, String errorMsg) {
                // The error view replaces the list only when nothing is shown yet; if rows are
                // already there they stay and only a toast appears.
                if (mChapterAdapter.isEmpty()) {
                    showErrorView();
                }

                showToast(errorMsg);
            }
        });
    }

    /**
     * 加载下一页数据
     */
    @Override
    public void onLoadMore() {
        // Appends the next page; on failure loadMoreComplete(false) is called and the server
        // message is shown as a toast.
        mPageLoader.loadMore(new ResponseHandler<PageBean<ChapterBean>>() {

            @Override
            public void onSuccess(PageBean<ChapterBean> pageBean) {
                mChapterAdapter.addData(pageBean.getList());

                if (mPageLoader.hasMore()) {
                    mChapterListBinding.chapterList.loadMoreComplete(true);
                } else {
                    mChapterListBinding.chapterList.finish();
                }
            }

            @Override
            public void onFailure(int errorCode, int httpCode, String errorMsg) {
                mChapterListBinding.chapterList.loadMoreComplete(false);
                showToast(errorMsg);
            }
        });
    }

    /**
     * 错误页面的重试
     */
    @Override
    public void onRetryClicked() {
        if (NetUtils.hasNetwork(this)) {
            onRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    /**
     * 分页请求接口
     */
    @Override
    public RequestHandle onPageRequest(int pageNo, int pageSize, ResponseHandler responseHandler) {
        // The request is built from the textbook id, the search type code (1 for page number, 2
        // for song name), the keyword, the course type and the page numbers supplied by
        // PageLoader. The handle is also passed to manageRequestHandle in BaseActivity.
        RequestHandle requestHandle = CourseApi.chapterList(mTextbookBean.id, mSearchType.getCode(), mKeyword, mTextbookBean.courseTypeId, pageNo, pageSize, responseHandler);
        manageRequestHandle(requestHandle);
        return requestHandle;
    }

    /**
     * Shares the layout of showErrorView; here the retry button is made INVISIBLE, so it keeps its
     * space but cannot be seen.
     */
    private void showEmptyView() {
        mChapterListBinding.chapterListEmpty.emptyHint.setText(R.string.no_data);
        mChapterListBinding.chapterListEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mChapterListBinding.chapterListEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        mChapterListBinding.chapterListEmpty.emptyHint.setText(R.string.network_error_retry);
        mChapterListBinding.chapterListEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mChapterListBinding.chapterListEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * A search runs only when a key event with ACTION_DOWN arrives; an editor action with a null
     * event does not search. Returning false leaves the usual handling of the action in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //按键按下时按输入内容搜索
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            mKeyword = v.getText().toString().trim();
            onRefresh();
        }
        return false;
    }

    /**
     * 显示搜索方式的PopupWindow
     */
    private void showSearchTypePopwin() {
        // The popup and its RadioGroup listener are created once and then only shown again.
        if (mSearchTypePop == null) {
            RadioGroup radioGroup = (RadioGroup) getLayoutInflater().inflate(R.layout.popup_search_type, null);
            mSearchTypePop = new PopupWindow(radioGroup, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            mSearchTypePop.setBackgroundDrawable(new ColorDrawable(0)); //设置背景，设置这个背景点击外部才会触发消失
            mSearchTypePop.setOutsideTouchable(true); //点击外部popwindow消失
            mSearchTypePop.setTouchable(true); //允许触摸

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The checked radio id picks the SearchType, and the button label is set to
                    // its desc. Changing the type does not reload the list; the next submitted
                    // keyword uses it.
                    if (checkedId == R.id.search_type_page_number) {
                        mSearchType = SearchType.PAGE_NUMBER;
                        UmengEvent.textBookSearch(3, "搜索类型-页码");
                    } else if (checkedId == R.id.search_type_song_name) {
                        mSearchType = SearchType.SONG_NAME;
                        UmengEvent.textBookSearch(3, "搜索类型-曲名");
                    }
                    mChapterListBinding.chapterListSearchType.setText(mSearchType.getDesc());
                    mSearchTypePop.dismiss();
                }
            });
        }

        // Drops the popup below the search-type button, 6 pixels lower.
        mSearchTypePop.showAsDropDown(mChapterListBinding.chapterListSearchType, 0, 6);
    }

    /**
     * code is what the chapter request sends as the search type; desc is the label shown on the
     * search-type button.
     */
    public enum SearchType {
        PAGE_NUMBER(1, "页码"),
        SONG_NAME(2, "曲名");

        private int mCode;
        private String mDesc;

        SearchType(int code, String desc) {
            mCode = code;
            mDesc = desc;
        }

        public int getCode() {
            return mCode;
        }

        public String getDesc() {
            return mDesc;
        }
    }

    /**
     * 歌曲的点击事件
     *
     * @param itemData
     */
    public void onChapterItemClicked(ChapterBean itemData) {
        // The count follows the item's isSelected flag as it is at call time: true adds one, false
        // takes one away. With a count of 2 the button reads "确定  (2)"; at 0 or below it reads
        // just "确定".
        UmengEvent.textBookSearch(2, itemData.name); //教材被选中的作业名称

        if (itemData.isSelected) {
            selectSongNum++;
        } else {
            selectSongNum--;
        }

        if (selectSongNum <= 0) {
            mChapterListBinding.chapterListTitle.setRightBtn1Text("确定");
        } else {
            mChapterListBinding.chapterListTitle.setRightBtn1Text("确定  " + "(" + selectSongNum + ")");
        }

        saveSelectSong(itemData);
    }

    /**
     * 初始化选择按钮
     */
    private void setSelectNum() {
        gson = new Gson();
        //type的作用是为了获取到泛型复杂的对象
        type = new TypeToken<Map<String, List<WorkJsonBeanV2>>>() {
        }.getType();
        // Copies the committed selection into the working key so that changes made here are
        // dropped unless the teacher confirms.
        String selectJson = SPCache.getInstance().getString("workJson", null);
        SPCache.getInstance().putString("workSongJson", selectJson);
        if (!TextUtils.isEmpty(selectJson)) {
            Map<String, List<WorkJsonBeanV2>> map = gson.fromJson(selectJson, type);
            // The stored map is keyed by textbook id as a string, and the count starts at the size
            // of this textbook's list.
            if (map.containsKey(String.valueOf(mTextbookBean.id))) {
                selectSongNum = map.get(String.valueOf(mTextbookBean.id)).size();
                mChapterListBinding.chapterListTitle.setRightBtn1Text("确定  " + "(" + selectSongNum + ")");
            }
        }
    }

    /**
     * Only sets the flag and finishes; the commit to "workJson" happens in onPause, which runs as
     * the activity finishes.
     */
    public void onWorkComplete(View view) {
        isSaveSong = true;
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving any other way, such as with back, leaves "workJson" as it was.
        if (isSaveSong) {
            String saveSongJson = SPCache.getInstance().getString("workSongJson", null);
            SPCache.getInstance().putString("workJson", saveSongJson);
            SPCache.getInstance().putString("workSongJson", null);
        }
    }

    /**
     * 选中教材的作业
     * 1,点击时判断workSongJson里有没有这本教材的作业
     * 2，如果没有：新增一项workSongJson放入key值为作业的教材id，值为歌曲名、歌曲id、教材的list数据
     * 3，如果有
     * 3-1：选中：将歌曲id、歌曲名、教材加入key值为作业教材id的项中
     * 3-2：未选中：将该教材的歌曲名从key值为作业教材id的项中清除
     */
    private void saveSelectSong(ChapterBean itemData) {
        // Reads the working map. When nothing is stored yet, it creates a new map that holds only
        // this item, under the current textbook id.
        String selectJson = SPCache.getInstance().getString("workSongJson", null);
        if (TextUtils.isEmpty(selectJson)) {
            Map<String, List<WorkJsonBeanV2>> workMap = new HashMap<>();
            List<WorkJsonBeanV2> SongInfoList = new ArrayList<>();
            SongInfoList.add(new WorkJsonBeanV2(itemData.name, String.valueOf(itemData.id), String.valueOf(mTextbookBean.id)));
            workMap.put(String.valueOf(mTextbookBean.id), SongInfoList);
            String json = gson.toJson(workMap);
            SPCache.getInstance().putString("workSongJson", json);
        } else {
            // Each WorkJsonBeanV2 holds the song name, the song id and the textbook id, all as
            // strings.
            Map<String, List<WorkJsonBeanV2>> getSelectMap = gson.fromJson(selectJson, type);
            if (itemData.isSelected) {//选中时
                if (getSelectMap.containsKey(String.valueOf(itemData.textbookId))) {//包含作业本
                    List<WorkJsonBeanV2> SongInfoList = getSelectMap.get(String.valueOf(itemData.textbookId));
                    SongInfoList.add(new WorkJsonBeanV2(itemData.name, String.valueOf(itemData.id), String.valueOf(mTextbookBean.id)));
                } else {//如果没包含就直接新建一项
                    List<WorkJsonBeanV2> SongInfoList = new ArrayList<>();
                    SongInfoList.add(new WorkJsonBeanV2(itemData.name, String.valueOf(itemData.id), String.valueOf(mTextbookBean.id)));
                    getSelectMap.put(String.valueOf(mTextbookBean.id), SongInfoList);
                }
            } else {//未选中时，清除该教材的歌曲名
                List<WorkJsonBeanV2> SongInfoList = getSelectMap.get(String.valueOf(itemData.textbookId));
                for (int i = 0; i < SongInfoList.size(); i++) {
                    // Entries are matched by comparing the stored songId with the item id turned
                    // into a string.
                    if (SongInfoList.get(i).songId.equals(String.valueOf(itemData.id))) {
                        SongInfoList.remove(i);
                    }
                }
                getSelectMap.put(String.valueOf(mTextbookBean.id), SongInfoList);
            }
            // The whole map is serialised again and overwrites the working key after every click.
            String json = gson.toJson(getSelectMap);
            SPCache.getInstance().putString("workSongJson", json);
        }
    }

}
