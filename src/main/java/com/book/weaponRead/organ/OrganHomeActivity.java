/*
 * Shows the organisation home screen: a banner, a sideways row of hot companies with follow
 * buttons, and sections of videos, articles, short videos and audio, each filled by its own
 * presenter callback. initData builds every list and listener before getData fires the six
 * requests, so each reply finds its adapter ready. Each success callback stores its list in a
 * field and hands that same list to the adapter, and the click listeners read those fields, so a
 * tapped position matches a list entry. A section whose reply is empty or failed hides its title
 * and list.
 */
package com.book.weaponRead.organ;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.util.List;

/**
 * 机构首页
 */
public class OrganHomeActivity extends BaseActivity<OrganMainPresenter> implements OrganMainPresenter.OrganMainView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lv_hot)
    RecyclerView lv_hot;
    @BindView(R.id.lv_new_class)
    RecyclerView lv_new_class;
    @BindView(R.id.hot_view_empty)
    RelativeLayout hot_view_empty;
    @BindView(R.id.lv_new_article)
    RecyclerView lv_new_article;
    @BindView(R.id.tv_new_class)
    TextView tv_new_class;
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

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;

    /**
     * Page number for videoGetPage; reset to 1 on pull-to-refresh, raised by load-more and lowered
     * again in onGetVideoPageError.
     */
    private int page = 1;
    /**
     * Video list last shown in the class section; the class list click handler opens the entry at
     * the tapped position.
     */
    private List<VideoBean> videoBeanList;
    private OrganClassAdapter organClassAdapter;
    private HotOrganAdapter hotOrganAdapter;
    /**
     * Index in companyList of the company whose follow request is pending; -1 means none. A follow
     * tap is ignored while another request is pending.
     */
    private int pos = -1;
    /**
     * Hot companies last shown; replaced whole by onCompanyListSuccess, while onActFollowSuccess
     * flips one entry's follow flag in place.
     */
    private  List<CompanyBean> companyList;
    private ShortVideoAdapter adapter;
    /**
     * Short video entries last shown; each supplies the sourceId and sourceType the player is
     * opened with.
     */
    private List<ExpertListBean> expertList;
    private InfoAdapter articleAdapter;
    private ListenVAdapter listenVAdapter;
    private List<ArticleBean> articleList;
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
        tv_top_title.setText("机构");
        iv_right.setImageResource(R.mipmap.icon_small_search);
        iv_right.setVisibility(View.VISIBLE);
        // Load-more is switched off, so pull-to-refresh is the gesture the layout offers, and
        // onRefresh reloads every section.
        ll_refresh.setEnableLoadMore(false);
        lv_hot.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        hotOrganAdapter = new HotOrganAdapter(lv_hot);
        lv_hot.setAdapter(hotOrganAdapter);

        lv_short_video.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Short videos also scroll sideways, each row drawn with the item_expert2 layout.
        adapter = new ShortVideoAdapter(lv_short_video,1,R.layout.item_expert2);
        lv_short_video.setAdapter(adapter);

        lv_new_class.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_new_class.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_FAFAFA,false));
        organClassAdapter = new OrganClassAdapter(lv_new_class);
        lv_new_class.setAdapter(organClassAdapter);

        articleAdapter = new InfoAdapter(lv_new_article);
        lv_new_article.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_new_article.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(5)
                .setColorResource(R.color.color_FAFAFA,false));
        lv_new_article.setAdapter(articleAdapter);

        listenVAdapter = new ListenVAdapter(lv_audio,2);
        lv_audio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_audio.setAdapter(listenVAdapter);
        // Listeners are attached only after every adapter exists, and the first load starts after
        // both, so no reply reaches a list that lacks its adapter or handlers.
        initListener();
        getData();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from the first video page and re-requests all sections; the
                // video callbacks close the refresh indicator.
                page=1;
                getData();
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raises the page first and asks only for videos; if that request fails,
                // onGetVideoPageError lowers it again, e.g. 2 back to 1.
                page++;
                mPresenter.videoGetPage(page,2);
            }
        });
        organClassAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the video detail for the entry at the tapped position in the list last
                // given to organClassAdapter.
                if (videoBeanList!=null&&videoBeanList.size()>=position){
                    JumpUtils.goVideoDetail(mContext,videoBeanList.get(position).getId(),2);
                }
            }
        });
        hotOrganAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the follow button inside a company row starts a follow request; taps on
                // other child views do nothing here.
                if (childView.getId() == R.id.btn_follow) {
                    if (pos==-1&&companyList!=null&&companyList.size()>=position){
                        // Remembered before the request so onActFollowSuccess knows which row to
                        // flip.
                        pos=position;
                        // The second argument carries the current follow state: 1 when the company
                        // is followed, 0 when not; the last argument is 4 either way.
                        if (companyList.get(position).isHasFollow()){
                            mPresenter.actFollow(companyList.get(position).getId(),1,4);
                        }else{
                            mPresenter.actFollow(companyList.get(position).getId(),0,4);
                        }
                    }
                }
            }
        });
        hotOrganAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A tap elsewhere on a company row opens that company's detail by id.
                if (companyList!=null&&companyList.size()>=position) {
                    JumpUtils.goOrganDetail(mContext,companyList.get(position).getId());
                }
            }});
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (articleList!=null&&articleList.size()>=position) {
                    JumpUtils.goArticleDetail(mContext,articleList.get(position).getId());
                }
            }
        });
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (expertList!=null&&expertList.size()>=position) {
                    ExpertListBean bean = expertList.get(position);
                    // The tapped position goes to the player along with the entry's source id and
                    // source type.
                    JumpUtils.goShortVideoPlay(mContext, bean.sourceId, bean.sourceType, position);
                }
            }
        });
        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (audioList!=null&&audioList.size()>=position) {
                    EbookBean bean  =  audioList.get(position);
                    // Audio detail is opened with the id, source type and audio category of the
                    // tapped entry.
                    JumpUtils.goAudioDetail(mContext, bean.getId(), bean.getSourceType(), bean.getAudioCategory());
                }
            }
        });
    }

    /**
     * Fires the six section requests together; each reply comes back through its own callback
     * below.
     */
    private void getData(){
        mPresenter.bannerList("3");
        mPresenter.getCompanyList(1);
        // Uses the current page, which onRefresh has just reset to 1.
        mPresenter.videoGetPage(page,2);
        mPresenter.getArticlePage(2);
        mPresenter.getSmallVideoList(2);
        mPresenter.getAudioPage(2);
    }

    @OnClick({
            R.id.tv_more,
            R.id.iv_back,
            R.id.iv_right,
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                // Search and the full list are both opened with companyType set to
                // ParamContent.ORGAN, the same key and value in each bundle.
                bundle.putString("companyType", ParamContent.ORGAN);
                startActivity(SearchExpertActivity.class,bundle);
                break;
            case R.id.tv_more:
                Bundle bundle1 = new Bundle();
                bundle1.putString("companyType", ParamContent.ORGAN);
                startActivity(ExpertListActivity.class,bundle1);
                break;

        }

    }

    @Override
    public void onBannerSuccess(List<BannerData> o) {
        // A null or empty banner list hides the banner view; otherwise a new adapter is built over
        // the list on each call.
        if (o!=null&&o.size()>0) {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<BannerData>(o) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    //图片加载自己实现
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            bannerImageAdapter.setOnBannerListener(new OnBannerListener<BannerData>() {
                @Override
                public void OnBannerClick(BannerData data, int position) {
                    // Tapping a slide hands its BannerData to JumpUtils.jumpBanner.
                    JumpUtils.jumpBanner(mContext,data);
                }
            });
            // The lifecycle observer ties the banner to this activity's lifecycle.
            banner.setAdapter(bannerImageAdapter)
                    .addBannerLifecycleObserver(this);
        }else{
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompanyListSuccess(List<CompanyBean> o) {
        if (o!=null&&o.size()>0){
            hot_view_empty.setVisibility(View.GONE);
            lv_hot.setVisibility(View.VISIBLE);
            // A new list voids any remembered follow position, since pos indexed the old list.
            pos=-1;
            companyList =o;
            hotOrganAdapter.setData(o);
        }else{
            hot_view_empty.setVisibility(View.VISIBLE);
            lv_hot.setVisibility(View.GONE);
        }
    }

    /**
     * A failed company load shows the empty placeholder in place of the row.
     */
    @Override
    public void onCompanyListError(String s) {
        hot_view_empty.setVisibility(View.VISIBLE);
        lv_hot.setVisibility(View.GONE);
    }

    @Override
    public void onGetVideoPageSuccess(VideoData o) {
        if (o!=null&&o.getList()!=null&&o.getList().size()>0){
            tv_new_class.setVisibility(View.VISIBLE);
            lv_new_class.setVisibility(View.VISIBLE);
            // The list is replaced rather than appended, so a later page shows only its own items.
            videoBeanList=o.getList();
            organClassAdapter.setData(videoBeanList);
        }else{
            tv_new_class.setVisibility(View.GONE);
            lv_new_class.setVisibility(View.GONE);
        }
        // Both finish calls run on data and on empty replies, closing whichever indicator started
        // the request.
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onGetVideoPageError(String s) {
        // Undoes load-more's increment so a retry asks for the same page; page stays at least 1.
        if (page!=1){
            page--;
        }
        tv_new_class.setVisibility(View.GONE);
        lv_new_class.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onActFollowSuccess(Object o) {
        // Flips the stored follow flag locally instead of reloading the list, redraws only that
        // row, then frees pos for the next tap.
        if (-1!=pos){
            companyList.get(pos).setHasFollow(!companyList.get(pos).isHasFollow());
            hotOrganAdapter.notifyItemChanged(pos);
            pos=-1;
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Follow and banner failures both arrive here; a failed follow frees the follow buttons.
        pos=-1;
    }

    @Override
    public void onGetArticlePageSuccess(ArticleData o) {
        if (o!=null&&o.getList()!=null&&o.getList().size()>0){
            tv_new_article.setVisibility(View.VISIBLE);
            lv_new_article.setVisibility(View.VISIBLE);
            articleList=o.getList();
            articleAdapter.setData(articleList);
        }else{
            tv_new_article.setVisibility(View.GONE);
            lv_new_article.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetArticlePageError(String s) {
        tv_new_article.setVisibility(View.GONE);
        lv_new_article.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    @Override
    public void onSmallVideoSuccess(ExpertListData o) {
        if (o!=null&&o.getList()!=null&&o.getList().size()>0){
            tv_new_short.setVisibility(View.VISIBLE);
            lv_short_video.setVisibility(View.VISIBLE);
            expertList=o.getList();
            adapter.setData(expertList);
        }else{
            tv_new_short.setVisibility(View.GONE);
            lv_short_video.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSmallVideoError(String s) {
        tv_new_short.setVisibility(View.GONE);
        lv_short_video.setVisibility(View.GONE);
        ll_refresh.finishLoadMore();
        ll_refresh.finishRefresh();
    }

    /**
     * Audio entries last shown; declared here but read by the audio click handler in initListener.
     */
    private List<EbookBean> audioList;
    @Override
    public void onGetAudioPageSuccess(EBookData o) {
        if (o!=null&&o.getList()!=null&&o.getList().size()>0){
            tv_new_audio.setVisibility(View.VISIBLE);
            lv_audio.setVisibility(View.VISIBLE);
            audioList=o.getList();
            listenVAdapter.setData(audioList);
        }else{
            tv_new_audio.setVisibility(View.GONE);
            lv_audio.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetAudioError(String s) {
        tv_new_audio.setVisibility(View.GONE);
        lv_audio.setVisibility(View.GONE);
    }
}
