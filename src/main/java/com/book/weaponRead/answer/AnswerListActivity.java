/*
 * Shows question categories as tabs over a ViewPager, with one answer-list page per category.
 * initData asks the BookListPresenter for the category list, and onCategorySuccess builds the
 * pages from that reply. For each category it builds a Channel and an AnswerListFragment in
 * parallel lists, hands both to a ChannelPagerAdapter, and links the TabLayout to the pager.
 * Selected and unselected tabs get different text styles. The ask button opens AskActivity, or
 * LoginActivity when not logged in. The book-related BookListView callbacks are left empty.
 */
package com.book.weaponRead.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.presenter.BookListPresenter;
import com.book.weaponRead.presenter.view.BookListView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AnswerListActivity extends BaseActivity<BookListPresenter> implements BookListView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_go_answer)
    TextView tv_go_answer;
    /**
     * Filled in step with mChannels in onCategorySuccess, so index i of both lists refers to the
     * same category; the adapter receives both.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    private ChannelPagerAdapter mChannelPagerAdapter;


    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_answer_list;
    }

    @Override
    protected void initData() {
        // The indicator is sized to the tab content rather than to the whole tab width.
        ll_tab.setTabIndicatorFullWidth(false);
        // The pages are built only when this request's result reaches onCategorySuccess.
        mPresenter.getCategoryList("8");
    }
    @OnClick({R.id.iv_back, R.id.tv_go_answer})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_answer:
                // A user who is not logged in is sent to login, and the return skips opening the
                // ask screen.
                if (!MainApplication.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(AskActivity.class);
                break;

        }
    }

    /**
     * BookListView requires these callbacks, but this screen only reacts to the category result.
     */
    @Override
    public void onGetEbookPageSuccess(EBookData eBookData) {

    }

    @Override
    public void onGetEbookError(String msg) {

    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> data) {

    }

    @Override
    public void onCategorySuccess(List<CategoryData> categoryDataList) {
        // A null or empty reply leaves the pager without an adapter and the tab strip empty.
        if (categoryDataList != null && categoryDataList.size() > 0) {
            for (int i = 0; i < categoryDataList.size(); i++) {
                CategoryData categoryData = categoryDataList.get(i);
                // The channel gets the category name and its position as text, so the third
                // category gets "2"; the fragment gets the category id so that each page loads its
                // own questions.
                mChannels.add(new Channel(categoryData.getName(), String.valueOf(i)));
                mFragments.add(new AnswerListFragment(categoryData.getId()));
            }

            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // vp_content 设置缓存的页数
            vp_content.setOffscreenPageLimit(mChannels.size());

            ll_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab selection drives the pager, so picking a tab shows the page at the same
                    // index.
                    vp_content.setCurrentItem(tab.getPosition());

                    // The custom view is created on first use so that both callbacks can restyle
                    // its text1 view, whichever callback runs first.
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.tab_layout_text);
                    }
                    TextView tabCustom = tab.getCustomView().findViewById(android.R.id.text1);
                    tabCustom.setTextAppearance(AnswerListActivity.this, R.style.TabLayoutTextSize);
                }


                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.tab_layout_text);
                    }
                    TextView tabCustom = tab.getCustomView().findViewById(android.R.id.text1);
                    // The normal style here pairs with the selected style in onTabSelected, so
                    // only the current tab looks highlighted.
                    tabCustom.setTextAppearance(AnswerListActivity.this, R.style.TabLayoutTextSizeNormal);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Linking keeps tab and page positions in step in both directions, taking the tab
            // titles from the adapter.
            ll_tab.setupWithViewPager(vp_content);
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }
    }
}
