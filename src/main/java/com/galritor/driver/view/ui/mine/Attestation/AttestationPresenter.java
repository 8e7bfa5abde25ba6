/*
 * Turns local image paths into multipart parts and hands them, or a plain param map, to the model,
 * then routes the reply back to the view. Each request shows the loading dialog before subscribing
 * and hides it in whichever of the three outcomes arrives: success, server error, or a thrown
 * error, which the view sees as a network error. Subscriptions are registered with mRxManager,
 * inherited from BasePresenter. The single-image upload can first compress the file with Luban,
 * and in that case the request starts only after compression succeeds.
 */
package com.galritor.driver.view.ui.mine.Attestation;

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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AttestationPresenter extends AttestationContract.Presenter {
    @Override
    public void post(Map<String, Object> params, String url) {
        // Defaults to showing the loading dialog.
        post(params,url,true);
    }

    @Override
    public void post(Map<String, Object> params, String url,boolean isShowLoading) {
        // With no view or model attached, the call is dropped and no callback reaches the view.
        if(mIView == null || mIModel == null) return;
        // Each callback below hides the dialog only under the same flag, so shows and hides stay
        // paired; with false, neither happens.
        if(isShowLoading) mIView.showDialog();
        // MyConsumer is given the request url and hands a url back to both callbacks, so the view
        // can match the answer to its endpoint.
        mRxManager.register(mIModel.post(params,url).subscribe(new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String url) {
                if(isShowLoading) mIView.hideDialog();
                mIView.onSuccess(data, url);
            }

            @Override
            public void onError(String error, String url) {
                if(isShowLoading) mIView.hideDialog();
                mIView.onError(error,url);
            }
        },url),new MyThrowable(new MyThrowableCallBack() {
            @Override
            public void throwable(Throwable throwable) {
                if(isShowLoading) mIView.hideDialog();
                mIView.showNetworkError();
            }
        })));
    }

    /**
     * Builds four parts from four file paths and uploads them in one request. Every path must be
     * non-null, since new File(null) throws NullPointerException, and OkHttp reads each file's
     * contents only when the body is written. Each part uses a fixed field name and the file's
     * last path segment as its filename. For example, /sdcard/pic/front.jpg goes up as
     * drivingLicenceImg with filename front.jpg.
     */
    @Override
    public void uploadFile(String url, String drivingLicence, String drivingLicenceSubPage, String carLicence, String carLicenceSubPage, Map<String, Object> params) {
        // 创建 File
        File drivingLicenceFile = new File(drivingLicence);
        File drivingLicenceSubPageFile = new File(drivingLicenceSubPage);
        File carLicenceFile = new File(carLicence);
        File carLicenceSubPageFile = new File(carLicenceSubPage);
        // 创建RequestBody
        RequestBody drivingRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), drivingLicenceFile);
        // 创建MultipartBody.Part
        MultipartBody.Part drivingPart = MultipartBody.Part.createFormData("drivingLicenceImg", drivingLicenceFile.getName(), drivingRequestBody);
        // 创建RequestBody
        RequestBody drivingSubRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), drivingLicenceSubPageFile);
        // 创建MultipartBody.Part
        MultipartBody.Part drivingSubPart = MultipartBody.Part.createFormData("drivingLicenceSubPageImg", drivingLicenceSubPageFile.getName(), drivingSubRequestBody);

        // 创建RequestBody
        RequestBody carRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), carLicenceFile);
        // 创建MultipartBody.Part
        MultipartBody.Part carPart = MultipartBody.Part.createFormData("carLicenceImg", carLicenceFile.getName(), carRequestBody);
        // 创建RequestBody
        RequestBody carSubRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), carLicenceSubPageFile);
        // 创建MultipartBody.Part
        MultipartBody.Part carSubPart = MultipartBody.Part.createFormData("carLicenceSubPageImg", carLicenceSubPageFile.getName(), carSubRequestBody);

        // The parts are built before this check, so with no view or model they are discarded and
        // nothing is sent.
        if(mIView == null || mIModel == null) return;
        mIView.showDialog();
        // The parts are passed in the order driving licence, its sub page, car licence, its sub
        // page, matching IModel.uploadFile.
        mRxManager.register(mIModel.uploadFile(url,drivingPart,drivingSubPart,carPart,carSubPart,params).subscribe(new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String url) {
                // Each callback checks the view again, because it may be gone by the time the
                // response arrives; in that case the dialog is left alone.
                if(mIView == null) return;
                mIView.hideDialog();
                mIView.onSuccess(data, url);
            }

            @Override
            public void onError(String error, String url) {
                if(mIView == null) return;
                mIView.hideDialog();
                mIView.onError(error,url);
            }
        },url),new MyThrowable(new MyThrowableCallBack() {
            @Override
            public void throwable(Throwable throwable) {
                if(mIView == null) return;
                // Hiding the dialog comes before the view is told the result, the same as in the
                // other two callbacks.
                mIView.hideDialog();
                mIView.showNetworkError();
            }
        })));

    }

    /**
     * Uploads one image under the caller's form field name. With isNeedCompress set, Luban
     * compresses the image first, and ignoreBy(100) makes it skip images under 100 KB. The upload
     * then starts from onSuccess with the resulting file. Otherwise the file at path is sent as it
     * is.
     */
    @Override
    public void uploadFile(String url, String path, String fieldName, boolean isNeedCompress) {
        if(isNeedCompress) {
            // Compression uses mContext from BasePresenter and starts only when launch is called
            // at the end of this chain.
            Luban.with(mContext).load(path).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                // This file is Luban's output, and its name, not the name from path, becomes the
                // part's filename.
                @Override
                public void onSuccess(File file) {
                    // 创建RequestBody
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // 创建MultipartBody.Part
                    MultipartBody.Part part = MultipartBody.Part.createFormData(fieldName, file.getName(), requestBody);

                    // View and model are checked here, after compression finishes, because only
                    // now is the request made.
                    if(mIView == null || mIModel == null) return;
                    mIView.showDialog();
                    mRxManager.register(mIModel.uploadFile(url,part).subscribe(new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject data, String url) {
                            if(mIView == null) return;
                            mIView.hideDialog();
                            mIView.onSuccess(data, url);
                        }

                        @Override
                        public void onError(String error, String url) {
                            if(mIView == null) return;
                            mIView.hideDialog();
                            mIView.onError(error,url);
                        }
                    },url),new MyThrowable(new MyThrowableCallBack() {
                        @Override
                        public void throwable(Throwable throwable) {
                            if(mIView == null) return;
                            mIView.hideDialog();
                            mIView.showNetworkError();
                        }
                    })));

                }

                @Override
                public void onError(Throwable e) {
                    // No dialog has been shown yet at this point, so nothing is hidden; the view
                    // gets only the fixed failure text, tagged with the upload url.
                    if(mIView == null) return;
                    mIView.onError("上传失败",url);
                }
            }).launch();
        } else {
            // 创建 File
            File file = new File(path);
            // 创建RequestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 创建MultipartBody.Part
            MultipartBody.Part part = MultipartBody.Part.createFormData(fieldName, file.getName(), requestBody);

            // In the uncompressed branch this check runs right after the part is built, on the
            // caller's thread.
            if(mIView == null || mIModel == null) return;
            mIView.showDialog();
            // The callbacks work as in the compressed branch: if the view is still there, hide the
            // dialog, then forward the result.
            mRxManager.register(mIModel.uploadFile(url,part).subscribe(new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject data, String url) {
                    if (mIView == null) return;
                    mIView.hideDialog();
                    mIView.onSuccess(data, url);
                }

                @Override
                public void onError(String error, String url) {
                    if (mIView == null) return;
                    mIView.hideDialog();
                    mIView.onError(error, url);
                }
            }, url), new MyThrowable(new MyThrowableCallBack() {
                @Override
                public void throwable(Throwable throwable) {
                    if (mIView == null) return;
                    mIView.hideDialog();
                    mIView.showNetworkError();
                }
            })));
        }
    }
}
