/*
 * Fills one row of the source_item layout from a SourceItemEntity, using the same text formats as
 * the order adapters. Only the distance row is toggled here; every other view in the layout keeps
 * the visibility the layout gives it. Taps on base_cv and call_phone_tv are passed to the listener
 * set through setListener.
 */
package com.galritor.driver.view.adapter.source;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.source.SourceItemEntity;

/**
 * 货源的适配器
 */
@ContentView(R.layout.source_item)
public class SourceItemAdapter extends FastBaseAdapter<SourceItemEntity> {
    private listener mListener;

    @Override
    protected void convert(BaseViewHolder holder, final SourceItemEntity item) {

        holder
                .setText(R.id.order_no_tv, item.getId())
                .setText(R.id.begin_address_tv, item.getStartProvince() + "---" + item.getStartCity())
                .setText(R.id.end_address_tv, item.getAddress())
                .setText(R.id.price_tv, item.getTransportationCost() + "元/吨")
                .setText(R.id.type_tv, "料型：" + item.getMaterialTypeName())
                .setText(R.id.weight_tv, "供货重量：" + item.getCargoWeight() + "吨")
                .setText(R.id.car_size_tv, "车长：" + item.getCarLength())
                .setText(R.id.car_type_tv, "车型：" + item.getCarType())
                .setText(R.id.time_tv, item.getTransportationDate() + "  装货")
                .setText(R.id.distance_tv, "约" + item.getDistance() + "装货");

        // Shown unless the distance text equals "0KM". A null distance throws here because equals
        // is called on it.
        holder.setGone(R.id.distance_tv, !item.getDistance().equals("0KM"));

        // Both handlers read mListener at click time, so clicks are ignored until setListener is
        // called.
        holder.getView(R.id.base_cv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.toDetail(item);
                }
            }
        });
        holder.getView(R.id.call_phone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.callPhone(item);
                }
            }
        });
    }

    public void setListener(listener listener) {
        this.mListener = listener;
    }

    /**
     * Host callbacks for opening details and placing a call; each gets the item bound when the row
     * is clicked.
     */
    public interface listener {
        void toDetail(SourceItemEntity item);

        void callPhone(SourceItemEntity item);
    }

}
