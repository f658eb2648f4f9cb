/*
 * Shows a three-page tabbed screen, with back, search and message controls above a TabLayout tied
 * to a ViewPager. initData fills the channel and fragment lists in matching order, hands both to
 * one ChannelPagerAdapter and binds the tabs to the pager. A sticky EventBus String can later
 * switch the pager to its third page. The EventBus registration made in initData is undone in
 * onDestroy, so the two calls must stay paired.
 */
package com.book.weaponRead.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.community.ComprehensiveFragment;
import com.book.weaponRead.community.PostBarFragment;
import com.book.weaponRead.community.PostFragment;
import com.book.weaponRead.community.SearchAllPostActivity;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BarMainActivity extends BaseActivity {
    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    /**
     * Parallel to mChannels: the fragment at index i is shown under the channel title at index i,
     * so both lists must grow together and in the same order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_activity;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Registering for a sticky event also delivers the most recent sticky String already
        // posted, not only events posted later.
        EventBus.getDefault().register(this);
        // The user icon is reused as a back arrow here, with 15dp of padding on its left and
        // right.
        iv_user.setImageResource(R.mipmap.icon_back);
        iv_user.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        ll_tab.setTabIndicatorFullWidth(false);
        mChannels.add(new Channel("综合", "1"));
        mChannels.add(new Channel("帖子", "2"));
        mChannels.add(new Channel("贴吧", "3"));
        mFragments.add(new ComprehensiveFragment(2));
        mFragments.add(new PostFragment());
        mFragments.add(new PostBarFragment());
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the page count. With 3 pages no page is ever more than 2 away from the
        // current one, so every fragment is kept alive instead of being destroyed when swiped
        // away.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);

    }
    /**
     * Every String event reaches this method, but only one equal to Contents.CHANGEACTIVITYTAB2
     * acts. It selects index 2, the PostBarFragment page. The null check skips the switch when the
     * pager is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String str) {
        if (str.equals(Contents.CHANGEACTIVITYTAB2)&&vp_content!=null) {
            vp_content.setCurrentItem(2);
        }
    }
    /**
     * Back closes the screen, while message and search open their activities through the base
     * class's startActivity(Class) overload.
     */
    @OnClick({R.id.iv_user, R.id.ll_search, R.id.iv_message})
    void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_user:
                finish();
                break;
            case R.id.iv_message:
                 startActivity(MessageActivity.class);
                break;
            case R.id.ll_search:
                startActivity(SearchAllPostActivity.class);
                break;

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

}
