/*
 * Centered dialog at 80% of screen width for confirming that an order is taken. The cancel view
 * dismisses. The ok view only calls the optional listener and leaves the dialog open, so the
 * caller decides when to close it.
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

@ContentView(R.layout.dialog_take_orders)
public class TakeOrdersDialog extends BaseDialog {
    private listener mListener;

    public TakeOrdersDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Truncated to int: a 1080px-wide screen gives 864px.
        lp.width = (int) (AppUtils.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;
    }
    @OnClick({R.id.cancel_tv, R.id.ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.ok_tv:
                if (mListener != null)
                    mListener.affirm();
                break;
        }
    }
    /**
     * Replaces any earlier listener; with null, ok clicks do nothing.
     */
    public void setListener(listener listener) {
        mListener = listener;
    }

    public interface listener {
        void affirm();
    }

}
