/*
 * Binds each menu entry's name into a row of the order_popwindow_item layout and hands the row's
 * base_ll view and the item to the base adapter's clickListener helper.
 */
package com.galritor.driver.view.adapter.order;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.order.OrderMenuEntity;

/**
 * 订单菜单的适配器
 */
@ContentView(R.layout.order_popwindow_item)
public class OrderMenuAdapter extends FastBaseAdapter<OrderMenuEntity> {
    @Override
    protected void convert(BaseViewHolder holder, OrderMenuEntity item) {
        holder.setText(R.id.name_tv, item.getName());
        clickListener(holder, R.id.base_ll, item);
    }
}
