package com.galritor.driver.view.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;

/**
 * 提现结果
 */
@ContentView(R.layout.mine_withdraw_success_activity)
public class WithdrawSuccessActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.state_tv)
    TextView mStateTv;
    @BindView(R.id.amount_tv)
    TextView mAmountTv;
    @BindView(R.id.bank_card_tv)
    TextView mBankCardTv;

    /**
     * @param status 0 提交成功，1 提现失败
     */
    public static void startWithdrawSuccessActivity(Activity activity, int status, String amount, String bankCard) {
        Intent intent = new Intent(activity, WithdrawSuccessActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("amount", amount);
        intent.putExtra("bankCard", bankCard);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        boolean success = getIntent().getIntExtra("status", 1) == 0;
        initTitleBarView(mTitleBar, success ? "提现成功" : "提现失败");
        mStateTv.setText(success ? "提现申请已提交，请等待到账" : "提现失败，请稍后重试");
        mAmountTv.setText("提现金额：" + getIntent().getStringExtra("amount") + "元");
        mBankCardTv.setText("到账银行卡：" + getIntent().getStringExtra("bankCard"));
    }

    @OnClick(R.id.finish_tv)
    public void onViewClicked() {
        finish();
    }
}
