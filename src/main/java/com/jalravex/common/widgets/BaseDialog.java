/*
 * Base dialog with the FastDialogStyle theme. In onCreate it sets the layout named by
 * @ContentView, binds ButterKnife views and then calls initView, in that order, so the bindings
 * find the inflated views before subclass setup runs.
 */
package com.jalravex.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.jalravex.common.R;
import com.jalravex.common.utils.annotations.ContentView;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.FastDialogStyle);
    }

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        // ContentView is not @Inherited, so only an annotation on the runtime class itself is
        // found.
        if (contentView != null) setContentView(contentView.value());
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }
}
