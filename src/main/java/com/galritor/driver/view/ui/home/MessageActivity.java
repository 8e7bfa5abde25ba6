/*
 * Paged list of the user's messages, built on BaseRecycleActivity's adapter, status layout and
 * page counter. queryInitData requests "personal/userMessageList", and onSuccess dispatches on the
 * tag, which is the request path. The title-bar clear action asks for confirmation, then posts
 * "personal/clearUserMessage"; on success the list is emptied locally and the empty layout is
 * shown. Tapping an item opens settings or the related order detail, depending on its message
 * type.
 */
package com.galritor.driver.view.ui.home;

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
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.adapter.home.MessageAdapter;
import com.galritor.driver.view.entity.home.MessageEntity;
import com.galritor.driver.view.ui.mine.SetActivity;
import com.galritor.driver.view.ui.order.OrderItemDetailActivity;
import com.galritor.driver.widgets.FastDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
@ContentView(R.layout.home_message_activity)
public class MessageActivity extends BaseRecycleActivity<FastPresenter, FastModel, MessageEntity> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    List<MessageEntity> mEntityList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "我的消息");
        mTitleBar.setRightText("清空").setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the adapter's current data, not the server; when nothing is listed, no
                // request is sent.
                if (CollectionUtils.isNullOrEmpty(mAdapter.getData())) {
                    showToast("暂无消息");
                } else {
                    final FastDialog dialog = new FastDialog(MessageActivity.this);
                    dialog.setContent("确定清空所有消息？");
                    dialog.setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            // The dialog is dismissed before the request is sent, so the response
                            // arrives with no dialog open.
                            dialog.dismiss();
                            mPresenter.post(HttpUtils.params(), "personal/clearUserMessage");
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Text for the empty layout, which is also shown after a successful clear.
        mStatusLayoutManager.setDefaultEmptyText("暂无消息");
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<MessageEntity>() {
            @Override
            public void onItemClick(MessageEntity item) {
                // message type 1 opens settings, 2 opens the related order
                switch (item.getMessageType()) {
                    case 1:
                        startNewActivity(SetActivity.class);
                        break;
                    case 2:
                        // Any exception while building the bundle or starting the activity is
                        // printed, and the click is otherwise ignored.
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("mOrderId", item.getOrderId());
                            // The numeric type is sent as text; for example 3 becomes "3".
                            bundle.putString("type", item.getType() + "");
                            startNewActivity(OrderItemDetailActivity.class, bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        queryInitData();
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected View bindReplaceView() {
        return mSpringView;
    }

    @Override
    public void onSuccess(JSONObject resultJson, String tag) {
        switch (tag) {
            case "personal/userMessageList":
                // Parses the "list" array of the result into MessageEntity objects and hands them
                // to the base class's setData.
                setData(CJSON.getResultsArray(resultJson, "list", MessageEntity.class));
                break;
            case "personal/clearUserMessage":
                // Cleared locally rather than reloaded from the server, so the page counter is
                // left unchanged.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mStatusLayoutManager.showEmptyLayout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String msg, String url) {
        // The base class handles the error first; then the message text is shown as a toast.
        super.onError(msg, url);
        showToast(msg);
    }

    @Override
    protected void queryInitData() {
        // Fixed page size of 10; for example, pageNum 2 requests pageNo=2 and pageSize=10, which
        // are messages 11 to 20.
        mPresenter.post(HttpUtils.params("pageNo", pageNum, "pageSize", 10), "personal/userMessageList", false);
    }
}
