/*
 * Base for fragments that show one list with a shared empty/error panel. onCreateView builds the
 * binding once, asks the subclass for its adapter, then calls initView, so subclasses can rely on
 * mBinding and mAdapter there. The show and hide methods switch that one panel between a no-data
 * hint and a retry hint, and they do nothing before the view exists.
 */
package com.valmeren.teacher.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsLVAdapter;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.RetryCallback;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.FragmentListviewBinding;

import java.util.List;

public abstract class BaseListFragment extends BaseFragment{

    protected AbsLVAdapter mAdapter;
    protected FragmentListviewBinding mBinding;
    protected RetryCallback retryCallback;

    protected abstract void initView();
    protected abstract AbsLVAdapter getAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        // Guarding on mBinding keeps the same view and adapter when onCreateView runs again,
        // instead of inflating a new list.
        if(mBinding == null){
            mBinding = FragmentListviewBinding.inflate(inflater, container, false);
            mAdapter = getAdapter();
            mBinding.listview.setAdapter(mAdapter);
            // Applies a callback that setRetryCallback stored before the view existed.
            mBinding.listEmpty.setRetryCallback(retryCallback);
            initView();
        }
        return mBinding.getRoot();
    }

    public void hideEmptyView(){
        if(mBinding != null){
            mBinding.listEmpty.getRoot().setVisibility(View.GONE);
        }
    }
    
    public void showEmptyView(){
        if(mBinding != null){
            mBinding.listEmpty.emptyHint.setText(R.string.no_data);
            // INVISIBLE rather than GONE keeps the panel's layout the same size as in the error
            // state.
            mBinding.listEmpty.emptyRetry.setVisibility(View.INVISIBLE);
            mBinding.listEmpty.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public void showErrorView(){
        if(mBinding != null){
            mBinding.listEmpty.emptyHint.setText(R.string.network_error_retry);
            mBinding.listEmpty.emptyRetry.setVisibility(View.VISIBLE);
            mBinding.listEmpty.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Before the view exists the callback is stored and applied in onCreateView; afterwards it
     * goes straight to the panel.
     */
    public void setRetryCallback(RetryCallback callback){
        if(mBinding != null){
            mBinding.listEmpty.setRetryCallback(callback);
        }else{
            this.retryCallback = callback;
        }
    }
    /**
     * Needs onCreateView to have run so mAdapter is set; the empty panel appears only when the
     * adapter holds no items after the update.
     */
    public void setData(List data){
        mAdapter.setData(data);
        if(mAdapter.isEmpty()){
            showEmptyView();
        }
    }
}
