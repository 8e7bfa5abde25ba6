/*
 * Defines the contract for real-name authentication. The model sends either a plain form map or
 * six multipart image parts plus params, and returns an Observable of the JSON reply. The view
 * receives the success data or the error text, tagged with the requested url.
 */
package com.galritor.driver.view.ui.mine.RealNameAuthentication;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.base.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 认证
 */
public interface RealNameAuthenticationContract {

    interface IModel extends BaseModel {

        Observable<JSONObject> post(Map<String, Object> params, String url);

        /**
         * Part order is ID card front, ID card back, driving licence, car licence, insurance,
         * qualification certificate. The presenter passes the insurance part as null when no
         * insurance image is given.
         */
        Observable<JSONObject> uploadFile(String url, MultipartBody.Part idCardFront, MultipartBody.Part idCardVerso, MultipartBody.Part drivingLicence, MultipartBody.Part carLicence, MultipartBody.Part insurance, MultipartBody.Part qualificationCert, Map<String, Object> params);
    }

    interface IView extends IBaseView {
        void onSuccess(JSONObject data, String url);

        void onError(String error, String url);
    }

    abstract class Presenter extends BasePresenter<IModel, IView> {
        /**
         * post 提交
         *
         * @param params
         * @param url
         */
        public abstract void post(Map<String, Object> params, String url);

        public abstract void post(Map<String, Object> params, String url, boolean isShowLoading);

        public abstract void uploadFile(String url, String idCardFront, String idCardVerso, String drivingLicence, String carLicence, String insurance, String qualificationCert, Map<String, Object> params);
    }

}
