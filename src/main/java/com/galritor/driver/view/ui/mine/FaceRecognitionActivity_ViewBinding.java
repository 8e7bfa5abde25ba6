/*
 * Fills FaceRecognitionActivity's title bar and sends clicks on to_face_tv to onViewClicked. It
 * keeps that view in toFaceTv so that unbind can detach the listener. DebouncingOnClickListener
 * suppresses rapid repeated clicks, which limits duplicate token requests.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  private FaceRecognitionActivity target;

  private View toFaceTv;

  @UiThread
  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    // The description names the method rather than a field, because this view is looked up only
    // for its click handler.
    view = Utils.findRequiredView(source, R.id.to_face_tv, "method 'onViewClicked'");
    toFaceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Clearing the listener releases the anonymous listener's reference to target, which it
    // captured when bound.
    toFaceTv.setOnClickListener(null);
    toFaceTv = null;
  }
}
