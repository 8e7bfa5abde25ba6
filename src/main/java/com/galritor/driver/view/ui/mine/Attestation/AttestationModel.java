/*
 * Carries out the attestation network calls by building a FastApi client for AppConfig's base url
 * and passing each request through. RxHelper.rxSchedulerHelper is composed onto every Observable
 * it returns.
 */
package com.galritor.driver.view.ui.mine.Attestation;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.RxHelper;
import com.jalravex.common.helper.utils.AppConfig;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class AttestationModel implements AttestationContract.IModel {
    @Override
    public Observable<JSONObject> post(Map<String, Object> params, String url) {
        // This method takes params before url, but FastApi.post takes url first. createApi is
        // called again for every request.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).post(url, params).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String url, MultipartBody.Part drivingLicence, MultipartBody.Part drivingLicenceSubPage, MultipartBody.Part carLicence, MultipartBody.Part carLicenceSubPage, Map<String, Object> params) {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).uploadFile(url, drivingLicence, drivingLicenceSubPage, carLicence, carLicenceSubPage, params).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String url, MultipartBody.Part part) {
        // The single-part variant sends one image at a time, and no extra form params travel with
        // it.
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).uploadFile(url,part).compose(RxHelper.rxSchedulerHelper());
    }

}
