/*
 * Builds and runs the driver's personal page: a title bar with settings and message buttons, a
 * profile header, income and order totals, prompts about verification or contracts, a wallet
 * section and a set of navigation entries. When the page resumes visible with a logged-in user, it
 * posts two requests through the presenter. The responses come back to onSuccess keyed by request
 * path, which fills the views, caches data with SpUtils and writes the changed fields back into
 * the stored user. The latest driver-info result stays in entity for later clicks, EventBus events
 * can redraw the header or rerun the refresh, and logout responses, whether success or error,
 * clear the local session and close MainActivity.
 */
package com.galritor.driver.view.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.rp.utils.UIUtils;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.DataCleanManagerUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.CircleImageView;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.UserInfoEntity;
import com.galritor.driver.view.entity.home.HomeEntity;
import com.galritor.driver.view.entity.mine.AttestationEntity;
import com.galritor.driver.view.entity.mine.MyBankCardEntity;
import com.galritor.driver.view.event.MainEvent;
import com.galritor.driver.view.event.UpdateHeadImgEvent;
import com.galritor.driver.view.ui.FastWebViewActivity;
import com.galritor.driver.view.ui.MainActivity;
import com.galritor.driver.view.ui.home.MessageActivity;
import com.galritor.driver.view.ui.login.LoginActivity;
import com.galritor.driver.widgets.Loading2Dialog;
import com.galritor.driver.widgets.MyCustomerServiceDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every request is identified only by its path string, and onSuccess and onError switch on that
 * same string, so a path must match exactly in both places.
 */
@ContentView(R.layout.mine_fragment)
public class MineFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @BindView(R.id.head_img_iv)
    CircleImageView mHeadImg;

    @BindView(R.id.name_tv)
    TextView mNameTv;

    @BindView(R.id.license_plate_number_tv)
    TextView mLicensePlateNumberTv;

    @BindView(R.id.car_type_tv)
    TextView mCarTypeTv;

    @BindView(R.id.money_text)
    TextView mMoneyText;

    @BindView(R.id.general_income_tv)
    TextView mGeneralIncomeTv;

    @BindView(R.id.blanket_order_tv)
    TextView mBlanketOrderTv;

    @BindView(R.id.ziliao_tv)
    TextView ziliao_tv;

    @BindView(R.id.li_ziliao)
    LinearLayout mLi_ziliao;    //资料布局

    @BindView(R.id.all_wallet_ll)
    LinearLayout all_wallet_ll;    //钱包功能列表

    /**
     * Kept as a field so a second clear-cache tap can dismiss a dialog still on screen, and so the
     * delayed background thread can reach it to call setClearOver.
     */
    private Loading2Dialog clearCacheDialog;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initPresenter() {
        // Links the model and this view to the presenter; the FastContract.IView callbacks
        // onSuccess and onError below are how its results reach this fragment.
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Registered when the view is built and unregistered in onDestroy; without it setMineData
        // and StartEvent would never receive events.
        EventBus.getDefault().register(this);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setDividerVisible(false);
        mTitleBar.setBgResource(ResourcesUtils.getColor(R.color.t));
        initTitleBarView(mTitleBar,R.string.tff_driver);
        mTitleBar.getTextView(Gravity.RIGHT);

        // The right-hand container is given a 100dp width at full height, laid out horizontally
        // and aligned right and vertically centred, so the two buttons added below sit side by
        // side.
        LinearLayout linearLayout = mTitleBar.getLinearLayout(Gravity.RIGHT);
        LinearLayout.LayoutParams mLayoutparames = new LinearLayout.LayoutParams(UIUtils.dip2px(getActivity(),100), LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(mLayoutparames);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);

        TextView set_View = new TextView(getActivity());
        Drawable drawable = getResources().getDrawable(R.mipmap.set);
        // The settings button is 60x60 raw pixels, not dp, and its 20px right margin spaces it
        // from the message button.
        LinearLayout.LayoutParams mParamas = new LinearLayout.LayoutParams(60, 60);
        mParamas.setMargins(0,0,20,0);
        set_View.setLayoutParams(mParamas);
        drawable.setBounds(0, 0, UIUtils.dip2px(getActivity(),50), UIUtils.dip2px(getActivity(),50));
        set_View.setBackground(drawable);
        set_View.setText("设置");
        set_View.setGravity(Gravity.CENTER);
        set_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both title buttons apply the same gate: with no stored user the tap opens login
                // instead of the target screen.
                if (App.getUserInfo() == null) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(SetActivity.class);
                }
            }
        });
        // The message button gets no layout params of its own, so addView gives it the horizontal
        // LinearLayout defaults of wrap_content by wrap_content.
        TextView message_View = new TextView(getActivity());
        Drawable message_dra = getResources().getDrawable(R.mipmap.message);
        message_dra.setBounds(0, 0, UIUtils.dip2px(getActivity(),50), UIUtils.dip2px(getActivity(),50));
        message_View.setBackground(message_dra);
        message_View.setText("消息");
        message_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.getUserInfo() == null) {
                    startNewActivity(LoginActivity.class);
                } else {
                    startNewActivity(MessageActivity.class);
                }
            }
        });

        linearLayout.addView(set_View);
        linearLayout.addView(message_View);
        // Initial logged-out header: the plate view shows a login prompt and stays enabled so its
        // tap reaches the license_plate_number_tv click case. onResume then applies its own
        // logged-out arrangement whenever the page is visible.
        if (App.getUserInfo() == null) {
            mLicensePlateNumberTv.setEnabled(true);
            mLicensePlateNumberTv.setVisibility(View.VISIBLE);
            mLicensePlateNumberTv.setText("请登录/注册");
            mNameTv.setVisibility(View.GONE);
            mCarTypeTv.setText("登录享受更多功能");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is true by default; hosts such as pager adapters set it to false for off-screen
        // pages, which skips the refresh and its two requests.
        if (getUserVisibleHint()) {
            ViseLog.e("首次刷新==》 + 主页 ");
            if (App.getUserInfo() == null) {
                mLicensePlateNumberTv.setEnabled(true);
                mLicensePlateNumberTv.setVisibility(View.VISIBLE);
                mLicensePlateNumberTv.setText("请登录/注册");
                mCarTypeTv.setVisibility(View.GONE);
                mNameTv.setVisibility(View.VISIBLE);
                mNameTv.setText("登录享受更多功能");
            } else {
                mLicensePlateNumberTv.setVisibility(View.GONE);
                // Both responses are routed by path in onSuccess; the bank card list is only
                // cached there, while the driver info drives the header, banner and wallet views.
                mPresenter.post(HttpUtils.params(), "personal/userBankCardList", false);
                mPresenter.post(HttpUtils.params(), "personal/getDriverInfo", true);
            }
        }
    }

    @Override
    public void onSuccess(JSONObject json, String url) {
        switch (url) {
            //获取司机信息
            case "personal/getDriverInfo":
                // The parsed result is stored in the entity field, which the car_authentication
                // click reads later, and it is cached under "driver_attestation" before the null
                // check below.
                entity = CJSON.getResults(json, AttestationEntity.class);
                SpUtils.setDataEntity("driver_attestation", entity);
                if (null != entity) {
                    mMoneyText.setText(entity.getBankMoney());
                    // Verification type, avatar and service number are copied into the stored user
                    // and saved back, so App.getUserInfo callers, such as the customer-service
                    // dialog, see the new values. This request is only posted in onResume's
                    // logged-in branch.
                    UserInfoEntity user = App.getUserInfo();
                    user.setAttestationType(entity.getAttestationType());
                    user.setHeadImg(entity.getHeadImg());
                    user.setServiceNumber(entity.getServiceNumber());
                    App.setUser(user);
                    GlideUtils.loadCircleImage(getActivity(), entity.getHeadImg(), mHeadImg, R.mipmap.ic_launcher);
                    mGeneralIncomeTv.setText(entity.getOrderTotalMoney());
                    mBlanketOrderTv.setText(entity.getOrderNumbers() + "");
                    ziliao_tv.setVisibility(View.VISIBLE);
                    // A type of 2 takes the verified layout. Types 0, 1 and 3 each pick a banner
                    // text, and any other non-2 value keeps the previous text. For example, type 1
                    // shows the masked phone, the verify prompt in the name view, and the
                    // under-review message.
                    if (entity.getAttestationType() != 2) {     //显示未认证提示
                        mCarTypeTv.setVisibility(View.GONE);
                        mLicensePlateNumberTv.setVisibility(View.VISIBLE);
                        // Disabled so that tapping the phone number of a logged-in driver no
                        // longer fires the login click case.
                        mLicensePlateNumberTv.setEnabled(false);
                        mNameTv.setVisibility(View.VISIBLE);
                        mLicensePlateNumberTv.setText(StringUtils.phone(entity.getPhone()));
                        mNameTv.setText("认证后享受更多服务");
                        mLi_ziliao.setVisibility(View.VISIBLE);
                        if (entity.getAttestationType() == 0 ){
                            ziliao_tv.setText("请先提交资料，认证通过才能联系货主哦 ！");
                        }
                        if (entity.getAttestationType() == 1 ){
                            ziliao_tv.setText("您提交的资料工作人员审核中，如有问题请联系客服 ！");
                        }
                        if (entity.getAttestationType() == 3 ){
                            ziliao_tv.setText("很抱歉，您提交的资料被客服审核驳回！");
                        }
                    } else {
                        mNameTv.setVisibility(View.VISIBLE);
                        mNameTv.setText(entity.getRealName());
                        //司机电话
                        mCarTypeTv.setVisibility(View.VISIBLE);
                        mLicensePlateNumberTv.setVisibility(View.VISIBLE);
                        mLicensePlateNumberTv.setText(StringUtils.phone(entity.getPhone()));
                        mLi_ziliao.setVisibility(View.GONE);
                        // ziliao_tv was made visible above, so only state 0 hides it again. States
                        // 1 and 2 re-show the banner that the line before hid, with sign-contract
                        // or expired-contract text, and any other value leaves the banner hidden.
                        if (entity.getContractSignTimeState() == 0){    //合同有效
                            ziliao_tv.setVisibility(View.GONE);
                        }else if(entity.getContractSignTimeState() == 1){
                            mLi_ziliao.setVisibility(View.VISIBLE);
                            ziliao_tv.setText("请您先签署有效期一年的运输合同，签署完成才能为更多钢 厂报价供货哦！");
                        }else if(entity.getContractSignTimeState() == 2){
                            mLi_ziliao.setVisibility(View.VISIBLE);
                            ziliao_tv.setText("您签署的供货合同已到期，请签署运输合同！");
                        }
                    }

                    //钱包关闭
                    if (entity.getWalletOpenShut() == 0){
                        all_wallet_ll.setVisibility(View.GONE);
                    }else {
                        all_wallet_ll.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "personal/userBankCardList":    //获取银行卡列表
                // The list is only cached under "bank_card_list"; nothing on this page reads it
                // back.
                SpUtils.setDataList("bank_card_list", CJSON.getResultsArray(json, MyBankCardEntity.class));
                break;
            case "personal/updateHeadImg"://修改头像
                // The result is the new avatar URL. It is saved into the stored user, loaded into
                // the header, and broadcast as an UpdateHeadImgEvent so other subscribers can
                // refresh. The placeholder here is head_img_def, while the driver-info path uses
                // the launcher icon.
                String headImg_url = CJSON.getResults(json);
                ViseLog.e(headImg_url);
                UserInfoEntity user = App.getUserInfo();
                user.setHeadImg(headImg_url);
                App.setUser(user);
                //服务器传值修改头像
                GlideUtils.loadCircleImage(mContext, headImg_url, mHeadImg, R.mipmap.head_img_def);
                //通知头像已修改
                EventBus.getDefault().post(new UpdateHeadImgEvent(0,headImg_url));
                showToast("头像修改成功");
                break;
            // Alias removal is wrapped so that a push SDK exception cannot stop the sign-out that
            // follows. Login is started first, then the stored user and token are removed, the
            // in-memory user and authorization are cleared, and MainActivity is finished.
            case "loginregister/loginOut":
                //清理别名
                try {
                    JPushInterface.deleteAlias(getActivity(), 0);
                } catch (Exception e) {
                    ViseLog.e(e);
                }
                startNewActivity(LoginActivity.class);
                SpUtils.remove(getActivity(), "user_info");
                SpUtils.remove(getActivity(), "Authorization");
                App.setUser(null);
                AppConfig.setAuthorization("");
                AppManager.getAppManager().finishActivity(MainActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String msg, String url) {
        // Only logout and avatar errors are handled. Failures of the two requests posted in
        // onResume fall to default and leave the views unchanged.
        switch (url) {
            //退出登录
            case "loginregister/loginOut":
                //清理别名
                try {
                    // Same sign-out sequence as on success, so a failed logout request still ends
                    // the local session.
                    JPushInterface.deleteAlias(getActivity(), 0);
                } catch (Exception e) {
                    ViseLog.e(e);
                }
                startNewActivity(LoginActivity.class);
                SpUtils.remove(getActivity(), "user_info");
                SpUtils.remove(getActivity(), "Authorization");
                App.setUser(null);
                AppConfig.setAuthorization("");
                AppManager.getAppManager().finishActivity(MainActivity.class);
                break;
            case "personal/updateHeadImg":
                showToast(msg);
                break;
            default:
                break;
        }
    }

    /**
     * The gate at the top runs before the switch, so a logged-out tap on any of these views opens
     * login whatever its target.
     */
    @OnClick({R.id.withdraw_ll, R.id.my_service_ll, R.id.my_bank_card, R.id.update_pwd, R.id.feedback, R.id.about_app, R.id.clear_cache, R.id.line, R.id.set_iv, R.id.car_authentication, R.id.withdraw_detailed_ll,
            R.id.mine_contract_layout,R.id.real_name_authentication,R.id.caozuoguanli,R.id.mine_comment_layout,R.id.legal_notice_ll,R.id.license_plate_number_tv})
    public void onViewClicked(View view) {
        if (App.getUserInfo() == null) {
            startNewActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.update_pwd:   //修改密码
                startNewActivity(UpdatePasswordActivity.class);
                break;
            case R.id.set_iv:
                startNewActivity(SetActivity.class);
                break;
            case R.id.my_bank_card:
                startNewActivity(MyBankCardActivity.class);
                break;
            case R.id.feedback:
                startNewActivity(FeedbackActivity.class);
                break;
            case R.id.about_app:
                startNewActivity(AboutAppActivity.class);
                break;
            case R.id.clear_cache: //清理缓存
                // The previous dialog is dismissed before a new one is made, so repeated taps do
                // not stack dialogs.
                if (clearCacheDialog != null && clearCacheDialog.isShowing()) {
                    clearCacheDialog.dismiss();
                }
                clearCacheDialog = new Loading2Dialog(getActivity(), R.style.loading_dialog);
                clearCacheDialog.setCanceledOnTouchOutside(false);
                clearCacheDialog.show();
                //清理缓存
                DataCleanManagerUtils.clearAllCache(mContext);
                try {
                    new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                // getActivity is read again after the sleep. If the fragment was
                                // detached meanwhile it is null and the dialog update is skipped.
                                Activity activity = getActivity();
                                if (activity != null) activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (clearCacheDialog != null) {
                                            clearCacheDialog.setClearOver();
                                        }
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.car_authentication:   //车辆认证
                // A tap does nothing until a driver-info response with a non-empty carId has
                // arrived.
                if (entity == null || StringUtils.isEmpty(entity.getCarId())) {
                    return;
                }
                // 未认证（0）或审核驳回（3）时不能进入车辆认证
                if (entity.getAttestationType() != 0 && entity.getAttestationType() != 3) {
                    // Type 1, type 2 and any other value outside 0 and 3 open vehicle verification
                    // with the automobile and car ids. For example, type 3 instead shows the "not
                    // verified" toast.
                    CarAttestationActivity.startCarAttestationActivity(getActivity(), entity.getAutomobileId(), entity.getCarId());
                } else {
                    ToastUtils.showToast("司机未认证");
                }
                break;
            /**
             * 提现
             */
            case R.id.withdraw_detailed_ll://提现明细
                startNewActivity(WithdrawDetailsListActivity.class);
                break;
            case R.id.withdraw_ll://提现
                Bundle mBundle = new Bundle();
                // Passes the balance as currently shown: the bankMoney from the last driver-info
                // response, or the layout's initial text if none has arrived yet.
                mBundle.putString("bankMoney", mMoneyText.getText().toString());
                startNewActivity(WithdrawActivity.class, mBundle);
                break;
            case R.id.mine_contract_layout: //我的合同
                startNewActivity(ContractListActivity.class);
                break;
            case R.id.real_name_authentication: //实名认证
                Bundle attestationBundle = new Bundle();
                attestationBundle.putInt("type", 2);
                startNewActivity(AttestationActivity.class,attestationBundle);
                break;
            case R.id.caozuoguanli:     //操作管理
                startNewActivity(OperationListActivity.class);
                break;
            case R.id.mine_comment_layout:      //我的评价
                startNewActivity(CommentListActivity.class);
                break;
            case R.id.legal_notice_ll:  //法律声明
                Bundle webBundle = new Bundle();
                webBundle.putString("page_title","法律声明");
                webBundle.putString("web_url","https://manage.freight-app.example/file/law/law.html");
                startNewActivity(FastWebViewActivity.class,webBundle);
                break;
            case R.id.my_service_ll:        //拨打客服电话
                // The number comes from the stored user, which the driver-info response refreshes.
                // On confirm, CALL_PHONE is requested through RxPermissions before dialling.
                MyCustomerServiceDialog mDialog = new MyCustomerServiceDialog(getActivity(), App.getUserInfo().getServiceNumber());
                mDialog.setListener(new MyCustomerServiceDialog.listener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void affirm() {  //拨打电话监听回调
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + App.getUserInfo().getServiceNumber());
                                    intent.setData(data);
                                    // Android requires an explicit CALL_PHONE check before
                                    // starting ACTION_CALL; having just been granted, the
                                    // permission normally passes this check.
                                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    startActivity(intent);
                                } else {
                                    showToast("App未获取打电话权限，请进入设置修改相应权限");
                                }
                            }
                        });
                    }
                });
                mDialog.show();
                break;
            // Reached only for a logged-in user whose plate view is still enabled, since
            // logged-out taps return at the gate above.
            case R.id.license_plate_number_tv:      //点击手机号去登录
                startNewActivity(LoginActivity.class);
                break;
        }
    }


    /**********************************  更新信息  *********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMineData(HomeEntity.DriverUserDetailBean userBean) {
        //更新操作
        if (null != userBean) {
            // Receives driver details posted on EventBus and runs on the main thread. Type 2 fills
            // the name, the unmasked phone and the avatar and hides the banner; any other type
            // hides the car type and plate views and leaves the prompt texts as they were.
            if (userBean.getAttestationType() == 2) {
                //司机电话
                mCarTypeTv.setVisibility(View.VISIBLE);
                mLicensePlateNumberTv.setVisibility(View.VISIBLE);
                mNameTv.setText(userBean.getDriverName());
                mLicensePlateNumberTv.setText(userBean.getDriverPhone());
                mLi_ziliao.setVisibility(View.GONE);
                GlideUtils.loadCircleImage(getActivity(), userBean.getHeadImg(), mHeadImg, R.mipmap.ic_launcher);
            } else {
                mCarTypeTv.setVisibility(View.GONE);
                mLicensePlateNumberTv.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initUI, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartEvent(MainEvent eventBusTag){
        // Type 3 reruns the resume refresh, which also calls super.onResume again, and refetches
        // only when the visible hint is true.
        if (eventBusTag.getType() == 3){
            onResume();
        }
    }

    /**
     * Null until the first driver-info success, then replaced by each response's parsed result,
     * which may itself be null.
     */
    AttestationEntity entity;
}
