/*
 * Shows the app version and a customer service number on an about screen, and places a phone call
 * to that number when the number label is tapped. The layout comes from the ContentView
 * annotation, and AboutAppActivity_ViewBinding fills the three view fields and routes the label's
 * taps here.
 */
package com.galritor.driver.view.ui.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.app.App;

@ContentView(R.layout.mine_about_app_activity)
public class AboutAppActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.version_textview)
    TextView version_textview;
    @BindView(R.id.call_phone_tv)
    TextView call_phone_tv;
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.about_app);
        version_textview.setText("版本号："+AppUtils.getAppVersionName(getApplicationContext()));
        call_phone_tv.setText("客服电话："+ App.getUserInfo().getServiceNumber());
    }

    @OnClick(R.id.call_phone_tv)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number is read again from App.getUserInfo() at tap time, while the label keeps the
        // value read when the screen was set up.
        Uri data = Uri.parse("tel:" + App.getUserInfo().getServiceNumber());
        intent.setData(data);
        // ACTION_CALL dials directly and needs CALL_PHONE. When that permission is not granted,
        // the method only shows a toast and returns, without requesting the permission or starting
        // the intent.
        if (ActivityCompat.checkSelfPermission(AboutAppActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            showToast("你没有开通打电话权限");
            return;
        }
        startActivity(intent);
    }
}
