/*
 * Builds a tabbed list of library categories, one page per category. initData asks
 * CategoryPresenter for the categories of ParamContent.LIBRARY. The presenter answers through
 * onSuccess, which rebuilds two parallel lists: a tab title per Channel and a ToolkitListFragment
 * per tab, with a leading "全部" tab whose empty category id covers everything. The lists are handed
 * to one ChannelPagerAdapter, and the ViewPager and TabLayout are wired to it.
 */
package com.book.weaponRead.toolkit;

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
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.presenter.CategoryPresenter;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/** 
 * 工具包列表页面
 */
public class ToolkitListActivity extends BaseActivity<CategoryPresenter> implements CategoryPresenter.CategoryView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    /**
     * Kept index-aligned with mChannels: entry i of each list describes the same tab.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("工具包");
        // The result arrives asynchronously in onSuccess; the tabs stay empty until then.
        mPresenter.getCategoryList(ParamContent.LIBRARY);
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(List<CategoryData> categoryData) {
        // Cleared first so that a repeated callback rebuilds the tabs instead of appending
        // duplicates after the existing ones.
        mChannels.clear();
        mFragments.clear();
        mChannels.add(new Channel("全部", ""));
        mFragments.add(new ToolkitListFragment(""));
        // With a null or empty category list, no adapter is set and no tabs appear, not even the
        // "全部" tab added just above.
        if (categoryData != null && categoryData.size() > 0) {
            for (int i = 0; i < categoryData.size(); i++) {
                CategoryData data = categoryData.get(i);
                // The channel gets the loop index as its key while the fragment gets the category
                // id. The second category, for example, gets key "1", sits at tab position 2 and
                // loads data.getId().
                mChannels.add(new Channel(data.getName(), String.valueOf(i)));
                mFragments.add(new ToolkitListFragment(data.getId()));
            }
            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // The offscreen limit equals the tab count, so every page stays alive once created.
            // Three categories give four pages and a limit of 4.
            vp_content.setOffscreenPageLimit(mChannels.size());
            LayUtil.setTabView(mContext, ll_tab, vp_content);
            ll_tab.setupWithViewPager(vp_content);
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }
    }

}
