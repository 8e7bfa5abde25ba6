/*
 * Binds a FastDialog to its layout. It looks up the image, content and confirm views under a root
 * view and stores them in the dialog's fields. Clicks on the confirm and cancel views go to the
 * dialog's onViewClicked. unbind undoes all of this and may run only once.
 */
package com.galritor.driver.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galritor.driver.R;

public class FastDialog_ViewBinding implements Unbinder {
  private FastDialog target;

  /**
   * Held only so unbind can detach this view's click listener; the confirm view is also stored in
   * the dialog's mOkTv.
   */
  private View okView;

  private View cancelView;

  @UiThread
  public FastDialog_ViewBinding(FastDialog target) {
    // Searches the window's decor view, so the dialog's content must already be set; a missing
    // required view makes the lookup throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastDialog_ViewBinding(final FastDialog target, View source) {
    this.target = target;

    View view;
    target.mImgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'mImgTv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    // One lookup serves both the mOkTv field and the click hookup, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onViewClicked'");
    target.mOkTv = Utils.castView(view, R.id.ok_tv, "field 'mOkTv'", TextView.class);
    okView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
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
    FastDialog target = this.target;
    // The target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgTv = null;
    target.mContentTv = null;
    target.mOkTv = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
