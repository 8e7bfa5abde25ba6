/*
 * Binds OrderItemDetailActivity's view fields to the views found under a root view and sends
 * clicks on both photo image views to the activity's onViewClicked. Every lookup is required, so
 * the layout must be set before the constructor runs. unbind clears each bound field and detaches
 * the two click listeners. It may be called only once, because the target reference doubles as the
 * "still bound" flag.
 */
package com.galritor.driver.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class OrderItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null marks the bindings as already cleared.
   */
  private OrderItemDetailActivity target;

  /**
   * Kept so unbind can detach the click listener it set on this view.
   */
  private View viewJcbdVv;

  private View viewCcbdIv;

  @UiThread
  public OrderItemDetailActivity_ViewBinding(OrderItemDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderItemDetailActivity_ViewBinding(final OrderItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistanceTv'", TextView.class);
    target.mCarSizeTv = Utils.findRequiredViewAsType(source, R.id.car_size_tv, "field 'mCarSizeTv'", TextView.class);
    target.mCarTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'mCarTypeTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mJuLiTv = Utils.findRequiredViewAsType(source, R.id.juli_tv, "field 'mJuLiTv'", TextView.class);
    // Looked up as a plain View first, so the same reference is cast into the field, given a
    // listener and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.jcbd_vv, "field 'mJcbdVv' and method 'onViewClicked'");
    target.mJcbdVv = Utils.castView(view, R.id.jcbd_vv, "field 'mJcbdVv'", ImageView.class);
    viewJcbdVv = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the photo screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ccbd_iv, "field 'mCcbdIv' and method 'onViewClicked'");
    target.mCcbdIv = Utils.castView(view, R.id.ccbd_iv, "field 'mCcbdIv'", ImageView.class);
    viewCcbdIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mJcCcLl = Utils.findRequiredViewAsType(source, R.id.jc_cc_ll, "field 'mJcCcLl'", LinearLayout.class);
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'mOrderTypeTv'", TextView.class);
    target.mOrderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'mOrderNoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemDetailActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields so this guard
    // applies from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAddressTv = null;
    target.mDistanceTv = null;
    target.mCarSizeTv = null;
    target.mCarTypeTv = null;
    target.mTypeTv = null;
    target.mWeightTv = null;
    target.mPriceTv = null;
    target.mTimeTv = null;
    target.mJuLiTv = null;
    target.mJcbdVv = null;
    target.mCcbdIv = null;
    target.mJcCcLl = null;
    target.mOrderTypeTv = null;
    target.mOrderNoTv = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, then the
    // stored views are released.
    viewJcbdVv.setOnClickListener(null);
    viewJcbdVv = null;
    viewCcbdIv.setOnClickListener(null);
    viewCcbdIv = null;
  }
}
