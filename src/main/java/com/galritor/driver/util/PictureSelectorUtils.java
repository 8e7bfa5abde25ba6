/*
 * Opens the picture-selector library's camera or image gallery for a result. The one-argument
 * forms use request codes 188 for the camera and 189 for the gallery, and the activity's result
 * handling must match these codes.
 */
package com.galritor.driver.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectorUtils {

    public static void pictureSelector(Activity activity) {
        pictureSelector(activity, 188);
    }

    public static void pictureSelectorFromGallery(Activity activity) {
        pictureSelectorFromGallery(activity, 189);
    }

    public static void pictureSelector(Activity activity, int requestCode) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).forResult(requestCode);
    }

    public static void pictureSelectorFromGallery(Activity activity, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).forResult(requestCode);
    }
}
