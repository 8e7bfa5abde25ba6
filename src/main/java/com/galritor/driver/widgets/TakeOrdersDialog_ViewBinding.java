/*
 * Connects TakeOrdersDialog's cancel and ok views to its onViewClicked through debouncing
 * listeners, with no fields bound. unbind detaches both listeners and clears the target. A second
 * call throws IllegalStateException.
 */
package com.galritor.driver.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galritor.driver.R;

public class TakeOrdersDialog_ViewBinding implements Unbinder {
  private TakeOrdersDialog target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View cancelView;

  private View okView;

  @UiThread
  public TakeOrdersDialog_ViewBinding(TakeOrdersDialog target) {
    // Searches the window's decor view, so the content must already be set; a missing required
    // view throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOrdersDialog_ViewBinding(final TakeOrdersDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    // Quick repeat clicks are ignored, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are removed, so any later unbind throws at the check above.
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
