/*
 * Wires LoginActivity's bound views and its click handler to the layout. The constructor finds
 * each required view by id under a root view, casts it to its field type and assigns it into the
 * activity. For the clickable ids it adds a debouncing listener that forwards to onViewClicked,
 * and keeps that view so it can be detached later. unbind reverses this: it nulls the activity's
 * view fields, removes every listener, and may run only once per binding.
 */
package com.galritor.driver.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the marker for "already cleared".
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners, including four that have
   * no field in LoginActivity.
   */
  private View clearUserNameIvView;
  private View clearPasswordIvView;
  private View passwordIvView;
  private View passLlView;
  private View codeLlView;
  private View getSmCodeTvView;
  private View forgetPwdTvView;
  private View loginTvView;
  private View registerTvView;
  private View agreementTvView;
  private View privacyPolicyTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method and are used in the error raised when a
    // required view is missing or has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast to its field type,
    // and then given its listener; the same steps repeat for each such view below.
    view = Utils.findRequiredView(source, R.id.clear_user_name_iv, "field 'mClearUserNameIv' and method 'onViewClicked'");
    target.mClearUserNameIv = Utils.castView(view, R.id.clear_user_name_iv, "field 'mClearUserNameIv'", ImageView.class);
    clearUserNameIvView = view;
    // Every listener sends the clicked view to the single onViewClicked, which switches on the
    // view id. The debouncing base class ignores repeat clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_ev, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_password_iv, "field 'mClearPasswordIv' and method 'onViewClicked'");
    target.mClearPasswordIv = Utils.castView(view, R.id.clear_password_iv, "field 'mClearPasswordIv'", ImageView.class);
    clearPasswordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_iv, "field 'mPasswordIv' and method 'onViewClicked'");
    target.mPasswordIv = Utils.castView(view, R.id.password_iv, "field 'mPasswordIv'", ImageView.class);
    passwordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_ll, "field 'passLl' and method 'onViewClicked'");
    target.passLl = Utils.castView(view, R.id.pass_ll, "field 'passLl'", TextView.class);
    passLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_ll, "field 'codeLl' and method 'onViewClicked'");
    target.codeLl = Utils.castView(view, R.id.code_ll, "field 'codeLl'", TextView.class);
    codeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code field and its icon are bound as fields only, with no click handling.
    target.msgCodeEt = Utils.findRequiredViewAsType(source, R.id.msg_code_et, "field 'msgCodeEt'", EditText.class);
    target.msgCodeIv = Utils.findRequiredViewAsType(source, R.id.msg_code_iv, "field 'msgCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_sm_code_tv, "field 'mGetSmCodeTv' and method 'onViewClicked'");
    target.mGetSmCodeTv = Utils.castView(view, R.id.get_sm_code_tv, "field 'mGetSmCodeTv'", TextView.class);
    getSmCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeGetLl = Utils.findRequiredViewAsType(source, R.id.code_get_ll, "field 'codeGetLl'", LinearLayout.class);
    target.passwordLl = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'passwordLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
    target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    forgetPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Login, register, agreement and privacy have click handling but no field, so they are kept
    // only in the listener-view fields.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
    agreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "method 'onViewClicked'");
    privacyPolicyTvView = view;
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
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mUserNameEt = null;
    target.mClearUserNameIv = null;
    target.mPasswordEt = null;
    target.mClearPasswordIv = null;
    target.mPasswordIv = null;
    target.passLl = null;
    target.codeLl = null;
    target.msgCodeEt = null;
    target.msgCodeIv = null;
    // Once this is null, LoginActivity's MyHandler skips its countdown updates.
    target.mGetSmCodeTv = null;
    target.codeGetLl = null;
    target.passwordLl = null;
    target.forgetPwdTv = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    clearUserNameIvView.setOnClickListener(null);
    clearUserNameIvView = null;
    clearPasswordIvView.setOnClickListener(null);
    clearPasswordIvView = null;
    passwordIvView.setOnClickListener(null);
    passwordIvView = null;
    passLlView.setOnClickListener(null);
    passLlView = null;
    codeLlView.setOnClickListener(null);
    codeLlView = null;
    getSmCodeTvView.setOnClickListener(null);
    getSmCodeTvView = null;
    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    agreementTvView.setOnClickListener(null);
    agreementTvView = null;
    privacyPolicyTvView.setOnClickListener(null);
    privacyPolicyTvView = null;
  }
}
