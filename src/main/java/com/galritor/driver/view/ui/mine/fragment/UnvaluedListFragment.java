package com.galritor.driver.view.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseRecycle2Fragment;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.adapter.mine.UnvaluedListAdapter;
import com.galritor.driver.view.entity.mine.UnvaluedListEntity;
import com.galritor.driver.view.ui.mine.SubmitCommentActivity;

/**
 * 未评价
 */
@ContentView(R.layout.fast_layout_spring_recycler_view)
public class UnvaluedListFragment extends BaseRecycle2Fragment<FastPresenter, FastModel, UnvaluedListEntity> implements FastContract.IView {
    private UnvaluedListAdapter mListAdapter = new UnvaluedListAdapter();

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.order_no_data).setDefaultEmptyText("暂无未评价订单");
        mListAdapter.setOnFastItemClickListener(entity -> {
            Bundle bundle = new Bundle();
            bundle.putString("ordersId", entity.getId());
            startNewActivity(SubmitCommentActivity.class, bundle);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        queryInitData();
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return mListAdapter;
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        mPresenter.post(HttpUtils.params("pageNo", pageNum, "pageSize", "10"), "logistics/evaluate/driverUnevaluatedList", false);
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        setData(CJSON.getResultsArray(data, "list", UnvaluedListEntity.class));
    }

    @Override
    public void onError(String msg, String url) {
        mStatusLayoutManager.showErrorLayout(msg);
    }
}
