/*
 * Sends clicks on LogoutDialog's canal_ll and ok_ll views to its onViewClicked through debouncing
 * listeners. It binds no fields, so unbind only clears the target and detaches both listeners. A
 * second unbind throws.
 */
package com.galritor.driver.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galritor.driver.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View canalView;

  private View okView;

  @UiThread
  public LogoutDialog_ViewBinding(LogoutDialog target) {
    // Searches the dialog's decor view, so the layout must already be set; a missing required view
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.canal_ll, "method 'onViewClicked'");
    canalView = view;
    // Debouncing ignores quick repeat clicks, so a double tap on ok does not call the listener
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_ll, "method 'onViewClicked'");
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
    // Cleared before the views, so any further unbind throws at the check above.
    target = null;

    canalView.setOnClickListener(null);
    canalView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
