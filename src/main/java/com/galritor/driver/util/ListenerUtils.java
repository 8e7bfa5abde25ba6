/*
 * Helpers for text fields. One shows a clear icon only while the text is non-empty, and the other
 * switches a password field between hidden and plain text.
 */
package com.galritor.driver.util;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class ListenerUtils {

    public static void afterTextChanged(Editable s, ImageView clearIv) {
        clearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public static void editViewListener(EditText et, ImageView eyeIv) {
        // The eye icon's selected state records visibility, where selected means plain text.
        boolean show = !eyeIv.isSelected();
        eyeIv.setSelected(show);
        et.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character once the display mode has changed.
        et.setSelection(et.getText().length());
    }
}
