/*
 * Drives the two request kinds for the upload screen: plain form posts and a two-photo upload.
 * Each call first checks that a view and a model are attached. It then shows a loading dialog
 * where asked, subscribes to the model's observable and hands the subscription to mRxManager.
 * Server replies go through MyConsumer, which passes success or error with the url to the view.
 * Transport failures go through MyThrowable to showNetworkError. Each path that showed the dialog
 * hides it before forwarding.
 */
package com.galritor.driver.view.ui.order.uploadPoundsSingle;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.helper.callback.MyThrowableCallBack;
import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPoundsSinglePresenter extends UploadPoundsSingleContract.Presenter {
    @Override
    public void post(Map<String, Object> map, String url) {
        // The two-argument form always shows the loading dialog.
        post( map, url, true);
    }

    @Override
    public void post(final Map<String, Object> map, final String url, final boolean showDialog) {
        // While detached it returns silently, so no dialog is shown and no request is made.
        if (mIView == null || mIModel == null) {
            return;
        }
        if (showDialog) {
            mIView.showDialog();
        }
        // The subscription is handed to mRxManager rather than kept in this presenter.
        mRxManager.register(mIModel.post(map, url).subscribe(new MyConsumer<JSONObject>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObj, String url) {
                // The dialog is hidden only when this call showed it, so a silent post leaves any
                // open dialog alone.
                if (showDialog) {
                    mIView.hideDialog();
                }
                mIView.onSuccess(jsonObj, url);
            }

            @Override
            public void onError(String msg, String url) {
                if (showDialog) {
                    mIView.hideDialog();
                }
                mIView.onError(msg, url);
            }
        }, url), new MyThrowable(new MyThrowableCallBack() {
            @Override
            public void throwable(Throwable e) {
                if (showDialog) {
                    mIView.hideDialog();
                }
                mIView.showNetworkError();
            }
        })));
    }

    @Override
    public void uploadFile(final String url, String accessPhotoPath, String appearPhotoPath, Map<String, Object> paramMap) {

        /** 第一张图片 */
        File accessPhotoFile = new File(accessPhotoPath);
        // A null path throws here from the File constructor, before the detach check below is
        // reached.
        RequestBody accessPhotoBody = RequestBody.create(MediaType.parse("multipart/form-data"), accessPhotoFile);
        // The server receives each part under the field name fileAccessPhoto or fileAppearPhoto,
        // with the file's own name. OkHttp reads the file contents only when the request body is
        // written.
        MultipartBody.Part accessPhotoPart = MultipartBody.Part.createFormData("fileAccessPhoto", accessPhotoFile.getName(), accessPhotoBody);

        /** 第二张图片 */
        File appearPhotoFile = new File(appearPhotoPath);
        RequestBody appearPhotoBody = RequestBody.create(MediaType.parse("multipart/form-data"), appearPhotoFile);
        MultipartBody.Part appearPhotoPart = MultipartBody.Part.createFormData("fileAppearPhoto", appearPhotoFile.getName(), appearPhotoBody);

        if (mIView == null || mIModel == null) {
            return;
        }
        // Uploads always show the dialog, since there is no silent variant.
        mIView.showDialog();
        mRxManager.register(mIModel.uploadFile(url, accessPhotoPart, appearPhotoPart, paramMap).subscribe(new MyConsumer<JSONObject>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObj, String url) {
                // These callbacks recheck mIView because the view may be detached while the upload
                // is in flight.
                if (mIView == null) {
                    return;
                }
                mIView.hideDialog();
                mIView.onSuccess(jsonObj, url);
            }

            @Override
            public void onError(String msg, String url) {
                if (mIView == null) {
                    return;
                }
                mIView.hideDialog();
                mIView.onError(msg, url);
            }
        }, url), new MyThrowable(new MyThrowableCallBack() {
            @Override
            public void throwable(Throwable e) {
                if (mIView == null) {
                    return;
                }
                mIView.hideDialog();
                mIView.showNetworkError();
            }
        })));

    }
}
