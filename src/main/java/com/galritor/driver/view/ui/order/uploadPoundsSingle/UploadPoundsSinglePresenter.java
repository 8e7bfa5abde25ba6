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
        post( map, url, true);
    }

    @Override
    public void post(final Map<String, Object> map, final String url, final boolean showDialog) {
        if (mIView == null || mIModel == null) {
            return;
        }
        if (showDialog) {
            mIView.showDialog();
        }
        mRxManager.register(mIModel.post(map, url).subscribe(new MyConsumer<JSONObject>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObj, String url) {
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
    public void uploadFile(final String url, String img1Path, String img2Path, Map<String, Object> paramMap) {

        /** 第一张图片 */
        File file1 = new File(img1Path);
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("fileAccessPhoto", file1.getName(), requestBody1);

        /** 第二张图片 */
        File file2 = new File(img2Path);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("fileAppearPhoto", file2.getName(), requestBody2);

        if (mIView == null || mIModel == null) {
            return;
        }
        mIView.showDialog();
        mRxManager.register(mIModel.uploadFile(url, part1, part2, paramMap).subscribe(new MyConsumer<JSONObject>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObj, String url) {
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
