/*
 * Defines the view, model and presenter contract for a screen that sends form posts and a
 * two-photo multipart upload. The presenter takes local file paths, the model takes ready
 * multipart parts, and every reply reaches the view tagged with the url it was made for, so one
 * view can tell replies apart.
 */
package com.galritor.driver.view.ui.order.uploadPoundsSingle;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.base.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface UploadPoundsSingleContract {
    public interface IView extends IBaseView {
        void onSuccess(JSONObject jsonObj, String url);

        void onError(String msg, String url);
    }

    public interface IModel extends BaseModel {
        Observable<JSONObject> post(Map<String, Object> map, String url);

        Observable<JSONObject> uploadFile(String url, MultipartBody.Part accessPhotoPart, MultipartBody.Part appearPhotoPart, Map<String, Object> map);
    }

    public abstract class Presenter extends BasePresenter<UploadPoundsSingleContract.IModel, UploadPoundsSingleContract.IView> {
        public abstract void post(Map<String, Object> map, String url);

        public abstract void post(Map<String, Object> map, String url, boolean showDialog);

        /**
         * Takes plain file paths. The presenter turns each one into a multipart part before it
         * calls the model.
         */
        public abstract void uploadFile(String url, String accessPhotoPath, String appearPhotoPath, Map<String, Object> map);
    }

}
