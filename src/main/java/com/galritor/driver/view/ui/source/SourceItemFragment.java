/*
 * One page of the cargo-source list, loaded page by page from orderTwice2/selectGoodsSupplyList
 * and filtered by the type given to newInstance. That type travels through the fragment arguments
 * into mType, which is sent with every request and decides whether a SourceEvent reloads this
 * page. The first load runs in the lazy-init hook; results go to setData and errors go to the
 * status layout. The adapter's callbacks open SourceDetailActivity, or call the item's phone
 * number after a runtime permission check. EventBus registration lasts from initUI until
 * onDestroy.
 */
package com.galritor.driver.view.ui.source;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.permissions.RxPermissions;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseRecycle2Fragment;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.adapter.source.SourceItemAdapter;
import com.galritor.driver.view.entity.source.SourceItemEntity;
import com.galritor.driver.view.event.SourceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货源列表（1 今天装，2 明天装，3 只看熟客，4 全部）
 */
@ContentView(R.layout.fast_layout_spring_recycler_view)
public class SourceItemFragment extends BaseRecycle2Fragment<FastPresenter, FastModel, SourceItemEntity> implements FastContract.IView {
    /**
     * Created with the fragment and returned from initAdapter, so the list and the listeners set
     * in initUI work on the same adapter instance.
     */
    private SourceItemAdapter mSourceAdapter = new SourceItemAdapter();
    private int mType;

    /**
     * The type goes into the arguments bundle, which Android restores when it recreates the
     * fragment, and initUI reads it back from there.
     */
    public static SourceItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SourceItemFragment fragment = new SourceItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mType = getArguments().getInt("type");
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initUI from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.order_no_data).setDefaultEmptyText("暂无货源");
        mSourceAdapter.setListener(new SourceItemAdapter.listener() {
            @Override
            public void toDetail(SourceItemEntity item) {
                Bundle bundle = new Bundle();
                bundle.putString("mOrderId", item.getId());
                // Sent as a string, so type 2 becomes "2", and the id goes under the key mOrderId.
                // SourceDetailActivity must read both with these keys as strings.
                bundle.putString("type", mType + "");
                startNewActivity(SourceDetailActivity.class, bundle);
            }

            @Override
            @SuppressLint("CheckResult")
            public void callPhone(SourceItemEntity item) {
                // Asks for CALL_PHONE at runtime. The Disposable returned by subscribe is not
                // kept, which is what the CheckResult suppression covers. If the permission is
                // denied, a toast asks the user to change it in settings.
                new RxPermissions(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (!granted) {
                        showToast("App未获取打电话权限，请进入设置修改相应权限");
                    } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        // ACTION_CALL dials directly and needs CALL_PHONE, so the permission is
                        // checked again just before starting it; if that check fails, nothing
                        // happens.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getPhone())));
                    }
                });
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page load happens here rather than in initUI.
        queryInitData();
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return mSourceAdapter;
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        // pageNum is inherited paging state. type and pageNum go as ints while pageSize is the
        // string 10; the third argument is false.
        mPresenter.post(HttpUtils.params("type", mType, "pageNo", pageNum, "pageSize", "10"), "orderTwice2/selectGoodsSupplyList", false);
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        // The rows come from the list array in the reply and replace or extend the adapter data
        // through the inherited setData.
        setData(CJSON.getResultsArray(data, "list", SourceItemEntity.class));
    }

    @Override
    public void onError(String msg, String url) {
        mStatusLayoutManager.showErrorLayout(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(SourceEvent event) {
        // Type 0 reloads every page, and any other type reloads only the page created with it. For
        // example, an event with type 3 refreshes the newInstance(3) page and leaves 1, 2 and 4
        // alone. Setting pageNum to 1 first makes the reload start at the first page.
        if (event.type == 0 || event.type == mType) {
            pageNum = 1;
            queryInitData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initUI; after this, SourceEvent posts no longer reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
