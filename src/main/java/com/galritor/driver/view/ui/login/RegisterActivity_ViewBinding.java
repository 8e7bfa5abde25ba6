/*
 * Connects RegisterActivity to its layout. The constructor looks up each required view by id under
 * a root view, stores it in the activity's field and, for clickable views, keeps a reference and
 * installs a DebouncingOnClickListener that forwards to onViewClicked. unbind undoes this by
 * clearing the activity's fields, removing every listener and dropping the references. A second
 * unbind throws, because target is null after the first.
 */
package com.galritor.driver.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private RegisterActivity target;

  /**
   * These eleven views are kept only so unbind can remove the click listeners it installed on
   * them.
   */
  private View phoneIvView;

  private View getSmCodeTvView;

  private View msgCodeIvView;

  private View clearPasswordIvView;

  private View passwordIvView;

  private View clearRepetitionPwdIvView;

  private View repetitionPwdIvView;

  private View xieyillView;

  private View registerTvView;
  private View agreementTvView;
  private View privacyPolicyTvView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    View view;
    // Views that are both a field and a click target are found once and then cast, so the same
    // object fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.phone_iv, "field 'mPhoneIv' and method 'onViewClicked'");
    target.mPhoneIv = Utils.castView(view, R.id.phone_iv, "field 'mPhoneIv'", ImageView.class);
    phoneIvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_sm_code_tv, "field 'mGetSmCodeTv' and method 'onViewClicked'");
    target.mGetSmCodeTv = Utils.castView(view, R.id.get_sm_code_tv, "field 'mGetSmCodeTv'", TextView.class);
    getSmCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMsgCodeEt = Utils.findRequiredViewAsType(source, R.id.msg_code_et, "field 'mMsgCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg_code_iv, "field 'mMsgCodeIv' and method 'onViewClicked'");
    target.mMsgCodeIv = Utils.castView(view, R.id.msg_code_iv, "field 'mMsgCodeIv'", ImageView.class);
    msgCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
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
    target.isTongyi = Utils.findRequiredViewAsType(source, R.id.isTongyi, "field 'isTongyi'", TextView.class);
    // These last four ids have no activity field; they are bound only for clicks, so the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.xieyill, "method 'onViewClicked'");
    xieyillView = view;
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
    RegisterActivity target = this.target;
    // Guards against a repeated call: after the first unbind, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips even if a later step fails.
    this.target = null;

    // After these assignments the activity's bound fields are null, which the countdown handler
    // checks for.
    target.mTitleBar = null;
    target.mPhoneEt = null;
    target.mPhoneIv = null;
    target.mGetSmCodeTv = null;
    target.mMsgCodeEt = null;
    target.mMsgCodeIv = null;
    target.mPasswordEt = null;
    target.mClearPasswordIv = null;
    target.mPasswordIv = null;
    target.mRepetitionPwdEt = null;
    target.mClearRepetitionPwdIv = null;
    target.mRepetitionPwdIv = null;
    target.isTongyi = null;

    // Each listener is removed before its reference is dropped, so no click can reach
    // onViewClicked after unbind.
    phoneIvView.setOnClickListener(null);
    phoneIvView = null;
    getSmCodeTvView.setOnClickListener(null);
    getSmCodeTvView = null;
    msgCodeIvView.setOnClickListener(null);
    msgCodeIvView = null;
    clearPasswordIvView.setOnClickListener(null);
    clearPasswordIvView = null;
    passwordIvView.setOnClickListener(null);
    passwordIvView = null;
    clearRepetitionPwdIvView.setOnClickListener(null);
    clearRepetitionPwdIvView = null;
    repetitionPwdIvView.setOnClickListener(null);
    repetitionPwdIvView = null;
    xieyillView.setOnClickListener(null);
    xieyillView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    agreementTvView.setOnClickListener(null);
    agreementTvView = null;
    privacyPolicyTvView.setOnClickListener(null);
    privacyPolicyTvView = null;
  }
}
