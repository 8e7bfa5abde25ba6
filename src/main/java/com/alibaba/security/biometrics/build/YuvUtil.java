/*
 * Converts YUV 4:2:0 semi-planar frames, a full luma plane followed by V,U pairs at half
 * resolution in each direction, to and from other forms. yuv420spToRgba and bitmapToYuv420sp are
 * integer conversions that write into caller-supplied arrays. nv21ToJpeg relies on YuvImage, and
 * yuvToPng relies on FaceImageUtil.toBitmap followed by Bitmap.compress.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import com.alibaba.security.biometrics.face.auth.FaceImageUtil;

import java.io.ByteArrayOutputStream;

/**
 * Yuv格式工具
 */

public class YuvUtil {

    private final static String TAG = "YUVUtil";


    /**
     * yuv420sp转rgba
     *
     * @param rgbaBuf
     * @param yuv420sp
     * @param width
     * @param height
     */
    public static void yuv420spToRgba(byte rgbaBuf[], byte yuv420sp[], int width, int height) {
        // frameSize is the luma byte count, and chroma data starts at that offset.
        int frameSize = width * height;
        int yp = 0;

        if (rgbaBuf == null) {
            throw new NullPointerException("buffer 'rgbBuf' is null");
        }
        if (rgbaBuf.length < 3 * frameSize) {
            throw new IllegalArgumentException("buffer 'rgbBuf' size " + rgbaBuf.length
                    + " < minimum " + 3 * frameSize);
        }
        if (yuv420sp == null) {
            throw new NullPointerException("buffer 'yuv420sp' is null");
        }
        if (yuv420sp.length < 3 * frameSize / 2) {
            throw new IllegalArgumentException("buffer 'yuv420sp' size " + yuv420sp.length
                    + " < minimum " + 3 * frameSize / 2);
        }

        for (int j = 0; j < height; j++) {
            // Each chroma row serves two pixel rows, hence j >> 1; for example, width 4 and height
            // 2 give frameSize 8, and both rows read chroma from offset 8.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0, v = 0, y = 0;
            for (int i = 0; i < width; i++) {
                // Luma below 16 is clamped to 0 after the offset is removed.
                y = (0xff & ((int) yuv420sp[yp])) - 16;
                if (y < 0) {
                    y = 0;
                }
                // A new V,U pair is read on even columns and reused on the next odd column, so in
                // the example above pixels 0 and 1 use bytes 8 (V) and 9 (U), and pixels 2 and 3
                // use bytes 10 and 11.
                if ((i & 1) == 0) {
                    v = (0xff & yuv420sp[uvp++]) - 128;
                    u = (0xff & yuv420sp[uvp++]) - 128;
                }
                // Coefficients are fixed point, scaled by 1024 and removed by the >> 10 below. For
                // example, a luma byte of 235 with both chroma bytes at 128 gives y=219 and
                // 1192*219=261048, and 261048 >> 10 = 254 for each of r, g and b.
                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);
                // Clamping to 262143, which is 2^18 - 1, keeps each channel at most 255 after the
                // shift.
                r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
                g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
                b = b < 0 ? 0 : (b > 262143 ? 262143 : b);
                // Output is four bytes per pixel in R, G, B, A order with alpha fixed at 255, and
                // yp counts pixels in row-major order.
                rgbaBuf[yp * 4 + 0] = (byte) (r >> 10);// r
                rgbaBuf[yp * 4 + 1] = (byte) (g >> 10);// g
                rgbaBuf[yp * 4 + 2] = (byte) (b >> 10);// b
                rgbaBuf[yp * 4 + 3] = (byte) 0xff;// a
                yp++;
            }
        }

    }

    /**
     * 转yuv420sp
     *
     * @param yuv420sp yuv420sp
     * @param bitmap   bitmap
     * @param rotate   需不需要旋转90度
     */
    public static void bitmapToYuv420sp(byte[] yuv420sp, Bitmap bitmap, boolean rotate) {
        Log.d(TAG, "bitmap config is " + bitmap.getConfig().toString());
        try {

            Bitmap bmp = null;
            // A 90 degree rotation swaps the width and height of the converted image.
            if (rotate == true) {
                Matrix m = new Matrix();
                m.postRotate(90);
                bmp = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            } else {
                bmp = bitmap;
            }
            int width = bmp.getWidth();
            int height = bmp.getHeight();

            // Odd sizes are trimmed by one because each V,U pair covers a 2 by 2 block, so the
            // last column or row is dropped.
            if (width % 2 == 1) {
                width = width - 1;
            }
            if (height % 2 == 1) {
                height = height - 1;
            }

            // A bitmap under 2 pixels wide or high leaves the buffer untouched.
            if (width <= 0 || height <= 0) {
                return;
            }

            int[] argb = new int[width * height];
            // Reads the top-left width by height region with row stride width, so trimming crops
            // the right and bottom edges.
            bmp.getPixels(argb, 0, width, 0, 0, width, height);
            int Y;
            int U;
            int V;
            int R;
            int G;
            int B;
            int Y_index = 0;
            int U_index = width * height;
            int index = 0;
            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; i++) {
                    R = (argb[index] & 0xff0000) >> 16;
                    G = (argb[index] & 0xff00) >> 8;
                    B = (argb[index] & 0xff) >> 0;

                    //calculate Y, U, V
                    Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                    // For white (R=G=B=255) the luma line gives (56100+128)>>8 + 16 = 235, and
                    // this line and the next give 128 each, because their coefficients sum to
                    // zero.
                    U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                    V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;
                    // Writes past the end of yuv420sp are skipped instead of throwing, so a short
                    // buffer receives a partial frame.
                    if (Y_index < yuv420sp.length) {
                        Y = Y < 0 ? 0 : Y > 255 ? 255 : Y;
                        yuv420sp[Y_index++] = (byte) Y;
                    }
                    // Width is even, so index and column share parity and one V,U pair is written
                    // per 2 by 2 block, V first as in NV21; the check leaves room for both bytes.
                    if ((j % 2 == 0) && (index % 2 == 0)) {
                        if (U_index < yuv420sp.length - 1) {
                            //U, V
                            V = V < 0 ? 0 : V > 255 ? 255 : V;
                            yuv420sp[U_index++] = (byte) V;
                            U = U < 0 ? 0 : U > 255 ? 255 : U;
                            yuv420sp[U_index++] = (byte) U;
                        }
                    }
                    index++;
                }
            }
        } catch (Throwable e) {
            // A failure is printed and swallowed, which can leave the buffer partly written.
            e.printStackTrace();
        }
    }

    /**
     * nv21数据转jpeg
     *
     * @param data    data
     * @param width   width
     * @param height  height
     * @param quality 质量
     * @return jpegData
     */
    public static byte[] nv21ToJpeg(byte[] data, int width, int height, int quality) {
        // data must hold NV21 for width*height, which is 3/2 of width*height bytes; null strides
        // let YuvImage derive them from width, and the whole frame is compressed at quality 0 to
        // 100.
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), quality, baos);
        return baos.toByteArray();
    }

    /**
     * yuv转png
     *
     * @param yuv    yuv
     * @param width  width
     * @param height height
     * @return png图片
     */
    public static byte[] yuvToPng(byte[] yuv, int width, int height) {
        byte[] pngBytes = null;
        try {
            // Decodes the frame through FaceImageUtil.toBitmap.
            Bitmap bitmap = FaceImageUtil.toBitmap(yuv, width, height);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 has no effect; null is returned if compress
            // reports failure or anything throws.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)) {
                pngBytes = byteArrayOutputStream.toByteArray();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return pngBytes;
    }
}
