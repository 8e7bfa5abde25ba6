/*
 * Shows turn-by-turn driving navigation from the device's current position to a destination passed
 * in the intent, and reports the driver's position for an order at a fixed interval. onCreate
 * starts location updates and parses the destination. Route calculation waits until the navigation
 * engine has initialised and a first location fix has arrived, and whichever of the two comes
 * second calls toNavigation. Once the route is calculated, GPS navigation and voice guidance
 * start. Each successful fix also sends the coordinates and the order id to the server.
 */
package com.galritor.driver.view.ui.order;

import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@ContentView(R.layout.order_navigation_activity)
public class NavigationActivity extends BaseMapActivity implements AMapNaviViewListener {
    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;// 声明mLocationOption对象

    private float mZoom = 17;

    /**
     * Runs on every fix, which arrives every 180 seconds under the option set in location(). Each
     * successful fix appends to sList and eList and uploads the position, but toNavigation
     * calculates a route only the first time. Fixes with a nonzero error code are only logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    mStartLatlng = new NaviLatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    isInitLocationSuccess = true;
                    sList.add(mStartLatlng);
                    // eList receives mEndLatlng, which onCreate parses from the intent, so this
                    // step expects onCreate to have set it before the first fix.
                    eList.add(mEndLatlng);
                    AMapNaviViewOptions options = new AMapNaviViewOptions();
                    options.setScreenAlwaysBright(true); //设置屏幕常亮
                    mAMapNaviView.setViewOptions(options);
                    toNavigation();


                    // Coordinates are sent latitude first, so 31.2 and 121.4 become "31.2,121.4".
                    String coordinates = amapLocation.getLatitude() + "," + amapLocation.getLongitude();
                    FastApi api = RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl());
                    api.location(HttpUtils.ADD_COORDINATES, HttpUtils.params("orderId",orderId, "coordinates", coordinates))
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable throwable) {

                                }

                                @Override
                                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                                }
                            });
                } else {

                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }

    };
    private boolean isInitSuccess = false;
    private boolean isInitLocationSuccess = false;
    private boolean isBegin = false;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location();
        String amapLocation = getIntent().getStringExtra("amapLocation");
        orderId = getIntent().getStringExtra("orderId");
        ViseLog.e(amapLocation);
        // The extra must hold at least two comma-separated numbers, latitude first; "31.2,121.4"
        // gives latitude 31.2 and longitude 121.4. A missing extra, fewer parts or non-numeric
        // text throws here.
        String[] split = amapLocation.split(",");
        mEndLatlng = new NaviLatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        setContentView(R.layout.order_navigation_activity);
        mAMapNaviView = findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
    }

    private void location() {
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
        }
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 不允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔 3分钟上报一次
        mLocationOption.setInterval(180000);
        // Stopping before the option is applied lets a client that is already running restart with
        // the new settings.
        mLocationClient.stopLocation();

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Setting the flag and calling toNavigation covers the case where the location fix arrived
        // before the engine was ready.
        isInitSuccess = true;
        toNavigation();
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // Runs once the route exists; it starts navigation in GPS mode and turns on voice output.
        mAMapNavi.startNavi(NaviType.GPS);
        mAMapNavi.startSpeak();
    }

    private void toNavigation() {
        // Both readiness flags must be true, and isBegin stops the route from being calculated a
        // second time when later fixes arrive.
        if (isInitSuccess && isInitLocationSuccess && !isBegin) {
            int i = 0;
            try {
                // If the strategy conversion throws, i stays 0 and that value is passed to the
                // route calculation as the strategy.
                i = mAMapNavi.strategyConvert(true, false, false, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, i);
            isBegin = true;
        }
    }
}
