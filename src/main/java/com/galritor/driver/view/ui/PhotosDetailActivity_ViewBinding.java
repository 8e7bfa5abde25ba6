/*
 * Binds PhotosDetailActivity's five package-private view fields by looking up their ids under a
 * root view. unbind nulls them again. Each lookup uses Butter Knife's required-view helper, which
 * throws if the id is missing or the view has another type, so the layout must contain all five
 * ids. The one-argument constructor uses the window's decor view as the root, so it must run after
 * the content view has been set.
 */
package com.galritor.driver.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalravex.common.common.photoView.PhotoView;
import com.jalravex.common.widgets.PullBackLayout;
import com.galritor.driver.R;

/**
 * <b>包名：</b>com.galritor.driver.view.ui<br>
 */
public class PhotosDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; null marks them as cleared.
     */
    private PhotosDetailActivity target;

    @UiThread
    public PhotosDetailActivity_ViewBinding(PhotosDetailActivity target) {
        // The decor view is the root of the whole window, so every view id in the activity's
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotosDetailActivity_ViewBinding(PhotosDetailActivity target, View source) {
        this.target = target;

        target.photoTouchIv = Utils.findRequiredViewAsType(source, R.id.photo_touch_iv, "field 'photoTouchIv'", PhotoView.class);
        target.pullBackLayout = Utils.findRequiredViewAsType(source, R.id.pull_back_layout, "field 'pullBackLayout'", PullBackLayout.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosDetailActivity target = this.target;
        // A second unbind throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the cleared state is recorded even if a later
        // step fails.
        this.target = null;

        target.photoTouchIv = null;
        target.pullBackLayout = null;
        target.background = null;
        target.imageView = null;
        target.titleBar = null;
    }
}
