// Stand-in for the biometrics SDK's FaceImageUtil (com.alibaba.security.biometrics.face.auth, not served
// by any registry): NV21 (yuv420sp) frame to an ARGB bitmap.
package com.alibaba.security.biometrics.face.auth;

import android.graphics.Bitmap;

import com.alibaba.security.biometrics.build.YuvUtil;

public class FaceImageUtil {
    public static Bitmap toBitmap(byte[] yuv, int width, int height) {
        byte[] rgba = new byte[width * height * 4];
        YuvUtil.yuv420spToRgba(rgba, yuv, width, height);
        int[] argb = new int[width * height];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (rgba[i * 4 + 3] & 0xff) << 24 | (rgba[i * 4] & 0xff) << 16
                    | (rgba[i * 4 + 1] & 0xff) << 8 | (rgba[i * 4 + 2] & 0xff);
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }
}
