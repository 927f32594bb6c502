/*
 * Serves a ViewPager2 from a fixed list of fragments: the page count is the list size, and page n
 * gets the fragment at index n. The list is held, not copied, so its order decides page order.
 */
package com.cybetra.vipsing.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager 适配器
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }



    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
