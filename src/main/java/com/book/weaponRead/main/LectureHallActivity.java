/*
 * Shows a classroom screen: a title bar with back and search buttons over a ViewPager that holds
 * one VideoListFragment page, with its tab strip hidden. An optional "index" extra chooses the
 * starting page. The search button opens video search or live search depending on which page is
 * showing.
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
import com.book.weaponRead.live.SearchLiveActivity;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.video.SearchVideoActivity;
import com.book.weaponRead.video.fragment.VideoListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LectureHallActivity  extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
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
        return R.layout.act_lecture_hall;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tv_top_title.setText(R.string.txt_classroom);
        iv_right.setImageResource(R.mipmap.icon_small_search_aaa);
        iv_right.setVisibility(View.VISIBLE);
        // The tab strip is made visible here and hidden again once the single channel is added, so
        // the net result is a hidden strip that is still wired to the pager.
        ll_tab.setVisibility(View.VISIBLE);
        ll_tab.setTabIndicatorFullWidth(false);
        mChannels.add(new Channel(getString(R.string.txt_video), "1"));
        mFragments.add(new VideoListFragment());
        ll_tab.setVisibility(View.GONE);
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit matches the page count, so every page in the list stays alive while the screen
        // is open.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        // getInt returns 0 when "index" is absent. ViewPager clamps out-of-range values, so with
        // one page an index of 3 still lands on page 0.
        if (getIntent().getExtras() != null) {
            vp_content.setCurrentItem(getIntent().getExtras().getInt("index"));
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                if(vp_content!=null)
                {
                    // Page 0 is the VideoListFragment, so its search opens SearchVideoActivity;
                    // any other index opens SearchLiveActivity.
                    if(vp_content.getCurrentItem()==0)
                    {
                        startActivity(SearchVideoActivity.class);
                    }else{
                        startActivity(SearchLiveActivity.class);
                    }
                }
                break;

        }
    }
}
