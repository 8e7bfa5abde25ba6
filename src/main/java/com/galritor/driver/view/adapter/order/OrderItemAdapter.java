/*
 * Fills one order row of the shared source_item layout from a TakeOrdersEntity, and uses its
 * indent type to decide which state label and action views the row shows. Each bind first hides
 * every action view and resets the number label. The switch then turns back on only what that
 * state uses, so a recycled row never keeps another state's buttons. Every action view gets a
 * click handler that passes the bound item to the callback object supplied through setListener;
 * until one is set, clicks do nothing.
 */
package com.galritor.driver.view.adapter.order;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.takeOrders.TakeOrdersEntity;

/**
 * 订单的适配器
 */
@ContentView(R.layout.source_item)
public class OrderItemAdapter extends FastBaseAdapter<TakeOrdersEntity> {
    /**
     * Receives every row action. It is read when a click happens, not at bind time, so setting it
     * after rows are bound still takes effect.
     */
    private listener mListener;

    @Override
    protected void convert(BaseViewHolder holder, final TakeOrdersEntity item) {

        // Text fields are formatted inline: a transportation cost of 35 shows as "35元/吨", and
        // start province A with city B shows as "A---B". String concatenation turns a null field
        // into the text "null" rather than failing.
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

        // These resets run on every bind because row views are reused. The switch below relies on
        // all action views starting hidden and the number label reading waybill number.
        holder.setVisible(R.id.order_type_tv, true);
        holder.getView(R.id.call_phone_tv).setVisibility(View.GONE);
        holder.getView(R.id.contact_the_owner_btn).setVisibility(View.GONE);
        holder.getView(R.id.to_end_address_tv).setVisibility(View.GONE);
        holder.getView(R.id.to_star_address_tv).setVisibility(View.GONE);
        holder.getView(R.id.offer_btn).setVisibility(View.GONE);
        holder.getView(R.id.arrive_end_tv).setVisibility(View.GONE);
        holder.getView(R.id.receiver_tv).setVisibility(View.GONE);
        holder.setGone(R.id.to_comment_tv, false);
        holder.setText(R.id.num_type, "运单号：");
        // The distance row is shown only when its text differs from "0KM": "12KM" yields
        // "约12KM装货", while "0KM" hides the row. getDistance must not be null, because equals is
        // called on it.
        holder.setGone(R.id.distance_tv, !item.getDistance().equals("0KM"));

        // An unlisted indent type falls to default, which leaves the state label with whatever
        // text the view already holds and all actions hidden.
        switch (item.getIndentType()) {
            case 22://待接单
                // Pending orders are the only state that shows offer_btn, and they switch the
                // number label to order number.
                holder.setText(R.id.num_type, "订单号：");
                holder.getView(R.id.offer_btn).setVisibility(View.VISIBLE);
                holder.setText(R.id.order_type_tv, "待接单");
                break;
            case 26://待发车
                holder.setText(R.id.order_type_tv, "待发车");
                holder.getView(R.id.to_star_address_tv).setVisibility(View.VISIBLE);
                break;
            case 30://运输中
                holder.setText(R.id.order_type_tv, "运输中");
                // In transit is the only state that exposes three actions at once: arrival,
                // navigation to the end address and the receiver call.
                holder.getView(R.id.arrive_end_tv).setVisibility(View.VISIBLE);
                holder.getView(R.id.to_end_address_tv).setVisibility(View.VISIBLE);
                holder.getView(R.id.receiver_tv).setVisibility(View.VISIBLE);
                break;
            case 34://待验货
                holder.setText(R.id.order_type_tv, "待验货");
                break;
            case 38://待结算
                holder.setText(R.id.order_type_tv, "待结算");
                break;
            case 42://已完成
                holder.setText(R.id.order_type_tv, "已完成");
                // Completed orders show the comment action only when getIsEvaluate returns 0; any
                // other value keeps it hidden.
                holder.setGone(R.id.to_comment_tv, item.getIsEvaluate() == 0);
                break;
            // Codes 16 and 18 share one branch and, unlike cancelled code 46, also relabel the
            // number as an order number.
            case 16://已取消
            case 18://已取消
                holder.setText(R.id.num_type, "订单号：");
                holder.setText(R.id.order_type_tv, "已取消");
                break;
            case 46://已取消
                holder.setText(R.id.order_type_tv, "已取消");
                break;
            case 48://已结束
                holder.setText(R.id.order_type_tv, "已结束");
                break;
            default:
                break;
        }

        // Listeners are reattached on every bind, so each one captures the item now bound to this
        // holder. The mListener null check makes clicks no-ops until setListener is called. Hidden
        // views keep their listener but cannot be clicked.
        holder.getView(R.id.contact_the_owner_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.callPhone(item);
                }
            }
        });
        // Taps on base_cv go to toDetail for every indent type, since this adapter never hides it.
        holder.getView(R.id.base_cv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.toDetail(item);
                }
            }
        });
        holder.getView(R.id.to_end_address_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.toEndAddress(item);
                }
            }
        });

        holder.getView(R.id.arrive_end_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.arriveEnd(item);
                }
            }
        });

        holder.getView(R.id.offer_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.offer(item);
                }
            }
        });

        holder.getView(R.id.to_star_address_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.toStarAddress(item);
                }
            }
        });

        holder.getView(R.id.receiver_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.receiverCall(item);
                }
            }
        });

        holder.getView(R.id.to_comment_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.toComment(item);
                }
            }
        });
    }

    public void setListener(listener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks the host implements for row actions; each receives the item bound at the time of
     * the click.
     */
    public interface listener {
        void callPhone(TakeOrdersEntity item);

        void contract(TakeOrdersEntity item);

        void offer(TakeOrdersEntity item);

        void toDetail(TakeOrdersEntity item);

        void toEndAddress(TakeOrdersEntity item);

        void arriveEnd(TakeOrdersEntity item);

        void toStarAddress(TakeOrdersEntity item);

        void receiverCall(TakeOrdersEntity item);

        void toComment(TakeOrdersEntity item);

    }

}
