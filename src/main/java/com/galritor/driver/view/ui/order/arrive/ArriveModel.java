/*
 * Sends form posts and multipart uploads through the shared FastApi Retrofit service built against
 * the configured base url, and hands the observables back to the presenter.
 */
package com.galritor.driver.view.ui.order.arrive;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.RxHelper;
import com.jalravex.common.helper.utils.AppConfig;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class ArriveModel implements ArriveContract.IModel {

    @Override
    public Observable<JSONObject> post(Map<String, Object> params,String url) {

        // A service is created on each call; compose applies RxHelper's scheduler transformer
        // before the presenter subscribes.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).post(url, params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String url,MultipartBody.Part fileAccessPhoto, MultipartBody.Part fileAppearPhoto, Map<String, Object> params) {
        // The two photo parts and the form map are passed through unchanged.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).uploadFile(url, fileAccessPhoto, fileAppearPhoto, params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
