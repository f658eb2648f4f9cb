/*
 * Embeddable version of the category tab screen: it asks BookListPresenter for the article
 * categories and, on success, fills a ViewPager with a leading page that has an empty category id
 * plus one ArticleDetailsFragment per category. It has no title bar or click handling. Its pages
 * live in the child fragment manager, so they are tied to this fragment. Of the BookListView
 * callbacks, only onCategorySuccess does any work.
 */
package com.book.weaponRead.community;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseFragment;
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

public class ArticleListFragment extends BaseFragment<BookListPresenter> implements BookListView{
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    private ChannelPagerAdapter mChannelPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected void initData() {
        // Replaces the tab strip's layout params with full width, content height and zero margins.
        LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0,0);
        ll_tab.setLayoutParams(layoutParams);
        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        ll_tab.setSelectedTabIndicator(null);
        // The categories arrive in onCategorySuccess.
        mPresenter.getCategoryList(ParamContent.ARTICLE);
    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> o) {

    }

    @Override
    public void onGetEbookPageSuccess(EBookData o) {

    }

    @Override
    public void onGetEbookError(String o) {

    }

    @Override
    public void onCategorySuccess(List<CategoryData> o) {
        // Clearing first makes a repeated callback rebuild the tabs instead of adding duplicates.
        mChannels.clear();
        mFragments.clear();
        mChannels.add(new Channel("全部", ""));
        mFragments.add(new ArticleDetailsFragment(""));
        // When the category list is null or empty, the pager is never set up, so no page is shown.
        if(o != null && o.size() > 0){
            for(int i = 0;i < o.size(); i++){
                CategoryData data = o.get(i);
                // The channel id is the loop index as a string, while the fragment receives the
                // category's own id.
                mChannels.add(new Channel(data.getName(), String.valueOf(i)));
                mFragments.add(new ArticleDetailsFragment(data.getId()));
            }
            // The child fragment manager ties the nested pages to this fragment's lifecycle rather
            // than to the activity's.
            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments,mChannels,getChildFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // Keeps every category page alive across tab switches.
            vp_content.setOffscreenPageLimit(mChannels.size());
            LayUtil.setTabViewBg(mContext,ll_tab,vp_content);
            ll_tab.setupWithViewPager(vp_content);
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_fra_tab;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }
}
