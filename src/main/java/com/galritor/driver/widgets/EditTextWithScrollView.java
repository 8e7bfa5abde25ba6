/*
 * A multi-line input that keeps touch scrolling for itself while its text can scroll, inside a
 * scrolling parent; only the XML inflation constructor exists.
 */
package com.galritor.driver.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在 ScrollView 中的多行输入框：内容可滚动时自己处理滑动
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the text can scroll either way, the parent chain is told not to take the gesture
        // until UP or CANCEL, which releases it again. If the text fits, the parent scrolls as
        // usual.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            int action = event.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
