/*
 * Footer handler whose three texts follow the PULL, RELEASE and LOADING states for loading more.
 */
package com.jalravex.common.common.springview.container;

import android.content.Context;

import com.jalravex.common.common.springview.widget.SpringView;

public class DefaultFooter extends SpringView.DragHandler {
    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "释放立即加载", "正在加载...");
    }
}
