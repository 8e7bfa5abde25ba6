/*
 * Connects the bank card activity's fields and its add-card button to the views in its layout, and
 * releases them in unbind. The button's listener calls the activity's no-argument onViewClicked.
 * The view is kept so its listener can be detached later. unbind works only once, because the
 * cleared target is the marker for a finished binding.
 */
package com.galritor.driver.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.driver.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View addBanKCardTvView;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // An activity binds against its window's decor view, so every id is searched within the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddBanKCardLl = Utils.findRequiredViewAsType(source, R.id.add_bank_card_ll, "field 'mAddBanKCardLl'", LinearLayout.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    // Only the button's click is bound; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.add_banK_card_tv, "method 'onViewClicked'");
    addBanKCardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mAddBanKCardLl = null;
    target.mSpringView = null;

    addBanKCardTvView.setOnClickListener(null);
    addBanKCardTvView = null;
  }
}
