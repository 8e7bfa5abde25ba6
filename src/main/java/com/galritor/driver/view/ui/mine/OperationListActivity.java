/*
 * Shows the operation-process screen, where one tap opens a web page with a fixed title and
 * address. The page is shown in FastWebViewActivity.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.view.ui.FastWebViewActivity;

@ContentView(R.layout.operation_activity)
public class OperationListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "操作流程");

    }

    @OnClick(R.id.caozuoRl)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The title and URL travel as Bundle extras under the keys "page_title" and "web_url".
        bundle.putString("page_title", "司机操作流程");
        bundle.putString("web_url", "https://manage.freight-portal.example/file/process/technological.html");
        startNewActivity(FastWebViewActivity.class, bundle);
    }
}
