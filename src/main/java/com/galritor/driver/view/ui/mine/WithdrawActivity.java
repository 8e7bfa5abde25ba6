/*
 * Runs the withdrawal screen: it shows the balance passed in the launching intent, loads the
 * user's bank cards, and posts a withdrawal once a card, a positive amount not above the balance
 * and an SMS code are given. Both requests go through the presenter and come back to onSuccess or
 * onError keyed by endpoint name. The first non-empty card list fills in the first card silently,
 * and each later list opens a picker starting at the current choice. Either outcome of
 * personal/driverWithdraw opens WithdrawSuccessActivity with the amount and card label.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.config.Config;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.mine.MyBankCardEntity;
import com.galritor.driver.widgets.FastDialog;
import com.galritor.driver.widgets.FastOptionDialog;
import com.galritor.driver.widgets.NumberDecimalWatcher;
import com.galritor.driver.widgets.WithdrawCodeDialog;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_withdraw)
public class WithdrawActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.bank_card_num)
    TextView bankCardNum;
    @BindView(R.id.bank_card_ll)
    LinearLayout bankCardLl;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.user_money_text)
    TextView userMoneyText;
    @BindView(R.id.all_withdraw)
    TextView allWithdraw;
    @BindView(R.id.withdraw_num_edittext)
    EditText withdrawNumEdittext;
    @BindView(R.id.apply_btn)
    TextView applyBtn;

    /**
     * Created on the first apply click and reused for every later one.
     */
    WithdrawCodeDialog withdrawCodeDialog;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    /**
     * Card number of the chosen card, empty until one is picked; it is both the guard for applying
     * and the bankCard value sent with the withdrawal.
     */
    String bankCard;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(titleBar, "提现");

        // bankMoney is the balance text from the intent; it is shown as given and later parsed as
        // a double for the balance check, so it must be numeric by the time the user applies.
        bankMoney = getIntent().getStringExtra("bankMoney");
        userMoneyText.setText(bankMoney);
        bankCardNum.setText("请选择银行卡");
        img.setVisibility(View.GONE);
        // First card-list request; with numberOfTimes still 0, its reply picks the first card
        // instead of opening the picker.
        mPresenter.post(HttpUtils.params(), "personal/userBankCardList");
        NumberDecimalWatcher.setWatcher(withdrawNumEdittext);
        withdrawNumEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // a lone "." becomes "0."
                if (s.toString().trim().substring(0).equals(".")) {
                    // setText re-enters this watcher with "0.", which passes both checks
                    // unchanged, and setSelection(2) puts the cursor after the dot.
                    String text = "0" + s;
                    withdrawNumEdittext.setText(text);
                    withdrawNumEdittext.setSelection(2);
                }

                // no further digits after a leading zero
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // Only a dot may follow a leading zero: typing "05" finds "5" here, so the
                    // text is cut back to "0" with the cursor after it, and the re-entered call
                    // sees length 1 and does nothing.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        withdrawNumEdittext.setText(s.subSequence(0, 1));
                        withdrawNumEdittext.setSelection(1);
                        return;
                    }
                }
            }
        });

    }

    @Override
    public void onSuccess(JSONObject data, String method) {
        // Dispatches on the endpoint name given to mPresenter.post; replies for any other name are
        // ignored.
        switch (method) {
            case "personal/driverWithdraw":
                // Amount and card label are read before the field is cleared below, so the result
                // screen shows what was sent; status 0 is passed here and 1 in onError.
                WithdrawSuccessActivity.startWithdrawSuccessActivity(this, 0, withdrawNumEdittext.getText().toString()
                        , bankCardNum.getText().toString());
                // The reply's results replace the balance, so later amount checks and the
                // all-withdraw button use the new figure.
                bankMoney = CJSON.getResults(data);
                userMoneyText.setText(bankMoney);
                withdrawNumEdittext.setText("");
                break;

            case "personal/userBankCardList":

                myBankCardList = CJSON.getResultsArray(data, MyBankCardEntity.class);
                // With no cards, offer to open AddBankCardActivity; numberOfTimes stays 0, so the
                // next list that has cards will again pick the first one automatically.
                if (CollectionUtils.isNullOrEmpty(myBankCardList)) {

                    new FastDialog(this).setContent("是否去添加银行卡？").setAffirmText("确认").setListener(new FastDialog.listener() {
                        @Override
                        public void affirm() {
                            startNewActivity(AddBankCardActivity.class);
                        }
                    }).show();
                } else if (numberOfTimes == 0) {
                    // First non-empty list: take card 0 without showing a picker and remember
                    // index 0 so a later picker opens on it; setting numberOfTimes to 1 sends
                    // every later list to the picker.
                    mBankCardIndex=0;
                    bankCardNum.setText(myBankCardList.get(0).getText());
                    mBankCardId = myBankCardList.get(0).getId();
                    img.setVisibility(View.VISIBLE);
                    img.setBackgroundResource(Config.bankNameToIcon(myBankCardList.get(0).getBankName()));
                    bankCard = myBankCardList.get(0).getBankCard();
                    numberOfTimes = 1;
                } else {
                    // The picker opens on mBankCardIndex, and on confirm copies the chosen card
                    // into the same fields the automatic choice fills.
                    new FastOptionDialog<MyBankCardEntity>(WithdrawActivity.this)
                            .builder()
                            .setData(myBankCardList)
                            .setSelectedItemPosition(mBankCardIndex)
                            .setListener(new FastOptionDialog.listener<MyBankCardEntity>() {
                                @Override
                                public void affirm(MyBankCardEntity itemData, int selectedItemPosition) {
                                    mBankCardIndex = selectedItemPosition;
                                    bankCardNum.setText(itemData.getText());
                                    mBankCardId = itemData.getId();
                                    img.setVisibility(View.VISIBLE);
                                    img.setBackgroundResource(Config.bankNameToIcon(itemData.getBankName()));
                                    bankCard = itemData.getBankCard();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    public void onError(String msg, String method) {
        // A failed withdrawal still opens the result screen, with status 1; failures of the
        // card-list request only show a toast.
        switch (method) {
            case "personal/driverWithdraw":
                WithdrawSuccessActivity.startWithdrawSuccessActivity(this, 1, withdrawNumEdittext.getText().toString()
                        , bankCardNum.getText().toString());
                break;

            default:
                ToastUtils.showToast(msg);
                break;
        }
    }

    private String bankMoney;
    /**
     * Index of the chosen card in myBankCardList, -1 until a card is chosen.
     */
    private int mBankCardIndex = -1;
    private int mBankCardId;
    List<MyBankCardEntity> myBankCardList = new ArrayList<>();
    private int numberOfTimes = 0;//计数,判断第一次进入选择器时, 默认第一张卡片

    @OnClick({R.id.all_withdraw, R.id.bank_card_ll, R.id.apply_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_withdraw:
                // Copies the balance text as displayed into the amount field, and the watchers on
                // that field then run on it.
                withdrawNumEdittext.setText(userMoneyText.getText().toString());
                break;
            case R.id.bank_card_ll:
                // Reloads the card list on each tap; onSuccess then either picks a card
                // automatically, opens the picker or offers to add a card.
                mPresenter.post(HttpUtils.params(), "personal/userBankCardList");
                break;
            case R.id.apply_btn:
                // Checks in order: a card chosen, an amount typed, amount above 0, amount not
                // above bankMoney. With a balance of "100.00", "0." parses to 0.0 and stops at the
                // third check, "150" stops at the fourth, and "100" passes.
                if (StringUtils.isEmpty(bankCard)) {
                    ToastUtils.showToast("请添加银行卡");
                    return;
                } else if (withdrawNumEdittext.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入提现金额");
                    return;

                } else if (Double.parseDouble(withdrawNumEdittext.getText().toString()) <= 0) {
                    ToastUtils.showToast("提现金额必须大于0元");
                    return;
                } else if (Double.parseDouble(withdrawNumEdittext.getText().toString()) > Double.parseDouble(bankMoney)) {
                    ToastUtils.showToast("提现金额不能大于可用余额");
                    return;
                }
                if (withdrawCodeDialog == null) {
                    withdrawCodeDialog = new WithdrawCodeDialog(this);
                }
                withdrawCodeDialog.show();
                // The listener is replaced on every click and reads bankCard and the amount field
                // when the code is confirmed, so the request carries the values current at that
                // moment.
                withdrawCodeDialog.setmWithdrawDialogInterface(new WithdrawCodeDialog.WithdrawDialogInterface() {
                    @Override
                    public void sureWithdraw(String authCode, String mobile) {
                        mPresenter.post(HttpUtils.params(
                                "bankCard", bankCard,
                                "money", withdrawNumEdittext.getText().toString(),
                                "msgCode", authCode,
                                "phone", mobile
                        ), "personal/driverWithdraw");
                        // hide keeps the dialog instance so it can be shown again on the next
                        // apply click.
                        withdrawCodeDialog.hide();
                    }
                });

                break;
        }
    }
}
