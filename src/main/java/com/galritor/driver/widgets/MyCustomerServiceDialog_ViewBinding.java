/*
 * Binds MyCustomerServiceDialog to its layout. It stores the phone text view in mPhoneTv and sends
 * clicks on the phone row and close icon to onViewClicked through debouncing listeners. unbind
 * nulls the field and detaches both listeners. It throws if the bindings were already cleared.
 */
package com.galritor.driver.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galritor.driver.R;

public class MyCustomerServiceDialog_ViewBinding implements Unbinder {
  private MyCustomerServiceDialog target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View phoneLlView;

  private View closeIvView;

  @UiThread
  public MyCustomerServiceDialog_ViewBinding(MyCustomerServiceDialog target) {
    // Uses the window's decor view as root, so the content must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerServiceDialog_ViewBinding(final MyCustomerServiceDialog target, View source) {
    this.target = target;

    View view;
    // Throws if phone_tv is missing or not a TextView, naming the field in the message.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_ll, "method 'onViewClicked'");
    phoneLlView = view;
    // Quick repeat taps are ignored, so the listener fires once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvView = view;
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
    MyCustomerServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.mPhoneTv = null;

    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
