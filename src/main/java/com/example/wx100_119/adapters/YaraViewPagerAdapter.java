/*
 * Serves ViewPager pages straight from the public fragments list, so the page count is the list
 * size. The list must be set before the pager first asks for a count or an item.
 */
package com.example.wx100_119.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class YaraViewPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected YaraViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
