/*
 * Fills LookContractActivity's four view fields: the title bar, the zoomable contract image,
 * base_ll and no_contract_layout. The root is either the window or a given view, and unbind nulls
 * the fields. There is no click binding, so apart from the target this class keeps no view of its
 * own.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galritor.driver.R;

public class LookContractActivity_ViewBinding implements Unbinder {
  private LookContractActivity target;

  @UiThread
  public LookContractActivity_ViewBinding(LookContractActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookContractActivity_ViewBinding(LookContractActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.mContractImgIv = Utils.findRequiredViewAsType(source, R.id.contract_img_iv, "field 'mContractImgIv'", SubsamplingScaleImageView.class);
    target.baseLl = Utils.findRequiredViewAsType(source, R.id.base_ll, "field 'baseLl'", LinearLayout.class);
    // Every lookup is required, so a layout missing any of these ids fails here at bind time with
    // the field description, instead of later through a null field.
    target.noContractLayout = Utils.findRequiredViewAsType(source, R.id.no_contract_layout, "field 'noContractLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookContractActivity target = this.target;
    // unbind can run only once. Because target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mContractImgIv = null;
    target.baseLl = null;
    target.noContractLayout = null;
  }
}
