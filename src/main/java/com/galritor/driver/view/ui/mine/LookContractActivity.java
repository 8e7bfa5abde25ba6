/*
 * Shows one contract image, whose URL arrives in the intent extra "img" set by
 * ContractListActivity. An empty or absent URL makes no_contract_layout visible. The image is
 * loaded with Glide as a Bitmap and handed to a SubsamplingScaleImageView, which lets the user pan
 * and zoom. The presenter is wired up but no request is made, so onSuccess and onError have
 * nothing to handle.
 */
package com.galritor.driver.view.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;

@ContentView(R.layout.look_contract_activity)
public class LookContractActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.contract_img_iv)
    SubsamplingScaleImageView mContractImgIv;
    @BindView(R.id.base_ll)
    LinearLayout baseLl;

    String contractUrl;
    @BindView(R.id.no_contract_layout)
    LinearLayout noContractLayout;


    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(titleBar, "合同详情");
        // getStringExtra returns null when the extra is absent.
        contractUrl = getIntent().getStringExtra("img");
        if (StringUtils.isEmpty(contractUrl)) {
            noContractLayout.setVisibility(View.VISIBLE);
        } else {
            noContractLayout.setVisibility(View.GONE);
        }
        // Keeps zoom within a scale of 1 to 10 and uses start alignment for the minimum scale.
        mContractImgIv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
        mContractImgIv.setMinScale(1f);
        mContractImgIv.setMaxScale(10f);

        // SubsamplingScaleImageView is not an ImageView and cannot be a plain Glide target. The
        // bitmap is therefore taken through a SimpleTarget and passed on to it.
        Glide.with(mContext).asBitmap().load(contractUrl).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The null check stays even though the parameter is marked NonNull.
                if (resource != null) {
                    mContractImgIv.setImage(ImageSource.bitmap(resource));
                }
            }
        });
    }

    @Override
    public void onSuccess(JSONObject data, String requestUrl) {

    }

    @Override
    public void onError(String message, String requestUrl) {

    }
}
