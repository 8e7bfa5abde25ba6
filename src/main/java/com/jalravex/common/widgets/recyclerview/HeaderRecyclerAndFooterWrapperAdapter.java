/*
 * Adapter that places keyed header rows in front of an inner adapter's items. Headers are kept in
 * a SparseArray from header key to {layoutId, data}. Positions below the header count map to
 * headers in ascending key order, and later positions go to the inner adapter, shifted down by
 * that count. A header's view type is its layout id, which is also the layout that gets inflated.
 */
package com.jalravex.common.widgets.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter mInnerAdapter;
    private final SparseArray<Object[]> mHeaders = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        // Every inner change, whatever its range, becomes a full refresh, so no range has to be
        // shifted by the header count.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object data);

    public void setHeaderView(int headerPos, @LayoutRes int layoutId, Object data) {
        // Reusing a header key replaces that header.
        mHeaders.put(headerPos, new Object[]{layoutId, data});
        notifyDataSetChanged();
    }

    public void clearHeaderView() {
        mHeaders.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) return (int) mHeaders.valueAt(position)[0];
        return mInnerAdapter.getItemViewType(position - mHeaders.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (int i = 0; i < mHeaders.size(); i++) {
            // Inner view types must differ from every header layout id, or this inflates a header
            // layout for an inner item.
            if ((int) mHeaders.valueAt(i)[0] == viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
            }
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < mHeaders.size()) {
            Object[] header = mHeaders.valueAt(position);
            // For example, headers at keys 0 and 5 give a count of 2: position 1 binds the key-5
            // header with headerPos 5, and position 2 binds inner item 0.
            onBindHeaderHolder((ViewHolder) holder, mHeaders.keyAt(position), (int) header[0], header[1]);
        } else {
            mInnerAdapter.onBindViewHolder(holder, position - mHeaders.size());
        }
    }
}
