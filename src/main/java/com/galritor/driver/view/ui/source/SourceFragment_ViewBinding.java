/*
 * Binds SourceFragment's title bar, no-scroll view pager and sliding tab layout, and clears them
 * in unbind. Only the two-argument constructor exists, so the caller must pass the fragment's
 * inflated root view. unbind may run once; a second call throws.
 */
package com.galritor.driver.view.ui.source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalravex.common.widgets.NoScrollViewPager;
import com.galritor.driver.R;

public class SourceFragment_ViewBinding implements Unbinder {
  private SourceFragment target;

  @UiThread
  public SourceFragment_ViewBinding(SourceFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    // The pager is found under the id vp_contentFastLib. If the fragment layout lacks it, binding
    // fails with an exception naming vpContent.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_contentFastLib, "field 'vpContent'", NoScrollViewPager.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabLayout_segment, "field 'mSlidingTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.vpContent = null;
    target.mSlidingTab = null;
  }
}
