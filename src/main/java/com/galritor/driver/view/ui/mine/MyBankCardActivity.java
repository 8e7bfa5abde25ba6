/*
 * Shows the user's bank cards in a list and handles deleting, editing and adding them. Every
 * server call goes through the presenter's post with an endpoint path, and the result returns to
 * onSuccess or onError under that same path. A confirmed delete posts the card id, and on success
 * the activity reloads the whole list. Edit and add both open AddBankCardActivity with a "type"
 * extra. Any MyBankCardEntity event delivered on the main thread also triggers a reload.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.adapter.mine.MyBankCardAdapter;
import com.galritor.driver.view.entity.mine.MyBankCardEntity;
import com.galritor.driver.widgets.FastDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我们的银行卡列表
 */
@ContentView(R.layout.mine_my_bank_card_activity)
public class MyBankCardActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.add_bank_card_ll)
    LinearLayout mAddBanKCardLl;

    /**
     * Created at construction so it already exists when initView attaches it to the RecyclerView
     * and registers callbacks.
     */
    private MyBankCardAdapter mAdapter = new MyBankCardAdapter();

    @Override
    protected void initPresenter() {
        // Gives the presenter its model and this view; it must run before any post, or no response
        // could be delivered back here.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.my_bank_card);

        mSpringView.setHeader(new DefaultHeader(this));
        // The pull-to-refresh gesture is disabled, so onRefresh below reloads the list only if a
        // refresh is started some other way.
        mSpringView.setEnable(false);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryInitData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setListener(new MyBankCardAdapter.listener() {
            @Override
            public void deleteCard(MyBankCardEntity item) {
                new FastDialog(MyBankCardActivity.this)
                        .setListener(new FastDialog.listener() {
                            @Override
                            public void affirm() {
                                // Only the card id is sent; the reply arrives in onSuccess under
                                // "personal/deleteBankCard".
                                mPresenter.post(HttpUtils.params("id", item.getId()), "personal/deleteBankCard");
                            }
                        })
                        .setContent("您确定要删除此银行卡吗？")
                        .show();
            }

            @Override
            public void updateCard(MyBankCardEntity entity) {
                Bundle bundle = new Bundle();
                // Type 1 is edit mode and also passes the card's id and the whole entity; the add
                // button uses type 0 with no card data.
                bundle.putInt("type", 1);
                bundle.putInt("mId", entity.getId());
                bundle.putParcelable("MyBankCardEntity", entity);
                startNewActivity(AddBankCardActivity.class, bundle);
            }
        });
        // Initial load; the list stays empty until the response arrives.
        queryInitData();
    }

    @Override
    public void onSuccess(JSONObject response, String method) {
        // The method argument is the endpoint path given to post, so each case must match it
        // exactly; any other path is ignored.
        switch (method) {
            case "personal/userBankCardList":
                // The list is cleared before filling, so each reload replaces the old items
                // instead of appending; a null or empty result leaves it empty.
                mAdapter.clearData();
                List<MyBankCardEntity> list = CJSON.getResultsArray(response, MyBankCardEntity.class);
                ViseLog.e(list);
                if (!CollectionUtils.isNullOrEmpty(list)) {
                    mAdapter.setDataFirst(list);
                }
                // The add-card prompt appears only when there are no cards: zero cards makes it
                // visible, two cards hide it.
                if (CollectionUtils.isNullOrEmpty(list)) {
                    mAddBanKCardLl.setVisibility(View.VISIBLE);
                } else {
                    mAddBanKCardLl.setVisibility(View.GONE);
                }
                // Ends any running refresh animation once the data is in place.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "personal/deleteBankCard":
                // After a delete the list is fetched again rather than the item being removed
                // locally, so the screen shows exactly what the server holds.
                queryInitData();
                break;
        }
    }

    @Override
    public void onError(String msg, String method) {
        // Failures of either call only show the message; the current list and the refresh state
        // are left unchanged.
        showToast(msg);
    }

    protected void queryInitData() {
        mPresenter.post(HttpUtils.params(), "personal/userBankCardList");
    }

    @OnClick(R.id.add_banK_card_tv)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        startNewActivity(AddBankCardActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankCardChanged(MyBankCardEntity entity) {
        queryInitData();
    }
}
