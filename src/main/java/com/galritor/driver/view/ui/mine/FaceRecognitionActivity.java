/*
 * Runs face verification in two requests. A tap on to_face_tv posts to describeVerifyToken, and
 * onSuccess hands the returned token to RPSDK.start. A passing audit then posts to
 * describeVerifyResult, and success on that request opens AuthenticationSuccessActivity. Both
 * callbacks tell the replies apart only by the request URL string, so the case literals must match
 * the strings passed to post exactly. A failed audit shows a toast and sends no further request.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.rp.RPSDK;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;

@ContentView(R.layout.mine_face_recognition_activity)
public class FaceRecognitionActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "人脸识别");
    }

    @Override
    public void onSuccess(JSONObject data, String requestUrl) {
        switch (requestUrl) {
            case "aliFaceAttestation/describeVerifyToken":
                // CJSON.getResults(data) supplies the token from the first reply. RPSDK later
                // calls the listener with the audit outcome.
                RPSDK.start(CJSON.getResults(data), this, new RPSDK.RPCompletedListener() {
                    @Override
                    public void onAuditResult(RPSDK.AUDIT audit, String s) {
                        if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                            mPresenter.post(HttpUtils.params(), "aliFaceAttestation/describeVerifyResult", true);
                        } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                            showToast("认证不通过");
                        } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                        }
                    }
                });
                break;
            case "aliFaceAttestation/describeVerifyResult":
                startNewActivity(AuthenticationSuccessActivity.class);
                break;
        }
    }

    @Override
    public void onError(String message, String requestUrl) {
        // Either request failing shows the same toast. Other URLs fall through the switch and are
        // ignored.
        switch (requestUrl) {
            case "aliFaceAttestation/describeVerifyToken":
                showToast("认证失败");
                break;
            case "aliFaceAttestation/describeVerifyResult":
                showToast("认证失败");
                break;
        }
    }

    @OnClick(R.id.to_face_tv)
    public void onViewClicked() {
        mPresenter.post(HttpUtils.params(), "aliFaceAttestation/describeVerifyToken");

    }
}
