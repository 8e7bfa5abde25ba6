/*
 * Sends real-name authentication requests through a FastApi client created for AppConfig's base
 * url, composing RxHelper.rxSchedulerHelper onto each Observable it returns.
 */
package com.galritor.driver.view.ui.mine.RealNameAuthentication;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.RxHelper;
import com.jalravex.common.helper.utils.AppConfig;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class RealNameAuthenticationModel implements RealNameAuthenticationContract.IModel {
    @Override
    public Observable<JSONObject> post(Map<String, Object> params, String url) {
        // The argument order differs: this method takes params first, while FastApi.post takes url
        // first.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).post(url, params).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String url, MultipartBody.Part idCardFront, MultipartBody.Part idCardVerso, MultipartBody.Part drivingLicence, MultipartBody.Part carLicence, MultipartBody.Part insurance, MultipartBody.Part qualificationCert, Map<String, Object> params) {
        // All six parts and the params are passed through in contract order, and a null insurance
        // part is forwarded unchanged.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).uploadFile(url, idCardFront,idCardVerso, drivingLicence, carLicence,insurance,qualificationCert, params).compose(RxHelper.rxSchedulerHelper());
    }

}
