package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BiometricsUtilTest {

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static void assertNear(int expected, int actual) {
        assertTrue("expected " + expected + " got " + actual, Math.abs(expected - actual) <= 3);
    }

    @Test
    public void yuvToRgbaAndBack() {
        int color = Color.rgb(200, 100, 50);
        byte[] yuv = new byte[4 * 4 * 3 / 2];
        YuvUtil.bitmapToYuv420sp(yuv, solid(4, 4, color), false);
        byte[] rgba = new byte[4 * 4 * 4];
        YuvUtil.yuv420spToRgba(rgba, yuv, 4, 4);
        for (int i = 0; i < 16; i++) {
            assertNear(200, rgba[i * 4] & 0xff);
            assertNear(100, rgba[i * 4 + 1] & 0xff);
            assertNear(50, rgba[i * 4 + 2] & 0xff);
            assertEquals(0xff, rgba[i * 4 + 3] & 0xff);
        }
        byte[] rotated = new byte[4 * 2 * 3 / 2];
        YuvUtil.bitmapToYuv420sp(rotated, solid(4, 2, color), true);
        assertArrayEquals(java.util.Arrays.copyOf(yuv, 8), java.util.Arrays.copyOf(rotated, 8));
    }

    @Test
    public void nv21ToPng() {
        byte[] yuv = new byte[8 * 6 * 3 / 2];
        YuvUtil.bitmapToYuv420sp(yuv, solid(8, 6, Color.GREEN), false);
        byte[] png = YuvUtil.yuvToPng(yuv, 8, 6);
        Bitmap fromPng = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(8, fromPng.getWidth());
        assertEquals(6, fromPng.getHeight());
        int pixel = fromPng.getPixel(3, 3);
        assertTrue(Color.green(pixel) > 240 && Color.red(pixel) < 10 && Color.blue(pixel) < 10);
    }

    @Test
    public void md5Base64AndHashedKey() {
        assertEquals("kAFQmDzST7DWlj99KOF/cg==\n", Md5Util.md5Base64("abc".getBytes()));
        assertEquals(null, Md5Util.md5Base64(null));
        String key = PrefUtil.hashedKey("level");
        assertEquals(KeyEncoder.encode("FaceLivenessSDK".getBytes()) + KeyEncoder.encode("level".getBytes()), key);
        assertNotEquals(key, PrefUtil.hashedKey("other"));
        assertEquals(KeyEncoder.nullKey, PrefUtil.hashedKey(null));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(7, PrefUtil.getIntPref(context, "level", 7));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, 3).commit();
        assertEquals(3, PrefUtil.getIntPref(context, "level", 7));
    }

    @Test
    public void cropScaleFlipAndCompress() {
        Bitmap src = solid(8, 8, Color.BLUE);
        for (int x = 2; x < 6; x++) {
            for (int y = 2; y < 6; y++) {
                src.setPixel(x, y, Color.RED);
            }
        }
        Bitmap crop = BitmapUtil.cropScale(src, 2, 2, 4, 4, 2f);
        assertEquals(8, crop.getWidth());
        assertEquals(8, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(4, 4));
        assertEquals(Color.BLUE, BitmapUtil.cropScale(src, 0, 0, 2, 8, 1f).getPixel(0, 4));
        assertEquals(src, BitmapUtil.cropScale(src, 0, 0, 0, 2, 1f));
        src.setPixel(0, 0, Color.GREEN);
        Bitmap flipped = BitmapUtil.flipHorizontal(src);
        assertEquals(Color.GREEN, flipped.getPixel(7, 0));
        assertEquals(Color.BLUE, flipped.getPixel(0, 0));
        assertEquals(Color.RED, flipped.getPixel(5, 2));
        byte[] png = BitmapUtil.compressToBytes(src, Bitmap.CompressFormat.PNG, 100);
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(2, 2));
    }
}
