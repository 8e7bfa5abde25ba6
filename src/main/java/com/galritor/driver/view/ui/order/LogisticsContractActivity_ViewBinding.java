/*
 * Connects a LogisticsContractActivity to its layout by looking up seven views by id, storing them
 * in the activity's fields, and clearing them again in unbind. The one-argument constructor
 * searches the activity window's decor view, so it must run after the activity's content view has
 * been set.
 */
package com.galritor.driver.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class LogisticsContractActivity_ViewBinding implements Unbinder {
  private LogisticsContractActivity target;

  @UiThread
  public LogisticsContractActivity_ViewBinding(LogisticsContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsContractActivity_ViewBinding(LogisticsContractActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all seven ids.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mJiafangName = Utils.findRequiredViewAsType(source, R.id.jiafang_name, "field 'mJiafangName'", TextView.class);
    target.mYifangName = Utils.findRequiredViewAsType(source, R.id.yifang_name, "field 'mYifangName'", TextView.class);
    target.mJiafangQz = Utils.findRequiredViewAsType(source, R.id.jiafang_qz, "field 'mJiafangQz'", TextView.class);
    target.mJiaTime = Utils.findRequiredViewAsType(source, R.id.jia_time, "field 'mJiaTime'", TextView.class);
    target.mYifangQz = Utils.findRequiredViewAsType(source, R.id.yifang_qz, "field 'mYifangQz'", TextView.class);
    target.mYiTime = Utils.findRequiredViewAsType(source, R.id.yi_time, "field 'mYiTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsContractActivity target = this.target;
    // Only one unbind is allowed; a second call finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mJiafangName = null;
    target.mYifangName = null;
    target.mJiafangQz = null;
    target.mJiaTime = null;
    target.mYifangQz = null;
    target.mYiTime = null;
  }
}
