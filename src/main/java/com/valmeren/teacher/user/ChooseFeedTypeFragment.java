/*
 * Lists feedback types page by page through the load-more base and returns the tapped one to the
 * calling activity. The base class drives requests through onPageRequest, and getAdapter lazily
 * creates the single FeedTypeAdapter that both the base class and onItemClick use.
 */
package com.valmeren.teacher.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.teacher.base.AbsLVAdapter;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.UserApi;

import java.lang.reflect.Type;

public class ChooseFeedTypeFragment extends BaseLoadmoreListFragment<FeedTypeBean>
        implements AdapterView.OnItemClickListener {
    @Override
    protected void initView() {
        // super.initView must run first, because it creates the loader and starts the first load.
        super.initView();
        mBinding.listview.setOnItemClickListener(this);
    }

    @Override
    protected Type getType() {
        return new TypeToken<PageBean<FeedTypeBean>>(){}.getType();
    }

    @Override
    protected AbsLVAdapter getAdapter() {
        if(mAdapter == null){
            mAdapter = new FeedTypeAdapter(getActivity());
        }
        return mAdapter;
    }

    @Override
    public RequestHandle onPageRequest(int page, int pageSize, ResponseHandler handler) {
        return UserApi.getFeedTypes(page, pageSize, handler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FeedTypeBean item = (FeedTypeBean) mAdapter.getItem(position);
        Intent data = new Intent();
        // Put as an extra under the key "type", so FeedTypeBean must be Serializable or Parcelable
        // for putExtra to accept it.
        data.putExtra("type", item);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
