/*
 * Behaves as a plain FrameLayout; only the XML-inflation constructor is provided.
 */
package com.jalravex.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullBackLayout extends FrameLayout {
    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
