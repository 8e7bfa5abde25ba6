/*
 * Attaches a text watcher that keeps an EditText in a simple decimal form while the user types.
 * onTextChanged cuts digits past two decimal places and prefixes a lone "." with 0. It also
 * reduces a leading 0 that is followed by anything other than "." back to 0. Each rewrite calls
 * setText, which fires this watcher again on the new text.
 */
package com.galritor.driver.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入数字监听器
 */
public class NumberDecimalWatcher {
    public static void setWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // 删除“.”后面超过2位后的数据
                if (sequence.toString().contains(".")) {
                    // Counts digits after the point: for 12.345, length 6 minus 1 minus index 2
                    // gives 3, so the text is cut to 12.34 and the cursor moved to its end.
                    if (sequence.length() - 1 - sequence.toString().indexOf(".") > 2) {
                        sequence = sequence.toString()
                                .subSequence(0,
                                        sequence.toString().indexOf(".") + 3);
                        editText.setText(sequence);
                        editText.setSelection(sequence.length());
                    }
                }
                // 如果"."在起始位置,则起始位置自动补0
                if (sequence.toString().trim().substring(0).equals(".")) {
                    sequence = "0" + sequence;
                    editText.setText(sequence);
                    editText.setSelection(2);
                }

                // 如果起始位置为0,且第二位跟的不是".",则无法后续输入
                if (sequence.toString().startsWith("0")
                        && sequence.toString().trim().length() > 1) {
                    // For 05 the second character is 5, so the text falls back to 0; 0.5 is left
                    // as is.
                    if (!sequence.toString().substring(1, 2).equals(".")) {
                        editText.setText(sequence.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
