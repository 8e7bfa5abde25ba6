/*
 * Attaches AddBankCardActivity's six fields to views found by id. It sends taps on the submit
 * button and on the bank selector row to the same onViewClicked, which tells them apart by view
 * id. The constructor performs all lookups and listener setup. unbind clears the fields and both
 * listeners, and throws if it is called a second time.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * These held views let unbind detach the listeners. The bank selector row has a listener but no
   * field on the activity.
   */
  private View view2131297058;

  private View view2131296991;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mSelectBankTv = Utils.findRequiredViewAsType(source, R.id.select_bank_tv, "field 'mSelectBankTv'", TextView.class);
    target.mOpeningBankEt = Utils.findRequiredViewAsType(source, R.id.opening_bank_et, "field 'mOpeningBankEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mCardNumbersEt = Utils.findRequiredViewAsType(source, R.id.card_numbers_et, "field 'mCardNumbersEt'", EditText.class);
    // The submit view is found once, cast for the submitTv field, and then given the listener. A
    // missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view2131297058 = view;
    // The debouncing listener drops a tap that arrives before the re-enable step posted after the
    // previous tap has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup uses findRequiredView without a cast, because only the listener needs the view.
    view = Utils.findRequiredView(source, R.id.select_bank_rl, "method 'onViewClicked'");
    view2131296991 = view;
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
    AddBankCardActivity target = this.target;
    // target is nulled before the fields, so a repeated call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSelectBankTv = null;
    target.mOpeningBankEt = null;
    target.mNameEt = null;
    target.mCardNumbersEt = null;
    target.submitTv = null;

    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
  }
}
