/*
 * Connects SubmitCommentActivity to its layout. The constructor finds each view by id under a root
 * view, writes it into the activity's matching field, and wires click listeners that forward to
 * the activity's onClick. The one-argument constructor uses the window's decor view as that root.
 * The clickable views are also kept here so unbind can detach their listeners; unbind then nulls
 * the activity's fields and its own references, and it may run only once.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;
import com.galritor.driver.widgets.EditTextWithScrollView;
import com.xl.ratingbar.MyRatingBar;

public class SubmitCommentActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how a second unbind call is detected.
     */
    private SubmitCommentActivity target;

    /**
     * Each of these holds a view that was given a click listener, kept only so unbind can remove
     * that listener later.
     */
    private View view2131296471;
    private View view2131296469;
    private View view2131296462;
    private View view2131296796;
    private View view2131296797;
    private View view2131296795;
    private View view2131296470;
    private View view2131296466;

    @UiThread
    public SubmitCommentActivity_ViewBinding(SubmitCommentActivity target) {
        // Binds against the whole window, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitCommentActivity_ViewBinding(final SubmitCommentActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type, naming the
        // field in the error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.complaintEt = Utils.findRequiredViewAsType(source, R.id.complaintEt, "field 'complaintEt'", EditTextWithScrollView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the field, stored for unbind and then given a listener.
        view = Utils.findRequiredView(source, R.id.comment_type_tv, "field 'commentTypeTv' and method 'onClick'");
        target.commentTypeTv = Utils.castView(view, R.id.comment_type_tv, "field 'commentTypeTv'", TextView.class);
        view2131296471 = view;
        // The debouncing listener drops a click that follows another too closely, so a fast double
        // tap forwards one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on unchanged, because onClick switches on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_type_layout, "field 'commentTypeLayout' and method 'onClick'");
        target.commentTypeLayout = Utils.castView(view, R.id.comment_type_layout, "field 'commentTypeLayout'", RelativeLayout.class);
        view2131296469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
        target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", TextView.class);
        view2131296462 = view;
        // Debouncing matters most on the submit button, where a double tap could otherwise post
        // the same evaluation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCommentNameTv = Utils.findRequiredViewAsType(source, R.id.comment_name_tv, "field 'mCommentNameTv'", TextView.class);
        target.serviceBar = Utils.findRequiredViewAsType(source, R.id.service_bar, "field 'serviceBar'", MyRatingBar.class);
        target.securityBar = Utils.findRequiredViewAsType(source, R.id.security_bar, "field 'securityBar'", MyRatingBar.class);
        target.speedBar = Utils.findRequiredViewAsType(source, R.id.speed_bar, "field 'speedBar'", MyRatingBar.class);
        target.workRuleBar = Utils.findRequiredViewAsType(source, R.id.work_rule_bar, "field 'workRuleBar'", MyRatingBar.class);
        view = Utils.findRequiredView(source, R.id.my_comment_good_tv, "field 'myCommentGoodTv' and method 'onClick'");
        target.myCommentGoodTv = Utils.castView(view, R.id.my_comment_good_tv, "field 'myCommentGoodTv'", TextView.class);
        view2131296796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_comment_normal_tv, "field 'myCommentNormalTv' and method 'onClick'");
        target.myCommentNormalTv = Utils.castView(view, R.id.my_comment_normal_tv, "field 'myCommentNormalTv'", TextView.class);
        view2131296797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_comment_bad_tv, "field 'myCommentBadTv' and method 'onClick'");
        target.myCommentBadTv = Utils.castView(view, R.id.my_comment_bad_tv, "field 'myCommentBadTv'", TextView.class);
        view2131296795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_type_normal_tv, "field 'commentTypeNormalTv' and method 'onClick'");
        target.commentTypeNormalTv = Utils.castView(view, R.id.comment_type_normal_tv, "field 'commentTypeNormalTv'", TextView.class);
        view2131296470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
        target.securityTv = Utils.findRequiredViewAsType(source, R.id.security_tv, "field 'securityTv'", TextView.class);
        target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
        target.workRuleTv = Utils.findRequiredViewAsType(source, R.id.work_rule_tv, "field 'workRuleTv'", TextView.class);
        // comment_name_layout has no field in the activity, so it is only looked up, stored and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.comment_name_layout, "method 'onClick'");
        view2131296466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitCommentActivity target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so any later call fails the guard above.
        this.target = null;

        // Dropping these references means the activity no longer holds the views after unbinding.
        target.titleBar = null;
        target.complaintEt = null;
        target.tvCount = null;
        target.text = null;
        target.commentTypeTv = null;
        target.commentTypeLayout = null;
        target.commentBtn = null;
        target.mCommentNameTv = null;
        target.serviceBar = null;
        target.securityBar = null;
        target.speedBar = null;
        target.workRuleBar = null;
        target.myCommentGoodTv = null;
        target.myCommentNormalTv = null;
        target.myCommentBadTv = null;
        target.commentTypeNormalTv = null;
        target.serviceTv = null;
        target.securityTv = null;
        target.speedTv = null;
        target.workRuleTv = null;

        // Each stored view loses its listener before its reference is dropped, so a later tap no
        // longer reaches the activity's onClick.
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131296469.setOnClickListener(null);
        view2131296469 = null;
        view2131296462.setOnClickListener(null);
        view2131296462 = null;
        view2131296796.setOnClickListener(null);
        view2131296796 = null;
        view2131296797.setOnClickListener(null);
        view2131296797 = null;
        view2131296795.setOnClickListener(null);
        view2131296795 = null;
        view2131296470.setOnClickListener(null);
        view2131296470 = null;
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
    }
}
