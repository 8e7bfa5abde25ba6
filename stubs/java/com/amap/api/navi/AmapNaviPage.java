// Stand-in for AMap's AmapNaviPage (com.amap.api.navi, not served by any registry): starts the given
// route activity class with the route as extra EXTRA_PARAMS.
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {
    public static final String EXTRA_PARAMS = "amap_navi_params";
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback, Class<?> cls) {
        Intent intent = new Intent(context, cls).putExtra(EXTRA_PARAMS, params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
