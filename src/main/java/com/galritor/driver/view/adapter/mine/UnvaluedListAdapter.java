/*
 * Binds orders still waiting for an evaluation, showing the order id, the party to rate, material,
 * weight, unit cost and time.
 */
package com.galritor.driver.view.adapter.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.mine.UnvaluedListEntity;

@ContentView(R.layout.comment_unvalued_item)
public class UnvaluedListAdapter extends FastBaseAdapter<UnvaluedListEntity> {

    @Override
    protected void convert(BaseViewHolder holder, UnvaluedListEntity entity) {
        holder.setText(R.id.order_no_tv, "运单号：" + entity.getId())
                .setText(R.id.company_name_tv, entity.getAppraisee())
                .setText(R.id.type_tv, entity.getMaterialTypeName())
                .setText(R.id.num_tv, entity.getCargoWeight() + "吨")
                .setText(R.id.car_num_tv, entity.getTransportationCost() + "元/吨")
                .setText(R.id.time_tv, entity.getTime());
        // Only the to-comment button, not the whole row, is handed to the base adapter's click
        // handling.
        clickListener(holder, R.id.to_comment_tv, entity);
    }
}
