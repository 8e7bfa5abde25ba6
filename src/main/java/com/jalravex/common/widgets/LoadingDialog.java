/*
 * Dialog showing an animated image and a fixed tip text that an outside touch does not dismiss;
 * the animation runs only between onStart and onStop.
 */
package com.jalravex.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.jalravex.common.R;

public class LoadingDialog extends Dialog {
    private final View mImg;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
        mImg = view.findViewById(R.id.img);
        ((TextView) view.findViewById(R.id.tipTextView)).setText("加载中...");
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh animation is loaded on each start and cleared on stop, so showing the dialog
        // again restarts it.
        mImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation));
    }

    @Override
    protected void onStop() {
        super.onStop();
        mImg.clearAnimation();
    }
}
