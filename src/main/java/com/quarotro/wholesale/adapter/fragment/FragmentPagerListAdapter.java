/*
 * Serves pager pages from a caller-supplied list of Fragment instances. Position n returns the nth
 * element, and the page count is the list size. The list is kept by reference.
 */
package com.quarotro.wholesale.adapter.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentPagerListAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public FragmentPagerListAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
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
