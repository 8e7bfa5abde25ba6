/*
 * Form where the driver attaches up to two pounds-slip photos to an order and confirms arrival at
 * the destination. Tapping either image view opens a camera-or-gallery sheet tagged with request
 * code 190 or 191. onActivityResult uses that code to pick which path field and preview get the
 * compressed image. Confirming requires the in-pounds path, then passes both paths and the orderId
 * to the presenter's upload. On success, refresh events 0, 1 and 2 are posted and the screen
 * closes; on failure only a toast is shown.
 */
package com.galritor.driver.view.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ActionSheetDialog;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.PictureSelectorUtils;
import com.galritor.driver.view.event.RefreshDataEvent;
import com.galritor.driver.view.ui.order.arrive.ArriveContract;
import com.galritor.driver.view.ui.order.arrive.ArriveModel;
import com.galritor.driver.view.ui.order.arrive.ArrivePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 运达信息填写
 */
@ContentView(R.layout.home_delivery_information_activity)
public class DeliveryInformationActivity extends BaseMvpActivity<ArrivePresenter, ArriveModel> implements ArriveContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.in_pounds_single_iv)
    ImageView mInPoundsSingleIv;
    @BindView(R.id.play_pounds_single_iv)
    ImageView mPlayPoundsSingleIv;
    /**
     * Taken from the "orderId" intent extra and sent unchanged with the upload; null if the extra
     * is absent.
     */
    private String orderId;
    /**
     * Replaced by each picker result; only its first item is read.
     */
    private List<LocalMedia> selectList;
    /**
     * Compressed path of the in-pounds slip; null until picked, and the confirm action refuses to
     * upload while it is empty.
     */
    private String mInPoundsSinglePath;
    /**
     * Optional: it may still be null when the upload is started.
     */
    private String mPlayPoundsSinglePath;

    @Override
    protected void initPresenter() {
        // Must run before any uploadFile call so that the presenter can reach the model and report
        // back to this view.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "运达信息填写");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void onSuccess(JSONObject resultJson, String tag) {
        showToast("上传成功");
        // One event for each value 0, 1 and 2, all posted before finish, so subscribers refresh
        // while this screen closes.
        EventBus.getDefault().post(new RefreshDataEvent(0));
        EventBus.getDefault().post(new RefreshDataEvent(1));
        EventBus.getDefault().post(new RefreshDataEvent(2));
        finish();
    }

    @Override
    public void onError(String msg, String url) {
        // Both paths are kept, so the user can tap confirm again without picking the images again.
        showToast("上传失败");
    }

    // request codes: 190 = in-pounds slip image, 191 = play-pounds slip image
    @OnClick({R.id.in_pounds_single_iv, R.id.play_pounds_single_iv, R.id.confirm_arrival_destination_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.in_pounds_single_iv:
                selectPoundsSingleImg(190);
                break;
            case R.id.play_pounds_single_iv:
                selectPoundsSingleImg(191);
                break;
            case R.id.confirm_arrival_destination_tv: // 到达目的地 - 确认
                // Only the in-pounds image is required; the play-pounds path may be empty.
                if (StringUtils.isEmpty(mInPoundsSinglePath)) {
                    showToast("请选择进厂磅单小票");
                    return;
                }
                mPresenter.uploadFile("dirverOrders/arrive", mInPoundsSinglePath, mPlayPoundsSinglePath, HttpUtils.params("orderId", orderId));
                break;
            default:
                break;
        }
    }

    /**
     * requestCode is captured by both sheet actions and comes back in onActivityResult. For
     * example, tapping the play-pounds view gives 191, so the picked image ends up in
     * mPlayPoundsSinglePath.
     */
    private void selectPoundsSingleImg(final int requestCode) {
        new ActionSheetDialog(this).builder()
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int currentSize, Dialog dialog) {
                        PictureSelectorUtils.pictureSelector(DeliveryInformationActivity.this, requestCode);
                    }
                })
                .addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which, int currentSize, Dialog dialog) {
                        PictureSelectorUtils.pictureSelectorFromGallery(DeliveryInformationActivity.this, requestCode);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancleable(true)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent there is nothing to read, for example when the picker is left
        // without a choice.
        if (data == null || data.equals("")) {
            return;
        }
        // Read before resultCode is checked; an empty or null list leaves both paths and previews
        // unchanged.
        selectList = PictureSelector.obtainMultipleResult(data);
        if (!CollectionUtils.isNullOrEmpty(selectList)) {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 190:
                        // The compressed file's path is what gets previewed and later uploaded.
                        mInPoundsSinglePath = selectList.get(0).getCompressPath();
                        GlideUtils.loadImageNoCache(this, mInPoundsSinglePath, mInPoundsSingleIv, R.mipmap.upload_img_hint);
                        break;
                    case 191:
                        mPlayPoundsSinglePath = selectList.get(0).getCompressPath();
                        GlideUtils.loadImageNoCache(this, mPlayPoundsSinglePath, mPlayPoundsSingleIv, R.mipmap.upload_img_hint);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
