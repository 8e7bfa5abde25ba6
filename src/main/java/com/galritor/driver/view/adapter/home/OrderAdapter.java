/*
 * Binds order rows whose status badge and visible action group depend on the order type, then
 * fills in the route, date, weight and cost. Every row's action taps go, with its OrderEntity, to
 * one listener. The status switch runs before the text and handlers are set, and the handlers are
 * attached for every type. Callbacks are made only when setListener has supplied a non-null
 * listener.
 */
package com.galritor.driver.view.adapter.home;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.home.OrderEntity;

@ContentView(R.layout.order_item)
public class OrderAdapter extends FastBaseAdapter<OrderEntity> {

    /**
     * One receiver for all six row actions. It stays null until setListener is called, and until
     * then action taps are ignored.
     */
    private listener mListener;

    @Override
    protected void convert(BaseViewHolder holder, final OrderEntity item) {

        // Each case sets all four action groups explicitly, because rows are recycled and a group
        // left visible by an earlier item would stay shown. A type outside 1 to 5 matches no case,
        // so the badge and groups keep whatever the recycled row last showed.
        switch (item.getOrderType()) {
            case 1:
                holder.setText(R.id.order_type_tv, R.string.order_waiting)
                        .setBackgroundRes(R.id.order_type_tv, R.drawable.bg_order_waiting)
                        .setGone(R.id.order_waiting_ll, true)
                        .setGone(R.id.order_make_cargo_ll, false)
                        .setGone(R.id.order_in_transit_ll, false)
                        .setGone(R.id.order_for_account_ll, false);
                break;
            case 2:
                holder.setText(R.id.order_type_tv, R.string.order_make_cargo)
                        .setBackgroundRes(R.id.order_type_tv, R.drawable.bg_order_make_cargo)
                        .setGone(R.id.order_waiting_ll, false)
                        .setGone(R.id.order_make_cargo_ll, true)
                        .setGone(R.id.order_in_transit_ll, false)
                        .setGone(R.id.order_for_account_ll, false);
                break;
            case 3:
                holder.setText(R.id.order_type_tv, R.string.order_in_transit)
                        .setBackgroundRes(R.id.order_type_tv, R.drawable.bg_order_in_transit)
                        .setGone(R.id.order_waiting_ll, false)
                        .setGone(R.id.order_make_cargo_ll, false)
                        .setGone(R.id.order_in_transit_ll, true)
                        .setGone(R.id.order_for_account_ll, false);
                break;
            case 4:
                holder.setText(R.id.order_type_tv, R.string.order_for_account)
                        .setBackgroundRes(R.id.order_type_tv, R.drawable.bg_order_for_account)
                        .setGone(R.id.order_waiting_ll, false)
                        .setGone(R.id.order_make_cargo_ll, false)
                        .setGone(R.id.order_in_transit_ll, false)
                        .setGone(R.id.order_for_account_ll, true);
                // For a type 4 order with account type 1 or 2, the for-account group just shown is
                // hidden again. For example, type 4 with account type 2 ends with all four groups
                // gone.
                if (item.getCloseAnAccountType() == 1 || item.getCloseAnAccountType() == 2) {
                    holder.setGone(R.id.order_for_account_ll, false);
                }
                break;
            case 5:
                holder.setText(R.id.order_type_tv, R.string.order_complete)
                        .setBackgroundRes(R.id.order_type_tv, R.drawable.bg_order_complete)
                        .setGone(R.id.order_waiting_ll, false)
                        .setGone(R.id.order_make_cargo_ll, false)
                        .setGone(R.id.order_in_transit_ll, false)
                        .setGone(R.id.order_for_account_ll, false);
                break;
        }
        // Appending an empty string turns the weight and cost into text, so setText always gets a
        // String.
        holder.setText(R.id.order_no_tv, item.getSupplierOrdersId())
                .setText(R.id.origin_tv, item.getTransportationOrigin())
                .setText(R.id.terminus_tv, item.getTransportationDestination())
                .setText(R.id.time_tv, item.getTransportationDate())
                .setText(R.id.weight_tv, item.getTransportationWeight() + "")
                .setText(R.id.price_tv, item.getTransportationCost() + "");

        // Handlers are replaced on each bind and capture this row's item, so a recycled row
        // reports the entity it now shows. They are attached even to views inside hidden groups.
        holder.getView(R.id.contact_the_owner_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.contactTheOwner(item);
                }
            }
        });
        holder.getView(R.id.order_receiving_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.orderReceiving(item);
                }
            }
        });
        // The whole make-cargo group is the tap target here, not a button inside it, and the same
        // holds for the for-account group below.
        holder.getView(R.id.order_make_cargo_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.orderMakeCargo(item);
                }
            }
        });
        holder.getView(R.id.navigation_to_end_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.navigationToEnd(item);
                }
            }
        });
        holder.getView(R.id.reach_destination_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.reachDestination(item);
                }
            }
        });
        holder.getView(R.id.order_for_account_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.orderForAccount(item);
                }
            }
        });
        // A tap on the row container goes to the base adapter's clickListener, not to mListener.
        clickListener(holder, R.id.base_ll, item);
    }

    public void setListener(listener listener) {
        mListener = listener;
    }

    /**
     * Each method matches one button, and implementers get the bound OrderEntity rather than a
     * position.
     */
    public interface listener {
        void contactTheOwner(OrderEntity item);

        void orderReceiving(OrderEntity item);

        void orderMakeCargo(OrderEntity item);

        void navigationToEnd(OrderEntity item);

        void reachDestination(OrderEntity item);

        void orderForAccount(OrderEntity item);
    }
}
