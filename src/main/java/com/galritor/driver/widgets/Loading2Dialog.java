/*
 * Non-focusable loading dialog. It starts an animation on an image next to an in-progress text. On
 * setClearOver it swaps to a success image and text, waits one second and then dismisses itself.
 * The views are created in onCreate, which runs when the dialog is first shown, so setClearOver
 * must come after show. The optional listener hears only about that self-dismissal.
 */
package com.galritor.driver.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galritor.driver.R;

public class Loading2Dialog extends Dialog {

    ImageView spaceshipImage;
    TextView tipTextView;
    private Context mContext;
    private View v;
    /**
     * Called only after setClearOver's delayed self-dismissal, not when the dialog is closed
     * another way.
     */
    private listener mListener;

    public Loading2Dialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With this flag the window takes no key focus, so key input such as back goes to the
        // window behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Inflated without a parent; the full-size layout params are supplied in setContentView
        // below.
        v = LayoutInflater.from(mContext).inflate(
                R.layout.layout_loading_dialog, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_view);// 加载布局
        spaceshipImage = v.findViewById(R.id.img);
        tipTextView = v.findViewById(R.id.tipTextView);// 提示文字

        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                mContext, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setVisibility(View.VISIBLE);
        tipTextView.setText("清除缓存中···");
        setCancelable(true);
        // 设置布局
        setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

    }

    public void setClearOver() {
        // Stops the loading animation before the image is replaced.
        spaceshipImage.clearAnimation();
        tipTextView.setText("缓存已清除");
        spaceshipImage.setImageResource(R.mipmap.toast_success);
        // Every offset is zero, so the image does not move; the animation only acts as a
        // one-second timer whose end triggers dismissal.
        final TranslateAnimation animatin = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animatin.setDuration(1000);
        animatin.setInterpolator(new AccelerateInterpolator());
        spaceshipImage.startAnimation(animatin);
        animatin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismisses first and then notifies, so the listener sees a dialog that is already
                // dismissed.
                dismiss();
                if (mListener != null) {
                    mListener.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public void setListener(listener listener) {
        mListener = listener;
    }

    public interface listener {
        void dismiss();
    }
}
