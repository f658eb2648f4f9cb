/*
 * Builds a two-tab pager with no presenter. initData fills a channel list and a fragment list,
 * hands both to ChannelPagerAdapter, and links the TabLayout to the ViewPager so that tabs and
 * pages move together.
 */
package com.book.weaponRead.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.mine.fragment.SaveBarFragment;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFragment extends BaseFragment {
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * mFragments and mChannels are matched by index, so both must be filled in the same order and
     * kept the same length.
     */
    private List<Fragment> mFragments=new ArrayList<>();
    private List<Channel> mChannels=new ArrayList<>();

    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_subscribe;
    }

    @Override
    protected void initData() {
        ll_tab.setTabIndicatorFullWidth(false);
        view_line.setVisibility(View.GONE);
        mChannels.add(new Channel("专家", "3"));
        mChannels.add(new Channel("机构", "4"));

        // Each tab gets its own SaveBarFragment with a separate ParamContent constant, added in
        // the same order as the channels above.
        mFragments.add(new SaveBarFragment(ParamContent.EXPERTS));
        mFragments.add(new SaveBarFragment(ParamContent.ORGAN));

        LayUtil.setTabView(mContext, ll_tab, vp_content);
        mChannelPagerAdapter=new ChannelPagerAdapter(mFragments,mChannels,getChildFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // Setting the offscreen limit to the channel count keeps both pages alive while switching
        // tabs, so neither fragment is rebuilt.
        vp_content.setOffscreenPageLimit(mChannels.size());
        // setupWithViewPager links tab selection with page swipes.
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed here; nothing in this fragment uses one.
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

}
