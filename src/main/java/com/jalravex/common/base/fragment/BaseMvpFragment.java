/*
 * Adds a presenter and model, built from the subclass's type arguments, to the base fragment, and
 * detaches the presenter when the fragment is destroyed.
 */
package com.jalravex.common.base.fragment;

import android.view.View;

import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.utils.TUtil;

public abstract class BaseMvpFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment {
    protected P mPresenter;
    protected M mModel;

    protected abstract void initPresenter();

    @Override
    void initBase(View view) {
        // onCreateView can run again for the same fragment, so the presenter is built only once.
        // It takes mContext from onAttach.
        if (mPresenter == null) {
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
            mPresenter.mContext = mContext;
            initPresenter();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.detachVM();
        super.onDestroy();
    }
}
