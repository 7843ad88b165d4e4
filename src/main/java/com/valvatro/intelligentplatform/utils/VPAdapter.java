/*
 * A FragmentPagerAdapter backed by lists the caller owns: the page count comes from the fragments
 * list, and titles are optional.
 */
package com.valvatro.intelligentplatform.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, with optional tab titles.
 */
public class VPAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public VPAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behaviour only the visible page reaches RESUMED, and the other pages stay
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or short title list gives null titles; for example, with 3 fragments and 2
        // titles, page 2 has none.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
