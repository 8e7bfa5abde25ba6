/*
 * Connects BillingInfoActivity's annotated fields and its photo click handler to views found in a
 * layout, and undoes that in unbind. The constructor looks up each id under the source view and
 * stores the results in the activity's fields. It also keeps the clickable view, so that unbind
 * can still detach the listener after the activity's field has been cleared.
 */
package com.galritor.driver.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class BillingInfoActivity_ViewBinding implements Unbinder {
  private BillingInfoActivity target;

  private View photoIvView;

  @UiThread
  public BillingInfoActivity_ViewBinding(BillingInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingInfoActivity_ViewBinding(final BillingInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_iv, "field 'mPhotoIv' and method 'onViewClicked'");
    target.mPhotoIv = Utils.castView(view, R.id.photo_iv, "field 'mPhotoIv'", ImageView.class);
    // Stored separately because unbind nulls target.mPhotoIv but still needs this view to remove
    // its listener.
    photoIvView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been released, so a fast double tap opens the photo screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingInfoActivity target = this.target;
    // Reached on a second unbind call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPriceTv = null;
    target.mPhotoIv = null;

    photoIvView.setOnClickListener(null);
    photoIvView = null;
  }
}
