/*
 * Dialog base that acts as the view for a FastPresenter and FastModel pair created in its
 * constructor. It implements the toast, loading and network-error callbacks, using a LoadingDialog
 * it creates when first needed.
 */
package com.jalravex.common.widgets;

import android.content.Context;
import android.widget.Toast;

import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;

public abstract class BaseMvpDialog extends BaseDialog implements FastContract.IView {
    protected FastPresenter mPresenter;
    private LoadingDialog mLoadingDialog;

    public BaseMvpDialog(Context context) {
        super(context);
        mPresenter = new FastPresenter();
        // The presenter receives the constructor's Context directly before setVM attaches the
        // model and this dialog.
        mPresenter.mContext = context;
        mPresenter.setVM(new FastModel(), this);
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        // One LoadingDialog is created on first use and then reused; hideDialog dismisses it only
        // while it is showing.
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.show();
    }

    @Override
    public void hideDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    @Override
    public void showNetworkError() {
        showToast("网络连接失败，请检查网络");
    }
}
