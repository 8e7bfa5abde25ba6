/*
 * Bank card record that can travel in a Parcel and appear in a PickerView. getText builds the
 * picker label from the bank name and the card's last four characters. The Parcel constructor
 * reads fields in the order writeToParcel writes them, and CREATOR links the two.
 */
package com.galritor.driver.view.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import top.defaults.view.PickerView;

public class MyBankCardEntity implements Parcelable, PickerView.PickerItem {
    private int id;
    private int bankId;
    private String bankName;
    private String bankInfo;
    private String name;
    private String bankCard;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    @Override
    public String getText() {
        // A null card number is treated as empty, which gives an empty suffix.
        String card = bankCard == null ? "" : bankCard;
        // Keeps at most the last four characters. Name "Bank" with card "6222001234567" gives
        // "Bank(4567)", and card "12" gives "Bank(12)".
        return bankName + "(" + card.substring(Math.max(0, card.length() - 4)) + ")";
    }

    public MyBankCardEntity() {
    }

    /**
     * Must mirror writeToParcel exactly: two ints, then four strings. Reordering either side swaps
     * values between fields.
     */
    protected MyBankCardEntity(Parcel in) {
        id = in.readInt();
        bankId = in.readInt();
        bankName = in.readString();
        bankInfo = in.readString();
        name = in.readString();
        bankCard = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(bankId);
        dest.writeString(bankName);
        dest.writeString(bankInfo);
        dest.writeString(name);
        dest.writeString(bankCard);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<MyBankCardEntity> CREATOR = new Creator<MyBankCardEntity>() {
        @Override
        public MyBankCardEntity createFromParcel(Parcel in) {
            return new MyBankCardEntity(in);
        }

        @Override
        public MyBankCardEntity[] newArray(int size) {
            return new MyBankCardEntity[size];
        }
    };
}
