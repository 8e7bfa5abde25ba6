/*
 * Rx onNext consumer that sorts a JSON response by its return_code. A code of 200 goes to
 * onSuccess with the whole object, and any other code goes to onError with return_message; both
 * carry the URL given at construction.
 */
package com.jalravex.common.helper.utils;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.utils.CJSON;

import io.reactivex.functions.Consumer;

public class MyConsumer<T extends JSONObject> implements Consumer<T> {
    private final MyConsumerCallBack<T> mCallBack;
    private final String mUrl;

    public MyConsumer(MyConsumerCallBack<T> callBack, String url) {
        this.mCallBack = callBack;
        this.mUrl = url;
    }

    @Override
    public void accept(T json) {
        // In fastjson a missing return_code reads as 0, so such a response takes the error path.
        if (json.getIntValue("return_code") == 200) {
            mCallBack.onSuccess(json, mUrl);
        } else {
            mCallBack.onError(CJSON.getMessage(json), mUrl);
        }
    }
}
