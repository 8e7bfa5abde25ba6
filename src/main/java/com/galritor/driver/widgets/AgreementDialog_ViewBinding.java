/*
 * Connects AgreementDialog to its layout. It looks up the six labels by id and stores them in the
 * dialog's fields, and it routes clicks on the cancel and OK views to onViewClicked. The click
 * views are kept in fields so unbind can detach their listeners. unbind also clears every label
 * field it set, so the dialog no longer holds those views.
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

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  private View view2131296401;

  private View view2131296832;

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target) {
    // With no root given, the lookups start from the dialog window's decor view, so the content
    // layout must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so a layout change
    // that drops one of these ids fails here rather than later.
    target.mJiafangName = Utils.findRequiredViewAsType(source, R.id.jiafang_name, "field 'mJiafangName'", TextView.class);
    target.mYifangName = Utils.findRequiredViewAsType(source, R.id.yifang_name, "field 'mYifangName'", TextView.class);
    target.mJiaTime = Utils.findRequiredViewAsType(source, R.id.jia_time, "field 'mJiaTime'", TextView.class);
    target.mYiTime = Utils.findRequiredViewAsType(source, R.id.yi_time, "field 'mYiTime'", TextView.class);
    target.mJiafangQz = Utils.findRequiredViewAsType(source, R.id.jiafang_qz, "field 'mJiafangQz'", TextView.class);
    target.mYifangQz = Utils.findRequiredViewAsType(source, R.id.yifang_qz, "field 'mYifangQz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view2131296401 = view;
    // The debouncing listener drops taps that come in quick succession before passing the click
    // on.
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
    AgreementDialog target = this.target;
    // A second unbind call fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJiafangName = null;
    target.mYifangName = null;
    target.mJiaTime = null;
    target.mYiTime = null;
    target.mJiafangQz = null;
    target.mYifangQz = null;

    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
  }
}
