/*
 * RecyclerView adapter that always reports zero items, so an attached list stays empty and
 * RecyclerView never asks it to create or bind a view holder.
 */
package com.galritor.driver.view.adapter.source;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class TodayAdapter extends RecyclerView.Adapter {

    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
