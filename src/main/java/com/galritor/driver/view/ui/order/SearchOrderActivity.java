/*
 * Shows the driver's order search results and acts on them. It reads the start time, end time and
 * keyword extras, then posts a paged search of 15 rows per page. Every server reply comes back to
 * onSuccess, which branches on the request path. Taking an order is a chain of three steps: offer
 * stores the order id and asks for driver info. The info reply either opens the contract screen or
 * shows a confirm dialog, and confirming posts the accept and reloads page 1. Starting navigation
 * also starts a once-a-minute location upload for that order. That upload runs until a
 * StopLocationEvent arrives or the screen is destroyed.
 */
package com.galritor.driver.view.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycle2Activity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.adapter.order.OrderItemAdapter;
import com.galritor.driver.view.entity.mine.AttestationEntity;
import com.galritor.driver.view.entity.order.MasterPorterEntity;
import com.galritor.driver.view.entity.takeOrders.TakeOrdersEntity;
import com.galritor.driver.view.event.StopLocationEvent;
import com.galritor.driver.view.ui.mine.SubmitCommentActivity;
import com.galritor.driver.widgets.FastDialog;
import com.galritor.driver.widgets.FastOptionDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends the paged list base class, so pageNum, mAdapter, mSpringView, mStatusLayoutManager and
 * mPresenter are inherited rather than declared here.
 */
@ContentView(R.layout.search_order_activity)
public class SearchOrderActivity extends BaseRecycle2Activity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.num)
    TextView num;
    /**
     * Filter values copied from the intent in initView and sent unchanged with every page request.
     */
    String startTime;
    String endTime;
    String content;
    String type;
    /**
     * Set by offer and read later by the confirm dialog in the personal/getDriverInfo reply, so it
     * always holds the most recently tapped order.
     */
    String selectionOrderId;
    /**
     * Created lazily by location and then reused; it is never rebuilt while this screen lives.
     */
    AMapLocationClient mLocationClient;
    /**
     * Read by the location listener on every fix, so opening navigation for a second order
     * redirects all later uploads to that order.
     */
    String mLocationOrderId;
    AMapLocationClientOption mLocationOption;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(titleBar, "搜索结果");
        // Any of these may be null: SearchTypeActivity puts null times when no range was chosen.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        content = getIntent().getStringExtra("content");

        // Shown by the first-page branch of the search reply when the list comes back empty.
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.sousuobig)
                .setDefaultEmptyText("暂无相关搜索");

        ((OrderItemAdapter) mAdapter).setListener(new OrderItemAdapter.listener() {
            @Override
            public void toDetail(TakeOrdersEntity entity) {
                // Converts indentType to a string by concatenating it with an empty string before
                // it is packed into the detail bundle.
                startNewActivity(OrderItemDetailActivity.class, OrderItemDetailActivity.startOrderItemDetailsBundle(entity.getId(), entity.getIndentType() + ""));
            }

            @Override
            @SuppressLint("CheckResult")
            public void callPhone(TakeOrdersEntity item) {
                // The permission result arrives later in accept; a denial only shows a toast and
                // places no call.
                RxPermissions rxPermissions = new RxPermissions(SearchOrderActivity.this);
                rxPermissions
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {

                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    showToast("App未获取打电话权限，请进入设置修改相应权限");

                                } else {
                                    //                                采用Intent方式进行跳转
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // ACTION_CALL dials the number straight away, unlike
                                    // ACTION_DIAL, which only opens the dialer.
                                    intent.setData(Uri.parse("tel:" + item.getPhone()));
                                    // Checks the permission again right before dialing; if it is
                                    // not held, the method returns without any message.
                                    if (ActivityCompat.checkSelfPermission(SearchOrderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    startActivity(intent);
                                }
                            }
                        });
            }

            @Override
            public void offer(TakeOrdersEntity entity) {
                ViseLog.e("订单id================================》》" + entity.getId());
                selectionOrderId = entity.getId();
                // Accepting does not start here: the driver-info reply decides between the
                // contract screen and the confirm dialog.
                mPresenter.post(HttpUtils.params(), "personal/getDriverInfo", false);
            }

            @Override
            public void toStarAddress(TakeOrdersEntity item) {
                RxPermissions rxPermissions = new RxPermissions(SearchOrderActivity.this);
                rxPermissions
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    showToast("App未获取定位权限，请进入设置修改相应权限");

                                } else {
                                    // The coordinates arrive as strings; Double.parseDouble throws
                                    // if either one is null or not numeric.
                                    LatLng latLng = new LatLng(Double.parseDouble(item.getLatCoordinate()), Double.parseDouble(item.getLngCoordinate()));
                                    // Only the destination Poi carries a coordinate; the start Poi
                                    // is given a name and a null position.
                                    AmapNaviParams params = new AmapNaviParams(new Poi("我的位置", null, ""), null, new Poi("终点", latLng, ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                                    params.setUseInnerVoice(true);
                                    AmapNaviPage.getInstance().showRouteActivity(SearchOrderActivity.this, params, null, CustomAmapRouteActivity.class);
                                    // Starts or restarts the periodic coordinate upload, tagged
                                    // with this order's id.
                                    location(item.getId());
                                }
                            }
                        });
            }


            @Override
            @SuppressLint("CheckResult")
            public void toEndAddress(TakeOrdersEntity item) {
                RxPermissions rxPermissions = new RxPermissions(SearchOrderActivity.this);
                rxPermissions
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    showToast("App未获取定位权限，请进入设置修改相应权限");

                                } else {
                                    // Same flow as toStarAddress, but the route ends at the
                                    // terminus coordinates instead of the pickup coordinates.
                                    LatLng latLng = new LatLng(Double.parseDouble(item.getTerminusLat()), Double.parseDouble(item.getTerminusLng()));
                                    AmapNaviParams params = new AmapNaviParams(new Poi("我的位置", null, ""), null, new Poi("终点", latLng, ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                                    params.setUseInnerVoice(true);
                                    AmapNaviPage.getInstance().showRouteActivity(SearchOrderActivity.this, params, null, CustomAmapRouteActivity.class);
                                    location(item.getId());
                                }
                            }
                        });
            }

            @Override
            public void arriveEnd(TakeOrdersEntity entity) {//上传磅单
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                startNewActivity(UploadPoundsSingleActivity.class, bundle);
            }


            @Override
            public void receiverCall(TakeOrdersEntity entity) {//联系收货人
                // The receiver list comes back in the selectSteelMasterPorter branch of onSuccess,
                // which lets the driver pick one to call.
                mPresenter.post(HttpUtils.params("oneSupplierId", entity.getOneSupplierId(), "steelMillId", entity.getSteelMillIdTwo()), "dirverOrders/selectSteelMasterPorter");
            }

            @Override
            public void contract(TakeOrdersEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                startNewActivity(ContractActivity.class, bundle);
            }

            @Override
            public void toComment(TakeOrdersEntity entity) {
                Bundle bundle = new Bundle();
                // This bundle uses the key "ordersId", while the other screens here receive
                // "orderId".
                bundle.putString("ordersId", entity.getId());
                startNewActivity(SubmitCommentActivity.class, bundle);
            }
        });
        // Loads the first page only after the adapter listener is in place.
        queryInitData();
    }

    @Override
    protected View bindReplaceView() {
        return mSpringView;
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {
        // The path strings must match those passed to post exactly; replies for paths with no
        // case, such as the coordinate upload, are ignored.
        switch (url) {
            case "dirverOrders/selectSteelMasterPorter"://根据钢厂供应id查找钢厂接货人
                List<MasterPorterEntity> masterPorter = CJSON.getResultsArray(jsonObject, "steelMasterPorterEntities", MasterPorterEntity.class);
                // A null or empty receiver list ends with a toast, and no dialog is shown.
                if (CollectionUtils.isNullOrEmpty(masterPorter)) {
                    showToast("暂无接货人");
                    return;
                }
                // The picker preselects the first receiver; confirming dials that receiver's phone
                // through the same two permission checks used by callPhone.
                new FastOptionDialog<MasterPorterEntity>(this)
                        .builder()
                        .setData(masterPorter)
                        .setSelectedItemPosition(0)
                        .setListener(new FastOptionDialog.listener<MasterPorterEntity>() {
                            @Override
                            public void affirm(MasterPorterEntity item, int position) {
                                RxPermissions rxPermissions = new RxPermissions(SearchOrderActivity.this);
                                rxPermissions
                                        .request(Manifest.permission.CALL_PHONE)
                                        .subscribe(new Consumer<Boolean>() {

                                            @Override
                                            public void accept(Boolean granted) throws Exception {
                                                if (!granted) {
                                                    showToast("App未获取打电话权限，请进入设置修改相应权限");

                                                } else {
                                                    //                                采用Intent方式进行跳转
                                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                                    intent.setData(Uri.parse("tel:" + item.getMasterPorterPhone()));
                                                    if (ActivityCompat.checkSelfPermission(SearchOrderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                        return;
                                                    }
                                                    startActivity(intent);
                                                }
                                            }
                                        });


                            }
                        }).show();
                break;
            case "orderTwice2/driverSearchOrder"://搜素二期订单
                List<TakeOrdersEntity> entityList = CJSON.getResultsArray(jsonObject, "list", TakeOrdersEntity.class);
                // The total is written to the counter whether or not this page has rows.
                int total = CJSON.getResultsInt(jsonObject, "total");
                num.setText(total + "");
                if (!CollectionUtils.isNullOrEmpty(entityList)) {
                    // On page 1, rows replace the list; on later pages they are appended. For
                    // example, 15 rows on page 2 extend the list to 30.
                    if (pageNum == 1) {
                        mAdapter.setNewData(entityList);
                        mStatusLayoutManager.showSuccessLayout();
                    } else {
                        mAdapter.addData(entityList);
                    }
                } else {
                    // An empty page 1 shows the empty layout, while an empty later page only shows
                    // a no-more-data toast.
                    if (pageNum == 1) {
                        mStatusLayoutManager.showEmptyLayout();
                    } else {
                        showToast(R.string.no_more_data);
                    }
                }
                // Runs on every branch, so the refresh or load-more spinner always stops.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "orderTwice2/orderReceiving"://订单接单
                // Returns to page 1 so the list reloads without the order that was just accepted.
                pageNum = 1;
                queryInitData();
                break;
            case "orderTwice2/issueGoodsSupplyQuote":
                showToast("报价成功");
                pageNum = 1;
                queryInitData();
                break;
            case "personal/getDriverInfo":
                AttestationEntity attestationEntity = CJSON.getResults(jsonObject, AttestationEntity.class);
                // A non-zero contractSignTimeState opens ContractActivity instead of accepting.
                // Zero asks for confirmation and then posts orderReceiving with the stored
                // selectionOrderId and App.coordinatesApp.
                if (attestationEntity.getContractSignTimeState() != 0) {
                    startNewActivity(ContractActivity.class);
                } else {
                    new FastDialog(this)
                            .setListener(new FastDialog.listener() {
                                @Override
                                public void affirm() {
                                    mPresenter.post(HttpUtils.params("orderId", selectionOrderId, "coordinates", App.coordinatesApp), "orderTwice2/orderReceiving");
                                }
                            })
                            .setContent("您确认要接单吗？")
                            .show();
                }
                break;
        }
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        // initView casts mAdapter to OrderItemAdapter, which relies on this method returning that
        // type.
        return new OrderItemAdapter();
    }

    @Override
    protected void queryInitData() {
        // pageNum is passed as the page number, so the onSuccess branch can tell a fresh first
        // page from an appended one.
        mPresenter.post(HttpUtils.paramsWithoutEmpty("pageSize", "15", "pageNumber", pageNum, "startTime", startTime, "endTime", endTime, "content", content), "orderTwice2/driverSearchOrder", false);
    }

    @Override
    protected void initPresenter() {
        // Connects the presenter to the model and to this view, which is how replies reach
        // onSuccess.
        mPresenter.setVM(mModel, this);
    }

    private void location(String orderId) {
        mLocationOrderId = orderId;
        // The listener is attached only once, when the client is created; it reads
        // mLocationOrderId on every fix instead of capturing an id.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(SearchOrderActivity.this);
            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        // Error code 0 is a successful fix, sent as "lat,lng" text such as
                        // "31.23,121.47"; failures are only logged.
                        if (amapLocation.getErrorCode() == 0) {
                            String driverCoordinates = amapLocation.getLatitude() + "," + amapLocation.getLongitude();
                            mPresenter.post(HttpUtils.params("orderId", mLocationOrderId, "coordinates", driverCoordinates), HttpUtils.ADD_COORDINATES);


                        } else {
                            //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    }
                }
            });
        }
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Options are rebuilt on every call: high accuracy, address lookup on, mock locations off,
        // and a 60 * 1000 = 60000 ms interval.
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //单位是毫秒
        mLocationOption.setInterval(60*1000);
        // Stops first, then applies the options and starts again, so a repeated call restarts the
        // same client instead of running a second one.
        mLocationClient.stopLocation();
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StopLocationEvent event) {
        // Stops updates but keeps the client, so a later navigation can restart it through
        // location.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client so no further uploads are posted after the screen is gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds titleBar and num to this activity's views.
        ButterKnife.bind(this);
    }
}
