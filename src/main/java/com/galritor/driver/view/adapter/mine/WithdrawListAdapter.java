/*
 * Binds payment and withdrawal records from display strings the entity already carries. It colours
 * the status by the raw pay status code and hands row taps to the base adapter. payType separately
 * turns a type code into its label.
 */
package com.galritor.driver.view.adapter.mine;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.mine.WithdrawDetailsEntity;

@ContentView(R.layout.activity_withdraw_details_item)
public class WithdrawListAdapter extends FastBaseAdapter<WithdrawDetailsEntity> {

    @Override
    protected void convert(BaseViewHolder holder, WithdrawDetailsEntity entity) {
//        0-交易转账，1-物流转账，5司机提现, 6供应商提现
        holder.setText(R.id.withdraw, entity.getPayTypeStr());
        holder.setText(R.id.withdraw_type, entity.getPayStatusStr());
        holder.setText(R.id.withdraw_money_num_text, entity.getPayeeBalance());
        holder.setText(R.id.money_text, entity.getAmount());
        holder.setText(R.id.time, entity.getCreateTime());
        // Status "0" is red, "1" uses c999, and any other value, null included, uses color_cfb.
        // The constant comes first in equals, so a null status cannot throw.
        if ("0".equals(entity.getPayStatus())) {
            holder.setTextColor(R.id.withdraw_type, Color.RED);
        } else if ("1".equals(entity.getPayStatus())) {
            holder.setTextColor(R.id.withdraw_type, ResourcesUtils.getColor(R.color.c999));
        } else {
            holder.setTextColor(R.id.withdraw_type, ResourcesUtils.getColor(R.color.color_cfb));
        }
        clickListener(holder, R.id.base_ll, entity);
    }

    /**
     * 将支付类型编号转换为显示文字，未知编号返回空串
     */
    public String payType(String type) {
        String result = "";
        // A null type makes the String switch throw NullPointerException, so callers must pass a
        // code. For example, "5" gives the driver withdrawal label.
        switch (type) {
            case "0":
                result = "交易转账";
                break;
            case "1":
                result = "物流转账";
                break;
            case "5":
                result = "司机提现";
                break;
            case "6":
                result = "供应商提现";
                break;

        }
        return result;
    }

}
