/*
 * Shows a screen of three swipeable tabs, each an ActivityListFragment, under a fixed title.
 * initData builds the channel list and the fragment list in the same order, so the channel at
 * position i sits beside the fragment built with index i. Both lists go into one
 * ChannelPagerAdapter, which the ViewPager and the TabLayout then share. The back arrow closes the
 * screen.
 */
package com.book.weaponRead.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.activity.fragment.ActivityListFragment;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;


    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("话题列表");
        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        ll_tab.setSelectedTabIndicator(null);

        // Each Channel pairs a tab label with an id. Keep this order in step with the fragments
        // below, because both lists are handed to the adapter together.
        mChannels.add(new Channel("话题", "1"));
        mChannels.add(new Channel("投票", "4"));
        mChannels.add(new Channel("问卷", "5"));

        mFragments.add(new ActivityListFragment(0));
        mFragments.add(new ActivityListFragment(1));
        mFragments.add(new ActivityListFragment(2));

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The offscreen limit equals the tab count (3), so every page stays alive once it is
        // created and switching tabs does not rebuild it.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        // Links tabs and pages both ways: a tab tap switches the page, and a swipe moves the tab
        // selection.
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }


    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
