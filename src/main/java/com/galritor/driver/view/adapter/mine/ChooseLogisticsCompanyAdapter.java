/*
 * Lists logistics company names and reports a tap on a row to the base class's item click
 * listener, with that row's entity.
 */
package com.galritor.driver.view.adapter.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.mine.SelectLogisticsCompanyEntity;

@ContentView(R.layout.choose_logistic_company_item)
public class ChooseLogisticsCompanyAdapter extends FastBaseAdapter<SelectLogisticsCompanyEntity> {


    @Override
    protected void convert(BaseViewHolder holder, final SelectLogisticsCompanyEntity item) {
        holder.setText(R.id.city_tv, item.getCompanyName());
        // This sets the handler itself instead of calling clickListener. It checks
        // mOnFastItemClickListener at tap time, so taps made before a listener is set are dropped.
        holder.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFastItemClickListener != null){
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }
}
