package com.galritor.driver.view.ui.order;

import com.amap.api.navi.AmapRouteActivity;

/**
 * 高德导航路线页
 */
public class CustomAmapRouteActivity extends AmapRouteActivity {
}
