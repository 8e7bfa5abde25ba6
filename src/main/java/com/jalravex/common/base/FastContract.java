/*
 * Contract for the request-driven screens. The view gets each reply through onSuccess or onError
 * together with its url, so one view can tell several requests apart. The model returns
 * Observables, while the presenter takes plain parameter maps and a file path.
 */
package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public interface FastContract {

    interface IView extends IBaseView {
        void onSuccess(JSONObject json, String url);

        void onError(String msg, String url);
    }

    interface IModel extends BaseModel {
        Observable<JSONObject> post(Map<String, Object> params, String url);

        Observable<JSONObject> uploadFile(String url, MultipartBody.Part file);
    }

    abstract class Presenter extends BasePresenter<IModel, IView> {
        public abstract void post(Map<String, Object> params, String url);

        public abstract void post(Map<String, Object> params, String url, boolean showLoading);

        /**
         * The presenter takes a file path and a form field name, whereas IModel.uploadFile takes a
         * finished MultipartBody.Part, so the part has to be built from the path before the model
         * is called.
         */
        public abstract void uploadFile(String url, String filePath, String formFieldName, boolean compress);
    }
}
