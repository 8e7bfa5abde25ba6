// Stand-in for top.defaults.view.DateTimePickerView (not served by any registry): date, hour and minute
// wheels (the date-hour-minute type the app asks for); it returns the chosen date.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimePickerView extends LinearLayout {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    private Calendar mStartDate = Calendar.getInstance();
    private int mMinutesInterval = 1;

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDay = addPicker(2);
        mHour = addPicker(1);
        mMinute = addPicker(1);
        refresh(Calendar.getInstance());
    }

    private NumberPicker addPicker(int weight) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    public void setStartDate(Calendar startDate) {
        Calendar selected = getSelectedDate();
        mStartDate = (Calendar) startDate.clone();
        refresh(selected);
    }

    public void setSelectedDate(Calendar selectedDate) {
        refresh(selectedDate);
    }

    /**
     * The type argument is ignored: this stub always shows date, hour and minute wheels, whereas
     * the library picks its columns from the type.
     */
    public void setType(int type) {
    }

    /**
     * Ignored here, so the wheels stay flat NumberPickers; the library draws them curved when this
     * is true.
     */
    public void setCurved(boolean curved) {
    }

    public void setMinutesInterval(int minutesInterval) {
        Calendar selected = getSelectedDate();
        mMinutesInterval = minutesInterval;
        refresh(selected);
    }

    public Calendar getSelectedDate() {
        Calendar date = firstDay();
        date.add(Calendar.DAY_OF_MONTH, mDay.getValue());
        date.set(Calendar.HOUR_OF_DAY, mHour.getValue());
        date.set(Calendar.MINUTE, mMinute.getValue() * mMinutesInterval);
        return date;
    }

    private Calendar firstDay() {
        Calendar day = (Calendar) mStartDate.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private void refresh(Calendar selected) {
        Calendar day = firstDay();
        long first = day.getTimeInMillis();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 E", Locale.CHINA);
        String[] days = new String[365];
        for (int i = 0; i < days.length; i++) {
            days[i] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        PickerView.fill(mDay, days, (int) Math.max(0, Math.min(364, (selected.getTimeInMillis() - first) / DAY)));
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = i + "时";
        }
        PickerView.fill(mHour, hours, selected.get(Calendar.HOUR_OF_DAY));
        String[] minutes = new String[60 / mMinutesInterval];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = i * mMinutesInterval + "分";
        }
        PickerView.fill(mMinute, minutes, selected.get(Calendar.MINUTE) / mMinutesInterval);
    }
}
