/*
 * Hosts two tabbed pages, live activities and other activities, in a ViewPager, and creates no
 * presenter of its own. initData builds parallel lists of channels and fragments, gives both to
 * the pager adapter, links the TabLayout, and can open a starting tab from the intent's "index"
 * extra. The search icon opens a live search on the first page and an activity search on any other
 * page.
 */
package com.book.weaponRead.live;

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
import com.book.weaponRead.community.SearchActivityActivity;
import com.book.weaponRead.live.fragment.ActivityFragment;
import com.book.weaponRead.live.fragment.LiveListFragment;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>活动页：直播活动 及 其他活动碎片</p>
 */

public class LiveHomeActivity extends BaseActivity {


    /**
     * 返回
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * 搜索
     */
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * 标题
     */
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;


    @BindView(R.id.ll_tab)
    TabLayout ll_tab;


    @BindView(R.id.vp_content)
    ViewPager vp_content;
    /**
     * Pages in tab order, so index 0 is the live list that onClick checks for.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Tab titles with their ids, kept in the same order as mFragments.
     */
    private List<Channel> mChannels = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is made for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the act_lecture_hall layout, which must hold every id bound here.
        return R.layout.act_lecture_hall;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("活动");
        iv_right.setImageResource(R.mipmap.icon_small_search_aaa);
        iv_right.setVisibility(View.VISIBLE);
        ll_tab.setVisibility(View.VISIBLE);
        ll_tab.setTabIndicatorFullWidth(false);

        mChannels.add(new Channel("直播活动", "1"));
        mChannels.add(new Channel("其他活动", "2"));

        mFragments.add(new LiveListFragment());
        mFragments.add(new ActivityFragment());


        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the channel count, so with two channels both fragments stay alive while
        // the user switches tabs.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        // Without extras the pager stays on page 0; with extras but no "index" key, getInt also
        // returns 0.
        if (getIntent().getExtras() != null) {
            vp_content.setCurrentItem(getIntent().getExtras().getInt("index"));
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                //搜索
                if (vp_content != null) {
                    // Relies on page 0 being the live list; any other page opens the activity
                    // search.
                    if (vp_content.getCurrentItem() == 0) {
                        startActivity(SearchLiveActivity.class);
                    } else {
                        startActivity(SearchActivityActivity.class);
                    }
                }

                break;
        }
    }

}
