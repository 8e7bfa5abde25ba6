/*
 * Dialog that asks for an SMS verification code before a withdrawal. It shows the stored user's
 * formatted phone, requests a code from the server, runs a per-second countdown on the request
 * button, and hands the entered code and phone to a listener. A java.util.Timer ticks on its own
 * thread and only posts messages to MyHandler, which updates the button on the handler's looper
 * thread. The timer reads the shared counter date and the handler decrements it. The countdown
 * starts only from onSuccess for "personal/getCode", so a failed request leaves the button
 * clickable.
 */
package com.galritor.driver.widgets;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseMvpDialog;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.UserInfoEntity;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

@ContentView(R.layout.withdraw_dialog)
public class WithdrawCodeDialog extends BaseMvpDialog {


    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.msm_code_et)
    EditText msmCodeEt;
    @BindView(R.id.get_sm_code_tv)
    TextView mGetSmCodeTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Receives the code on confirm; when null, confirm does nothing beyond the empty-input check.
     */
    private WithdrawDialogInterface mWithdrawDialogInterface;
    UserInfoEntity mUserInfoEntity;
    /**
     * Overwritten with 60 before any tick can read it, because ticks start one second after
     * scheduling.
     */
    private int date = 300;
    private MyHandler mMyHandler;
    private Timer timer;

    public WithdrawCodeDialog(@NonNull Activity context) {
        super(context);
        // The no-argument Handler binds to the looper of the thread running this constructor, so
        // the dialog must be created on a looper thread for tick messages to reach the views.
        mMyHandler = new MyHandler(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 90% of the screen width; a 1080 px wide screen gives 972.
        params.width = (int) ((AppUtils.getContext().getResources().getDisplayMetrics().widthPixels) * 0.9);
        params.gravity = Gravity.CENTER;

        // If no user is stored, the phone text stays as laid out and confirm passes a null phone.
        mUserInfoEntity = SpUtils.getDataEntity("user_info", UserInfoEntity.class);
        if (mUserInfoEntity != null) {

            mPhoneTv.setText(StringUtils.phone(mUserInfoEntity.getPhone()));

        }
    }

    @Override
    public void onSuccess(JSONObject object, String url) {
        switch (url) {
            case "personal/getCode":
                // Cancelling the old timer before replacing it stops repeated successes from
                // running two countdowns that would each decrement date.
                if (timer != null) timer.cancel();
                timer = new Timer();
                // Ticks start after 1 s and repeat every second. The task only posts 200 (show and
                // decrement) or 300 (finish), so views are never touched from the timer thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (date == 0) {
                            mMyHandler.sendEmptyMessage(300);
                        } else {
                            mMyHandler.sendEmptyMessage(200);
                        }

                    }
                }, 1000, 1000);
                // Trace: ticks show 60s, 59s, and so on down to 1s. Then date is 0, and the 61st
                // tick sends 300, which restores the label.
                date = 60;
                break;
        }
    }

    @Override
    public void onError(String error, String url) {
        // Any failed request, including the code request, only shows the returned message.
        ToastUtils.showToast(error);
    }


    @OnClick({R.id.close_iv, R.id.get_sm_code_tv, R.id.ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                hide();
                break;
            case R.id.get_sm_code_tv://获取验证码
                // Sends the default params from HttpUtils; the reply arrives in onSuccess or
                // onError with this path as url.
                mPresenter.post(HttpUtils.params(), "personal/getCode");
                break;
            case R.id.ok_tv:
                // Blank input stops here with a prompt toast; the code's length or format is not
                // checked.
                if (StringUtils.isEmpty(msmCodeEt.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (mWithdrawDialogInterface != null) {
                    // The phone comes from the stored user entity, not from the displayed text.
                    mWithdrawDialogInterface.sureWithdraw(msmCodeEt.getText().toString(), mUserInfoEntity == null ? null : mUserInfoEntity.getPhone());
                }
                break;
        }
    }


    private class MyHandler extends Handler {
        /**
         * Ticks that arrive after the activity has been collected are dropped instead of updating
         * views.
         */
        private WeakReference<Activity> activityWeakReference;

        public MyHandler(Activity context) {
            activityWeakReference = new WeakReference<>(context);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity context = activityWeakReference.get();
            if (context != null) {
                switch (msg.what) {
                    case 200:
                        // The null check covers views cleared by unbinding while the timer still
                        // runs.
                        if (null != mGetSmCodeTv) {

                            mGetSmCodeTv.setText(date + "s");
                            mGetSmCodeTv.setClickable(false);
                            // Decrementing after display makes the label show the value before
                            // this tick counts it down.
                            date--;
                        }

                        break;
                    case 300:
                        if (null != mGetSmCodeTv) {

                            mGetSmCodeTv.setText(R.string.get_sm_code);
                            mGetSmCodeTv.setClickable(true);
                            // This stops further ticks; the timer field keeps the cancelled
                            // instance until a new request replaces it.
                            timer.cancel();
                        }

                        break;

                }
            }
        }

    }

    public interface WithdrawDialogInterface {

        void sureWithdraw(String code, String phone);

    }

    public WithdrawDialogInterface getmWithdrawDialogInterface() {
        return mWithdrawDialogInterface;
    }

    public void setmWithdrawDialogInterface(WithdrawDialogInterface mWithdrawDialogInterface) {
        this.mWithdrawDialogInterface = mWithdrawDialogInterface;
    }
}
