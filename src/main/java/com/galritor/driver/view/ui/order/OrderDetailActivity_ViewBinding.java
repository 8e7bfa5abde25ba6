/*
 * Connects the order detail activity's fields to views in its layout, and its clickable text views
 * to its single click handler, using ButterKnife's binding helpers. The constructor looks up each
 * required view by resource id and assigns it to a field of the target activity. For eleven of
 * those views it also keeps the view and attaches a debouncing listener that forwards clicks to
 * the target's onViewClicked. unbind reverses this in one pass: it nulls every target field,
 * removes each listener and drops every held view, and a second call fails.
 */
package com.galritor.driver.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.driver.R;

/**
 * One instance serves one activity instance; it is built once the layout is present and unbound
 * once, after which it cannot be reused.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect and reject a second
   * call.
   */
  private OrderDetailActivity target;

  /**
   * The eleven views that received click listeners, kept only so unbind can remove those listeners
   * without looking the views up again.
   */
  private View contactTheOwnerTv1View;
  private View orderReceivingTvView;
  private View contactTheOwnerTv2View;
  private View logisticsContractTvView;
  private View navigationToStartTvView;
  private View orderForAccountTv2View;
  private View navigationToEndTvView;
  private View reachDestinationTvView;
  private View cargoDispatchInformationTvView;
  private View destinationInformationTvView;
  private View billingInfoTvView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // its window or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped result until it is cast into the target
    // field and saved for unbind.
    View view;
    // Throws IllegalStateException if the id is absent or the view has another type; the quoted
    // text only names the failing field in that message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'mOrderTypeTv'", TextView.class);
    target.mOriginTv = Utils.findRequiredViewAsType(source, R.id.origin_tv, "field 'mOriginTv'", TextView.class);
    target.mOrderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'mOrderNoTv'", TextView.class);
    target.mTerminusTv = Utils.findRequiredViewAsType(source, R.id.terminus_tv, "field 'mTerminusTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    // Clickable views take two steps: an untyped required lookup, whose message names both the
    // field and the handler, then a checked cast into the field.
    view = Utils.findRequiredView(source, R.id.contact_the_owner_tv1, "field 'mContactTheOwnerTv1' and method 'onViewClicked'");
    target.mContactTheOwnerTv1 = Utils.castView(view, R.id.contact_the_owner_tv1, "field 'mContactTheOwnerTv1'", TextView.class);
    // Must be saved before the listener is attached, because unbind clears listeners through these
    // fields and not through the target.
    contactTheOwnerTv1View = view;
    // The debouncing listener lets a quick repeated tap through only once, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener calls the same method and passes the clicked view, so the handler can
        // tell the eleven buttons apart by that view.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_receiving_tv, "field 'mOrderReceivingTv' and method 'onViewClicked'");
    target.mOrderReceivingTv = Utils.castView(view, R.id.order_receiving_tv, "field 'mOrderReceivingTv'", TextView.class);
    orderReceivingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Container layouts are bound as plain fields with no listener, so unbind only nulls them.
    target.mOrderWaitingLl = Utils.findRequiredViewAsType(source, R.id.order_waiting_ll, "field 'mOrderWaitingLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contact_the_owner_tv2, "field 'mContactTheOwnerTv2' and method 'onViewClicked'");
    target.mContactTheOwnerTv2 = Utils.castView(view, R.id.contact_the_owner_tv2, "field 'mContactTheOwnerTv2'", TextView.class);
    contactTheOwnerTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_contract_tv, "field 'mLogisticsContractTv' and method 'onViewClicked'");
    target.mLogisticsContractTv = Utils.castView(view, R.id.logistics_contract_tv, "field 'mLogisticsContractTv'", TextView.class);
    logisticsContractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_to_start_tv, "field 'mNavigationToStartTv' and method 'onViewClicked'");
    target.mNavigationToStartTv = Utils.castView(view, R.id.navigation_to_start_tv, "field 'mNavigationToStartTv'", TextView.class);
    navigationToStartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_for_account_tv2, "field 'mOrderForAccountTv2' and method 'onViewClicked'");
    target.mOrderForAccountTv2 = Utils.castView(view, R.id.order_for_account_tv2, "field 'mOrderForAccountTv2'", TextView.class);
    orderForAccountTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound between its neighbouring text views; the lookups are independent, so their order only
    // matters for which missing id is reported first.
    target.mOrderMakeCargoLl = Utils.findRequiredViewAsType(source, R.id.order_make_cargo_ll, "field 'mOrderMakeCargoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navigation_to_end_tv, "field 'mNavigationToEndTv' and method 'onViewClicked'");
    target.mNavigationToEndTv = Utils.castView(view, R.id.navigation_to_end_tv, "field 'mNavigationToEndTv'", TextView.class);
    navigationToEndTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reach_destination_tv, "field 'mReachDestinationTv' and method 'onViewClicked'");
    target.mReachDestinationTv = Utils.castView(view, R.id.reach_destination_tv, "field 'mReachDestinationTv'", TextView.class);
    reachDestinationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mOrderInTransitLl = Utils.findRequiredViewAsType(source, R.id.order_in_transit_ll, "field 'mOrderInTransitLl'", LinearLayout.class);
    target.mCargoWeightTv = Utils.findRequiredViewAsType(source, R.id.cargo_weight_tv, "field 'mCargoWeightTv'", TextView.class);
    // This and the later information and billing views repeat the same pattern: required lookup,
    // cast, save, then listener.
    view = Utils.findRequiredView(source, R.id.cargo_dispatch_information_tv, "field 'mCargoDispatchInformationTv' and method 'onViewClicked'");
    target.mCargoDispatchInformationTv = Utils.castView(view, R.id.cargo_dispatch_information_tv, "field 'mCargoDispatchInformationTv'", TextView.class);
    cargoDispatchInformationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCargoDispatchInformationLl = Utils.findRequiredViewAsType(source, R.id.cargo_dispatch_information_ll, "field 'mCargoDispatchInformationLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.destination_information_tv, "field 'mDestinationInformationTv' and method 'onViewClicked'");
    target.mDestinationInformationTv = Utils.castView(view, R.id.destination_information_tv, "field 'mDestinationInformationTv'", TextView.class);
    destinationInformationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDestinationInformationLl = Utils.findRequiredViewAsType(source, R.id.destination_information_ll, "field 'mDestinationInformationLl'", LinearLayout.class);
    target.mSettledPaymentTv = Utils.findRequiredViewAsType(source, R.id.settled_payment_tv, "field 'mSettledPaymentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.billing_info_tv, "field 'mBillingInfoTv' and method 'onViewClicked'");
    target.mBillingInfoTv = Utils.castView(view, R.id.billing_info_tv, "field 'mBillingInfoTv'", TextView.class);
    billingInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBillingInfoLl = Utils.findRequiredViewAsType(source, R.id.billing_info_ll, "field 'mBillingInfoLl'", LinearLayout.class);
    // Last lookup; any missing id before this point throws, and the fields assigned up to that
    // point stay set on the target.
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target usable below after the field is cleared, so the clearing and
    // the second-call guard both happen before any other work.
    OrderDetailActivity target = this.target;
    // A second unbind fails with IllegalStateException at this line and returns nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 28 view fields that the constructor assigned, so the activity no longer holds
    // views after unbinding.
    target.mTitleBar = null;
    target.mOrderTypeTv = null;
    target.mOriginTv = null;
    target.mOrderNoTv = null;
    target.mTerminusTv = null;
    target.mTimeTv = null;
    target.mWeightTv = null;
    target.mPriceTv = null;
    target.mContactTheOwnerTv1 = null;
    target.mOrderReceivingTv = null;
    target.mOrderWaitingLl = null;
    target.mContactTheOwnerTv2 = null;
    target.mLogisticsContractTv = null;
    target.mNavigationToStartTv = null;
    target.mOrderForAccountTv2 = null;
    target.mOrderMakeCargoLl = null;
    target.mNavigationToEndTv = null;
    target.mReachDestinationTv = null;
    target.mOrderInTransitLl = null;
    target.mCargoWeightTv = null;
    target.mCargoDispatchInformationTv = null;
    target.mCargoDispatchInformationLl = null;
    target.mDestinationInformationTv = null;
    target.mDestinationInformationLl = null;
    target.mSettledPaymentTv = null;
    target.mBillingInfoTv = null;
    target.mBillingInfoLl = null;
    target.mSpringView = null;

    // Each listener captures the target, so removing it breaks the link from the view back to the
    // activity; the held view is then dropped too.
    contactTheOwnerTv1View.setOnClickListener(null);
    contactTheOwnerTv1View = null;
    orderReceivingTvView.setOnClickListener(null);
    orderReceivingTvView = null;
    contactTheOwnerTv2View.setOnClickListener(null);
    contactTheOwnerTv2View = null;
    logisticsContractTvView.setOnClickListener(null);
    logisticsContractTvView = null;
    navigationToStartTvView.setOnClickListener(null);
    navigationToStartTvView = null;
    orderForAccountTv2View.setOnClickListener(null);
    orderForAccountTv2View = null;
    navigationToEndTvView.setOnClickListener(null);
    navigationToEndTvView = null;
    reachDestinationTvView.setOnClickListener(null);
    reachDestinationTvView = null;
    cargoDispatchInformationTvView.setOnClickListener(null);
    cargoDispatchInformationTvView = null;
    destinationInformationTvView.setOnClickListener(null);
    destinationInformationTvView = null;
    // Last of the eleven pairs; each held view is non-null here because the constructor either set
    // all eleven or threw.
    billingInfoTvView.setOnClickListener(null);
    billingInfoTvView = null;
  }
}
