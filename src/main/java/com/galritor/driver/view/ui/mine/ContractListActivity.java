/*
 * Shows the driver's transport contracts as a list. initView calls queryInitData, which posts
 * userType 2 to the contract endpoint through the presenter. onSuccess turns the contractDtos
 * array of the reply into ContractDtosBean items and passes them to setData. ContractListAdapter
 * renders the rows, and tapping a row passes that item's image URL under the key "img" to
 * LookContractActivity, which reads the same key.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.adapter.mine.ContractListAdapter;
import com.galritor.driver.view.entity.mine.ContractListEntity;

@ContentView(R.layout.contract_list_activity)
public class ContractListActivity extends BaseRecycleActivity<FastPresenter, FastModel, ContractListEntity.ContractDtosBean> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;

    @Override
    protected FastBaseAdapter initAdapter() {
        return new ContractListAdapter();
    }

    @Override
    protected View bindReplaceView() {
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        // Each initial load starts again at page 1. The request body carries only userType, so no
        // page number is sent.
        pageNum = 1;
        mPresenter.post(HttpUtils.params("userType", 2), "ContractSeal/driverViewContractimg");
    }

    @Override
    protected void initPresenter() {
        // Connects the model and this activity to the presenter. The replies to its post calls
        // come back through onSuccess here.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(titleBar, "运输合同");
        // Text shown when the list has no items.
        mStatusLayoutManager.setDefaultEmptyText("暂无消息");
        queryInitData();

        // t is the tapped ContractDtosBean. Its image may be empty, and LookContractActivity
        // handles that case by showing its no-contract layout.
        mAdapter.setOnFastItemClickListener(t -> {
            Bundle bundle = new Bundle();
            ViseLog.e("合同列表图片" + t.getImage());
            bundle.putString("img", t.getImage());
            startNewActivity(LookContractActivity.class, bundle);
        });
    }


    @Override
    public void onSuccess(JSONObject data, String requestUrl) {
        // getResultsArray takes the contractDtos array out of the reply and maps each entry to
        // ContractDtosBean before the list is filled.
        setData(CJSON.getResultsArray(data, "contractDtos", ContractListEntity.ContractDtosBean.class));
    }
}
