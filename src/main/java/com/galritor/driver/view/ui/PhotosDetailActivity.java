/*
 * Shows one image full screen, loaded from the URL that startAction puts into the launching intent
 * under "url". initView reads that extra and has Glide decode it as a bitmap. It then gives the
 * bitmap to the subsampling image view and sets that view's zoom rules. Of the views bound here,
 * only the title bar and imageView are used by this code.
 */
package com.galritor.driver.view.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.common.photoView.PhotoView;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.PullBackLayout;
import com.galritor.driver.R;

/**
 * <b>包名：</b>com.galritor.driver.view.ui<br>
 */
@ContentView(R.layout.photos_detail_activity)
public class PhotosDetailActivity extends BaseActivity {
    @BindView(R.id.photo_touch_iv)
    PhotoView photoTouchIv;
    @BindView(R.id.pull_back_layout)
    PullBackLayout pullBackLayout;
    @BindView(R.id.background)
    RelativeLayout background;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    private ColorDrawable mBackground;
    private boolean mIsStatusBarHidden;
    private boolean mIsToolBarHidden;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(titleBar, "大图查看");
        // Null when the activity was started without the "url" extra; startAction always sets it.
        final String url = getIntent().getStringExtra("url");
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap arrives later than initView, so imageView is checked in case
                        // its binding was cleared by unbind in the meantime.
                        if (resource != null && imageView != null) {
                            imageView.setImage(ImageSource.bitmap(resource));
                            // The zoom rules are set after setImage. The max scale of 10 allows
                            // zooming up to ten times the image's pixel size.
                            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
                            imageView.setMinScale(1);
                            imageView.setMaxScale(10);
                        }
                    }
                });
    }

    /**
     * The single entry point for opening this screen; the URL travels only through the intent
     * extra.
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, PhotosDetailActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
