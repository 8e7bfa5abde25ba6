/*
 * Screen that shows one web page. It reads a title and an address from the launching intent's
 * "page_title" and "web_url" extras, puts the title on the title bar and loads the address into
 * the web view.
 */
package com.galritor.driver.view.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.CustomWebView;
import com.galritor.driver.R;

@ContentView(R.layout.fast_web_view_activity)
public class FastWebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    CustomWebView mWebView;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        String pageTitle = getIntent().getStringExtra("page_title");
        initTitleBarView(mTitleBar, pageTitle);
        // getStringExtra returns null when the extra is absent, and that value goes straight to
        // loadUrl.
        String url = getIntent().getStringExtra("web_url");
        mWebView.loadUrl(url);
    }
}
