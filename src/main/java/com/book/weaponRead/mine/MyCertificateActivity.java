/*
 * Shows a two-tab screen with a title, a back button and a swipeable pager: the first tab holds a
 * TopicListFragment and the second a CertificateFragment. initData fills the channel and fragment
 * lists in parallel and hands both to one ChannelPagerAdapter. It then ties the TabLayout to the
 * pager. The presenter is created through BaseActivity, and its two result callbacks leave the
 * screen unchanged.
 */
package com.book.weaponRead.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.ActivityData;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.book.topic.TopicListFragment;
import com.book.weaponRead.mine.fragment.CertificateFragment;
import com.book.weaponRead.presenter.ActivityListPresenter;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCertificateActivity extends BaseActivity<ActivityListPresenter>
        implements ActivityListPresenter.ActivityListView {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    /**
     * Filled in step with mChannels, so index 0 in both lists is added for the first tab and index
     * 1 for the second.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("我的培训");
        // Fixed mode shares the bar width between the two tabs instead of letting them scroll.
        ll_tab.setTabMode(TabLayout.MODE_FIXED);
        ll_tab.setTabIndicatorFullWidth(false);
        mChannels.add(new Channel("我的培训", "5"));
        mChannels.add(new Channel("我的证书", "2"));
        mFragments.add(new TopicListFragment("1"));
        mFragments.add(new CertificateFragment());
        mChannelPagerAdapter = new
                 ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit equal to the page count, here 2, keeps every page alive once created, so
        // switching tabs does not rebuild fragments.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        // The adapter must be set before this call, since the tabs are built from the pager's
        // adapter.
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    @Override
    public void onGetSuccess(ActivityData o) {

    }

    @Override
    public void onGetError(String msg) {

    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }


}
