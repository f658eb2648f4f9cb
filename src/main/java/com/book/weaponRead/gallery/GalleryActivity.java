/*
 * Shows a scrollable tab bar above a view pager of image-case lists: one page per category from
 * the presenter, plus a leading page whose category id is empty. initData sets up the header and
 * tabs, then asks for the categories. onCategorySuccess rebuilds the matching channel and fragment
 * lists, wraps them in a pager adapter and links the tabs to the pager. The back icon closes the
 * screen and the right icon opens SearchGalleryActivity. The video callbacks of the shared view
 * interface do nothing here.
 */
package com.book.weaponRead.gallery;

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
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.VideoListPresenter;
import com.book.weaponRead.presenter.view.VideoListView;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity<VideoListPresenter> implements VideoListView {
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
    private ChannelPagerAdapter mChannelPagerAdapter;
    private int searchType = 1;
    /**
     * mFragments and mChannels run in step: index i in one belongs with index i in the other, and
     * both are cleared together before each rebuild.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("图库专区");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_small_search_aaa);
        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        ll_tab.setTabIndicatorFullWidth(false);
        // Passing null drops the selected-tab indicator drawable entirely.
        ll_tab.setSelectedTabIndicator(null);
        // Asks for the category list of type ParamContent.PIC; the answer arrives in
        // onCategorySuccess, which builds the tabs.
        mPresenter.getCategoryList(ParamContent.PIC);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(SearchGalleryActivity.class);
                break;
        }
    }

    @Override
    public void onGetVideoError(String message) {

    }

    @Override
    public void onGetVideoSuccess(VideoData data) {

    }

    @Override
    public void onGetVideoListSuccess(List<VideoBean> mList) {

    }

    @Override
    public void onCategorySuccess(List<CategoryData> mList) {
        // A null or empty category list leaves any existing tabs and pages as they are.
        if (mList != null && mList.size() > 0) {
            mChannels.clear();
            mFragments.clear();
            // For categories [A, B], the tabs become [leading, A, B] and the fragments get the ids
            // "", A's id and B's id.
            mChannels.add(new Channel("全部", ""));
            mFragments.add(new GalleryFragment(""));
            for (int i = 0; i < mList.size(); i++) {
                CategoryData data = mList.get(i);
                mChannels.add(new Channel(data.getName(), String.valueOf(i)));
                mFragments.add(new GalleryFragment(data.getId()));
            }
            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // A limit equal to the page count keeps every page's fragment alive once it is
            // created, so switching tabs does not recreate them.
            vp_content.setOffscreenPageLimit(mChannels.size());
            LayUtil.setTabViewBg(this, ll_tab, vp_content);
            // The tabs are linked after LayUtil has styled them, and they take their titles from
            // the pager adapter.
            ll_tab.setupWithViewPager(vp_content);
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }
    }
}
