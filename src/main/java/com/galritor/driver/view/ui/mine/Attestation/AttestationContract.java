/*
 * Defines the contract for the vehicle licence attestation screen. The model turns a form map or
 * multipart image parts into an Observable of the server's JSON reply. The presenter builds those
 * parts from local file paths and drives the model. The view receives each outcome tagged with the
 * requested url, so one view can tell several endpoints apart.
 */
package com.galritor.driver.view.ui.mine.Attestation;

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
public interface AttestationContract {

    interface IModel extends BaseModel {
        Observable<JSONObject> post(Map<String, Object> params, String url);

        Observable<JSONObject> uploadFile(String url, MultipartBody.Part part);

        /**
         * Four image parts go in a fixed order together with the extra form params: driving
         * licence main and sub page, then car licence main and sub page.
         */
        Observable<JSONObject> uploadFile(String url, MultipartBody.Part drivingLicence, MultipartBody.Part drivingLicenceSubPage, MultipartBody.Part carLicence, MultipartBody.Part carLicenceSubPage, Map<String, Object> params);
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

        public abstract void uploadFile(String url, String drivingLicence, String drivingLicenceSubPage, String carLicence, String carLicenceSubPage, Map<String, Object> params);

        public abstract void uploadFile(String url, String path, String fieldName, boolean isNeedCompress);
    }

}
