package com.galritor.driver.view.ui.mine;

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

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View bankCardLlView;

  private View allWithdrawView;

  private View applyBtnView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bankCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_card_ll, "field 'bankCardLl' and method 'onClick'");
    target.bankCardLl = Utils.castView(view, R.id.bank_card_ll, "field 'bankCardLl'", LinearLayout.class);
    bankCardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.userMoneyText = Utils.findRequiredViewAsType(source, R.id.user_money_text, "field 'userMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_withdraw, "field 'allWithdraw' and method 'onClick'");
    target.allWithdraw = Utils.castView(view, R.id.all_withdraw, "field 'allWithdraw'", TextView.class);
    allWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.withdrawNumEdittext = Utils.findRequiredViewAsType(source, R.id.withdraw_num_edittext, "field 'withdrawNumEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onClick'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", TextView.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.text1 = null;
    target.bankCardNum = null;
    target.bankCardLl = null;
    target.line1 = null;
    target.text3 = null;
    target.userMoneyText = null;
    target.allWithdraw = null;
    target.withdrawNumEdittext = null;
    target.applyBtn = null;

    bankCardLlView.setOnClickListener(null);
    bankCardLlView = null;
    allWithdrawView.setOnClickListener(null);
    allWithdrawView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
  }
}
