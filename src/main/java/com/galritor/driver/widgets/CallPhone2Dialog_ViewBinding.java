/*
 * Binds CallPhone2Dialog's phone and title labels and sends clicks on the phone row to its
 * onViewClicked. unbind reverses this: it throws if called twice, clears both label fields and
 * removes the row's click listener.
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

public class CallPhone2Dialog_ViewBinding implements Unbinder {
  private CallPhone2Dialog target;

  private View view2131296869;

  @UiThread
  public CallPhone2Dialog_ViewBinding(CallPhone2Dialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPhone2Dialog_ViewBinding(final CallPhone2Dialog target, View source) {
    this.target = target;

    View view;
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The row view is kept in a field so unbind can remove its listener; the lookup throws if the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.phone_ll, "method 'onViewClicked'");
    view2131296869 = view;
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
    CallPhone2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTv = null;
    target.title_tv = null;

    view2131296869.setOnClickListener(null);
    view2131296869 = null;
  }
}
