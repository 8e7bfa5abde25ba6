/*
 * Gathers RxJava disposables so that one unSubscribe call disposes all of them together.
 */
package com.jalravex.common.base.app;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * After unSubscribe, an added disposable is disposed immediately.
     */
    public void register(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void unSubscribe() {
        //解除所有的订阅事件，之后没办法再添加订阅事件了（add函数操作不了）
        mCompositeDisposable.dispose();
    }

}
