/*
 * Binds the activity's views by id, wires the confirm button to onViewClicked, and clears those
 * references on unbind. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor looks up each view, and each lookup fails when an id is
 * missing or the view has another type. view2131296832 keeps the button so unbind can detach its
 * listener.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class CarLengthAndTypeActivity_ViewBinding implements Unbinder {
  private CarLengthAndTypeActivity target;

  private View view2131296832;

  @UiThread
  public CarLengthAndTypeActivity_ViewBinding(CarLengthAndTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLengthAndTypeActivity_ViewBinding(final CarLengthAndTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mCarLengthRv = Utils.findRequiredViewAsType(source, R.id.car_length_rv, "field 'mCarLengthRv'", RecyclerView.class);
    target.mCarLengthEt = Utils.findRequiredViewAsType(source, R.id.car_length_et, "field 'mCarLengthEt'", EditText.class);
    target.mCarTypeRv = Utils.findRequiredViewAsType(source, R.id.car_type_rv, "field 'mCarTypeRv'", RecyclerView.class);
    target.mCarTypeEt = Utils.findRequiredViewAsType(source, R.id.car_type_et, "field 'mCarTypeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onViewClicked'");
    target.mOkTv = Utils.castView(view, R.id.ok_tv, "field 'mOkTv'", TextView.class);
    view2131296832 = view;
    // DebouncingOnClickListener ignores taps that arrive before the next frame, so a burst of taps
    // runs onViewClicked once and posts one event.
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
    CarLengthAndTypeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mCarLengthRv = null;
    target.mCarLengthEt = null;
    target.mCarTypeRv = null;
    target.mCarTypeEt = null;
    target.mOkTv = null;

    // The listener holds target, so it is detached before the button reference is dropped.
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
  }
}
