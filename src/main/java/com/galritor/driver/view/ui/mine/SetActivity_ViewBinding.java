/*
 * Connects SetActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view in the source view and casts it where a typed field
 * needs it. For the eight clickable views it installs a debouncing listener that forwards to
 * target.onViewClicked, and keeps each of those views in its own field. unbind reverses all of
 * this and may run only once per instance.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SetActivity target;

  /**
   * Each of these eight fields holds one clickable view found in the constructor, this first one
   * the car_length_tv view, so that unbind can detach its listener.
   */
  private View view2131296409;

  private View view2131296759;

  private View view2131296342;

  private View view2131297208;

  private View view2131296702;

  private View view2131296704;

  private View view2131297265;

  private View view2131297267;

  /**
   * Binds against the activity window's decor view, so lookups search the whole window content.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source view, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.car_length_tv, "field 'mCarLengthTv' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it. For views without a
    // click handler, findRequiredViewAsType does lookup and check in one step.
    target.mCarLengthTv = Utils.castView(view, R.id.car_length_tv, "field 'mCarLengthTv'", TextView.class);
    view2131296409 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'mLogoutTv' and method 'onViewClicked'");
    target.mLogoutTv = Utils.castView(view, R.id.logout_tv, "field 'mLogoutTv'", TextView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mUserInfoTv = Utils.findRequiredViewAsType(source, R.id.user_info_tv, "field 'mUserInfoTv'", TextView.class);
    target.mIdCardTv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'mIdCardTv'", TextView.class);
    target.mCarTv = Utils.findRequiredViewAsType(source, R.id.car_tv, "field 'mCarTv'", TextView.class);
    target.mMyCertificateTv = Utils.findRequiredViewAsType(source, R.id.my_certificate_tv, "field 'mMyCertificateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.application_tv, "field 'mApplicationTv' and method 'onViewClicked'");
    target.mApplicationTv = Utils.castView(view, R.id.application_tv, "field 'mApplicationTv'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJiashizheng1Rl = Utils.findRequiredViewAsType(source, R.id.jiashizheng1_rl, "field 'mJiashizheng1Rl'", RelativeLayout.class);
    target.mJiashizheng2Rl = Utils.findRequiredViewAsType(source, R.id.jiashizheng2_rl, "field 'mJiashizheng2Rl'", RelativeLayout.class);
    target.mXingshizheng1Rl = Utils.findRequiredViewAsType(source, R.id.xingshizheng1_rl, "field 'mXingshizheng1Rl'", RelativeLayout.class);
    target.mXingshizheng2Rl = Utils.findRequiredViewAsType(source, R.id.xingshizheng2_rl, "field 'mXingshizheng2Rl'", RelativeLayout.class);
    // update_img_ll and the four licence texts below have no field in the activity, so they are
    // kept only here, for their listeners.
    view = Utils.findRequiredView(source, R.id.update_img_ll, "method 'onViewClicked'");
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiashizheng1_tv, "method 'onViewClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiashizheng2_tv, "method 'onViewClicked'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingshizheng1_tv, "method 'onViewClicked'");
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingshizheng2_tv, "method 'onViewClicked'");
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so a repeated call throws IllegalStateException. It then nulls every bound
   * field on the activity and detaches each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarLengthTv = null;
    target.mLogoutTv = null;
    target.mTitleBar = null;
    target.mImg = null;
    target.mUserInfoTv = null;
    target.mIdCardTv = null;
    target.mCarTv = null;
    target.mMyCertificateTv = null;
    target.mApplicationTv = null;
    target.mJiashizheng1Rl = null;
    target.mJiashizheng2Rl = null;
    target.mXingshizheng1Rl = null;
    target.mXingshizheng2Rl = null;

    // Listeners are removed before the stored views are dropped, since each anonymous listener
    // holds a reference to the activity.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
  }
}
