/*
 * Shows a message screen: a back button and title over two swipeable pages, a NoticeFragment and a
 * MessageFragment, each under its own tab. Channel titles and fragments are added in matching
 * order, given to one ChannelPagerAdapter, and the TabLayout is tied to the ViewPager. Back is the
 * only click handled.
 */
package com.book.weaponRead.main;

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
import com.book.weaponRead.main.fragment.MessageFragment;
import com.book.weaponRead.main.fragment.NoticeFragment;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    /**
     * Index-aligned with mChannels: page i shows the fragment at index i under the title at index
     * i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_message;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tv_top_title.setText(R.string.txt_message);
        ll_tab.setTabIndicatorFullWidth(false);
        mChannels.add(new Channel(getString(R.string.txt_notice), "1"));
        mChannels.add(new Channel(getString(R.string.txt_letter), "2"));
        mFragments.add(new NoticeFragment());
        mFragments.add(new MessageFragment());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // Two pages with a limit of 2 means neither page is destroyed while the other is shown.
        vp_content.setOffscreenPageLimit(mChannels.size());
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    /**
     * Only iv_back is routed here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
