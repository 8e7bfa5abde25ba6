/*
 * Wires WithdrawCodeDialog's annotated fields to views in its layout and routes clicks on the code
 * button, confirm button and close icon to its onClick. It must be constructed after the content
 * view is set, because each lookup is required and fails when an id is missing. unbind reverses
 * the wiring once, and the stored target doubles as the bound flag.
 */
package com.galritor.driver.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galritor.driver.R;

public class WithdrawCodeDialog_ViewBinding implements Unbinder {

    private WithdrawCodeDialog target;
    private View getSmCodeView;
    private View okView;
    private View closeView;

    @UiThread
    public WithdrawCodeDialog_ViewBinding(WithdrawCodeDialog target) {
        // The default root is the window's decor view, so ids are searched across the whole dialog
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawCodeDialog_ViewBinding(final WithdrawCodeDialog target, View source) {
        this.target = target;

        View view;
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        target.msmCodeEt = Utils.findRequiredViewAsType(source, R.id.msm_code_et, "field 'msmCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_sm_code_tv, "field 'mGetSmCodeTv' and method 'onClick'");
        target.mGetSmCodeTv = Utils.castView(view, R.id.get_sm_code_tv, "field 'mGetSmCodeTv'", TextView.class);
        getSmCodeView = view;
        // The debounced listener drops rapid repeated taps, limiting duplicate code requests and
        // confirms.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
        target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawCodeDialog target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneTv = null;
        target.msmCodeEt = null;
        target.mGetSmCodeTv = null;
        target.okTv = null;
        target.ll = null;

        // Listeners are removed before the views are released, so the views stop holding the
        // dialog through the anonymous listener classes.
        getSmCodeView.setOnClickListener(null);
        getSmCodeView = null;
        okView.setOnClickListener(null);
        okView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
