/*
 * Hosts the listings screen as four titled tabs over a NoScrollViewPager. Each page is a
 * SourceItemFragment created with index 1 to 4, in the same order as the tab titles. Selecting a
 * tab posts a SourceEvent carrying that page's 1-based index. These are the same numbers
 * SourceDetailActivity posts after a take-order or quote reply.
 */
package com.galritor.driver.view.ui.source;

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
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.NoScrollViewPager;
import com.galritor.driver.R;
import com.galritor.driver.view.event.SourceEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:货源
 */
@ContentView(R.layout.fragment_source)
public class SourceFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.vp_contentFastLib)
    NoScrollViewPager vpContent;
    @BindView(R.id.tabLayout_segment)
    SlidingTabLayout mSlidingTab;
    /**
     * Filled in initUI and cleared there first, so repeated calls do not stack duplicate pages.
     */
    private List<Fragment> listFragment = new ArrayList<>();


    public static SourceFragment newInstance() {
        return new SourceFragment();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.huoyuan);
        String[] list = {"今天装", "明天装", "只看熟客", "全部"};
        listFragment.clear();
        // Indexes 1 to 4 line up with the four titles above, in order.
        listFragment.add(SourceItemFragment.newInstance(1));
        listFragment.add(SourceItemFragment.newInstance(2));
        listFragment.add(SourceItemFragment.newInstance(3));
        listFragment.add(SourceItemFragment.newInstance(4));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), listFragment,
                Arrays.asList(list));
        vpContent.setAdapter(adapter);
        // A limit of 4 covers every page, so none of them is torn down when off screen.
        vpContent.setOffscreenPageLimit(4);

        // Passing the titles again keeps the tab labels in page order.
        mSlidingTab.setViewPager(vpContent, list);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position is 0-based, so the first tab posts SourceEvent(1), matching
                // newInstance(1).
                EventBus.getDefault().post(new SourceEvent(position + 1));

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
