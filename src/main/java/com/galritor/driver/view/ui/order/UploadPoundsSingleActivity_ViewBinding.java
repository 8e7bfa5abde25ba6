/*
 * Links UploadPoundsSingleActivity's annotated fields and click method to its layout. The
 * constructor looks up each view by id, casts it to the field type and attaches a debouncing click
 * listener that forwards to onViewClicked. unbind later clears the fields and detaches those
 * listeners.
 */
package com.galritor.driver.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

/**
 * One instance per bound activity; target stays non-null until unbind.
 */
public class UploadPoundsSingleActivity_ViewBinding implements Unbinder {
  private UploadPoundsSingleActivity target;

  /**
   * Each of these keeps a clicked view so unbind can remove its listener after the activity fields
   * are cleared.
   */
  private View view2131296696;

  private View view2131296436;

  private View view2131296437;

  private View view2131296832;

  /**
   * Uses the window's decor view as the root, so every bound id must exist in the activity's
   * content.
   */
  @UiThread
  public UploadPoundsSingleActivity_ViewBinding(UploadPoundsSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from source, so a layout without one of these
   * views fails at bind time rather than on first use.
   */
  @UiThread
  public UploadPoundsSingleActivity_ViewBinding(final UploadPoundsSingleActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.jcbd_iv, "field 'mJcbdIv' and method 'onViewClicked'");
    target.mJcbdIv = Utils.castView(view, R.id.jcbd_iv, "field 'mJcbdIv'", ImageView.class);
    view2131296696 = view;
    // The debouncing listener drops rapid repeat taps, so one tap cannot start two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ccbd_iv, "field 'mCcbdIv' and method 'onViewClicked'");
    target.mCcbdIv = Utils.castView(view, R.id.ccbd_iv, "field 'mCcbdIv'", ImageView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onViewClicked'");
    target.mOkTv = Utils.castView(view, R.id.ok_tv, "field 'mOkTv'", TextView.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ccjl_iv, "field 'mCcjlIv' and method 'onViewClicked'");
    target.mCcjlIv = Utils.castView(view, R.id.ccjl_iv, "field 'mCcjlIv'", ImageView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Single use: a second call throws because target is already null. Views and listeners are
   * released so they no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    UploadPoundsSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mJcbdIv = null;
    target.mCcbdIv = null;
    target.mOkTv = null;
    target.mCcjlIv = null;

    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
