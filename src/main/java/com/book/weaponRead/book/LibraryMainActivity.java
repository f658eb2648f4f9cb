/*
 * Hosts two swipeable pages, an e-book list and an audio list, with a tab strip bound to the
 * pager. An optional "index" extra chooses the starting page. The search icon opens the book or
 * audio search screen depending on which page is showing, and the back icon closes the screen. No
 * presenter is used.
 */
package com.book.weaponRead.book;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.audio.AudioListFragment;
import com.book.weaponRead.audio.SearchAudioActivity;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LibraryMainActivity extends BaseActivity {


    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    /**
     * mFragments and mChannels are paired by position: entry i of each forms page i and its tab.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_library_main;
    }

    @Override
    protected void initData() {
        ll_tab.setTabIndicatorFullWidth(false);

        mChannels.add(new Channel(getString(R.string.txt_e_book), "2"));
        mChannels.add(new Channel(getString(R.string.txt_a_book), "1"));

        mFragments.add(new BookListFragment());
        mFragments.add(new AudioListFragment());

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit equal to the page count keeps both fragments alive while switching tabs.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);

        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when "index" is absent, so extras without it open the first
            // page.
            int index = getIntent().getExtras().getInt("index");
            vp_content.setCurrentItem(index);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Guards against a tap arriving after the view bindings have been cleared.
                if (null == vp_content) {
                    return;
                }
                // Position 0 is the e-book page and position 1 is the audio page; any other
                // position does nothing.
                if (vp_content.getCurrentItem() == 0) {
                    startActivity(SearchBookActivity.class);
                } else if (1 == vp_content.getCurrentItem()) {
                    startActivity(SearchAudioActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
