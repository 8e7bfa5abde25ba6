/*
 * Runs a login screen with two modes, password and SMS code, chosen by two tabs that swap which
 * input layout is visible. onViewClicked checks the phone number and either requests a code or
 * calls toLogin, which picks the request by checking which layout is visible. Each request goes
 * through mPresenter.post with a path string as its mark. onSuccess switches on those same path
 * strings: a code request starts a one-second Timer whose ticks MyHandler turns into a countdown
 * on the get-code button, and a login stores the user and token and opens MainActivity. The date
 * counter and timer are shared by the timer thread, the handler and onSuccess.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.SoftHideKeyBoardUtil;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.ListenerUtils;
import com.galritor.driver.util.MD5Utils;
import com.galritor.driver.view.entity.UserInfoEntity;
import com.galritor.driver.view.ui.FastWebViewActivity;
import com.galritor.driver.view.ui.MainActivity;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
@ContentView(R.layout.login_activity)
public class LoginActivity extends BaseMvpActivity<FastPresenter, FastModel> implements
        FastContract.IView {


    /**
     * The view fields are assigned from the layout by LoginActivity_ViewBinding, and its unbind
     * sets them back to null.
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;//手机号
    @BindView(R.id.clear_user_name_iv)
    ImageView mClearUserNameIv;//清除手机号
    @BindView(R.id.password_ev)
    EditText mPasswordEt;//密码
    @BindView(R.id.clear_password_iv)
    ImageView mClearPasswordIv;//清除密码
    @BindView(R.id.password_iv)
    ImageView mPasswordIv;//眼睛
    @BindView(R.id.pass_ll)
    TextView passLl;//密码登录
    @BindView(R.id.code_ll)
    TextView codeLl;//验证码登录

    @BindView(R.id.msg_code_et)
    EditText msgCodeEt;//验证码
    @BindView(R.id.msg_code_iv)
    ImageView msgCodeIv;
    @BindView(R.id.get_sm_code_tv)
    TextView mGetSmCodeTv;//获取验证码/s
    @BindView(R.id.code_get_ll)
    LinearLayout codeGetLl;//验证码布局
    @BindView(R.id.password_ll)
    LinearLayout passwordLl;//密码布局
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTv;//忘记密码
    /**
     * Created in initView on the main thread, so its handleMessage runs where views may be
     * touched, while the TimerTask runs on the Timer's own thread.
     */
    private MyHandler mMyHandler;
    /**
     * The timer thread reads it to choose between a tick and the end, and MyHandler decrements it
     * after showing it. onSuccess sets it back to 60 for each new code.
     */
    private int date = 60;//短信验证码的倒计时秒数，也就是60秒
    /**
     * Holds at most one live countdown, because onSuccess cancels the old timer before it replaces
     * it.
     */
    private Timer timer;

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this view, so its results come back through
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        SoftHideKeyBoardUtil.assistActivity(this);
        mTitleBar.setDividerVisible(false);
        mTitleBar.setDividerBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
        mUserNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Passes the new text and the clear icon for the phone field to ListenerUtils. The
                // password watcher below does the same with its own icon.
                ListenerUtils.afterTextChanged(editable, mClearUserNameIv);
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

        // 这里创建Handler，要在主线程中创建。
        mMyHandler = new MyHandler(this);

    }

    @Override
    public void onSuccess(JSONObject data, String mark) {
        // The marks match the path strings given to mPresenter.post in this class, so each case
        // handles the answer to one kind of request.
        switch (mark) {
            case "loginregister/pushCode":
            case "loginregister/getCode":
                // Cancelling first stops two timers from running at once when a code is requested
                // again while a countdown is still going.
                if (timer != null) timer.cancel();
                timer = new Timer();
                // The first tick comes 1000 ms after scheduling, so setting date to 60 just below
                // still happens before any tick reads it. Trace: the ticks show 60s, 59s and so on
                // down to 1s; date is then 0, and the 61st tick sends 300 to reset the button.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //发送消息
                        if (date == 0) {
                            mMyHandler.sendEmptyMessage(300);
                        } else {
                            mMyHandler.sendEmptyMessage(200);
                        }
                    }
                }, 1000, 1000);
                date = 60;
                break;
            case "loginregister/mobileLogin":
            case "loginregister/codeLogin":
                // Both login modes end here. The user is stored, and the token is saved with a
                // "Bearer " prefix as the authorization value.
                ViseLog.e(data);
                final UserInfoEntity results = CJSON.getResults(data, UserInfoEntity.class);
                App.setUser(results);
                AppConfig.setAuthorization("Bearer " + results.getToken());
                startNewActivity(MainActivity.class);
                // Errors from setting the push alias are printed and ignored, so a push failure
                // does not stop a login that has already worked.
                try {
                    JPushInterface.setAlias(this, 0, results.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppManager.getAppManager().finishAllActivity();
                break;
        }


    }


    @Override
    public void onError(String msg, String mark) {
        // Only shows the message, whatever the mark. A failed code request therefore starts no
        // countdown, and the button stays clickable.
        showToast(msg);
    }


    @OnClick({R.id.clear_user_name_iv, R.id.clear_password_iv, R.id.pass_ll, R.id.password_iv, R.id.code_ll, R.id.get_sm_code_tv, R.id.login_tv, R.id.register_tv, R.id.forget_pwd_tv,R.id.agreement_tv,R.id.privacy_policy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_policy_tv:
                //隐私政策
                Bundle privacyBundle = new Bundle();
                privacyBundle.putString("page_title", "隐私政策");
                privacyBundle.putString("web_url", "");
                startNewActivity(FastWebViewActivity.class, privacyBundle);
                break;
            case R.id.agreement_tv:
                //用户协议
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "淘废废用户协议");
                bundle.putString("web_url", "");
                startNewActivity(FastWebViewActivity.class, bundle);
                break;
            case R.id.clear_user_name_iv:
                //清空手机号
                mUserNameEt.setText("");
                break;
            case R.id.clear_password_iv:
                //清空密码
                mPasswordEt.setText("");
                break;
            // The two tab cases swap the highlight colours and layouts. toLogin reads passwordLl's
            // visibility, so these clicks also decide which login request is sent.
            case R.id.pass_ll:
                //密码登录
                passLl.setTextColor(ResourcesUtils.getColor(R.color.sys2));
                codeLl.setTextColor(ResourcesUtils.getColor(R.color.cb0b0));
                codeGetLl.setVisibility(View.GONE);
                forgetPwdTv.setVisibility(View.VISIBLE);
                passwordLl.setVisibility(View.VISIBLE);
                break;
            case R.id.code_ll:
                //验证码登录
                passLl.setTextColor(ResourcesUtils.getColor(R.color.cb0b0));
                codeLl.setTextColor(ResourcesUtils.getColor(R.color.sys2));
                codeGetLl.setVisibility(View.VISIBLE);
                passwordLl.setVisibility(View.GONE);
                forgetPwdTv.setVisibility(View.GONE);
                break;
            case R.id.get_sm_code_tv:
                //获取验证码
                String phoneNum = mUserNameEt.getText().toString();
                if (StringUtils.isEmpty(phoneNum)) {
                    showToast("手机号不能为空");
                    return;
                } else if (phoneNum.length() != 11) {
                    showToast("手机号错误");
                    return;
                }
                // userType is always "2" in this class's requests. The countdown starts only when
                // onSuccess gets this mark back.
                mPresenter.post(HttpUtils.params("phone", phoneNum, "userType", "2"),
                        "loginregister/pushCode");
                break;
            case R.id.password_iv:
                //修改密码显示样式
                ListenerUtils.editViewListener(mPasswordEt, mPasswordIv);
                break;
            case R.id.login_tv:
                //登录
                toLogin();
                break;
            case R.id.register_tv:
                //注册
                startNewActivity(RegisterActivity.class);
                break;
            case R.id.forget_pwd_tv:
                //忘记密码
                startNewActivity(RetrievePasswordActivity.class);
                break;
            default:
                break;
        }
    }

    //登录接口
    private void toLogin() {
        //手机号
        String phoneNum = mUserNameEt.getText().toString();
        // Only the length is checked. A 10-character entry such as "1380013800" shows the error
        // toast, while any 11 characters pass.
        if (StringUtils.isEmpty(phoneNum)) {
            showToast("手机号不能为空");
            return;
        } else if (phoneNum.length() != 11) {
            showToast("手机号错误");
            return;
        }
        //判断是否是密码登录
        if (passwordLl.getVisibility() == View.VISIBLE) {
            String password = mPasswordEt.getText().toString();
            if (StringUtils.isEmpty(password)) {
                showToast("密码不能为空");
                return;
            } else if (password.length() > 18 || password.length() < 6) {
                showToast("密码长度应为6-18个字符");
                return;
            }
            // The password is sent as the value of MD5Utils.md5 and not as typed text.
            mPresenter.post(HttpUtils.params(

                    "phone", phoneNum,
                    "password", MD5Utils.md5(password),
                    "userType", "2")
                    , "loginregister/mobileLogin");
        } else {
            String code = msgCodeEt.getText().toString();
            // The code is only checked for being non-empty; its length and format are left to the
            // server.
            if (StringUtils.isEmpty(code)) {
                showToast("验证码不能为空");
                return;
            }

            mPresenter.post(HttpUtils.params(

                    "phone", phoneNum,
                    "code", code,
                    "userType", "2")
                    , "loginregister/codeLogin");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so no more ticks are posted for this activity.
        if (timer != null) timer.cancel();
    }

    // 创建一个发送／处理消息的Handler对象。
    private class MyHandler extends Handler {
        private WeakReference<LoginActivity> activityWeakReference;
        public MyHandler(LoginActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final LoginActivity context = activityWeakReference.get();
            if (context != null) {
                switch (msg.what) {
                    case 200:
                        // The null check skips the update once unbind has cleared mGetSmCodeTv.
                        // The button is made unclickable on each tick, starting with the first
                        // tick one second after the code request succeeds.
                        if (mGetSmCodeTv != null) {
                            mGetSmCodeTv.setText(date + "s");
                            mGetSmCodeTv.setClickable(false);
                            date--;
                        }
                        break;
                    case 300:
                        if (mGetSmCodeTv != null) {
                            //重置短信验证码的倒计时时间。
                            mGetSmCodeTv.setText(R.string.get_sm_code);
                            mGetSmCodeTv.setClickable(true);
                            // Stops the timer that sent this message. A later code request creates
                            // a fresh Timer in onSuccess.
                            timer.cancel();
                        }
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onMessageEvent(Object event) {

    }
}
