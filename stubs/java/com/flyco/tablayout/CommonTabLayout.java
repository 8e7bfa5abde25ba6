// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, not served by any registry):
// a row of tabs (icon and title) that shows the selected tab's fragment in a container.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * No indicator or unread badges are drawn here, unlike the library's CommonTabLayout.
 */
public class CommonTabLayout extends LinearLayout {
    static final int SELECT_COLOR = 0xFF2B7BF6;
    static final int UNSELECT_COLOR = 0xFF999999;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // XML attributes reach only LinearLayout here, and colours and sizes are fixed; the
        // library reads its own tl_ attributes for colours, sizes and the indicator.
        super(context, attrs);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        mFragmentManager = fa.getSupportFragmentManager();
        mFragments = fragments;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment).hide(fragment);
        }
        transaction.commitAllowingStateLoss();
        mTabEntities = tabEntities;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()), new LayoutParams((int) (22 * density), (int) (22 * density)));
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(11);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(v -> {
                if (position != mCurrentTab) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(mCurrentTab);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) getChildAt(i);
            CustomTabEntity entity = mTabEntities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == currentTab
                    ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(i == currentTab ? SELECT_COLOR : UNSELECT_COLOR);
        }
        if (mFragments != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                if (i == currentTab) {
                    transaction.show(mFragments.get(i));
                } else {
                    transaction.hide(mFragments.get(i));
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }
}
