/*
 * Shows a "new arrivals" screen as four swipeable tabs: e-books, audiobooks, audio and video. Each
 * page fragment is built with "hot". Tabs and fragments are paired by list position and bound to
 * the pager through ChannelPagerAdapter. The back icon closes the screen.
 */
package com.book.weaponRead.book;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.audio.Audio2Fragment;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.video.fragment.VideoList2Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewBookActivity extends BaseActivity {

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
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("新书速递");
        // Passing null removes the selected-tab indicator drawable.
        ll_tab.setSelectedTabIndicator(null);
        // Each channel's position must match its fragment in mFragments below, because the adapter
        // pairs them by index.
        mChannels.add(new Channel(getResources().getString(R.string.txt_e_book), "1"));
        mChannels.add(new Channel(getResources().getString(R.string.txt_a_book), "4"));
        mChannels.add(new Channel(getResources().getString(R.string.audio), "5"));
        mChannels.add(new Channel(getResources().getString(R.string.txt_video), "5"));

        // The two Audio2Fragment pages differ only in their first argument: 0 for the second tab
        // and 2 for the third.
        mFragments.add(new BookList2Fragment("hot"));
        mFragments.add(new Audio2Fragment(0, "hot"));
        mFragments.add(new Audio2Fragment(2, "hot"));
        mFragments.add(new VideoList2Fragment(null, "hot"));

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit of four keeps every page alive while switching tabs.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }
}
