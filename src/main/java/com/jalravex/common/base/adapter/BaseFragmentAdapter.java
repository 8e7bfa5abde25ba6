/*
 * Backs a ViewPager with a fixed list of fragments and optional titles. The page count comes from
 * the fragments list alone.
 */
package com.jalravex.common.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalravex.common.utils.CollectionUtils;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    private List<Fragment> fragments;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mTitles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list gives every page an empty title. Otherwise the titles list
        // needs an entry for each fragment position, or get throws.
        return CollectionUtils.isNullOrEmpty(mTitles) ? "" : mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
