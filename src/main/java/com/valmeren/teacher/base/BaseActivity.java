package com.valmeren.teacher.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the teacher screens: toasts, a main-thread handler for delayed tasks, and the requests
 * the screen started, which are cancelled when it is destroyed so no answer reaches a dead screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private final Handler mHandler = new Handler();

    private final List<RequestHandle> mRequestHandles = new ArrayList<>();

    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    /**
     * Keeps the handle so onDestroy can cancel the request. HttpClient returns null when there is
     * no network; that is skipped.
     */
    public void manageRequestHandle(RequestHandle requestHandle) {
        if (requestHandle != null) {
            mRequestHandles.add(requestHandle);
        }
    }

    public void postDelayed(Runnable task, int delayMillis) {
        mHandler.postDelayed(task, delayMillis);
    }

    public void removeTask(Runnable task) {
        mHandler.removeCallbacks(task);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * Starts clz for a result, with extras (may be null) as the intent's extras.
     */
    public void startActivityForResult(Class<?> clz, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The back button of a TitleBar whose presenter is this screen.
     */
    public void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (RequestHandle handle : mRequestHandles) {
            if (!handle.isFinished()) {
                handle.cancel(true);
            }
        }
        mRequestHandles.clear();
    }
}
