/*
 * Shows the saved-items screen: a scrollable bar of five tabs over a pager, with each page a
 * fragment for one kind of saved content. initData adds five channels and five fragments in
 * matching order. It hands both lists to a ChannelPagerAdapter before linking tabs and pager.
 * createPresenter returns null, so code added here must not rely on a presenter.
 */
package com.book.weaponRead.mine;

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
import com.book.weaponRead.mine.fragment.SaveAudioFragment;
import com.book.weaponRead.mine.fragment.SaveInfoFragment;
import com.book.weaponRead.mine.fragment.SaveShortVideoFragment;
import com.book.weaponRead.mine.fragment.SaveVideoFragment;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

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
        tv_top_title.setText(R.string.my_save);
        // Scrollable mode lets the five tabs run past the bar width instead of being squeezed into
        // it.
        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        ll_tab.setTabIndicatorFullWidth(false);
        mChannels.add(new Channel( "资讯", "1"));
        mChannels.add(new Channel( getString(R.string.txt_video), "5"));
        mChannels.add(new Channel("文章", "1"));
        mChannels.add(new Channel("短视频", "3"));
        mChannels.add(new Channel("音频", "5"));
        // The first and third pages use the same fragment class and differ only in the
        // ParamContent value passed in.
        mFragments.add(new SaveInfoFragment(ParamContent.ARTICLE));
        mFragments.add(new SaveVideoFragment());
        mFragments.add(new SaveInfoFragment(ParamContent.WRITING));
        mFragments.add(new SaveShortVideoFragment(""));
        mFragments.add(new SaveAudioFragment(ParamContent.AUDIO));
        mChannelPagerAdapter = new
                 ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // With the limit at the page count, 5, every page stays created after it is first shown.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        // Only the back button is bound to this handler, so the view passed in is always that
        // button.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
