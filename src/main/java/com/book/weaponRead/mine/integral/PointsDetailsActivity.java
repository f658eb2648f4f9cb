/*
 * Shows the score record in three tabs. Each tab is a PointsDetailsFragment built with its own
 * record type: -1, 0 or 1. Fragments and channel titles are paired by list index in a
 * ChannelPagerAdapter. The tab bar is then linked to the pager. No presenter is used here.
 */
package com.book.weaponRead.mine.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line1)
    View line1;
    /**
     * Index i here must match index i in mChannels, because the pager adapter pairs them by
     * position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

    @Override
    protected void initData() {
        tv_top_title.setText("积分明细");
        // A null indicator removes the underline beneath the selected tab.
        ll_tab.setSelectedTabIndicator(null);
        line2.setVisibility(View.VISIBLE);
        line1.setVisibility(View.GONE);
        // Titles here and fragments below match by position, so a new tab needs an entry in both
        // lists.
        mChannels.add(new Channel("全部", "1"));
        mChannels.add(new Channel("获得明细", "4"));
        mChannels.add(new Channel("兑换明细", "5"));
        // The constructor argument is the record type each fragment sends with its requests.
        mFragments.add(new PointsDetailsFragment(-1));
        mFragments.add(new PointsDetailsFragment(0));
        mFragments.add(new PointsDetailsFragment(1));
        mChannelPagerAdapter = new ChannelPagerAdapter (mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the tab count, so every page is kept alive. Each fragment keeps its
        // loaded rows when tabs switch.
        vp_content.setOffscreenPageLimit(mChannels.size());

        LayUtil.setTabView(mContext,ll_tab, vp_content);

        // Links the tabs to the pager so selecting either one moves the other.
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen makes no requests itself.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }
}
