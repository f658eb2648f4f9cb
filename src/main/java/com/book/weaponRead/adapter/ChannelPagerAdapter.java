package com.book.weaponRead.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.book.weaponRead.bean.Channel;

import java.util.List;

/**
 * Pages of fragments titled by their channels; fragments and channels pair by index.
 */
public class ChannelPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<Channel> channels;

    public ChannelPagerAdapter(List<Fragment> fragments, List<Channel> channels, FragmentManager fm) {
        // This behaviour calls setUserVisibleHint, which the lazy fragments load on.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.channels = channels;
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
        return channels.get(position).getName();
    }
}
