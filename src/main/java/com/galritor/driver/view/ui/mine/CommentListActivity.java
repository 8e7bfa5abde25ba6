/*
 * Shows the driver's evaluations on two pages, not yet evaluated and evaluated, in a pager driven
 * by a sliding tab bar. initView fills the pager with the two fragments. Each onResume asks
 * "logistics/evaluate/driverOrderEvaluateCount" for counts, and onSuccess writes them into the tab
 * titles and rebinds the tab bar to the pager. The strings array is shared state: it supplies the
 * first titles and is then overwritten with titles that carry counts.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.adapter.BaseFragmentAdapter;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.NoScrollViewPager;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.mine.EvaluateNumEntity;
import com.galritor.driver.view.ui.mine.fragment.BeenEvaluateFragment;
import com.galritor.driver.view.ui.mine.fragment.UnvaluedListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的评价列表
 */
@ContentView(R.layout.comment_layout)
public class CommentListActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tl)
    SlidingTabLayout mTab;
    @BindView(R.id.Viewpager)
    NoScrollViewPager mViewPager;

    private BaseFragmentAdapter viewPagerAadpter;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles in pager order, index 0 for the not-yet-evaluated fragment; onSuccess rewrites them
     * with counts.
     */
    private String[] strings = new String[]{"未评价", "已评价"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(titleBar, "我的评价");

        UnvaluedListFragment unvaluedFragment = new UnvaluedListFragment();
        BeenEvaluateFragment beenEvaluateFragment = new BeenEvaluateFragment();
        fragmentList.add(unvaluedFragment);
        fragmentList.add(beenEvaluateFragment);
        // Arrays.asList returns a list that writes through to strings, not a separate copy.
        viewPagerAadpter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(strings));
        mViewPager.setAdapter(viewPagerAadpter);
        // Keeps one page on each side alive, so with two pages both fragments stay loaded.
        mViewPager.setOffscreenPageLimit(1);
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the same index.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    public void getData() {
        mPresenter.post(HttpUtils.params(), "logistics/evaluate/driverOrderEvaluateCount");
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }

    @Override
    public void onSuccess(JSONObject data, String url) {
        switch (url) {
            case "logistics/evaluate/driverOrderEvaluateCount":
                EvaluateNumEntity evaluateNumEntity = CJSON.getResults(data, EvaluateNumEntity.class);
                // The count is appended with no separator; for example, 3 gives "未评价3".
                strings[0] = "未评价" + evaluateNumEntity.getNoEvaluateNum();
                strings[1] = "已评价" + evaluateNumEntity.getYesEvaluateNum();
                // Rebinding rebuilds the tabs, so the pager's current page is selected again to
                // keep the tab bar and the pager in step.
                mTab.setViewPager(mViewPager, strings);
                mTab.setCurrentTab(mViewPager.getCurrentItem());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the counts refresh each time the driver comes
        // back.
        getData();
    }
}
