/*
 * Retrofit service whose methods each take the endpoint as a @Url string, so one interface can
 * reach any path. post and location send form-encoded field maps; post returns an Observable of
 * parsed JSON, while location returns a raw Call of the response body. The uploadFile overloads
 * send multipart requests with one, two, four or six file parts.
 */
package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface FastApi {
    @FormUrlEncoded
    @POST
    Observable<JSONObject> post(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The caller gets an unexecuted Call, so it must execute or enqueue it and read the body
     * itself.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> location(@Url String url, @FieldMap Map<String, Object> params);

    @Multipart
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                                      @PartMap Map<String, Object> params);

    @Multipart
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                                      @Part MultipartBody.Part file3, @Part MultipartBody.Part file4,
                                      @PartMap Map<String, Object> params);

    @Multipart
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                                      @Part MultipartBody.Part file3, @Part MultipartBody.Part file4,
                                      @Part MultipartBody.Part file5, @Part MultipartBody.Part file6,
                                      @PartMap Map<String, Object> params);
}
