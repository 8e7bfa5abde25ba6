/*
 * Butter Knife binding for FastWebViewActivity. The constructor looks up the title bar and the web
 * view by id in a root view, by default the window's decor view, and assigns them to the
 * activity's fields. unbind clears those fields and the held activity reference.
 */
package com.galritor.driver.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.widgets.CustomWebView;
import com.galritor.driver.R;

public class FastWebViewActivity_ViewBinding implements Unbinder {
  private FastWebViewActivity target;

  @UiThread
  public FastWebViewActivity_ViewBinding(FastWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastWebViewActivity_ViewBinding(FastWebViewActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastWebViewActivity target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
  }
}
