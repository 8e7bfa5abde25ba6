/*
 * Binds message rows with a type label, creation date and content text, and hands taps on the row
 * container to the base adapter's click handling.
 */
package com.galritor.driver.view.adapter.home;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.home.MessageEntity;

@ContentView(R.layout.home_message_item)
public class MessageAdapter extends FastBaseAdapter<MessageEntity> {

    @Override
    protected void convert(BaseViewHolder holder, final MessageEntity entity) {
        // Type 1 shows the review notice label, and every other value, unknown ones included,
        // shows the order message label.
        if (entity.getMessageType() == 1){
            holder.setText(R.id.message_type_tv, "审核通知");
        }else {
            holder.setText(R.id.message_type_tv, "订单消息");
        }
        holder.setText(R.id.time_tv, entity.getCreateDate())
                .setText(R.id.content_tv, entity.getMessageContent());
        clickListener(holder, R.id.base_ll, entity);
    }
}
