// Stand-in for PictureSelector (com.luck.picture.lib 2.x, not served by any registry): the gallery or the
// camera is started for a result; the result Intent carries the chosen files (see putIntentResult).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, new Intent(Intent.ACTION_PICK).setType("image/*"));
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public static Intent putIntentResult(List<LocalMedia> selection) {
        return new Intent().putExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(selection));
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : result;
    }
}
