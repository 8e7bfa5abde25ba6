/*
 * Wires the success screen's title bar field and hooks the to-home view's clicks to onViewClicked
 * through a debouncing listener, then undoes both in unbind. The one-argument constructor binds
 * against the activity window's decor view. unbind may run only once: a second call finds target
 * already cleared and throws.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class AuthenticationSuccessActivity_ViewBinding implements Unbinder {
  private AuthenticationSuccessActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on, after the
   * activity field has been nulled.
   */
  private View toHomeTvView;

  @UiThread
  public AuthenticationSuccessActivity_ViewBinding(
      AuthenticationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationSuccessActivity_ViewBinding(final AuthenticationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.to_home_tv, "method 'onViewClicked'");
    toHomeTvView = view;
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
    AuthenticationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    toHomeTvView.setOnClickListener(null);
    toHomeTvView = null;
  }
}
