/*
 * Adds a presenter and model, built by TUtil from the subclass's type arguments, to the base
 * activity, and detaches the presenter before the rest of teardown.
 */
package com.jalravex.common.base.activity;

import android.os.Bundle;

import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.utils.TUtil;

public abstract class BaseMvpActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity {
    protected P mPresenter;
    protected M mModel;

    protected abstract void initPresenter();

    @Override
    void initBase(Bundle savedInstanceState) {
        // TUtil.getT is given index 0 for P and 1 for M. The presenter receives the activity as
        // its context before initPresenter runs.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        mPresenter.mContext = this;
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) mPresenter.detachVM();
        super.onDestroy();
    }
}
