/*
 * Shows a confirmation screen after authentication. Its home button starts MainActivity and then
 * calls AppManager's finishAllActivity.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.view.ui.MainActivity;

@ContentView(R.layout.mine_authentication_success_activity)
public class AuthenticationSuccessActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar,"认证成功");
    }

    @OnClick(R.id.to_home_tv)
    public void onViewClicked() {
        // MainActivity is requested first, so a new screen is on its way before finishAllActivity
        // runs.
        startNewActivity(MainActivity.class);
        AppManager.getAppManager().finishAllActivity();
    }
}
