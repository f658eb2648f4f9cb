/*
 * Builds a tab bar with a view pager of audio category pages. Once the fragment is prepared and
 * visible, it requests categories with "6", and each returned category becomes a tab named after
 * it plus an AudioFragment given that category's children and id. The tab listener moves the pager
 * and switches text styles between selected and unselected tabs. The page callbacks of the shared
 * view interface do nothing here.
 */
package com.book.weaponRead.audio;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.AudioListPresenter;
import com.book.weaponRead.presenter.view.AudioListView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AudioMainFragment extends LazyFragment<AudioListPresenter> implements AudioListView {

    private ChannelPagerAdapter mChannelPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();

    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;


    @Override
    protected AudioListPresenter createPresenter() {
        return new AudioListPresenter(this);
    }

    @Override
    protected void initData() {
        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        ll_tab.setTabIndicatorFullWidth(false);
        ll_tab.setSelectedTabIndicator(null);
        ll_tab.setTabTextColors(getResources().getColor(R.color.color_999), getResources().getColor(R.color.color_333));
        isPre = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            // isPre is cleared after the request so later visibility changes do not fetch again.
            mPresenter.getCategoryList("6");
            isPre = false;
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> list) {
        if (list != null && list.size() > 0) {
            // Both lists are cleared so a repeated reply rebuilds the tabs instead of adding
            // duplicates.
            mChannels.clear();
            mFragments.clear();
            for (int i = 0; i < list.size(); i++) {
                CategoryData categoryData = list.get(i);
                // The channel's second value is the category's index as a string.
                mChannels.add(new Channel(categoryData.getName(),String.valueOf(i)));
                AudioFragment fragment = new AudioFragment(categoryData.getChildren(), categoryData.getId());
                mFragments.add(fragment);
            }
            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getChildFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // The limit equals the page count, so every category page stays alive once created and
            // switching tabs does not rebuild it.
            vp_content.setOffscreenPageLimit(mChannels.size());
            ll_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    vp_content.setCurrentItem(tab.getPosition());
                    // A tab gets the custom text layout the first time it is selected or
                    // unselected, so its text1 view can be styled.
                    if(tab.getCustomView() == null){
                        tab.setCustomView(R.layout.tab_layout_text);
                    }
                    TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                    textView.setTextAppearance(mContext,R.style.TabLayoutTextSize);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if(tab.getCustomView() == null){
                        tab.setCustomView(R.layout.tab_layout_text);
                    }
                    TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                    textView.setTextAppearance(mContext,R.style.TabLayoutTextSizeNormal);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // Links the tabs and the pager so that swiping and tapping each update the other.
            ll_tab.setupWithViewPager(vp_content);
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }
    }

    @Override
    public void onGetAudioListSuccess(List<EbookBean> list) {

    }

    @Override
    public void onGetAudioPageSuccess(EBookData eBookData) {

    }

    @Override
    public void onGetAudioError(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_fra_tab;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }
}
