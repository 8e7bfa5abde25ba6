/*
 * Binds CargoDispatchInformationActivity's title bar, weight label and three photo views, and
 * gives each photo its own listener. All three listeners forward the tapped view to the shared
 * onViewClicked(View). unbind nulls all five fields, then removes the three listeners through the
 * views kept here; a second call throws.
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

public class CargoDispatchInformationActivity_ViewBinding implements Unbinder {
  private CargoDispatchInformationActivity target;

  private View carFrontIvView;

  private View cargoIvView;

  private View balanceIvView;

  @UiThread
  public CargoDispatchInformationActivity_ViewBinding(CargoDispatchInformationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CargoDispatchInformationActivity_ViewBinding(final CargoDispatchInformationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    // The weight label has no click handler, so it is only stored on the activity and no extra
    // reference is kept for unbind.
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_front_iv, "field 'mCarFrontIv' and method 'onViewClicked'");
    target.mCarFrontIv = Utils.castView(view, R.id.car_front_iv, "field 'mCarFrontIv'", ImageView.class);
    // Kept because unbind clears mCarFrontIv first and still has to detach this listener.
    carFrontIvView = view;
    // The debouncing listener drops a click that arrives before the previous one is released, so
    // two quick taps start only one photo screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local view is reused; carFrontIvView already holds the previous view.
    view = Utils.findRequiredView(source, R.id.cargo_iv, "field 'mCargoIv' and method 'onViewClicked'");
    target.mCargoIv = Utils.castView(view, R.id.cargo_iv, "field 'mCargoIv'", ImageView.class);
    cargoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and onViewClicked, so a missing balance_iv is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.balance_iv, "field 'mBalanceIv' and method 'onViewClicked'");
    target.mBalanceIv = Utils.castView(view, R.id.balance_iv, "field 'mBalanceIv'", ImageView.class);
    balanceIvView = view;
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
    CargoDispatchInformationActivity target = this.target;
    // Reached when unbind is called again after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWeightTv = null;
    target.mCarFrontIv = null;
    target.mCargoIv = null;
    target.mBalanceIv = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    carFrontIvView.setOnClickListener(null);
    carFrontIvView = null;
    cargoIvView.setOnClickListener(null);
    cargoIvView = null;
    balanceIvView.setOnClickListener(null);
    balanceIvView = null;
  }
}
