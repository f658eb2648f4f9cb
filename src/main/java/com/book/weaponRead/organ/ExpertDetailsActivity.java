/*
 * Shows an expert's profile with a subscribe toggle and tabs for the kinds of content the expert
 * has. initData reads the 'id' and 'showIndex' extras and asks OrganDetailsPresenter for the
 * profile. onGetCompanySuccess fills the header, builds only the tabs whose counts are positive,
 * and shows the follow state. Tapping the follow button calls actFollow with the current state;
 * onActFollowSuccess then flips hasFollow, repaints the button and posts a sticky UPDATEEXPERT
 * event on EventBus.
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
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.organ.fragment.ArticleListFragment;
import com.book.weaponRead.organ.fragment.AudioListFragment;
import com.book.weaponRead.organ.fragment.LiveListFragment;
import com.book.weaponRead.organ.fragment.ShortVideoFragment;
import com.book.weaponRead.organ.fragment.VideoListFragment;
import com.book.weaponRead.organ.fragment.WorkListFragment;
import com.book.weaponRead.presenter.OrganDetailsPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.view.ExpandTextView;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpertDetailsActivity extends BaseActivity<OrganDetailsPresenter> implements OrganDetailsPresenter.OrganDetailsView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_head)
    SelectableRoundedImageView iv_head;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_desc)
    ExpandTextView tv_desc;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    private String companyId;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    /**
     * Whether the user currently follows this expert; it is set from the profile and flipped only
     * after a follow request succeeds.
     */
    private boolean hasFollow;
    /**
     * Expert id from the intent, used both to load the profile and as the follow target.
     */
    private String id;

    /**
     * Tab to open after the tabs are built; it counts only the tabs actually shown, see setVpData.
     */
    private int showIndex = 0;

    @Override
    protected OrganDetailsPresenter createPresenter() {
        return new OrganDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_organ_details;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("领读人");
        id = getIntent().getExtras().getString("id");
        showIndex = getIntent().getExtras().getInt("showIndex");
        ll_tab.setTabIndicatorFullWidth(false);
        mPresenter.getCompany(id);
    }

    @OnClick({R.id.iv_back, R.id.tv_follow})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow:
                // The flag passed to actFollow is 1 while following and 0 otherwise; the button
                // keeps its look until onActFollowSuccess reports success.
                if (hasFollow) {
                    mPresenter.actFollow(id, 1, ParamContent.EXPERTS);
                } else {
                    mPresenter.actFollow(id, 0, ParamContent.EXPERTS);
                }
                break;
        }
    }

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

    private void setVpData(CompanyBean companyBean) {
        // Appends one tab and one fragment per content type with a positive count, in the order
        // works, articles, audio, short video, video, live, so tab positions depend on which
        // counts are zero. Example: 0 works, 3 articles and 2 audio give two tabs, articles at 0
        // and audio at 1, and a showIndex of 1 opens audio.
        String cid = companyBean.getId();
        // 6个板块

        if (companyBean.getEbookNum() > 0) {
            mChannels.add(new Channel("著作", "6"));
            mFragments.add(new WorkListFragment(cid, 1));
        }
        if (companyBean.getArticleNum() > 0) {
            mChannels.add(new Channel("文章", "2"));
            mFragments.add(new ArticleListFragment(cid, ParamContent.EXPERTS));
        }
        if (companyBean.getAudioNum() > 0) {
            mChannels.add(new Channel(getString(R.string.audio), "3"));
            mFragments.add(new AudioListFragment(cid, ParamContent.EXPERTS));
        }
        if (companyBean.getShortVideoNum() > 0) {
            mChannels.add(new Channel(getString(R.string.short_video), "1"));
            mFragments.add(new ShortVideoFragment(cid, 1));
        }
        if (companyBean.getVideoNum() > 0) {
            mChannels.add(new Channel(getString(R.string.txt_video), "4"));
            mFragments.add(new VideoListFragment(1, cid));
        }
        if (companyBean.getLiveNum() > 0) {
            mChannels.add(new Channel(getString(R.string.txt_live), "5"));
            mFragments.add(new LiveListFragment(1, cid));
        }
        // When every count is zero, the tab bar and pager are hidden, though the empty adapter is
        // still attached below.
        if (companyBean.getEbookNum() > 0 || companyBean.getLiveNum() > 0 || companyBean.getVideoNum() > 0
                || companyBean.getShortVideoNum() > 0 || companyBean.getAudioNum() > 0 || companyBean.getArticleNum() > 0) {
            ll_tab.setVisibility(View.VISIBLE);
            vp_content.setVisibility(View.VISIBLE);
        } else {
            ll_tab.setVisibility(View.GONE);
            vp_content.setVisibility(View.GONE);
        }
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the tab count, so every tab's fragment stays loaded while the user
        // switches between tabs.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        // This is selected last, after the adapter and tabs exist; the index is a position among
        // the tabs shown.
        vp_content.setCurrentItem(showIndex);
    }

    @Override
    public void onGetCompanySuccess(CompanyBean companyBean) {
        if (companyBean != null) {
            companyId = companyBean.getCompanyId();
            hasFollow = companyBean.isHasFollow();
            ImageUtil.loadImage(companyBean.getLogoUrl(), iv_head);
            tv_name.setText(companyBean.getName());
            tv_job.setText(companyBean.getTitle());
            // The description is HTML and is rendered into styled text before it is handed to the
            // expandable view.
            tv_desc.setOriginalText(Html.fromHtml(companyBean.getContent()));
            setVpData(companyBean);
            setFollowStatus();
        }
    }

    @Override
    public void onActFollowSuccess(Object ob) {
        // The flag is flipped locally instead of reloading the profile. The event is posted
        // sticky, so EventBus keeps it for a subscriber that registers later.
        hasFollow = !hasFollow;
        setFollowStatus();
        EventBus.getDefault().postSticky(Contents.UPDATEEXPERT);
    }
}
