/*
 * Binds ContractActivity's title bar and the sign_tv click. The sign view is not stored on the
 * activity and is kept here only so unbind can remove its debouncing listener. unbind nulls the
 * title bar field, detaches the click and throws if called a second time.
 */
package com.galritor.driver.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View signTvView;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    // sign_tv has no field, so only the method is named in the failure text, and the view is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.sign_tv, "method 'onViewClicked'");
    signTvView = view;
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
    ContractActivity target = this.target;
    // A repeated unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    signTvView.setOnClickListener(null);
    signTvView = null;
  }
}
