/*
 * Shows an order's dispatch details: the transport weight and three photos, all taken from intent
 * extras. initView reads each photo reference into a field, loads it into its image view and fills
 * the weight label. A tap looks up the field that matches the tapped id and opens that reference
 * in PhotosDetailActivity. The extra keys read here must match the ones the launching screen puts
 * in.
 */
package com.galritor.driver.view.ui.order;

import android.os.Bundle;
import android.view.View;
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
 * 发货信息
 */
@ContentView(R.layout.order_cargo_dispatch_information_activity)
public class CargoDispatchInformationActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.weight_tv)
    TextView mWeightTv;
    @BindView(R.id.car_front_iv)
    ImageView mCarFrontIv;
    @BindView(R.id.cargo_iv)
    ImageView mCargoIv;
    @BindView(R.id.balance_iv)
    ImageView mBalanceIv;
    /**
     * The click handler sends these three fields, so they must stay in step with the references
     * loaded in initView.
     */
    private String mCarFrontPhoto;
    private String mCargoPhoto;
    private String mBalancePhoto;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "发货信息");
        mCarFrontPhoto = getIntent().getStringExtra("carFrontPhoto");
        mCargoPhoto = getIntent().getStringExtra("cargoPhoto");
        mBalancePhoto = getIntent().getStringExtra("balancePhoto");
        // A missing transportationWeight extra is concatenated as the text null, between the label
        // prefix and the unit.
        mWeightTv.setText("运输重量：" + getIntent().getStringExtra("transportationWeight") + "吨");
        GlideUtils.loadImage(this, mCarFrontPhoto, mCarFrontIv, R.mipmap.upload_img_hint);
        GlideUtils.loadImage(this, mCargoPhoto, mCargoIv, R.mipmap.upload_img_hint);
        GlideUtils.loadImage(this, mBalancePhoto, mBalanceIv, R.mipmap.upload_img_hint);
    }

    @OnClick({R.id.car_front_iv, R.id.cargo_iv, R.id.balance_iv})
    public void onViewClicked(View view) {
        // The annotation routes only these three ids here, so every case is covered; any other id
        // would fall through with no action.
        switch (view.getId()) {
            case R.id.car_front_iv:
                PhotosDetailActivity.startAction(this, mCarFrontPhoto);
                break;
            case R.id.cargo_iv:
                PhotosDetailActivity.startAction(this, mCargoPhoto);
                break;
            case R.id.balance_iv:
                PhotosDetailActivity.startAction(this, mBalancePhoto);
                break;
        }
    }
}
