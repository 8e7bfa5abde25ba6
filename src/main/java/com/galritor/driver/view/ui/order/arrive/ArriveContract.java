/*
 * Declares the view, model and presenter roles for the arrival screen's plain form posts and
 * two-photo multipart upload, with results returned to the view together with the request url.
 */
package com.galritor.driver.view.ui.order.arrive;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.base.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface ArriveContract {
    /**
     * Results carry the url so a view handling several requests can tell them apart.
     */
    interface IView extends IBaseView {
        
        void onSuccess(JSONObject response,String url);

        void onError(String msg,String url);
    }


    /**
     * Returns cold observables; nothing is sent until the presenter subscribes.
     */
    interface IModel extends BaseModel {

        Observable<JSONObject> post(Map<String, Object> params,String url);

        /**
         * 文件上传
         */
        Observable<JSONObject> uploadFile(String url,MultipartBody.Part fileAccessPhoto, MultipartBody.Part fileAppearPhoto, Map<String, Object> params);
    }

    /**
     * Binds the model and view types that the presenter's mIModel and mIView fields hold.
     */
    abstract class  Presenter extends BasePresenter<IModel, IView>{
        public abstract void post(Map<String, Object> params, String url);
        public abstract void post(Map<String, Object> params, String url,boolean isShowLoading);

        /**
         * Takes local file paths; the implementation turns them into multipart parts for the
         * model.
         */
        public abstract void uploadFile(final String url, String fileAccessPhoto, String fileAppearPhoto, Map<String, Object> params);
    }
}
