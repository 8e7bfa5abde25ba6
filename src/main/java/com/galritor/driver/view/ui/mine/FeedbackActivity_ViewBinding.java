/*
 * Fills FeedbackActivity's title bar and feedback EditText, and forwards clicks on submit_tv to
 * onViewClicked. The submit view is stored only in submitTv, not on the activity, because unbind
 * needs it to remove the listener. unbind also nulls the activity's field references.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View submitTv;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mFeedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'mFeedbackEt'", EditText.class);
    // Only the click handler needs this view, so the error description names onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every accepted click runs the empty check again and, if it passes, sends a new post.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mFeedbackEt = null;

    submitTv.setOnClickListener(null);
    submitTv = null;
  }
}
