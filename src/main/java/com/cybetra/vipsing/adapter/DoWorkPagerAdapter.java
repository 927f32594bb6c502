/*
 * A ViewPager2 FragmentStateAdapter subclass that passes a null Fragment to its superclass;
 * createFragment and getItemCount both end in throw null, which raises a NullPointerException.
 */
package com.cybetra.vipsing.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class DoWorkPagerAdapter extends FragmentStateAdapter {

    protected DoWorkPagerAdapter() {
        super((Fragment) null);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }
}
