// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib 2.x, not served by any registry).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
