/*
 * Header handler with its pull, release and refreshing texts for the three drag states.
 */
package com.jalravex.common.common.springview.container;

import android.content.Context;

import com.jalravex.common.common.springview.widget.SpringView;

public class DefaultHeader extends SpringView.DragHandler {
    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "释放立即刷新", "正在刷新...");
    }
}
