// Stand-in for AMap's AmapRouteActivity (com.amap.api.navi, not served by any registry): shows the
// route it was started with (no map).
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.model.Poi;

public class AmapRouteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView route = new TextView(this);
        AmapNaviParams params = (AmapNaviParams) getIntent().getSerializableExtra(AmapNaviPage.EXTRA_PARAMS);
        if (params != null) {
            route.setText(describe(params.getStart()) + " → " + describe(params.getEnd()));
        }
        setContentView(route);
    }

    private static String describe(Poi poi) {
        if (poi == null) {
            return "";
        }
        return poi.getCoordinate() == null ? poi.getName()
                : poi.getName() + " (" + poi.getCoordinate().latitude + "," + poi.getCoordinate().longitude + ")";
    }
}
