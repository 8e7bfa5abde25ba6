/*
 * Rx error consumer that logs the throwable through ViseLog and then passes it to the callback, so
 * a failure is logged even when the callback ignores it.
 */
package com.jalravex.common.helper.utils;

import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.callback.MyThrowableCallBack;

import io.reactivex.functions.Consumer;

public class MyThrowable implements Consumer<Throwable> {
    private final MyThrowableCallBack mCallBack;

    public MyThrowable(MyThrowableCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void accept(Throwable e) {
        ViseLog.e(e);
        mCallBack.throwable(e);
    }
}
