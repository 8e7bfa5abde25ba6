/*
 * Runs a password-recovery flow in three server steps. First, get_sm_code_tv posts the phone
 * number to "loginregister/getCode". On success a one-second Timer starts a countdown on that
 * button. Next, next_tv posts the phone number and the SMS code to
 * "loginregister/retrievePassword". When that succeeds, onSuccess validates the password field and
 * posts its MD5 to "loginregister/resetPassword", whose success closes the screen. The Timer runs
 * off the main thread and only posts message codes 200 and 300 to MyHandler. MyHandler updates the
 * button and the shared date counter.
 */
package com.galritor.driver.view.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.ListenerUtils;
import com.galritor.driver.util.MD5Utils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

@ContentView(R.layout.login_retrieve_password_activity)
public class RetrievePasswordActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.phone_iv)
    ImageView mPhoneIv;
    @BindView(R.id.msg_code_et)
    EditText mMsgCodeEt;
    @BindView(R.id.msg_code_iv)
    ImageView mMsgCodeIv;
    @BindView(R.id.get_sm_code_tv)
    TextView mGetSmCodeTv;
    @BindView(R.id.next_tv)
    TextView mNextTv;

    /**
     * Read only in the retrievePassword success branch, after the code has been accepted.
     */
    @BindView(R.id.password_et)
    EditText mPassWord;

    /**
     * Seconds left in the resend countdown. It is set to 60 on each getCode success and lowered by
     * one per tick in MyHandler. Zero ends the countdown.
     */
    private int date = 60;
    private Timer timer;
    private MyHandler mMyHandler;


    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "找回密码");
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ListenerUtils.afterTextChanged(s, mPhoneIv);
            }
        });

        mMsgCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ListenerUtils.afterTextChanged(s, mMsgCodeIv);
            }
        });

        // Created in initView, so its no-argument Handler is tied to the main looper and view
        // updates run on the UI thread. It must exist before getCode succeeds, because the timer
        // task uses it.
        mMyHandler = new MyHandler(this);
    }


    @Override
    public void onSuccess(JSONObject t, String url) {
        // The url shows which of the three requests answered, and each one moves the flow to its
        // next step.
        switch (url) {
            case "loginregister/getCode":
                // Cancels any earlier countdown, so requesting the code again does not leave two
                // timers ticking.
                if (timer != null) timer.cancel();
                timer = new Timer();
                // The first tick comes after one second, then one every second after that. The
                // timer thread only sends codes and never touches views itself.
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
                // Resetting the counter after scheduling is still in time, because the first tick
                // is one second away. A countdown that ended at 0 therefore starts again at "60s".
                date = 60;
                break;
            case "loginregister/retrievePassword":

                // The retrieve step succeeded, so the phone number and password are checked again
                // here before the final reset request.
                String phone = mPhoneEt.getText().toString();
                String password = mPassWord.getText().toString();

                if (StringUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("手机号错误");
                    return;
                }
                if (!isPasswordValid(password)) {
                    return;
                }
                // Sends the same MD5 hash as both "password" and "passwordAgain". Any validation
                // failure above returns without posting.
                mPresenter.post(HttpUtils.params("userType", "2"
                        , "phone", phone, "password", MD5Utils.md5(password), "passwordAgain", MD5Utils.md5(password)), "loginregister/resetPassword");
                break;
            case "loginregister/resetPassword":
                // Only the final reset success closes the screen. The countdown timer is cancelled
                // in onDestroy.
                finish();
                break;
        }

    }

    /**
     * 密码规则
     */
    private boolean isPasswordValid(String password) {
        //数字+字母
        if (!password.matches(".*\\d+.*")) {
            showToast("密码中需要包含数字");
            return false;
        }
        if (!password.matches(".*[a-zA-Z]+.*")) {
            showToast("密码中需要包含英文字母");
            return false;
        }
        //请输入6到18位的密码
        if (password.length() > 18 || password.length() < 6) {
            showToast("密码长度应为6-18个字符");
            return false;
        }
        if (Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
                .matcher(password).find()) {
            ToastUtils.showToast("密码不能为特殊字符");
            return false;
        }
        return true;
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }

    @OnClick({R.id.phone_iv, R.id.msg_code_iv, R.id.get_sm_code_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_iv:
                mPhoneEt.setText("");
                break;
            case R.id.msg_code_iv:
                mMsgCodeEt.setText("");
                break;
            // The phone number must be non-empty and exactly 11 characters before a code is
            // requested. For example, "1380013800" (10 characters) shows the error toast and sends
            // nothing.
            case R.id.get_sm_code_tv:
                String phone = mPhoneEt.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("手机号错误");
                    return;
                }
                mPresenter.post(HttpUtils.params("phone", phone, "type", "2", "userType", "2"), "loginregister/getCode");
                break;
            case R.id.next_tv:
                String mPhone = mPhoneEt.getText().toString();
                if (StringUtils.isEmpty(mPhone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (mPhone.length() != 11) {
                    showToast("手机号错误");
                    return;
                }
                // The code is only checked for being non-empty here. Whether it is correct is
                // decided by the retrievePassword response.
                String code = mMsgCodeEt.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                mPresenter.post(HttpUtils.params("userType", "2"
                        , "phone", mPhone, "code", code), "loginregister/retrievePassword");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown still running, so no further messages are sent to the handler once
        // the screen is gone.
        if (timer != null) timer.cancel();
    }

    private class MyHandler extends Handler {
        private WeakReference<RetrievePasswordActivity> activityWeakReference;

        public MyHandler(RetrievePasswordActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns without doing anything once the activity has been collected. Messages still
            // queued from the timer are then ignored.
            RetrievePasswordActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Code 200 shows the current count and then lowers it, so the button reads "60s",
                // "59s" and so on down to "1s". The button stays unclickable throughout.
                case 200:
                    if (mGetSmCodeTv != null) {
                        mGetSmCodeTv.setText(date + "s");
                        mGetSmCodeTv.setClickable(false);
                        date--;
                    }
                    break;
                // Code 300 arrives once date reaches 0. It restores the button text, makes the
                // button clickable again and stops the timer.
                case 300:
                    if (mGetSmCodeTv != null) {
                        mGetSmCodeTv.setText(R.string.get_sm_code);
                        mGetSmCodeTv.setClickable(true);
                        timer.cancel();
                    }
                    break;
            }
        }
    }
}
