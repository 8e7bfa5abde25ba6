/*
 * Centered confirmation dialog at 90% of screen width with two actions: the cancel view only
 * dismisses, and the ok view calls the optional listener and then dismisses. Clicks arrive through
 * the generated binding, which maps the canal_ll and ok_ll ids to onViewClicked.
 */
package com.galritor.driver.widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseDialog;
import com.galritor.driver.R;

@ContentView(R.layout.dialog_logout)
public class LogoutDialog extends BaseDialog {
    private listener mListener;
    private String phone;

    public LogoutDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Truncated to int: a 1080px-wide screen gives 972px.
        lp.width = (int) (AppUtils.getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        lp.gravity = Gravity.CENTER;
    }

    @OnClick({R.id.canal_ll, R.id.ok_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.canal_ll:
                dismiss();
                break;
            case R.id.ok_ll:
                // The listener runs before dismissal, so it can still use the dialog.
                if (mListener != null)
                    mListener.affirm();
                dismiss();
                break;
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public LogoutDialog setListener(listener listener) {
        mListener = listener;
        return this;
    }

    public interface listener {
        void affirm();
    }
}
