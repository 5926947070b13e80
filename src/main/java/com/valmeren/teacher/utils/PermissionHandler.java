package com.valmeren.teacher.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. requestPermissionsIfNeed asks only for what is not granted yet and tells
 * the callback the result; the answer reaches it through a small fragment added to the activity,
 * so the activity itself needs no permission code.
 */
public class PermissionHandler {

    private static final String FRAGMENT_TAG = "PermissionHandler";

    public interface PermissionRequestCallback {

        /**
         * Some permission wants a reason shown first; the callback calls
         * request.requestPermission() when the user may be asked.
         */
        void showPermissionRationale(PermissionRequestInterface request);

        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    /**
     * Asks the system for the permissions that are still missing.
     */
    public interface PermissionRequestInterface {
        void requestPermission();
    }

    /**
     * Returns false when every permission is granted already (the caller goes on, and the
     * callback is not called). Otherwise it asks for the missing ones, first through
     * showPermissionRationale where the system wants a reason, and returns true; the callback
     * then gets onPermissionGranted or onPermissionDenied.
     */
    public static boolean requestPermissionsIfNeed(final Activity activity, final PermissionRequestCallback callback,
                                                   String... permissions) {
        final List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        final String[] deniedArray = denied.toArray(new String[0]);
        PermissionRequestInterface request = new PermissionRequestInterface() {
            @Override
            public void requestPermission() {
                getRequestFragment(activity).request(deniedArray, callback);
            }
        };
        boolean showRationale = false;
        for (String permission : deniedArray) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                showRationale = true;
            }
        }
        if (showRationale) {
            callback.showPermissionRationale(request);
        } else {
            request.requestPermission();
        }
        return true;
    }

    private static RequestFragment getRequestFragment(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Headless fragment that makes the system request and receives its answer.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5e;

        private PermissionRequestCallback mCallback;

        void request(String[] permissions, PermissionRequestCallback callback) {
            mCallback = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            PermissionRequestCallback callback = mCallback;
            mCallback = null;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (denied.isEmpty() && permissions.length > 0) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionDenied(denied.toArray(new String[0]));
            }
        }
    }
}
