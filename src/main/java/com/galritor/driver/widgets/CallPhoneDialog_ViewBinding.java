/*
 * Hooks the cancel and OK views of CallPhoneDialog to onViewClicked through debouncing listeners
 * and keeps both views so unbind can detach them. The dialog itself gets no fields set, because it
 * binds no views.
 */
package com.galritor.driver.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galritor.driver.R;

public class CallPhoneDialog_ViewBinding implements Unbinder {
  private CallPhoneDialog target;

  private View view2131296401;

  private View view2131296832;

  @UiThread
  public CallPhoneDialog_ViewBinding(CallPhoneDialog target) {
    // The decor view of the dialog's window serves as the search root, so this only works once the
    // content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPhoneDialog_ViewBinding(final CallPhoneDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    view2131296832 = view;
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
    // A second unbind throws rather than calling setOnClickListener on fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
  }
}
