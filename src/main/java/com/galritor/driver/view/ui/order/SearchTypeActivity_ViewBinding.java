/*
 * Holds the ButterKnife view binding for SearchTypeActivity. The constructor finds each required
 * view by id, assigns it to the activity's field, and routes clicks from the five clickable views
 * to the single onClick method. Each clickable view is also kept in its own field so unbind can
 * detach its listener. unbind then clears every field and may run only once.
 */
package com.galritor.driver.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.R;

public class SearchTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  private SearchTypeActivity target;

  /**
   * These five fields hold the week, one-month, three-month, date-picker and search views in that
   * order, kept only so unbind can remove their click listeners.
   */
  private View view2131297241;

  private View view2131296836;

  private View view2131297096;

  private View view2131296445;

  private View view2131296978;

  @UiThread
  public SearchTypeActivity_ViewBinding(SearchTypeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTypeActivity_ViewBinding(final SearchTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.week_time, "field 'weekTime' and method 'onClick'");
    target.weekTime = Utils.castView(view, R.id.week_time, "field 'weekTime'", TextView.class);
    view2131297241 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_month_time, "field 'oneMonthTime' and method 'onClick'");
    target.oneMonthTime = Utils.castView(view, R.id.one_month_time, "field 'oneMonthTime'", TextView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_month_time, "field 'threeMonthTime' and method 'onClick'");
    target.threeMonthTime = Utils.castView(view, R.id.three_month_time, "field 'threeMonthTime'", TextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_time_tv, "field 'choose_time_tv' and method 'onClick'");
    target.choose_time_tv = Utils.castView(view, R.id.choose_time_tv, "field 'choose_time_tv'", RelativeLayout.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
    // The search button has no activity field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    view2131296978 = view;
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
    SearchTypeActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.searchEt = null;
    target.searchTv = null;
    target.allLayout = null;
    target.weekTime = null;
    target.oneMonthTime = null;
    target.threeMonthTime = null;
    target.choose_time_tv = null;
    target.timeTv = null;

    // Detaching each listener breaks the link from the views back to the activity, and the view
    // fields are then cleared as well.
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
  }
}
