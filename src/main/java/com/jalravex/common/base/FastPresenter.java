/*
 * Drives requests for a view through the model and routes each outcome back to that view. A post
 * or upload first checks that both view and model are still set, may show the loading dialog, then
 * hands the model's observable to subscribe. subscribe registers the subscription with mRxManager
 * and, on a result, business error or thrown error, hides the dialog (only if it was shown) and
 * calls onSuccess, onError or showNetworkError. Uploads can first compress the file with Luban,
 * and the compression callback then starts the actual upload.
 */
package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.helper.callback.MyThrowableCallBack;
import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FastPresenter extends FastContract.Presenter {

    @Override
    public void post(Map<String, Object> params, String url) {
        // Defaults to showing the loading dialog.
        post(params, url, true);
    }

    @Override
    public void post(Map<String, Object> params, String url, boolean showLoading) {
        // Returns silently when the view or model is null, so no request starts and no dialog
        // opens.
        if (mIView == null || mIModel == null) return;
        if (showLoading) mIView.showDialog();
        subscribe(mIModel.post(params, url), url, showLoading);
    }

    @Override
    public void uploadFile(final String url, String filePath, final String formFieldName, boolean compress) {
        if (mIView == null || mIModel == null) return;
        // Without compression the file at filePath is sent as it is.
        if (!compress) {
            upload(url, new File(filePath), formFieldName);
            return;
        }
        // ignoreBy(100) is Luban's size threshold below which files are left uncompressed. upload
        // runs only from onSuccess, so the request starts after compression finishes. A
        // compression error reports "上传失败" for the url.
        Luban.with(mContext).load(filePath).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                upload(url, file, formFieldName);
            }

            @Override
            public void onError(Throwable e) {
                if (mIView == null) return;
                mIView.onError("上传失败", url);
            }
        }).launch();
    }

    private void upload(String url, File file, String formFieldName) {
        if (mIView == null || mIModel == null) return;
        // The whole file becomes the part body with a multipart/form-data media type. The part's
        // filename is the file's own name, so a compressed file is sent under Luban's output name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(formFieldName, file.getName(), requestBody);
        // Uploads always show the dialog, so subscribe is passed true for showLoading to hide it
        // again.
        mIView.showDialog();
        subscribe(mIModel.uploadFile(url, part), url, true);
    }

    /**
     * showLoading must match whether showDialog was called, because every callback hides the
     * dialog only when it is true. The url goes to MyConsumer so the callbacks can tell which
     * request answered.
     */
    private void subscribe(Observable<JSONObject> observable, String url, final boolean showLoading) {
        mRxManager.register(observable.subscribe(new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json, String url) {
                // The view may have been cleared while the request ran, so each callback checks it
                // first.
                if (mIView == null) return;
                if (showLoading) mIView.hideDialog();
                mIView.onSuccess(json, url);
            }

            @Override
            public void onError(String msg, String url) {
                if (mIView == null) return;
                if (showLoading) mIView.hideDialog();
                mIView.onError(msg, url);
            }
        }, url), new MyThrowable(new MyThrowableCallBack() {
            @Override
            public void throwable(Throwable e) {
                // Any thrown error ends as a generic network error on the view, not as onError
                // with a message.
                if (mIView == null) return;
                if (showLoading) mIView.hideDialog();
                mIView.showNetworkError();
            }
        })));
    }
}
