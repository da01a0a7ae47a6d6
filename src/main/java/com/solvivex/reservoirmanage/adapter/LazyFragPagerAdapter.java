package com.solvivex.reservoirmanage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Keeps every page once created; the visible-hint it sets lets BaseLazyFragment load each page
 * only when it is shown.
 */
public class LazyFragPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public LazyFragPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
