/*
 * Shows the driver's paged list of orders to take and turns each adapter callback into a phone
 * call, in-app navigation or a detail, contract or pound-upload screen. Every network call goes
 * through mPresenter.post, and the result comes back to onSuccess or onError, where it is
 * dispatched on the url path. Taking an order is a chain of steps: offer saves selectionOrderId
 * and asks for driver info. The reply then opens either the contract screen or a confirm dialog,
 * and the dialog posts orderReceiving for that saved id; a ContactFinishEvent shows the same
 * dialog again. Navigating to an address also starts a location client that reports coordinates
 * for that order once a minute until a StopLocationEvent or onDestroy stops it. Socket pushes for
 * orders assigned to this driver arrive over EventBus and are put at the top of the list.
 */
package com.galritor.driver.view.ui.takeOrders;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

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
import com.jalravex.common.base.fragment.BaseRecycle2Fragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.adapter.order.OrderItemAdapter;
import com.galritor.driver.view.entity.mine.AttestationEntity;
import com.galritor.driver.view.entity.takeOrders.TakeOrdersEntity;
import com.galritor.driver.view.event.ContactFinishEvent;
import com.galritor.driver.view.event.JumpPageEvent;
import com.galritor.driver.view.event.RefreshDataServiceEvent;
import com.galritor.driver.view.event.StopLocationEvent;
import com.galritor.driver.view.ui.order.ContractActivity;
import com.galritor.driver.view.ui.order.CustomAmapRouteActivity;
import com.galritor.driver.view.ui.order.OrderItemDetailActivity;
import com.galritor.driver.view.ui.order.UploadPoundsSingleActivity;
import com.galritor.driver.widgets.FastDialog;
import com.galritor.driver.widgets.FreightDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: TakeOrdersFragment
 * @Description:接单
 */
@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class TakeOrdersFragment extends BaseRecycle2Fragment<FastPresenter, FastModel, TakeOrdersEntity> implements FastContract.IView {

    /**
     * Assigned by TakeOrdersFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    /**
     * Created together with the fragment so initUI can attach the listener before initAdapter
     * hands the same instance to the base class.
     */
    private OrderItemAdapter mOrdersAdapter = new OrderItemAdapter();
    /**
     * Written by offer and read later, when a confirm dialog is affirmed. That can come after a
     * round trip to driver info or after the contract screen, so it must survive between those
     * steps.
     */
    String selectionOrderId;
    /**
     * Built lazily by the first location call and then reused; null until the driver first
     * navigates.
     */
    AMapLocationClient mLocationClient;
    /**
     * Read by the location listener on every fix, so reports always go to the order that location
     * was called with most recently.
     */
    String mLocationOrderId;
    AMapLocationClientOption mLocationOption;
    FreightDialog dialog;

    public static TakeOrdersFragment newInstance() {
        return new TakeOrdersFragment();
    }

    @Override
    protected void initPresenter() {
        //注入presenter
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Needed before any @Subscribe method here can receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initTitleBarView(mTitleBar, "接单");
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.order_no_data).setDefaultEmptyText("暂无相关订单");
        mOrdersAdapter.setListener(new OrderItemAdapter.listener() {
            @Override
            @SuppressLint("CheckResult")
            public void callPhone(TakeOrdersEntity item) {
                // The permission result arrives asynchronously in accept; on a refusal only a
                // toast is shown and no call is made.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showToast("App未获取打电话权限，请进入设置修改相应权限");
                        } else {
                            //直接拨打电话
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + item.getPhone()));
                            // Checks the permission again right before dialing; if it is not
                            // granted at that point, the method returns without starting the call.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void toDetail(TakeOrdersEntity entity) {
                startNewActivity(OrderItemDetailActivity.class, OrderItemDetailActivity.startOrderItemDetailsBundle(entity.getId(), entity.getIndentType() + ""));
            }

            @Override
            public void offer(TakeOrdersEntity entity) {
                selectionOrderId = entity.getId();
                // Fetches the driver's info first; the decision whether to confirm or sign a
                // contract is made in onSuccess under "personal/getDriverInfo".
                mPresenter.post(HttpUtils.params(), "personal/getDriverInfo",false);
            }

            @Override
            public void contract(TakeOrdersEntity entity) {
                // The contract screen gets the order id under the key "orderId".
                Bundle bundle=new Bundle();
                bundle.putString("orderId",entity.getId());
                startNewActivity(ContractActivity.class,bundle);
            }

            @Override
            @SuppressLint("CheckResult")
            public void toEndAddress(TakeOrdersEntity item) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showToast("App未获取定位权限，请进入设置修改相应权限");
                        } else {
                            // The terminus coordinates are strings; Double.parseDouble throws on a
                            // null or non-numeric value, and then no navigation opens. A null
                            // start position with the "我的位置" label starts the route from the
                            // current location.
                            LatLng mPoiEnd = new LatLng(Double.parseDouble(item.getTerminusLat()), Double.parseDouble(item.getTerminusLng()));
                            AmapNaviParams mAmapNaviParams = new AmapNaviParams(new Poi("我的位置", null, ""), null, new Poi("终点", mPoiEnd, ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                            // 使用内置语音播报
                            mAmapNaviParams.setUseInnerVoice(true);
                            AmapNaviPage.getInstance().showRouteActivity(getActivity(), mAmapNaviParams, null, CustomAmapRouteActivity.class);
                            // Begins reporting this order's position only after the navigation
                            // page is requested.
                            location(item.getId());
                        }
                    }
                });
            }

            @Override
            public void toStarAddress(TakeOrdersEntity item) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showToast("App未获取定位权限，请进入设置修改相应权限");
                        } else {
                            // Same flow as toEndAddress, but the destination is built from the
                            // order's lat/lng coordinate fields instead of the terminus fields.
                            LatLng mPoiEnd = new LatLng(Double.parseDouble(item.getLatCoordinate()), Double.parseDouble(item.getLngCoordinate()));
                            AmapNaviParams mAmapNaviParams = new AmapNaviParams(new Poi("我的位置", null, ""), null, new Poi("终点", mPoiEnd, ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                            // 使用内置语音播报
                            mAmapNaviParams.setUseInnerVoice(true);
                            AmapNaviPage.getInstance().showRouteActivity(getActivity(), mAmapNaviParams, null, CustomAmapRouteActivity.class);
                            location(item.getId());
                        }
                    }
                });
            }

            @Override
            public void receiverCall(TakeOrdersEntity entity) {

            }



            @Override
            public void arriveEnd(TakeOrdersEntity entity) {
                Bundle bundle=new Bundle();
                bundle.putString("orderId",entity.getId());
                // Opens the pound upload screen with the order id under "orderId".
                startNewActivity(UploadPoundsSingleActivity.class,bundle);
            }

            @Override
            public void toComment(TakeOrdersEntity entity) {

            }

        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first list load runs here, when the fragment is first shown, rather than in initUI.
        queryInitData();
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return mOrdersAdapter;
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        // Always asks for pages of 10; pageNum is the base class's paging counter, and callers set
        // it to 1 to start over.
        mPresenter.post(HttpUtils.params("pageNo", pageNum, "pageSize", "10"), "orderTwice2/selectDriverTakeOrderList");

    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        // Urls that no case names fall through without any effect.
        switch (url) {
            case "orderTwice2/selectDriverTakeOrderList":
                // The orders come from the "list" array of the response and are handed to the base
                // class's paging logic.
                setData(CJSON.getResultsArray(data, "list", TakeOrdersEntity.class));
                break;
            case "orderTwice2/issueGoodsSupplyQuote":
                showToast("报价成功");
                // The quote succeeded, so the list reloads from page 1 to show the changed state.
                dialog.dismiss();
                // 回到第一页重新加载
                pageNum = 1;
                queryInitData();
                break;
            case "orderTwice2/orderReceiving":
                // 回到第一页重新加载
                pageNum = 1;
                queryInitData();
                // After a successful receive, the list is refreshed and a JumpPageEvent(99) is
                // posted for other subscribers to act on.
                EventBus.getDefault().post(new JumpPageEvent(99));

                break;
            case "personal/getDriverInfo":
                AttestationEntity driverInfo = CJSON.getResults(data, AttestationEntity.class);
                // A non-zero contract sign time state opens the contract screen; a state of 0 goes
                // straight to the confirm dialog.
                if (driverInfo.getContractSignTimeState() != 0){
                    startNewActivity(ContractActivity.class);
                }else {
                    FastDialog confirmDialog = new FastDialog(getActivity());
                    confirmDialog.setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            // The id and coordinates are read when the driver taps confirm, not
                            // when the dialog is built.
                            mPresenter.post(HttpUtils.params("orderId", selectionOrderId, "coordinates", App.coordinatesApp), "orderTwice2/orderReceiving");
                        }
                    }).setContent("您确认要接单吗？").show();
                }
                break;
        }
    }

    @Override
    public void onError(String errorMsg, String url) {
        switch (url) {
            case "orderTwice2/selectDriverTakeOrderList":
                // A failed list load replaces the list with the error layout; the other requests
                // only show a toast.
                mStatusLayoutManager.showErrorLayout(errorMsg);
                break;
            case "orderTwice2/issueGoodsSupplyQuote":
                showToast(errorMsg);
                break;
            case "orderTwice2/orderReceiving":
            // Both urls share the toast through case fall-through.
            case "personal/getDriverInfo":
                showToast(errorMsg);
                break;
        }
    }



    /**
     * Each call points location reporting at orderId, so only the most recently navigated order
     * receives reports.
     */
    private void location(String orderId) {
        mLocationOrderId = orderId;
        // Only the first call creates the client and its listener; later calls reuse them and
        // change only the order id and the options.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        if (amapLocation.getErrorCode() == 0) {
                            // 上报当前经纬度
                            String coordinates = amapLocation.getLatitude() + "," + amapLocation.getLongitude();
                            // Each successful fix is sent as "lat,lng"; a fix with a non-zero
                            // error code is only logged.
                            mPresenter.post(HttpUtils.params("orderId", mLocationOrderId, "coordinates", coordinates), HttpUtils.ADD_COORDINATES);
                        } else {
                            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    }
                }
            });
        }

        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //不允许模拟定位
        mLocationOption.setMockEnable(false);
        //每60秒定位一次
        mLocationOption.setInterval(60000);
        // Stopping first lets a client already running for an earlier order restart with the new
        // options.
        mLocationClient.stopLocation();
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StopLocationEvent event) {
        // The client is null until the first navigation, so the event may arrive with nothing to
        // stop.
        if (mLocationClient != null)
            mLocationClient.stopLocation();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initUI, and the location stop keeps
        // reports from going on after the fragment is gone.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null)
            mLocationClient.stopLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In a pager, onResume can run while this page is hidden; only a visible page reloads from
        // page 1.
        if (getUserVisibleHint()) {
            // 回到第一页重新加载
            pageNum = 1;
            queryInitData();
            ViseLog.e("首次刷新==》 + 接单 ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setContactFinish(ContactFinishEvent event){
        // 签约完成后确认接单
        FastDialog confirmDialog = new FastDialog(getActivity());
        confirmDialog.setListener(new FastDialog.listener() {
            @Override
            public void affirm() {
                mPresenter.post(HttpUtils.params("orderId", selectionOrderId, "coordinates", App.coordinatesApp), "orderTwice2/orderReceiving");
            }
        }).setContent("您确认要接单吗？").show();
    }

    // --------------------------------全局监听socket信息----------------------------------------


    /**
     * 收到指定司机的新订单时插入到列表顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(RefreshDataServiceEvent event) {
        ViseLog.e("服务器返回的数据jiedan 的socket===》》。。");
        // Only order type 0 is handled; every other type is ignored.
        if (event.getOrderType() == 0){
            ViseLog.e("服务器返回的数据==》指定司机==》" + event);
            TakeOrdersEntity entity = CJSON.parseObject(event.getMessage(), TakeOrdersEntity.class);
            // The pushed order goes at index 0 of the adapter's own data, and notifyDataSetChanged
            // redraws the whole list.
            mOrdersAdapter.getData().add(0, entity);
            mOrdersAdapter.notifyDataSetChanged();
        }
    }
    // --------------------------------全局监听socket信息----------------------------------------

}
