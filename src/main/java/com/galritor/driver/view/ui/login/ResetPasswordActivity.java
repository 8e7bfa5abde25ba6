/*
 * Lets the user set a new password for the phone number passed in the "phone" intent extra. It
 * checks the two typed passwords locally and posts an MD5-hashed reset request through the
 * presenter. The presenter answers through onSuccess or onError. On success the input panel is
 * swapped for a go-to-login panel and isReSet is set. From then on, the title-bar back, the
 * hardware back key and the to-login link all close both this screen and RetrievePasswordActivity,
 * where before success they only step back.
 */
package com.galritor.driver.view.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.ListenerUtils;
import com.galritor.driver.util.MD5Utils;

import java.util.regex.Pattern;

@ContentView(R.layout.login_reset_password_activity)
public class ResetPasswordActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.new_pwd_et)
    EditText mNewPwdEt;
    @BindView(R.id.clear_new_pwd_iv)
    ImageView mClearNewPwdIv;
    @BindView(R.id.new_pwd_iv)
    ImageView mNewPwdIv;
    @BindView(R.id.repetition_pwd_et)
    EditText mRepetitionPwdEt;
    @BindView(R.id.clear_repetition_pwd_iv)
    ImageView mClearRepetitionPwdIv;
    @BindView(R.id.repetition_pwd_iv)
    ImageView mRepetitionPwdIv;
    @BindView(R.id.reset_ll)
    LinearLayout mResetLl;
    @BindView(R.id.to_login_ll)
    LinearLayout mToLoginLl;

    /**
     * Sent unchanged as the "phone" request parameter. It is null if the launching intent had no
     * "phone" extra.
     */
    private String mPhone;
    /**
     * False until a reset request succeeds and never set back. It decides whether the back paths
     * also close the retrieve-password screen.
     */
    private boolean isReSet = false;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra("phone");
        initTitleBarView(mTitleBar, "重置密码");
        mTitleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful reset, leaving closes the retrieve-password screen through
                // AppManager as well as this one, so the user does not land back on the code-entry
                // step. Before that, back() handles it as an ordinary return.
                if (isReSet) {
                    AppManager.getAppManager().finishActivity(RetrievePasswordActivity.class);
                    finish();
                } else {
                    back();
                }
            }
        });

        mNewPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") done by the clear icon, so
                // ListenerUtils always sees the current text for the clear icon.
                ListenerUtils.afterTextChanged(s, mClearNewPwdIv);
            }
        });

        mRepetitionPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ListenerUtils.afterTextChanged(s, mClearRepetitionPwdIv);
            }
        });
    }


    @Override
    public void onSuccess(JSONObject t, String url) {
        // Shows the server's own message rather than a fixed text, then hides the form and shows
        // the login link. The flag changes the three exit paths from here on.
        showToast(CJSON.getMessage(t));
        mResetLl.setVisibility(View.GONE);
        mToLoginLl.setVisibility(View.VISIBLE);
        isReSet = true;
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }

    /**
     * The binding class sends all six clicks here, and the view id picks the branch. The clear
     * icons empty their field, and the eye icons hand their field and icon to ListenerUtils.
     */
    @OnClick({R.id.clear_new_pwd_iv, R.id.new_pwd_iv, R.id.clear_repetition_pwd_iv, R.id.repetition_pwd_iv, R.id.submit
            , R.id.to_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            case R.id.submit:
                save();
                break;
            // Does the same as a back press after success. This link is only visible once
            // mToLoginLl has been shown.
            case R.id.to_login_tv:
                AppManager.getAppManager().finishActivity(RetrievePasswordActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: new password empty, repeat empty,
     * new password rules, then equality. Only a fully passing input reaches the network call.
     */
    private void save() {
        String new_pwd = mNewPwdEt.getText().toString();
        if (StringUtils.isEmpty(new_pwd)) {
            showToast("新密码不能为空");
            return;
        }
        String repetition_pwd = mRepetitionPwdEt.getText().toString();
        if (StringUtils.isEmpty(repetition_pwd)) {
            showToast("重复密码不能为空");
            return;
        }

        // Only the new password goes through the rules. The repeat only has to equal it, so it
        // passes the same rules by the time the post is reached.
        if (!isPasswordValid(new_pwd)) {
            return;
        }

        // A mismatch clears both fields so the user retypes the pair from scratch rather than
        // fixing one side.
        if (!new_pwd.equals(repetition_pwd)) {
            showToast("请重新输入");
            mNewPwdEt.setText("");
            mRepetitionPwdEt.setText("");
            return;
        }
        // Both "password" and "passwordAgain" carry the MD5 of the repeated text. This is the same
        // value as hashing new_pwd, because equality was checked above. "userType" is always "2".
        mPresenter.post(HttpUtils.params("userType", "2"
                , "phone", mPhone, "password", MD5Utils.md5(repetition_pwd), "passwordAgain", MD5Utils.md5(repetition_pwd)), "loginregister/resetPassword");
    }

    /**
     * 密码规则
     */
    private boolean isPasswordValid(String password) {
        //数字+字母
        if (!password.matches(".*\\d+.*")) {
            // The rules run in order (digit, letter, length, symbols), and the first failing rule
            // gives the only toast. For example, "abcdef" fails on the digit rule and never
            // reaches the length check.
            showToast("密码中需要包含数字");
            return false;
        }
        if (!password.matches(".*[a-zA-Z]+.*")) {
            showToast("密码中需要包含英文字母");
            return false;
        }
        //请输入6到18位的密码
        if (password.length() > 18 || password.length() < 6) {
            // The bounds are inclusive, so 6 and 18 characters pass while 5 and 19 fail. For
            // example, "ab12" is rejected here even though it has both a digit and a letter.
            showToast("密码长度应为6-18个字符");
            return false;
        }
        // Any single character from this ASCII and full-width symbol set rejects the password.
        // "abc_123" passes because the underscore is not in the set, while "abc#123" fails.
        if (Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
                .matcher(password).find()) {
            ToastUtils.showToast("密码不能为特殊字符");
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same branch as the title-bar left text and returns without
        // calling super. Every other key goes to super unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //监听到返回按钮点击事件
            if (isReSet) {
                AppManager.getAppManager().finishActivity(RetrievePasswordActivity.class);
                finish();
            } else {
                back();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
