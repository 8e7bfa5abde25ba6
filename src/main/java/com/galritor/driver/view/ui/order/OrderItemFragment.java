/*
 * Shows one type of driver order as a paged list and turns the adapter's row actions into calls,
 * navigation, contract pages and server requests. All requests go through mPresenter.post, and
 * their replies come back to onSuccess or onError, which branch on the request URL. Accepting an
 * order takes two requests in order: offer stores the order id in selectionOrderId and fetches
 * driver info, and that reply either opens a confirm dialog that posts orderReceiving for the
 * stored id or opens the contract page. Starting navigation also begins reporting the device
 * position for that order once a minute until a StopLocationEvent arrives or the fragment is
 * destroyed.
 */
package com.galritor.driver.view.ui.order;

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
import com.luck.picture.lib.permissions.RxPermissions;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseRecycle2Fragment;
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
import com.galritor.driver.view.event.JumpPageEvent;
import com.galritor.driver.view.event.OrderBaseEvent;
import com.galritor.driver.view.event.RefreshDataEvent;
import com.galritor.driver.view.event.StopLocationEvent;
import com.galritor.driver.view.ui.mine.SubmitCommentActivity;
import com.galritor.driver.widgets.FastDialog;
import com.galritor.driver.widgets.FastOptionDialog;
import com.galritor.driver.widgets.FreightDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.fast_layout_spring_recycler_view)
public class OrderItemFragment extends BaseRecycle2Fragment<FastPresenter, FastModel, TakeOrdersEntity> implements FastContract.IView {

    /**
     * Built with the fragment, handed to the base list through initAdapter, and given its
     * row-action listener in initUI.
     */
    private OrderItemAdapter mItemAdapter = new OrderItemAdapter();

    /**
     * Order type read from the arguments; it is sent as indentType in every list query and used to
     * filter OrderBaseEvent.
     */
    private int mType;

    /**
     * initUI reads the type back from the "type" key, so the fragment should be created here,
     * where the arguments are set.
     */
    public static OrderItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OrderItemFragment instance = new OrderItemFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Id of the order whose accept button was last tapped; the confirm dialog reads it later, so a
     * newer tap replaces it before confirmation.
     */
    String selectionOrderId;
    /**
     * Dismissed when a quote request succeeds.
     */
    FreightDialog dialog;

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mType = getArguments().getInt("type");
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // initUI runs again on a subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.order_no_data).setDefaultEmptyText("暂无相关订单");
        // Each callback receives the order entity of the tapped row.
        mItemAdapter.setListener(new OrderItemAdapter.listener() {
            @Override
            public void contract(TakeOrdersEntity entity) {
                Bundle bundle = new Bundle();
                // The contract page gets the order id under the "orderId" key.
                bundle.putString("orderId", entity.getId());
                startNewActivity(ContractActivity.class, bundle);
            }

            @SuppressLint("CheckResult")
            @Override
            public void callPhone(final TakeOrdersEntity item) {
                // The phone permission is requested at runtime, and the call starts only inside
                // the result callback.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showToast("App未获取打电话权限，请进入设置修改相应权限");
                        } else {
                            // 系统拨号
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Dials the number stored on the order.
                            Uri uri = Uri.parse("tel:" + item.getPhone());
                            intent.setData(uri);
                            // Checks the permission again right before ACTION_CALL; if it is not
                            // held, the callback returns without placing the call.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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
                // Stored before the request because the driver-info reply has no order id, and the
                // confirm dialog needs one.
                selectionOrderId = entity.getId();
                mPresenter.post(HttpUtils.params(), "personal/getDriverInfo", false);
            }

            @Override
            public void toDetail(TakeOrdersEntity entity) {
                // The numeric indent type is turned into a string by concatenation before it is
                // bundled.
                startNewActivity(OrderItemDetailActivity.class, OrderItemDetailActivity.startOrderItemDetailsBundle(entity.getId(), entity.getIndentType() + ""));
            }

            @SuppressLint("CheckResult")
            @Override
            public void toEndAddress(final TakeOrdersEntity item) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // Navigation to the unloading point is offered only after coarse location is
                // granted.
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showToast("App未获取定位权限，请进入设置修改相应权限");
                        } else {
                            // Terminus latitude and longitude are held as strings and parsed here;
                            // latitude goes first to match the LatLng constructor.
                            LatLng latLng = new LatLng(Double.parseDouble(item.getTerminusLat()), Double.parseDouble(item.getTerminusLng()));
                            // The start point is only a label with no coordinates; the end point
                            // carries the parsed position.
                            Poi start = new Poi("我的位置", null, "");
                            Poi end = new Poi("终点", latLng, "");
                            AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
                            //使用内置语音
                            amapNaviParams.setUseInnerVoice(true);
                            // Opens the route page through the custom route activity, then starts
                            // position reporting tied to this order.
                            AmapNaviPage.getInstance().showRouteActivity(getActivity(), amapNaviParams, null, CustomAmapRouteActivity.class);
                            location(item.getId());
                        }
                    }
                });

            }

            @SuppressLint("CheckResult")
            @Override
            public void toStarAddress(final TakeOrdersEntity item) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showToast("App未获取定位权限，请进入设置修改相应权限");
                        } else {
                            // Same as toEndAddress, but it navigates to the order's loading
                            // coordinates instead of its terminus.
                            LatLng latLng = new LatLng(Double.parseDouble(item.getLatCoordinate()), Double.parseDouble(item.getLngCoordinate()));
                            Poi start = new Poi("我的位置", null, "");
                            Poi end = new Poi("终点", latLng, "");
                            AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
                            //使用内置语音
                            amapNaviParams.setUseInnerVoice(true);
                            AmapNaviPage.getInstance().showRouteActivity(getActivity(), amapNaviParams, null, CustomAmapRouteActivity.class);
                            location(item.getId());
                        }
                    }
                });
            }

            @Override
            public void arriveEnd(TakeOrdersEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                // The pound-slip upload page receives the order id under "orderId".
                startNewActivity(UploadPoundsSingleActivity.class, bundle);
            }

            @Override
            public void receiverCall(TakeOrdersEntity entity) {
                ViseLog.e("一级供应商" + entity.getOneSupplierId());
                ViseLog.e("刚长" + entity.getSteelMillIdTwo());
                // Looks up receivers by first-level supplier and the second mill id; the list
                // arrives in the selectSteelMasterPorter case of onSuccess.
                mPresenter.post(
                        HttpUtils.params("oneSupplierId", entity.getOneSupplierId(), "steelMillId", entity.getSteelMillIdTwo()),
                        "dirverOrders/selectSteelMasterPorter"
                );
            }

            @Override
            public void toComment(TakeOrdersEntity entity) {
                Bundle arg = new Bundle();
                // This page reads the id under "ordersId", not the "orderId" key used by the other
                // pages.
                arg.putString("ordersId", entity.getId());
                startNewActivity(SubmitCommentActivity.class,arg );
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First load once the fragment becomes visible, using the current pageNum.
        queryInitData();
    }

    @Override
    public void onSuccess(JSONObject response, String url) {
        // Every reply is routed by the URL it was posted to; URLs with no case are ignored.
        switch (url) {
            case "orderTwice2/selectOrdersBYOrderNoOrDate":
                setData(CJSON.getResultsArray(response, "list", TakeOrdersEntity.class));
                break;
            case "orderTwice2/issueGoodsSupplyQuote":
                showToast("报价成功");
                dialog.dismiss();
                // After a successful quote, the list resets to page 1 so the quoted order shows
                // its new state.
                pageNum = 1;
                queryInitData();
                break;
            case "orderTwice2/orderReceiving":
                pageNum = 1;
                queryInitData();
                // After a successful accept, the list reloads and a JumpPageEvent with 99 is
                // posted for subscribers elsewhere.
                EventBus.getDefault().post(new JumpPageEvent(99));
                break;
            case "dirverOrders/selectSteelMasterPorter":
                List<MasterPorterEntity> steelMasterPorterEntities = CJSON.getResultsArray(response, "steelMasterPorterEntities", MasterPorterEntity.class);
                // An empty or null receiver list only shows a toast; otherwise a picker opens with
                // the first receiver preselected.
                if (CollectionUtils.isNullOrEmpty(steelMasterPorterEntities)) {
                    showToast("暂无接货人");
                } else {
                    new FastOptionDialog<MasterPorterEntity>(getActivity()).builder().setData(steelMasterPorterEntities)
                            .setSelectedItemPosition(0).setListener(new FastOptionDialog.listener<MasterPorterEntity>() {
                        @Override
                        public void affirm(final MasterPorterEntity item, int value) {
                            // Calls the phone of the receiver picked in the dialog, using the same
                            // permission steps as callPhone.
                            RxPermissions rxPermissions = new RxPermissions(getActivity());
                            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (!granted) {
                                        showToast("App未获取打电话权限，请进入设置修改相应权限");
                                    } else {
                                        // 系统拨号
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri uri = Uri.parse("tel:" + item.getMasterPorterPhone());
                                        intent.setData(uri);
                                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }).show();
                }
                break;
            case "personal/getDriverInfo":
                AttestationEntity driverInfo = CJSON.getResults(response, AttestationEntity.class);
                // A contractSignTimeState of 0 lets the driver accept after confirming; any other
                // value, such as 1, opens the contract page instead, and no order id is passed.
                if (driverInfo.getContractSignTimeState() == 0) {
                    new FastDialog(getActivity()).setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            // Sends the stored order id with the app-wide coordinates held on App.
                            mPresenter.post(HttpUtils.params("orderId", selectionOrderId, "coordinates", App.coordinatesApp), "orderTwice2/orderReceiving");
                        }
                    }).setContent("您确认要接单吗？").show();
                } else {
                    startNewActivity(ContractActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String errorMsg, String url) {
        // Errors are shown only for quotes, as a toast, and for the list query, as the error
        // layout; failures of other requests give no feedback here.
        switch (url) {
            case "orderTwice2/issueGoodsSupplyQuote":
                showToast(errorMsg);
                break;
            case "orderTwice2/selectOrdersBYOrderNoOrDate":
                mStatusLayoutManager.showErrorLayout(errorMsg);
                break;
            default:
                break;
        }
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return mItemAdapter;
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        // Asks for 10 orders of this fragment's type on the current pageNum; the page size is sent
        // as the string "10".
        mPresenter.post(
                HttpUtils.params("indentType", mType, "pageSize", "10", "pageNumber", pageNum),
                "orderTwice2/selectOrdersBYOrderNoOrDate"
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page 1, so changes made on pages opened from here
        // appear.
        pageNum = 1;
        queryInitData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshDataEvent event) {
        // Reloads page 1 in every subscribed order fragment, whatever its type.
        pageNum = 1;
        queryInitData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus and stops location so position reports do not continue for a
        // fragment that is gone.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient;
    /**
     * Read by the listener on each fix rather than captured, so after another navigation, reports
     * go to the newest order.
     */
    String mLocationOrderId;
    //声明AMapLocationClientOption对象
    AMapLocationClientOption mLocationOption;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    /**
     * Builds the client and listener once, then replaces the options and restarts updates on every
     * call.
     */
    private void location(final String orderId) {
        mLocationOrderId = orderId;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        // Error code 0 is a successful fix; other codes are only logged, and
                        // nothing is uploaded for them.
                        if (aMapLocation.getErrorCode() == 0) {
                            //定位成功，上传坐标
                            String coordinates = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
                            mPresenter.post(HttpUtils.params("orderId", mLocationOrderId, "coordinates", coordinates), HttpUtils.ADD_COORDINATES);
                        } else {
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    }
                }

            });
        }
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(false);
        // 1000 * 60 = 60000 ms, so a position is taken about once a minute.
        mLocationOption.setInterval(1000 * 60);
        // Stopping before the new options are set and starting again afterwards makes a repeated
        // call restart with fresh settings instead of stacking requests.
        mLocationClient.stopLocation();
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StopLocationEvent event) {
        // Stops updates but keeps the client, so a later navigation restarts it through location.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(OrderBaseEvent event) {
        ViseLog.e("刷新数据mType +++" + mType + "====>" + event.type);
        // Reloads only when the event names this fragment's type: an event of type 2 refreshes the
        // type-2 list, and the other order fragments ignore it.
        if (mType == event.type) {
            pageNum = 1;
            queryInitData();
        }
    }

}
