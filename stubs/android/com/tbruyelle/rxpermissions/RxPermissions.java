/*
 * Stand-in for RxPermissions (not served): request(permissions...) asks Android for the permissions
 * not granted yet, through a headless fragment, and answers once with whether all are granted.
 */
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    public static final String TAG = "permissions_stand_in";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        // The request goes out as soon as request is called, with a new fragment each time; the
        // library waits for a subscription and reuses one fragment that it finds by its tag.
        RequestFragment fragment = new RequestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, 42);
        return fragment.answer.first();
    }

    /** Receives the answer to the permission request. */
    public static class RequestFragment extends Fragment {
        public final PublishSubject<Boolean> answer = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(granted);
        }
    }
}
