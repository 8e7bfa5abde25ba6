/*
 * Implements the model side of the fast contract by turning a form-style post or a single
 * multipart file upload into an RxJava stream of JSON. Each call builds the FastApi service
 * against AppConfig's base URL. It then composes the result with RxHelper.rxSchedulerHelper()
 * before returning it.
 */
package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.RxHelper;
import com.jalravex.common.helper.utils.AppConfig;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public class FastModel implements FastContract.IModel {
    @Override
    public Observable<JSONObject> post(Map<String, Object> params, String url) {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).post(url, params).compose(RxHelper.<JSONObject>rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String url, MultipartBody.Part file) {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).uploadFile(url, file).compose(RxHelper.<JSONObject>rxSchedulerHelper());
    }
}
