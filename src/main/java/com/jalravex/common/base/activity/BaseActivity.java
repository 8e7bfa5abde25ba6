/*
 * Supplies the common lifecycle for app activities. onCreate records the activity in AppManager,
 * sets the layout from the @ContentView annotation, binds ButterKnife views and registers with
 * EventBus. It then runs initBase before the subclass's initView, and onDestroy undoes these
 * steps. The class also offers toasts, activity launching, a title bar with a back button, and the
 * IBaseView loading dialog and network-error toast.
 */
package com.jalravex.common.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.R;
import com.jalravex.common.base.IBaseView;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    protected Context mContext;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // The layout is set only when the subclass carries @ContentView. It must come before
        // ButterKnife.bind so the views exist to be bound.
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView != null) setContentView(contentView.value());
        mUnbinder = ButterKnife.bind(this);
        // EventBus throws when the class has no @Subscribe method, so such activities stay
        // unregistered; this is why onDestroy checks isRegistered first.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException ignored) {
            // no @Subscribe method
        }
        // initBase is package-private and runs after binding but before initView. This lets the
        // MVP and list subclasses set up the presenter and views that initView then uses.
        initBase(savedInstanceState);
        initView(savedInstanceState);
    }

    void initBase(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the activity's window.
        hideDialog();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (mUnbinder != null) mUnbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }

    public void showToast(String msg) {
        // The application context keeps the toast from holding a reference to the activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    public void startNewActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startNewActivity(Class<?> clz, Bundle extras) {
        Intent intent = new Intent(this, clz);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    public void initTitleBarView(TitleBarView titleBar, String title) {
        titleBar.setTitleMainText(title)
                .setLeftTextDrawable(R.drawable.fast_ic_back)
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                });
    }

    public void initTitleBarView(TitleBarView titleBar, @StringRes int title) {
        initTitleBarView(titleBar, getString(title));
    }

    public void back() {
        onBackPressed();
    }

    @Override
    public void showDialog() {
        // A finishing activity cannot show a dialog, so the call is skipped. The dialog is created
        // once and reused.
        if (isFinishing()) return;
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
    }

    @Override
    public void hideDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    @Override
    public void showNetworkError() {
        showToast("网络连接失败，请检查网络");
    }
}
