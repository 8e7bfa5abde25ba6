/*
 * Displays the logistics contract for one order. initView posts the order id from the intent, with
 * type 0, to dirverOrders/viewerContract. onSuccess maps the reply into an AgreementEntity and
 * fills in the two parties' names, their signature lines and the dates; both date labels show the
 * same contract date. Errors only show a toast, so the labels keep their layout text.
 */
package com.galritor.driver.view.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.home.AgreementEntity;

/**
 * 物流合同
 */
@ContentView(R.layout.logistics_contract_activity)
public class LogisticsContractActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.jiafang_name)
    TextView mJiafangName;
    @BindView(R.id.yifang_name)
    TextView mYifangName;
    @BindView(R.id.jiafang_qz)
    TextView mJiafangQz;
    @BindView(R.id.jia_time)
    TextView mJiaTime;
    @BindView(R.id.yifang_qz)
    TextView mYifangQz;
    @BindView(R.id.yi_time)
    TextView mYiTime;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "物流合同");
        // The request is sent during initView, so it relies on initPresenter having already
        // attached this view for the reply to reach onSuccess.
        mPresenter.post(HttpUtils.params("orderId", getIntent().getStringExtra("orderId"), "type", 0), "dirverOrders/viewerContract");
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        // CJSON.getResults maps the reply into the entity. Each label concatenates a getter, so a
        // field that is null shows as the text null.
        AgreementEntity entity = CJSON.getResults(data, AgreementEntity.class);
        mJiafangName.setText("甲方：" + entity.getParty());
        mJiafangQz.setText("甲方签字  " + entity.getParty());
        mJiaTime.setText(entity.getContractDate());
        mYifangName.setText("乙方：" + entity.getSecondParty() + "(运输公司)");
        mYifangQz.setText("乙方签字 " + entity.getSecondParty());
        mYiTime.setText(entity.getContractDate());
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }
}
