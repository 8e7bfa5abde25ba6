/*
 * Binds the verification screen's views from a root view into the activity's fields and routes
 * clicks to onViewClicked. Each lookup fails when its view is missing, naming the field in the
 * message. The eight clickable views get a debouncing listener, and a reference to each is kept so
 * unbind can remove it. unbind then clears every field and works only once per instance.
 */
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

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private RealNameAuthenticationActivity target;

  /**
   * These eight fields each keep one clickable view so unbind can detach its listener; each is
   * named as it stands and matched to its view where it is assigned.
   */
  private View view2131296874;

  private View view2131296618;

  private View view2131296540;

  private View view2131296640;

  private View view2131296872;

  private View view2131296942;

  private View view2131296924;

  private View view2131297056;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mIdCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'mIdCardEt'", EditText.class);
    target.mCardNumbersEt = Utils.findRequiredViewAsType(source, R.id.card_numbers_et, "field 'mCardNumbersEt'", EditText.class);
    target.mLicenseNumberEt = Utils.findRequiredViewAsType(source, R.id.license_number_et, "field 'mLicenseNumberEt'", EditText.class);
    target.mMaximumLoadEt = Utils.findRequiredViewAsType(source, R.id.maximum_load_et, "field 'mMaximumLoadEt'", EditText.class);
    // Clickable views are found first, then cast, so the same reference can both fill the field
    // and receive the listener.
    view = Utils.findRequiredView(source, R.id.front_photo_of_id_card_iv, "field 'mFrontPhotoOfIdCardIv' and method 'onViewClicked'");
    target.mFrontPhotoOfIdCardIv = Utils.castView(view, R.id.front_photo_of_id_card_iv, "field 'mFrontPhotoOfIdCardIv'", ImageView.class);
    view2131296618 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the tapped view to
    // onViewClicked, where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reverse_photo_of_id_card_iv, "field 'mReversePhotoOfIdCardIv' and method 'onViewClicked'");
    target.mReversePhotoOfIdCardIv = Utils.castView(view, R.id.reverse_photo_of_id_card_iv, "field 'mReversePhotoOfIdCardIv'", ImageView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_license_photo_iv, "field 'mDrivingLicensePhotoIv' and method 'onViewClicked'");
    target.mDrivingLicensePhotoIv = Utils.castView(view, R.id.driving_license_photo_iv, "field 'mDrivingLicensePhotoIv'", ImageView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_of_driving_license_iv, "field 'mPhotoOfDrivingLicenseIv' and method 'onViewClicked'");
    target.mPhotoOfDrivingLicenseIv = Utils.castView(view, R.id.photo_of_driving_license_iv, "field 'mPhotoOfDrivingLicenseIv'", ImageView.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photos_of_compulsory_insurance_iv, "field 'mPhotosOfCompulsoryInsuranceIv' and method 'onViewClicked'");
    target.mPhotosOfCompulsoryInsuranceIv = Utils.castView(view, R.id.photos_of_compulsory_insurance_iv, "field 'mPhotosOfCompulsoryInsuranceIv'", ImageView.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_cert_img_iv, "field 'mQualificationCertImgIv' and method 'onViewClicked'");
    target.mQualificationCertImgIv = Utils.castView(view, R.id.qualification_cert_img_iv, "field 'mQualificationCertImgIv'", ImageView.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.mHintIv = Utils.findRequiredViewAsType(source, R.id.hint_iv, "field 'mHintIv'", ImageView.class);
    target.mPassLl = Utils.findRequiredViewAsType(source, R.id.pass_ll, "field 'mPassLl'", LinearLayout.class);
    target.mPassTv = Utils.findRequiredViewAsType(source, R.id.pass_tv, "field 'mPassTv'", TextView.class);
    // The hint panel is wired to onViewClicked like the photo slots and submit, though that method
    // has no branch for it.
    view = Utils.findRequiredView(source, R.id.hint_ll, "field 'mHintLl' and method 'onViewClicked'");
    target.mHintLl = Utils.castView(view, R.id.hint_ll, "field 'mHintLl'", LinearLayout.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    view2131297056 = view;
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
    RealNameAuthenticationActivity target = this.target;
    // Throws on a repeated call, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbinding.
    target.mTitleBar = null;
    target.mNameEt = null;
    target.mIdCardEt = null;
    target.mCardNumbersEt = null;
    target.mLicenseNumberEt = null;
    target.mMaximumLoadEt = null;
    target.mFrontPhotoOfIdCardIv = null;
    target.mReversePhotoOfIdCardIv = null;
    target.mDrivingLicensePhotoIv = null;
    target.mPhotoOfDrivingLicenseIv = null;
    target.mPhotosOfCompulsoryInsuranceIv = null;
    target.mQualificationCertImgIv = null;
    target.mHintTv = null;
    target.mHintIv = null;
    target.mPassLl = null;
    target.mPassTv = null;
    target.mHintLl = null;
    target.mSubmit = null;

    // Detaches each stored listener before dropping the reference, so the views no longer call
    // back into the activity.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
  }
}
