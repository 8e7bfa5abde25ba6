/*
 * Binds SourceDetailActivity's views and click handlers in ButterKnife's generated style. The
 * constructor looks up each annotated id under the given root view and assigns it to the matching
 * field. unbind reverses every one of those assignments. Both clickable views get
 * DebouncingOnClickListener wrappers that forward to onViewClicked. They are kept in fields so
 * unbind can detach their listeners. The one-argument constructor uses the window's decor view as
 * the root. A binding can be unbound only once.
 */
package com.galritor.driver.view.ui.source;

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

public class SourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SourceDetailActivity target;

  /**
   * Kept only so unbind can clear the call button's listener.
   */
  private View view2131296393;

  /**
   * Kept only so unbind can clear the take-order button's listener.
   */
  private View view2131296428;

  @UiThread
  public SourceDetailActivity_ViewBinding(SourceDetailActivity target) {
    // Searches the whole window, so the content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceDetailActivity_ViewBinding(final SourceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistanceTv'", TextView.class);
    target.mCarSizeTv = Utils.findRequiredViewAsType(source, R.id.car_size_tv, "field 'mCarSizeTv'", TextView.class);
    target.mCarTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'mCarTypeTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mHeadImgIv = Utils.findRequiredViewAsType(source, R.id.head_img_iv, "field 'mHeadImgIv'", ImageView.class);
    target.mUseerNameTv = Utils.findRequiredViewAsType(source, R.id.useer_name_tv, "field 'mUseerNameTv'", TextView.class);
    target.mDealNoTv = Utils.findRequiredViewAsType(source, R.id.deal_no_tv, "field 'mDealNoTv'", TextView.class);
    target.mOrderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'mOrderNoTv'", TextView.class);
    target.mJuLiTv = Utils.findRequiredViewAsType(source, R.id.juli_tv, "field 'mJuLiTv'", TextView.class);
    // Click-only views are looked up as plain Views because no field holds them.
    view = Utils.findRequiredView(source, R.id.call_phone_tv, "method 'onViewClicked'");
    view2131296393 = view;
    // The debouncing wrapper ignores quick repeat clicks, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.carriage_tv, "method 'onViewClicked'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which marks this binding as used up.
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
    target.mHeadImgIv = null;
    target.mUseerNameTv = null;
    target.mDealNoTv = null;
    target.mOrderNoTv = null;
    target.mJuLiTv = null;

    // Removing the listeners drops their references to the activity.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
