/*
 * Supplies the common fragment lifecycle with a lazy first-show hook. onCreateView inflates the
 * @ContentView layout, binds ButterKnife, then runs initBase before the subclass's initUI.
 * onLazyInitView fires once, the first time the view exists while the fragment is visible to the
 * user and not hidden. That check runs from onActivityCreated, setUserVisibleHint and
 * onHiddenChanged, and destroying the view resets it so a recreated view initializes lazily again.
 */
package com.jalravex.common.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.IBaseView;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements IBaseView {
    protected Context mContext;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    private boolean mLazyInited;

    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the activity, the annotation is required here: without @ContentView,
        // getAnnotation returns null and this line throws.
        View view = inflater.inflate(getClass().getAnnotation(ContentView.class).value(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initBase(view);
        initUI(view, savedInstanceState);
        while (view.getParent() != null) view = (View) view.getParent();
        return view;
    }

    void initBase(View view) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyInit(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible can trigger lazy init; becoming invisible does nothing.
        if (isVisibleToUser) lazyInit(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) lazyInit(null);
    }

    private void lazyInit(Bundle savedInstanceState) {
        // All four conditions must hold. For example, a ViewPager page marked visible before its
        // view exists is skipped here, then caught later by onActivityCreated.
        if (!mLazyInited && getView() != null && !isHidden() && getUserVisibleHint()) {
            mLazyInited = true;
            onLazyInitView(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag lets onLazyInitView run again for the next view.
        mLazyInited = false;
        hideDialog();
        if (mUnbinder != null) mUnbinder.unbind();
    }

    public void showToast(String msg) {
        // mContext is set in onAttach, so toasts, string lookups and launches need the fragment to
        // be attached.
        Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        showToast(mContext.getString(resId));
    }

    public void startNewActivity(Class<?> clz) {
        startActivity(new Intent(mContext, clz));
    }

    public void startNewActivity(Class<?> clz, Bundle extras) {
        Intent intent = new Intent(mContext, clz);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    public void initTitleBarView(TitleBarView titleBar, String title) {
        titleBar.setTitleMainText(title);
    }

    public void initTitleBarView(TitleBarView titleBar, @StringRes int title) {
        initTitleBarView(titleBar, mContext.getString(title));
    }

    @Override
    public void showDialog() {
        // The dialog is built once with the attached context and then reused.
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(mContext);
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
