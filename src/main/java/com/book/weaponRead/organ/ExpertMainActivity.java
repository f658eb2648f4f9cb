/*
 * Shows the experts home screen: a banner, a horizontal row of hot experts with follow buttons,
 * and sections for lectures, short videos, articles and audio, each filled by its own
 * OrganMainPresenter request. initData gives each RecyclerView its adapter, attaches the listeners
 * and then calls getData, which fires all six requests. The presenter answers through the
 * OrganMainView callbacks. Each callback stores the returned list in a field, hands it to the
 * adapter, and shows or hides the section along with its title. Click handlers read those same
 * list fields. Follow taps queue the tapped CompanyBean in pendingFollows, onActFollowSuccess
 * applies the replies oldest first, and showError empties the queue.
 */
package com.book.weaponRead.organ;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.HotOrganAdapter;
import com.book.weaponRead.adapter.InfoAdapter;
import com.book.weaponRead.adapter.ListenVAdapter;
import com.book.weaponRead.adapter.OrganClassAdapter;
import com.book.weaponRead.adapter.ShortVideoAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.ExpertListBean;
import com.book.weaponRead.bean.ExpertListData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.OrganMainPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专家首页
 */
public class ExpertMainActivity extends BaseActivity<OrganMainPresenter> implements
        OrganMainPresenter.OrganMainView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lv_hot)
    RecyclerView lv_hot;
    @BindView(R.id.lv_new_class)
    RecyclerView lv_new_class;
    @BindView(R.id.hot_view_empty)
    RelativeLayout hot_view_empty;
    @BindView(R.id.tv_new_class)
    TextView tv_new_class;
    @BindView(R.id.lv_new_article)
    RecyclerView lv_new_article;
    @BindView(R.id.tv_new_article)
    TextView tv_new_article;
    @BindView(R.id.lv_short_video)
    RecyclerView lv_short_video;
    @BindView(R.id.tv_new_short)
    TextView tv_new_short;
    @BindView(R.id.lv_audio)
    RecyclerView lv_audio;
    @BindView(R.id.tv_new_audio)
    TextView tv_new_audio;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_more)
    TextView tv_more;

    /**
     * One adapter per section. Click handlers look items up by position in the matching list field
     * below, not in the adapter, so each list must be the one last given to its adapter.
     */
    private HotOrganAdapter hotOrganAdapter;
    private OrganClassAdapter organClassAdapter;
    private InfoAdapter articleAdapter;
    private ShortVideoAdapter adapter;
    private ListenVAdapter listenVAdapter;

    /**
     * Each list stays null until its section's first non-empty result arrives, and a click before
     * then finds null and does nothing. A later empty or failed result hides the section but
     * leaves the previous list in place.
     */
    private List<ExpertListBean> expertList;
    private List<ArticleBean> articleList;
    private List<CompanyBean> companyList;
    private List<VideoBean> videoBeanList;
    private List<EbookBean> audioList;

    /**
     * Page number for the lecture request only. Refresh resets it to 1, load-more increments it,
     * and onGetVideoPageError steps it back, but never below 1.
     */
    private int page = 1;
    /**
     * This is the index of the most recently tapped hot-list row while follow requests are in
     * flight, or -1 when none is pending.
     */
    private int pos = -1;
    /**
     * These are the hot-list items whose follow requests are in flight, oldest first.
     */
    private final List<CompanyBean> pendingFollows = new ArrayList<>();

    @Override
    protected OrganMainPresenter createPresenter() {
        return new OrganMainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_expert_main;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("专家");
        iv_right.setImageResource(R.mipmap.icon_small_search);
        iv_right.setVisibility(View.VISIBLE);

        tv_tip.setText(R.string.hot_expert);
        // With load-more switched off, pull-to-refresh is the only gesture on this layout that
        // triggers requests.
        ll_refresh.setEnableLoadMore(false);
        //热门专家
        lv_hot.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        hotOrganAdapter = new HotOrganAdapter(lv_hot);
        lv_hot.setAdapter(hotOrganAdapter);
        //最新讲座
        lv_new_class.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_new_class.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        organClassAdapter = new OrganClassAdapter(lv_new_class);
        lv_new_class.setAdapter(organClassAdapter);
        //最新视频
        lv_short_video.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new ShortVideoAdapter(lv_short_video, 1, R.layout.item_expert2);
        lv_short_video.setAdapter(adapter);
        //最新文章
        articleAdapter = new InfoAdapter(lv_new_article);
        lv_new_article.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_new_article.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(5).setColorResource(R.color.color_FAFAFA, false));
        lv_new_article.setAdapter(articleAdapter);
        //最新音频
        listenVAdapter = new ListenVAdapter(lv_audio, 2);
        lv_audio.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_audio.setAdapter(listenVAdapter);

        // Listeners are attached only after every adapter above exists, since initListener calls
        // methods on each adapter field.
        initListener();
        getData();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before the refetch makes getData ask videoGetPage for the first
                // lecture page again.
                page = 1;
                getData();
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++page;
                mPresenter.videoGetPage(page, 1);
            }
        });
        organClassAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Lecture rows use videoBeanList, the same list that onGetVideoPageSuccess gives
                // to organClassAdapter, so the position maps to the row that was tapped.
                if (null != videoBeanList&& videoBeanList.size() >= position){
                    JumpUtils.goVideoDetail(mContext,videoBeanList.get(position).getId(),2);
                }
            }
        });
        hotOrganAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the follow button inside a hot-expert card reacts here. The size check
                // keeps position inside companyList.
                if (childView.getId() == R.id.btn_follow && null != companyList && companyList.size() > position) {
                    // Each request is queued with its item, and each result is applied to the
                    // oldest pending item.
                    pos = position;
                    pendingFollows.add(companyList.get(position));
                    // The second argument is 1 when the item is already followed and 0 when it is
                    // not. onActFollowSuccess later flips the item's flag to match.
                    if (companyList.get(position).isHasFollow()) {
                        mPresenter.actFollow(companyList.get(position).getId(), 1,10);
                    } else {
                        mPresenter.actFollow(companyList.get(position).getId(), 0,10);
                    }
                }
            }
        });
        hotOrganAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A tap anywhere else on a hot card opens that expert's detail by id.
                if (null != companyList && companyList.size() >= position) {
                    JumpUtils.goExpertDetail(mContext, companyList.get(position).getId());

                }
            }
        });
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (null != articleList && articleList.size() >= position) {
                    JumpUtils.goArticleDetail(mContext, articleList.get(position).getId());
                }
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Short-video cards read expertList, which is filled by onSmallVideoSuccess. The
                // player gets the bean's sourceId and sourceType plus the tapped position.
                if (null != expertList && expertList.size() >= position) {
                    ExpertListBean bean = expertList.get(position);
                    JumpUtils.goShortVideoPlay(mContext,bean.sourceId,bean.sourceType,position);
                }
            }
        });
        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Audio rows pass the id, source type and audio category of the item at that
                // position in audioList.
                if (null != audioList && audioList.size() >= position) {
                    JumpUtils.goAudioDetail(mContext, audioList.get(position).getId(),audioList.get(position).getSourceType(),
                            audioList.get(position).getAudioCategory());
                }
            }
        });

    }

    /**
     * Only the lecture request takes the page field; the other requests get fixed arguments. Each
     * request's result arrives through its own callback and updates only its own section.
     */
    private void getData() {
        mPresenter.bannerList("4");
        mPresenter.getCompanyList(0);
        mPresenter.videoGetPage(page,1);
        mPresenter.getArticlePage(1);
        mPresenter.getSmallVideoList(1);
        mPresenter.getAudioPage(1);
    }

    /**
     * Search and "more" both pass ParamContent.EXPERTS under the key companyType to the screen
     * they open.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_more})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                //搜索
                Bundle bundle = new Bundle();
                bundle.putString("companyType", ParamContent.EXPERTS);
                startActivity(SearchExpertActivity.class, bundle);
                break;
            case R.id.tv_more:
                //查看更多
                Bundle bundle1 = new Bundle();
                bundle1.putString("companyType", ParamContent.EXPERTS);
                startActivity(ExpertListActivity.class, bundle1);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onBannerSuccess(List<BannerData> bannerList) {
        // A null or empty banner list hides the banner rather than showing an empty carousel.
        if (null != bannerList && bannerList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // A new adapter is built on every success, so a refresh replaces all the slides.
            BannerImageAdapter adapter = new BannerImageAdapter<BannerData>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            adapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The cast holds because this adapter is typed on BannerData.
                    JumpUtils.jumpBanner(mContext, (BannerData) data);
                }
            });
            // Registering the activity as lifecycle observer lets the banner follow this screen's
            // lifecycle.
            banner.setAdapter(adapter).addBannerLifecycleObserver(this);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompanyListSuccess(List<CompanyBean> companies) {
        // A non-empty result replaces companyList, which the follow and click handlers index. An
        // empty one shows the empty-state view in place of the row.
        if (null != companies && companies.size() > 0) {
            hot_view_empty.setVisibility(View.GONE);
            lv_hot.setVisibility(View.VISIBLE);
            companyList = companies;
            hotOrganAdapter.setData(companies);
        } else {
            hot_view_empty.setVisibility(View.VISIBLE);
            lv_hot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompanyListError(String msg) {
        // On error only the visibility changes; companyList keeps any earlier data.
        hot_view_empty.setVisibility(View.VISIBLE);
        lv_hot.setVisibility(View.GONE);
    }

    @Override
    public void onGetVideoPageSuccess(VideoData bean) {
        if (null != bean && null != bean.getList() && bean.getList().size() > 0) {
            tv_new_class.setVisibility(View.VISIBLE);
            lv_new_class.setVisibility(View.VISIBLE);
            videoBeanList = bean.getList();
            organClassAdapter.setData(videoBeanList);
        } else {
            tv_new_class.setVisibility(View.GONE);
            lv_new_class.setVisibility(View.GONE);
        }
        // Among the success callbacks, only the lecture one stops the refresh indicators, so a
        // pull-to-refresh ends when this section answers.
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onGetVideoPageError(String msg) {
        // Example: load-more moves page from 1 to 2 and that request fails, so page returns to 1
        // and the next load-more asks for page 2 again.
        if (page != 1) {
            page--;
        }
        tv_new_class.setVisibility(View.GONE);
        lv_new_class.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onActFollowSuccess(Object result) {
        // pos is -1 when no follow request is pending. The flag of the oldest pending item is
        // flipped locally instead of reloading the list, and pos is reset once none remain so an
        // extra success callback does nothing. The event is posted sticky, so a subscriber that
        // registers later still receives UPDATEEXPERT.
        if (-1 != pos && !pendingFollows.isEmpty()) {
            // Example: tapping card A and then card B queues [A, B]. The first success flips A's
            // flag and redraws its row. The second flips B's and, with the queue now empty, resets
            // pos to -1.
            CompanyBean followed = pendingFollows.remove(0);
            followed.setHasFollow(!followed.isHasFollow());
            // A refresh may have replaced companyList while requests were pending. In that case
            // the queued bean is looked up in the new list, and a row is redrawn only if indexOf
            // finds it.
            int index = null != companyList ? companyList.indexOf(followed) : -1;
            if (index >= 0) {
                hotOrganAdapter.notifyItemChanged(index);
            }
            if (pendingFollows.isEmpty()) {
                pos = -1;
            }
            EventBus.getDefault().postSticky(Contents.UPDATEEXPERT);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The base class handles the message first, and then the follow state is reset.
        super.showError(errorMsg);
        // Follow and banner failures both arrive here. A failed follow request gets no success
        // reply, so the pending items are dropped.
        pendingFollows.clear();
        pos = -1;
    }

    @Override
    public void onGetArticlePageSuccess(ArticleData bean) {
        // Same pattern as the other sections: store the list, hand it to the adapter, and show the
        // section only when there is data.
        if (null != bean && null != bean.getList() && bean.getList().size() > 0) {
            tv_new_article.setVisibility(View.VISIBLE);
            lv_new_article.setVisibility(View.VISIBLE);
            articleList = bean.getList();
            articleAdapter.setData(articleList);
        } else {
            tv_new_article.setVisibility(View.GONE);
            lv_new_article.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetArticlePageError(String msg) {
        // Failures also stop the refresh indicators, so a refresh whose lecture request never
        // answers still ends here.
        tv_new_article.setVisibility(View.GONE);
        lv_new_article.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onSmallVideoSuccess(ExpertListData bean) {
        if (null != bean && null != bean.getList() && bean.getList().size() > 0) {
            tv_new_short.setVisibility(View.VISIBLE);
            lv_short_video.setVisibility(View.VISIBLE);
            expertList = bean.getList();
            adapter.setData(expertList);
        } else {
            tv_new_short.setVisibility(View.GONE);
            lv_short_video.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSmallVideoError(String msg) {
        // Hides the short-video section and ends any refresh spinner, as the article error does.
        tv_new_short.setVisibility(View.GONE);
        lv_short_video.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onGetAudioPageSuccess(EBookData bean) {
        if (null != bean && null != bean.getList() && bean.getList().size() > 0) {
            tv_new_audio.setVisibility(View.VISIBLE);
            lv_audio.setVisibility(View.VISIBLE);
            audioList = bean.getList();
            listenVAdapter.setData(audioList);
        } else {
            tv_new_audio.setVisibility(View.GONE);
            lv_audio.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetAudioError(String msg) {
        // Unlike the other error callbacks, this one hides the audio section without touching the
        // refresh indicators.
        tv_new_audio.setVisibility(View.GONE);
        lv_audio.setVisibility(View.GONE);
    }

}
