/*
 * Hosts the order list screen: a title bar with a search action, and a tab strip over a pager that
 * does not swipe, holding six OrderItemFragment pages with one order status code each. Selecting a
 * tab, or receiving a refresh event from the event bus, moves the pager and posts OrderBaseEvent
 * so the pages reload. The fragment is registered on the default EventBus only between onResume
 * and onPause, so refresh events posted while it is paused do not reach it. The starting tab comes
 * from the "type" argument set in newInstance.
 */
package com.galritor.driver.view.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalravex.common.base.adapter.BaseFragmentAdapter;
import com.jalravex.common.base.fragment.BaseFragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.NoScrollViewPager;
import com.galritor.driver.R;
import com.galritor.driver.view.event.JumpPageEvent;
import com.galritor.driver.view.event.OrderBaseEvent;
import com.galritor.driver.view.event.RefreshDataServiceEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.fragment_source2)
public class OrderBaseFragment extends BaseFragment {
    @BindView(R.id.vp_contentFastLib2)
    NoScrollViewPager vpContent;
    @BindView(R.id.tabLayout_segment2)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    
    private List<Fragment> listFragment = new ArrayList<>();


    /**
     * type is a tab index that initUI reads back: 0 leaves the first tab selected, and 1 to 5 open
     * the matching page.
     */
    public static OrderBaseFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OrderBaseFragment fragment = new OrderBaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same object registers twice, so this check stops a repeated
        // onResume from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "订单");
        mTitleBar.setRightText("搜索");
        mTitleBar.setRightTextDrawable(R.mipmap.sousuo);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActivity(SearchTypeActivity.class);
            }
        });

        // titles and listFragment are paired by index, so tab 2 shows the page for code 30; keep
        // both in the same order when adding or moving a tab.
        String[] titles = {"待接单", "待发车", "运输中", "待结算", "已完成", "全部"};

        // 每个标签对应一个订单状态码
        listFragment.clear();
        // The list is cleared just above so that a repeated initUI does not stack twelve pages;
        // the status codes are added in tab order.
        listFragment.add(OrderItemFragment.newInstance(22));
        listFragment.add(OrderItemFragment.newInstance(26));
        listFragment.add(OrderItemFragment.newInstance(30));
        listFragment.add(OrderItemFragment.newInstance(38));


        listFragment.add(OrderItemFragment.newInstance(42));
        listFragment.add(OrderItemFragment.newInstance(60));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), listFragment, Arrays.asList(titles));
        vpContent.setAdapter(adapter);
        // A limit of 6 covers the five neighbours of any page, so all six pages stay created and
        // keep their state while the tabs change.
        vpContent.setOffscreenPageLimit(6);


        mSlidingTab.setViewPager(vpContent, titles);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
                // A no-argument event is posted first, then one carrying the selected tab's status
                // code; for position 3 the second event carries 38.
                EventBus.getDefault().post(new OrderBaseEvent());//提示更新数据
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new OrderBaseEvent(22));
                        break;
                    case 1:
                        EventBus.getDefault().post(new OrderBaseEvent(26));
                        break;
                    case 2:
                        EventBus.getDefault().post(new OrderBaseEvent(30));
                        break;
                    case 3:
                        EventBus.getDefault().post(new OrderBaseEvent(38));
                        break;
                    case 4:
                        EventBus.getDefault().post(new OrderBaseEvent(42));
                        break;
                    case 5:
                        EventBus.getDefault().post(new OrderBaseEvent(60));
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Arguments must have been set, as newInstance does; without them this call throws.
        int type = getArguments().getInt("type");
        if (type != 0) {
            mSlidingTab.setCurrentTab(type);
            vpContent.setCurrentItem(type);
        }

    }

    public void setData(JumpPageEvent event) {
        ViseLog.e("sssssssssssssssssssssssssssssssssssssssssssssssssssssss" + event.getType());
        if (event.getType() == 99) {
            mSlidingTab.setCurrentTab(0);
            vpContent.setCurrentItem(0);

            mSlidingTab.setCurrentTab(1);
            vpContent.setCurrentItem(1);
            EventBus.getDefault().post(new OrderBaseEvent(26));

        } else if (event.getType() == 98) {
                mSlidingTab.setCurrentTab(0);
                vpContent.setCurrentItem(0);
                mSlidingTab.setCurrentTab(5);
                vpContent.setCurrentItem(5);
                EventBus.getDefault().post(new OrderBaseEvent(60));
                EventBus.getDefault().post(new OrderBaseEvent(30));
        }
    }


    /**
     * Delivered on the main thread because it changes views. It first resets to tab 0, then maps
     * the order type to its tab: 22 to 0, 26 to 1, 30 to 2, 38 to 3, 42 to 4 and 60 to 5, and
     * posts a no-argument OrderBaseEvent. For an unknown type the pager stays on tab 0 and nothing
     * is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(RefreshDataServiceEvent event) {
        ViseLog.e("服务器返回的数据dingdan ===》》。。");
        mSlidingTab.setCurrentTab(0);
        vpContent.setCurrentItem(0);
        if (event.getOrderType() == 22) {
            mSlidingTab.setCurrentTab(0);
            vpContent.setCurrentItem(0);
            EventBus.getDefault().post(new OrderBaseEvent());

        }
        else if (event.getOrderType() == 26) {
            mSlidingTab.setCurrentTab(1);
            vpContent.setCurrentItem(1);
            EventBus.getDefault().post(new OrderBaseEvent());


        }
        else if (event.getOrderType() == 30) {
            mSlidingTab.setCurrentTab(2);
            vpContent.setCurrentItem(2);
            EventBus.getDefault().post(new OrderBaseEvent());
        } else if (event.getOrderType() == 38) {
            mSlidingTab.setCurrentTab(3);
            vpContent.setCurrentItem(3);
            EventBus.getDefault().post(new OrderBaseEvent());

        } else if (event.getOrderType() == 42) {
            mSlidingTab.setCurrentTab(4);
            vpContent.setCurrentItem(4);
            EventBus.getDefault().post(new OrderBaseEvent());

        } else if (event.getOrderType() == 60) {

            mSlidingTab.setCurrentTab(5);
            vpContent.setCurrentItem(5);
            EventBus.getDefault().post(new OrderBaseEvent());


        }

    }

}
