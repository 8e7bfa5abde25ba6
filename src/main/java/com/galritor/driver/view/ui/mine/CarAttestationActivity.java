/*
 * Screen where a vehicle's certification is submitted or reviewed. It opens with a car id and
 * plate number from the intent and, when the id is real, fetches the stored record, whose
 * attestation state decides between an editable form and a locked read-only one. The option rows
 * ask the server for energy-type and plate-type lists and show a picker dialog, while the length
 * row opens another screen and setCarData receives the chosen AttestationEntity through EventBus.
 * Every server reply arrives in onSuccess keyed by endpoint path, and the submit button's
 * visibility acts as the shared editable flag that every row click checks.
 */
package com.galritor.driver.view.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.mine.AttestationEntity;
import com.galritor.driver.view.entity.mine.CarAttestationEntity;
import com.galritor.driver.view.entity.mine.CarLicensePlateTypeEntity;
import com.galritor.driver.view.entity.mine.GetAutoMobileEnergyTypeEntity;
import com.galritor.driver.widgets.FastOptionDialog;
import com.galritor.driver.widgets.NumberDecimalWatcher;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆认证
 */
@ContentView(R.layout.car_attestation_activity)
public class CarAttestationActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.attestation_type_tv)
    TextView attestationTypeTv;
    @BindView(R.id.attestation_rl)
    RelativeLayout attestationRl;
    @BindView(R.id.car_no_tv)
    TextView carNoTv;
    @BindView(R.id.car_rl)
    RelativeLayout carRl;
    @BindView(R.id.vehicle_loads_et)
    EditText vehicleLoadsEt;
    @BindView(R.id.vehicle_loads_rl)
    RelativeLayout vehicleLoadsRl;
    @BindView(R.id.dlysz_no_tv)
    EditText dlyszNoTv;
    @BindView(R.id.dlysz_no_rl)
    RelativeLayout dlyszNoRl;
    @BindView(R.id.carlong_et)
    TextView carlongEt;
    @BindView(R.id.carlong_rl)
    RelativeLayout carlongRl;
    @BindView(R.id.energy_type_rl)
    RelativeLayout energyTypeRl;
    @BindView(R.id.energy_type_et)
    TextView energyTypeEt;
    @BindView(R.id.license_plate_et)
    TextView licensePlateEt;
    @BindView(R.id.license_plate_rl)
    RelativeLayout licensePlateRl;
    @BindView(R.id.total_mass_et)
    EditText totalMassEt;
    @BindView(R.id.total_mass_rl)
    RelativeLayout totalMassRl;
    @BindView(R.id.record_no_et)
    EditText recordNoEt;
    @BindView(R.id.record_no_rl)
    RelativeLayout recordNoRl;
    @BindView(R.id.comment_btn)
    TextView commentBtn;


    /**
     * Last record loaded by getAutomobileById; null until that reply arrives.
     */
    CarAttestationEntity mCarAttestationEntity;

    private String mCarID;
    private String vehicleType;
    /**
     * These members are what the submit request sends; -1 is the value sent for energyType and
     * licensePlateType when the matching picker was never used.
     */
    private int energyType = -1;
    private String fileNumber;
    private int licensePlateType = -1;
    private String vehicleLong;
    private String licensePlateNumber;
    private String vehicleLoad;
    private String roadTransportNumber;
    private String totalMass;
    private String id;
    String mCarNo;


    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(titleBar, "车辆认证");
        EventBus.getDefault().isRegistered(this);
        // The car id may be absent or "-1"; in either case no record is fetched, and the form
        // stays editable, showing the plate number passed in.
        mCarID = getIntent().getStringExtra("carId");
        mCarNo = getIntent().getStringExtra("carNo");
        // Provisional state shown until a fetched record, if any, overrides it.
        attestationTypeTv.setText("未认证");
        commentBtn.setVisibility(View.VISIBLE);
        carNoTv.setText(mCarNo);
        // NumberDecimalWatcher is attached to the load field only; no watcher is attached to total
        // mass.
        NumberDecimalWatcher.setWatcher(vehicleLoadsEt);
        // The reply lands in onSuccess under this same path, where the attestation state decides
        // whether the form locks.
        if(!StringUtils.isEmpty(mCarID)&&!mCarID.equals("-1"))
        mPresenter.post(HttpUtils.params("id",mCarID),"personal/getAutomobileById");
    }

    @Override
    protected void initPresenter() {
        // Hands the model and this view to the presenter, which is how post results come back to
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }


    @OnClick({R.id.carlong_rl, R.id.energy_type_rl, R.id.license_plate_rl, R.id.comment_btn})
    public void onClick(View view) {
        // The three option rows act only while the submit button is visible, that is, while the
        // record is not locked; a click on a locked row does nothing.
        switch (view.getId()) {
            case R.id.energy_type_rl:
                if(commentBtn.getVisibility()==View.VISIBLE)
                mPresenter.post(HttpUtils.params(), "personal/getAutomobileEnergyType");
                break;
            case R.id.license_plate_rl:
                if(commentBtn.getVisibility()==View.VISIBLE)
                mPresenter.post(HttpUtils.params(), "personal/getLicensePlateType");
                break;
            case R.id.carlong_rl:
                if(commentBtn.getVisibility()==View.VISIBLE)
                startNewActivity(CarLengthAndTypeActivity.class);
                break;
            case R.id.comment_btn:
                // Validation stops at the first missing value, checked in the order length, load,
                // road transport number, and shows a toast for that one; total mass and record
                // number may be empty.
                if (StringUtils.isEmpty(vehicleLong)) {
                    ToastUtils.showToast("请选择车长");
                    return;
                }
                vehicleLoad = vehicleLoadsEt.getText().toString();
                if (StringUtils.isEmpty(vehicleLoad)) {
                    ToastUtils.showToast("请输入车辆载重");
                    return;
                }
                roadTransportNumber = dlyszNoTv.getText().toString();
                if (StringUtils.isEmpty(roadTransportNumber)) {
                    ToastUtils.showToast("请输入道路运输证号");
                    return;
                }
                totalMass = totalMassEt.getText().toString();
                fileNumber = recordNoEt.getText().toString();
                // The plate number sent is always the intent's carNo; text later set on carNoTv is
                // never read back.
                licensePlateNumber = mCarNo;
                // On success the screen finishes (see onSuccess); on failure only a toast appears
                // and the entered values stay.
                mPresenter.post(HttpUtils.params("energyType", energyType, "fileNumber", fileNumber, "id", mCarID, "licensePlateType", licensePlateType, "licensePlateNumber", licensePlateNumber, "roadTransportNumber", roadTransportNumber, "totalMass", totalMass, "vehicleLoad", vehicleLoad, "vehicleLong", vehicleLong, "vehicleType", vehicleType), "personal/automobileDentityAttestation");
                break;

        }
    }

    /**
     * Puts the id and plate number under the extra keys that initView reads; passing "-1" or null
     * as id skips loading a record.
     */
    public static void startCarAttestationActivity(Activity activity, String id, String carNo) {
        Intent intent = new Intent();
        intent.putExtra("carId", id);
        intent.putExtra("carNo", carNo);
        intent.setClass(activity, CarAttestationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Runs on the main thread when an AttestationEntity is posted; the label joins length and type
     * with no separator, so "4.2" and "box" show as "4.2box".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCarData(AttestationEntity mAttestationEntity) {
        vehicleLong = mAttestationEntity.getCarLength();
        vehicleType = mAttestationEntity.getCarType();
        carlongEt.setText(vehicleLong + vehicleType);
    }

    @Override
    public void onSuccess(JSONObject response, String apiCode) {
        // Replies are dispatched by the endpoint path given to post, so each path string here must
        // match the one used in the request.
        switch (apiCode) {
            case "personal/automobileDentityAttestation":
                finish();
                break;
            case "personal/getAutomobileById":
                 mCarAttestationEntity = CJSON.getResults(response, CarAttestationEntity.class);
                 // States 0 and 3 and any unknown value keep the form editable, while 1 and 2 hide
                 // the submit button; 3 and unknown values also show the stored plate number.
                 if(mCarAttestationEntity.getAttestationType()==0) {
                     commentBtn.setVisibility(View.VISIBLE);
                     attestationTypeTv.setText("未提交认证");
                 }else if(mCarAttestationEntity.getAttestationType()==1) {
                     commentBtn.setVisibility(View.GONE);
                     attestationTypeTv.setText("认证中");
                 }else if (mCarAttestationEntity.getAttestationType() == 2) {
                     commentBtn.setVisibility(View.GONE);
                     attestationTypeTv.setText("认证通过");
                 }else if (mCarAttestationEntity.getAttestationType() == 3){
                     commentBtn.setVisibility(View.VISIBLE);
                     attestationTypeTv.setText("认证未通过");
                     carNoTv.setText(mCarAttestationEntity.getLicensePlateNumber());
                 } else {
                     attestationTypeTv.setText("未提交认证");
                     commentBtn.setVisibility(View.VISIBLE);
                     carNoTv.setText(mCarAttestationEntity.getLicensePlateNumber());
                 }

                // The button visibility set above decides locking: for states 1 and 2 the stored
                // record fills every field and member, and the inputs are disabled so the
                // read-only view cannot be changed.
                if(commentBtn.getVisibility()== View.GONE) {
                    carNoTv.setText(mCarAttestationEntity.getLicensePlateNumber());
                    vehicleLoadsEt.setText(mCarAttestationEntity.getVehicleLoad());
                    dlyszNoTv.setText(mCarAttestationEntity.getRoadTransportNumber());
                    totalMassEt.setText(mCarAttestationEntity.getTotalMass());
                    energyTypeEt.setText(mCarAttestationEntity.getEnergyTypeStr());
                    // Length and type are shown joined without a separator, the same way
                    // setCarData shows them.
                    carlongEt.setText(mCarAttestationEntity.getVehicleLong()+mCarAttestationEntity.getVehicleType());
                    recordNoEt.setText(mCarAttestationEntity.getFileNumber());
                    licensePlateEt.setText(mCarAttestationEntity.getLicensePlateTypeStr());
                    energyType = -1;
                    fileNumber=mCarAttestationEntity.getFileNumber();
                    licensePlateNumber = mCarAttestationEntity.getLicensePlateNumber();
                    licensePlateType= mCarAttestationEntity.getLicensePlateType();
                    roadTransportNumber= mCarAttestationEntity.getRoadTransportNumber();
                    totalMass=mCarAttestationEntity.getTotalMass();
                    vehicleLoad=mCarAttestationEntity.getVehicleLoad();
                    vehicleLong=mCarAttestationEntity.getVehicleLong();
                    vehicleType=mCarAttestationEntity.getVehicleType();
                    vehicleLoadsEt.setEnabled(false);
                    recordNoEt.setEnabled(false);
                    totalMassEt.setEnabled(false);
                    dlyszNoTv.setEnabled(false);
                }
                break;
            case "personal/getAutomobileEnergyType":
                // Declared final so the dialog callback can index into it by position.
                final List<GetAutoMobileEnergyTypeEntity> mGetAutoMobileEnergyTypeEntities = CJSON.getResultsArray(response, GetAutoMobileEnergyTypeEntity.class);
                new FastOptionDialog<GetAutoMobileEnergyTypeEntity>(this)
                        .builder()
                        .setData(mGetAutoMobileEnergyTypeEntities)
                        .setSelectedItemPosition(0)
                        .setListener(new FastOptionDialog.listener<GetAutoMobileEnergyTypeEntity>() {
                            @Override
                            public void affirm(GetAutoMobileEnergyTypeEntity item, int position) {
                                energyTypeEt.setText(item.getText());
                                // The int key is what submit sends as energyType; the row shows
                                // the item's text.
                                energyType = mGetAutoMobileEnergyTypeEntities.get(position).getKey();
                            }
                        }).show();
                break;
            case "personal/getLicensePlateType":
                List<CarLicensePlateTypeEntity> mCarLicensePlateTypeEntities = CJSON.getResultsArray(response, CarLicensePlateTypeEntity.class);
                new FastOptionDialog<CarLicensePlateTypeEntity>(this)
                        .builder()
                        .setData(mCarLicensePlateTypeEntities)
                        .setSelectedItemPosition(0)
                        .setListener(new FastOptionDialog.listener<CarLicensePlateTypeEntity>() {
                            @Override
                            public void affirm(CarLicensePlateTypeEntity item, int position) {
                                licensePlateEt.setText(item.getValue());
                                // The plate-type key comes from the item itself, and its getValue
                                // text is what the row shows.
                                licensePlateType = item.getKey();
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onError(String msg, String apiCode) {
        // A failure from any endpoint only shows the message; no field or state is reset.
        ToastUtils.showToast(msg);
    }


}
