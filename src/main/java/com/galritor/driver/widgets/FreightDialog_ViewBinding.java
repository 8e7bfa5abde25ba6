/*
 * Binds FreightDialog to its layout. It stores the price field in the dialog and sends clicks on
 * the cancel and ok views to onViewClicked through debouncing listeners. unbind clears the field
 * and both listeners, and throws if called a second time.
 */
package com.galritor.driver.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galritor.driver.R;

public class FreightDialog_ViewBinding implements Unbinder {
  private FreightDialog target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View cancelView;

  private View okView;

  @UiThread
  public FreightDialog_ViewBinding(FreightDialog target) {
    // The decor view is the search root, so the content must be set first; a missing required view
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightDialog_ViewBinding(final FreightDialog target, View source) {
    this.target = target;

    View view;
    // Throws if price_et is absent or not an EditText, naming the field in the message.
    target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'mPriceEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    // Repeat clicks in quick succession are ignored, so a double tap calls onViewClicked once.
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
    FreightDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.mPriceEt = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
