/*
 * Binds the operation screen's title bar field and its one clickable row. The row's click goes to
 * the activity's no-argument onViewClicked. unbind nulls the field, detaches the listener and can
 * run only once.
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

public class OperationListActivity_ViewBinding implements Unbinder {
  private OperationListActivity target;

  private View caozuoRlView;

  @UiThread
  public OperationListActivity_ViewBinding(OperationListActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationListActivity_ViewBinding(final OperationListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.caozuoRl, "method 'onViewClicked'");
    caozuoRlView = view;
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
    OperationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view work makes any repeated unbind throw.
    this.target = null;

    target.mTitleBar = null;

    // Removing the listener drops its captured reference to the activity before the view reference
    // is released.
    caozuoRlView.setOnClickListener(null);
    caozuoRlView = null;
  }
}
