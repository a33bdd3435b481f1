/*
 * Lets a fragment pager recreate pages on demand. Every page it instantiates has its fragment tag
 * recorded under its position, and getItemPosition treats a fragment whose tag is no longer
 * recorded as gone.
 */
package com.quarotro.wholesale.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 按位置记录 Fragment 的 tag 的 PageAdapter，
 * tag 不在记录中的 Fragment 会被重新创建
 */
public abstract class FragmentTagPagerAdapter extends FragmentPagerAdapter {

    protected SparseArray<String> tags = new SparseArray<>();

    private FragmentManager fragmentManager;

    public FragmentTagPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        // POSITION_NONE makes the pager destroy that fragment and build a new one on the next data
        // change, so a subclass forces recreation by removing the entry from tags.
        if (tags.indexOfValue(fragment.getTag()) > -1) {
            return super.getItemPosition(object);
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        tags.put(position, tag);
        return fragment;
    }
}
