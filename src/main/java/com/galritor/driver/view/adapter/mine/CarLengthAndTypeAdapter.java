/*
 * Shows selectable vehicle length or type chips, styles each one by its isSelect flag, and hands
 * row taps to the base adapter's click handling.
 */
package com.galritor.driver.view.adapter.mine;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.mine.CarLengthAndTypeEntity;

@ContentView(R.layout.mine_car_length_and_type_item)
public class CarLengthAndTypeAdapter extends FastBaseAdapter<CarLengthAndTypeEntity> {

    @Override
    protected void convert(BaseViewHolder holder, CarLengthAndTypeEntity entity) {
        holder.setText(R.id.car_type_tv, entity.getName());

        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // other state's style. A change of selection only shows once the item is bound again.
        if (entity.isSelect()) {
            holder.setBackgroundRes(R.id.car_type_tv, R.drawable.bg_c4a90e2_radius25_c4a90e2_solid);
            holder.setTextColor(R.id.car_type_tv, Color.WHITE);
        }else {
            holder.setBackgroundRes(R.id.car_type_tv, R.drawable.bg_c00000000_radius25_c979797_solid);
            holder.setTextColor(R.id.car_type_tv, Color.parseColor("#979797"));
        }

        clickListener(holder, R.id.base_ll, entity);
    }
}
