/*
 * Lets the user add a bank card or edit an existing one, depending on the "type" intent extra, and
 * submits the form through the presenter. initView requests the bank list and, when editing, the
 * card's current details. Every response arrives in onSuccess keyed by its request path, so
 * arrival order does not matter. The user picks a bank from a dialog, which sets bankId, and fills
 * the text fields. Submit validates these before posting an add or a modify request, and a
 * successful save posts an event on EventBus and closes the screen.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.mine.BankListEntity;
import com.galritor.driver.view.entity.mine.MyBankCardEntity;
import com.galritor.driver.widgets.FastOptionDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.mine_add_bank_card_activity)
public class AddBankCardActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.select_bank_tv)
    TextView mSelectBankTv;
    @BindView(R.id.opening_bank_et)
    EditText mOpeningBankEt;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.card_numbers_et)
    EditText mCardNumbersEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    /**
     * Bank choices from the last getBankList response. This is null until the response arrives,
     * and the picker dialog is not shown while it is null or empty.
     */
    private List<BankListEntity> mBankList;
    /**
     * -1 means no bank has been chosen. Submit rejects the form until the dialog or the loaded
     * card details supply an id.
     */
    private int bankId = -1;
    /**
     * The row the picker opens on. It starts at 0 and changes only when the user confirms a
     * choice.
     */
    private int mSelectPosition;
    private int mType;//0：添加，1：修改
    /**
     * The card id sent with the details and modify requests. It is read only in edit mode and is
     * -1 when the extra is absent.
     */
    private int mId;
    private MyBankCardEntity mCardEntity;

    @Override
    protected void initPresenter() {
        // Gives the presenter this model and this view, so each post reports back through
        // onSuccess or onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 0);
        // Any type other than 0 is treated as edit mode, both here and in submit.
        if (mType == 0) {
            initTitleBarView(mTitleBar, R.string.add_bank_card);
        } else {
            initTitleBarView(mTitleBar, "修改银行卡");
            submitTv.setText("修 改");
            mId = getIntent().getIntExtra("mId", -1);
            if (mId == -1){
                finish();
            }
            mPresenter.post(HttpUtils.params("id",mId),"personal/getBankCardDetails");
        }
        mPresenter.post(HttpUtils.params(), "personal/getBankList");
    }

    @Override
    public void onSuccess(JSONObject response, String url) {
        switch (url) {
            case "personal/getBankList":
                mBankList = CJSON.getResultsArray(response, BankListEntity.class);

                break;
            case "personal/addBankCard":
                showToast("添加成功");
                // The entity is posted with no fields set, as a signal that the card list changed.
                EventBus.getDefault().post(new MyBankCardEntity());
                finish();
                break;
            case "personal/modifyBankCard":
                showToast("修改成功");
                EventBus.getDefault().post(new MyBankCardEntity());
                finish();
                break;
            case "personal/getBankCardDetails":
                mCardEntity = CJSON.getResults(response,MyBankCardEntity.class);
                // When the details parse to null, the form stays empty and bankId keeps its
                // current value.
                if (mCardEntity != null){
                    // Copying the bank id lets an unchanged card be resubmitted without reopening
                    // the picker.
                    bankId = mCardEntity.getBankId();
                    mSelectBankTv.setText(mCardEntity.getBankName());
                    mOpeningBankEt.setText(mCardEntity.getBankInfo());
                    mNameEt.setText(mCardEntity.getName());
                    mCardNumbersEt.setText(mCardEntity.getBankCard());
                }
                break;
        }
    }

    @Override
    public void onError(String message, String method) {
        // The message is shown for any failed request, and method is ignored. A failed bank list
        // load therefore leaves mBankList as it was.
        showToast(message);
    }


    @OnClick({R.id.select_bank_rl, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_bank_rl:
                // When no list is loaded, this tap only requests it again. The user taps again
                // once the response has filled mBankList.
                if (CollectionUtils.isNullOrEmpty(mBankList)) {
                    mPresenter.post(HttpUtils.params(), "personal/getBankList");
                } else {
                    new FastOptionDialog<>(this).builder()
                            .setData(mBankList)
                            .setSelectedItemPosition(mSelectPosition)
                            .setListener(new FastOptionDialog.listener<BankListEntity>() {
                                @Override
                                public void affirm(BankListEntity data,int position) {
                                    mSelectBankTv.setText(data.getText());
                                    bankId = data.getId();
                                    mSelectPosition = position;
                                }
                            }).show();
                }
                break;
            case R.id.submit_tv:
                // The checks run in this order and stop at the first failure, each with its own
                // toast. The text fields are tested only for emptiness.
                if (bankId == -1) {
                    showToast("请选择银行");
                    return;
                }
                String bankInfo = mOpeningBankEt.getText().toString();
                if (StringUtils.isEmpty(bankInfo)) {
                    showToast("开户行不能为空");
                    return;
                }
                String name = mNameEt.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                    return;
                }
                String bankCard = mCardNumbersEt.getText().toString();
                if (StringUtils.isEmpty(bankCard)) {
                    showToast("银行卡号不能为空");
                    return;
                }
                if (mType == 0) {
                    // userType is always sent as the string "2". Modify sends the same fields as
                    // add, plus id.
                    mPresenter.post(HttpUtils.params("userType", "2",
                            "bankId", bankId,
                            "bankInfo", bankInfo,
                            "name", name,
                            "bankCard", bankCard
                    ), "personal/addBankCard");
                }else {
                    mPresenter.post(HttpUtils.params("userType", "2",
                            "id",mId,
                            "bankId", bankId,
                            "bankInfo", bankInfo,
                            "name", name,
                            "bankCard", bankCard
                    ), "personal/modifyBankCard");
                }
                break;
        }
    }
}
