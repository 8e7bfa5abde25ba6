/*
 * BaseQuickAdapter base that takes its item layout from the subclass's @ContentView. It offers one
 * item-click listener that subclasses attach to chosen child views, plus helpers to replace or
 * clear the list.
 */
package com.jalravex.common.widgets;

import android.support.annotation.IdRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.List;

public abstract class FastBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    protected onFastItemClickListener<T> mOnFastItemClickListener;

    public FastBaseAdapter() {
        super(0);
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        // The layout id 0 passed to super is replaced here; without the annotation it stays 0.
        if (contentView != null) mLayoutResId = contentView.value();
    }

    public void setOnFastItemClickListener(onFastItemClickListener<T> listener) {
        this.mOnFastItemClickListener = listener;
    }

    protected void clickListener(BaseViewHolder holder, @IdRes int viewId, final T item) {
        holder.getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so a listener set after binding still
                // receives clicks.
                if (mOnFastItemClickListener != null) mOnFastItemClickListener.onItemClick(item);
            }
        });
    }

    public void setDataFirst(List<T> data) {
        getData().clear();
        // Clears and refills the adapter's own list instead of replacing it, treats null as empty,
        // and then refreshes everything.
        if (data != null) getData().addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    public interface onFastItemClickListener<T> {
        void onItemClick(T item);
    }
}
