// Stand-in for the RxPermissions bundled with PictureSelector (com.luck.picture.lib 2.x, not served by any
// registry): request answers from the current permission state and asks the system for what is missing.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, permissions, 0);
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
