// Stand-in for top.defaults.view.PickerView (not served by any registry): a wheel of items, here on
// Android's NumberPicker; it returns the chosen item.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends NumberPicker {
    private List<? extends PickerItem> mItems = new ArrayList<>();

    public interface PickerItem {
        String getText();
    }

    public interface OnItemSelectedListener<T extends PickerItem> {
        void onItemSelected(T item);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * This is ignored here; the library draws the wheel curved when it is set.
     */
    public void setCurved(boolean curved) {
    }

    public <T extends PickerItem> void setItems(final List<T> items, final OnItemSelectedListener<T> listener) {
        mItems = items;
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).getText();
        }
        fill(this, texts, 0);
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onItemSelected(items.get(newVal)));
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public <T extends PickerItem> T getSelectedItem(Class<T> cls) {
        return mItems.isEmpty() ? null : cls.cast(mItems.get(getValue()));
    }

    static void fill(NumberPicker picker, String[] values, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(values.length - 1, 0));
        picker.setDisplayedValues(values.length == 0 ? null : values);
        picker.setValue(value);
    }
}
