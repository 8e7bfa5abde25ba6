package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class WithdrawDetailsListActivity_ViewBinding implements Unbinder {
  private WithdrawDetailsListActivity target;

  @UiThread
  public WithdrawDetailsListActivity_ViewBinding(WithdrawDetailsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailsListActivity_ViewBinding(WithdrawDetailsListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
