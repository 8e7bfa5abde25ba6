/*
 * Binds contract rows with their title, status and end date, and hands row taps to the base
 * adapter's click handling.
 */
package com.galritor.driver.view.adapter.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.mine.ContractListEntity;

@ContentView(R.layout.contract_list_item)
public class ContractListAdapter extends FastBaseAdapter<ContractListEntity.ContractDtosBean> {


    @Override
    protected void convert(BaseViewHolder holder, ContractListEntity.ContractDtosBean bean) {
        // Type "0" reads as signed, and any other value reads as expired.
        holder.setText(R.id.title_tv, bean.getTitle())
                .setText(R.id.type_tv, bean.getType().equals("0") ? "合同状态：已签署" : "合同状态：已过期")
                .setText(R.id.time_tv, "有效期至：" + bean.getEndTime());
        clickListener(holder, R.id.base_ll, bean);
    }

}
