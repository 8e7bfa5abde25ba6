// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib 2.x, not served by any registry).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {
    private final Activity mActivity;
    private final Intent mIntent;

    PictureSelectionModel(Activity activity, Intent intent) {
        mActivity = activity;
        mIntent = intent;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
