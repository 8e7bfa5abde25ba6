/*
 * Shows a centred dialog with an optional image, message and confirm label, each set through
 * chained setters before initView runs. initView copies them into the views only when they were
 * given, so anything left unset keeps the layout's default. Cancel just closes the dialog; OK
 * notifies the listener and then closes.
 */
package com.galritor.driver.widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseDialog;
import com.galritor.driver.R;

@ContentView(R.layout.dialog_fast)
public class FastDialog extends BaseDialog {
    //显示图片
    @BindView(R.id.img_tv)
    ImageView mImgTv;
    //内容
    @BindView(R.id.content_tv)
    TextView mContentTv;
    //确定
    @BindView(R.id.ok_tv)
    TextView mOkTv;

    /**
     * -1 marks that no image was chosen; initView then leaves the layout's image untouched.
     */
    private int mImageRes = -1;
    private String mContent;
    private String mAffirmText;
    private listener mListener;

    public FastDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (AppUtils.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;
        if (mImageRes != -1) {
            mImgTv.setImageResource(mImageRes);
        }
        // Content that is empty by StringUtils.isEmpty keeps the layout text, so a message cannot
        // be cleared to blank through setContent.
        if (!StringUtils.isEmpty(mContent)) {
            mContentTv.setText(mContent);
        }
        if (!StringUtils.isEmpty(mAffirmText)) {
            mOkTv.setText(mAffirmText);
        }
    }


    @OnClick({R.id.cancel_tv, R.id.ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv: {
                dismiss();
            }
            break;
            case R.id.ok_tv: {
                // OK closes the dialog even when no listener is set.
                if (mListener != null) {
                    mListener.affirm();
                }
                dismiss();

            }
            break;
        }
    }

    /**
     * Returns this for chaining; the listener is read only when OK is tapped, so it may be set
     * even after the dialog is shown.
     */
    public FastDialog setListener(listener listener) {
        mListener = listener;
        return this;
    }

    public FastDialog setImageRes(@DrawableRes int imageRes) {
        mImageRes = imageRes;
        return this;
    }

    public FastDialog setContent(String content) {
        mContent = content;
        return this;
    }

    /**
     * The string is looked up now, not in initView, and is then treated exactly like
     * setContent(String).
     */
    public FastDialog setContent(@StringRes int resId) {
        mContent = ResourcesUtils.getString(resId);
        return this;
    }

    public FastDialog setAffirmText(String affirmText) {
        mAffirmText = affirmText;
        return this;
    }

    /**
     * Same as the int setContent: the string is looked up now and applied in initView only if it
     * is non-empty.
     */
    public FastDialog setAffirmText(@StringRes int resId) {
        mAffirmText = ResourcesUtils.getString(resId);
        return this;
    }


    public interface listener {
        void affirm();
    }
}
