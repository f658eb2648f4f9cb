/*
 * Shows the showroom screen: a title bar, a search icon and two tabs over a ViewPager. initData
 * fills mChannels and mFragments in step and hands both lists to one ChannelPagerAdapter. Page 0
 * is a SpecialListFragment built with ParamContent.ORGAN and page 1 is an ExhibitListFragment. It
 * then ties the TabLayout to the pager. The search icon opens a different search screen depending
 * on which page is current, and the screen uses no presenter.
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
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 展厅
 */
public class ShowroomMainActivity extends BaseActivity {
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

    /**
     * Kept index-aligned with mChannels, since entry i of each list makes up page i. Both lists
     * must be filled in the same order.
     */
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
        tv_top_title.setText("展厅");
        iv_right.setImageResource(R.mipmap.icon_small_search_aaa);
        iv_right.setVisibility(View.VISIBLE);
        ll_tab.setVisibility(View.VISIBLE);
        ll_tab.setTabIndicatorFullWidth(false);
        mChannels.add(new Channel("机构", "1"));
        mChannels.add(new Channel("展品", "2"));
        mFragments.add(new SpecialListFragment(ParamContent.ORGAN));
        mFragments.add(new ExhibitListFragment());
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the page count, 2, so both pages stay held while the user switches
        // tabs.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // The pager field is null once the bindings are cleared, so a late click does
                // nothing.
                if (vp_content == null) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                int currentItem = vp_content.getCurrentItem();
                // Page 0 opens the organ search with companyType set to ParamContent.ORGAN, and
                // page 1 opens the exhibit search with no extras. Any other index does nothing.
                if (currentItem == 0) {
                    //点击搜索
                    bundle1.putString("companyType", ParamContent.ORGAN);
                    startActivity(SearchExpertActivity.class, bundle1);
                } else if (1 == currentItem) {
                    //展品
                    startActivity(SearchExhibitActivity.class);
                }
                break;
        }
    }

}
