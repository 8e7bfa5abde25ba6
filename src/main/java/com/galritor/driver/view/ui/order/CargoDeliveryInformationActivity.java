/*
 * Shows an order's two arrival photos, read from the intent extras accessPhoto and appearPhoto,
 * and opens either one in PhotosDetailActivity when it is tapped. Each photo reference is kept in
 * a field, so the click handler passes exactly the value that was loaded into the matching image
 * view.
 */
package com.galritor.driver.view.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.view.ui.PhotosDetailActivity;

/**
 * 到货信息
 */
@ContentView(R.layout.order_cargo_delivery_information_activity)
public class CargoDeliveryInformationActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.access_iv)
    ImageView mAccessIv;
    @BindView(R.id.appear_iv)
    ImageView mAppearIv;
    private String mAccessPhoto;
    private String mAppearPhoto;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "到货信息");
        mAccessPhoto = getIntent().getStringExtra("accessPhoto");
        mAppearPhoto = getIntent().getStringExtra("appearPhoto");
        GlideUtils.loadImage(this, mAccessPhoto, mAccessIv, R.mipmap.jinchang);
        GlideUtils.loadImage(this, mAppearPhoto, mAppearIv, R.mipmap.chuchang);
    }

    @OnClick({R.id.access_iv, R.id.appear_iv})
    public void onViewClicked(View view) {
        // Only two ids are routed to this handler, so any view other than access_iv is treated as
        // appear_iv. A third clickable view would need its own branch.
        if (view.getId() == R.id.access_iv) {
            PhotosDetailActivity.startAction(this, mAccessPhoto);
        } else {
            PhotosDetailActivity.startAction(this, mAppearPhoto);
        }
    }
}
