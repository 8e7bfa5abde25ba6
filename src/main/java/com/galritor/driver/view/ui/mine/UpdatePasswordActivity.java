/*
 * Lets a signed-in user change their password. Three input fields are checked on submit, and only
 * when every check passes are the old, new and repeated passwords hashed and posted to
 * loginregister/modifyPassword through the presenter. The presenter reports back through onSuccess
 * or onError, so initPresenter must link it to this view before any post. On success the stored
 * session and the in-memory user are cleared and the login screen is opened, so the user has to
 * sign in again with the new password. Each field has a clear icon and a second icon whose
 * handling is left to ListenerUtils.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.ListenerUtils;
import com.galritor.driver.util.MD5Utils;
import com.galritor.driver.view.ui.MainActivity;
import com.galritor.driver.view.ui.login.LoginActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ContentView(R.layout.mine_update_password_activity)
public class UpdatePasswordActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.old_pwd_et)
    EditText mOldPwdEt;
    @BindView(R.id.clear_old_pwd_iv)
    ImageView mClearOldPwdIv;
    @BindView(R.id.new_pwd_et)
    EditText mNewPwdEt;
    @BindView(R.id.clear_new_pwd_iv)
    ImageView mClearNewPwdIv;
    @BindView(R.id.repetition_pwd_et)
    EditText mRepetitionPwdEt;
    @BindView(R.id.clear_repetition_pwd_iv)
    ImageView mClearRepetitionPwdIv;
    /**
     * Clicking one of these icons hands its password field and the icon itself to
     * ListenerUtils.editViewListener.
     */
    @BindView(R.id.old_pwd_iv)
    ImageView mOldPwdIv;
    @BindView(R.id.new_pwd_iv)
    ImageView mNewPwdIv;
    @BindView(R.id.repetition_pwd_iv)
    ImageView mRepetitionPwdIv;

    @Override
    protected void initPresenter() {
        // Results of the post in onViewClicked reach onSuccess or onError only after the presenter
        // has been given the model and this view here.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.update_password);

        // Each of the three watchers acts only after an edit, passing the new text and that
        // field's clear icon to ListenerUtils.afterTextChanged; the other two callbacks are left
        // empty.
        mOldPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ListenerUtils.afterTextChanged(editable, mClearOldPwdIv);
            }
        });

        mNewPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ListenerUtils.afterTextChanged(editable, mClearNewPwdIv);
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
    }

    @Override
    public void onSuccess(JSONObject data, String method) {
        // This screen posts a single request, so method is not inspected: any success means the
        // password was changed, and the server's message from CJSON.getMessage is shown.
        showToast(CJSON.getMessage(data));

        // The saved user record and token are dropped from shared preferences before the in-memory
        // copies, so the login screen starts without the old session.
        SpUtils.remove(this, "user_info");
        SpUtils.remove(this, "Authorization");
        App.setUser(null);
        AppConfig.setAuthorization("");
        startNewActivity(LoginActivity.class);
        // MainActivity is finished along with this screen, so going back from the login screen
        // cannot return to it.
        AppManager.getAppManager().finishActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onError(String msg, String method) {
        // The fields are left as typed, so the user can correct them and submit again.
        showToast(msg);
    }

    /**
     * Single handler for the seven click targets wired by the binding class, switched on the
     * clicked view's id.
     */
    @OnClick({R.id.clear_old_pwd_iv, R.id.old_pwd_iv, R.id.clear_new_pwd_iv, R.id.new_pwd_iv, R.id.clear_repetition_pwd_iv, R.id.repetition_pwd_iv, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_old_pwd_iv:
                // Clear icons only empty their own field; that field's text watcher then runs with
                // the empty text.
                mOldPwdEt.setText("");
                break;
            case R.id.old_pwd_iv:
                ListenerUtils.editViewListener(mOldPwdEt, mOldPwdIv);
                break;
            case R.id.clear_new_pwd_iv:
                mNewPwdEt.setText("");
                break;
            case R.id.new_pwd_iv:
                ListenerUtils.editViewListener(mNewPwdEt, mNewPwdIv);
                break;
            case R.id.clear_repetition_pwd_iv:
                mRepetitionPwdEt.setText("");
                break;
            case R.id.repetition_pwd_iv:
                ListenerUtils.editViewListener(mRepetitionPwdEt, mRepetitionPwdIv);
                break;
            // Checks run in a fixed order, and each failure shows one toast and returns before
            // anything is sent: old password present, new password present and valid, repeat
            // present, repeat equal to new.
            case R.id.submit:
                String oldPassword = mOldPwdEt.getText().toString();
                if (StringUtils.isEmpty(oldPassword)) {
                    showToast("旧密码不能为空");
                    return;
                }
                String newPassword = mNewPwdEt.getText().toString();
                if (StringUtils.isEmpty(newPassword)) {
                    showToast("密码不能为空");
                    return;
                } else if (!isPasswordValid(newPassword)) {
                    return;
                }

                String repetitionPassword = mRepetitionPwdEt.getText().toString();
                if (StringUtils.isEmpty(repetitionPassword)) {
                    showToast("重复密码不能为空");
                    return;
                } else if (StringUtils.isEmpty(repetitionPassword)) {
                    showToast("请重新输入");
                    mNewPwdEt.setText("");
                    mRepetitionPwdEt.setText("");
                    return;
                } else if (!newPassword.equals(repetitionPassword)) {
                    showToast("两次密码输入不一致");
                    return;
                }

                // Each password goes through MD5Utils.md5 before it is put into the request; since
                // the repeat equals the new password at this point, password and passwordAgain
                // carry the same hash, and userType is fixed at "2".
                mPresenter.post(HttpUtils.params(
                        "userType", "2",
                        "oldPassword", MD5Utils.md5(oldPassword),
                        "password", MD5Utils.md5(newPassword),
                        "passwordAgain", MD5Utils.md5(repetitionPassword)
                ), "loginregister/modifyPassword");
                break;
        }
    }

    /**
     * Applies four rules in order and reports only the first one broken: at least one ASCII digit,
     * at least one ASCII letter, length 6 to 18 inclusive, and none of the listed symbols. For
     * example "abc12" has a digit and a letter but length 5, so the length toast is shown;
     * "abc123!" passes the first three rules and fails on "!".
     */
    private boolean isPasswordValid(String password) {
        if (!password.matches(".*\\d+.*")) {
            showToast("密码中需要包含数字");
            return false;
        } else if (!password.matches(".*[a-zA-Z]+.*")) {
            showToast("密码中需要包含英文字母");
            return false;
        } else if (password.length() > 18 || password.length() < 6) {
            showToast("密码长度应为6-18个字符");
            return false;
        } else {
            // Character class of forbidden ASCII and full-width symbols; find() rejects the
            // password if any one of them appears anywhere, while characters outside the class,
            // such as underscore, hyphen or space, are still accepted.
            String format = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern pattern = Pattern.compile(format);
            Matcher matcher = pattern.matcher(password);
            if (matcher.find()) {
                ToastUtils.showToast("密码不能为特殊字符");
                return false;
            }
        }


        // Reached only when all four rules pass.
        return true;
    }


}
