/*
 * Hosts a tabbed screen with a back button and a search icon, and uses no presenter. initData adds
 * one channel with its matching fragment, hands both lists to a pager adapter, and links the tab
 * bar to the pager. The search icon reads the pager's current page to choose the companyType
 * passed to SearchExpertActivity.
 */
package com.book.weaponRead.organ;

import android.os.Bundle;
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
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.special.SpecialListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构总入口
 */
public class OrganMainActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    /**
     * mFragments and mChannels are parallel lists: the fragment at index i is the page for the
     * channel at index i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_lecture_hall;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("专栏");
        iv_right.setImageResource(R.mipmap.icon_small_search_aaa);
        iv_right.setVisibility(View.VISIBLE);
        // The indicator is sized to the tab text rather than the full tab width.
        ll_tab.setTabIndicatorFullWidth(false);
        mChannels.add(new Channel("专家", "1"));
        mFragments.add(new SpecialListFragment(ParamContent.EXPERTS));
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // Keeps as many pages alive offscreen as there are channels, one here, so switching tabs
        // does not rebuild fragments.
        vp_content.setOffscreenPageLimit(mChannels.size());
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @OnClick({
            R.id.iv_back,
            R.id.iv_right,
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Skips the search when the pager field is no longer bound.
                if (vp_content!=null) {
                    Bundle bundle = new Bundle();
                    int currentItem = vp_content.getCurrentItem();
                    // Page 0 searches experts and page 1 organisations; with the single channel
                    // added in initData the current page is 0, so EXPERTS is sent. Any other index
                    // leaves companyType unset.
                    if (currentItem == 0) {
                        bundle.putString("companyType", ParamContent.EXPERTS);
                    } else if (1 == currentItem) {
                        bundle.putString("companyType", ParamContent.ORGAN);
                    }
                    startActivity(SearchExpertActivity.class,bundle);
                }
                break;
        }
    }
}
