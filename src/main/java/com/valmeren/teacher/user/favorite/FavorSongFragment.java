/*
 * Lists favourite songs using the shared load-more list base class by supplying the adapter, the
 * parse type and the page request; delete removes the selected favourites on the server.
 */
package com.valmeren.teacher.user.favorite;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.user.BaseLoadmoreListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavorSongFragment extends BaseLoadmoreListFragment<FavorSongBean> {

    @Override
    protected FavoureteSongsAdapter getAdapter() {
        // Created lazily and then cached in the base class's mAdapter, so every call returns the
        // same adapter that the activity drives.
        if (mAdapter == null) {
            mAdapter = new FavoureteSongsAdapter(getActivity());
        }
        return (FavoureteSongsAdapter) mAdapter;
    }

    @Override
    protected Type getType() {
        return new TypeToken<PageBean<FavorSongBean>>() {
        }.getType();
    }

    @Override
    public RequestHandle onPageRequest(int page, int pageSize, ResponseHandler handler) {
        return UserApi.getFavorSongs(page, pageSize, handler);
    }

    /**
     * Follows the same flow as the textbook delete. Selected items contribute favourite ids, and
     * the rest form the list shown after success. With none selected it only shows a toast, and on
     * failure the list stays unchanged. On success the activity leaves edit mode.
     */
    public void delete() {
        List<FavorSongBean> dataList = mAdapter.getDataList();
        final List<Integer> ids = new ArrayList<>();
        final List leftList = new ArrayList();
        for (FavorSongBean bean : dataList) {
            if (bean.isSelected.get()) {
                ids.add(bean.favouriteId);
            } else {
                leftList.add(bean);
            }
        }
        if (ids.size() == 0) {
            showToast("请勾选数据");
            return;
        }
        UserApi.delFavorSongs(ids, new ShowLoadingRH(getActivity()) {
            @Override
            public void onSuccess(Object bean) {
                setData(leftList);
                ((FavouriteActivity) getActivity()).onClickTitleCancel();
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String description) {
                showToast("删除失败");
            }
        });
    }
}
