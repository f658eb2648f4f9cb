/*
 * Screen with a title bar and a scrollable tab strip of article categories. On start it asks
 * BookListPresenter for the categories. onCategorySuccess then builds a leading page with an empty
 * category id plus one ArticleDetailsFragment per category, and hosts them in a ViewPager linked
 * to the TabLayout. The back icon closes the screen and the right icon opens
 * SearchArticleActivity. Of the BookListView callbacks, only onCategorySuccess does any work.
 */
package com.book.weaponRead.community;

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
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.BookListPresenter;
import com.book.weaponRead.presenter.view.BookListView;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ArticleListActivity extends BaseActivity<BookListPresenter> implements BookListView{
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Kept in step with mChannels: index i of mChannels labels the page at index i here.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("集团要闻");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_small_search);
        ll_tab.setTabIndicatorFullWidth(false);
        // Passing null removes the selected-tab indicator.
        ll_tab.setSelectedTabIndicator(null);
        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The result arrives in onCategorySuccess, which builds the tabs.
        mPresenter.getCategoryList(ParamContent.ARTICLE);
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View v){
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        } else if(id == R.id.iv_right){
            startActivity(SearchArticleActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_post_list;
    }

    @Override
    public void onCategorySuccess(List<CategoryData> o) {
        // Clearing first makes a repeated callback rebuild the tabs instead of adding duplicates.
        mChannels.clear();
        mFragments.clear();
        mChannels.add(new Channel("全部", ""));
        mFragments.add(new ArticleDetailsFragment(""));
        // When the category list is null or empty, the pager and tabs are never set up, so even
        // the leading page is not shown.
        if(o != null && o.size() > 0){
            for(int i = 0;i < o.size(); i++){
                CategoryData data = o.get(i);
                // The channel gets the loop index as a string, while the fragment gets the
                // category's own id. For the second category, for example, the channel id is "1".
                mChannels.add(new Channel(data.getName(), String.valueOf(i)));
                mFragments.add(new ArticleDetailsFragment(data.getId()));
            }
            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments,mChannels,getSupportFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // A limit equal to the number of pages keeps every category fragment alive while the
            // user switches tabs.
            vp_content.setOffscreenPageLimit(mChannels.size());
            LayUtil.setTabViewBg(mContext,ll_tab,vp_content);
            ll_tab.setupWithViewPager(vp_content);
            // Runs after setupWithViewPager and rebuilds the tabs from the adapter's channels.
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }
    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> o) {

    }

    @Override
    public void onGetEbookPageSuccess(EBookData o) {

    }

    /**
     * Does nothing; a failed request shows no message here.
     */
    @Override
    public void onGetEbookError(String o) {

    }
}
