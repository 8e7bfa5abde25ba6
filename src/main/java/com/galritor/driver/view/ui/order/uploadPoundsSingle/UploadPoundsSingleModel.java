/*
 * Implements the model by building a FastApi client against AppConfig's base url on each call and
 * passing the request straight through. Both methods apply RxHelper's scheduler transformer, so
 * subscribers get results on whatever threads that helper sets.
 */
package com.galritor.driver.view.ui.order.uploadPoundsSingle;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.RxHelper;
import com.jalravex.common.helper.utils.AppConfig;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class UploadPoundsSingleModel implements UploadPoundsSingleContract.IModel{
    @Override
    public Observable<JSONObject> post(Map<String, Object> map, String url) {
        // A new API instance is created on every call, and this class caches nothing.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())
                .post(url, map).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String url, MultipartBody.Part accessPhotoPart, MultipartBody.Part appearPhotoPart, Map<String, Object> map) {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())
                .uploadFile(url, accessPhotoPart, appearPhotoPart, map).compose(RxHelper.rxSchedulerHelper());
    }
}
