package com.galritor.driver.view.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.PictureSelectorUtils;
import com.galritor.driver.view.entity.mine.AttestationEntity;
import com.galritor.driver.view.entity.mine.SelectLogisticsCompanyEntity;
import com.galritor.driver.view.ui.mine.Attestation.AttestationContract;
import com.galritor.driver.view.ui.mine.Attestation.AttestationModel;
import com.galritor.driver.view.ui.mine.Attestation.AttestationPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 司机认证
 */
@ContentView(R.layout.mine_attestation_activity)
public class AttestationActivity extends BaseMvpActivity<AttestationPresenter, AttestationModel> implements AttestationContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.id_card_et)
    EditText mIdCardEt;
    @BindView(R.id.card_numbers_et)
    EditText mCardNumbersEt;
    @BindView(R.id.driving_licence_a_iv)
    ImageView mDrivingLicenceAIv;
    @BindView(R.id.driving_licence_b_iv)
    ImageView mDrivingLicenceBIv;
    @BindView(R.id.vehicle_certificate_a_iv)
    ImageView mVehicleCertificateAIv;
    @BindView(R.id.vehicle_certificate_b_iv)
    ImageView mVehicleCertificateBIv;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    @BindView(R.id.attestatin_remind)
    TextView attestatinRemind;
    @BindView(R.id.face_tv)
    TextView faceTv;
    @BindView(R.id.update_feck_img)
    ImageView updateFeckImg;
    @BindView(R.id.text10)
    TextView stateTv;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.text10layout)
    LinearLayout stateLayout;
    @BindView(R.id.scan_id_layout)
    RelativeLayout scanIdLayout;
    @BindView(R.id.face_ocr)
    LinearLayout face_ocr;
    @BindView(R.id.photo_img_layout)
    LinearLayout photo_img_layout;
    @BindView(R.id.commpany_name_layout)
    LinearLayout commpany_name_layout;
    @BindView(R.id.tianxieinfo)
    LinearLayout tianxieinfo;
    @BindView(R.id.commpany_name)
    EditText commpany_name;

    private static final String[] STATES = {"未认证", "审核中", "已认证", "已驳回"};
    private int mType;
    private boolean mEditable = true;
    private String mLogisticsId = "";
    private String mDrivingLicencePath;
    private String mDrivingLicenceSubPagePath;
    private String mCarLicencePath;
    private String mCarLicenceSubPagePath;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "实名认证");
        mType = getIntent().getIntExtra("type", 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.post(HttpUtils.params(), "personal/getDriverInfo", false);
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        switch (url) {
            case "personal/getDriverInfo":
                showState(CJSON.getResults(data, AttestationEntity.class));
                break;
            case "personal/driverCertification":
                showToast("提交成功");
                mPresenter.post(HttpUtils.params(), "personal/getDriverInfo");
                break;
        }
    }

    @Override
    public void onError(String error, String url) {
        showToast(error);
    }

    private void showState(AttestationEntity entity) {
        int type = entity.getAttestationType();
        mEditable = type == 0 || type == 3;
        if (type == 1) {
            attestatinRemind.setText(R.string.hint_str1);
        } else if (type == 2) {
            attestatinRemind.setText(R.string.hint_str2);
        } else if (type == 3) {
            attestatinRemind.setText("您的认证资料被驳回，请修改后重新提交");
        } else {
            attestatinRemind.setText("请填写真实信息并上传证件照片");
        }
        stateTv.setText("认证状态：" + STATES[type]);
        faceTv.setText(entity.isIdentification() ? "人脸识别（已通过）" : "人脸识别（点击下方图片开始）");
        fill(mNameEt, entity.getRealName());
        fill(mIdCardEt, entity.getIdCard());
        fill(mCardNumbersEt, entity.getCarId());
        if (StringUtils.isEmpty(mLogisticsId) && !StringUtils.isEmpty(entity.getLogisticsId())) {
            mLogisticsId = entity.getLogisticsId();
            commpany_name.setText(entity.getLogisticsName());
        }
        showImage(mDrivingLicencePath, entity.getDrivingLicence(), mDrivingLicenceAIv);
        showImage(mDrivingLicenceSubPagePath, entity.getDrivingLicenceSubPage(), mDrivingLicenceBIv);
        showImage(mCarLicencePath, entity.getCarLicence(), mVehicleCertificateAIv);
        showImage(mCarLicenceSubPagePath, entity.getCarLicenceSubPage(), mVehicleCertificateBIv);
        mNameEt.setEnabled(mEditable);
        mIdCardEt.setEnabled(mEditable);
        mCardNumbersEt.setEnabled(mEditable);
        mNextTv.setVisibility(mEditable ? View.VISIBLE : View.GONE);
    }

    private void fill(EditText editText, String value) {
        if (StringUtils.isEmpty(editText.getText().toString())) {
            editText.setText(value);
        }
    }

    private void showImage(String path, String url, ImageView imageView) {
        if (path == null && !StringUtils.isEmpty(url)) {
            GlideUtils.loadImageNoCache(this, url, imageView, R.mipmap.upload_img_hint);
        }
    }

    @OnClick({R.id.driving_licence_a_iv, R.id.driving_licence_b_iv, R.id.vehicle_certificate_a_iv, R.id.vehicle_certificate_b_iv, R.id.next_tv, R.id.update_feck_img, R.id.scan_id_layout, R.id.commpany_name_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_feck_img:
            case R.id.scan_id_layout:
                startNewActivity(FaceRecognitionActivity.class);
                break;
            case R.id.commpany_name_layout:
                if (mEditable) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", mType);
                    startNewActivity(ChooseLogisticsCompanyActivity.class, bundle);
                }
                break;
            case R.id.driving_licence_a_iv:
                choosePhoto(190);
                break;
            case R.id.driving_licence_b_iv:
                choosePhoto(191);
                break;
            case R.id.vehicle_certificate_a_iv:
                choosePhoto(192);
                break;
            case R.id.vehicle_certificate_b_iv:
                choosePhoto(193);
                break;
            case R.id.next_tv:
                submit();
                break;
        }
    }

    private void choosePhoto(int requestCode) {
        if (!mEditable) {
            return;
        }
        new ActionSheetDialog(this).builder()
                .addSheetItem("拍照", null, (which, position, dialog) -> PictureSelectorUtils.pictureSelector(this, requestCode))
                .addSheetItem("从相册中选择", null, (which, position, dialog) -> PictureSelectorUtils.pictureSelectorFromGallery(this, requestCode))
                .setCanceledOnTouchOutside(false).setCancleable(true).show();
    }

    private void submit() {
        String name = mNameEt.getText().toString().trim();
        String idCard = mIdCardEt.getText().toString().trim();
        String carId = mCardNumbersEt.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
        } else if (StringUtils.isEmpty(idCard)) {
            showToast("请输入身份证号");
        } else if (StringUtils.isEmpty(carId)) {
            showToast("请输入车牌号");
        } else if (StringUtils.isEmpty(mLogisticsId)) {
            showToast("请选择物流公司");
        } else if (mDrivingLicencePath == null) {
            showToast("请上传驾驶证正页");
        } else if (mDrivingLicenceSubPagePath == null) {
            showToast("请上传驾驶证副页");
        } else if (mCarLicencePath == null) {
            showToast("请上传行驶证正页");
        } else if (mCarLicenceSubPagePath == null) {
            showToast("请上传行驶证副页");
        } else {
            mPresenter.uploadFile("personal/driverCertification", mDrivingLicencePath, mDrivingLicenceSubPagePath, mCarLicencePath, mCarLicenceSubPagePath,
                    HttpUtils.params("realName", name, "idCard", idCard, "carId", carId, "logisticsId", mLogisticsId, "logisticsName", commpany_name.getText().toString()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (CollectionUtils.isNullOrEmpty(selectList)) {
            return;
        }
        String path = selectList.get(0).getCompressPath();
        switch (requestCode) {
            case 190:
                mDrivingLicencePath = path;
                GlideUtils.loadImageNoCache(this, path, mDrivingLicenceAIv, R.mipmap.upload_img_hint);
                break;
            case 191:
                mDrivingLicenceSubPagePath = path;
                GlideUtils.loadImageNoCache(this, path, mDrivingLicenceBIv, R.mipmap.upload_img_hint);
                break;
            case 192:
                mCarLicencePath = path;
                GlideUtils.loadImageNoCache(this, path, mVehicleCertificateAIv, R.mipmap.upload_img_hint);
                break;
            case 193:
                mCarLicenceSubPagePath = path;
                GlideUtils.loadImageNoCache(this, path, mVehicleCertificateBIv, R.mipmap.upload_img_hint);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLogisticsCompany(SelectLogisticsCompanyEntity entity) {
        mLogisticsId = entity.getId();
        commpany_name.setText(entity.getCompanyName());
    }
}
