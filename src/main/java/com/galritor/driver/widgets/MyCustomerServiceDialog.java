/*
 * Centered dialog at 80% of screen width that shows a phone number and offers one action. Tapping
 * the phone row calls the optional listener and then dismisses; the close icon only dismisses. The
 * number is stored at construction and written to the text view only in initView. Calling
 * setPhoneStr later changes the stored string but not the text on screen.
 */
package com.galritor.driver.widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseDialog;
import com.galritor.driver.R;

/**
 * 个人中心联系客服dialog
 */
@ContentView(R.layout.dialog_call_phone3)
public class MyCustomerServiceDialog extends BaseDialog {
    private listener mListener;

    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    /**
     * Copied into mPhoneTv by initView; a null value shows as empty text.
     */
    String phoneStr;

    public String getPhoneStr() {
        return phoneStr;
    }

    public void setPhoneStr(String phoneStr) {
        this.phoneStr = phoneStr;
    }

    public MyCustomerServiceDialog(@NonNull Context context, String phoneStr) {
        super(context);
        // Stored before the layout exists; the text view is filled later in initView.
        setPhoneStr(phoneStr);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (AppUtils.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;
        // Skipped when the text view has not been bound.
        if (mPhoneTv != null)
            mPhoneTv.setText(phoneStr);
    }

    @OnClick({R.id.phone_ll, R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_ll:
                if (mListener != null)
                    mListener.affirm();
                dismiss();
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    public MyCustomerServiceDialog setListener(listener listener) {
        mListener = listener;
        return this;
    }

    public interface listener {
        void affirm();
    }


}
