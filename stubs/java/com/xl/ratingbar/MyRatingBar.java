// Stand-in for com.xl.ratingbar.MyRatingBar (not served by any registry): five stars; tapping the n-th
// star sets the rating to n and reports it.
package com.xl.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MyRatingBar extends LinearLayout {
    private OnRatingChangeListener mListener;

    public interface OnRatingChangeListener {
        void onRatingChange(MyRatingBar ratingBar, float ratingCount);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 5; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.btn_star_big_off);
            star.setOnClickListener(v -> {
                for (int j = 0; j < getChildCount(); j++) {
                    ((ImageView) getChildAt(j)).setImageResource(j < count
                            ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
                }
                if (mListener != null) {
                    mListener.onRatingChange(this, count);
                }
            });
            addView(star);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }
}
