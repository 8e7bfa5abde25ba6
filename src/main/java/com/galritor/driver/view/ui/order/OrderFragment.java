/*
 * Shows the driver's paged order list and turns each row action into a confirmation dialog, a
 * runtime permission request, a navigation screen or a server post. initUI wires the adapter's
 * action listener and row click, then requests the first page. Every server call goes through
 * mPresenter.post with a path string, and onSuccess and onError branch on that same string to fill
 * the list, show a toast, or reset pageNum to 1 and query again. Starting navigation to a pickup
 * point or a destination also starts a location client that reports each fix against the order
 * last navigated to, until a StopLocationEvent or onDestroy stops it.
 */
package com.galritor.driver.view.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.jalravex.common.base.FastApi;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseRecycle2Fragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.adapter.home.OrderAdapter;
import com.galritor.driver.view.adapter.order.OrderMenuAdapter;
import com.galritor.driver.view.entity.home.OrderEntity;
import com.galritor.driver.view.entity.mine.MyBankCardEntity;
import com.galritor.driver.view.entity.order.OrderMenuEntity;
import com.galritor.driver.view.event.RefreshDataEvent;
import com.galritor.driver.view.event.StopLocationEvent;
import com.galritor.driver.view.ui.home.DeliveryInformationActivity;
import com.galritor.driver.view.ui.login.LoginActivity;
import com.galritor.driver.view.ui.mine.MyBankCardActivity;
import com.galritor.driver.view.ui.mine.RealNameAuthenticationActivity;
import com.galritor.driver.widgets.AgreementDialog;
import com.galritor.driver.widgets.FastDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description: 订单
 */

@ContentView(R.layout.order_fragment)
public class OrderFragment extends BaseRecycle2Fragment<FastPresenter, FastModel, OrderEntity> implements FastContract.IView {


    /**
     * Bound by OrderFragment_ViewBinding. It is the list's title bar and the anchor under which
     * the filter popup drops down.
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    /**
     * Built lazily on the first initMenuPopupWindow call and reused after that.
     */
    private PopupWindow mPopupWindow;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    /**
     * Type code of the menu entry last picked in the popup. It starts at 0, the entry labelled
     * "all orders".
     */
    private int mOrderType = 0;

    /**
     * Title label whose text is replaced with the name of the chosen menu entry.
     */
    private TextView mTitleViewTv;

    @Override
    protected void initPresenter() {
        // Hands the model and this view to the presenter, so results of mPresenter.post come back
        // to onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View contentView, @Nullable Bundle savedInstanceState) {
        // Must be paired with the unregister call in onDestroy. EventBus throws if the same
        // subscriber is registered twice while still registered.
        EventBus.getDefault().register(this);
        initTitleBarView(mTitleBar, "全部订单");
        mTitleBar.setRightTextDrawable(R.mipmap.sousuo);
        // The same instance that initAdapter returns, so the base class and this method work on
        // one adapter.
        mRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setListener(new OrderAdapter.listener() {
            @Override
            public void contactTheOwner(OrderEntity item) {
                // A confirmation comes first. Only after it is the CALL_PHONE permission
                // requested, and ACTION_CALL dials the supplier's number directly instead of
                // opening the dialer.
                FastDialog fastDialog = new FastDialog(getActivity());
                fastDialog.setListener(new FastDialog.listener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void affirm() {
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    showToast("App未获取打电话权限，请进入设置修改相应权限");
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + item.getSupplierPhone());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }).setContent("您确认要拨打货主电话吗？").show();
            }

            @Override
            public void orderReceiving(OrderEntity item) {
                // Accepting an order needs a logged-in user whose attestation type is 2. Any other
                // type leads to real-name authentication, and a missing user leads to the login
                // screen.
                if (App.getUserInfo() != null) {
                    if (App.getUserInfo().getAttestationType() == 2) {
                        FastDialog fastDialog = new FastDialog(getActivity());
                        fastDialog.setListener(new FastDialog.listener() {
                            @Override
                            public void affirm() {
                                // Second step after the confirmation: an agreement dialog for the
                                // supplier order id. Only agree() sends the request.
                                AgreementDialog agreementDialog = new AgreementDialog(getActivity());
                                agreementDialog.setOrderId(item.getSupplierOrdersId()).setListener(new AgreementDialog.listener() {
                                    @Override
                                    public void agree() {
                                        // Sends the order id together with App.coordinatesApp. The
                                        // reply is handled under the same path in onSuccess and
                                        // onError.
                                        mPresenter.post(HttpUtils.params(
                                                "orderId", item.getId(),
                                                "coordinates", App.coordinatesApp),
                                                "orderTwice2/orderReceiving");
                                    }
                                }).show();

                            }
                        }).setContent("您确认要接单吗？").show();
                    } else {
                        FastDialog fastDialog = new FastDialog(getActivity());
                        fastDialog.setListener(new FastDialog.listener() {
                            @Override
                            public void affirm() {
                                startNewActivity(RealNameAuthenticationActivity.class);
                            }
                        }).setContent("请先完成实名认证后再接单").setAffirmText("去认证").show();
                    }
                } else {
                    startNewActivity(LoginActivity.class);
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void orderMakeCargo(OrderEntity item) {
                // Navigation is started only when the coarse location permission is granted.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showToast("App未获取定位权限，请进入设置修改相应权限");
                        } else {
                            // Expects origin coordinates written as "lat,lng". For example,
                            // "30.5,114.3" gives LatLng(30.5, 114.3). A value without a comma, or
                            // with a non-numeric part, throws inside accept.
                            String[] latlng = item.getOriginCoordinates().split(",");
                            LatLng latLng = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
                            // The start point carries only the label "my position" and no
                            // coordinates. The end point is the parsed order coordinate, with
                            // driving navigation shown directly.
                            AmapNaviParams params = new AmapNaviParams(new Poi("我的位置", null, ""), null, new Poi("终点", latLng, ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                            params.setUseInnerVoice(true);
                            // Opens the route page in CustomAmapRouteActivity instead of the
                            // library's default page.
                            AmapNaviPage.getInstance().showRouteActivity(getActivity(), params, null, CustomAmapRouteActivity.class);
                            // Once navigation has opened, position reporting starts for this
                            // order.
                            location(item);
                        }
                    }
                });

            }

            @SuppressLint("CheckResult")
            @Override
            public void navigationToEnd(OrderEntity item) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            showToast("App未获取定位权限，请进入设置修改相应权限");
                        } else {
                            String[] latlng = item.getDestinationCoordinates().split(",");
                            LatLng latLng = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
                            AmapNaviParams params = new AmapNaviParams(new Poi("我的位置", null, ""), null, new Poi("终点", latLng, ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                            params.setUseInnerVoice(true);
                            AmapNaviPage.getInstance().showRouteActivity(getActivity(), params, null, CustomAmapRouteActivity.class);
                            location(item);
                        }
                    }
                });

            }

            @Override
            public void reachDestination(OrderEntity entity) {
                // The delivery screen receives only the order id, under the key "orderId".
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                startNewActivity(DeliveryInformationActivity.class, bundle);
            }

            @Override
            public void orderForAccount(OrderEntity item) {
                // The bank card list is read from the SharedPreferences cache. When it is null or
                // empty, the user is sent to add a card instead of applying for settlement.
                List<MyBankCardEntity> bankCardList = SpUtils.getDataList("bank_card_list", MyBankCardEntity.class);
                if (CollectionUtils.isNullOrEmpty(bankCardList)) {
                    FastDialog fastDialog = new FastDialog(getActivity());
                    fastDialog.setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            startNewActivity(MyBankCardActivity.class);
                        }
                    }).setContent("请先去添加银行卡").show();
                } else {
                    FastDialog fastDialog = new FastDialog(getActivity());
                    fastDialog.setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            // The settlement request always sends type "0" along with the order
                            // id.
                            mPresenter.post(HttpUtils.params("orderId", item.getId(), "type", "0"), "dirverOrders/toApplyForSettlement");
                        }
                    }).setContent("您确认要申请结算吗？").show();
                }
            }
        });
        mOrderAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<OrderEntity>() {
            @Override
            public void onItemClick(OrderEntity entity) {
                Bundle bundle = new Bundle();
                // The order type is turned into a String by concatenation, because the detail
                // screen reads both extras as strings.
                bundle.putString("type", entity.getOrderType() + "");
                bundle.putString("orderId", entity.getId());
                startNewActivity(OrderDetailActivity.class, bundle);
            }
        });
        // The loading layout stays until the first list response arrives. A failed list request
        // replaces it with the error layout in onError.
        mStatusLayoutManager.showLoadingLayout();
        queryInitData();
    }

    @Override
    public void onSuccess(JSONObject jobj, String url) {
        // url is the path string that was passed to mPresenter.post. Paths not listed here are
        // ignored.
        switch (url) {
            case "dirverOrders/selectOrders":
                // Takes the "list" array from the response as OrderEntity items and passes it to
                // the base class's setData.
                setData(CJSON.getResultsArray(jobj, "list", OrderEntity.class));
                break;
            case "orderTwice2/orderReceiving":
                showToast("接单成功");
                // Broadcasts a refresh with type 0. This fragment's own subscriber reacts only to
                // type 1, so the event does not trigger a second reload here.
                EventBus.getDefault().post(new RefreshDataEvent(0));
                // Resets to the first page before querying again, so the list shows the order's
                // new status from the top.
                pageNum = 1;
                queryInitData();
                break;
            case "dirverOrders/toApplyForSettlement":
                showToast("申请结算成功");
                pageNum = 1;
                queryInitData();
                EventBus.getDefault().post(new RefreshDataEvent(0));
                break;
        }
    }

    @Override
    public void onError(String errorMsg, String url) {
        switch (url) {
            case "dirverOrders/selectOrders":
                // Only a failed list load shows the error layout. Failed actions show just a toast
                // and keep the current list.
                mStatusLayoutManager.showErrorLayout();
                showToast(errorMsg);
                break;
            case "orderTwice2/orderReceiving":
                showToast("接单失败");
                break;
            case "dirverOrders/toApplyForSettlement":
                showToast("申请结算失败");
                break;
        }
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when initAdapter and
     * initUI use it.
     */
    OrderAdapter mOrderAdapter = new OrderAdapter();

    @Override
    protected FastBaseAdapter initAdapter() {
        return mOrderAdapter;
    }

    @Override
    protected View getBindView() {
        // mSpringView comes from the base class and is the view returned for binding.
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        // pageNum is kept by the base class and reset to 1 before every full reload here. The page
        // size is fixed at 10 and sent as a string.
        mPresenter.post(HttpUtils.params("pageNumber", pageNum, "pageSize", "10"),
                "dirverOrders/selectOrders");
    }

    /**
     * 初始化菜单
     */
    private void initMenuPopupWindow() {
        // The window and its menu are built only once. Later calls only toggle its visibility.
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.order_popwindow, null);
            // A tap on the popup's root view, outside the menu rows, closes it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            RecyclerView rv = view.findViewById(R.id.menu_rv);
            OrderMenuAdapter orderMenuAdapter = new OrderMenuAdapter();
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(orderMenuAdapter);
            List<OrderMenuEntity> menuTypes = new ArrayList<>();
            // Type codes 0 to 6 are paired with labels ranging from "all orders" to "completed".
            menuTypes.add(new OrderMenuEntity(0, "全部订单"));
            menuTypes.add(new OrderMenuEntity(1, "待接单"));
            menuTypes.add(new OrderMenuEntity(2, "待接货"));
            menuTypes.add(new OrderMenuEntity(3, "运输中"));
            menuTypes.add(new OrderMenuEntity(4, "待验货"));
            menuTypes.add(new OrderMenuEntity(5, "待结算"));
            menuTypes.add(new OrderMenuEntity(6, "已完成"));
            orderMenuAdapter.setDataFirst(menuTypes);
            orderMenuAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<OrderMenuEntity>() {
                @Override
                public void onItemClick(OrderMenuEntity entity) {
                    mTitleViewTv.setText(entity.getName());
                    mPopupWindow.dismiss();
                    // Stores the chosen type, returns to page 1 and reloads, so the list does not
                    // mix pages from the previous choice.
                    mOrderType = entity.getType();
                    pageNum = 1;
                    queryInitData(); //重新查询列表
                }
            });
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside-touchable plus focusable lets a tap outside the popup, or the back key,
            // dismiss it.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
        }
        // Calling again while the popup is showing closes it, so the title action acts as a
        // toggle.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(mTitleBar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops the location client, so position reports do not continue after the fragment
        // is gone.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshDataEvent event) {  //刷新数据
        // Only type 1 reloads. Type 0, which this fragment posts itself after actions, is ignored
        // here.
        if (event.getType() == 1) {
            pageNum = 1;
            queryInitData();
        }
    }

    /**
     * Created on the first location() call and kept for the rest of the fragment's life.
     * mLocationOption is rebuilt on every call.
     */
    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;
    // 当前上报坐标所属的订单
    private OrderEntity mLocationOrder;

    /**
     * Stores the order before anything else, because the listener is created only once and always
     * reads mLocationOrder. Navigating for a new order redirects later reports to that order.
     */
    private void location(final OrderEntity item) {
        mLocationOrder = item;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // A null fix or a non-zero error code sends nothing. A non-zero code is only
                    // logged.
                    if (amapLocation != null) {
                        if (amapLocation.getErrorCode() == 0) {
                            //可在其中解析amapLocation获取相应内容。
                            String location = amapLocation.getLatitude() + "," + amapLocation.getLongitude();
                            // Creates the API for each fix and posts the order id with "lat,lng",
                            // latitude first, the same order used when parsing order coordinates.
                            // The reply is only logged and never changes any state.
                            RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())
                                    .location(HttpUtils.ADD_COORDINATES, HttpUtils.params(
                                            "orderId", mLocationOrder.getId(),
                                            "coordinates", location))
                                    .enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            ViseLog.e("111111");
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            ViseLog.e(2222);
                                        }
                                    });


                        } else {
                            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    }
                }
            });
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(60 * 1000);
        // Stopping first means a client already running for an earlier order restarts with the new
        // options, including the 60-second interval.
        mLocationClient.stopLocation();

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * An overload of refreshData. EventBus picks the handler by parameter type, so only a
     * StopLocationEvent reaches this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StopLocationEvent event) {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

}
