/*
 * Home screen for a driver: it loads one paged request that returns the driver's profile and a
 * page of orders, shows the profile as a header row above the order rows, and turns each order
 * action into a dialog, a permission request, a navigation page or a presenter post. Results come
 * back through onSuccess and onError, keyed by the request path. The shared pageNum counter ties
 * these together: refresh resets it to 1, load-more raises it, and failures on later pages roll it
 * back. EventBus is registered in initUI and unregistered in onDestroy. The location client
 * started for navigation keeps reporting coordinates until it is stopped on destroy or by a
 * StopLocationEvent.
 */
package com.galritor.driver.view.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.jalravex.common.widgets.CircleImageView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.FullyLinearLayoutManager;
import com.jalravex.common.widgets.recyclerview.HeaderRecyclerAndFooterWrapperAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.PictureSelectorUtils;
import com.galritor.driver.view.adapter.home.OrderAdapter;
import com.galritor.driver.view.entity.home.HomeEntity;
import com.galritor.driver.view.entity.home.OrderEntity;
import com.galritor.driver.view.entity.mine.MyBankCardEntity;
import com.galritor.driver.view.event.HomeTabEvent;
import com.galritor.driver.view.event.RefreshDataEvent;
import com.galritor.driver.view.event.StopLocationEvent;
import com.galritor.driver.view.event.UpdateHeadImgEvent;
import com.galritor.driver.view.ui.login.LoginActivity;
import com.galritor.driver.view.ui.mine.MyBankCardActivity;
import com.galritor.driver.view.ui.mine.RealNameAuthenticationActivity;
import com.galritor.driver.view.ui.order.CustomAmapRouteActivity;
import com.galritor.driver.view.ui.order.OrderDetailActivity;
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
 * 描述:首页
 */

@ContentView(R.layout.home_fragment)
public class HomeFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {

    /**
     * Adapter for the order rows; it is never attached directly but wrapped by mHeaderAdapter so
     * the profile header sits above it.
     */
    private OrderAdapter mAdapter;
    /**
     * Last HomeEntity parsed from the index request, replaced on every successful response.
     */
    HomeEntity entity;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    /**
     * Wrapper that puts the profile header above the order rows; it is only set on the
     * RecyclerView once a first page arrives in onSuccess.
     */
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Header views are looked up in onBindHeaderHolder, so they stay null until the header has
     * been bound at least once.
     */
    TextView mPhone;
    LinearLayout mPhoneLl, mDetailLl;
    TextView mTotalIncomeTv, mOrderNumberTv, mNameAndPhoneTv, mCarCardTv, mCarTypeTv, mMaxHauledTv;
    CircleImageView mHeadImgIv;
    /**
     * 1-based page sent as pageNo. onRefresh sets it to 1 and onLoadMore adds one; a failed load
     * on a later page subtracts one so the next load-more asks for the same page again. For
     * example, on page 2 a load-more sets 3, and an error puts it back to 2.
     */
    private int pageNum = 1;
    /**
     * Images returned by the picture selector; only the first entry is used.
     */
    private List<LocalMedia> selectList;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initPresenter() {
        // Binds the model and this view to the presenter, so each mPresenter.post reports back
        // through onSuccess or onError below.
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.接单);
        // Registration must happen before any event is posted for the three @Subscribe methods to
        // receive it; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        mTitleBar.setRightTextDrawable(R.mipmap.message).setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActivity(MessageActivity.class);
            }
        });
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        // FOLLOW makes the header and footer move with the list while dragging.
        mSpringView.setType(SpringView.Type.FOLLOW);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mAdapter = new OrderAdapter();
        // Both gestures go through queryInitData; only pageNum differs, and onSuccess uses it to
        // decide between replacing and appending rows.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                queryInitData();
            }
        });

        // Header binding fills the profile card from the object passed to setHeaderView in
        // onSuccess and wires its click handlers on each bind.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // Only the profile layout is handled; any other header layout is left unbound.
                if (layoutId == R.layout.home_title_item) {
                    mPhone = holder.getView(R.id.phone_tv);
                    mPhoneLl = holder.getView(R.id.phone_ll);
                    mDetailLl = holder.getView(R.id.detail_ll);
                    mHeadImgIv = holder.getView(R.id.head_img_iv);
                    mNameAndPhoneTv = holder.getView(R.id.name_and_phone_tv);
                    mCarCardTv = holder.getView(R.id.car_card_tv);
                    mCarTypeTv = holder.getView(R.id.car_type_tv);
                    mMaxHauledTv = holder.getView(R.id.max_hauled_tv);
                    mTotalIncomeTv = holder.getView(R.id.total_income_tv);
                    mOrderNumberTv = holder.getView(R.id.order_number_tv);
                    // Tapping the avatar opens a sheet to take or pick a photo, whose result comes
                    // back in onActivityResult.
                    mHeadImgIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateHeadImg();
                        }
                    });
                    holder.getView(R.id.total_income_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    holder.getView(R.id.order_number_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    holder.getView(R.id.all_order_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts a HomeTabEvent with value 1 for other subscribers; this
                            // fragment does not handle it.
                            EventBus.getDefault().post(new HomeTabEvent(1));
                        }
                    });
                    // The header object is entity.getDriverUserDetail() from the index response,
                    // so it can be null when the response has no detail.
                    HomeEntity.DriverUserDetailBean entity = (HomeEntity.DriverUserDetailBean) o;
                    if (entity != null) {
                        // The detail bean is re-posted on every bind, so subscribers get the
                        // profile each time the header refreshes.
                        EventBus.getDefault().post(entity);
                        // Attestation type 2 shows the full card with name, plate, vehicle type,
                        // load and avatar; any other value shows only the phone row. For example,
                        // a driver with type 1 sees just the phone number plus the totals below.
                        if (entity.getAttestationType() == 2) {
                            mPhoneLl.setVisibility(View.GONE);
                            mDetailLl.setVisibility(View.VISIBLE);
                            mNameAndPhoneTv.setText(entity.getDriverName() + "：" + entity.getDriverPhone());
                            mCarCardTv.setText("车牌号：" + entity.getCarId());
                            mCarTypeTv.setText("车辆类型：" + entity.getCarType());
                            mMaxHauledTv.setText("最大运输重量：" + entity.getMaxLoad() + "吨");
                            GlideUtils.loadCircleImage(HomeFragment.this.getActivity(), entity.getHeadImg(), mHeadImgIv, R.mipmap.ic_launcher);
                        } else {
                            mPhone.setText(entity.getDriverPhone());
                            mPhoneLl.setVisibility(View.VISIBLE);
                            mDetailLl.setVisibility(View.GONE);
                        }
                        // Concatenating with an empty string hands setText a string, so a numeric
                        // value is never taken as a resource id.
                        mTotalIncomeTv.setText(entity.getTotalMoney() + "");
                        mOrderNumberTv.setText(entity.getOrderNumber() + "");
                    }
                }
            }
        };
        mHeaderAdapter.notifyDataSetChanged();
        // Callbacks from the order rows; each receives the OrderEntity of the row whose button was
        // pressed.
        mAdapter.setListener(new OrderAdapter.listener() {
            @Override
            public void contactTheOwner(OrderEntity orderEntity) {
                // Flow: confirm dialog, then runtime CALL_PHONE request, then dial; declining at
                // either step does nothing more than close or toast.
                new FastDialog(HomeFragment.this.getActivity()).setListener(new FastDialog.listener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void affirm() {
                        RxPermissions rxPermissions = new RxPermissions(HomeFragment.this.getActivity());
                        rxPermissions.request(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (!granted) {
                                            showToast("App未获取打电话权限，请进入设置修改相应权限");
                                        } else {
                                            //直接拨打货主电话
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            // ACTION_CALL dials immediately without showing the
                                            // dialer, which is why the CALL_PHONE grant is checked
                                            // first.
                                            intent.setData(Uri.parse("tel:" + orderEntity.getSupplierPhone()));
                                            startActivity(intent);
                                        }
                                    }
                                });
                    }
                }).setContent("您确认要拨打货主电话吗？").show();
            }

            @Override
            public void orderReceiving(OrderEntity orderEntity) {
                // No user info sends the driver to login. A logged-in driver whose attestation
                // type is not 2 is prompted to authenticate. Only type 2 goes through both the
                // confirm dialog and the agreement dialog before the post.
                if (App.getUserInfo() != null) {
                    if(App.getUserInfo().getAttestationType() == 2){
                        new FastDialog(getActivity()).setListener(new FastDialog.listener() {
                            @Override
                            public void affirm() {
                                new AgreementDialog(HomeFragment.this.getActivity()).setOrderId(orderEntity.getSupplierOrdersId())
                                        .setListener(new AgreementDialog.listener() {
                                            @Override
                                            public void agree() {
                                                // Sends the order id with App.coordinatesApp; the
                                                // result arrives in onSuccess or onError under the
                                                // "orderTwice2/orderReceiving" path.
                                                mPresenter.post(HttpUtils.params("orderId", orderEntity.getId(),"coordinates",App.coordinatesApp), "orderTwice2/orderReceiving");
                                            }
                                        }).show();
                            }
                        }).setContent("您确认要接单吗？").show();
                    }else{
                        new FastDialog(getActivity()).setListener(new FastDialog.listener() {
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
            public void orderMakeCargo(OrderEntity orderEntity) {
                // Navigates to the order's origin. Location permission is requested first because
                // both the navigation page and the reporting started by location() need it.
                RxPermissions rxPermissions = new RxPermissions(HomeFragment.this.getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    showToast("App未获取定位权限，请进入设置修改相应权限");
                                } else {
                                    // Coordinates are stored as "lat,lng", matching the format
                                    // built in the location listener; "30.5,114.3" gives
                                    // LatLng(30.5, 114.3). A value without a comma or with
                                    // non-numeric parts throws here.
                                    String[] split = orderEntity.getOriginCoordinates().split(",");
                                    LatLng latLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                                    // Only the end point carries coordinates; the start point is
                                    // given as a name with a null LatLng and no waypoint is
                                    // passed.
                                    AmapNaviParams amapNaviParams = new AmapNaviParams(
                                            new Poi("我的位置", null, ""),
                                            null,
                                            new Poi("终点", latLng, ""),
                                            AmapNaviType.DRIVER,
                                            AmapPageType.NAVI);
                                    amapNaviParams.setUseInnerVoice(true);
                                    // Opens the route page through CustomAmapRouteActivity.
                                    AmapNaviPage.getInstance().showRouteActivity(getActivity(), amapNaviParams, null, CustomAmapRouteActivity.class);
                                    // Reporting is tied to this order: later location fixes are
                                    // sent with its id until the client is stopped.
                                    location(orderEntity);
                                }
                            }
                        });
            }

            @SuppressLint("CheckResult")
            @Override
            public void navigationToEnd(OrderEntity orderEntity) {
                RxPermissions rxPermissions = new RxPermissions(HomeFragment.this.getActivity());
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    showToast("App未获取定位权限，请进入设置修改相应权限");
                                } else {
                                    String[] split = orderEntity.getDestinationCoordinates().split(",");
                                    LatLng latLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                                    AmapNaviParams amapNaviParams = new AmapNaviParams(
                                            new Poi("我的位置", null, ""),
                                            null,
                                            new Poi("终点", latLng, ""),
                                            AmapNaviType.DRIVER,
                                            AmapPageType.NAVI);
                                    amapNaviParams.setUseInnerVoice(true);
                                    AmapNaviPage.getInstance().showRouteActivity(getActivity(), amapNaviParams, null, CustomAmapRouteActivity.class);
                                    location(orderEntity);
                                }
                            }
                        });
            }

            @Override
            public void reachDestination(OrderEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                // Opens the delivery screen with the order id under the key "orderId", the same
                // key used for the detail screen.
                startNewActivity(DeliveryInformationActivity.class, bundle);
            }

            @Override
            public void orderForAccount(OrderEntity orderEntity) {
                // The bank card list is read from local preferences under "bank_card_list"; a null
                // or empty list prompts the driver to add a card instead of posting.
                List<MyBankCardEntity> list = SpUtils.getDataList("bank_card_list", MyBankCardEntity.class);
                if (CollectionUtils.isNullOrEmpty(list)) {
                    new FastDialog(HomeFragment.this.getActivity()).setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            startNewActivity(MyBankCardActivity.class);
                        }
                    }).setContent("请先去添加银行卡").show();
                } else {
                    new FastDialog(HomeFragment.this.getActivity()).setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            // Settlement request with type "0"; its outcome is handled under the
                            // "dirverOrders/toApplyForSettlement" path.
                            mPresenter.post(HttpUtils.params("orderId", orderEntity.getId(), "type", "0"), "dirverOrders/toApplyForSettlement");
                        }
                    }).setContent("您确认要申请结算吗？").show();
                }
            }
        });

        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<OrderEntity>() {
            @Override
            public void onItemClick(OrderEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getId());
                // Tapping a row opens its detail screen with the order id.
                startNewActivity(OrderDetailActivity.class, bundle);
            }
        });
        // First load runs with pageNum still at 1, which also builds the header.
        queryInitData();
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        // Each case matches the exact path string passed to mPresenter.post, so a path changed in
        // one place must be changed in the other.
        switch (url) {
            case "driverIndex/getDriverIndexData":
                // A null parse result skips all list updates but still ends the refresh animation
                // below.
                entity = CJSON.getResults(result, HomeEntity.class);
                if (null != entity) {
                    // The header is rebuilt and the wrapper attached only for page 1, so until the
                    // first success the RecyclerView has no adapter.
                    if (pageNum == 1) {
                        mHeaderAdapter.clearHeaderView();
                        mHeaderAdapter.setHeaderView(0, R.layout.home_title_item, entity.getDriverUserDetail());
                        mRecyclerView.setAdapter(mHeaderAdapter);
                        mHeaderAdapter.notifyDataSetChanged();
                    }
                    // getOrderList() returning null throws inside this block and is caught,
                    // leaving the current rows as they were.
                    try {
                        if (!CollectionUtils.isNullOrEmpty(entity.getOrderList().getList())) {
                            if (pageNum == 1) {
                                // Page 1 replaces the rows; later pages append. An empty first
                                // page leaves the existing rows and shows no toast.
                                mAdapter.setDataFirst(entity.getOrderList().getList());
                            } else {
                                mAdapter.addData(entity.getOrderList().getList());
                            }
                        } else {
                            if (pageNum != 1) {
                                showToast(R.string.no_more_data);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every index response so the header or footer animation always finishes.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "orderTwice2/orderReceiving":
                showToast("接单成功");
                pageNum = 1;
                queryInitData();
                // Posts RefreshDataEvent with type 1; this fragment's own handler only reloads for
                // type 0, so it does not load twice.
                EventBus.getDefault().post(new RefreshDataEvent(1));
                break;
            case "dirverOrders/toApplyForSettlement":
                showToast("申请结算成功");
                pageNum = 1;
                queryInitData();
                EventBus.getDefault().post(new RefreshDataEvent(1));
                break;
        }
    }

    @Override
    public void onError(String e, String url) {
        // Index failure: toast the message, end the animation and roll back a load-more page so it
        // can be retried.
        if (url.equals("driverIndex/getDriverIndexData")) {
            showToast(e);
            mSpringView.onFinishFreshAndLoadDelay();
            if (pageNum > 1) pageNum--;
        } else if (url.equals("orderTwice2/orderReceiving")) {
            showToast("接单失败");
        } else if (url.equals("dirverOrders/toApplyForSettlement")) {
            showToast("申请结算失败");
        }
    }


    @Override
    public void showNetworkError() {
        // Runs on a network error for any request, not only the index load, and applies the same
        // page rollback.
        super.showNetworkError();
        mSpringView.onFinishFreshAndLoadDelay();
        if (pageNum > 1) pageNum--;
    }

    protected void queryInitData() {
        // Fixed page size of 10; the path here is the key onSuccess and onError switch on.
        mPresenter.post(HttpUtils.params("pageNo", pageNum,
                "pageSize", 10), "driverIndex/getDriverIndexData", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The location client exists only if navigation was started, so a null check is needed
        // before stopping it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshDataEvent msg) {
        // Only type 0 reloads; type 1 is what this fragment posts after its own actions.
        if (msg.getType() == 0) {
            pageNum = 1;
            queryInitData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StopLocationEvent msg) {
        // Stops periodic reporting but keeps the client, so a later location() call reuses it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(UpdateHeadImgEvent msg) {
        if (msg.type == 0) {
            // A null avatar view means the header was never bound, so the reload is skipped.
            if (mHeadImgIv != null) {
                pageNum = 1;
                queryInitData();
            }
        }
    }

    /**
     * Both choices go through PictureSelectorUtils with this fragment's activity; the chosen image
     * comes back in onActivityResult.
     */
    private void updateHeadImg() {
        new ActionSheetDialog(this.getActivity())
                .builder()
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int position, Dialog dialog) {
                        PictureSelectorUtils.pictureSelector(HomeFragment.this.getActivity());
                    }
                })
                .addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int position, Dialog dialog) {
                        PictureSelectorUtils.pictureSelectorFromGallery(HomeFragment.this.getActivity());
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancleable(true)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ViseLog.e("111");
        // Cancelled picks are ignored. The two request codes are handled the same way: the first
        // selected item's path is loaded into the avatar view. The image is only shown here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (!CollectionUtils.isNullOrEmpty(selectList)) {
                        String compressPath = selectList.get(0).getPath();
                        GlideUtils.loadCircleImage(mContext, compressPath, mHeadImgIv, R.mipmap.ic_launcher);
                    }
                    break;
                case 189:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (!CollectionUtils.isNullOrEmpty(selectList)) {
                        String compressPath = selectList.get(0).getPath();
                        GlideUtils.loadCircleImage(mContext, compressPath, mHeadImgIv, R.mipmap.ic_launcher);
                    }
                    break;
            }
        }

    }

    /**
     * Options are rebuilt on each location() call, while the client is created once and reused.
     */
    AMapLocationClientOption mLocationOption;
    AMapLocationClient mLocationClient;
    /**
     * Read inside the location listener, so reports always use the order from the most recent
     * location() call.
     */
    OrderEntity mLocationOrder;

    /**
     * Sets the current order, creates the client and its listener on first use, then stops,
     * reconfigures and restarts it. Stopping before setting the option makes the new option apply
     * on restart. The interval is 1000 × 5 × 12 = 60000 ms, one fix per minute.
     */
    private void location(OrderEntity orderEntity) {
        mLocationOrder = orderEntity;
        if (this.mLocationClient == null) {
            this.mLocationClient = new AMapLocationClient(HomeFragment.this.getActivity());
            this.mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Only fixes with error code 0 are reported; others are logged with their code
                    // and message.
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            // Latitude first, for example latitude 30.5 and longitude 114.3 give
                            // "30.5,114.3", the same order the navigation code parses.
                            String coordinates = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
                            // Posts the coordinates with the current order id to
                            // HttpUtils.ADD_COORDINATES through a fresh Retrofit API; the response
                            // and any failure are only logged.
                            RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).location(HttpUtils.ADD_COORDINATES, HttpUtils.params("orderId", mLocationOrder.getId(), "coordinates", coordinates)).enqueue(new Callback<ResponseBody>() {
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
                            Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                        }
                    }

                }
            });
        }
        this.mLocationOption = new AMapLocationClientOption();
        this.mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        this.mLocationOption.setNeedAddress(true);
        this.mLocationOption.setMockEnable(false);
        this.mLocationOption.setInterval(1000 * 5 * 12L);
        // The client may already be running from an earlier order, so it is stopped before the new
        // option is set.
        this.mLocationClient.stopLocation();
        this.mLocationClient.setLocationOption(this.mLocationOption);
        this.mLocationClient.startLocation();
    }

}
