/*
 * Builds the organization home page: a banner, a sideways row of hot organizations with follow
 * buttons, and sections for class videos, articles, short videos and audio. initData attaches one
 * adapter to each RecyclerView and wires the click listeners, then lazyLoad calls getData once the
 * fragment is visible. getData sends six presenter requests, and each answer comes back through
 * its own OrganMainView callback, which shows or hides that section and keeps the list it
 * displays. The click handlers read those kept lists by adapter position, so each list field is
 * replaced at the same time as its adapter's data. The pos field lets only one follow request be
 * pending at a time.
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

/**
 * OrganMainPresenter reports every request through the on...Success and on...Error methods below,
 * each of which updates only its own section.
 */
public class OrganMainFragment extends LazyFragment<OrganMainPresenter> implements OrganMainPresenter.OrganMainView {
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
    @BindView(R.id.tv_more)
    TextView tv_more;
    private HotOrganAdapter hotOrganAdapter;
    private OrganClassAdapter organClassAdapter;
    private InfoAdapter articleAdapter;
    /**
     * Drives the short-video row lv_short_video; its items come from onSmallVideoSuccess and are
     * kept in expertList.
     */
    private ShortVideoAdapter adapter;
    private ListenVAdapter listenVAdapter;
    /**
     * Page number for the class-video request only; a refresh resets it to 1 and a failed request
     * steps it back.
     */
    private int page = 1;
    /**
     * Same reference passed to hotOrganAdapter.setData, so follow taps and row clicks can index it
     * by adapter position.
     */
    private List<CompanyBean> companyList;
    /**
     * Backs organClassAdapter in lv_new_class and is filled by onGetVideoPageSuccess; the
     * short-video row uses expertList instead.
     */
    private List<VideoBean>  videoBeanList;
    private List<ArticleBean>  articleList;
    /**
     * Backs the short-video row and is filled by onSmallVideoSuccess.
     */
    private List<ExpertListBean>  expertList;
    private List<EbookBean>  audioList;
    /**
     * Index of the company whose follow request is still pending; -1 means none. It is read and
     * cleared in onActFollowSuccess, and a follow tap is ignored while it is set.
     */
    private int pos = -1;

    @Override
    protected OrganMainPresenter createPresenter() {
        return new OrganMainPresenter(this);
    }

    @Override
    protected void initData() {
        // Only pull-to-refresh is offered, and no code in this class turns load-more back on, so
        // the load-more listener below has no gesture to start it.
        ll_refresh.setEnableLoadMore(false);
        lv_hot.setLayoutManager(new LinearLayoutManager(mContext , RecyclerView.HORIZONTAL , false));
        hotOrganAdapter = new HotOrganAdapter(lv_hot);
        lv_hot.setAdapter(hotOrganAdapter);
        lv_short_video.setLayoutManager(new LinearLayoutManager(mContext , RecyclerView.HORIZONTAL , false));
        adapter = new ShortVideoAdapter(lv_short_video, 1, R.layout.item_expert2);
        lv_short_video.setAdapter(adapter);

        lv_new_class.setLayoutManager(new LinearLayoutManager(mContext , RecyclerView.VERTICAL , false));
        // Draws a 1dp divider between class rows; the article list uses 5dp.
        lv_new_class.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA , false));
        organClassAdapter = new OrganClassAdapter(lv_new_class);
        lv_new_class.setAdapter(organClassAdapter);

        articleAdapter = new InfoAdapter(lv_new_article);
        lv_new_article.setLayoutManager(new LinearLayoutManager(mContext , RecyclerView.VERTICAL , false));
        lv_new_article.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(5).setColorResource(R.color.color_FAFAFA , false));
        lv_new_article.setAdapter(articleAdapter);

        listenVAdapter = new ListenVAdapter(lv_audio, 2);
        lv_audio.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_audio.setAdapter(listenVAdapter);


        // isPre marks the views as ready; lazyLoad fetches now only if the fragment is already
        // visible, and otherwise isPre stays true for a later lazyLoad call.
        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts class-video paging at 1 and reloads every section through
                // getData.
                page = 1;
                getData();
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next class-video page; if that request fails, onGetVideoPageError
                // steps page back.
                page++;
                mPresenter.videoGetPage(page,2);
            }
        });
        organClassAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Rows of lv_new_class are looked up in videoBeanList, the list that was handed to
                // organClassAdapter.
                if (videoBeanList == null || videoBeanList.size() < position)
                    return;
                JumpUtils.goVideoDetail(mContext, videoBeanList.get(position).getId(), 2);
            }
        });
        hotOrganAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.btn_follow) {
                    // A tap is dropped while pos is set, so at most one follow request is in
                    // flight.
                    if (pos != -1 || companyList == null || companyList.size() < position)
                        return;
                    pos = position;
                    // Sends 1 when the company is already followed and 0 when it is not;
                    // onActFollowSuccess then flips the local flag to match.
                    if(companyList.get(position).isHasFollow()) {
                        mPresenter.actFollow(companyList.get(position).getId(), 1,4);
                    }else {
                        mPresenter.actFollow(companyList.get(position).getId(), 0,4);
                    }
                }
            }
        });
        hotOrganAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (companyList == null || companyList.size() < position)
                    return;
                JumpUtils.goOrganDetail(mContext, companyList.get(position).getId());
            }
        });
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (articleList == null || articleList.size() < position)
                    return;
                JumpUtils.goArticleDetail(mContext, articleList.get(position).getId());
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (expertList == null || expertList.size() < position)
                    return;
                ExpertListBean expertListBean = expertList.get(position);
                // Opens the player with the tapped item's own sourceId and sourceType and its
                // position in the row.
                JumpUtils.goShortVideoPlay(mContext, expertListBean.sourceId, expertListBean.sourceType, position);
            }
        });

        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (audioList == null || audioList.size() < position)
                    return;
                EbookBean bean = audioList.get(position);
                JumpUtils.goAudioDetail(mContext, bean.getId(), bean.getSourceType(), bean.getAudioCategory());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_organ_main;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Sends six independent requests; each section is filled or hidden by its own callback, so one
     * failing does not affect the others. Only the class-video request uses page.
     */
    private void getData() {
        mPresenter.bannerList("3");
        mPresenter.getCompanyList(1);
        mPresenter.videoGetPage(page,2);
        mPresenter.getArticlePage(2);
        mPresenter.getSmallVideoList(2);
        mPresenter.getAudioPage(2);
    }

    @OnClick(R.id.tv_more)
    void onClick() {
        Bundle bundle = new Bundle();
        // Opens ExpertListActivity in organization mode through the companyType extra.
        bundle.putString("companyType", ParamContent.ORGAN);
        startActivity(ExpertListActivity.class,bundle);
    }

    @Override
    protected void lazyLoad() {
        // getData runs at most once for each time isPre is set to true; clearing isPre afterwards
        // makes later calls do nothing until initData sets it again.
        if (isPre && isVisible) {
            getData();
            isPre = false;
        }
    }

    @Override
    public void onBannerSuccess(List<BannerData> t) {
        // A null or empty banner list hides the banner instead of keeping the previous images.
        if (t != null && t.size() > 0){
            banner.setVisibility(View.VISIBLE);
            // A new adapter is built on every success, so a refresh replaces all banner images.
            BannerImageAdapter<BannerData> bannerImageAdapter = new BannerImageAdapter<BannerData>(t) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    //图片加载自己实现
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            bannerImageAdapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    JumpUtils.jumpBanner(mContext, (BannerData) data);
                }
            });
            // Ties the banner to this fragment's lifecycle, once, with the first adapter.
            if (banner.getAdapter() == null) {
                banner.setAdapter(bannerImageAdapter)
                        .addBannerLifecycleObserver(this);//添加生命周期观察者
            } else {
                banner.setAdapter(bannerImageAdapter);
            }
        }else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompanyListSuccess(List<CompanyBean> t) {
        if (t != null && t.size() > 0){
            hot_view_empty.setVisibility(View.GONE);
            lv_hot.setVisibility(View.VISIBLE);
            // A fresh list cancels any pending follow index, because pos would otherwise point
            // into the list being replaced.
            pos = -1;
            companyList = t;
            hotOrganAdapter.setData(t);
        }else {
            // An empty result shows the placeholder in place of the row; onCompanyListError does
            // the same.
            hot_view_empty.setVisibility(View.VISIBLE);
            lv_hot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompanyListError(String msg) {
        hot_view_empty.setVisibility(View.VISIBLE);
        lv_hot.setVisibility(View.GONE);
    }

    @Override
    public void onGetVideoPageSuccess(VideoData t) {
        // Null data, a null list and zero items all hide the class heading and its list together.
        if (t == null || t.getList() == null || t.getList().size() <= 0){
            tv_new_class.setVisibility(View.GONE);
            lv_new_class.setVisibility(View.GONE);
        }else {
            tv_new_class.setVisibility(View.VISIBLE);
            lv_new_class.setVisibility(View.VISIBLE);
            videoBeanList = t.getList();
            organClassAdapter.setData(videoBeanList);
        }
        // Ends both the refresh and the load-more indicators, because either gesture can send this
        // request.
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onGetVideoPageError(String msg) {
        // Undoes the page++ from onLoadMore so the next attempt asks for the same page; for
        // example, a failed request for page 3 leaves page at 2. Page 1 is never lowered.
        if (page != 1){
            page--;
        }
        tv_new_class.setVisibility(View.GONE);
        lv_new_class.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onActFollowSuccess(Object t) {
        if (-1 != pos){
            // Flips hasFollow locally instead of reloading the list, then redraws only that row.
            companyList.get(pos).setHasFollow(!companyList.get(pos).isHasFollow());
            hotOrganAdapter.notifyItemChanged(pos);
            pos = -1;
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Follow and banner failures both arrive here; a failed follow frees the follow buttons.
        pos = -1;
    }

    @Override
    public void onGetArticlePageSuccess(ArticleData t) {
        if (t == null || t.getList() == null || t.getList().size() <= 0){
            tv_new_article.setVisibility(View.GONE);
            lv_new_article.setVisibility(View.GONE);
        }else {
            tv_new_article.setVisibility(View.VISIBLE);
            lv_new_article.setVisibility(View.VISIBLE);
            articleList = t.getList();
            articleAdapter.setData(articleList);
        }
    }

    @Override
    public void onGetArticlePageError(String msg) {
        tv_new_article.setVisibility(View.GONE);
        lv_new_article.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onSmallVideoSuccess(ExpertListData data) {
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            tv_new_short.setVisibility(View.GONE);
            lv_short_video.setVisibility(View.GONE);
        } else {
            tv_new_short.setVisibility(View.VISIBLE);
            lv_short_video.setVisibility(View.VISIBLE);
            // The short-video click handler reads sourceId and sourceType from these items by
            // position.
            expertList =  data.getList();
            adapter.setData(expertList);
        }
    }

    @Override
    public void onSmallVideoError(String msg) {
        tv_new_short.setVisibility(View.GONE);
        lv_short_video.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onGetAudioPageSuccess(EBookData t) {
        if (t == null || t.getList() == null || t.getList().size() <= 0) {
            tv_new_audio.setVisibility(View.GONE);
            lv_audio.setVisibility(View.GONE);
        } else {
            tv_new_audio.setVisibility(View.VISIBLE);
            lv_audio.setVisibility(View.VISIBLE);
            // The audio click handler reads id, source type and category from this list by
            // position.
            audioList = t.getList();
            listenVAdapter.setData(audioList);
        }

    }

    @Override
    public void onGetAudioError(String msg) {
        tv_new_audio.setVisibility(View.GONE);
        lv_audio.setVisibility(View.GONE);
    }
}
