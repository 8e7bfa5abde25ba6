/*
 * Shows the driver's settings screen (avatar, cached attestation details and licence-photo rows)
 * and handles logout and avatar replacement. initView fills the views from the in-memory user and
 * from the attestation entity stored in preferences under "driver_attestation". Clicks go through
 * onViewClicked, which opens other screens, confirms and posts a logout request, or opens an
 * action sheet to pick a new avatar. The picked image arrives in onActivityResult, which previews
 * and uploads it. The presenter then reports back through onSuccess or onError, keyed by endpoint
 * string: logout clears the session, and a successful avatar upload updates the cached user and
 * broadcasts an event.
 */
package com.galritor.driver.view.ui.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.socketlibrary.manager.Socketer;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.PictureSelectorUtils;
import com.galritor.driver.view.entity.UserInfoEntity;
import com.galritor.driver.view.entity.mine.AttestationEntity;
import com.galritor.driver.view.event.UpdateHeadImgEvent;
import com.galritor.driver.view.ui.PhotosDetailActivity;
import com.galritor.driver.view.ui.login.LoginActivity;
import com.galritor.driver.widgets.LogoutDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.set_activity)
public class SetActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.car_length_tv)
    TextView mCarLengthTv;
    @BindView(R.id.logout_tv)
    TextView mLogoutTv;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.user_info_tv)
    TextView mUserInfoTv;
    @BindView(R.id.id_card_tv)
    TextView mIdCardTv;
    @BindView(R.id.car_tv)
    TextView mCarTv;
    @BindView(R.id.application_tv)
    TextView mApplicationTv;
    @BindView(R.id.jiashizheng1_rl)
    RelativeLayout mJiashizheng1Rl;
    @BindView(R.id.jiashizheng2_rl)
    RelativeLayout mJiashizheng2Rl;
    @BindView(R.id.xingshizheng1_rl)
    RelativeLayout mXingshizheng1Rl;
    @BindView(R.id.xingshizheng2_rl)
    RelativeLayout mXingshizheng2Rl;

    /**
     * Attestation details loaded from preferences in initView. When nothing is cached it is null,
     * and the detail texts and licence rows keep their layout defaults.
     */
    private AttestationEntity mAttestationEntity;
    /**
     * Media from the latest picker result; only its first entry is used as the new avatar.
     */
    private List<LocalMedia> selectList;

    @BindView(R.id.my_certificate_tv)
    TextView mMyCertificateTv;


    /**
     * Connects the presenter to the model and to this view, so requests made through mPresenter
     * report back via onSuccess and onError.
     */
    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBarView(mTitleBar, "设置");

        // The avatar is loaded only when a user is held in memory; otherwise the ImageView keeps
        // the image set in the layout.
        if (App.getUserInfo() != null) {
            GlideUtils.loadCircleImage(mContext, App.getUserInfo().getHeadImg(), mImg, R.mipmap.touxaing);
        }

        // A null result here skips every text and visibility update below.
        mAttestationEntity = SpUtils.getDataEntity("driver_attestation", AttestationEntity.class);
        if (mAttestationEntity != null) {
            mUserInfoTv.setText("真实姓名    " + mAttestationEntity.getRealName());
            mIdCardTv.setText("身份证号    " + mAttestationEntity.getIdCard());
            mCarTv.setText("车  牌  号    " + mAttestationEntity.getCarId());
            // Length and type share one row separated by five spaces; for example, length 4.2 and
            // type X are shown as the label followed by "4.2     X".
            mCarLengthTv.setText("车长车型    " + mAttestationEntity.getCarLength() + "     " + mAttestationEntity.getCarType());

            // Each of the four licence-photo rows is hidden when its image URL is empty, so only
            // existing photos are offered. onViewClicked passes the same four URLs to
            // PhotosDetailActivity.
            if (StringUtils.isEmpty(mAttestationEntity.getDrivingLicence())) {
                mJiashizheng1Rl.setVisibility(View.GONE);
            } else {
                mJiashizheng1Rl.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(mAttestationEntity.getDrivingLicenceSubPage())) {
                mJiashizheng2Rl.setVisibility(View.GONE);
            } else {
                mJiashizheng2Rl.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(mAttestationEntity.getCarLicence())) {
                mXingshizheng1Rl.setVisibility(View.GONE);
            } else {
                mXingshizheng1Rl.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(mAttestationEntity.getCarLicenceSubPage())) {
                mXingshizheng2Rl.setVisibility(View.GONE);
            } else {
                mXingshizheng2Rl.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Dispatches presenter results by endpoint string; any endpoint not listed falls through the
     * switch with no effect.
     */
    @Override
    public void onSuccess(JSONObject result, String api) {
        switch (api) {
            case "loginregister/loginOut":
                try {
                    // Removing the push alias may throw. The exception is only logged, so the rest
                    // of the local logout still runs.
                    JPushInterface.deleteAlias(this, 0);
                } catch (Exception e) {
                    ViseLog.e(e);
                }
                // Clears the stored user, token and attestation, then the in-memory user and the
                // request authorization, so the next screen starts with no session.
                SpUtils.remove(this, "user_info");
                SpUtils.remove(this, "Authorization");
                SpUtils.remove(this, "driver_attestation");
                App.setUser(null);
                AppConfig.setAuthorization("");
                // Opens the login screen, then asks AppManager to finish all the activities it
                // tracks.
                startNewActivity(LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
                break;
            case "personal/updateHeadImg":
                // The new avatar URL is taken from the result JSON and written into the in-memory
                // user. It is then shown here and posted as UpdateHeadImgEvent so subscribers can
                // refresh their own avatar.
                String imgUrl = CJSON.getResults(result);
                ViseLog.e(imgUrl);

                UserInfoEntity userInfo = App.getUserInfo();
                userInfo.setHeadImg(imgUrl);
                App.setUser(userInfo);
                GlideUtils.loadCircleImage(mContext, imgUrl, mImg, R.mipmap.touxiang);
                EventBus.getDefault().post(new UpdateHeadImgEvent(0, imgUrl));
                showToast("头像修改成功");
                break;
        }
    }

    /**
     * Failure callback keyed by the same endpoint strings. A failed logout request still logs the
     * user out locally, and on this path it also closes the socket before clearing the session.
     */
    @Override
    public void onError(String msg, String api) {
        switch (api) {
            case "loginregister/loginOut":
                try {
                    JPushInterface.deleteAlias(this, 0);
                } catch (Exception e) {
                    ViseLog.e(e);
                }
                // The CLOSE message is sent before closeConnect, so it goes out while the
                // connection is still open.
                Socketer.getInstance(getApplicationContext()).sendStrData("{\"type\":\"CLOSE\"}");
                Socketer.getInstance(getApplicationContext()).closeConnect();
                SpUtils.remove(this, "user_info");
                SpUtils.remove(this, "Authorization");
                SpUtils.remove(this, "driver_attestation");
                App.setUser(null);
                AppConfig.setAuthorization("");
                startNewActivity(LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
                break;
            // An upload failure only shows the message; the local preview set in onActivityResult
            // stays on screen.
            case "personal/updateHeadImg":
                showToast(msg);
                break;
        }
    }

    /**
     * One handler serves the eight views listed in the annotation, and the switch on view id
     * chooses the action.
     */
    @OnClick({R.id.logout_tv, R.id.application_tv, R.id.car_length_tv, R.id.update_img_ll, R.id.jiashizheng1_tv, R.id.jiashizheng2_tv, R.id.xingshizheng1_tv, R.id.xingshizheng2_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.application_tv:
                startNewActivity(AttestationActivity.class);
                break;
            case R.id.logout_tv:
                // Logout first asks for confirmation. Only affirm sends the request, whose outcome
                // arrives in onSuccess or onError.
                new LogoutDialog(this).setListener(new LogoutDialog.listener() {
                    @Override
                    public void affirm() {
                        mPresenter.post(HttpUtils.params(), "loginregister/loginOut");
                    }
                }).show();
                break;
            case R.id.jiashizheng1_tv:
                // Each licence text opens the photo viewer with the URL of its matching image, the
                // same URL that decided the row's visibility in initView.
                PhotosDetailActivity.startAction(this, mAttestationEntity.getDrivingLicence());
                break;
            case R.id.jiashizheng2_tv:
                PhotosDetailActivity.startAction(this, mAttestationEntity.getDrivingLicenceSubPage());
                break;
            case R.id.xingshizheng1_tv:
                PhotosDetailActivity.startAction(this, mAttestationEntity.getCarLicence());
                break;
            case R.id.xingshizheng2_tv:
                PhotosDetailActivity.startAction(this, mAttestationEntity.getCarLicenceSubPage());
                break;
            case  R.id.update_img_ll:
                updateHeadImg();
                break;
        }
    }

    /**
     * Offers camera or gallery in an action sheet, and both options launch the picker through
     * PictureSelectorUtils. The chosen image comes back in onActivityResult. A touch outside does
     * not dismiss the sheet, but it stays cancelable.
     */
    private void updateHeadImg() {
        new ActionSheetDialog(this)
                .builder()
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int itemId, Dialog dialog) {
                        PictureSelectorUtils.pictureSelector(SetActivity.this);
                    }
                })
                .addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int itemId, Dialog dialog) {
                        PictureSelectorUtils.pictureSelectorFromGallery(SetActivity.this);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancleable(true).show();
    }


    /**
     * Acts only when data is present and the result is RESULT_OK. Request codes 188 and 189 are
     * handled identically and any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && !data.equals("")) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 188:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // A null or empty selection leaves both the avatar and the server
                        // untouched.
                        if (!CollectionUtils.isNullOrEmpty(selectList)) {
                            // The first item's path is previewed as a circular avatar at once. It
                            // is then uploaded as the multipart field "file" to
                            // personal/updateHeadImg, and the result reaches onSuccess or onError.
                            String path = selectList.get(0).getPath();
                            GlideUtils.loadCircleImage(mContext, path, mImg, R.mipmap.head_img_def);
                            mPresenter.uploadFile("personal/updateHeadImg", path, "file", true);
                        }
                        break;
                    case 189:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        if (!CollectionUtils.isNullOrEmpty(selectList)) {
                            String path = selectList.get(0).getPath();
                            GlideUtils.loadCircleImage(mContext, path, mImg, R.mipmap.head_img_def);
                            mPresenter.uploadFile("personal/updateHeadImg", path, "file", true);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
