/*
 * Shows two swipeable tabs, each holding a MyWalkFragment created with "week" or "month", under a
 * fixed tab bar with no selection indicator. mChannels and mFragments are filled in the same
 * order, so index i of one pairs with index i of the other inside ChannelPagerAdapter. No
 * presenter is used; the back button only finishes the activity.
 */
package com.book.weaponRead.mine;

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
import com.book.weaponRead.mine.fragment.MyWalkFragment;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyWalkActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    /**
     * Pages in tab order; each must line up with the channel at the same index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles and their values, in the same order as mFragments.
     */
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected void initData() {
        tv_top_title.setText("运动历史");
        ll_tab.setTabMode(TabLayout.MODE_FIXED);
        ll_tab.setSelectedTabIndicator(null);
        mChannels.add(new Channel("周", "4"));
        mChannels.add(new Channel("月", "5"));
        mFragments.add(new MyWalkFragment("week"));
        mFragments.add(new MyWalkFragment("month"));
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments,mChannels,getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit equal to the tab count keeps both fragments alive, so switching tabs does not
        // recreate either page.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so nothing in this class may use mPresenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }

    @OnClick(R.id.iv_back)
    void onClick(){
        finish();
    }
}
