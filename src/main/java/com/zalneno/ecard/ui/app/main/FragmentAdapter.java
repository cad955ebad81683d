/*
 * Pager adapter that serves the fragments of a caller-supplied list by position. The page count is
 * the list's size at each call.
 */
package com.zalneno.ecard.ui.app.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in list order.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so changes to the caller's list show up in getItem and getCount.
     */
    private List<Fragment> list;

    public FragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
