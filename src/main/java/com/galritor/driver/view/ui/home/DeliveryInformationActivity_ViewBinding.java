/*
 * Wires DeliveryInformationActivity's title bar and two image views into its fields. It also gives
 * the two image views and the confirm view click listeners that all forward to onViewClicked,
 * which tells them apart by view id. The three clickable views are also kept in this binder's own
 * fields, so unbind can detach their listeners. Butter Knife's debouncing listener drops a click
 * that arrives before the previous click's frame has finished, so a fast double tap triggers only
 * once. The one-argument constructor uses the decor view as the root and needs the content view
 * set first.
 */
package com.galritor.driver.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

/**
 * <b>包名：</b>com.galritor.driver.view.ui.home<br>
 */
public class DeliveryInformationActivity_ViewBinding implements Unbinder {
    private DeliveryInformationActivity target;

    /**
     * Kept only so unbind can remove the listener; these binder fields are its only reference to
     * the confirm view, which has no field on the activity.
     */
    private View inPoundsSingleIvView;
    private View playPoundsSingleIvView;
    private View confirmArrivalDestinationTvView;

    @UiThread
    public DeliveryInformationActivity_ViewBinding(DeliveryInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryInformationActivity_ViewBinding(final DeliveryInformationActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        View view;
        // The description string only appears in the exception thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.in_pounds_single_iv, "field 'mInPoundsSingleIv' and method 'onViewClicked'");
        // Throws if the view found is not an ImageView.
        target.mInPoundsSingleIv = Utils.castView(view, R.id.in_pounds_single_iv, "field 'mInPoundsSingleIv'", ImageView.class);
        inPoundsSingleIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_pounds_single_iv, "field 'mPlayPoundsSingleIv' and method 'onViewClicked'");
        target.mPlayPoundsSingleIv = Utils.castView(view, R.id.play_pounds_single_iv, "field 'mPlayPoundsSingleIv'", ImageView.class);
        playPoundsSingleIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Only the click is bound here; the activity holds no field for this view.
        view = Utils.findRequiredView(source, R.id.confirm_arrival_destination_tv, "method 'onViewClicked'");
        confirmArrivalDestinationTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryInformationActivity target = this.target;
        // A second unbind throws instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitleBar = null;
        target.mInPoundsSingleIv = null;
        target.mPlayPoundsSingleIv = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity alive through them.
        inPoundsSingleIvView.setOnClickListener(null);
        inPoundsSingleIvView = null;
        playPoundsSingleIvView.setOnClickListener(null);
        playPoundsSingleIvView = null;
        confirmArrivalDestinationTvView.setOnClickListener(null);
        confirmArrivalDestinationTvView = null;
    }
}
