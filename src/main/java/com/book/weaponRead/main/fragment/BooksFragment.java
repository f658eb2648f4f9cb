/*
 * Shows a tabbed pager with two fixed pages, a BookListFragment and a LibraryListFragment, whose
 * tab titles come from Channel objects matched to the fragments by list position through
 * ChannelPagerAdapter. initData builds both lists, attaches the adapter and links the TabLayout to
 * the pager. initData also registers the fragment with the default EventBus, and onDestroyView
 * unregisters it. While registered, a CommEvent of type Contents.BOOKTAB moves the pager to the
 * event's showIndex.
 */
package com.book.weaponRead.main.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.event.CommEvent;
import com.book.weaponRead.book.BookListFragment;
import com.book.weaponRead.book.LibraryListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BooksFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fra_books;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; the work here is view setup plus one event subscription.
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;


    /**
     * mFragments and mChannels must stay the same length and in the same order, because the
     * adapter pairs page i with title i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    private List<Channel> mChannels = new ArrayList<>();

    @Override
    protected void initData() {
        // The check keeps a repeated initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll_tab.setTabIndicatorFullWidth(false);
        mChannels.add(new Channel(getString(R.string.txt_e_book), "1"));
        mChannels.add(new Channel("文库", "2"));
        mFragments.add(new BookListFragment());
        mFragments.add(new LibraryListFragment());
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getChildFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit equal to the channel count (2) keeps both pages alive, so switching tabs does
        // not rebuild either list.
        vp_content.setOffscreenPageLimit(mChannels.size());
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    /**
     * Because the subscription is sticky, a tab request posted before this fragment existed is
     * still delivered when it registers. Delivery on the main thread is required because the
     * handler changes the ViewPager.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CommEvent action) {
        // Any CommEvent of another type is ignored. For BOOKTAB, showIndex 1 selects the second
        // page, the LibraryListFragment.
        if (action.type.equals(Contents.BOOKTAB))
            vp_content.setCurrentItem(action.showIndex);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching vp_content while the view is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
