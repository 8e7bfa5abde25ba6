/*
 * Behaves as a plain LinearLayoutManager, vertical by default; only the Context constructor is
 * provided.
 */
package com.jalravex.common.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
