package com.valmeren.teacher.base;

import android.app.Fragment;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Bundle;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the teacher fragments (platform fragments, as the screens host them through
 * getFragmentManager). It is a LifecycleOwner, so adapters can follow the fragment's lifecycle,
 * and it cancels the requests it started when it is destroyed.
 */
public abstract class BaseFragment extends Fragment implements LifecycleOwner {

    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    private final List<RequestHandle> mRequestHandles = new ArrayList<>();

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * The title of the fragment's page in a NormalFragmentAdapter.
     */
    public String getTitle() {
        return null;
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * Keeps the handle so onDestroy can cancel the request; a null handle (no network) is skipped.
     */
    public void manageRequestHandle(RequestHandle requestHandle) {
        if (requestHandle != null) {
            mRequestHandles.add(requestHandle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        for (RequestHandle handle : mRequestHandles) {
            if (!handle.isFinished()) {
                handle.cancel(true);
            }
        }
        mRequestHandles.clear();
        super.onDestroy();
    }
}
