/*
 * Binds CargoDeliveryInformationActivity's title bar and two image views, and gives each image its
 * own listener. Both listeners forward the tapped view to the shared onViewClicked(View), which
 * tells them apart by id. unbind nulls the activity's fields and removes both listeners, and it
 * may run only once.
 */
package com.galritor.driver.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class CargoDeliveryInformationActivity_ViewBinding implements Unbinder {
  private CargoDeliveryInformationActivity target;

  private View accessIvView;

  private View appearIvView;

  @UiThread
  public CargoDeliveryInformationActivity_ViewBinding(CargoDeliveryInformationActivity target) {
    // Uses the decor view as the root, so setContentView must already have happened.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CargoDeliveryInformationActivity_ViewBinding(final CargoDeliveryInformationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    // The description names both the field and the method, so a missing access_iv is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.access_iv, "field 'mAccessIv' and method 'onViewClicked'");
    target.mAccessIv = Utils.castView(view, R.id.access_iv, "field 'mAccessIv'", ImageView.class);
    // Kept so unbind can clear this listener after the activity's own field has been set to null.
    accessIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view p0 so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the second image, because accessIvView already holds
    // the first.
    view = Utils.findRequiredView(source, R.id.appear_iv, "field 'mAppearIv' and method 'onViewClicked'");
    target.mAppearIv = Utils.castView(view, R.id.appear_iv, "field 'mAppearIv'", ImageView.class);
    appearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoDeliveryInformationActivity target = this.target;
    // A second unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAccessIv = null;
    target.mAppearIv = null;

    accessIvView.setOnClickListener(null);
    accessIvView = null;
    appearIvView.setOnClickListener(null);
    appearIvView = null;
  }
}
