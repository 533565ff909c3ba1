/*
 * Requests Android runtime permissions as an Observable of one Boolean. If all are already held,
 * it emits true at once. Otherwise a headless fragment, added to the activity and found again by
 * tag, asks the system and forwards the outcome through a PublishSubject that completes after one
 * value.
 */
package com.bramevan.library.rxjava.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * @description: 以 Observable 方式申请运行时权限：全部授予时发出 true，否则发出 false
 */
public class PermissionRequester {

    private static final String TAG = PermissionRequester.class.getName();

    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        // An empty permissions array skips the loop and counts as granted.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            return Observable.just(true);
        }
        // The fragment is fetched when request is called, not on subscription. commitNow runs
        // synchronously, so this call has to happen on the main thread.
        final RequestFragment fragment = getFragment();
        // defer starts the system request only on subscription, and each subscription starts its
        // own request with a fresh subject.
        return Observable.defer(() -> {
            PublishSubject<Boolean> result = PublishSubject.create();
            fragment.request(permissions, result);
            return result;
        });
    }

    private RequestFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        // Reuses the fragment added by an earlier call on this activity, so there is only one per
        // activity.
        if (fragment instanceof RequestFragment) {
            return (RequestFragment) fragment;
        }
        RequestFragment requestFragment = new RequestFragment();
        manager.beginTransaction().add(requestFragment, TAG).commitNow();
        return requestFragment;
    }

    /** 不可见的 Fragment，负责发起申请并接收结果 */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 0x2A;

        /**
         * Subject of the most recent request; a newer request replaces it.
         */
        private PublishSubject<Boolean> pending;

        void request(String[] permissions, PublishSubject<Boolean> result) {
            pending = result;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Results for other request codes, or results arriving when no request is pending, are
            // ignored.
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            // An empty result array, which the system delivers when the request is interrupted,
            // yields false. For example, GRANTED then DENIED gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> result = pending;
            // Cleared before emitting, so a subscriber that starts another request from onNext
            // does not have its new subject cleared afterwards.
            pending = null;
            result.onNext(granted);
            result.onComplete();
        }
    }
}
