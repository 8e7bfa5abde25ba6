/*
 * Connects UpdatePasswordActivity's @BindView fields to the views of its layout and routes every
 * @OnClick target to its onViewClicked method, as ButterKnife bindings do. The constructor looks
 * up each view by id and stores it into the activity field. For clickable views it also keeps a
 * private reference so unbind can detach the listener later. unbind reverses all of this and may
 * run only once per binding.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private UpdatePasswordActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove those listeners; submit
   * has no activity field, so submitView is its only reference here.
   */
  private View clearOldPwdIvView;
  private View clearNewPwdIvView;
  private View clearRepetitionPwdIvView;
  private View oldPwdIvView;
  private View newPwdIvView;
  private View repetitionPwdIvView;
  private View submitView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the view has the wrong type, so a layout
    // lacking one of these ids fails here rather than later through a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mOldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'mOldPwdEt'", EditText.class);
    // Click targets are fetched as plain views first and then cast for the field, so the same View
    // object is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.clear_old_pwd_iv, "field 'mClearOldPwdIv' and method 'onViewClicked'");
    target.mClearOldPwdIv = Utils.castView(view, R.id.clear_old_pwd_iv, "field 'mClearOldPwdIv'", ImageView.class);
    clearOldPwdIvView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked while dropping rapid repeat
    // clicks; onViewClicked then picks the action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'mNewPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_new_pwd_iv, "field 'mClearNewPwdIv' and method 'onViewClicked'");
    target.mClearNewPwdIv = Utils.castView(view, R.id.clear_new_pwd_iv, "field 'mClearNewPwdIv'", ImageView.class);
    clearNewPwdIvView = view;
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
    view = Utils.findRequiredView(source, R.id.old_pwd_iv, "field 'mOldPwdIv' and method 'onViewClicked'");
    target.mOldPwdIv = Utils.castView(view, R.id.old_pwd_iv, "field 'mOldPwdIv'", ImageView.class);
    oldPwdIvView = view;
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
    view = Utils.findRequiredView(source, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv' and method 'onViewClicked'");
    target.mRepetitionPwdIv = Utils.castView(view, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv'", ImageView.class);
    repetitionPwdIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is bound for clicks only; onViewClicked reads the field values when it fires.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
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
    UpdatePasswordActivity target = this.target;
    // Clearing target first makes any later call fail with this exception instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the ten view fields so the activity no longer holds them; onViewClicked must not run
    // after this.
    target.mTitleBar = null;
    target.mOldPwdEt = null;
    target.mClearOldPwdIv = null;
    target.mNewPwdEt = null;
    target.mClearNewPwdIv = null;
    target.mRepetitionPwdEt = null;
    target.mClearRepetitionPwdIv = null;
    target.mOldPwdIv = null;
    target.mNewPwdIv = null;
    target.mRepetitionPwdIv = null;

    // Each of the seven listeners is detached before its reference is dropped, breaking the link
    // from the view back to the activity.
    clearOldPwdIvView.setOnClickListener(null);
    clearOldPwdIvView = null;
    clearNewPwdIvView.setOnClickListener(null);
    clearNewPwdIvView = null;
    clearRepetitionPwdIvView.setOnClickListener(null);
    clearRepetitionPwdIvView = null;
    oldPwdIvView.setOnClickListener(null);
    oldPwdIvView = null;
    newPwdIvView.setOnClickListener(null);
    newPwdIvView = null;
    repetitionPwdIvView.setOnClickListener(null);
    repetitionPwdIvView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
