/*
 * Builds a tab strip and a page per book category. On startup it asks AudioListPresenter for the
 * categories of type "5", and onCategorySuccess turns the answer into a recommendation tab
 * followed by one BookFragment tab per category. The channel and fragment lists are filled in step
 * by index and handed together to ChannelPagerAdapter. The tab listener then enlarges the selected
 * tab's text and shrinks the others. The list and page callbacks of AudioListView do nothing here.
 */
package com.book.weaponRead.book;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.AudioListPresenter;
import com.book.weaponRead.presenter.view.AudioListView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子书主页
 */
public class EBookMainFragment extends BaseFragment<AudioListPresenter> implements AudioListView {
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    /**
     * mFragments and mChannels are kept in step: the fragment at index i is the page for the
     * channel at index i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected AudioListPresenter createPresenter() {
        return new AudioListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_fra_tab;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // The tabs scroll sideways and show no indicator. Color 999 is used for unselected text
        // and 333 for the selected tab.
        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        ll_tab.setTabIndicatorFullWidth(false);
        ll_tab.setSelectedTabIndicator(null);
        ll_tab.setTabTextColors(getResources().getColor(R.color.color_999), getResources().getColor(R.color.color_333));

        //加载分类数据
        mPresenter.getCategoryList("5");

    }

    /**
     * These three callbacks are left empty, so a list, page or error result does nothing on this
     * screen.
     */
    @Override
    public void onGetAudioListSuccess(List<EbookBean> data) {
    }

    @Override
    public void onGetAudioPageSuccess(EBookData data) {
    }

    @Override
    public void onGetAudioError(String s) {
    }

    @Override
    public void onCategorySuccess(List<CategoryData> data) {
        // A null or empty category list returns early, leaving the pager and tabs as they were.
        if (data == null || data.size() <= 0) {
            return;
        }

        // Both lists are cleared first, so a repeated callback rebuilds the pages instead of
        // adding duplicates.
        mChannels.clear();
        mFragments.clear();

        //首页
        mChannels.add(new Channel(getString(R.string.recommend), "1"));
        mFragments.add(new RecommendBookFragment());

        for (int i = 0; i < data.size(); i++) {
            CategoryData bean = data.get(i);
            // The channel id comes from the loop index. Each BookFragment gets that category's
            // children and id.
            mChannels.add(new Channel(bean.getName(), String.valueOf(i)));
            mFragments.add(new BookFragment(bean.getChildren(), bean.getId()));
        }

        //创建适配器
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getChildFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The offscreen limit equals the page count, so all pages stay created. For example, 3
        // categories give 4 pages and a limit of 4.
        vp_content.setOffscreenPageLimit(mChannels.size());

        //设置TabLayout点击事件
        ll_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_content.setCurrentItem(tab.getPosition());
                // Each tab gets the custom text layout on first use. The style is then applied to
                // its android.R.id.text1 view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextAppearance(mContext, R.style.TabLayoutTextSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextAppearance(mContext, R.style.TabLayoutTextSizeNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //绑定ViewPager
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }
}
