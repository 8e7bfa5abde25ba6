/*
 * MyConsumer calls this with the whole response on success or with its message on failure, plus
 * the URL.
 */
package com.jalravex.common.helper.callback;

public interface MyConsumerCallBack<T> {
    void onSuccess(T data, String url);

    void onError(String msg, String url);
}
