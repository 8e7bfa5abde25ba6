/*
 * Receives each error after MyThrowable has logged it.
 */
package com.jalravex.common.helper.callback;

public interface MyThrowableCallBack {
    void throwable(Throwable e);
}
