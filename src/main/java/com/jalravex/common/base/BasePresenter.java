/*
 * Base presenter holding the model and view given to setVM. detachVM asks mRxManager to
 * unsubscribe and then drops both references, so setVM must be called again before the presenter
 * is reused.
 */
package com.jalravex.common.base;

import android.content.Context;

import com.jalravex.common.base.app.RxManager;

public abstract class BasePresenter<M, V> {
    public Context mContext;
    protected M mIModel;
    protected V mIView;
    protected RxManager mRxManager = new RxManager();

    public void setVM(M model, V view) {
        this.mIModel = model;
        this.mIView = view;
    }

    public void detachVM() {
        mRxManager.unSubscribe();
        mIView = null;
        mIModel = null;
    }
}
