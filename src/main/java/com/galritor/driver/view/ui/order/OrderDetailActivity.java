/*
 * Shows one driver order, fetched by the id passed in the starting intent, and lets the driver act
 * on it according to its order type. Every request goes through the presenter's post call keyed by
 * a path string, and onSuccess and onError switch on that same string, so a new request needs
 * matching cases there. Each detail response is kept in mDetailEntity, and setView then shows or
 * hides panels for types 1 to 5; the click handlers read that stored entity. Accepting an order,
 * applying for settlement, a pull-down refresh and a type-2 bus event all reload the detail.
 * Starting navigation also starts a repeating location upload that runs until a StopLocationEvent
 * arrives or the screen is destroyed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.mine.MyBankCardEntity;
import com.galritor.driver.view.entity.order.OrderDetailEntity;
import com.galritor.driver.view.event.RefreshDataEvent;
import com.galritor.driver.view.event.StopLocationEvent;
import com.galritor.driver.view.ui.home.DeliveryInformationActivity;
import com.galritor.driver.view.ui.login.LoginActivity;
import com.galritor.driver.view.ui.mine.MyBankCardActivity;
import com.galritor.driver.view.ui.mine.RealNameAuthenticationActivity;
import com.galritor.driver.widgets.AgreementDialog;
import com.galritor.driver.widgets.FastDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情
 */
@ContentView(R.layout.order_detail_activity)
public class OrderDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    /**
     * Views bound by ButterKnife from order_detail_activity; the LinearLayout panels are the
     * groups that setView shows or hides for each order type.
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.order_no_tv)
    TextView mOrderNoTv;
    @BindView(R.id.origin_tv)
    TextView mOriginTv;
    @BindView(R.id.terminus_tv)
    TextView mTerminusTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.weight_tv)
    TextView mWeightTv;
    @BindView(R.id.cargo_weight_tv)
    TextView mCargoWeightTv;
    @BindView(R.id.navigation_to_start_tv)
    TextView mNavigationToStartTv;
    @BindView(R.id.contact_the_owner_tv2)
    TextView mContactTheOwnerTv2;
    @BindView(R.id.logistics_contract_tv)
    TextView mLogisticsContractTv;
    @BindView(R.id.order_type_tv)
    TextView mOrderTypeTv;
    @BindView(R.id.order_waiting_ll)
    LinearLayout mOrderWaitingLl;
    @BindView(R.id.order_make_cargo_ll)
    LinearLayout mOrderMakeCargoLl;
    @BindView(R.id.order_in_transit_ll)
    LinearLayout mOrderInTransitLl;
    @BindView(R.id.cargo_dispatch_information_ll)
    LinearLayout mCargoDispatchInformationLl;
    @BindView(R.id.cargo_dispatch_information_tv)
    TextView mCargoDispatchInformationTv;
    @BindView(R.id.destination_information_ll)
    LinearLayout mDestinationInformationLl;
    @BindView(R.id.destination_information_tv)
    TextView mDestinationInformationTv;
    @BindView(R.id.billing_info_ll)
    LinearLayout mBillingInfoLl;
    @BindView(R.id.settled_payment_tv)
    TextView mSettledPaymentTv;
    @BindView(R.id.billing_info_tv)
    TextView mBillingInfoTv;
    @BindView(R.id.order_for_account_tv2)
    TextView mOrderForAccountTv2;
    @BindView(R.id.navigation_to_end_tv)
    TextView mNavigationToEndTv;
    @BindView(R.id.reach_destination_tv)
    TextView mReachDestinationTv;
    @BindView(R.id.order_receiving_tv)
    TextView mOrderReceivingTv;
    @BindView(R.id.contact_the_owner_tv1)
    TextView mContactTheOwnerTv1;

    /**
     * Order id read from the intent extra "orderId"; it is null if the extra is absent. It is sent
     * with every detail, settlement, acceptance and location request.
     */
    private String mOrderId;
    /**
     * Cards from the personal/userBankCardList response. It stays null until that request
     * succeeds, and a null or empty list makes the settlement button prompt for a card instead.
     */
    private List<MyBankCardEntity> mBankCardList;
    /**
     * Latest parsed detail. It is null until the first detail response parses, so every handler
     * that reads it checks for null first.
     */
    private OrderDetailEntity mDetailEntity;

    @Override
    protected void initPresenter() {
        // Connects the presenter to the model and to this view, so responses come back through
        // onSuccess and onError with the path that was posted.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "订单详情");

        mOrderId = getIntent().getStringExtra("orderId");

        // Only pull-down refresh is used. The header's refresh posts the same detail request
        // again, and onLoadMore stays empty because the footer is turned off.
        mSpringView.setEnableFooter(false);
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.post(HttpUtils.params("orderId", mOrderId), "dirverOrders/orderDetail");
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Initial load; the badge, panels and text fields are filled only when this response
        // arrives in onSuccess.
        mPresenter.post(HttpUtils.params("orderId", mOrderId), "dirverOrders/orderDetail");
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        // The url argument is the same path string that was given to post, so each case matches
        // exactly one kind of request.
        switch (url) {
            case "dirverOrders/orderDetail":
                // Closes the refresh header before parsing, so it closes even when the result does
                // not parse.
                mSpringView.onFinishFreshAndLoadDelay();
                mDetailEntity = CJSON.getResults(result, OrderDetailEntity.class);
                // A result that does not parse to an entity leaves the screen as it was.
                if (mDetailEntity != null) {
                    // setView runs after mDetailEntity has been assigned; for type 4 and type 5 it
                    // reads the closing state and driverPrice from this entity.
                    setView(mDetailEntity.getOrderType());
                    mOrderNoTv.setText(mDetailEntity.getSupplierOrdersId());
                    mOriginTv.setText(mDetailEntity.getTransportationOrigin());
                    mTerminusTv.setText(mDetailEntity.getTransportationDestination());
                    mTimeTv.setText(mDetailEntity.getTransportationDate());
                    mPriceTv.setText(mDetailEntity.getTransportationCost());
                    mWeightTv.setText(mDetailEntity.getTransportationWeight());
                    mCargoWeightTv.setText("货物重量（吨）：" + mDetailEntity.getNetWeight());
                }
                break;
            case "personal/userBankCardList":
                // Each success replaces the cached list; it is only read later, when the
                // settlement button is tapped.
                mBankCardList = CJSON.getResultsArray(result, MyBankCardEntity.class);
                break;
            case "dirverOrders/toApplyForSettlement":
                showToast("申请结算成功");
                // Refresh events of types 0 and 1 go out for other subscribers. This screen reacts
                // only to type 2 in refreshData, so it reloads its own detail directly on the next
                // line.
                EventBus.getDefault().post(new RefreshDataEvent(0));
                EventBus.getDefault().post(new RefreshDataEvent(1));
                mPresenter.post(HttpUtils.params("orderId", mOrderId), "dirverOrders/orderDetail");
                break;
            case "orderTwice2/orderReceiving":
                showToast("接单成功");
                // Same follow-up as a settlement success: reload this order and broadcast refresh
                // events of types 0 and 1.
                mPresenter.post(HttpUtils.params("orderId", mOrderId), "dirverOrders/orderDetail");
                EventBus.getDefault().post(new RefreshDataEvent(0));
                EventBus.getDefault().post(new RefreshDataEvent(1));
                break;
        }
    }

    @Override
    public void onError(String msg, String url) {
        // A failure of personal/userBankCardList has no case here, so it passes silently and
        // mBankCardList keeps its earlier value.
        switch (url) {
            case "dirverOrders/orderDetail":
                // The refresh header is also closed on failure, and the server's message is shown
                // as it arrives.
                mSpringView.onFinishFreshAndLoadDelay();
                showToast(msg);
                break;
            case "dirverOrders/toApplyForSettlement":
                showToast("结算失败");
                break;
            case "orderTwice2/orderReceiving":
                showToast("接单失败");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the bank card list again each time the screen resumes with a type-4 order. For
        // example, after the settlement prompt sends the driver to MyBankCardActivity, the next
        // tap sees the card just added.
        if (mDetailEntity != null && mDetailEntity.getOrderType() == 4) {
            mPresenter.post(HttpUtils.params(), "personal/userBankCardList");
        }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by the permission subscriptions is
     * not kept. This one handler serves every listed id, and the switch picks the action.
     */
    @SuppressLint("CheckResult")
    @OnClick({R.id.contact_the_owner_tv1, R.id.contact_the_owner_tv2, R.id.billing_info_tv, R.id.destination_information_tv, R.id.cargo_dispatch_information_tv, R.id.order_for_account_tv2, R.id.reach_destination_tv, R.id.navigation_to_end_tv, R.id.navigation_to_start_tv, R.id.logistics_contract_tv, R.id.order_receiving_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_the_owner_tv1:
            case R.id.contact_the_owner_tv2:
                // Both contact buttons ask for confirmation before dialing the supplier phone of
                // the loaded order.
                if (mDetailEntity != null) {
                    new FastDialog(OrderDetailActivity.this).setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + mDetailEntity.getSupplierPhone());
                            intent.setData(data);
                            // ACTION_CALL needs the CALL_PHONE permission at runtime. The
                            // permission is only checked here, never requested, so the call starts
                            // only if it was already granted; otherwise a toast appears.
                            if (ActivityCompat.checkSelfPermission(OrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                showToast("您未开通打电话权限");
                                return;
                            }
                            startActivity(intent);
                        }
                    }).setContent("您确认要拨打货主电话吗？").show();
                }
                break;
            case R.id.logistics_contract_tv:
                if (mDetailEntity != null) {
                    Bundle bundle = new Bundle();
                    // The contract screen gets the supplier order number under the key "orderId",
                    // not mOrderId.
                    bundle.putString("orderId", mDetailEntity.getSupplierOrdersId());
                    startNewActivity(LogisticsContractActivity.class, bundle);
                }
                break;
            case R.id.billing_info_tv:
                if (mDetailEntity != null) {
                    Bundle bundle = new Bundle();
                    // Photo and price strings are copied from the loaded entity into the extras
                    // that the billing screen receives; the next two cases do the same for their
                    // screens.
                    bundle.putString("driverEndPhoto", mDetailEntity.getDriverEndPhoto());
                    bundle.putString("driverPrice", mDetailEntity.getDriverPrice());
                    startNewActivity(BillingInfoActivity.class, bundle);
                }
                break;
            case R.id.cargo_dispatch_information_tv:
                if (mDetailEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("carFrontPhoto", mDetailEntity.getCarFrontPhoto());
                    bundle.putString("cargoPhoto", mDetailEntity.getCargoPhoto());
                    bundle.putString("transportationWeight", mDetailEntity.getTransportationWeight());
                    bundle.putString("balancePhoto", mDetailEntity.getBalancePhoto());
                    startNewActivity(CargoDispatchInformationActivity.class, bundle);
                }
                break;
            case R.id.destination_information_tv:
                if (mDetailEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("accessPhoto", mDetailEntity.getAccessPhoto());
                    bundle.putString("appearPhoto", mDetailEntity.getAppearPhoto());
                    startNewActivity(CargoDeliveryInformationActivity.class, bundle);
                }
                break;
            case R.id.order_for_account_tv2:
                // CollectionUtils treats null and empty alike, so a list that was never fetched,
                // or whose request failed, also leads to the add-card prompt.
                if (CollectionUtils.isNullOrEmpty(mBankCardList)) {
                    new FastDialog(OrderDetailActivity.this).setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            startNewActivity(MyBankCardActivity.class);
                        }
                    }).setContent("请先去添加银行卡").show();
                } else {
                    new FastDialog(OrderDetailActivity.this).setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            // Settlement is posted with type "0" only after confirmation; its
                            // result comes back under the same path in onSuccess or onError.
                            mPresenter.post(HttpUtils.params("orderId", mOrderId, "type", "0"), "dirverOrders/toApplyForSettlement");
                        }
                    }).setContent("您确认要申请结算吗？").show();
                }
                break;
            case R.id.reach_destination_tv:
                // Unlike the other actions, this one needs no loaded entity, because it passes
                // only mOrderId.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", mOrderId);
                startNewActivity(DeliveryInformationActivity.class, bundle);
                break;
            case R.id.navigation_to_end_tv:
                if (mDetailEntity != null) {
                    // Navigation needs coarse location permission; the result of the request
                    // arrives as one Boolean in accept.
                    RxPermissions rxPermissions = new RxPermissions(OrderDetailActivity.this);
                    rxPermissions
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (!granted) {
                                        showToast("App未获取定位权限，请进入设置修改相应权限");
                                    } else {
                                        //选择的终点位置
                                        String[] coordinates = mDetailEntity.getDestinationCoordinates().split(",");
                                        // Coordinates are stored as "latitude,longitude"; for
                                        // example "30.5,114.3" becomes LatLng(30.5, 114.3). A
                                        // value without a comma, or with parts that are not
                                        // numbers, throws while parsing.
                                        LatLng endPoint = new LatLng(Double.parseDouble(coordinates[0]), Double.parseDouble(coordinates[1]));
                                        // The start Poi has no coordinates, and the end Poi is the
                                        // parsed point. The route page opens as
                                        // CustomAmapRouteActivity in driving mode with the
                                        // built-in voice turned on.
                                        AmapNaviParams navTwoParams = new AmapNaviParams(new Poi("我的位置", null, ""), null, new Poi("终点", endPoint, ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                                        navTwoParams.setUseInnerVoice(true);
                                        AmapNaviPage.getInstance().showRouteActivity(OrderDetailActivity.this, navTwoParams, null, CustomAmapRouteActivity.class);
                                        // Once the route page is open, the periodic upload of the
                                        // driver's position starts for this order.
                                        location(mOrderId);
                                    }
                                }
                            });
                }
                break;
            case R.id.navigation_to_start_tv:
                if (mDetailEntity != null) {
                    RxPermissions rxPermissions = new RxPermissions(OrderDetailActivity.this);
                    rxPermissions
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (!granted) {
                                        showToast("App未获取定位权限，请进入设置修改相应权限");
                                    } else {
                                        //选择的终点位置
                                        String[] coordinates = mDetailEntity.getOriginCoordinates().split(",");
                                        // Same flow as navigation to the end, but the target is
                                        // the order's origin coordinates, in the same
                                        // "latitude,longitude" form.
                                        LatLng endPoint = new LatLng(Double.parseDouble(coordinates[0]), Double.parseDouble(coordinates[1]));
                                        AmapNaviParams navTwoParams = new AmapNaviParams(new Poi("我的位置", null, ""), null, new Poi("终点", endPoint, ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                                        navTwoParams.setUseInnerVoice(true);
                                        AmapNaviPage.getInstance().showRouteActivity(OrderDetailActivity.this, navTwoParams, null, CustomAmapRouteActivity.class);
                                        location(mOrderId);
                                    }
                                }
                            });
                }
                break;
            case R.id.order_receiving_tv:
                // Acceptance goes in steps. With no user info the driver is sent to login. With an
                // attestationType other than 2 a dialog offers real-name authentication. Otherwise
                // a confirm dialog opens, then the agreement dialog, and only agree() posts the
                // request.
                if (App.getUserInfo() != null) {
                    if (App.getUserInfo().getAttestationType() == 2) {
                        if (mDetailEntity != null) {
                            new FastDialog(OrderDetailActivity.this).setListener(new FastDialog.listener() {
                                @Override
                                public void affirm() {
                                    new AgreementDialog(OrderDetailActivity.this).setOrderId(mDetailEntity.getSupplierOrdersId()).setListener(new AgreementDialog.listener() {
                                        @Override
                                        public void agree() {
                                            // Sends whatever the app-wide App.coordinatesApp holds
                                            // when agree is tapped, together with mOrderId.
                                            mPresenter.post(HttpUtils.params("orderId", mOrderId, "coordinates", App.coordinatesApp), "orderTwice2/orderReceiving");
                                        }
                                    }).show();
                                }
                            }).setContent("您确认要接单吗？").show();
                        }
                    } else {
                        new FastDialog(OrderDetailActivity.this).setListener(new FastDialog.listener() {
                            @Override
                            public void affirm() {
                                startNewActivity(RealNameAuthenticationActivity.class);
                            }
                        }).setContent("请先完成实名认证后再接单").setAffirmText("去认证").show();
                    }
                } else {
                    // With no user info, a tap opens login directly, with no dialog.
                    startNewActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Bus events of type 2 reload the detail; events of any other type are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshDataEvent event) {
        if (event.getType() == 2) {
            mPresenter.post(HttpUtils.params("orderId", mOrderId), "dirverOrders/orderDetail");
        }
    }

    /**
     * Each case sets the status badge and the visible panels for one order type. A type outside 1
     * to 5 matches no case, so every view keeps its layout default or its previous state.
     */
    private void setView(int orderType) {
        switch (orderType) {
            case 1:
                mOrderTypeTv.setVisibility(View.VISIBLE);
                mOrderTypeTv.setText(R.string.order_waiting);
                mOrderTypeTv.setBackgroundResource(R.drawable.bg_order_waiting);
                // Type 1 shows only the waiting panel under the badge; every other panel is
                // hidden.
                mOrderWaitingLl.setVisibility(View.VISIBLE);
                mOrderMakeCargoLl.setVisibility(View.GONE);
                mOrderInTransitLl.setVisibility(View.GONE);
                mCargoDispatchInformationLl.setVisibility(View.GONE);
                mDestinationInformationLl.setVisibility(View.GONE);
                mBillingInfoLl.setVisibility(View.GONE);
                break;
            case 2:
                mOrderTypeTv.setVisibility(View.VISIBLE);
                mOrderTypeTv.setText(R.string.order_make_cargo);
                mOrderTypeTv.setBackgroundResource(R.drawable.bg_order_make_cargo);
                mOrderWaitingLl.setVisibility(View.GONE);
                mOrderMakeCargoLl.setVisibility(View.VISIBLE);
                mContactTheOwnerTv2.setVisibility(View.VISIBLE);
                mLogisticsContractTv.setVisibility(View.VISIBLE);
                // Type 2 is the only type that shows the navigate-to-origin button.
                mNavigationToStartTv.setVisibility(View.VISIBLE);
                mOrderForAccountTv2.setVisibility(View.GONE);
                mOrderInTransitLl.setVisibility(View.GONE);
                mCargoDispatchInformationLl.setVisibility(View.GONE);
                mDestinationInformationLl.setVisibility(View.GONE);
                mBillingInfoLl.setVisibility(View.GONE);
                break;
            // Type 3 adds the in-transit panel and the cargo dispatch panel, and hides the origin
            // navigation button.
            case 3:
                mOrderTypeTv.setVisibility(View.VISIBLE);
                mOrderTypeTv.setText(R.string.order_in_transit);
                mOrderTypeTv.setBackgroundResource(R.drawable.bg_order_in_transit);
                mOrderWaitingLl.setVisibility(View.GONE);
                mOrderMakeCargoLl.setVisibility(View.VISIBLE);
                mContactTheOwnerTv2.setVisibility(View.VISIBLE);
                mLogisticsContractTv.setVisibility(View.VISIBLE);
                mNavigationToStartTv.setVisibility(View.GONE);
                mOrderForAccountTv2.setVisibility(View.GONE);
                mOrderInTransitLl.setVisibility(View.VISIBLE);
                mCargoDispatchInformationLl.setVisibility(View.VISIBLE);
                mDestinationInformationLl.setVisibility(View.GONE);
                mBillingInfoLl.setVisibility(View.GONE);
                mBillingInfoTv.setVisibility(View.GONE);
                break;
            case 4:
                mOrderTypeTv.setVisibility(View.VISIBLE);
                mOrderTypeTv.setText(R.string.order_for_account);
                mOrderTypeTv.setBackgroundResource(R.drawable.bg_order_for_account);
                mOrderWaitingLl.setVisibility(View.GONE);
                mOrderMakeCargoLl.setVisibility(View.VISIBLE);
                mContactTheOwnerTv2.setVisibility(View.VISIBLE);
                mLogisticsContractTv.setVisibility(View.VISIBLE);
                mNavigationToStartTv.setVisibility(View.GONE);
                mOrderForAccountTv2.setVisibility(View.VISIBLE);
                mOrderInTransitLl.setVisibility(View.GONE);
                mCargoDispatchInformationLl.setVisibility(View.VISIBLE);
                mDestinationInformationLl.setVisibility(View.VISIBLE);
                mBillingInfoLl.setVisibility(View.VISIBLE);
                mBillingInfoTv.setVisibility(View.GONE);
                // Fetches the card list for the settlement button. This call passes a third
                // argument, false, which the other posts in this screen do not; onResume also
                // fetches the list for type 4.
                mPresenter.post(HttpUtils.params(), "personal/userBankCardList", false);
                // closeAnAccountType sets the settlement row. 0 clears the text and keeps the
                // apply button. 1 shows a pending label. 2 shows driverPrice, for example
                // "结算款（元）：350". Any other value leaves the text unchanged and the button visible
                // from the line above.
                switch (mDetailEntity.getCloseAnAccountType()) {
                    case 0:
                        mSettledPaymentTv.setText("");
                        mOrderForAccountTv2.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mSettledPaymentTv.setText("结算款（元）：确认中");
                        mOrderForAccountTv2.setVisibility(View.GONE);
                        break;
                    case 2:
                        mSettledPaymentTv.setText("结算款（元）：" + mDetailEntity.getDriverPrice());
                        mOrderForAccountTv2.setVisibility(View.GONE);
                        break;
                }
                break;
            // Type 5 always shows driverPrice and, unlike type 4, shows the billing info button.
            case 5:
                mOrderTypeTv.setVisibility(View.VISIBLE);
                mOrderTypeTv.setText(R.string.order_complete);
                mOrderTypeTv.setBackgroundResource(R.drawable.bg_order_complete);
                mOrderWaitingLl.setVisibility(View.GONE);
                mOrderMakeCargoLl.setVisibility(View.VISIBLE);
                mContactTheOwnerTv2.setVisibility(View.VISIBLE);
                mLogisticsContractTv.setVisibility(View.VISIBLE);
                mNavigationToStartTv.setVisibility(View.GONE);
                mOrderForAccountTv2.setVisibility(View.GONE);
                mOrderInTransitLl.setVisibility(View.GONE);
                mCargoDispatchInformationLl.setVisibility(View.VISIBLE);
                mDestinationInformationLl.setVisibility(View.VISIBLE);
                mBillingInfoLl.setVisibility(View.VISIBLE);
                mSettledPaymentTv.setText("结算款（元）：" + mDetailEntity.getDriverPrice());
                mBillingInfoTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Created by location() and kept for the life of the screen, so the stop handlers can reach
     * the same client.
     */
    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;

    /**
     * The client and its listener are built only on the first call, so the listener keeps the
     * orderId passed then. Later calls only rebuild the options and restart updates.
     */
    private void location(final String orderId) {
        if (mLocationClient == null) {
            //初始化client
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            // Sent as "latitude,longitude", the same order the navigation code
                            // parses.
                            String coordinatesApp = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
                            // Each successful fix posts the orderId and coordinates to
                            // HttpUtils.ADD_COORDINATES through a new API instance on the base
                            // URL. Both callbacks only log a fixed marker, so upload results never
                            // reach the screen.
                            RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).location(HttpUtils.ADD_COORDINATES, HttpUtils.params("orderId", orderId, "coordinates", coordinatesApp)).enqueue(new Callback<ResponseBody>() {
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
                            // A nonzero error code is only logged, and no upload is made for that
                            // fix.
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    }
                }
            });
        }
        // A new option object is built on each call: high-accuracy mode, address lookup, mock
        // positions refused, and an interval of 60000 ms, which is one fix a minute.
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(60000);
        // Stopping first lets the new options take effect when updates restart, so only one
        // session is running.
        mLocationClient.stopLocation();
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StopLocationEvent event) {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Updates stop when the screen is destroyed, so fixes and uploads end with it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }
}
