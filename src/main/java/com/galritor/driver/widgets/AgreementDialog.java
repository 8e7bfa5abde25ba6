/*
 * Shows a contract for one order, fills in both parties' names from the server, and records
 * acceptance. initView asks for the contract of orderId and puts today's date on both date labels.
 * onSuccess routes each reply by its request name and fills the name and signature labels from the
 * contract reply. Pressing OK posts the current time as the contract date. Only when that post
 * succeeds is the listener told and the dialog closed; any failure just shows a toast.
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

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.DateUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseMvpDialog;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.home.AgreementEntity;

import java.util.Calendar;

@ContentView(R.layout.dialog_agreement)
public class AgreementDialog extends BaseMvpDialog {
    //甲方名字
    @BindView(R.id.jiafang_name)
    TextView mJiafangName;
    //乙方名字
    @BindView(R.id.yifang_name)
    TextView mYifangName;
    //甲方时间
    @BindView(R.id.jia_time)
    TextView mJiaTime;
    //乙方时间
    @BindView(R.id.yi_time)
    TextView mYiTime;
    //甲方签字
    @BindView(R.id.jiafang_qz)
    TextView mJiafangQz;
    //乙方签字
    @BindView(R.id.yifang_qz)
    TextView mYifangQz;
    /**
     * Told once the contract date has been saved; it may stay null, in which case the dialog
     * simply closes.
     */
    private listener mListener;
    private String orderId;

    /**
     * Must be called before initView runs, because the contract request reads orderId at that
     * point; returns this so it can be chained after the constructor.
     */
    public AgreementDialog setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public AgreementDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The request name passed here is the same string onSuccess switches on, so the two must
        // stay in step.
        mPresenter.post(HttpUtils.params("orderId", orderId, "type", 0), "dirverOrders/viewerContract");

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the screen width, truncated to an int: a 1080 px wide display gives 864
        // px.
        lp.width = (int) (AppUtils.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;

        mJiaTime.setText(DateUtils.calendar2str(Calendar.getInstance(), "yyyy-MM-dd"));
        mYiTime.setText(DateUtils.calendar2str(Calendar.getInstance(), "yyyy-MM-dd"));
    }


    @OnClick({R.id.cancel_tv, R.id.ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv: {
                dismiss();
            }
            break;
            case R.id.ok_tv: {
                // Nothing is closed here; the dialog waits for the ADD_CONTRACT_DATE reply, so a
                // failed save leaves it open for another try.
                mPresenter.post(HttpUtils.params("contractDate", DateUtils.calendar2str(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss"),"orderId", orderId, "type", "0"), HttpUtils.ADD_CONTRACT_DATE);
            }
            break;
        }
    }

    @Override
    public void onSuccess(JSONObject result, String funName) {
        switch (funName) {
            case "dirverOrders/viewerContract":
                ViseLog.e(result);
                AgreementEntity agreementEntity = CJSON.getResults(result, AgreementEntity.class);
                //甲方名字
                mJiafangName.setText("甲方："+agreementEntity.getParty());
                //甲方签字
                mJiafangQz.setText("甲方签字  "+ agreementEntity.getParty());
                //乙方名字
                mYifangName.setText("乙方："+agreementEntity.getSecondParty() + "(运输公司)");
                //乙方签字
                mYifangQz.setText("乙方签字 "+ agreementEntity.getSecondParty());
                break;
            case HttpUtils.ADD_CONTRACT_DATE:
                if (mListener != null) {
                    mListener.agree();
                }
                dismiss();
                break;

        }


    }

    /**
     * Both requests report failures the same way, leaving the dialog open and the listener
     * uncalled.
     */
    @Override
    public void onError(String resultMsg, String funName) {
        showToast(resultMsg);
    }


    public AgreementDialog setListener(listener listener) {
        mListener = listener;
        return this;
    }

    public interface listener {
        void agree();
    }
}
