/*
 * Shows the details of one goods-supply listing and lets the driver call the shipper or take the
 * order. initView reads the order id and type from the Intent and posts a detail request.
 * onSuccess then switches on the request url to fill the views, handle the take-order reply or
 * check the driver's contract state. Taking an order is a chain. The button fetches driver info
 * without a dialog, then either confirms and posts orderReceiving or opens ContractActivity, whose
 * ContactFinishEvent brings back the same confirmation. Outcomes are broadcast as SourceEvent and
 * JumpPageEvent posts on EventBus.
 */
package com.galritor.driver.view.ui.source;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.mine.AttestationEntity;
import com.galritor.driver.view.entity.source.SourceDetailEntity;
import com.galritor.driver.view.event.ContactFinishEvent;
import com.galritor.driver.view.event.JumpPageEvent;
import com.galritor.driver.view.event.SourceEvent;
import com.galritor.driver.view.ui.order.ContractActivity;
import com.galritor.driver.widgets.FastDialog;
import com.galritor.driver.widgets.FreightDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:货源详情页
 */
@ContentView(R.layout.source_detail_activity)
public class SourceDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {


    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.distance_tv)
    TextView mDistanceTv;
    @BindView(R.id.car_size_tv)
    TextView mCarSizeTv;
    @BindView(R.id.car_type_tv)
    TextView mCarTypeTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.weight_tv)
    TextView mWeightTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.head_img_iv)
    ImageView mHeadImgIv;
    @BindView(R.id.useer_name_tv)
    TextView mUseerNameTv;
    @BindView(R.id.deal_no_tv)
    TextView mDealNoTv;
    @BindView(R.id.order_no_tv)
    TextView mOrderNoTv;
    /**
     * Listing id from the "mOrderId" extra. It is sent as id for the details and as orderId when
     * taking the order.
     */
    private String mOrderId;
    /**
     * Taken from the "type" extra and sent only with the detail request.
     */
    private String mType;
    @BindView(R.id.juli_tv)
    TextView mJuLiTv;
    /**
     * Null until the detail reply parses. The call button does nothing while it is null.
     */
    private SourceDetailEntity mDetail;
    /**
     * Dismissed in the quote-success branch of onSuccess.
     */
    FreightDialog dialog;

    @Override
    protected void initPresenter() {
        // Links the presenter to this activity's model and view, which must happen before any
        // post.
        mPresenter.setVM(mModel, this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "详情");
        mOrderId = getIntent().getStringExtra("mOrderId");
        mType = getIntent().getStringExtra("type");

        // The url string also serves as the switch key in onSuccess, so it must match the case
        // label exactly.
        mPresenter
                .post(HttpUtils.params("id", mOrderId, "type", mType)
                        , "orderTwice2/selectGoodsSupplyDetails");

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so setContactFinish is not called after the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(JSONObject object, String url) {
        // Each reply carries the url it was made for. Urls with no case here are ignored.
        switch (url) {
            case "orderTwice2/selectGoodsSupplyDetails":
                // A null parse result leaves every view unchanged.
                mDetail = CJSON.getResults(object, SourceDetailEntity.class);
                if (mDetail != null) {

                    // Shows the start province and city followed by " → " and the destination
                    // address.
                    mAddressTv.setText(mDetail.getStartProvince() + mDetail.getStartCity()
                            + " → " + mDetail.getAddress());
                    mDistanceTv.setText("最短里程约 " + mDetail.getMinDistance());
                    mCarSizeTv.setText("车       型  " + mDetail.getCarType());
                    mCarTypeTv.setText("车       长  " + mDetail.getCarLength());
                    mTypeTv.setText("料       型  " + mDetail.getMaterialTypeName());
                    mJuLiTv.setText("距装货地约" + mDetail.getDistance());
                    mWeightTv.setText("供货重量  " + mDetail.getCargoWeight() + "/吨");
                    mPriceTv.setText("运       费： " + mDetail.getTransportationCost() + "元/吨");
                    mTimeTv.setText(mDetail.getTransportationDate());
                    SourceDetailEntity.ShipperInfoBean shipperInfo = mDetail.getShipperInfo();
                    if (shipperInfo != null) {
                        // Shows the company name when there is one, otherwise the principal's
                        // name.
                        if (StringUtils.isEmpty(shipperInfo.getCompanyName())) {
                            mUseerNameTv.setText(shipperInfo.getPrincipal());
                        } else {
                            mUseerNameTv.setText(shipperInfo.getCompanyName());
                        }

                        // Loads the shipper's avatar as a circle, passing head_img_def as the
                        // default image.
                        GlideUtils.loadCircleImage(this, shipperInfo.getHeadImg(), mHeadImgIv, R.mipmap.head_img_def);
                        mDealNoTv.setText("交易 " + shipperInfo.getTallyOrderNum());
                        mOrderNoTv.setText("订单 " + shipperInfo.getTotalOrderNum());
                    }
                }
                break;
            case "orderTwice2/orderReceiving":
                // The results value is compared with the string "true". Any other value takes the
                // "already taken" branch.
                if (CJSON.getResults(object).equals("true")) {
                    showToast("接单成功");
                    // On success it posts SourceEvent, then JumpPageEvent with 3 and then 99, and
                    // closes the screen.
                    EventBus.getDefault().post(new SourceEvent());
                    EventBus.getDefault().post(new JumpPageEvent(3));
                    EventBus.getDefault().post(new JumpPageEvent(99));
                    finish();
                } else {
                    showToast("订单已被接");
                    // Posts one SourceEvent for each tab index from 1 to 4, the same indexes
                    // SourceFragment gives its pages, and then closes.
                    EventBus.getDefault().post(new SourceEvent(1));
                    EventBus.getDefault().post(new SourceEvent(2));
                    EventBus.getDefault().post(new SourceEvent(3));
                    EventBus.getDefault().post(new SourceEvent(4));
                    finish();
                }
                break;
            case "personal/getDriverInfo":
                AttestationEntity results = CJSON.getResults(object, AttestationEntity.class);
                // A state of 0 leads to the confirm dialog. Any other value sends the driver to
                // ContractActivity first.
                if (results.getContractSignTimeState() == 0) {
                    new FastDialog(this)
                            .setListener(new FastDialog.listener() {
                                @Override
                                public void affirm() {
                                    // App.coordinatesApp is read when the user confirms, not when
                                    // the dialog opens.
                                    mPresenter
                                            .post(HttpUtils.params("orderId", mOrderId
                                                    , "coordinates", App.coordinatesApp)
                                                    , "orderTwice2/orderReceiving");
                                }
                            })
                            .setContent("您确认要接单吗？")
                            .show();
                } else {
                    startNewActivity(ContractActivity.class);
                }
                break;
            case "orderTwice2/issueGoodsSupplyQuote":
                showToast("报价成功");
                // Closes the quote dialog, then refreshes all four tabs and finishes.
                dialog.dismiss();
                EventBus.getDefault().post(new SourceEvent(1));
                EventBus.getDefault().post(new SourceEvent(2));
                EventBus.getDefault().post(new SourceEvent(3));
                EventBus.getDefault().post(new SourceEvent(4));
                finish();

                break;
        }
    }

    @Override
    public void onError(String error, String url) {
        // Every error reply, whatever its url, is only shown as a toast.
        showToast(error);
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.call_phone_tv, R.id.carriage_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_phone_tv://拨打电话
                // Ignored until the details load, since the phone number comes from mDetail.
                if (mDetail != null) {
                    RxPermissions rxPermission = new RxPermissions(this);

                    rxPermission
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    // A refusal shows a toast pointing to the settings instead of
                                    // dialing.
                                    if (!granted) {
                                        showToast("App未获取打电话权限，请进入设置修改相应权限");
                                    } else {

                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + mDetail.getPhone());
                                        intent.setData(data);

                                        // ACTION_CALL needs CALL_PHONE, so the permission is
                                        // checked again right before starting it.
                                        if (ActivityCompat.checkSelfPermission(SourceDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        startActivity(intent);
                                    }
                                }
                            });
                }
                break;
            case R.id.carriage_tv://接单
                // Fetches driver info without a loading dialog. The reply decides between
                // confirming and signing a contract.
                mPresenter.post(HttpUtils.params(), "personal/getDriverInfo", false);

                break;
        }
    }

    /**
     * Runs on the main thread when ContactFinishEvent arrives. It shows the same confirmation as
     * the contract-state-0 path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setContactFinish(ContactFinishEvent event) {

        new FastDialog(this)
                .setListener(new FastDialog.listener() {
                    @Override
                    public void affirm() {
                        mPresenter
                                .post(HttpUtils.params("orderId", mOrderId
                                        , "coordinates", App.coordinatesApp)
                                        , "orderTwice2/orderReceiving");
                    }
                })
                .setContent("您确认要接单吗？")
                .show();
    }
}
