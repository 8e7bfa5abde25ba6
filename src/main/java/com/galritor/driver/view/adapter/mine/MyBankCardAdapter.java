/*
 * Shows saved bank cards with the bank, the holder's name and a card number formatted by
 * StringUtils.bankCard. Delete and update taps go, with the row's entity, to one listener set
 * through setListener. No row-level click is wired.
 */
package com.galritor.driver.view.adapter.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.mine.MyBankCardEntity;

@ContentView(R.layout.mine_my_bank_card_item)
public class MyBankCardAdapter extends FastBaseAdapter<MyBankCardEntity> {

    private listener mListener;

    @Override
    protected void convert(BaseViewHolder holder, final MyBankCardEntity item) {
        holder.setText(R.id.card_address_tv, item.getBankName() + "—" + item.getBankInfo())
                .setText(R.id.name_tv, "姓名：" + item.getName())
                .setText(R.id.card_numbers_tv, "银行卡号 " + StringUtils.bankCard(item.getBankCard()));

        // Handlers are replaced on every bind and capture the current item, so a recycled row acts
        // on the card it now shows. With no listener set, taps do nothing.
        holder.getView(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.deleteCard(item);
                }
            }
        });
        holder.getView(R.id.update_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.updateCard(item);
                }
            }
        });
    }

    public void setListener(listener listener) {
        mListener = listener;
    }

    /**
     * Implementers get the MyBankCardEntity itself, so they need no position lookup against the
     * adapter's data.
     */
    public interface listener {
        void deleteCard(MyBankCardEntity item);

        void updateCard(MyBankCardEntity item);
    }
}
