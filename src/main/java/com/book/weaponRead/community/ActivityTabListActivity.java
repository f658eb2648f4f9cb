/*
 * Builds the tabbed activity area. A fixed list of categories, each an id and a tab label, becomes
 * one tab channel and one ActivityListFragment per entry, paired by index in a ViewPager that is
 * joined to a scrollable TabLayout. No presenter is used here, because each fragment loads its own
 * data. The search button opens the search screen and back closes this one.
 */
package com.book.weaponRead.community;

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
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityTabListActivity extends BaseActivity {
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
    /**
     * Category ids and labels in tab order; each id becomes the type of the fragment at the same
     * index.
     */
    private List<CategoryData> list;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }

    @Override
    protected void initData() {
        iv_right.setImageResource(R.mipmap.icon_small_search_aaa);
        iv_right.setVisibility(View.VISIBLE);
        tv_top_title.setText("活动专区");
        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);

        list = new ArrayList<>();
        list.add(new CategoryData("", "全部"));
        list.add(new CategoryData(ParamContent.VOTE, "投票"));
        list.add(new CategoryData(ParamContent.QUESTIONNAIRE, "问卷"));
        list.add(new CategoryData(ParamContent.SURVEY, "答题"));
        list.add(new CategoryData(ParamContent.TOPIC, "征文"));
        list.add(new CategoryData(ParamContent.STUDY, "学习"));

        for (int i = 0; i < list.size(); i++) {
            CategoryData data = list.get(i);
            // The channel id is the tab index as text, and the fragment added at the same index
            // gets the category id as its type, so the two lists stay aligned.
            mChannels.add(new Channel(data.getName(), String.valueOf(i)));
            mFragments.add(new ActivityListFragment(data.getId()));
        }

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit equal to the tab count keeps all six fragments alive once created, so switching
        // tabs does not rebuild lists that are already loaded.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        // Links the two both ways: picking a tab moves the pager, and swiping selects the matching
        // tab.
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    /**
     * Back closes the screen; search opens SearchActivityActivity with a type extra in a bundle.
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                bundle.putString("type", "");
                startActivity(SearchActivityActivity.class, bundle);
                break;
        }
    }
}
