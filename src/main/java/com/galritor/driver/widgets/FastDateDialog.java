/*
 * Builds and shows a full-width date and time picker anchored to the bottom of the screen, and
 * hands the chosen Calendar to a listener. builder creates the Dialog and the picker and wires
 * both buttons. It has to be called before show, dimiss, setSelectedDate or the two cancel
 * settings, because they all use the objects it creates. setListener and setDismissListener can
 * come at any time, since their listeners are read only on a tap or a close. Every close, from
 * either button or otherwise, passes through the dismiss listener.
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

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

public class FastDateDialog {
    private Context mContext;
    private Dialog dialog;
    private TextView mCancelTv, mDoneTv;
    private Display mDisplay;
    private DateTimePickerView mPickerView;
    private Calendar mSelectedDate = Calendar.getInstance();
    private listener mListener;
    private DialogInterface.OnDismissListener mDismissListener;


    /**
     * Only reads the default display; no views exist until builder runs.
     */
    public FastDateDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public FastDateDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_date, null);
        //时间选择
        mPickerView = view.findViewById(R.id.datePicker);
        mDoneTv = view.findViewById(R.id.done);
        mCancelTv = view.findViewById(R.id.cancel);
        // Start date and initial selection are both set to the moment builder runs.
        mPickerView.setStartDate(Calendar.getInstance());
        mPickerView.setSelectedDate(Calendar.getInstance());
        mPickerView.setCurved(false);
        mPickerView.setType(1);
        mPickerView.setMinutesInterval(10);


        // 取消
        mCancelTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // 完成
        mDoneTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Reports whatever the picker shows at the moment of the tap, which may differ
                    // from mSelectedDate if the user scrolled.
                    mListener.affirm(mPickerView.getSelectedDate());
                }
                // Closing here also fires the dismiss listener, after affirm has run.
                dimiss();
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // The wrapper forwards to mDismissListener only if one is set, so setDismissListener may
        // be called before or after builder.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss(dialog);
                }

            }
        });

        // 调整dialog位置和宽度
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        params.y = 0;
        // The window spans the full screen width, and x and y are zero, so it sits flush against
        // the bottom edge.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(params);

        return this;
    }

    public FastDateDialog setCancleable(boolean cancle) {
        dialog.setCancelable(cancle);
        return this;
    }


    public FastDateDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    public FastDateDialog setSelectedDate(Calendar calendar) {
        // A null calendar is ignored and the picker keeps its current selection.
        if (calendar != null) {
            mSelectedDate = calendar;
            mPickerView.setSelectedDate(mSelectedDate);
        }
        return this;
    }


    public void show() {
        dialog.show();
    }


    public void dimiss() {
        dialog.dismiss();
    }

    public FastDateDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        mDismissListener = listener;
        return this;
    }

    public FastDateDialog setListener(listener listener) {
        mListener = listener;
        return this;
    }

    public interface listener {
        void affirm(Calendar calendar);
    }
}
