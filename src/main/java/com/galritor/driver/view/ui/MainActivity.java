/*
 * Main screen that hosts four tab fragments and reacts to bus events and server responses.
 * initView builds the fragment list and the tab entries in the same index order, and other methods
 * rely on those positions. When a response parses to an in-transit order, a dialog offers
 * navigation. Accepting it, once location permission is granted, opens the route screen and starts
 * a client that reports coordinates with the order id every minute. onResume, onDestroy and
 * StopLocationEvent stop that reporting. The back key follows a two-second double-press rule that
 * sends the app to the home screen.
 */
package com.galritor.driver.view.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;

import cn.jpush.android.api.JPluginPlatformInterface;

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
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.permissions.RxPermissions;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.DialogCustom;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.TabEntity;
import com.galritor.driver.view.entity.home.TransitOrderEntity;
import com.galritor.driver.view.event.HomeTabEvent;
import com.galritor.driver.view.event.JumpPageEvent;
import com.galritor.driver.view.event.MainEvent;
import com.galritor.driver.view.event.RefreshDataEvent;
import com.galritor.driver.view.event.RefreshDataServiceEvent;
import com.galritor.driver.view.event.StopLocationEvent;
import com.galritor.driver.view.ui.mine.MineFragment;
import com.galritor.driver.view.ui.order.CustomAmapRouteActivity;
import com.galritor.driver.view.ui.order.OrderBaseFragment;
import com.galritor.driver.view.ui.source.SourceFragment;
import com.galritor.driver.view.ui.takeOrders.TakeOrdersFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;

    /**
     * Indexed in parallel with mIconSelectIds, the titles in initView and listFragment, so all
     * four must keep the same order.
     */
    private int[] mIconUnSelectIds = {R.mipmap.huoyuan_null,R.mipmap.jiedan_false,
            R.mipmap.tab_icon_order_inactive, R.mipmap.tab_icon_mine_inactive};

    private int[] mIconSelectIds = {R.mipmap.huoyuan2,R.mipmap.jiedan,
            R.mipmap.tab_icon_order_active, R.mipmap.tab_icon_mine_active};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Order fixes the tab positions. Index 2 is cast to OrderBaseFragment in setData and index 3
     * receives onActivityResult, so reordering breaks both.
     */
    private ArrayList<Fragment> listFragment = new ArrayList<>();

    private JPluginPlatformInterface pHuaweiPushInterface;

    OrderBaseFragment orderBaseFragment;


    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String[] arrs = {getString(R.string.huoyuan),getString(R.string.home),getString(R.string.order),getString(R.string.mine)};
        // "position" picks the starting tab and "type" is handed to the order fragment; both
        // default to 0 when absent.
        int current = getIntent().getIntExtra("position", 0);
        int order = getIntent().getIntExtra("type", 0);
        listFragment.add(SourceFragment.newInstance());
        listFragment.add(TakeOrdersFragment.newInstance());
        listFragment.add(OrderBaseFragment.newInstance(order));
        listFragment.add(MineFragment.newInstance());
        // The loop is bounded by the title count, so an icon array shorter than that throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0, length = arrs.length; i < length; i++) {
            mTabEntities.add(new TabEntity(arrs[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs 0 and 1 post a RefreshDataEvent with their index and tab 3 posts
                // MainEvent(3); selecting tab 2 posts nothing.
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new RefreshDataEvent(0));
                        break;
                    case 1:
                        EventBus.getDefault().post(new RefreshDataEvent(1));
                        break;
                    case 3:
                        EventBus.getDefault().post(new MainEvent(3));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mTabLayout.setTabData(mTabEntities, this, R.id.frg, listFragment);
        if (current != 0) {
            mTabLayout.setCurrentTab(current);
        }
    }

    //处理Tab切换事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabSwitcher(HomeTabEvent event) {
        // Type 1 opens tab 3 and type 2 opens tab 2; any other type is ignored.
        if (event.getType() == 1) {
            mTabLayout.setCurrentTab(3);
        } else if (event.getType() == 2) {
            mTabLayout.setCurrentTab(2);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes only to the fragment at index 3, whatever the request code; the other
        // fragments never see it.
        listFragment.get(3).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The posted event reaches every StopLocationEvent subscriber. The direct call below stops
        // this activity's client whether or not refreshData also runs.
        EventBus.getDefault().post(new StopLocationEvent());
        if (mLocationClient != null) {//停止定位
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }



    @Override
    public void onStop() {
        super.onStop();
    }



    @Override
    public void onSuccess(JSONObject result, String url) {
        ViseLog.e(result);
        final TransitOrderEntity entity = CJSON.getResults(result, TransitOrderEntity.class);
        if (entity != null) {
            DialogCustom.Builder builder = new DialogCustom.Builder(MainActivity.this);
            builder.setTitle("提示");
            builder.setMessage("您有运输中的订单是否进入导航？");
            // The negative button carries the navigate action and the positive button cancels, so
            // swapping them changes which choice starts navigation.
            builder.setNegativeButton("去导航", new DialogInterface.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Permission is requested on each press. If it is denied, only a toast is
                    // shown and neither navigation nor reporting starts.
                    new RxPermissions(MainActivity.this).request(Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (!granted) {
                                        showToast("App未获取定位权限，请进入设置修改相应权限");
                                    } else {
                                        // Both terminus values must be numeric strings, because
                                        // Double.parseDouble throws otherwise; for example,
                                        // "31.23" and "121.47" give LatLng(31.23, 121.47).
                                        LatLng latlng = new LatLng(Double.parseDouble(entity.getTerminusLat()), Double.parseDouble(entity.getTerminusLng()));
                                        Poi start = new Poi("我的位置", null, "");
                                        Poi end = new Poi("终点", latlng, "");
                                        AmapNaviParams naviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
                                        naviParams.setUseInnerVoice(true);
                                        AmapNaviPage.getInstance().showRouteActivity(MainActivity.this, naviParams, null, CustomAmapRouteActivity.class);
                                        location(entity.getOrderId());
                                    }
                                }
                            });
                }
            });
            builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    AMapLocationClient mLocationClient;
    String mLocationOrderId;
    AMapLocationClientOption mLocationOption;

    /**
     * Can be called again for another order. The client and its listener are created only on the
     * first call, while the order id and the option are replaced every time.
     */
    private void location(final String orderId) {
        // The listener reads this field instead of capturing orderId because it is built only
        // once; a captured id would keep reporting the first order after later calls.
        mLocationOrderId = orderId;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        if (amapLocation.getErrorCode() == 0) {
                            // Latitude comes first, so a fix at 31.2, 121.4 sends "31.2,121.4"
                            // with the current order id to ADD_COORDINATES; failed fixes are only
                            // logged.
                            String coordinates = amapLocation.getLatitude() + "," + amapLocation.getLongitude();
                            mPresenter.post(HttpUtils.params("orderId", mLocationOrderId, "coordinates", coordinates), HttpUtils.ADD_COORDINATES);
                        } else {
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    }
                }
            });
        }
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(false);
        // Interval in milliseconds: 1000 * 60 = 60000, one fix per minute.
        mLocationOption.setInterval(1000 * 60);
        // The client is stopped, given the fresh option and started again, so a repeat call
        // restarts reporting with the new settings.
        mLocationClient.stopLocation();
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//启动定位
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StopLocationEvent event) {
        // This only stops the client; it is kept, so a later location call reuses it and its
        // listener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }



    /**
     * Static, so it is shared by every MainActivity instance; true means a back press happened
     * within the last two seconds.
     */
    private static boolean isExit = false;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches super, so it does not finish the activity; other
        // keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // The first press sets the flag and schedules a reset 2000 ms later. For example, presses
        // at 0 s and 1.5 s open the home screen, while presses at 0 s and 2.5 s only show the
        // toast twice.
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            //跳转到桌面，而不是finish当前界面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Location reporting is not stopped on this path; only onResume, onDestroy and
            // StopLocationEvent stop it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(JumpPageEvent event) {
        // Type 3 switches to tab 2, and types 98 and 99 are passed unchanged to the order
        // fragment's setData; other types are ignored. The cast relies on index 2 holding
        // OrderBaseFragment, as initView arranges.
        if (event.getType() == 3) {
            mTabLayout.setCurrentTab(2);
        } else if (event.getType() == 98) {
            ((OrderBaseFragment) listFragment.get(2)).setData(event);
        } else if (event.getType() == 99) {
            ((OrderBaseFragment) listFragment.get(2)).setData(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(RefreshDataServiceEvent event) {
        ViseLog.e("服务器返回的数据dingdan ===》》。。");
    }

    @Override
    public void onError(String message, String url) {

    }
}
