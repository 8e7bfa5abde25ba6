/*
 * Connects ResetPasswordActivity's fields to views in its layout and routes six click targets to
 * its onViewClicked. The constructor looks up each view by id, stores it in the matching activity
 * field, and attaches a debouncing listener that forwards to onViewClicked. unbind reverses this
 * by nulling the activity fields, removing the listeners and dropping its own references. It can
 * run only once per binding.
 */
package com.galritor.driver.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Each view that gets a listener is kept here so that unbind can detach it later. submit and
   * to_login_tv have no field in the activity, so these fields are the only references to them.
   */
  private View clearNewPwdIvView;

  private View newPwdIvView;

  private View clearRepetitionPwdIvView;

  private View repetitionPwdIvView;

  private View submitView;

  private View toLoginTvView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing or has the wrong type. The description
    // string names the field so the failure points to it.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'mNewPwdEt'", EditText.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast for the field. The same uncast view gets the listener.
    view = Utils.findRequiredView(source, R.id.clear_new_pwd_iv, "field 'mClearNewPwdIv' and method 'onViewClicked'");
    target.mClearNewPwdIv = Utils.castView(view, R.id.clear_new_pwd_iv, "field 'mClearNewPwdIv'", ImageView.class);
    clearNewPwdIvView = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id. Going
    // through DebouncingOnClickListener means rapid repeat clicks can be dropped before they reach
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pwd_iv, "field 'mNewPwdIv' and method 'onViewClicked'");
    target.mNewPwdIv = Utils.castView(view, R.id.new_pwd_iv, "field 'mNewPwdIv'", ImageView.class);
    newPwdIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRepetitionPwdEt = Utils.findRequiredViewAsType(source, R.id.repetition_pwd_et, "field 'mRepetitionPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_repetition_pwd_iv, "field 'mClearRepetitionPwdIv' and method 'onViewClicked'");
    target.mClearRepetitionPwdIv = Utils.castView(view, R.id.clear_repetition_pwd_iv, "field 'mClearRepetitionPwdIv'", ImageView.class);
    clearRepetitionPwdIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv' and method 'onViewClicked'");
    target.mRepetitionPwdIv = Utils.castView(view, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv'", ImageView.class);
    repetitionPwdIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mResetLl = Utils.findRequiredViewAsType(source, R.id.reset_ll, "field 'mResetLl'", LinearLayout.class);
    target.mToLoginLl = Utils.findRequiredViewAsType(source, R.id.to_login_ll, "field 'mToLoginLl'", LinearLayout.class);
    // submit has only a method binding, so it is found but never stored in the activity. Its
    // description therefore names only the method.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login_tv, "method 'onViewClicked'");
    toLoginTvView = view;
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
    ResetPasswordActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them from pointing at views after unbind.
    target.mTitleBar = null;
    target.mNewPwdEt = null;
    target.mClearNewPwdIv = null;
    target.mNewPwdIv = null;
    target.mRepetitionPwdEt = null;
    target.mClearRepetitionPwdIv = null;
    target.mRepetitionPwdIv = null;
    target.mResetLl = null;
    target.mToLoginLl = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back at the activity.
    clearNewPwdIvView.setOnClickListener(null);
    clearNewPwdIvView = null;
    newPwdIvView.setOnClickListener(null);
    newPwdIvView = null;
    clearRepetitionPwdIvView.setOnClickListener(null);
    clearRepetitionPwdIvView = null;
    repetitionPwdIvView.setOnClickListener(null);
    repetitionPwdIvView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    toLoginTvView.setOnClickListener(null);
    toLoginTvView = null;
  }
}
