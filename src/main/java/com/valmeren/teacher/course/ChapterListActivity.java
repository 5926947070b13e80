/*
 * Shows a paged, searchable list of chapters for one textbook and returns the tapped chapter to
 * its caller as EXTRA_CHAPTER with RESULT_OK. PageLoader drives the paging: refresh and loadMore
 * call back into onPageRequest, which builds each request from the textbook, the current search
 * type code and the current keyword. Because those values are read at request time, a keyboard
 * action stores a new keyword and refreshes, while choosing a new search type takes effect only on
 * the next refresh. A single empty view serves both as a no-data hint and, with its retry button
 * shown, as an error view.
 */
package com.valmeren.teacher.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.ListItemDecoration;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityChapterListBinding;

import java.lang.reflect.Type;

public class ChapterListActivity extends BaseActivity
        implements LoadMoreRecyclerView.OnLoadMoreListener, PageLoader.PageRequestImpl,
        RetryCallback, TextView.OnEditorActionListener {
    public static final String EXTRA_CHAPTER = "chapter";
    /**
     * Private key; launchForResult is the only way to supply the textbook, and onCreate finishes
     * without one.
     */
    private static final String EXTRA_TEXTBOOK = "textbook";

    /**
     * Null until the first keyboard search action, and sent with every page request as it stands.
     */
    private String mKeyword;

    /**
     * The code is what the server receives; the description is the text shown on the search type
     * button.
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


    private PageLoader<ChapterBean> mPageLoader;
    private ChapterAdapter mChapterAdapter;
    private SearchType mSearchType = SearchType.PAGE_NUMBER;

    private PopupWindow mSearchTypePop;
    private ActivityChapterListBinding mChapterListBinding;

    private TextbookBean mTextbookBean;

    public static void launchForResult(Activity activity, TextbookBean textbook, int reqCode) {
        Intent intent = new Intent(activity, ChapterListActivity.class);
        intent.putExtra(EXTRA_TEXTBOOK, textbook);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTextbookBean = (TextbookBean) getIntent().getSerializableExtra(EXTRA_TEXTBOOK);
        // Returns right after finish so no views or loaders are built against a null textbook.
        if (mTextbookBean == null) {
            finish();
            return;
        }

        mChapterListBinding = DataBindingUtil.setContentView(this, R.layout.activity_chapter_list);
        mChapterListBinding.chapterListTitle.setTitleText(mTextbookBean.name);
        mChapterListBinding.chapterList.setOnLoadMoreListener(this);
        mChapterListBinding.chapterListEmpty.setRetryCallback(this);
        mChapterListBinding.chapterListSearchInput.setOnEditorActionListener(this);
        mChapterListBinding.chapterListSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchTypePopwin();
            }
        });

        // The anonymous TypeToken subclass keeps the full PageBean<ChapterBean> generic type for
        // Gson to parse page responses.
        Type type = new TypeToken<PageBean<ChapterBean>>() {
        }.getType();
        mPageLoader = new PageLoader<>(type, this);

        mChapterListBinding.chapterList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mChapterListBinding.chapterList.setLayoutManager(layoutManager);
        ListItemDecoration itemDecoration = new ListItemDecoration(
                1, 0, 0, 0xffeeeeee);
        mChapterListBinding.chapterList.addItemDecoration(itemDecoration);

        mChapterAdapter = new ChapterAdapter(this);
        mChapterListBinding.chapterList.setAdapter(mChapterAdapter);

        // Without network, the error view's retry button is the way to load; onRetryClicked checks
        // the network again.
        if (NetUtils.hasNetwork(this)) {
            onRefresh();
        } else {
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }


    public void onRefresh() {
        // Cancels any pending page request and empties the list before asking for the first page
        // again.
        mPageLoader.cancelRequest();
        mChapterListBinding.chapterListEmpty.getRoot().setVisibility(View.GONE);
        mChapterAdapter.clearData();
        mPageLoader.refresh(new ShowLoadingRH<PageBean<ChapterBean>>(this) {
            @Override
            public void onSuccess(PageBean<ChapterBean> bean) {
                mChapterAdapter.setData(bean.getList());
                if (mChapterAdapter.isEmpty()) {
                    showEmptyView();
                }
                // resetStatus lets the list ask for more pages; finish stops further load-more
                // calls.
                if (mPageLoader.hasMore()) {
                    mChapterListBinding.chapterList.resetStatus();
                } else {
                    mChapterListBinding.chapterList.finish();
                }
            }

            @Override
            public void onFailure(int state, int errorNo, String msg) {
                // The error view replaces only an empty list; when rows are already shown, the
                // failure appears only as a toast.
                if (mChapterAdapter.isEmpty()) {
                    showErrorView();
                }
                showToast(msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPageLoader.loadMore(new ResponseHandler<PageBean<ChapterBean>>() {
            @Override
            public void onSuccess(PageBean<ChapterBean> bean) {
                mChapterAdapter.addData(bean.getList());
                if (mPageLoader.hasMore()) {
                    mChapterListBinding.chapterList.loadMoreComplete(true);
                } else {
                    mChapterListBinding.chapterList.finish();
                }
            }

            @Override
            public void onFailure(int state, int errorNo, String msg) {
                // Passing false tells the list that the last page did not load.
                mChapterListBinding.chapterList.loadMoreComplete(false);
                showToast(msg);
            }
        });
    }

    @Override
    public void onRetryClicked() {
        if (NetUtils.hasNetwork(this)) {
            onRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }


    @Override
    public RequestHandle onPageRequest(int page, int size, ResponseHandler h) {
        // Textbook id, search type code, keyword and course type are read here on every page, so
        // page 2 uses the same filters as page 1 only if they have not changed since the refresh.
        RequestHandle handle = CourseApi.chapterList(mTextbookBean.id, mSearchType.getCode(),
                mKeyword, mTextbookBean.courseTypeId, page, size, h);
        manageRequestHandle(handle);
        return handle;
    }

    private void showEmptyView() {
        mChapterListBinding.chapterListEmpty.emptyHint.setText(R.string.no_data);
        // INVISIBLE keeps the retry button's space in the layout when there is simply no data.
        mChapterListBinding.chapterListEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mChapterListBinding.chapterListEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        mChapterListBinding.chapterListEmpty.emptyHint.setText(R.string.network_error_retry);
        mChapterListBinding.chapterListEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mChapterListBinding.chapterListEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Acts only on a non-null key-down event, so one Enter press (down and up) triggers a
        // single refresh, and IME actions without a key event are ignored. Returning false leaves
        // the event to default handling.
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            mKeyword = v.getText().toString().trim();
            onRefresh();
        }
        return false;
    }

    private void showSearchTypePopwin() {
        // The popup is built once, on first use, and reused afterwards.
        if (mSearchTypePop == null) {
            RadioGroup popView = (RadioGroup) getLayoutInflater().inflate(R.layout.popup_search_type, null);
            mSearchTypePop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background is set so that touches outside the popup can dismiss it.
            mSearchTypePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mSearchTypePop.setOutsideTouchable(true);
            mSearchTypePop.setTouchable(true);
            popView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any other checked id leaves the search type unchanged but still updates the
                    // button text and closes the popup.
                    if (checkedId == R.id.search_type_page_number) {
                        mSearchType = SearchType.PAGE_NUMBER;
                    } else if (checkedId == R.id.search_type_song_name) {
                        mSearchType = SearchType.SONG_NAME;
                    }
                    mChapterListBinding.chapterListSearchType.setText(mSearchType.mDesc);
                    mSearchTypePop.dismiss();
                }
            });
        }

        // Shown just below the search type button, 6 pixels down.
        mSearchTypePop.showAsDropDown(mChapterListBinding.chapterListSearchType, 0, 6);
    }

    /**
     * AssignHomeworkActivity reads this chapter under EXTRA_CHAPTER in its onActivityResult.
     */
    public void onChapterItemClicked(ChapterBean chapter) {
        Intent data = new Intent();
        data.putExtra(EXTRA_CHAPTER, chapter);
        setResult(RESULT_OK, data);
        finish();
    }
}
