/*
 * Sends the driver's feedback text with userType to the feedback endpoint. This is the only
 * request made here, so onSuccess and onError do not check requestUrl. On success it shows a
 * thank-you toast and closes the screen. On failure it shows the server's message and keeps the
 * typed text for another attempt.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;

@ContentView(R.layout.mine_feedback_activity)
public class FeedbackActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.feedback_et)
    EditText mFeedbackEt;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.feedback);
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        String content = mFeedbackEt.getText().toString();
        // Empty input is rejected before any request is sent. StringUtils decides whether text
        // made only of whitespace counts as empty.
        if (StringUtils.isEmpty(content)) {
            showToast("意见不能为空");
            return;
        }
        mPresenter.post(HttpUtils.params("userType", "2", "content", content), "personal/userFreeBack");
    }


    @Override
    public void onSuccess(JSONObject data, String requestUrl) {
        showToast("您的反馈意见已提交，感谢您提出的宝贵意见");
        // Closes the screen only once the submission has been accepted.
        finish();
    }

    @Override
    public void onError(String message, String requestUrl) {
        showToast(message);
    }
}
