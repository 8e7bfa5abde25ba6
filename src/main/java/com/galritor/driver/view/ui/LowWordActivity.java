/*
 * Screen that puts a fixed title on the title bar and loads one fixed HTTPS page into the web
 * view; it reads nothing from the intent.
 */
package com.galritor.driver.view.ui;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;

@ContentView(R.layout.low_word_activity)
public class LowWordActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void initView(Bundle bundle) {
        initTitleBarView(titleBar, "法律声明");
        webview.loadUrl("https://manage.freight.example/file/law/law.html");
    }
}
