/*
 * Loads and shows one order's details for a driver. initView reads the order id and type from the
 * launching intent and posts them to "orderTwice2/driverOrderDetails" through the presenter.
 * onSuccess parses the reply into mDetail, fills the text fields, loads the entry and exit photos,
 * and uses the status code to choose the status label and whether the photo row is shown. mDetail
 * and the photo path fields are shared state: the customer-service button dials only once mDetail
 * is loaded, and tapping a photo opens whatever path onSuccess last stored.
 * startOrderItemDetailsBundle builds the extras that initView reads.
 */
package com.galritor.driver.view.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.order.OrderDetailNewEntity;
import com.galritor.driver.view.ui.PhotosDetailActivity;

import io.reactivex.functions.Consumer;

/**
 * 功能：订单详情
 */
@ContentView(R.layout.order_item_detail_activity)
public class OrderItemDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.order_no_tv)
    TextView mOrderNoTv; //订单号
    @BindView(R.id.address_tv)
    TextView mAddressTv;//地址
    @BindView(R.id.distance_tv)
    TextView mDistanceTv; //距离
    @BindView(R.id.car_size_tv)
    TextView mCarSizeTv; //车型
    @BindView(R.id.car_type_tv)
    TextView mCarTypeTv; //车长
    @BindView(R.id.type_tv)
    TextView mTypeTv;//物料名称
    @BindView(R.id.juli_tv)
    TextView mJuLiTv;//距离多少公里
    @BindView(R.id.weight_tv)
    TextView mWeightTv;//吨数
    @BindView(R.id.price_tv)
    TextView mPriceTv; //运输费
    @BindView(R.id.time_tv)
    TextView mTimeTv; //时间
    @BindView(R.id.jcbd_vv)
    ImageView mJcbdVv;//进场图片
    @BindView(R.id.ccbd_iv)
    ImageView mCcbdIv;//出厂图片
    @BindView(R.id.jc_cc_ll)
    LinearLayout mJcCcLl;//进场出场图片的显示隐藏
    @BindView(R.id.order_type_tv)
    TextView mOrderTypeTv; //订单状态


    /**
     * Both come from the launching intent's extras "type" and "mOrderId" and are sent unchanged as
     * request parameters.
     */
    private String mType; //订单类型
    private String mOrderId; //订单ID
    /**
     * These stay null until onSuccess runs, so a photo tapped before the reply arrives passes null
     * to PhotosDetailActivity.
     */
    private String jcbd_vv; //进场图片
    private String ccbd_iv; //出厂图片
    private String ccjl_iv; //出厂回单图片
    private String wlht_iv; //合同图片


    /**
     * Null until a reply parses successfully; while it is null, the dial action does nothing even
     * when permission is granted.
     */
    private OrderDetailNewEntity mDetail; //订单详情数据

    @Override
    protected void initPresenter() {
        // Connects the presenter to the model and to this view, so each request reports back
        // through onSuccess or onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "详情");

        mTitleBar.setRightText("客服");
        // The title bar's right text opens a CALL_PHONE permission request, and the result is
        // handled asynchronously in accept below.
        mTitleBar.setRightTextDrawable(R.mipmap.kefu2).setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onClick(View v) {
                //申请拨打电话权限后联系供货方
                new RxPermissions(OrderItemDetailActivity.this).request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                // A denial shows a toast. If permission is granted but the details
                                // have not loaded yet, nothing happens.
                                if (!granted) {
                                    showToast("App未获取打电话权限，请进入设置修改相应权限");
                                } else if (mDetail != null) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // Dials the supplier number from the loaded details directly,
                                    // with no confirmation step in this code.
                                    Uri data = Uri.parse("tel:" + mDetail.getOneSupplierPhone());
                                    intent.setData(data);
                                    // The permission is checked again with ActivityCompat just
                                    // before ACTION_CALL starts, and the method returns quietly if
                                    // it is not granted at that moment.
                                    if (ActivityCompat.checkSelfPermission(OrderItemDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    } else {
                                        startActivity(intent);
                                    }

                                }
                            }
                        });

            }
        });
//获取订单详情
        mOrderId = getIntent().getStringExtra("mOrderId");
        // These keys must match the ones written by startOrderItemDetailsBundle, or the request
        // goes out with null values.
        mType = getIntent().getStringExtra("type");
        // The tag is not inspected later, so every reply to this activity is treated as the order
        // details.
        mPresenter.post(HttpUtils.params("orderId", mOrderId, "type", mType), "orderTwice2/driverOrderDetails");
    }

    @Override
    public void onSuccess(JSONObject result, String tag) {
        ViseLog.e(result);
        // mDetail is replaced on each reply. If parsing gives null, every view keeps whatever it
        // showed before.
        mDetail = CJSON.getResults(result, OrderDetailNewEntity.class);
        if (mDetail != null) {
            mOrderNoTv.setText(mDetail.getOrderId());
            // Province and city are joined with no separator before the arrow: province "A", city
            // "B", address "C" shows "AB → C".
            mAddressTv.setText(mDetail.getAddressProvinceName() + mDetail.getAddressCityName() + " → " + mDetail.getAddress());
            mDistanceTv.setText("最短里程约 " + mDetail.getMinDistance()); //两点距离
            mCarSizeTv.setText("车       型  " + mDetail.getCarType()); //车辆型号
            mCarTypeTv.setText("车       长  " + mDetail.getCarLength()); //车辆长度
            mTypeTv.setText("料       型  " + mDetail.getMaterialTypeName()); //物料名称
            mJuLiTv.setText("距装货地约" + mDetail.getDistance()); //距装货地距离
            mWeightTv.setText("供货重量  " + mDetail.getCargoWeight() + "吨"); //物料重量
            // The unit is added after the value: a cost of 50 shows "运       费： 50元/吨".
            mPriceTv.setText("运       费： " + mDetail.getTransportationCost() + "元/吨"); //运输费用
            mTimeTv.setText(mDetail.getTransportationDate()); //时间

            //得到出厂和进场图片
            jcbd_vv = mDetail.getAccessPhoto(); //进场图片
            ccjl_iv = mDetail.getAppearReceiptPhoto(); //出厂回单图片
            ccbd_iv = mDetail.getAppearPhoto(); //出厂图片
            wlht_iv = mDetail.getContractImage(); //合同图片
            // The mipmap drawables are the placeholders passed to GlideUtils for each image view.
            GlideUtils.loadImage(this,jcbd_vv,mJcbdVv,R.mipmap.jinchang);
            GlideUtils.loadImage(this,ccbd_iv,mCcbdIv,R.mipmap.chuchang);
            // The row is hidden before the switch, so only codes 34, 38 and 42 make it visible.
            // Any other code, including one not listed, keeps it hidden and leaves the status text
            // as it was.
            mJcCcLl.setVisibility(View.GONE); //先都隐藏
            // For example, indentType 38 sets the label to "待结算" and shows the entry and exit
            // photo row.
            int indentType = mDetail.getIndentType();
            switch (indentType) {
                //	待报价
                case 46:
                    mOrderTypeTv.setText("待报价");
                    break;
                //	待发车
                case 26:
                    mOrderTypeTv.setText("待发车");
                    mJcCcLl.setVisibility(View.GONE);
                    break;
                //	已签署
                case 22:
                    mOrderTypeTv.setText("已签署");
                    break;
                //	运输中
                case 30:
                    mOrderTypeTv.setText("运输中");
                    mJcCcLl.setVisibility(View.GONE);
                    break;
                //	待验货
                case 34:
                    mJcCcLl.setVisibility(View.VISIBLE);
                    mOrderTypeTv.setText("待验货");
                    break;
                //	待结算
                case 38:
                    mOrderTypeTv.setText("待结算");
                    mJcCcLl.setVisibility(View.VISIBLE);
                    break;
                //	已完成
                case 42:
                    mOrderTypeTv.setText("已完成");
                    mJcCcLl.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onError(String error, String tag) {
        // A failed request only shows the message, and mDetail and the views keep their earlier
        // contents.
        showToast(error);
    }


    /**
     * Both photo views send clicks here, and the view id decides which stored path opens full
     * screen.
     */
    @OnClick({R.id.jcbd_vv, R.id.ccbd_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jcbd_vv:
                PhotosDetailActivity.startAction(this,jcbd_vv);
                break;
            case R.id.ccbd_iv:
                PhotosDetailActivity.startAction(this,ccbd_iv);
                break;
        }
    }


    /**
     * Puts the order id and type under the same keys that initView reads. The caller attaches the
     * bundle to the launching intent.
     */
    public static Bundle startOrderItemDetailsBundle(String mOrderId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("mOrderId", mOrderId);
        return bundle;
    }


}
