/*
 * Connects AboutAppActivity's annotated fields to views found by id and routes taps on the phone
 * label to onViewClicked. The constructor does the lookups and listener setup, and unbind reverses
 * them once by nulling the fields and detaching the listener.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * Keeps the phone label so unbind can remove its click listener after the target reference is
   * dropped.
   */
  private View view2131296393;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // The one-argument form looks up every view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.version_textview = Utils.findRequiredViewAsType(source, R.id.version_textview, "field 'version_textview'", TextView.class);
    // The view is found once and then cast, because it serves both the field and the click
    // handler. A missing or wrongly typed view throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.call_phone_tv, "field 'call_phone_tv' and method 'onViewClicked'");
    target.call_phone_tv = Utils.castView(view, R.id.call_phone_tv, "field 'call_phone_tv'", TextView.class);
    view2131296393 = view;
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
    AboutAppActivity target = this.target;
    // target is cleared just below, so a second unbind finds null and throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.version_textview = null;
    target.call_phone_tv = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
