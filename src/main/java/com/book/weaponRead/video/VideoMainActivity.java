/*
 * Shows a tabbed video page. initData styles the title bar and a scrollable tab strip, then asks
 * the presenter for the category list. When onCategorySuccess receives categories, it builds a
 * fixed first "recommend" page plus one VideoFragment per category, hands both lists to a
 * ChannelPagerAdapter and links the tab strip to the pager. The back icon closes the activity and
 * the search icon opens SearchVideoActivity. The other VideoListView callbacks do nothing here.
 */
package com.book.weaponRead.video;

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
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.VideoListPresenter;
import com.book.weaponRead.presenter.view.VideoListView;
import com.book.weaponRead.video.fragment.RecommendVideoFragment;
import com.book.weaponRead.video.fragment.VideoFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoMainActivity extends BaseActivity<VideoListPresenter> implements VideoListView  {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;


    /**
     * mFragments and mChannels are parallel lists: entry i of each describes the same pager page,
     * so they are always cleared and filled together.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(VideoMainActivity.this);
    }

    @Override
    protected void initData() {

        tv_top_title.setText(R.string.txt_classroom);
        iv_right.setImageResource(R.mipmap.icon_small_search);
        iv_right.setVisibility(View.VISIBLE);

        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        ll_tab.setTabIndicatorFullWidth(false);
        ll_tab.setSelectedTabIndicator(null);
        ll_tab.setTabTextColors(getResources().getColor(R.color.color_999), getResources().getColor(R.color.color_333));


        // The pager has no pages until onCategorySuccess answers this request.
        mPresenter.getCategoryList("0");

    }

    @Override
    public void onGetVideoListSuccess(List<VideoBean> bean) {

    }

    @Override
    public void onCategorySuccess(List<CategoryData> data) {

        // On a null or empty response nothing is built, so the pager keeps no adapter and the tab
        // strip stays empty.
        if (data !=null && data.size()>0){

            mChannels.clear();
            mFragments.clear();

            // The recommend page always takes index 0, so the category at data index i becomes
            // page i + 1. Its channel is given String.valueOf(i), so the first category gets "0"
            // while the recommend channel gets "1".
            mChannels.add(new Channel(getString(R.string.recommend), "1"));
            mFragments.add(new RecommendVideoFragment());

            for (int i = 0;i<data.size();i++){

                CategoryData bean = data.get(i);

                mChannels.add(new Channel(bean.getName(), String.valueOf(i)));
                mFragments.add(new VideoFragment(bean.getChildren(),bean.getId()));

            }

            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // The limit equals the page count, so every page stays alive once created. For
            // example, 5 categories give 6 pages and a limit of 6.
            vp_content.setOffscreenPageLimit(mChannels.size());


            // On select, the pager jumps to the tab and the tab's text gets the selected style; on
            // unselect it gets the normal style. The custom tab view is inflated on first use by
            // either callback, so text1 can always be looked up afterwards.
            ll_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    vp_content.setCurrentItem(tab.getPosition());

                    if (tab.getCustomView() ==null){
                        tab.setCustomView(R.layout.tab_layout_text);
                    }

                    TextView tab_text =  tab.getCustomView().findViewById(android.R.id.text1);
                    tab_text.setTextAppearance(mContext, R.style.TabLayoutTextSize);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                    if (tab.getCustomView() ==null){
                        tab.setCustomView(R.layout.tab_layout_text);
                    }
                    TextView tab_text =  tab.getCustomView().findViewById(android.R.id.text1);
                    tab_text.setTextAppearance(mContext, R.style.TabLayoutTextSizeNormal);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Linking the pager builds the tabs from the adapter, so it must come after setAdapter
            // above.
            ll_tab.setupWithViewPager(vp_content);

            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);


        }
    }

    @Override
    public void onGetVideoError(String error) {

    }

    @Override
    public void onGetVideoSuccess(VideoData data) {

    }


    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View view){

        // Only the two ids bound in @OnClick reach this switch.
        switch (view.getId()){

            case R.id.iv_back:

                finish();
                break;
            case R.id.iv_right:

                startActivity(SearchVideoActivity.class);

                break;
        }
    }
}
