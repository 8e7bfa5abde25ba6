package com.galritor.driver.view.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.adapter.mine.WithdrawListAdapter;
import com.galritor.driver.view.entity.mine.WithdrawDetailsEntity;

/**
 * 提现明细
 */
@ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
public class WithdrawDetailsListActivity extends BaseRecycleActivity<FastPresenter, FastModel, WithdrawDetailsEntity> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "提现明细");
        mStatusLayoutManager.setDefaultEmptyText("暂无提现记录");
        queryInitData();
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return new WithdrawListAdapter();
    }

    @Override
    protected View bindReplaceView() {
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        mPresenter.post(HttpUtils.params("pageNo", pageNum, "pageSize", "10"), "personal/withdrawRecordList");
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        setData(CJSON.getResultsArray(data, "list", WithdrawDetailsEntity.class));
    }
}
