/*
 * Application setup that initialises shared options, restores the saved user from preferences,
 * starts repeating location updates and launches the socket service. The user sits in a static
 * field, and setUser keeps it in step with the stored "user_info" entry. Location fixes are
 * published as a static coordinate string.
 */
package com.galritor.driver.app;

import android.app.Application;
import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.galritor.driver.socket.MySocketService;
import com.galritor.driver.socketlibrary.manager.Socketer;
import com.galritor.driver.view.entity.UserInfoEntity;
import com.jalravex.common.base.app.Options;
import com.jalravex.common.utils.SpUtils;

public class App extends Application {

    /**
     * Latest fix as "latitude,longitude", for example "30.5,114.3". It stays null until a fix with
     * error code 0 arrives.
     */
    public static String coordinatesApp;

    private static UserInfoEntity user;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before anything else here because setUser reads its context from Options.
        Options.getInstance().init(this);
        user = SpUtils.getDataEntity("user_info", UserInfoEntity.class);
        initLocation();
        startService(new Intent(this, MySocketService.class));
    }

    private void initLocation() {
        AMapLocationClient client = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a high-accuracy fix every 60 * 1000 = 60000 ms.
        option.setInterval(60 * 1000);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // Failed fixes leave the previous coordinates in place.
            if (location.getErrorCode() == 0) {
                coordinatesApp = location.getLatitude() + "," + location.getLongitude();
            }
        });
        client.startLocation();
    }

    public static UserInfoEntity getUserInfo() {
        return user;
    }

    public static void setUser(UserInfoEntity userInfo) {
        Socketer socketer = Socketer.getInstance(Options.getInstance().getContext());
        // OPEN is sent only when going from no user to a user while the socket is connected, so
        // setting an already logged-in user again sends nothing.
        if (user == null && userInfo != null && socketer.isConnected) {
            socketer.sendStrData("{\"type\":\"OPEN\",\"clientName\":\"" + userInfo.getId() + "\"}");
        }
        user = userInfo;
        // A null user removes the stored entry so onCreate will not restore it. Otherwise the
        // entity is saved under the key onCreate reads.
        if (userInfo == null) {
            SpUtils.remove(Options.getInstance().getContext(), "user_info");
        } else {
            SpUtils.setDataEntity("user_info", userInfo);
        }
    }
}
