/*
 * Shows a list of Bean items as rows with an image and a name, and uses Glide to load each image
 * with the launcher icon as a placeholder. The caller passes in the list and context, and the
 * adapter reads them directly, so the list supplies both the row count and each row's data. Taps
 * on a row go, by position, to an optional listener set through setmOnAdapterItemClickListener.
 */
package com.galritor.driver.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.mine.Bean;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    private ArrayList<Bean> mlist;
    private Context context;

    public MyAdapter(ArrayList<Bean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @NonNull
    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView, while the RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, final int position) {
        // The placeholder shows while the image loads, so a recycled row does not go on showing
        // its previous item's picture in the meantime.
        Glide.with(context).load(mlist.get(position).getImage())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher))
                .into(holder.image);

        holder.tv.setText(mlist.get(position).getName());

        // A new handler replaces the old one on each bind. It reads the listener field at tap
        // time, so a listener set after binding still gets taps, and with none set the tap does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnAdapterItemClickListener !=null){
                    mOnAdapterItemClickListener.OnAdapterItemClickListener(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final TextView tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            tv = itemView.findViewById(R.id.item_tv);
        }
    }

    private OnAdapterItemClickListener mOnAdapterItemClickListener;

    public void setmOnAdapterItemClickListener (OnAdapterItemClickListener mOnAdapterItemClickListener){
        this.mOnAdapterItemClickListener = mOnAdapterItemClickListener;
    }

    public interface OnAdapterItemClickListener{
        public void OnAdapterItemClickListener(int position);
    }

}
