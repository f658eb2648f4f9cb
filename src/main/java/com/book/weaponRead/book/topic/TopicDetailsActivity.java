/*
 * Shows one topic. initData reads the topic id and title from the launching intent and asks
 * TopicDetailsPresenter for the topic. onSuccess(TopicBean) then fills the header with the
 * learning text, status badge and background, and builds one tab for each content type whose count
 * is above zero. mFragments and mChannels are filled side by side, so entry i of one belongs to
 * entry i of the other in ChannelPagerAdapter. Each call of onSuccess(TopicBean) adds its tabs to
 * the same two lists.
 */
package com.book.weaponRead.book.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.audio.Audio2Fragment;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.book.BookList2Fragment;
import com.book.weaponRead.community.ColumnArticleFragment;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.video.fragment.VideoList2Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsPresenter.TopicDetailsView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_learn)
    TextView tv_learn;

    /**
     * Tab pages and their titles, kept in the same order; both are created empty in initData and
     * filled only by onSuccess(TopicBean).
     */
    private List<Fragment> mFragments;
    private List<Channel> mChannels;
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Topic id from the intent extra "id", sent to the presenter and passed to every tab fragment.
     */
    private String id;
    @Override
    protected TopicDetailsPresenter createPresenter() {
        return new TopicDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        mFragments = new ArrayList<>();
        mChannels = new ArrayList<>();
        // getExtras() must not be null here, so the screen has to be launched with "id" and
        // "title" extras.
        id = getIntent().getExtras().getString("id");
        tv_top_title.setText(getIntent().getExtras().getString("title"));
        ll_tab.setTabIndicatorFullWidth(false);
        // The lists are created above, so they exist when the answer reaches onSuccess and tabs
        // are added to them.
        mPresenter.bookTopicGet(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_topic_details;
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }


    @Override
    public void onSuccess(List<EbookBean> data) {

    }

    @Override
    public void onSuccess(TopicBean bean) {
        // A null bean leaves the screen with only its title and no tabs.
        if (bean != null){
            // The learning text and status badge show only when trainFlag is "1"; any other value,
            // including null, clears the text and hides the badge.
            if ("1".equals(bean.getTrainFlag())){
                tv_learn.setText(bean.getUserViewDesc());
                String trainStatus = bean.getTrainStatus();
                // An unknown or null trainStatus hides the badge, so an earlier status image is
                // never left showing.
                if ("learning".equals(trainStatus)){
                    iv_status.setImageResource(R.mipmap.logo_learning);
                    iv_status.setVisibility(View.VISIBLE);
                }else if ("completed".equals(trainStatus)){
                    iv_status.setImageResource(R.mipmap.logo_completed);
                    iv_status.setVisibility(View.VISIBLE);
                }else{
                    iv_status.setVisibility(View.GONE);
                }
            }else{
                tv_learn.setText("");
                iv_status.setVisibility(View.GONE);
            }
            //背景
            ImageUtil.loadImage(bean.getBackgroundUrl(),iv_bg);

            // Tab order is fixed: video, e-book, audio book, article. For example, videoNum 0,
            // ebookNum 5, abookNum 0 and articleNum 2 give two tabs, e-book first, then article.
            if (bean.getVideoNum()>0){
                Channel channel = new Channel("视频","4");
                mChannels.add(channel);
                mFragments.add(new VideoList2Fragment(1,"",id));
            }
            if (bean.getEbookNum()>0){
                Channel channel = new Channel("电子书","3");
                mChannels.add(channel);
                mFragments.add(new BookList2Fragment(1,"",id));
            }
            if (bean.getAbookNum()>0){
                Channel channel = new Channel("有声书","4");
                mChannels.add(channel);
                mFragments.add(new Audio2Fragment(1,1,"",id));
            }
            if (bean.getArticleNum()>0){
                Channel channel = new Channel("资讯","4");
                mChannels.add(channel);
                mFragments.add(new ColumnArticleFragment(id));
            }

            // If all four counts are zero, both lists are empty and the pager gets an adapter with
            // no pages.
            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments,mChannels,getSupportFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // The limit equals the tab count, so every tab's fragment stays alive off screen and
            // is not rebuilt when switching tabs.
            vp_content.setOffscreenPageLimit(mChannels.size());

            LayUtil.setTabViewBg(mContext,ll_tab,vp_content) ;
            ll_tab.setupWithViewPager(vp_content);
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }
    }

    @Override
    public void onGetError(String msg) {

    }
}
