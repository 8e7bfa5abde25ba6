/*
 * Connects arrival requests to the view. It shows a loading dialog, subscribes to the model's
 * observable and registers the subscription with mRxManager. Server results go to the view's
 * onSuccess or onError, while thrown failures go to showNetworkError. uploadFile first turns two
 * file paths into multipart parts named fileAccessPhoto and fileAppearPhoto.
 */
package com.galritor.driver.view.ui.order.arrive;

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

public class ArrivePresenter extends ArriveContract.Presenter {


    /**
     * Defaults to showing the loading dialog.
     */
    @Override
    public void post(final Map<String, Object> params,final String url) {
        post(params,url,true);
    }

    @Override
    public void post(final Map<String, Object> params, final String url, final boolean isShowLoading) {
        // Without an attached view and model nothing is sent and no callback fires.
        if (mIView == null || mIModel == null) {
            return;
        }
        if(isShowLoading){
            mIView.showDialog();
        }
        // The url is given to MyConsumer and handed back in its callbacks, so the view learns
        // which request finished.
        mRxManager.register(mIModel.post(params,url).subscribe(new MyConsumer(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response,String url) {
                if (isShowLoading) {
                    mIView.hideDialog();
                }
                mIView.onSuccess(response, url);
            }

            @Override
            public void onError(String msg,String url) {
                if (isShowLoading) {
                    mIView.hideDialog();
                }
                mIView.onError(msg, url);
            }
        }, url), new MyThrowable(new MyThrowableCallBack() {
            @Override
            public void throwable(Throwable e) {
                if (isShowLoading) {
                    mIView.hideDialog();
                }
                mIView.showNetworkError();
            }
        })));
    }

    @Override
    public void uploadFile(final String url, String fileAccessPhoto, String fileAppearPhoto, Map<String, Object> params) {
        // The File constructor throws NullPointerException on a null path, so callers must pass
        // two non-null paths.
        File accessPhotoFile = new File(fileAccessPhoto);
        File appearPhotoFile = new File(fileAppearPhoto);

        RequestBody accessPhotoBody = RequestBody.create(MediaType.parse("multipart/form-data"), accessPhotoFile);
        // The server sees the field name fileAccessPhoto with the file's last path segment as its
        // file name, e.g. "/x/y/a.jpg" goes as "a.jpg".
        MultipartBody.Part fileAccessPhotoPart = MultipartBody.Part.createFormData("fileAccessPhoto", accessPhotoFile.getName(), accessPhotoBody);
        RequestBody appearPhotoBody = RequestBody.create(MediaType.parse("multipart/form-data"), appearPhotoFile);
        MultipartBody.Part fileAppearPhotoPart = MultipartBody.Part.createFormData("fileAppearPhoto", appearPhotoFile.getName(), appearPhotoBody);

        // The parts are already built, but with no view or model the upload is skipped without any
        // callback.
        if (mIView == null || mIModel == null) {
            return;
        }
        // Unlike post, the upload always shows the loading dialog.
        mIView.showDialog();
        mRxManager.register(mIModel.uploadFile(url,fileAccessPhotoPart, fileAppearPhotoPart, params).subscribe(new MyConsumer(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response,String url) {
                // The view may have been detached while the upload ran, so each callback checks
                // mIView before use.
                if (mIView == null) {
                    return;
                }
                mIView.hideDialog();
                mIView.onSuccess(response,url);
            }

            @Override
            public void onError(String msg,String url) {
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
