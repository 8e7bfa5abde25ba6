/*
 * Bitmap helpers that crop with scaling, compress into an in-memory byte array, and mirror left to
 * right. cropScale hands back src itself when either the image or the requested region has a
 * non-positive size.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.alibaba.security.biometrics.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Bitmap裁剪、缩放
 */
public class BitmapUtil {


    /**
     * 缩放、裁剪
     *
     * @param src   原图
     * @param x     x
     * @param y     y
     * @param w     w
     * @param h     h
     * @param scale 缩放
     * @return Bitmap
     */
    public static Bitmap cropScale(Bitmap src, int x, int y, int w, int h, float scale) {
        LogUtil.d("resizing, x=" + x + ",y=" + y + ",w=" + w + ",h=" + h + "scale=" + scale);
        if (src.getWidth() > 0 && src.getHeight() > 0 && w > 0 && h > 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // Cuts the w by h region at (x, y) and scales it by scale with filtering; for example,
            // w=200, h=100, scale=0.5 gives a 100 by 50 bitmap. The region must lie inside src or
            // createBitmap throws.
            return Bitmap.createBitmap(src, x, y, w, h, matrix, true);
        }
        return src;
    }

    public static byte[] compressToBytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The boolean from compress is not checked, so on failure the bytes written so far,
            // possibly none, are returned.
            bitmap.compress(format, quality, out);
            return out.toByteArray();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static Bitmap flipHorizontal(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();

        Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(dest);

        Matrix m = new Matrix();
        m.postScale(-1, 1);
        // A scale of -1 on x mirrors the image, and createBitmap moves the transformed result back
        // to the origin, so it keeps the source width and height.
        Bitmap flipped = Bitmap.createBitmap(src, 0, 0, width, height, m, true);


        // Copies the mirrored image one to one into a fresh ARGB_8888 bitmap, so the output is
        // ARGB_8888 whatever the source config was.
        c.drawBitmap(flipped,
                new Rect(0, 0, flipped.getWidth(), flipped.getHeight()),
                new Rect(0, 0, width, height),
                null);
        return dest;
    }
}
