/*
 * Binds three views from an OrderBaseFragment's root view to its pager, tab strip and title bar
 * fields, and releases them in unbind, which throws if it is called a second time.
 */
package com.galritor.driver.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalravex.common.widgets.NoScrollViewPager;
import com.galritor.driver.R;

public class OrderBaseFragment_ViewBinding implements Unbinder {
  private OrderBaseFragment target;

  @UiThread
  public OrderBaseFragment_ViewBinding(OrderBaseFragment target, View source) {
    this.target = target;

    // The fragment's inflated view is passed as source; a missing or wrongly typed view raises an
    // exception naming the field.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_contentFastLib2, "field 'vpContent'", NoScrollViewPager.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabLayout_segment2, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views while the fragment object itself stays
    // alive.
    target.vpContent = null;
    target.mSlidingTab = null;
    target.mTitleBar = null;
  }
}
