// Stand-in for com.aries.ui.view.title.TitleBarView (UIWidget): the title bar members the app calls.
package com.aries.ui.view.title;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final LinearLayout mLeftLayout, mCenterLayout, mRightLayout;
    private final TextView mLeftTv, mTitleTv, mRightTv;
    private final View mDivider;

    public TitleBarView(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes are not read here: attrs only reaches LinearLayout, whereas UIWidget's
     * TitleBarView styles its texts and divider from its own declared attributes.
     */
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        mLeftLayout = bar(row, 0);
        mCenterLayout = bar(row, 1);
        mRightLayout = bar(row, 0);
        mLeftTv = text(mLeftLayout, 15);
        mTitleTv = text(mCenterLayout, 18);
        mRightTv = text(mRightLayout, 15);
        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    private LinearLayout bar(LinearLayout row, int weight) {
        LinearLayout l = new LinearLayout(getContext());
        l.setGravity(Gravity.CENTER);
        l.setMinimumWidth(dp(56));
        row.addView(l, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        return l;
    }

    private TextView text(LinearLayout parent, int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), 0, dp(12), 0);
        tv.setCompoundDrawablePadding(dp(4));
        parent.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public TitleBarView setTitleMainText(CharSequence title) {
        mTitleTv.setText(title);
        return this;
    }

    public TitleBarView setLeftTextDrawable(int resId) {
        mLeftTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(OnClickListener l) {
        mLeftTv.setOnClickListener(l);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        mRightTv.setText(text);
        return this;
    }

    public TitleBarView setRightTextDrawable(int resId) {
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(OnClickListener l) {
        mRightTv.setOnClickListener(l);
        return this;
    }

    public TitleBarView setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setDividerBackgroundColor(int color) {
        mDivider.setBackgroundColor(color);
        return this;
    }

    public TitleBarView setBgResource(int resId) {
        setBackgroundResource(resId);
        return this;
    }

    public TextView getTextView(int gravity) {
        return gravity == Gravity.LEFT ? mLeftTv : gravity == Gravity.RIGHT ? mRightTv : mTitleTv;
    }

    public LinearLayout getLinearLayout(int gravity) {
        return gravity == Gravity.LEFT ? mLeftLayout : gravity == Gravity.RIGHT ? mRightLayout : mCenterLayout;
    }
}
