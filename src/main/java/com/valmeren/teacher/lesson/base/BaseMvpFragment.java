/*
 * Base fragment that ties a presenter and a ButterKnife-bound layout to the fragment lifecycle.
 * onCreate builds the presenter from createPresenter and attaches this fragment as its view.
 * onCreateView inflates getLayoutResource once, binds the views, then runs initView and initData.
 * onDestroyView unbinds the views and onDestroy detaches the presenter. The startActivity helpers
 * build explicit intents to a class, with optional extras.
 */
package com.valmeren.teacher.lesson.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends Fragment {
    protected T mPresenter;
    private Unbinder mUnbinder;
    protected View rootView;
    private boolean isFragmentVisible;
    public boolean isFirst;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast to V is unchecked, so a subclass must itself implement V for the
            // presenter's view calls to work.
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept after the view is destroyed, so a later onCreateView reuses the
        // inflated layout but still rebinds and reruns initView and initData.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        mUnbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        if (isFragmentVisible && !isFirst) {
            onFragmentVisibleChange(true);
        }
        return rootView;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract T createPresenter();

    protected abstract int getLayoutResource();

    protected void onFragmentVisibleChange(boolean visible) {

    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, null, requestCode);
    }

    public void startActivityForResult(Class<?> clz, Bundle extras, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (extras != null) {
            intent.putExtras(extras);//Bundle
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> clz, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (extras != null)
            intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the cached rootView stays
        // referenced.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
