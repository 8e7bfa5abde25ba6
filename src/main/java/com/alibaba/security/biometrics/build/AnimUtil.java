/*
 * Helpers for Android view animations: they start or stop a frame animation held by an ImageView,
 * and run alpha tweens on any view. fadeIn builds on animateAlpha. It passes a listener that keeps
 * the view visible and, when the tween ends, moves the final opacity into the view's own alpha
 * before clearing the animation.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 动画工具
 */
public class AnimUtil {

    /**
     * 播放图片
     *
     * @param image
     */
    public static void startDrawable(ImageView image) {
        // Does nothing unless the ImageView currently holds an AnimationDrawable, so a null view
        // and plain images are ignored.
        if (image != null && image.getDrawable() != null
                && image.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) image.getDrawable()).start();
        }
    }

    /**
     * 停止播放图片
     *
     * @param image
     */
    public static void stopDrawable(ImageView image) {
        if (image != null && image.getDrawable() != null
                && image.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) image.getDrawable()).stop();
        }
    }


    /**
     * 对View执行从start到end的透明度动画，动画结束后保持最终透明度
     */
    public static void animateAlpha(View image_view, float start, float end, int duration,
                                    Animation.AnimationListener listener) {
        Animation animation = new AlphaAnimation(start, end);
        // Fill-before applies the start alpha from the moment the animation is set, even before
        // its first frame; a null view is not guarded and throws at startAnimation.
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        image_view.startAnimation(animation);
    }


    /**
     * 透明度渐现动画
     *
     * @param view     View
     * @param duration int
     */
    public static void fadeIn(final View view, final int duration) {
        try {
            if (view == null) {
                return;
            }
            // Before Honeycomb the view is only made visible, with no fade.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                view.setVisibility(View.VISIBLE);
            } else {
                // Tween from fully transparent to fully opaque; for example, duration 300 fades
                // the view in over 300 ms.
                animateAlpha(view, 0, 1, duration, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            view.setAlpha(1.0f);
                        }

                        // Clearing the animation drops its filled end state, and the alpha of 1
                        // set just above keeps the view opaque afterwards.
                        view.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Makes the view visible at once rather than waiting for the start callback.
                view.setVisibility(View.VISIBLE);
            }

        } catch (Throwable e) {
            // Any failure is printed and swallowed, so the caller never sees an exception.
            e.printStackTrace();
        }
    }

}
