/*
 * Shows a paged list of logistics companies fetched from "orderTwice2/selectLogistics" and posts
 * the tapped one through EventBus before closing. The "type" intent extra, 0 when absent, is
 * copied onto the chosen entity before the post. Paging relies on the inherited pageNum, mAdapter,
 * mSpringView and mStatusLayoutManager. Page 1 replaces the list, later pages append to it, and
 * every response ends the spring view's refresh or load.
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
import com.jalravex.common.base.activity.BaseRecycle2Activity;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.adapter.mine.ChooseLogisticsCompanyAdapter;
import com.galritor.driver.view.entity.mine.SelectLogisticsCompanyEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择物流公司
 */
@ContentView(R.layout.choose_logistics_company_activity)
public class ChooseLogisticsCompanyActivity extends BaseRecycle2Activity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;

    /**
     * Caller-supplied tag from the intent, read once in initView and stamped on every posted
     * entity.
     */
    private int type;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(titleBar, "物流公司");

        // Read before the item listener exists, so every click sees the caller's value.
        type = getIntent().getIntExtra("type", 0);
        queryInitData();

        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<SelectLogisticsCompanyEntity>() {
            @Override
            public void onItemClick(SelectLogisticsCompanyEntity entity) {
                // Stamps the tag, posts the entity and closes the screen, so at most one choice is
                // returned.
                entity.setType(type);
                EventBus.getDefault().post(entity);
                finish();
            }
        });
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return new ChooseLogisticsCompanyAdapter();
    }

    @Override
    protected View bindReplaceView() {
        // Returns the inherited mSpringView rather than the springView field bound in this class.
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        // Page size is fixed at 15 and sent as a string, with the current pageNum as pageNo.
        mPresenter.post(HttpUtils.params("pageNo", pageNum, "pageSize", "15"),
                "orderTwice2/selectLogistics");
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        switch (url) {
            case "orderTwice2/selectLogistics":
                List<SelectLogisticsCompanyEntity> list = CJSON.getResultsArray(data, "list", SelectLogisticsCompanyEntity.class);
                if (!CollectionUtils.isNullOrEmpty(list)) {
                    // A non-empty page 1 replaces the data and switches to the content layout; a
                    // non-empty later page is appended.
                    if (pageNum == 1) {
                        mAdapter.setNewData(list);
                        mStatusLayoutManager.showSuccessLayout();
                    } else {
                        mAdapter.addData(list);
                    }
                } else {
                    // An empty page 1 shows the empty layout; an empty later page only toasts that
                    // there is no more data and leaves the list as it is.
                    if (pageNum == 1) {
                        mStatusLayoutManager.showEmptyLayout();
                    } else {
                        showToast(R.string.no_more_data);
                    }
                }

                // Runs for empty results too, so the refresh or load-more indicator is ended after
                // every response on this url.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
        }
    }
}
