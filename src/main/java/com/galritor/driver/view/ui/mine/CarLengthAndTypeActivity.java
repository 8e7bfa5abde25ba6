/*
 * Lets the driver pick a vehicle length and a vehicle type, each from a fixed four-column grid or
 * by typing into a text field, and posts the result through EventBus. initView builds both lists
 * and reads the AttestationEntity saved under "driver_attestation". It marks the grid item that
 * matches the saved value, or shows the saved value in the field when no item matches. A grid
 * click stores the pick in mLength or mType and clears the matching field, so the grid and the
 * field compete for the same value. On confirm, non-empty field text wins over the grid pick, and
 * the length gets a 米 suffix.
 */
package com.galritor.driver.view.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.adapter.mine.CarLengthAndTypeAdapter;
import com.galritor.driver.view.entity.mine.AttestationEntity;
import com.galritor.driver.view.entity.mine.CarLengthAndTypeEntity;
import com.galritor.driver.widgets.NumberDecimalWatcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择车长和车型
 */
@ContentView(R.layout.mine_car_length_and_type_activity)
public class CarLengthAndTypeActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.car_length_rv)
    RecyclerView mCarLengthRv;
    @BindView(R.id.car_length_et)
    EditText mCarLengthEt;
    @BindView(R.id.car_type_rv)
    RecyclerView mCarTypeRv;
    @BindView(R.id.car_type_et)
    EditText mCarTypeEt;
    @BindView(R.id.ok_tv)
    TextView mOkTv;

    /**
     * Two separate adapter instances, one per grid, so selections in the length grid and the type
     * grid never affect each other.
     */
    private CarLengthAndTypeAdapter mLengthAdapter = new CarLengthAndTypeAdapter();
    private CarLengthAndTypeAdapter mTypeAdapter = new CarLengthAndTypeAdapter();
    /**
     * The click handlers flip the select flags on these same entities in place and then ask the
     * adapter to redraw.
     */
    private List<CarLengthAndTypeEntity> mLengthList = new ArrayList<>();
    private List<CarLengthAndTypeEntity> mTypeList = new ArrayList<>();
    /**
     * Current grid picks, with the 米 suffix for length; they start as the saved values and
     * afterwards change only on grid clicks, never from typing.
     */
    private String mLength, mType;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "车长车型");

        NumberDecimalWatcher.setWatcher(mCarLengthEt);
        NumberDecimalWatcher.setWatcher(mCarTypeEt);

        //初始化车长数据
        mLengthList.add(new CarLengthAndTypeEntity("1.8米", false));
        mLengthList.add(new CarLengthAndTypeEntity("2.7米", false));
        mLengthList.add(new CarLengthAndTypeEntity("3.8米", false));
        mLengthList.add(new CarLengthAndTypeEntity("4.2米", false));
        mLengthList.add(new CarLengthAndTypeEntity("5米", false));
        mLengthList.add(new CarLengthAndTypeEntity("6.2米", false));
        mLengthList.add(new CarLengthAndTypeEntity("6.8米", false));
        mLengthList.add(new CarLengthAndTypeEntity("7.7米", false));
        mLengthList.add(new CarLengthAndTypeEntity("8.2米", false));
        mLengthList.add(new CarLengthAndTypeEntity("8.7米", false));
        mLengthList.add(new CarLengthAndTypeEntity("9.6米", false));
        mLengthList.add(new CarLengthAndTypeEntity("11.7米", false));
        mLengthList.add(new CarLengthAndTypeEntity("12.5米", false));
        mLengthList.add(new CarLengthAndTypeEntity("13米", false));
        mLengthList.add(new CarLengthAndTypeEntity("7.8米", false));
        mLengthList.add(new CarLengthAndTypeEntity("15米", false));
        mLengthList.add(new CarLengthAndTypeEntity("16米", false));
        mLengthList.add(new CarLengthAndTypeEntity("17.5米", false));

        //初始化车型数据
        mTypeList.add(new CarLengthAndTypeEntity("平板", false));
        mTypeList.add(new CarLengthAndTypeEntity("高栏", false));
        mTypeList.add(new CarLengthAndTypeEntity("重型半挂", false));
        mTypeList.add(new CarLengthAndTypeEntity("高低板", false));

        //取出车长和车型的默认值
        AttestationEntity attestationEntity = SpUtils.getDataEntity("driver_attestation", AttestationEntity.class);
        // Either value can be null or empty when nothing was entered before, which the isEmpty
        // checks below allow for; the saved entity itself is used without a null check.
        mLength = attestationEntity.getCarLength();
        mType = attestationEntity.getCarType();

        //判断车长和车型是否是从rv中选的，如果不是，则显示在edittext中
        int lengthSize = mLengthList.size();
        // Counts grid items whose name equals the saved length; zero means the saved value was
        // typed by hand. A null saved length matches nothing, because equals(null) is false.
        int lenthNum = 0;//计数
        for (int i = 0; i < lengthSize; i++) {
            if (mLengthList.get(i).getName().equals(mLength)) {
                lenthNum++;
                mLengthList.get(i).setSelect(true);
            } else {
                mLengthList.get(i).setSelect(false);
            }
        }
        // Drops the last character, the 米 unit that confirm appends, before showing the number;
        // for example, a saved "7.5米" puts "7.5" in the field.
        if (lenthNum == 0 && !StringUtils.isEmpty(mLength)) {
            mCarLengthEt.setText(mLength.substring(0, mLength.length() - 1));
        }

        int typeSize = mTypeList.size();
        int typeNum = 0;
        for (int i = 0; i < typeSize; i++) {
            if (mTypeList.get(i).getName().equals(mType)) {
                mTypeList.get(i).setSelect(true);
                typeNum++;
            } else {
                mTypeList.get(i).setSelect(false);
            }
        }
        // Type has no unit, so a custom saved value goes into the field unchanged.
        if (typeNum == 0 && !StringUtils.isEmpty(mType)) {
            mCarTypeEt.setText(mType);
        }

        // Four columns per row: the 18 lengths fill four full rows plus a fifth row of two, and
        // the 4 types fill one row.
        mCarLengthRv.setLayoutManager(new GridLayoutManager(this, 4));
        mCarLengthRv.setAdapter(mLengthAdapter);
        mLengthAdapter.setDataFirst(mLengthList);

        mCarTypeRv.setLayoutManager(new GridLayoutManager(this, 4));
        mCarTypeRv.setAdapter(mTypeAdapter);
        mTypeAdapter.setDataFirst(mTypeList);

        mLengthAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarLengthAndTypeEntity>() {
            @Override
            public void onItemClick(CarLengthAndTypeEntity entity) {
                // Clearing the typed length matters because confirm prefers non-empty field text
                // over mLength; without this, an older typed value would override the grid click.
                mLength = entity.getName();
                mCarLengthEt.setText("");
                // Re-marks the whole list so that only the item whose name matches the click is
                // selected; every name in the list is distinct.
                int size = mLengthList.size();
                for (int i = 0; i < size; i++) {
                    if (mLengthList.get(i).getName().equals(mLength)) {
                        mLengthList.get(i).setSelect(true);
                    } else {
                        mLengthList.get(i).setSelect(false);
                    }
                }
                mLengthAdapter.notifyDataSetChanged();
            }
        });

        mTypeAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarLengthAndTypeEntity>() {
            @Override
            public void onItemClick(CarLengthAndTypeEntity entity) {
                // Same single-choice update for the type grid, which also clears any typed type.
                mType = entity.getName();
                mCarTypeEt.setText("");
                int size = mTypeList.size();
                for (int i = 0; i < size; i++) {
                    if (mTypeList.get(i).getName().equals(mType)) {
                        mTypeList.get(i).setSelect(true);
                    } else {
                        mTypeList.get(i).setSelect(false);
                    }
                }
                mTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the same toast whichever url finished.
     */
    @Override
    public void onSuccess(JSONObject data, String url) {
        showToast("修改成功");
    }

    @Override
    public void onError(String msg, String url) {
        showToast(msg);
    }

    @OnClick(R.id.ok_tv)
    public void onViewClicked() {
        String lengthText = mCarLengthEt.getText().toString();
        // Stops with a toast only when the field is empty and no grid item is picked; either
        // source alone is enough to go on.
        if (StringUtils.isEmpty(lengthText) && StringUtils.isEmpty(mLength)) {
            showToast("请选择或填写车长");
            return;
        } else if (StringUtils.isEmpty(lengthText)) {
            lengthText = mLength;
        } else {
            if (!lengthText.contains("米")) {
                lengthText = lengthText + "米";
            }
        }
        String typeText = mCarTypeEt.getText().toString();
        // Same check for type: an empty field with no grid pick blocks the save.
        if (StringUtils.isEmpty(typeText) && StringUtils.isEmpty(mType)) {
            showToast("请选择或填写车型");
            return;
        } else if (StringUtils.isEmpty(typeText)) {
            typeText = mType;
        } else {
            typeText = mType;
        }

        // Reloads the saved entity so only length and type change, and its other fields are posted
        // as stored.
        AttestationEntity attestationEntity = SpUtils.getDataEntity("driver_attestation", AttestationEntity.class);
        // Field text beats the grid pick. For example, typed "9" with "4.2米" picked gives "9米",
        // typed "9米" is kept as is, and an empty field falls back to "4.2米".
        String length = mCarLengthEt.getText().toString();
        if (StringUtils.isEmpty(length)) {
            length = mLength;
        } else if (!length.contains("米")) {
            length += "米";
        }
        // Type text is used exactly as typed, with no suffix added.
        String type = mCarTypeEt.getText().toString();
        if (StringUtils.isEmpty(type)) {
            type = mType;
        }
        attestationEntity.setCarLength(length);
        attestationEntity.setCarType(type);
        // Hands the entity to AttestationEntity subscribers; nothing is written back to storage
        // here.
        EventBus.getDefault().post(attestationEntity);
        finish();
    }
}
