/*
 * Runs the sign-up screen: the user enters a phone number, an SMS code and a password twice, ticks
 * the terms box, and then registers. A code request goes through mPresenter.post to
 * "loginregister/getCode". When it succeeds, onSuccess starts a Timer that sends a message every
 * second to MyHandler, which counts the resend button down on the UI thread. Registration posts
 * the MD5-hashed passwords to "loginregister/mobileRegister", then shows the server message and
 * closes the screen. The agreement flag isTong and the countdown value date are shared between the
 * click handlers, the timer thread and the handler.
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
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.SoftHideKeyBoardUtil;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.ListenerUtils;
import com.galritor.driver.util.MD5Utils;
import com.galritor.driver.view.ui.FastWebViewActivity;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ContentView(R.layout.login_register_activity)
public class RegisterActivity extends BaseMvpActivity<FastPresenter, FastModel>
        implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.phone_iv)
    ImageView mPhoneIv;
    @BindView(R.id.get_sm_code_tv)
    TextView mGetSmCodeTv;
    @BindView(R.id.msg_code_et)
    EditText mMsgCodeEt;
    @BindView(R.id.msg_code_iv)
    ImageView mMsgCodeIv;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.clear_password_iv)
    ImageView mClearPasswordIv;
    @BindView(R.id.password_iv)
    ImageView mPasswordIv;
    @BindView(R.id.repetition_pwd_et)
    EditText mRepetitionPwdEt;
    @BindView(R.id.clear_repetition_pwd_iv)
    ImageView mClearRepetitionPwdIv;
    @BindView(R.id.repetition_pwd_iv)
    ImageView mRepetitionPwdIv;
    @BindView(R.id.isTongyi)
    TextView isTongyi;

    /**
     * Starts false, so the terms box must be tapped once before toRegister will send anything.
     */
    private boolean isTong = false;

    /**
     * Seconds left on the resend countdown. The timer thread reads it to choose between message
     * 200 and 300, and MyHandler lowers it by one per 200.
     */
    private int date = 60;
    /**
     * At most one timer runs at a time: onSuccess cancels any earlier timer before creating a new
     * one, and onDestroy cancels the current one.
     */
    private Timer timer;

    /**
     * Created at the end of initView on the UI thread, so its messages run there; it must exist
     * before any getCode success, because the timer task uses it.
     */
    private MyHandler mMyHandler;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "注册");
        SoftHideKeyBoardUtil.assistActivity(this);
        mTitleBar.setDividerVisible(false);
        mPresenter.setVM(mModel, this);
        // Each of the four watchers only acts in afterTextChanged, passing the edited text and
        // that field's icon to ListenerUtils.afterTextChanged.
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ListenerUtils.afterTextChanged(editable, mPhoneIv);
            }
        });

        mMsgCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ListenerUtils.afterTextChanged(editable, mMsgCodeIv);
            }
        });

        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ListenerUtils.afterTextChanged(editable, mClearPasswordIv);
            }
        });

        mRepetitionPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ListenerUtils.afterTextChanged(editable, mClearRepetitionPwdIv);
            }
        });
        mMyHandler = new MyHandler(this);
    }

    @Override
    public void onSuccess(JSONObject data, String interfaces) {
        // interfaces is the endpoint path given to mPresenter.post, so this switch routes by which
        // request succeeded; any other path is ignored.
        switch (interfaces) {
            case "loginregister/getCode":
                // Tick once a second to drive the resend countdown
                if (timer != null) timer.cancel();
                timer = new Timer();
                // Runs on the Timer's background thread, first after 1000 ms and then every 1000
                // ms, so it only posts messages and leaves view changes to MyHandler.
                timer.schedule(new TimerTask() {
                    public void run() {
                        if (date == 0) {
                            mMyHandler.sendEmptyMessage(300);
                        } else {
                            mMyHandler.sendEmptyMessage(200);
                        }
                    }
                }, 1000, 1000);
                // This reset happens before the first tick fires. The ticks show 60s, 59s, and so
                // on down to 1s, each lowering date afterwards; the tick after that sees 0 and
                // sends 300.
                date = 60;
                break;
            case "loginregister/mobileRegister":
                // Shows the message CJSON.getMessage reads from the response, then leaves the
                // screen through back().
                showToast(CJSON.getMessage(data));
                back();
                break;
        }
    }

    @Override
    public void onError(String msg, String url) {
        // Any failed request ends up here, including a failed code request, so no countdown starts
        // in that case.
        showToast(msg);
    }

    @OnClick({R.id.phone_iv, R.id.get_sm_code_tv, R.id.msg_code_iv, R.id.clear_password_iv,
            R.id.password_iv, R.id.clear_repetition_pwd_iv, R.id.repetition_pwd_iv, R.id.xieyill,
            R.id.register_tv,R.id.agreement_tv,R.id.privacy_policy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_iv:
                mPhoneEt.setText("");
                break;
            case R.id.get_sm_code_tv:
                // The phone must be non-empty and exactly 11 characters long. Only the length is
                // checked, so any 11 characters pass.
                String phone = mPhoneEt.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("手机号错误");
                    return;
                }
                // Sends the phone with the fixed values type "1" and userType "2". A successful
                // reply starts the countdown in onSuccess.
                mPresenter.post(HttpUtils.params("phone", phone,
                        "type", "1",
                        "userType", "2"),
                        "loginregister/getCode");
                break;
            case R.id.msg_code_iv:
                mMsgCodeEt.setText("");
                break;
            case R.id.clear_password_iv:
                mPasswordEt.setText("");
                break;
            case R.id.password_iv:
                // Passes the password field and its icon to ListenerUtils.editViewListener; the
                // repeat field below does the same with its own pair.
                ListenerUtils.editViewListener(mPasswordEt, mPasswordIv);
                break;
            case R.id.clear_repetition_pwd_iv:
                mRepetitionPwdEt.setText("");
                break;
            case R.id.repetition_pwd_iv:
                ListenerUtils.editViewListener(mRepetitionPwdEt, mRepetitionPwdIv);
                break;
            case R.id.xieyill:
                // Flips the flag and swaps the background together, so the checkbox image always
                // matches isTong.
                if (isTong) {
                    isTong = false;
                    isTongyi.setBackgroundResource(R.mipmap.comment_name_false);
                } else {
                    isTong = true;
                    isTongyi.setBackgroundResource(R.mipmap.comment_name_true);
                }

                break;
            case R.id.register_tv:
                toRegister();
                break;
            case  R.id.agreement_tv:
                // Opens FastWebViewActivity with the page title and web_url extras; the privacy
                // case below does the same with its own values.
                Bundle bundle = new Bundle();
                bundle.putString("page_title","蓝鲸用户协议");
                bundle.putString("web_url","https://portal.example/file/user/user_agreement.html");
                startNewActivity(FastWebViewActivity.class,bundle);
                break;

            case  R.id.privacy_policy_tv:
                Bundle privacyBundle = new Bundle();
                privacyBundle.putString("page_title","隐私政策");
                privacyBundle.putString("web_url","https://portal.example/file/privacy/privacy.html");
                startNewActivity(FastWebViewActivity.class,privacyBundle);
                break;


        }
    }


    /**
     * Checks run in order: agreement, phone empty, phone length, code empty, password empty, then
     * password rules. The first failure shows a toast and returns without a request.
     */
    private void toRegister() {
        if (!isTong) {
            showToast("同意服务条款才能注册");
            return;
        }
        String phone = mPhoneEt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("手机号为不能为空");
            return;
        }
        if (phone.length() != 11) {
            showToast("手机号输入有误，请重试");
            return;
        }
        String msgCode = mMsgCodeEt.getText().toString();
        if (StringUtils.isEmpty(msgCode)) {
            showToast("短信验证码不能为空");
            return;
        }
        String password = mPasswordEt.getText().toString();
        if (StringUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        if (!isPasswordValid(password)) {
            return;
        }
        // Both password fields are hashed with MD5Utils.md5 before posting, so the typed text
        // itself is not part of the parameters. The repeat field is sent as passwordAgain.
        mPresenter.post(HttpUtils.params(
                "phone", phone,
                "code", msgCode,
                "password", MD5Utils.md5(password),
                "passwordAgain", MD5Utils.md5(mRepetitionPwdEt.getText().toString()),
                "userType","2"), "loginregister/mobileRegister");
    }

    /**
     * Returns true only when all four rules pass, each with its own toast. For example, "abc123"
     * passes (it has a digit and a letter, length 6, and no listed symbol), "abcdef" fails the
     * digit check, and "abc12!" fails the symbol check.
     */
    private boolean isPasswordValid(String password) {
        //密码中包含数字且包含英文字母，长度为 6-18 位,不支持输入特殊字符
        if (!password.matches(".*\\d+.*")) {
            showToast("密码中需要包含数字");
            return false;
        }
        if (!password.matches(".*[a-zA-Z]+.*")) {
            showToast("密码中需要包含英文字母（不区分大小写）");
            return false;
        }
        if (password.length() > 18 || password.length() < 6) {
            showToast("密码长度应为6-18个字符");
            return false;
        }
        // A character class of ASCII and full-width punctuation; find() rejects the password if
        // any one of these characters appears. Characters outside the class, such as an
        // underscore, are not rejected here.
        String regEx = "[`~!@#$%^&*()+=|{}'\':;\',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(password);
        if (matcher.find()) {
            ToastUtils.showToast("密码不能为特殊字符");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the background ticks, so no more 200 or 300 messages are queued after
        // teardown.
        if (timer != null) timer.cancel();
    }

    // 200 counts the resend button down, 300 restores it and stops the timer
    private class MyHandler extends Handler {
        /**
         * get() returns null once the activity has been collected, and handleMessage then does
         * nothing.
         */
        private WeakReference<RegisterActivity> activityWeakReference;

        public MyHandler(RegisterActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterActivity mActivity = activityWeakReference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case 200:
                        // The null checks cover the case where unbind has already cleared the
                        // field.
                        if (mGetSmCodeTv != null) {
                            mGetSmCodeTv.setText(date + "s");
                            mGetSmCodeTv.setClickable(false);
                            // date is lowered after it is shown, so the next tick sees the new
                            // value when choosing 200 or 300.
                            date--;
                        }
                        break;
                    case 300:
                        if (mGetSmCodeTv != null) {
                            mGetSmCodeTv.setText(R.string.get_sm_code);
                            mGetSmCodeTv.setClickable(true);
                            // Stops further ticks; the next successful code request creates a
                            // fresh timer.
                            timer.cancel();
                        }
                        break;
                }
            }
        }
    }
}
