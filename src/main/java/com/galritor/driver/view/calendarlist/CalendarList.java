/*
 * Builds a scrollable twelve-month grid of day cells in code and lets the user pick a date range
 * by tapping two enabled days. The constructor lays out each month with addMonth, which adds a
 * click handler only to days on the allowed side of today. onDayClick keeps the pending start in
 * mStart and the highlighted cells in mStartView and mEndView. It reports both dates as yyyy-MM-dd
 * through OnDateSelected.
 */
package com.galritor.driver.view.calendarlist;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 按月排列的日期区间选择：先点开始日，再点结束日。
 */
public class CalendarList extends ScrollView {
    private static final int MONTHS = 12;
    private static final int SELECTED_COLOR = Color.parseColor("#4A90E2");
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * 44 dp in pixels. For example, density 3 gives 132 px for each title, weekday and day row.
     */
    private final int mCellHeight;
    private OnDateSelected mOnDateSelected;
    private TextView mStartView;
    private TextView mEndView;
    /**
     * Start of an unfinished range. It is null when no first tap is pending.
     */
    private Calendar mStart;

    public interface OnDateSelected {
        void selected(String startDate, String endDate);
    }

    public CalendarList(Context context, boolean future) {
        super(context);
        mCellHeight = (int) (44 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.WHITE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
        Calendar today = Calendar.getInstance();
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // In future mode the list starts at the current month. Otherwise it starts 11 months back,
        // so the current month comes last.
        month.add(Calendar.MONTH, future ? 0 : 1 - MONTHS);
        for (int i = 0; i < MONTHS; i++) {
            addMonth(content, month, today, future);
            month.add(Calendar.MONTH, 1);
        }
        if (!future) {
            // Posted so the jump to the bottom happens after layout and shows the current month.
            post(() -> fullScroll(FOCUS_DOWN));
        }
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        mOnDateSelected = onDateSelected;
    }

    private void addMonth(LinearLayout content, Calendar month, Calendar today, boolean future) {
        TextView title = cell(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        title.setTextColor(Color.BLACK);
        content.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mCellHeight));
        LinearLayout row = row(content);
        for (String w : WEEK) {
            row.addView(cell(w), weight());
        }
        // DAY_OF_WEEK counts Sunday as 1, matching WEEK, so a month starting on Wednesday (4) gets
        // 3 leading blanks.
        int offset = month.get(Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        row = row(content);
        for (int i = 0; i < offset; i++) {
            row.addView(cell(""), weight());
        }
        for (int d = 1; d <= days; d++) {
            // A new row starts when the cell index offset + d - 1 reaches a multiple of 7. Day 1
            // is excluded because its row already exists. With offset 3, day 5 has index 7 and
            // opens the second row.
            if ((offset + d - 1) % 7 == 0 && d > 1) {
                row = row(content);
            }
            // Each day gets its own clone so every click handler holds a distinct date.
            final Calendar day = (Calendar) month.clone();
            day.set(Calendar.DAY_OF_MONTH, d);
            TextView view = cell(String.valueOf(d));
            boolean sameDay = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            // Today is always enabled. Other days are enabled only when after(today) matches the
            // future flag.
            if (sameDay || future == day.after(today)) {
                view.setTextColor(Color.DKGRAY);
                view.setOnClickListener(v -> onDayClick((TextView) v, day));
            } else {
                view.setTextColor(Color.LTGRAY);
            }
            row.addView(view, weight());
        }
        // Starts at the number of cells already in the last row and pads it to 7. With offset 3
        // and 30 days, 33 % 7 = 5, so 2 blanks are added. A remainder of 0 means the row is full
        // and nothing is added.
        for (int i = (offset + days) % 7; i > 0 && i < 7; i++) {
            row.addView(cell(""), weight());
        }
    }

    private void onDayClick(TextView view, Calendar day) {
        // A first tap, or a tap after a completed range, starts a new selection and clears both
        // old highlights.
        if (mStart == null || mEndView != null) {
            mark(mStartView, false);
            mark(mEndView, false);
            mStart = day;
            mStartView = view;
            mEndView = null;
            mark(view, true);
            return;
        }
        mEndView = view;
        mark(view, true);
        // The second tap may fall before the first, so the two are ordered. Tapping the 20th and
        // then the 5th reports 5th to 20th. Tapping the same day twice gives equal start and end.
        Calendar start = day.before(mStart) ? day : mStart;
        Calendar end = day.before(mStart) ? mStart : day;
        // Clearing mStart while mEndView stays set makes the next tap begin a fresh range.
        mStart = null;
        if (mOnDateSelected != null) {
            mOnDateSelected.selected(mFormat.format(start.getTime()), mFormat.format(end.getTime()));
        }
    }

    private void mark(TextView view, boolean selected) {
        if (view != null) {
            view.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            // Unmarking restores the dark-grey text of enabled days. Only enabled cells are ever
            // marked.
            view.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        }
    }

    private LinearLayout row(LinearLayout content) {
        LinearLayout row = new LinearLayout(getContext());
        content.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mCellHeight));
        return row;
    }

    private LinearLayout.LayoutParams weight() {
        // Zero width with weight 1 gives each of the seven cells an equal share of the row.
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }
}
