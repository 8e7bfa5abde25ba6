/*
 * Wires a RecyclerView list with pull-to-refresh and applies paged results to it. init sets a
 * vertical linear layout, the adapter, and a default header and footer on the SpringView. It
 * returns a StatusLayoutManager whose Runnable reruns the refresh listener. setData then places
 * each page and reports when a later page came back empty.
 */
package com.jalravex.common.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.StatusLayoutManager;

import java.util.List;

public final class RecycleHelper {

    public static StatusLayoutManager init(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter,
                                           SpringView springView, View replaceView, final SpringView.OnFreshListener listener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));
        springView.setListener(listener);
        // The Runnable given to the status layout calls onRefresh, so whenever that layout runs
        // it, the list reloads as it would on a pull-down.
        return new StatusLayoutManager(replaceView, new Runnable() {
            @Override
            public void run() {
                listener.onRefresh();
            }
        });
    }

    public static <T> boolean setData(int pageNum, List<T> list, FastBaseAdapter<T> adapter,
                                      StatusLayoutManager status, SpringView springView) {
        boolean noMore = false;
        // Page 1 replaces the data and picks the empty or success layout; later pages only append.
        // An empty later page just signals the end: pageNum 3 with an empty list returns true and
        // leaves the adapter unchanged.
        if (pageNum == 1) {
            adapter.setNewData(list);
            if (CollectionUtils.isNullOrEmpty(list)) status.showEmptyLayout();
            else status.showSuccessLayout();
        } else if (CollectionUtils.isNullOrEmpty(list)) {
            noMore = true;
        } else {
            adapter.addData(list);
        }
        // Ends the header or footer animation in every branch, including the empty-page case.
        springView.onFinishFreshAndLoad();
        return noMore;
    }
}
