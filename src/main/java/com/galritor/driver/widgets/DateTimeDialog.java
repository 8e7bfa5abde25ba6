/*
 * Builds a date-range picker in code: a white vertical layout holding a hint line and a
 * CalendarList, shown in a full-width dialog anchored to the bottom of the screen. When the
 * calendar reports a start and an end date, the dialog closes first and then hands both strings to
 * the caller's listener. The future flag is passed straight to CalendarList.
 */
package com.galritor.driver.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galritor.driver.R;
import com.galritor.driver.view.calendarlist.CalendarList;

/**
 * 底部日期区间选择，future 为 false 时只能选今天及以前的日期
 */
public class DateTimeDialog {

    public static void show(Context context, final CalendarList.OnDateSelected listener, boolean future) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView hint = new TextView(context);
        hint.setText("请选择开始日期和结束日期");
        hint.setGravity(Gravity.CENTER);
        // Converts 12dp to pixels; at density 3.0 this gives 36 px, and the int cast drops any
        // fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        hint.setPadding(padding, padding, padding, padding);
        layout.addView(hint);
        CalendarList calendarList = new CalendarList(context, future);
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String startDate, String endDate) {
                dialog.dismiss();
                listener.selected(startDate, endDate);
            }
        });
        // A height of zero with weight 1 makes the calendar take all the height left below the
        // hint, inside the window's fixed height.
        layout.addView(calendarList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The height is three fifths of the screen height, computed in ints: a 1920 px screen
        // gives 1920 * 3 / 5 = 1152 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels * 3 / 5);
        dialog.show();
    }
}
