/*
 * Shows a phone number with an optional custom title, and reports a tap on the number row to a
 * listener before closing. The number and title are stored by chained setters. They are copied
 * into the labels only in initView, so they must be set before initView runs.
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
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseDialog;
import com.galritor.driver.R;

@ContentView(R.layout.dialog_call_phone2)
public class CallPhone2Dialog extends BaseDialog {
    //电话
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    //标题
    @BindView(R.id.title_tv)
    TextView title_tv;
    private listener mListener;
    private String phone;
    private String title;


    public CallPhone2Dialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The phone label is always overwritten, so leaving phone unset clears whatever text the
        // layout had.
        mPhoneTv.setText(phone);
        // When the title is empty by StringUtils.isEmpty, the layout's own title stays.
        if (!StringUtils.isEmpty(title)) {
            title_tv.setText(title);
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (AppUtils.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;
    }


    @OnClick(R.id.phone_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_ll:
                // The listener runs first, then the dialog closes whether or not a listener was
                // set.
                if (mListener != null) {
                    mListener.affirm();
                }
                dismiss();
                break;
        }
    }

    public CallPhone2Dialog setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public CallPhone2Dialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CallPhone2Dialog setListener(listener listener) {
        mListener = listener;
        return this;
    }

    public interface listener {
        void affirm();
    }
}
