/*
 * Shows an order's settlement screen: the freight amount and one photo, both read from the
 * launching intent. Tapping the photo opens it in PhotosDetailActivity. initView uses the
 * annotated views directly, so they must already be bound when it runs.
 */
package com.galritor.driver.view.ui.order;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.view.ui.PhotosDetailActivity;

/**
 * 结算信息
 */
@ContentView(R.layout.order_billing_info_activity)
public class BillingInfoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.photo_iv)
    ImageView mPhotoIv;
    /**
     * Kept as a field so the click handler opens the same photo reference that initView loaded
     * into mPhotoIv.
     */
    private String mPhoto;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "结算信息");
        mPhoto = getIntent().getStringExtra("driverEndPhoto");
        // The caller must supply driverPrice as a string extra; if it is missing, string
        // concatenation renders it as the text null.
        mPriceTv.setText("结算运费：" + getIntent().getStringExtra("driverPrice") + "元");
        GlideUtils.loadImage(this, mPhoto, mPhotoIv, R.mipmap.upload_img_hint);
    }

    @OnClick(R.id.photo_iv)
    public void onViewClicked() {
        PhotosDetailActivity.startAction(this, mPhoto);
    }
}
