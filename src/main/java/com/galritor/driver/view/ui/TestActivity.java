/*
 * Opens an AgreementDialog as soon as the view is set up. Agreeing shows a toast. A second
 * listener with an empty agree body is registered after the dialog is already showing.
 */
package com.galritor.driver.view.ui;

import android.os.Bundle;

import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.widgets.AgreementDialog;

/**
 * <b>包名：</b>com.galritor.driver.view.ui<br>
 */
@ContentView(R.layout.test_activity)
public class TestActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        AgreementDialog agreementDialog = new AgreementDialog(this);
        agreementDialog.setListener(new AgreementDialog.listener() {
            @Override
            public void agree() {
                showToast("同意");
            }
        });
        agreementDialog.show();

        // Registered after show; which of the two listeners agree reaches depends on how
        // AgreementDialog stores them.
        agreementDialog.setListener(new AgreementDialog.listener() {
            @Override
            public void agree() {

            }
        });
    }
}
