/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves. Written from
 * this project's callers, over the Activity's own permission request: requestEach asks the system
 * (through a headless fragment, which receives the answer) for every name not yet granted, in one
 * request, and emits one Permission per name, in the order given, then completes. Call it on the
 * main thread.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String name : permissions) {
                    // Every name not yet granted is asked of the system. RxPermissions itself
                    // first answers a permission revoked by policy as denied, without asking.
                    if (!isGranted(name)) {
                        missing.add(name);
                    }
                }
                if (missing.isEmpty()) {
                    for (String name : permissions) {
                        emitter.onNext(new Permission(name, true, false));
                    }
                    emitter.onComplete();
                    return;
                }
                fragment().request(missing.toArray(new String[0]), new PermissionsFragment.Result() {
                    @Override
                    public void onResult(String[] asked, int[] grantResults) {
                        for (String name : permissions) {
                            int index = missing.indexOf(name);
                            if (index < 0) {
                                emitter.onNext(new Permission(name, true, false));
                            } else {
                                boolean granted = index < grantResults.length
                                        && grantResults[index] == PackageManager.PERMISSION_GRANTED;
                                emitter.onNext(new Permission(name, granted,
                                        !granted && activity.shouldShowRequestPermissionRationale(name)));
                            }
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that makes the request and receives the system's answer. */
    public static class PermissionsFragment extends Fragment {

        interface Result {
            void onResult(String[] permissions, int[] grantResults);
        }

        private static final int REQUEST_CODE = 42;
        private final List<Result> pending = new ArrayList<>();

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        void request(String[] permissions, Result result) {
            pending.add(result);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            // Each answer goes to the oldest waiting request, whatever names that request holds.
            // RxPermissions itself routes each answer to its request by permission name.
            pending.remove(0).onResult(permissions, grantResults);
        }
    }
}
