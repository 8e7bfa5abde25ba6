/*
 * Connects the attestation screen's fields to views found by id. These cover the name, id card and
 * card number inputs, four license and certificate images, status labels and layouts, and a
 * company name input. Eight views send taps to the same onViewClicked(View), so the handler must
 * tell them apart by view id: the four images, the next button, updateFeckImg, scanIdLayout and
 * commpany_name_layout. The constructor does the lookups in order. unbind nulls every field and
 * detaches all eight listeners, and may run only once.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class AttestationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second call finds null and throws instead of touching the views
   * again.
   */
  private AttestationActivity target;

  /**
   * Each held view is one with a click listener, kept so unbind can remove it. Views that only
   * fill a field are not kept.
   */
  private View view2131296538;

  private View view2131296539;

  private View view2131297222;

  private View view2131297223;

  private View view2131296819;

  private View view2131297207;

  private View view2131296968;

  private View view2131296473;

  @UiThread
  public AttestationActivity_ViewBinding(AttestationActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttestationActivity_ViewBinding(final AttestationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type. Layout edits must therefore keep every id used
    // here.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mIdCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'mIdCardEt'", EditText.class);
    target.mCardNumbersEt = Utils.findRequiredViewAsType(source, R.id.card_numbers_et, "field 'mCardNumbersEt'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.driving_licence_a_iv, "field 'mDrivingLicenceAIv' and method 'onViewClicked'");
    target.mDrivingLicenceAIv = Utils.castView(view, R.id.driving_licence_a_iv, "field 'mDrivingLicenceAIv'", ImageView.class);
    view2131296538 = view;
    // DebouncingOnClickListener ignores a tap that comes before the re-enable it posts after the
    // previous tap. Its flag is shared, so this also covers taps on the other bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_licence_b_iv, "field 'mDrivingLicenceBIv' and method 'onViewClicked'");
    target.mDrivingLicenceBIv = Utils.castView(view, R.id.driving_licence_b_iv, "field 'mDrivingLicenceBIv'", ImageView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_certificate_a_iv, "field 'mVehicleCertificateAIv' and method 'onViewClicked'");
    target.mVehicleCertificateAIv = Utils.castView(view, R.id.vehicle_certificate_a_iv, "field 'mVehicleCertificateAIv'", ImageView.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_certificate_b_iv, "field 'mVehicleCertificateBIv' and method 'onViewClicked'");
    target.mVehicleCertificateBIv = Utils.castView(view, R.id.vehicle_certificate_b_iv, "field 'mVehicleCertificateBIv'", ImageView.class);
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
    target.mNextTv = Utils.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // attestatinRemind and faceTv are display-only, so they get fields but no listener.
    target.attestatinRemind = Utils.findRequiredViewAsType(source, R.id.attestatin_remind, "field 'attestatinRemind'", TextView.class);
    target.faceTv = Utils.findRequiredViewAsType(source, R.id.face_tv, "field 'faceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_feck_img, "field 'updateFeckImg' and method 'onViewClicked'");
    target.updateFeckImg = Utils.castView(view, R.id.update_feck_img, "field 'updateFeckImg'", ImageView.class);
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names differ from ids here: stateTv is the view with id text10, and stateLayout is the
    // one with id text10layout.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.text10, "field 'stateTv'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.text10layout, "field 'stateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_id_layout, "field 'scanIdLayout' and method 'onViewClicked'");
    target.scanIdLayout = Utils.castView(view, R.id.scan_id_layout, "field 'scanIdLayout'", RelativeLayout.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // face_ocr, photo_img_layout, tianxieinfo and commpany_name are plain lookups with no click
    // handling. Among the LinearLayouts, only commpany_name_layout is clickable.
    target.face_ocr = Utils.findRequiredViewAsType(source, R.id.face_ocr, "field 'face_ocr'", LinearLayout.class);
    target.photo_img_layout = Utils.findRequiredViewAsType(source, R.id.photo_img_layout, "field 'photo_img_layout'", LinearLayout.class);
    // Both the row and the commpany_name input are bound, the row for taps and the input for its
    // text.
    view = Utils.findRequiredView(source, R.id.commpany_name_layout, "field 'commpany_name_layout' and method 'onViewClicked'");
    target.commpany_name_layout = Utils.castView(view, R.id.commpany_name_layout, "field 'commpany_name_layout'", LinearLayout.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tianxieinfo = Utils.findRequiredViewAsType(source, R.id.tianxieinfo, "field 'tianxieinfo'", LinearLayout.class);
    target.commpany_name = Utils.findRequiredViewAsType(source, R.id.commpany_name, "field 'commpany_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttestationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order matches the lookups in the constructor. A field added there must also be nulled
    // here so the activity drops its reference to the view.
    target.mTitleBar = null;
    target.mNameEt = null;
    target.mIdCardEt = null;
    target.mCardNumbersEt = null;
    target.mDrivingLicenceAIv = null;
    target.mDrivingLicenceBIv = null;
    target.mVehicleCertificateAIv = null;
    target.mVehicleCertificateBIv = null;
    target.mNextTv = null;
    target.attestatinRemind = null;
    target.faceTv = null;
    target.updateFeckImg = null;
    target.stateTv = null;
    target.right = null;
    target.stateLayout = null;
    target.scanIdLayout = null;
    target.face_ocr = null;
    target.photo_img_layout = null;
    target.commpany_name_layout = null;
    target.tianxieinfo = null;
    target.commpany_name = null;

    // Listeners are removed before the references are dropped, because after nulling there is no
    // handle left to detach them with.
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
