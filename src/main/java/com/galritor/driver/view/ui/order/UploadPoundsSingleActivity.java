/*
 * Lets a driver photograph the inbound and outbound weighing slips for an order and upload both,
 * with a third image view for a receipt photo. A tap on either slip image opens a one-item action
 * sheet that launches the picture selector with request code 190 or 191. onActivityResult maps
 * that code back to the matching path field and preview. Submitting checks that both slip paths
 * are set and asks for confirmation. The presenter then uploads them, and success or error comes
 * back through onSuccess or onError.
 */
package com.galritor.driver.view.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.galritor.driver.R;
import com.galritor.driver.app.App;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.PictureSelectorUtils;
import com.galritor.driver.view.event.JumpPageEvent;
import com.galritor.driver.view.event.RefreshDataEvent;
import com.galritor.driver.view.ui.order.uploadPoundsSingle.UploadPoundsSingleContract;
import com.galritor.driver.view.ui.order.uploadPoundsSingle.UploadPoundsSingleModel;
import com.galritor.driver.view.ui.order.uploadPoundsSingle.UploadPoundsSinglePresenter;
import com.galritor.driver.widgets.FastDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.order_upload_pounds_single_activity)
public class UploadPoundsSingleActivity extends BaseMvpActivity<UploadPoundsSinglePresenter, UploadPoundsSingleModel> implements UploadPoundsSingleContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.jcbd_iv)
    ImageView mJcbdIv;
    @BindView(R.id.ccbd_iv)
    ImageView mCcbdIv;
    @BindView(R.id.ok_tv)
    TextView mOkTv;
    @BindView(R.id.ccjl_iv)
    ImageView mCcjlIv;
    /**
     * Raw result of the latest picker return; only its first item is read.
     */
    private List<LocalMedia> selectList;
    /**
     * Compressed path of the inbound slip photo; null until request 190 returns a photo, and
     * submission is blocked while it is empty.
     */
    private String mInPoundsSinglePath;
    /**
     * Compressed path of the outbound slip photo, set by request 191 and required before
     * submission.
     */
    private String mPlayPoundsSinglePath;
    /**
     * Also set when request 191 returns, through the fall-through into case 192.
     */
    private String mFileAppearReceiptPhoto;
    /**
     * Read from the "orderId" intent extra and sent as a form parameter; it stays null if the
     * extra is absent.
     */
    private String mOrderId;


    /**
     * Hands the model and this view to the presenter, which mPresenter.uploadFile then works
     * through.
     */
    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binding so the view fields and onViewClicked are wired to the layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "运达信息填写");
        mOrderId = getIntent().getStringExtra("orderId");
    }

    /**
     * After a successful upload, broadcasts a refresh and a page-jump event, closes the two search
     * screens through AppManager, and finishes itself.
     */
    @Override
    public void onSuccess(JSONObject response, String url) {
        showToast("上传成功");
        EventBus.getDefault().post(new RefreshDataEvent());
        EventBus.getDefault().post(new JumpPageEvent(98));
        AppManager.getAppManager().finishActivity(SearchOrderActivity.class);
        AppManager.getAppManager().finishActivity(SearchTypeActivity.class);
        finish();
    }

    @Override
    public void onError(String msg, String url) {
        showToast("上传失败");
    }


    @OnClick({R.id.jcbd_iv, R.id.ccbd_iv, R.id.ok_tv, R.id.ccjl_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jcbd_iv:
                // Request code 190 routes the picker result to the inbound slip in
                // onActivityResult.
                selectPoundsSingleImg(190);
                break;
            case R.id.ccbd_iv:
                selectPoundsSingleImg(191);
                break;
            case R.id.ok_tv:
                // Both slip photos are needed before the confirmation dialog appears; the receipt
                // path is not checked here.
                if (StringUtils.isEmpty(mInPoundsSinglePath)) {
                    showToast("请选择进厂磅单小票");
                    return;
                }
                if (StringUtils.isEmpty(mPlayPoundsSinglePath)) {
                    showToast("请选择出厂磅单小票");
                    return;
                }
                new FastDialog(this).setContent("您确认要提交吗？").setAffirmText("确认").setListener(new FastDialog.listener() {
                    @Override
                    public void affirm() {
                        // Runs only after the user confirms; the order id and the current
                        // App.coordinatesApp go as form parameters next to the two photo paths.
                        mPresenter.uploadFile("orderTwice2/arriveUnloadAddress", mInPoundsSinglePath, mPlayPoundsSinglePath, HttpUtils.params("orderId", mOrderId, "coordinates", App.coordinatesApp));
                    }
                }).show();
                break;
        }


    }

    /**
     * Shows one "take photo" item; choosing it opens the picker with requestCode so the result
     * comes back to the right case. The sheet can be cancelled, but a touch outside does not
     * dismiss it.
     */
    private void selectPoundsSingleImg(final int requestCode) {
        new ActionSheetDialog(this).builder().setTitle("请选择清晰的照片").addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {

            @Override
            public void onClick(int which, int whichButton, Dialog dialog) {
                PictureSelectorUtils.pictureSelector(UploadPoundsSingleActivity.this, requestCode);
            }
        }).setCanceledOnTouchOutside(false).setCancleable(true).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || data.equals("")) {
            return;
        }
        // Reads the picked media list from the returned intent.
        selectList = PictureSelector.obtainMultipleResult(data);
        // A cancelled or empty result leaves every path and preview unchanged.
        if (!CollectionUtils.isNullOrEmpty(selectList) && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 190:
                    // The compressed file is stored, so that copy is what gets uploaded.
                    mInPoundsSinglePath = selectList.get(0).getCompressPath();
                    GlideUtils.loadImageNoCache(this, mInPoundsSinglePath, mJcbdIv, R.mipmap.upload_img_hint);
                    break;
                case 191:
                    mPlayPoundsSinglePath = selectList.get(0).getCompressPath();
                    GlideUtils.loadImageNoCache(this, mPlayPoundsSinglePath, mCcbdIv, R.mipmap.upload_img_hint);
                    // falls through: the same photo is also used as the receipt photo
                case 192:
                    mFileAppearReceiptPhoto = selectList.get(0).getCompressPath();
                    GlideUtils.loadImageNoCache(this, mFileAppearReceiptPhoto, mCcjlIv, R.mipmap.upload_img_hint);
                    break;
            }
        }

    }
}
