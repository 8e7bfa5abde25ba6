/*
 * Builds Retrofit service proxies that share one OkHttp client, whose interceptor adds the stored
 * authorization value to each outgoing request. createApi connects that client to a base URL. It
 * puts a plain-text converter for @PartMap values ahead of the fastjson converter and adds the
 * RxJava2 call adapter, so service methods can return Rx types.
 */
package com.jalravex.common.helper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.StringUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.PartMap;

public class RetrofitCreateHelper {

    /**
     * One client serves every service built here, so the connection pool and the timeouts (15 s to
     * connect, 30 s to read) are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    // The value is read on each request rather than when the client is built, so a
                    // value saved later through AppConfig.setAuthorization applies to the next
                    // call; a null or blank value leaves the header off.
                    String authorization = AppConfig.getAuthorization();
                    if (!StringUtils.isEmpty(authorization)) builder.header("Authorization", authorization);
                    return chain.proceed(builder.build());
                }
            })
            .build();

    // multipart form fields go as plain text, not as JSON
    private static final Converter.Factory PART_FIELDS = new Converter.Factory() {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Retrofit asks converter factories in the order they were added; this one claims only
            // parameters annotated @PartMap and returns null otherwise, so everything else falls
            // through to the fastjson factory.
            for (Annotation annotation : parameterAnnotations) {
                if (annotation instanceof PartMap) {
                    return new Converter<Object, RequestBody>() {
                        @Override
                        public RequestBody convert(Object value) {
                            // Each map value is sent as its String.valueOf text, so 42 goes out as
                            // "42", and the part carries no media type.
                            return RequestBody.create((MediaType) null, String.valueOf(value));
                        }
                    };
                }
            }
            return null;
        }
    };

    /**
     * A base URL that has a path must end in '/', or Retrofit rejects it.
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(PART_FIELDS)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clazz);
    }
}
