/*
 * Builds the experts home page from six separate requests: a banner, a horizontal row of hot
 * experts, a video list, articles, short videos and audio items. getData sends all six. Each
 * success callback fills its own adapter and shows its section, and an empty reply or error hides
 * it. Pull-down refresh reloads every section from video page 1, and load-more, when triggered,
 * requests only the next video page. The hot-expert row carries follow buttons handled through
 * pos, actFollow and onActFollowSuccess, and the more link opens the full expert list.
 */
package com.book.weaponRead.organ.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.LazyFragment;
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
import com.book.weaponRead.organ.ExpertListActivity;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpertMainFragment extends LazyFragment<OrganMainPresenter> implements OrganMainPresenter.OrganMainView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_hot)
    RecyclerView lv_hot;
    @BindView(R.id.hot_view_empty)
    RelativeLayout hot_view_empty;
    private HotOrganAdapter hotOrganAdapter;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.lv_new_class)
    RecyclerView lv_new_class;
    private OrganClassAdapter organClassAdapter;
    @BindView(R.id.lv_new_article)
    RecyclerView lv_new_article;
    private InfoAdapter articleAdapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.lv_short_video)
    RecyclerView lv_short_video;
    /**
     * Short-video adapter built with item_expert2 rows; it shows expertList.
     */
    private ShortVideoAdapter adapter;
    @BindView(R.id.tv_new_article)
    TextView tv_new_article;
    @BindView(R.id.tv_new_class)
    TextView tv_new_class;
    @BindView(R.id.tv_new_short)
    TextView tv_new_short;
    @BindView(R.id.tv_new_audio)
    TextView tv_new_audio;
    @BindView(R.id.lv_audio)
    RecyclerView lv_audio;
    private ListenVAdapter listenVAdapter;
    /**
     * Video page number. Only the video request uses it, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Each list holds the rows last handed to one section's adapter, so clicks can look up the
     * tapped item; each stays null until its first non-empty reply.
     */
    private List<VideoBean> videoBeanList;
    /**
     * Hot experts; pos indexes into this list while a follow request is pending.
     */
    private List<CompanyBean> companyList;
    private List<ArticleBean> articleList;
    private List<ExpertListBean> expertList;
    private List<EbookBean> audioList;
    //点击关注的位置；-1 时无关注请求在途，在途时忽略再次点击
    private int pos = -1;

    @Override
    protected OrganMainPresenter createPresenter() {
        return new OrganMainPresenter(this);
    }

    @Override
    protected void initData() {
        tv_tip.setText(R.string.hot_expert);
        // Load-more is switched off here, and nothing in this class turns it back on.
        ll_refresh.setEnableLoadMore(false);
        lv_hot.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        hotOrganAdapter = new HotOrganAdapter(lv_hot);
        lv_hot.setAdapter(hotOrganAdapter);
        lv_new_class.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_new_class.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        organClassAdapter = new OrganClassAdapter(lv_new_class);
        lv_new_class.setAdapter(organClassAdapter);
        lv_short_video.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new ShortVideoAdapter(lv_short_video, 1, R.layout.item_expert2);
        lv_short_video.setAdapter(adapter);
        articleAdapter = new InfoAdapter(lv_new_article);
        lv_new_article.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_new_article.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(5).setColorResource(R.color.color_FAFAFA, false));
        lv_new_article.setAdapter(articleAdapter);
        listenVAdapter = new ListenVAdapter(lv_audio, 2);
        lv_audio.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_audio.setAdapter(listenVAdapter);
        // Listeners need the adapters, so they are attached only after every adapter exists. isPre
        // then marks the views as ready, and lazyLoad fetches only if the fragment is visible.
        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts video paging at 1 and re-requests every section, not just the
                // videos.
                page = 1;
                getData();
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the video section pages. onGetVideoPageSuccess then replaces the shown
                // videos with the new page instead of appending.
                page++;
                mPresenter.videoGetPage(page, 1);
            }
        });
        organClassAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Video rows open the video detail screen with type 2, using the list from the
                // latest video reply.
                if (videoBeanList != null && videoBeanList.size() >= position) {
                    JumpUtils.goVideoDetail(mContext, videoBeanList.get(position).getId(), 2);
                }
            }
        });
        hotOrganAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.btn_follow) {
                    if (pos == -1 && companyList != null && companyList.size() >= position) {
                        pos = position;
                        // A followed expert is sent as 1 and an unfollowed one as 0, with source
                        // type 10. The card's flag changes only once onActFollowSuccess runs.
                        if (companyList.get(position).isHasFollow()) {
                            mPresenter.actFollow(companyList.get(position).getId(), 1, 10);
                        } else {
                            mPresenter.actFollow(companyList.get(position).getId(), 0, 10);
                        }
                    }
                }
            }
        });
        hotOrganAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (companyList != null && companyList.size() >= position) {
                    JumpUtils.goExpertDetail(mContext, companyList.get(position).getId());
                }
            }
        });
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (articleList != null && articleList.size() >= position) {
                    JumpUtils.goArticleDetail(mContext, articleList.get(position).getId());
                }
            }
        });
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (expertList != null && expertList.size() >= position) {
                    ExpertListBean bean = expertList.get(position);
                    // The tapped position goes to the short-video player along with the item's
                    // source id and type.
                    JumpUtils.goShortVideoPlay(mContext, bean.sourceId, bean.sourceType, position);

                }
            }
        });
        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (audioList != null && audioList.size() >= position) {
                    EbookBean bean = audioList.get(position);
                    // Audio rows pass their own source type and audio category to the audio detail
                    // screen.
                    JumpUtils.goAudioDetail(mContext, bean.getId(), bean.getSourceType(), bean.getAudioCategory());

                }
            }
        });
    }

    /**
     * Each reply updates only its own section. Articles, short videos and audio always ask for
     * their first page, so only the video request follows page.
     */
    private void getData() {
        mPresenter.bannerList("4");//专家banner
        mPresenter.getCompanyList(0);//专家列表
        mPresenter.videoGetPage(page, 1);//视频列表
        mPresenter.getArticlePage(1);//文章列表
        mPresenter.getSmallVideoList(1);//短视频列表
        mPresenter.getAudioPage(1);//音频列表
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_organ_main;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Opens the full expert list screen, telling it through companyType to show experts.
     */
    @OnClick(R.id.tv_more)
    void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("companyType", ParamContent.EXPERTS);
        startActivity(ExpertListActivity.class, bundle);
    }

    /**
     * Fetches once, when the view is prepared and the fragment is visible. Clearing isPre stops
     * later visibility changes from fetching again.
     */
    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            getData();
            isPre = false;
        }
    }

    @Override
    public void onBannerSuccess(List<BannerData> banners) {
        // A new BannerImageAdapter is built for each non-empty reply, so a refresh replaces the
        // slides; a null or empty reply hides the banner.
        if (banners != null && banners.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter adapter = new BannerImageAdapter<BannerData>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            adapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The click data is the BannerData of the tapped slide, passed on for the
                    // jump.
                    JumpUtils.jumpBanner(mContext, (BannerData) data);
                }
            });
            // Ties the banner to this fragment's lifecycle, so it starts and stops with the
            // fragment. The observer is added only once, with the first adapter.
            if (banner.getAdapter() == null) {
                banner.setAdapter(adapter).addBannerLifecycleObserver(this);
            } else {
                banner.setAdapter(adapter);
            }
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompanyListSuccess(List<CompanyBean> companies) {
        if (companies != null && companies.size() > 0) {
            hot_view_empty.setVisibility(View.GONE);
            lv_hot.setVisibility(View.VISIBLE);
            // The new list replaces the rows pos would index, so a pending follow is dropped and
            // its later reply does nothing.
            pos = -1;
            companyList = companies;
            hotOrganAdapter.setData(companies);
        } else {
            hot_view_empty.setVisibility(View.VISIBLE);
            lv_hot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompanyListError(String message) {
        // On error the placeholder takes the row's place, and companyList keeps its previous value
        // for clicks.
        hot_view_empty.setVisibility(View.VISIBLE);
        lv_hot.setVisibility(View.GONE);
    }

    @Override
    public void onGetVideoPageSuccess(VideoData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            tv_new_class.setVisibility(View.VISIBLE);
            lv_new_class.setVisibility(View.VISIBLE);
            videoBeanList = data.getList();
            organClassAdapter.setData(videoBeanList);
        } else {
            tv_new_class.setVisibility(View.GONE);
            lv_new_class.setVisibility(View.GONE);
        }
        // Video replies end both indicators, because a refresh and a load-more both request
        // videos.
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onGetVideoPageError(String message) {
        // A failed later page steps back so the next load-more asks for it again.
        if (page != 1) page--;
        tv_new_class.setVisibility(View.GONE);
        lv_new_class.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onActFollowSuccess(Object result) {
        if (-1 != pos) {
            // Toggles the stored flag and redraws only that card instead of reloading. The sticky
            // UPDATEEXPERT post reaches subscribers registered now or later.
            companyList.get(pos).setHasFollow(!companyList.get(pos).isHasFollow());
            hotOrganAdapter.notifyItemChanged(pos);
            pos = -1;
            EventBus.getDefault().postSticky(Contents.UPDATEEXPERT);
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // A failed follow request gets no success reply, so the next follow tap is taken again.
        pos = -1;
    }

    @Override
    public void onGetArticlePageSuccess(ArticleData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            tv_new_article.setVisibility(View.VISIBLE);
            lv_new_article.setVisibility(View.VISIBLE);
            articleList = data.getList();
            articleAdapter.setData(articleList);
        } else {
            tv_new_article.setVisibility(View.GONE);
            lv_new_article.setVisibility(View.GONE);
        }
    }

    /**
     * Article and short-video errors also end the refresh and load-more indicators, while their
     * success paths leave that to the video callbacks.
     */
    @Override
    public void onGetArticlePageError(String message) {
        tv_new_article.setVisibility(View.GONE);
        lv_new_article.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onSmallVideoSuccess(ExpertListData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            tv_new_short.setVisibility(View.VISIBLE);
            lv_short_video.setVisibility(View.VISIBLE);
            expertList = data.getList();
            adapter.setData(expertList);
        } else {
            tv_new_short.setVisibility(View.GONE);
            lv_short_video.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSmallVideoError(String message) {
        tv_new_short.setVisibility(View.GONE);
        lv_short_video.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onGetAudioPageSuccess(EBookData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            tv_new_audio.setVisibility(View.VISIBLE);
            lv_audio.setVisibility(View.VISIBLE);
            audioList = data.getList();
            listenVAdapter.setData(audioList);
        } else {
            tv_new_audio.setVisibility(View.GONE);
            lv_audio.setVisibility(View.GONE);
        }

    }

    /**
     * Neither audio path touches the refresh indicators; the hidden section shows again only after
     * a later non-empty reply.
     */
    @Override
    public void onGetAudioError(String message) {
        tv_new_audio.setVisibility(View.GONE);
        lv_audio.setVisibility(View.GONE);
    }
}
