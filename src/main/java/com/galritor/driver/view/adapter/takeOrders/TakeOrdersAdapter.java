/*
 * Fills one row of the shared source_item layout from a TakeOrdersEntity. Each bind shows the
 * contact button and hides the call, navigation and offer views. The switch on indent type then
 * sets the state label and turns back on the actions that state allows. Five views get click
 * handlers that pass the bound item to the callback object from setListener. The arrival, receiver
 * and comment views are never touched here, so they keep the layout's visibility.
 */
package com.galritor.driver.view.adapter.takeOrders;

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
public class TakeOrdersAdapter extends FastBaseAdapter<TakeOrdersEntity> {
    private listener mListener;

    @Override
    protected void convert(BaseViewHolder holder, final TakeOrdersEntity item) {

        // Formats differ slightly from the other adapters on this layout: start province and city
        // are joined with no separator, and the price reads, for example, "35/吨" with no currency
        // unit.
        holder
                .setText(R.id.order_no_tv, item.getId())
                .setText(R.id.begin_address_tv, item.getStartProvince() + item.getStartCity())
                .setText(R.id.end_address_tv, item.getAddress())
                .setText(R.id.price_tv, item.getTransportationCost() + "/吨")
                .setText(R.id.type_tv, "料型：" + item.getMaterialTypeName())
                .setText(R.id.weight_tv, "供货重量：" + item.getCargoWeight() + "吨")
                .setText(R.id.car_size_tv, "车长：" + item.getCarLength())
                .setText(R.id.car_type_tv, "车型：" + item.getCarType())
                .setText(R.id.time_tv, item.getTransportationDate() + "  装货")
                .setText(R.id.distance_tv, "约" + item.getDistance() + "装货");

        // These resets run before the switch on every bind because row views are recycled; without
        // them, a row reused from a pending order would keep its offer button.
        holder.setVisible(R.id.order_type_tv, true);
        // Distance shows only when its text is not "0KM"; getDistance must not be null.
        holder.setGone(R.id.distance_tv, !item.getDistance().equals("0KM"));
        holder.getView(R.id.call_phone_tv).setVisibility(View.GONE);
        // The contact button is shown for every indent type, including unknown ones.
        holder.getView(R.id.contact_the_owner_btn).setVisibility(View.VISIBLE);
        holder.getView(R.id.to_end_address_tv).setVisibility(View.GONE);
        holder.getView(R.id.to_star_address_tv).setVisibility(View.GONE);
        holder.getView(R.id.offer_btn).setVisibility(View.GONE);


        // Unknown types hit default: the label keeps its previous text, and the contact button is
        // the only action left visible.
        switch (item.getIndentType()) {
            case 22://待接单
                holder.getView(R.id.offer_btn).setVisibility(View.VISIBLE);
                holder.setText(R.id.order_type_tv, "待接单");
                break;
            case 26://待发车
                // Waiting-to-depart orders show both the offer button and the start-address
                // action.
                holder.getView(R.id.offer_btn).setVisibility(View.VISIBLE);
                holder.setText(R.id.order_type_tv, "待发车");
                holder.getView(R.id.to_star_address_tv).setVisibility(View.VISIBLE);
                break;
            case 30://运输中
                holder.setText(R.id.order_type_tv, "运输中");
                holder.getView(R.id.to_end_address_tv).setVisibility(View.VISIBLE);
                break;
            case 34://待验货
                holder.setText(R.id.order_type_tv, "待验货");
                break;
            case 38://待结算
                holder.setText(R.id.order_type_tv, "待结算");
                break;
            case 42://已完成
                holder.setText(R.id.order_type_tv, "已完成");
                break;
            case 46://已取消
                holder.setText(R.id.order_type_tv, "已取消");
                break;
            default:
                break;
        }

        // Handlers are reattached on every bind so each captures the current item; a null
        // mListener turns every click into a no-op.
        holder.getView(R.id.contact_the_owner_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.callPhone(item);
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
        holder.getView(R.id.to_star_address_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.toStarAddress(item);
                }
            }
        });

    }

    public void setListener(listener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks the host implements; each receives the item bound to the clicked row.
     */
    public interface listener {
        void callPhone(TakeOrdersEntity item);

        void contract(TakeOrdersEntity item);

        void offer(TakeOrdersEntity item);

        void toDetail(TakeOrdersEntity item);

        void toEndAddress(TakeOrdersEntity item);

        void toStarAddress(TakeOrdersEntity item);
    }

}
