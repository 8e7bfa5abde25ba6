/*
 * Builds multipart image parts from local paths for real-name authentication and submits them, or
 * a plain param map, through the model, then reports the result to the view. A loading dialog is
 * shown before each request and hidden in the success, server-error and thrown-error callbacks;
 * the thrown-error callback also shows a network error. Five images are always built into parts,
 * and the insurance image is optional.
 */
package com.galritor.driver.view.ui.mine.RealNameAuthentication;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.helper.callback.MyThrowableCallBack;
import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;
import com.jalravex.common.utils.StringUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RealNameAuthenticationPresenter extends RealNameAuthenticationContract.Presenter {
    @Override
    public void post(Map<String, Object> params, String url) {
        // Defaults to showing the loading dialog.
        post(params,url,true);
    }

    @Override
    public void post(Map<String, Object> params, String url,boolean isShowLoading) {
        // Without a view or model, nothing is sent and no callback fires.
        if(mIView == null || mIModel == null) return;
        // The hides below use the same flag, so a call with false neither shows nor hides the
        // dialog.
        if(isShowLoading) mIView.showDialog();
        // MyConsumer receives the url and passes a url back, so the view can match the answer to
        // its request.
        mRxManager.register(mIModel.post(params,url).subscribe(new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String url) {
                if(isShowLoading) mIView.hideDialog();
                mIView.onSuccess(data, url);
            }

            @Override
            public void onError(String error, String url) {
                if(isShowLoading) mIView.hideDialog();
                mIView.onError(error,url);
            }
        },url),new MyThrowable(new MyThrowableCallBack() {
            @Override
            public void throwable(Throwable throwable) {
                if(isShowLoading) mIView.hideDialog();
                mIView.showNetworkError();
            }
        })));
    }

    @Override
    public void uploadFile(String url, String idCardFront, String idCardVerso, String drivingLicence, String carLicence,String insurance, String qualificationCert, Map<String, Object> params) {
        // Five required paths become parts with fixed field names. Each path must be non-null,
        // because new File(null) throws NullPointerException. The filename is the last path
        // segment; for example, /sdcard/img/a.jpg gives a.jpg.
        MultipartBody.Part idCardFrontBody;
        MultipartBody.Part idCardVersoBody;
        MultipartBody.Part drivingLicenceBody;
        MultipartBody.Part carLicenceBody;
        MultipartBody.Part qualificationCertBody;

        // 创建 File
        File idCardFrontFile = new File(idCardFront);
        File idCardVersoFile = new File(idCardVerso);
        File drivingLicenceFile = new File(drivingLicence);
        File carLicenceFile = new File(carLicence);
        File qualificationCertFile = new File(qualificationCert);

        // 创建RequestBody 身份证正面照
        RequestBody idCardFrontRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), idCardFrontFile);
        idCardFrontBody = MultipartBody.Part.createFormData("idCardFrontImg", idCardFrontFile.getName(), idCardFrontRequestBody);

        // 创建RequestBody 身份证反面照
        RequestBody idCardVersoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), idCardVersoFile);
        idCardVersoBody = MultipartBody.Part.createFormData("idCardVersoImg", idCardVersoFile.getName(), idCardVersoRequestBody);

        // 创建RequestBody 驾驶本主页照片
        RequestBody drivingLicenceRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), drivingLicenceFile);
        drivingLicenceBody = MultipartBody.Part.createFormData("drivingLicenceImg", drivingLicenceFile.getName(), drivingLicenceRequestBody);

        // 创建RequestBody 行驶本照片
        RequestBody carLicenceRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), carLicenceFile);
        carLicenceBody  = MultipartBody.Part.createFormData("carLicenceImg", carLicenceFile.getName(), carLicenceRequestBody);

        // 创建RequestBody 车辆行驶证（道路运输证）
        RequestBody qualificationCertRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), qualificationCertFile);
        qualificationCertBody  = MultipartBody.Part.createFormData("qualificationCertImg", qualificationCertFile.getName(), qualificationCertRequestBody);

        // 可传可不传 车险
        MultipartBody.Part insuranceBody = null;
        // Insurance is optional: for a path that StringUtils.isEmpty reports as empty,
        // insuranceBody stays null and is handed to the model as null.
        if(!StringUtils.isEmpty(insurance)) {
            File insuranceFile = new File(insurance);
            RequestBody insuranceRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), insuranceFile);
            insuranceBody  = MultipartBody.Part.createFormData("insuranceImg", insuranceFile.getName(), insuranceRequestBody);
        }


        // This check runs after the parts are built; with no view or model, nothing is sent.
        if(mIView == null || mIModel == null) return;
        mIView.showDialog();
        // The parts go in contract order, with insurance fifth, even though its part is built
        // last.
        mRxManager.register(mIModel.uploadFile(url,idCardFrontBody,idCardVersoBody,drivingLicenceBody,carLicenceBody,insuranceBody,qualificationCertBody,params).subscribe(new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String url) {
                // Each callback checks the view again, since it may be gone when the response
                // arrives. It then closes the dialog before forwarding the result.
                if(mIView == null) return;
                mIView.hideDialog();
                mIView.onSuccess(data, url);
            }

            @Override
            public void onError(String error, String url) {
                if(mIView == null) return;
                mIView.hideDialog();
                mIView.onError(error,url);
            }
        },url),new MyThrowable(new MyThrowableCallBack() {
            @Override
            public void throwable(Throwable throwable) {
                // A thrown error reaches the view only as showNetworkError, without its message.
                if(mIView == null) return;
                mIView.hideDialog();
                mIView.showNetworkError();
            }
        })));

    }

}
