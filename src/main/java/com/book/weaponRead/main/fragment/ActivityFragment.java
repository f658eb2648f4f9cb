/*
 * Shows a three-tab community screen in which a TabLayout drives a ViewPager of three child
 * fragments. initData fills the parallel channel and fragment lists, builds a ChannelPagerAdapter
 * from them and links the tabs to the pager. The fragment registers with EventBus in initData and
 * unregisters in onDestroy, and in between a sticky string event can switch the pager to its third
 * page. Taps on the search box and the message icon each open their own activity.
 */
package com.book.weaponRead.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.community.ComprehensiveFragment;
import com.book.weaponRead.community.PostBarFragment;
import com.book.weaponRead.community.PostFragment;
import com.book.weaponRead.community.SearchAllPostActivity;
import com.book.weaponRead.main.MessageActivity;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityFragment extends BaseFragment {
    @BindView(R.id.ll_search)
    LinearLayout ll_search;//搜索框
    @BindView(R.id.iv_message)
    ImageView iv_message;//消息
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;//切换区域
    @BindView(R.id.vp_content)
    ViewPager vp_content;//内容区域
    private ChannelPagerAdapter mChannelPagerAdapter;//tab适配器
    /**
     * mFragments and mChannels are parallel lists: the fragment at index i is the page for the
     * channel at index i, so entries must be added to both in the same order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_activity;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroy, and because the subscriber is
        // sticky, a CHANGEACTIVITYTAB event posted before this point is delivered as soon as
        // registration happens.
        EventBus.getDefault().register(this);
        ll_tab.setTabIndicatorFullWidth(false);
        mChannels.add(new Channel("综合", "1"));
        mChannels.add(new Channel("帖子", "2"));
        mChannels.add(new Channel("贴吧", "3"));
        // Pages in order: 0 is ComprehensiveFragment, 1 is PostFragment and 2 is PostBarFragment,
        // matching the channels "1", "2" and "3" above.
        mFragments.add(new ComprehensiveFragment(1));
        mFragments.add(new PostFragment());
        mFragments.add(new PostBarFragment());
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getChildFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);//给ViewPager设置适配器
        // The limit equals the channel count (3), so all three pages stay alive while the user
        // swipes instead of being torn down and rebuilt.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        // The adapter must already be set on the pager here, because the tabs are built from the
        // adapter's pages.
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @OnClick({R.id.ll_search, R.id.iv_message})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                startActivity(MessageActivity.class);
                break;
            case R.id.ll_search:
                startActivity(SearchAllPostActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        // Index 2 selects the third page, PostBarFragment; the null check skips the switch when
        // the view bindings have been cleared.
        if (event.equals(Contents.CHANGEACTIVITYTAB)) {
            if (vp_content != null)
                vp_content.setCurrentItem(2);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from delivering further events to this fragment after it is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
