/*
 * Lets the driver sign the transport contract. Tapping sign_tv posts to
 * ContractSeal/driverSignContract through the presenter, and the reply comes back through
 * onSuccess or onError. On success the screen shows a toast, posts a ContactFinishEvent on
 * EventBus for any subscriber, and closes. initPresenter attaches this view to the presenter,
 * which must happen before a post so the reply has a view to reach.
 */
package com.galritor.driver.view.ui.order;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.event.ContactFinishEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 签署运输合同
 */
@ContentView(R.layout.order_contract_activity)
public class ContractActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "运输合同");
    }

    @OnClick(R.id.sign_tv)
    public void onViewClicked() {
        mPresenter.post(HttpUtils.params(), "ContractSeal/driverSignContract");
    }

    /**
     * Neither data nor url is read: this screen sends only one request, so reaching this method is
     * treated as a completed signature.
     */
    @Override
    public void onSuccess(JSONObject data, String url) {
        showToast("签署成功");
        EventBus.getDefault().post(new ContactFinishEvent());
        finish();
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }
}
