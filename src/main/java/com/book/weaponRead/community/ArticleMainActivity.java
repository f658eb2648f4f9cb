/*
 * Top-level article screen with two fixed tabs. The first hosts ArticleListFragment, which has its
 * own category tabs, and the second hosts EmptyFragment. The tabs are built directly in initData
 * without any request, and createPresenter returns null. The back icon closes the screen and the
 * right icon opens SearchArticleActivity.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.EmptyFragment;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ArticleMainActivity extends BaseActivity{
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
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();

    @Override
    protected void initData() {
        tv_top_title.setText("资讯");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_small_search);

        // The channel labels are paired by index with the two fragments added next.
        mChannels.add(new Channel("平台资讯","0"));
        mChannels.add(new Channel("中国兵工报","1"));
        mFragments.add(new ArticleListFragment());
        mFragments.add(new EmptyFragment());
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments,mChannels,getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit of 2 keeps both fixed pages alive.
        vp_content.setOffscreenPageLimit(mChannels.size());
        // Styles the tabs with LayUtil.setTabView, a different helper from the setTabViewBg used
        // by the category tab screens.
        LayUtil.setTabView(mContext,ll_tab,vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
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
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Shares the act_post_list layout with ArticleListActivity, so it binds the same view ids.
        return R.layout.act_post_list;
    }
}
