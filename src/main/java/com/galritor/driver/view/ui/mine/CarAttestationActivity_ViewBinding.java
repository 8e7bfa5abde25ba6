/*
 * Looks up each view the attestation screen declares by resource id and assigns it to the matching
 * activity field. Clicks on the length row, energy-type row, plate-type row and submit button all
 * go to the activity's single onClick, which tells them apart by view id. Every lookup is
 * required, so a layout missing any id fails at construction with a message naming the field.
 * unbind nulls every field and removes the four listeners, and calling it twice throws.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class CarAttestationActivity_ViewBinding implements Unbinder {
  private CarAttestationActivity target;

  /**
   * Clickable views are also held here so unbind can clear their listeners after it has already
   * nulled the matching fields on the target.
   */
  private View carlongRlView;
  private View energyTypeRlView;
  private View licensePlateRlView;
  private View commentBtnView;

  @UiThread
  public CarAttestationActivity_ViewBinding(
      CarAttestationActivity target) {
    // Binds against the window's decor view, so it must run after the layout is in the window, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAttestationActivity_ViewBinding(final CarAttestationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.attestationTypeTv = Utils.findRequiredViewAsType(source, R.id.attestation_type_tv, "field 'attestationTypeTv'", TextView.class);
    target.attestationRl = Utils.findRequiredViewAsType(source, R.id.attestation_rl, "field 'attestationRl'", RelativeLayout.class);
    target.carNoTv = Utils.findRequiredViewAsType(source, R.id.car_no_tv, "field 'carNoTv'", TextView.class);
    target.carRl = Utils.findRequiredViewAsType(source, R.id.car_rl, "field 'carRl'", RelativeLayout.class);
    target.vehicleLoadsEt = Utils.findRequiredViewAsType(source, R.id.vehicle_loads_et, "field 'vehicleLoadsEt'", EditText.class);
    target.vehicleLoadsRl = Utils.findRequiredViewAsType(source, R.id.vehicle_loads_rl, "field 'vehicleLoadsRl'", RelativeLayout.class);
    target.dlyszNoTv = Utils.findRequiredViewAsType(source, R.id.dlysz_no_tv, "field 'dlyszNoTv'", EditText.class);
    target.dlyszNoRl = Utils.findRequiredViewAsType(source, R.id.dlysz_no_rl, "field 'dlyszNoRl'", RelativeLayout.class);
    target.carlongEt = Utils.findRequiredViewAsType(source, R.id.carlong_et, "field 'carlongEt'", TextView.class);
    // A clickable row is fetched once as a plain View and then cast, so one lookup serves both the
    // field and the listener; castView reports a wrong widget type against the field name.
    view = Utils.findRequiredView(source, R.id.carlong_rl, "field 'carlongRl' and method 'onClick'");
    target.carlongRl = Utils.castView(view, R.id.carlong_rl, "field 'carlongRl'", RelativeLayout.class);
    carlongRlView = view;
    // DebouncingOnClickListener ignores repeat clicks delivered before it re-enables on the main
    // thread, so a quick double tap does not open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.energy_type_rl, "field 'energyTypeRl' and method 'onClick'");
    target.energyTypeRl = Utils.castView(view, R.id.energy_type_rl, "field 'energyTypeRl'", RelativeLayout.class);
    energyTypeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.energyTypeEt = Utils.findRequiredViewAsType(source, R.id.energy_type_et, "field 'energyTypeEt'", TextView.class);
    target.licensePlateEt = Utils.findRequiredViewAsType(source, R.id.license_plate_et, "field 'licensePlateEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.license_plate_rl, "field 'licensePlateRl' and method 'onClick'");
    target.licensePlateRl = Utils.castView(view, R.id.license_plate_rl, "field 'licensePlateRl'", RelativeLayout.class);
    licensePlateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalMassEt = Utils.findRequiredViewAsType(source, R.id.total_mass_et, "field 'totalMassEt'", EditText.class);
    target.totalMassRl = Utils.findRequiredViewAsType(source, R.id.total_mass_rl, "field 'totalMassRl'", RelativeLayout.class);
    target.recordNoEt = Utils.findRequiredViewAsType(source, R.id.record_no_et, "field 'recordNoEt'", EditText.class);
    target.recordNoRl = Utils.findRequiredViewAsType(source, R.id.record_no_rl, "field 'recordNoRl'", RelativeLayout.class);
    // The submit button is bound like the rows; its visibility is what the activity checks to
    // decide whether the rows react.
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", TextView.class);
    commentBtnView = view;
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
    CarAttestationActivity target = this.target;
    // The cleared target doubles as the already-unbound flag, so a second unbind throws instead of
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed activity drop its references to the view tree.
    target.titleBar = null;
    target.attestationTypeTv = null;
    target.attestationRl = null;
    target.carNoTv = null;
    target.carRl = null;
    target.vehicleLoadsEt = null;
    target.vehicleLoadsRl = null;
    target.dlyszNoTv = null;
    target.dlyszNoRl = null;
    target.carlongEt = null;
    target.carlongRl = null;
    target.energyTypeRl = null;
    target.energyTypeEt = null;
    target.licensePlateEt = null;
    target.licensePlateRl = null;
    target.totalMassEt = null;
    target.totalMassRl = null;
    target.recordNoEt = null;
    target.recordNoRl = null;
    target.commentBtn = null;

    // Listeners are cleared through the saved views because the target's fields were just nulled.
    carlongRlView.setOnClickListener(null);
    carlongRlView = null;
    energyTypeRlView.setOnClickListener(null);
    energyTypeRlView = null;
    licensePlateRlView.setOnClickListener(null);
    licensePlateRlView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
  }
}
