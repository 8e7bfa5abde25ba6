/*
 * Gives MVP fragments a paged, pull-to-refresh list. initBase finds recycler_view and spring_view
 * in the inflated view and wires them through RecycleHelper. pageNum is reset or advanced by the
 * refresh listener before queryInitData, passed to RecycleHelper.setData, and rolled back by
 * showNetworkError.
 */
package com.jalravex.common.base.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalravex.common.R;
import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.base.RecycleHelper;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.StatusLayoutManager;

import java.util.List;

public abstract class BaseRecycle2Fragment<P extends BasePresenter, M extends BaseModel, T> extends BaseMvpFragment<P, M> {
    protected FastBaseAdapter<T> mAdapter;
    protected StatusLayoutManager mStatusLayoutManager;
    protected SpringView mSpringView;
    protected RecyclerView mRecyclerView;
    protected int pageNum = 1;

    protected abstract FastBaseAdapter initAdapter();

    protected abstract View getBindView();

    protected abstract void queryInitData();

    @SuppressWarnings("unchecked")
    @Override
    void initBase(View view) {
        // Calls super first so the presenter and model are ready before the list is wired.
        super.initBase(view);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSpringView = view.findViewById(R.id.spring_view);
        mAdapter = initAdapter();
        mStatusLayoutManager = RecycleHelper.init(mContext, mRecyclerView, mAdapter, mSpringView, getBindView(),
                new SpringView.OnFreshListener() {
                    @Override
                    public void onRefresh() {
                        pageNum = 1;
                        queryInitData();
                    }

                    @Override
                    public void onLoadMore() {
                        pageNum++;
                        queryInitData();
                    }
                });
    }

    protected void setData(List<T> list) {
        // A true result means a later page came back empty. The no-more-data toast is shown and
        // pageNum stays advanced.
        if (RecycleHelper.setData(pageNum, list, mAdapter, mStatusLayoutManager, mSpringView)) {
            showToast(R.string.no_more_data);
        }
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        mSpringView.onFinishFreshAndLoad();
        // On the first page the list is swapped for the error layout. On later pages the loaded
        // data stays and pageNum steps back (4 to 3, for example), so the next load-more retries
        // the page that failed.
        if (pageNum == 1) mStatusLayoutManager.showErrorLayout();
        else pageNum--;
    }
}
