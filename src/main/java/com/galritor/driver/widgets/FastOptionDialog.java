/*
 * Shows a PickerView in a full-width dialog anchored to the bottom of the screen and reports the
 * chosen item to a listener. Callers construct it and must then call builder() before anything
 * else, because builder creates the dialog and picker that every other setter and show
 * dereference. The done view passes the picker's selected item and position to the listener and
 * dismisses. The cancel view only dismisses. Every dismissal, whatever its cause, is forwarded to
 * the optional dismiss listener.
 */
package com.galritor.driver.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galritor.driver.R;

import java.util.List;

import top.defaults.view.PickerView;

/**
 * PickerView 封装dialog
 */
public class FastOptionDialog<T extends PickerView.PickerItem> {

    private Context mContext;
    private Display mDisplay;
    private Dialog dialog;
    /**
     * Raw listener type: affirm receives the item as the picker returns it for PickerItem.class,
     * not typed as T.
     */
    private listener mListener;
    private PickerView mPickerView;
    private TextView mDoneTv, mCancelTv;
    private List<T> data = null;
    private DialogInterface.OnDismissListener mDismissListener;
    /**
     * Last position passed to setSelectedItemPosition.
     */
    private int mSelectedItemPosition;

    public interface listener<T> {
        void affirm(T item, int position);
    }

    public FastOptionDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        mDismissListener = dismissListener;
        return this;
    }

    public FastOptionDialog setListener(listener listener) {
        mListener = listener;
        return this;
    }


    public FastOptionDialog(Context context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }


    public FastOptionDialog builder() {
        // Inflated without a parent, so the layout's root size is not applied; the window width is
        // set explicitly further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_option, null);
        mPickerView = view.findViewById(R.id.pickerView);
        mDoneTv = view.findViewById(R.id.done);
        mCancelTv = view.findViewById(R.id.cancel);
        // Draws the wheel flat rather than curved.
        mPickerView.setCurved(false);
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mDoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Item and position are read when the click happens, so they reflect where the
                    // user scrolled, not only the value given to setSelectedItemPosition.
                    mListener.affirm(mPickerView.getSelectedItem(PickerView.PickerItem.class), mPickerView.getSelectedItemPosition());
                }
                // Dismisses even when no listener is set, and this dismissal also reaches
                // mDismissListener through the dialog's own dismiss listener.
                dimiss();
            }
        });
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // The field is read at dismiss time, so a dismiss listener set after builder still takes
        // effect; when it is null the callback is skipped.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mDismissListener != null)
                    mDismissListener.onDismiss(dialogInterface);
            }
        });
        // 获取Dialog布局
        Window dialogWindow = dialog.getWindow();

        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);

        // 获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标

        // 设置窗口宽度为充满全屏
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Writes the changed gravity, position and width back so the window uses them, e.g. a
        // 1080px-wide screen gives a 1080px-wide sheet.
        dialogWindow.setAttributes(lp);
        return this;
    }

    public FastOptionDialog setCancleable(boolean isCancle) {
        // When false, the back key no longer dismisses the dialog.
        dialog.setCancelable(isCancle);
        return this;
    }

    //设置点击外部是否可以关闭
    public FastOptionDialog setCanceledOnTouchOutside(boolean close) {
        dialog.setCanceledOnTouchOutside(close);
        return this;
    }

    //设置数据
    public FastOptionDialog setData(List<T> list) {
        data = list;
        mPickerView.setItems(list, null);
        return this;
    }

    //设置选中位置
    public FastOptionDialog setSelectedItemPosition(int position) {
        mSelectedItemPosition = position;
        // Stored and forwarded at once; the done click later reads the position from the picker,
        // not from this field.
        mPickerView.setSelectedItemPosition(mSelectedItemPosition);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Goes through the dialog's dismiss, so mDismissListener is notified here too.
     */
    public void dimiss() {
        dialog.dismiss();
    }


}
