/*
 * Connects the profile fragment's fields and click handlers to the views in its inflated layout,
 * and removes them again. The constructor looks up each required id under the given root view. It
 * writes the display views into the fragment's fields. For every clickable view it installs a
 * listener that forwards to the fragment's single onViewClicked(View) and keeps a private
 * reference to that view. unbind reverses all of this and may run only once per binding, because
 * it clears the stored fragment and throws if called again.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.widgets.CircleImageView;
import com.galritor.driver.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here is what marks the binding as already
   * cleared.
   */
  private MineFragment target;

  /**
   * One field per clickable view, kept only so unbind can detach each listener; the fragment
   * itself does not get a field for most of these views.
   */
  private View licensePlateNumberView;

  private View headImgView;

  private View withdrawView;

  private View withdrawDetailedView;

  private View carAuthenticationView;

  private View mineContractLayoutView;

  private View realNameAuthenticationView;

  private View myBankCardView;

  private View updatePwdView;

  private View aboutAppView;

  private View feedbackView;

  private View clearCacheView;

  private View setIvView;

  private View legalNoticeLlView;

  private View myServiceLlView;

  private View mineCommentLayoutView;

  private View caozuoguanliView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused as scratch for each view that receives a click listener, so each lookup is stored
    // into its own field before the next one overwrites it.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // the same instance is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.license_plate_number_tv, "field 'mLicensePlateNumberTv' and method 'onViewClicked'");
    target.mLicensePlateNumberTv = Utils.castView(view, R.id.license_plate_number_tv, "field 'mLicensePlateNumberTv'", TextView.class);
    licensePlateNumberView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before a previous click has
    // been re-enabled on the main thread, and that enabled flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with the clicked view, so the fragment has
        // to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mCarTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'mCarTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_img_iv, "field 'mHeadImg' and method 'onViewClicked'");
    target.mHeadImg = Utils.castView(view, R.id.head_img_iv, "field 'mHeadImg'", CircleImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener and need no private reference; unbind only nulls
    // them on the fragment.
    target.mLi_ziliao = Utils.findRequiredViewAsType(source, R.id.li_ziliao, "field 'mLi_ziliao'", LinearLayout.class);
    target.mGeneralIncomeTv = Utils.findRequiredViewAsType(source, R.id.general_income_tv, "field 'mGeneralIncomeTv'", TextView.class);
    target.mBlanketOrderTv = Utils.findRequiredViewAsType(source, R.id.blanket_order_tv, "field 'mBlanketOrderTv'", TextView.class);
    target.ziliao_tv = Utils.findRequiredViewAsType(source, R.id.ziliao_tv, "field 'ziliao_tv'", TextView.class);
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'mMoneyText'", TextView.class);
    target.all_wallet_ll = Utils.findRequiredViewAsType(source, R.id.all_wallet_ll, "field 'all_wallet_ll'", LinearLayout.class);
    // Views bound only for clicks are not stored on the fragment at all; the local field is the
    // only reference left for unbind.
    view = Utils.findRequiredView(source, R.id.withdraw_ll, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_detailed_ll, "method 'onViewClicked'");
    withdrawDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_authentication, "method 'onViewClicked'");
    carAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_contract_layout, "method 'onViewClicked'");
    mineContractLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_authentication, "method 'onViewClicked'");
    realNameAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bank_card, "method 'onViewClicked'");
    myBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd, "method 'onViewClicked'");
    updatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_app, "method 'onViewClicked'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_iv, "method 'onViewClicked'");
    setIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_notice_ll, "method 'onViewClicked'");
    legalNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_ll, "method 'onViewClicked'");
    myServiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_comment_layout, "method 'onViewClicked'");
    mineCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.caozuoguanli, "method 'onViewClicked'");
    caozuoguanliView = view;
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
    MineFragment target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of touching views
    // that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding on to a destroyed view
    // hierarchy.
    target.mTitleBar = null;
    target.mNameTv = null;
    target.mLicensePlateNumberTv = null;
    target.mCarTypeTv = null;
    target.mHeadImg = null;
    target.mLi_ziliao = null;
    target.mGeneralIncomeTv = null;
    target.mBlanketOrderTv = null;
    target.ziliao_tv = null;
    target.mMoneyText = null;
    target.all_wallet_ll = null;

    // Detaching each listener drops the anonymous listener's captured reference to the fragment,
    // and the view reference is then released as well.
    licensePlateNumberView.setOnClickListener(null);
    licensePlateNumberView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    withdrawDetailedView.setOnClickListener(null);
    withdrawDetailedView = null;
    carAuthenticationView.setOnClickListener(null);
    carAuthenticationView = null;
    mineContractLayoutView.setOnClickListener(null);
    mineContractLayoutView = null;
    realNameAuthenticationView.setOnClickListener(null);
    realNameAuthenticationView = null;
    myBankCardView.setOnClickListener(null);
    myBankCardView = null;
    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    setIvView.setOnClickListener(null);
    setIvView = null;
    legalNoticeLlView.setOnClickListener(null);
    legalNoticeLlView = null;
    myServiceLlView.setOnClickListener(null);
    myServiceLlView = null;
    mineCommentLayoutView.setOnClickListener(null);
    mineCommentLayoutView = null;
    caozuoguanliView.setOnClickListener(null);
    caozuoguanliView = null;
  }
}
