/*
 * Shows one organization's detail page. initData reads the "id" extra and asks the presenter for
 * the company. The success callback fills the header and description, adds one tab per content
 * type whose count is positive, then paints the follow button. A follow tap sends a follow or
 * unfollow request chosen from hasFollow, and a successful response inverts hasFollow and repaints
 * the button.
 */
package com.book.weaponRead.organ;

import android.text.Html;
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
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.organ.fragment.ArticleListFragment;
import com.book.weaponRead.organ.fragment.AudioListFragment;
import com.book.weaponRead.organ.fragment.LiveListFragment;
import com.book.weaponRead.organ.fragment.OrganExhibitListFragment;
import com.book.weaponRead.organ.fragment.ShortVideoFragment;
import com.book.weaponRead.organ.fragment.VideoListFragment;
import com.book.weaponRead.presenter.OrganDetailsPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.view.ExpandTextView;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构详情
 */
public class OrganDetailsActivity extends BaseActivity<OrganDetailsPresenter> implements OrganDetailsPresenter.OrganDetailsView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_head)
    SelectableRoundedImageView iv_head;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_follow)
    TextView tv_follow;

    @BindView(R.id.tv_desc)
    ExpandTextView tv_desc;

    @BindView(R.id.ll_tab)
    TabLayout ll_tab;

    @BindView(R.id.vp_content)
    ViewPager vp_content;

    /**
     * Parallel lists: setVpData appends a channel and its fragment together, so index i of each
     * describes the same tab.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * The "id" extra; it is used both to load the company and as the target of follow requests.
     */
    private String id;
    private String companyId;
    /**
     * Local follow state, set from the server in onGetCompanySuccess and inverted after each
     * successful follow request.
     */
    private boolean hasFollow;

    @Override
    protected int getLayoutId() {
        return R.layout.act_organ_details;
    }

    @Override
    protected OrganDetailsPresenter createPresenter() {
        return new OrganDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        // The activity must be started with extras holding "id"; getExtras() is dereferenced
        // directly.
        id = getIntent().getExtras().getString("id");
        ll_tab.setTabIndicatorFullWidth(false);
        mPresenter.getCompany(id);
    }

    /**
     * Repaints the follow button from hasFollow: a grey background with "已订阅" when followed, the
     * main-style background with "订阅" when not, with white text in both cases.
     */
    private void setFollowStatus() {
        if (hasFollow) {
            tv_follow.setBackgroundResource(R.drawable.bg_c7c8ca_2);
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_follow.setText("已订阅");
        } else {
            tv_follow.setBackgroundResource(R.drawable.btn_main_2);
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_follow.setText("订阅");
        }
    }

    /**
     * Tabs appear in a fixed order (articles, audio, short video, video, live, exhibits), each
     * only when its count is above 0. Example: counts of 3 articles, 0 audio and 5 videos give two
     * tabs, articles then video.
     */
    private void setVpData(CompanyBean organBean) {
        String companyId = organBean.getId();

        if (organBean.getArticleNum() > 0) {
            mChannels.add(new Channel("文章", "2"));
            mFragments.add(new ArticleListFragment(companyId, ParamContent.ORGAN));
        }
        if (organBean.getAudioNum() > 0) {
            mChannels.add(new Channel(getString(R.string.audio), "3"));
            mFragments.add(new AudioListFragment(companyId, ParamContent.ORGAN));
        }
        if (organBean.getShortVideoNum() > 0) {
            mChannels.add(new Channel(getString(R.string.short_video), "1"));
            mFragments.add(new ShortVideoFragment(companyId, 2));
        }
        if (organBean.getVideoNum() > 0) {
            mChannels.add(new Channel(getString(R.string.txt_video), "4"));
            mFragments.add(new VideoListFragment(2, companyId));
        }
        if (organBean.getLiveNum() > 0) {
            mChannels.add(new Channel(getString(R.string.txt_live), "5"));
            mFragments.add(new LiveListFragment(2, companyId));
        }
        if (organBean.getGoodsNum() > 0) {
            mChannels.add(new Channel("展品", "5"));
            mFragments.add(new OrganExhibitListFragment(companyId));
        }

        // This is true exactly when at least one tab was added above, so an organization with no
        // content shows neither the tab bar nor the pager.
        if (organBean.getLiveNum() > 0 || organBean.getVideoNum() > 0 || organBean.getShortVideoNum() > 0
                || organBean.getAudioNum() > 0 || organBean.getArticleNum() > 0 || organBean.getGoodsNum() > 0) {
            ll_tab.setVisibility(View.VISIBLE);
            vp_content.setVisibility(View.VISIBLE);
        } else {
            ll_tab.setVisibility(View.GONE);
            vp_content.setVisibility(View.GONE);
        }
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // Setting the offscreen limit to the tab count keeps every page's fragment alive once
        // created, so switching tabs does not rebuild them.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    /**
     * A follow tap sends 1 when already followed and 0 when not, with type ORGAN; the button is
     * repainted only after onActFollowSuccess.
     */
    @OnClick({R.id.iv_back, R.id.tv_follow})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow:
                if (hasFollow) {
                    mPresenter.actFollow(id, 1, ParamContent.ORGAN);
                } else {
                    mPresenter.actFollow(id, 0, ParamContent.ORGAN);
                }
                break;
        }
    }

    @Override
    public void onGetCompanySuccess(CompanyBean organBean) {
        // A null result leaves the page as laid out, with no tabs and the follow button unpainted.
        if (organBean != null) {
            companyId = organBean.getCompanyId();
            hasFollow = organBean.isHasFollow();
            ImageUtil.loadImage(organBean.getLogoUrl(), iv_head);
            tv_name.setText(organBean.getName());
            // Html.fromHtml turns the HTML content into styled text before it goes to the
            // expandable description view.
            tv_desc.setOriginalText(Html.fromHtml(organBean.getContent()));
            setVpData(organBean);
            setFollowStatus();
        }
    }

    /**
     * The new state is derived by inverting the local flag, not read from the response.
     */
    @Override
    public void onActFollowSuccess(Object rsp) {
        hasFollow = !hasFollow;
        setFollowStatus();
    }


}
