/*
 * Drives the driver's real-name verification screen, fetching any earlier submission on open and,
 * on a valid form, uploading text fields plus photos. The presenter posts both requests and
 * reports back through onSuccess and onError, keyed by the request path string. Each photo slot's
 * click passes a request code into updateHeadImg, whose picker later returns to onActivityResult
 * with that same code. That code selects which path field and image view to fill. Submit validates
 * fields in a fixed order and stops at the first failure with a toast.
 */
package com.galritor.driver.view.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.NoFastClickUtils;
import com.galritor.driver.util.PictureSelectorUtils;
import com.galritor.driver.view.entity.UserInfoEntity;
import com.galritor.driver.view.entity.mine.RealNameAuthenticationEntity;
import com.galritor.driver.view.ui.mine.RealNameAuthentication.RealNameAuthenticationContract;
import com.galritor.driver.view.ui.mine.RealNameAuthentication.RealNameAuthenticationModel;
import com.galritor.driver.view.ui.mine.RealNameAuthentication.RealNameAuthenticationPresenter;
import com.galritor.driver.widgets.NumberDecimalWatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：实名认证<br>
 */
@ContentView(R.layout.mine_real_name_authentication)
public class RealNameAuthenticationActivity extends BaseMvpActivity<RealNameAuthenticationPresenter, RealNameAuthenticationModel> implements RealNameAuthenticationContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.id_card_et)
    EditText mIdCardEt;
    @BindView(R.id.card_numbers_et)
    EditText mCardNumbersEt;
    @BindView(R.id.license_number_et)
    EditText mLicenseNumberEt;
    @BindView(R.id.maximum_load_et)
    EditText mMaximumLoadEt;
    @BindView(R.id.front_photo_of_id_card_iv)
    ImageView mFrontPhotoOfIdCardIv;
    @BindView(R.id.reverse_photo_of_id_card_iv)
    ImageView mReversePhotoOfIdCardIv;
    @BindView(R.id.driving_license_photo_iv)
    ImageView mDrivingLicensePhotoIv;
    @BindView(R.id.photo_of_driving_license_iv)
    ImageView mPhotoOfDrivingLicenseIv;
    @BindView(R.id.photos_of_compulsory_insurance_iv)
    ImageView mPhotosOfCompulsoryInsuranceIv;
    @BindView(R.id.qualification_cert_img_iv)
    ImageView mQualificationCertImgIv;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.hint_iv)
    ImageView mHintIv;
    @BindView(R.id.pass_ll)
    LinearLayout mPassLl;
    @BindView(R.id.pass_tv)
    TextView mPassTv;
    @BindView(R.id.hint_ll)
    LinearLayout mHintLl;
    @BindView(R.id.submit)
    TextView mSubmit;
    /**
     * Attestation record from the last successful load; stays null until that request returns a
     * parsable result, and only then is its id added to a submission.
     */
    private RealNameAuthenticationEntity entity;

    /**
     * Local compressed image paths, one per photo slot; each stays null until onActivityResult
     * stores a pick, and submit refuses to send while any of the five checked slots is empty.
     */
    private String mFrontPhotoOfIdCardPath;
    private String mReversePhotoOfIdCardPath;
    private String mDrivingLicensePhotoPath;
    private String mPhotoOfDrivingLicensePath;
    /**
     * Starts as an empty string and is not among the paths checked before submit, so the insurance
     * photo is the only slot that can be uploaded without a pick.
     */
    private String mPhotosOfCompulsoryInsurancePath = "";
    private String mQualificationCertImgPath;

    /**
     * Connects the model and this screen to the presenter, so the results of its requests come
     * back to onSuccess and onError here.
     */
    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.real_name_authentication);

        // Asks for the driver's current attestation at open; the reply lands in the
        // getDriverAttestation branch of onSuccess, which sets the hint panels and fills the form.
        mPresenter.post(HttpUtils.params(), "personal/getDriverAttestation");

        // Attaches the shared decimal watcher to the maximum-load field.
        NumberDecimalWatcher.setWatcher(mMaximumLoadEt);

    }

    /**
     * Branches on the request path, because both the load and the submit requests share this
     * callback; a path matching neither case is ignored.
     */
    @Override
    public void onSuccess(JSONObject object, String stringUrl) {
        switch (stringUrl) {
            // A successful submission shows the in-review hint and hides the submit button, so the
            // same data cannot be sent again from this screen.
            case "personal/driverAttestation":
                mHintLl.setVisibility(View.VISIBLE);
                mHintTv.setText(R.string.hint_str1);
                mHintIv.setImageResource(R.mipmap.inreview);
                mSubmit.setVisibility(View.GONE);
                break;
            case "personal/getDriverAttestation":
                // Parsing may yield null, in which case the screen keeps its default layout and
                // nothing below runs.
                entity = CJSON.getResults(object, RealNameAuthenticationEntity.class);
                if (entity != null) {
                    // Copies the server's attestation state into the app-wide user so other
                    // screens read the same value.
                    UserInfoEntity user = App.getUserInfo();
                    user.setAttestationType(entity.getAttestationType());
                    App.setUser(user);

                    // Any exception while filling views is printed instead of thrown; if it occurs
                    // inside the switch, the text fields below are left unfilled.
                    try {
                        // State 1 and state 2 show the same hint panel and load the stored photos,
                        // differing only in hint text and icon; state 3 shows the remark and
                        // offers resubmission; any other value leaves the panels unchanged but
                        // still fills the text fields.
                        switch (entity.getAttestationType()) {
                            case 1:
                                mHintLl.setVisibility(View.VISIBLE);
                                mHintTv.setText(R.string.hint_str1);
                                mPassLl.setVisibility(View.GONE);
                                mSubmit.setVisibility(View.GONE);
                                mHintIv.setImageResource(R.mipmap.inreview);
                                GlideUtils.loadImageNoCache(this, entity.getIdCardFront(), mFrontPhotoOfIdCardIv, R.color.white);
                                GlideUtils.loadImageNoCache(this, entity.getIdCardVerso(), mReversePhotoOfIdCardIv, R.color.white);
                                GlideUtils.loadImageNoCache(this, entity.getDrivingLicence(), mDrivingLicensePhotoIv, R.color.white);
                                GlideUtils.loadImageNoCache(this, entity.getCarLicence(), mPhotoOfDrivingLicenseIv, R.color.white);
                                GlideUtils.loadImageNoCache(this, entity.getInsurance(), mPhotosOfCompulsoryInsuranceIv, R.color.white);
                                GlideUtils.loadImageNoCache(this, entity.getQualificationCertificate(), mQualificationCertImgIv, R.color.white);
                                break;
                            case 2:
                                mHintLl.setVisibility(View.VISIBLE);
                                mHintTv.setText(R.string.hint_str2);
                                mPassLl.setVisibility(View.GONE);
                                mSubmit.setVisibility(View.GONE);
                                mHintIv.setImageResource(R.mipmap.success);
                                GlideUtils.loadImageNoCache(this, entity.getIdCardFront(), mFrontPhotoOfIdCardIv, R.color.white);
                                GlideUtils.loadImageNoCache(this, entity.getIdCardVerso(), mReversePhotoOfIdCardIv, R.color.white);
                                GlideUtils.loadImageNoCache(this, entity.getDrivingLicence(), mDrivingLicensePhotoIv, R.color.white);
                                GlideUtils.loadImageNoCache(this, entity.getCarLicence(), mPhotoOfDrivingLicenseIv, R.color.white);
                                GlideUtils.loadImageNoCache(this, entity.getInsurance(), mPhotosOfCompulsoryInsuranceIv, R.color.white);
                                GlideUtils.loadImageNoCache(this, entity.getQualificationCertificate(), mQualificationCertImgIv, R.color.white);
                                break;
                            // Only this state makes submit visible again, with the server's remark
                            // shown in the pass panel; the photo views are not loaded here, so all
                            // photo paths start out unset.
                            case 3:
                                mHintLl.setVisibility(View.GONE);
                                mPassLl.setVisibility(View.VISIBLE);
                                mPassTv.setText(entity.getRemark());
                                mSubmit.setVisibility(View.VISIBLE);
                                mSubmit.setText("重新提交认证");
                                break;
                        }

                        // Prefills the form for every recognized state so a resubmission starts
                        // from the stored values; concatenating with an empty string turns the
                        // max-load value into text.
                        mNameEt.setText(entity.getRealName());
                        mIdCardEt.setText(entity.getIdCard());
                        mCardNumbersEt.setText(entity.getCarType());
                        mLicenseNumberEt.setText(entity.getCarId());
                        mMaximumLoadEt.setText(entity.getMaxLoad() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
        }

    }

    @Override
    public void onError(String message, String stringUrl) {
        // Every failed request, whether load or submit, ends only in a toast with the given
        // message.
        showToast(message);
    }

    /**
     * Dispatches all bound clicks; the hint panel is bound here but matches no case, so tapping it
     * does nothing.
     */
    @OnClick({R.id.front_photo_of_id_card_iv, R.id.reverse_photo_of_id_card_iv
            , R.id.driving_license_photo_iv, R.id.photo_of_driving_license_iv
            , R.id.photos_of_compulsory_insurance_iv, R.id.qualification_cert_img_iv
            , R.id.hint_ll, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each photo slot passes its own code, 190 to 195 in layout order, and
            // onActivityResult relies on those exact numbers to pick the field to fill; for
            // example, the reverse ID card slot sends 191 and case 191 stores
            // mReversePhotoOfIdCardPath.
            case R.id.front_photo_of_id_card_iv:
                updateHeadImg(190);
                break;
            case R.id.reverse_photo_of_id_card_iv:
                updateHeadImg(191);
                break;
            case R.id.driving_license_photo_iv:
                updateHeadImg(192);
                break;
            case R.id.photo_of_driving_license_iv:
                updateHeadImg(193);
                break;
            case R.id.photos_of_compulsory_insurance_iv:
                updateHeadImg(194);
                break;
            case R.id.qualification_cert_img_iv:
                updateHeadImg(195);
                break;
            case R.id.submit:
                // Quick repeat taps are dropped before any check runs, so one burst of taps yields
                // at most one upload.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }

                String name = mNameEt.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    showToast("真实姓名不能为空");
                    return;
                }

                String idCard = mIdCardEt.getText().toString();
                if (StringUtils.isEmpty(idCard)) {
                    showToast("身份证号码不能为空");
                    return;
                }

                // Only lengths 15 and 18 pass; a 17-character entry is rejected here even though
                // it is not empty.
                if (idCard.length() != 15 && idCard.length() != 18) {
                    showToast("身份证号码错误");
                    return;
                }

                String carType = mCardNumbersEt.getText().toString();
                if (StringUtils.isEmpty(carType)) {
                    showToast("车辆类型不能为空");
                    return;
                }

                String carId = mLicenseNumberEt.getText().toString();
                if (StringUtils.isEmpty(carId)) {
                    showToast("车牌号不能为空");
                    return;
                }

                // Rejects any lowercase letter: an entry of a12345 uppercases to A12345, which
                // differs, so a toast is shown; digits and characters without case pass unchanged.
                if(!carId.equals(carId.toUpperCase())){
                    showToast("车牌号内字母必须大写");
                    return;
                }

                String maxLoad = mMaximumLoadEt.getText().toString();
                if (StringUtils.isEmpty(maxLoad)) {
                    showToast("最大载重不能为空");
                    return;
                }

                // Photo checks come after all text checks, so a user sees text errors first; the
                // insurance path is skipped in this sequence.
                if (StringUtils.isEmpty(mFrontPhotoOfIdCardPath)) {
                    showToast("身份证正面照片不能为空");
                    return;
                }

                if (StringUtils.isEmpty(mReversePhotoOfIdCardPath)) {
                    showToast("身份证反面照片不能为空");
                    return;
                }

                if (StringUtils.isEmpty(mDrivingLicensePhotoPath)) {
                    showToast("驾驶证照片不能为空");
                    return;
                }

                if (StringUtils.isEmpty(mPhotoOfDrivingLicensePath)) {
                    showToast("行驶证照片不能为空");
                    return;
                }

                if (StringUtils.isEmpty(mQualificationCertImgPath)) {
                    showToast("从业资格证照片不能为空");
                    return;
                }

                Map<String, Object> map = new HashMap<>();

                // With an earlier record loaded, its id goes into the request; on a first
                // submission the id key is absent.
                if (entity != null) {
                    map.put("id", entity.getId());
                }

                map.put("realName", name); //	是	string	真实姓名
                map.put("idCard", idCard);  //是	string	证件号码
                map.put("carType", carType);  //是	string	车辆类型
                map.put("carId", carId);  //是	string	车牌号
                map.put("maxLoad", maxLoad);  //是	string	最大载重
                // The six paths are positional, so their order must stay aligned with uploadFile's
                // parameters; the result comes back to onSuccess under the same path string.
                mPresenter.uploadFile("personal/driverAttestation", mFrontPhotoOfIdCardPath, mReversePhotoOfIdCardPath, mDrivingLicensePhotoPath
                        , mPhotoOfDrivingLicensePath, mPhotosOfCompulsoryInsurancePath, mQualificationCertImgPath, map);
                break;
        }
    }

    /**
     * Offers camera or gallery, and either choice passes the slot's request code through to the
     * picker so its result can be matched in onActivityResult.
     */
    private void updateHeadImg(final int type) {
        // Touching outside the sheet does not dismiss it, but it can still be cancelled.
        new ActionSheetDialog(RealNameAuthenticationActivity.this).builder()
                .addSheetItem("拍照", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which, int position, Dialog dialog) {
                                PictureSelectorUtils.pictureSelector(RealNameAuthenticationActivity.this, type);
                            }
                        })
                .addSheetItem("从相册中选择", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which, int position, Dialog dialog) {
                                PictureSelectorUtils.pictureSelectorFromGallery(RealNameAuthenticationActivity.this, type);
                            }
                        }).setCanceledOnTouchOutside(false).setCancleable(true).show();
    }

    /**
     * Holds the most recent picker result; only onActivityResult reads or writes it.
     */
    private List<LocalMedia> selectList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there is no selection to read, so the method returns after the
        // superclass call.
        if (data == null || data.equals("")) {
            return;
        }
        // Only the first selected item is used below, and its compressed path rather than the
        // original is stored.
        selectList = PictureSelector.obtainMultipleResult(data);
        // A cancelled picker or an empty selection leaves every path unchanged, so an earlier pick
        // for that slot survives.
        if (!CollectionUtils.isNullOrEmpty(selectList) && resultCode == RESULT_OK) {

            // A request code outside 190 to 195 matches no case and changes nothing.
            switch (requestCode) {
                case 190:
                    mFrontPhotoOfIdCardPath = selectList.get(0).getCompressPath();
                    // Stores the path before loading the preview, so validation sees the pick even
                    // if the image fails to show; the upload hint image is passed as the
                    // placeholder.
                    GlideUtils.loadImageNoCache(RealNameAuthenticationActivity.this, mFrontPhotoOfIdCardPath, mFrontPhotoOfIdCardIv, R.mipmap.upload_img_hint);
                    break;
                case 191:
                    mReversePhotoOfIdCardPath = selectList.get(0).getCompressPath();
                    GlideUtils.loadImageNoCache(RealNameAuthenticationActivity.this, mReversePhotoOfIdCardPath, mReversePhotoOfIdCardIv, R.mipmap.upload_img_hint);
                    break;
                case 192:
                    mDrivingLicensePhotoPath = selectList.get(0).getCompressPath();
                    GlideUtils.loadImageNoCache(RealNameAuthenticationActivity.this, mDrivingLicensePhotoPath, mDrivingLicensePhotoIv, R.mipmap.upload_img_hint);
                    break;
                case 193:
                    mPhotoOfDrivingLicensePath = selectList.get(0).getCompressPath();
                    GlideUtils.loadImageNoCache(RealNameAuthenticationActivity.this, mPhotoOfDrivingLicensePath, mPhotoOfDrivingLicenseIv, R.mipmap.upload_img_hint);
                    break;
                case 194:
                    mPhotosOfCompulsoryInsurancePath = selectList.get(0).getCompressPath();
                    GlideUtils.loadImageNoCache(RealNameAuthenticationActivity.this, mPhotosOfCompulsoryInsurancePath, mPhotosOfCompulsoryInsuranceIv, R.mipmap.upload_img_hint);
                    break;
                case 195:
                    mQualificationCertImgPath = selectList.get(0).getCompressPath();
                    GlideUtils.loadImageNoCache(RealNameAuthenticationActivity.this, mQualificationCertImgPath, mQualificationCertImgIv, R.mipmap.upload_img_hint);
                    break;
            }
        }
    }
}
