/*
 * Shows the user's borrow records as two swipeable tabs, each page its own BorrowListFragment.
 * After BaseActivity inflates the tab layout, initData builds a channel list and a fragment list,
 * passes both to one pager adapter and links the TabLayout to the ViewPager. The back button only
 * closes the screen. No presenter is used here, so every request is made inside the fragments.
 */
package com.book.weaponRead.bookcase;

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

//借阅图书列表页面
public class BorrowListActivity extends BaseActivity {
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    private List<Fragment> mFragments = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    private List<Channel> mChannels = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("我的借阅");
        ll_tab.setTabMode(TabLayout.MODE_FIXED);
        // Passing null removes the underline indicator under the selected tab.
        ll_tab.setSelectedTabIndicator(null);

        mChannels.add(new Channel("借阅中", "1"));
        mChannels.add(new Channel("已归还", "4"));

        // The fragments are added in the same order as the channels above, and both lists go to
        // the adapter together.
        mFragments.add(new BorrowListFragment(1));
        mFragments.add(new BorrowListFragment(2));

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the tab count, 2, so neither page is destroyed and reloaded while it is
        // off screen.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);

        // Called after the adapter is set, so the tabs are built from the pager's pages.
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }
}
