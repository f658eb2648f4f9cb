/*
 * Builds the home screen: it asks the presenter for many feeds at once (banner, notices, articles,
 * live sessions, books, audio, experts, topics, videos and reading records) and shows each feed in
 * its own section. initData sets up every list and adapter, wires the click listeners and then
 * calls getData. The presenter answers through the HomeFView callbacks below, and most of them
 * store the result in a list field and hand it to that section's adapter. The click listeners
 * later read those same fields by position. Pull-to-refresh runs getData again. Following an
 * expert uses expertPos as a marker for one pending request, which is set on tap and cleared on
 * success or error.
 */
package com.book.weaponRead.main.version2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookHAdapter2;
import com.book.weaponRead.adapter.ExpertHAdapter;
import com.book.weaponRead.adapter.InfoAdapter;
import com.book.weaponRead.adapter.LastStudyHAdapter;
import com.book.weaponRead.adapter.ListenHAdapter;
import com.book.weaponRead.adapter.LiveHAdapter;
import com.book.weaponRead.adapter.TopicMainListAdapter;
import com.book.weaponRead.adapter.VideoHAdapter;
import com.book.weaponRead.audio.NewAudiosActivity;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.LiveBean;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.OrgConfigData;
import com.book.weaponRead.bean.SourceCountData;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.book.NewBooksActivity;
import com.book.weaponRead.book.topic.TopicReadListActivity;
import com.book.weaponRead.community.ActivityTabListActivity;
import com.book.weaponRead.community.ArticleListActivity;
import com.book.weaponRead.live.LiveListActivity;
import com.book.weaponRead.main.CommWebViewActivity;
import com.book.weaponRead.organ.ExpertListActivity;
import com.book.weaponRead.organ.FamousExpertActivity;
import com.book.weaponRead.organ.ShowroomMainActivity;
import com.book.weaponRead.presenter.HomePresenter;
import com.book.weaponRead.presenter.view.HomeFView;
import com.book.weaponRead.toolkit.ToolkitListActivity;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StaticUtil;
import com.book.weaponRead.video.VideoListActivity;
import com.book.weaponRead.view.BannerImageAdapter2;
import com.book.weaponRead.view.RectangleIndicator2;
import com.book.weaponRead.view.UpRollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment<HomePresenter> implements HomeFView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_notice)
    UpRollView tv_notice;
    @BindView(R.id.ll_live)
    LinearLayout ll_live;
    @BindView(R.id.ll_book)
    LinearLayout ll_book;
    @BindView(R.id.ll_listen_more)
    LinearLayout ll_listen_more;
    @BindView(R.id.ll_reader)
    LinearLayout ll_reader;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lv_last_study)
    RecyclerView lv_last_study;
    @BindView(R.id.lv_live)
    RecyclerView lv_live;
    @BindView(R.id.lv_book)
    RecyclerView lv_book;
    @BindView(R.id.lv_reader)
    RecyclerView lv_reader;
    @BindView(R.id.lv_video)
    RecyclerView lv_video;
    @BindView(R.id.lv_info)
    RecyclerView lv_info;
    @BindView(R.id.lv_audio)
    RecyclerView lv_audio;

    @BindView(R.id.tv_hot_read)
    TextView tv_hot_read;
    @BindView(R.id.tv_audio_more)
    TextView tv_audio_more;
    @BindView(R.id.tv_book_more)
    TextView tv_book_more;

    @BindView(R.id.lv_topic)
    RecyclerView lv_topic;
    /**
     * Adapter for the topic rows. Its "more" child click reads recoTopicList, so both are filled
     * together in onGetTopicSuccess.
     */
    private TopicMainListAdapter topicMainListAdapter;
    @BindView(R.id.tv_topic_read)
    TextView tv_topic_read;
    @BindView(R.id.tv_line_book)
    TextView tv_line_book;
    @BindView(R.id.tv_important_news)
    TextView tv_important_news;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_live_more)
    TextView tv_live_more;
    @BindView(R.id.tv_book_room)
    TextView tv_book_room;

    @BindView(R.id.tv_reader_more)
    TextView tv_reader_more;
    @BindView(R.id.tv_study_tip)
    TextView tv_study_tip;
    @BindView(R.id.tv_video_more)
    TextView tv_video_more;

    private VideoHAdapter videoAdapter;
    private List<VideoBean> videoList;

    private InfoAdapter articleAdapter;
    /**
     * Items of the article section, filled by onGetArticlePageSuccess. They are kept apart from
     * articleList, which holds the scrolling notices.
     */
    private List<ArticleBean> infoList;
    private LastStudyHAdapter lastAdapter;
    /**
     * Notice items shown by tv_notice. It starts as an empty list in initData and is replaced in
     * onGetNoticeSuccess; the notice click resolves ids from it by position.
     */
    private List<ArticleBean> articleList;
    private LiveHAdapter liveHAdapter;
    private List<LiveBean> liveList;
    private BookHAdapter2 bookHAdapter;
    private List<EbookBean> bookList;
    private ListenHAdapter listenVAdapter;
    private List<EbookBean> listenList;
    private ExpertHAdapter expertHAdapter;
    private List<CompanyBean> expertList;

    /**
     * Reading records for the last-study row. It is replaced only by a non-empty result, so when
     * the row is hidden it can still hold older records.
     */
    private List<EbookBean> lastList;

    private List<TopicBean> recoTopicList;
    /**
     * -1 means no follow request is pending. Any other value is the index in expertList of the
     * expert whose follow state is being toggled.
     */
    private int expertPos = -1;

    @BindView(R.id.line_book)
    View line_book;
    @BindView(R.id.line_live)
    View line_live;
    @BindView(R.id.line_reader)
    View line_reader;
    @BindView(R.id.line_info)
    View line_info;
    @BindView(R.id.line_audio)
    View line_audio;
    @BindView(R.id.line_study)
    View line_study;
    /**
     * The presenter gets this fragment as its HomeFView, so the results of the mPresenter calls
     * come back to the callback methods in this class.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_new_home;
    }

    /**
     * Left empty, so this screen sets up no toolbar.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        // Only the last-study row is reloaded here, so it shows what was read meanwhile, and hides
        // once logged out. The other data is requested from initData and pull-to-refresh.
        super.onResume();
        if (MainApplication.isLogin()) {
            mPresenter.userReadRecords();
        } else {
            // Passing null takes the hide branch of onGetLastSuccess, which removes the row, its
            // tip and its divider for a guest.
            onGetLastSuccess(null);
        }
    }

    /**
     * The adapters must exist before initListener, because it attaches listeners to each of them.
     * getData comes last so that every callback finds its adapter ready.
     */
    @Override
    protected void initData() {
        // Only pull-down refresh is used. No section pages further, so load-more stays off.
        ll_refresh.setEnableLoadMore(false);
        lv_last_study.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lastAdapter = new LastStudyHAdapter(lv_last_study);
        lv_last_study.setAdapter(lastAdapter);
        lv_live.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        liveHAdapter = new LiveHAdapter(lv_live);
        lv_live.setAdapter(liveHAdapter);
        // Books are laid out three per row. Audio below uses the same grid.
        lv_book.setLayoutManager(new GridLayoutManager(mContext, 3));
        bookHAdapter = new BookHAdapter2(lv_book);
        lv_book.setAdapter(bookHAdapter);
        lv_audio.setLayoutManager(new GridLayoutManager(mContext, 3));
        listenVAdapter = new ListenHAdapter(lv_audio, R.layout.item_book_h2);
        lv_audio.setAdapter(listenVAdapter);
        expertHAdapter = new ExpertHAdapter(lv_reader);
        lv_reader.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_reader.setAdapter(expertHAdapter);

        videoAdapter = new VideoHAdapter(lv_video);
        // Videos are laid out two per row. With the 8 items requested in getData that makes four
        // rows.
        lv_video.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_video.setAdapter(videoAdapter);

        lv_topic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        topicMainListAdapter = new TopicMainListAdapter(lv_topic);
        lv_topic.setAdapter(topicMainListAdapter);

        // Starting with an empty list means a notice tap before notices arrive fails the size
        // check (0 <= position) and does nothing.
        articleList = new ArrayList<>();
        articleAdapter = new InfoAdapter(lv_info);
        lv_info.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Draws a 1dp divider between article rows.
        lv_info.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA,false));
        lv_info.setAdapter(articleAdapter);
        initListener();
        getData();
    }

    /**
     * All requests are sent together, and their replies may come back in any order. Each callback
     * therefore touches only its own section and its own list field. The "hot" flag is passed
     * alike to live, book, audio and video requests.
     */
    private void getData() {
        mPresenter.bannerList("top");
        mPresenter.getArticlePage();
        mPresenter.getArticlePage(1, 6, "1");
        mPresenter.getLivePage(1, 8, "hot");

        mPresenter.getEbookPage2(1, 9,"hot");
        mPresenter.getAudioPage(1, 9,"hot");

        mPresenter.getCompanyList();

        mPresenter.bookTopicGetList();
        mPresenter.videoGetPage(1, 8, "hot");
        // Uses the same login check as onResume, so on first load and on refresh a guest's
        // last-study row is hidden without making a request.
        if (MainApplication.isLogin()) {
            mPresenter.userReadRecords();
        } else {
            onGetLastSuccess(null);
        }
    }

    /**
     * Each item listener first checks its list field for null and size. The fields stay null until
     * the first non-empty result, and a reload can replace a list with a shorter one.
     */
    private void initListener() {
        // A refresh re-runs every request. The indicator stops when the first of the article,
        // banner, video, live or company callbacks, or showError, calls finishRefresh, so other
        // sections may still be loading afterwards.
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

        });
        tv_notice.setOnItemClickListener(new UpRollView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ArticleBean view) {
                // The index is used on articleList rather than the bean passed in, so the id
                // always comes from the stored notice data.
                if (articleList == null||articleList.size()<=position) return;
                JumpUtils.goNoticeDetail(mContext, articleList.get(position).getId());
            }
        });
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (infoList == null||infoList.size()<=position) return;
                JumpUtils.goArticleDetail(mContext, infoList.get(position).getId());
            }
        });
        lastAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (lastList == null||lastList.size()<=position) return;
                EbookBean ebookBean = lastList.get(position);
                // Records are routed by type. ABOOK opens the audio detail with id and source
                // type, EBOOK opens the book detail, and any other type does nothing.
                if (ParamContent.ABOOK.equals(ebookBean.getType())) {
                    JumpUtils.goAudioDetail(mContext, ebookBean.getId(),ebookBean.getSourceType(), ParamContent.ABOOK);
                } else if (ParamContent.EBOOK.equals(ebookBean.getType())) {
                    JumpUtils.goBookDetail(mContext, ebookBean);
                }
            }
        });

        liveHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (liveList == null||liveList.size()<=position) return;
                int liveStatus = liveList.get(position).getStatus();
                // Items whose course type is "course" open the live detail by liveId. All others
                // pass status, view URL and liveId to StaticUtil.setLiveJump, which picks where to
                // go.
                if ("course".equals(liveList.get(position).getCourseType())){
                    JumpUtils.goLiveDetail(mContext, liveList.get(position).getLiveId());
                }else {
                    StaticUtil.setLiveJump(mContext, liveStatus, liveList.get(position).getViewUrl(), liveList.get(position).getLiveId());
                }
            }
        });

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (bookList == null||bookList.size()<=position) return;
                JumpUtils.goBookDetail(mContext, bookList.get(position));
            }
        });
        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (listenList == null||listenList.size()<=position) return;
                JumpUtils.goAudioDetail(mContext, listenList.get(position));
            }
        });
        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (videoList == null||videoList.size()<=position) return;
                // Opens the video detail with the item's id and the fixed value 1.
                JumpUtils.goVideoDetail(mContext, videoList.get(position).getId(), 1);
            }
        });
        expertHAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the follow button inside an expert item is handled here. Taps on the rest
                // of the item go to the item listener below.
                if (childView.getId() == R.id.btn_follow) {
                    // A tap is dropped while expertPos is not -1, so at most one follow request is
                    // in flight. A second tap on any expert is ignored until onActFollowSuccess or
                    // showError resets the marker.
                    if (expertList == null||expertList.size()<=position||expertPos != -1) return;
                    expertPos = position;
                    // The flag sent is picked from the current state: 1 when the expert is already
                    // followed, 0 when not. The local state is flipped only after the server
                    // replies.
                    if (expertList.get(position).isHasFollow()) {
                        mPresenter.actFollow(expertList.get(position).getId(), 1, ParamContent.EXPERTS);
                    } else {
                        mPresenter.actFollow(expertList.get(position).getId(), 0, ParamContent.EXPERTS);
                    }
                }
            }
        });

        // A tap anywhere on an expert item other than the follow button opens that expert's detail
        // by id.
        expertHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (expertList == null||expertList.size()<=position) return;
                JumpUtils.goExpertDetail(mContext, expertList.get(position).getId());
            }
        });

        topicMainListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the "more" child of a topic row reacts. It opens that topic with its id,
                // name and content.
                if (childView.getId() == R.id.ll_more){
                    if (recoTopicList == null||recoTopicList.size()<=position) return;
                    TopicBean topicBean = recoTopicList.get(position);
                    JumpUtils.goTopic(mContext,topicBean.getId(),topicBean.getTopicName(),topicBean.getTopicContent());
                }
            }
        });

    }

    /**
     * Maps each section header or "more" link to a list screen. tv_info_more and tv_important_news
     * both open ArticleListActivity, and tv_live_more and tv_book_room both open LiveListActivity.
     */
    @OnClick({R.id.tv_important_news, R.id.tv_activity, R.id.tv_line_book, R.id.tv_topic_read, R.id.tv_hot_read,
            R.id.tv_audio_more, R.id.tv_book_more, R.id.tv_live_more, R.id.tv_book_room, R.id.tv_reader_more,
            R.id.tv_video_more,R.id.tv_info_more, R.id.tv_toolkit,R.id.tv_showroom})
    void onBtnClick(View view) {
        // A fresh Bundle is made on each click. Only the expert, book, audio and video cases put
        // extras in it; the other cases start their screen without it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_reader_more:
                bundle.putString("companyType", ParamContent.EXPERTS);
                startActivity(ExpertListActivity.class, bundle);
                break;
            case R.id.tv_hot_read:
                startActivity(FamousExpertActivity.class);
                break;
            case R.id.tv_book_more:
                // The "hot" value matches the flag getData uses for the book section, so the full
                // list follows the same recommendation.
                bundle.putString("recommendType", "hot");
                startActivity(NewBooksActivity.class, bundle);
                break;
            case R.id.tv_audio_more:
                bundle.putInt("showType", 0);
                startActivity(NewAudiosActivity.class, bundle);
                break;
            case R.id.tv_topic_read:
                startActivity(TopicReadListActivity.class);
                break;
            case R.id.tv_line_book:
                startActivity(CommWebViewActivity.class);
                break;
            case R.id.tv_info_more:
            case R.id.tv_important_news:
                startActivity(ArticleListActivity.class);
                break;
            case R.id.tv_activity:
                startActivity(ActivityTabListActivity.class);
                break;
            case R.id.tv_live_more:
            case R.id.tv_book_room:
                startActivity(LiveListActivity.class);
                break;
            case R.id.tv_video_more:
                // The video list gets the same "hot" flag that getData passes to videoGetPage.
                bundle.putString("recommendFlag", "hot");
                startActivity(VideoListActivity.class, bundle);
                break;
            case R.id.tv_toolkit:
                startActivity(ToolkitListActivity.class);
                break;
            case R.id.tv_showroom:
                startActivity(ShowroomMainActivity.class);
                break;

        }
    }

    /**
     * When the list is non-empty, the header, grid and divider are shown and bookList is replaced.
     * When it is empty, all three are hidden and bookList keeps its old value. This callback does
     * not stop the refresh indicator.
     */
    @Override
    public void onGetEbookPageSuccess(EBookData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            bookList = o.getList();
            ll_book.setVisibility(View.VISIBLE);
            lv_book.setVisibility(View.VISIBLE);
            line_book.setVisibility(View.VISIBLE);
            bookHAdapter.setData(bookList);
        } else {
            line_book.setVisibility(View.GONE);
            lv_book.setVisibility(View.GONE);
            ll_book.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: the book section is filled only through the EBookData overload above.
     */
    @Override
    public void onGetEbookPageSuccess(List<EbookBean> o) {

    }

    @Override
    public void onGetEbookPageSuccess2(List<EbookBean> o) {

    }

    @Override
    public void onGetEbookPageSuccess2(EBookData o) {

    }

    @Override
    public void onGetFeaturedBooksSuccess(List<CategoryData> o) {

    }

    /**
     * Follows the same pattern as the book section, using listenList and the audio header, grid
     * and divider. It also leaves the refresh indicator running.
     */
    @Override
    public void onGetAudioPageSuccess(EBookData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            listenList = o.getList();
            ll_listen_more.setVisibility(View.VISIBLE);
            line_audio.setVisibility(View.VISIBLE);
            lv_audio.setVisibility(View.VISIBLE);
            listenVAdapter.setData(listenList);
        } else {
            ll_listen_more.setVisibility(View.GONE);
            lv_audio.setVisibility(View.GONE);
            line_audio.setVisibility(View.GONE);
        }
    }

    /**
     * This is the only list callback that checks the result itself for null before reading it.
     * Either way it stops the refresh indicator and any load-more.
     */
    @Override
    public void onGetArticlePageSuccess(ArticleData o) {
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            ll_info.setVisibility(View.VISIBLE);
            lv_info.setVisibility(View.VISIBLE);
            line_info.setVisibility(View.VISIBLE);
            infoList = o.getList();
            articleAdapter.setData(infoList);
        } else {
            ll_info.setVisibility(View.GONE);
            lv_info.setVisibility(View.GONE);
            line_info.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * A new image adapter is built for every non-empty result. Each page loads its banner image
     * through ImageUtil, and a tap passes the page's BannerData to JumpUtils.jumpBanner.
     */
    @Override
    public void onBannerSuccess(List<BannerData> o) {
        if (o != null && o.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter2 bannerImageAdapter2 = new BannerImageAdapter2<BannerData>(o) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            bannerImageAdapter2.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    JumpUtils.jumpBanner(mContext,(BannerData)data);
                }
            });
            //自定义指示器
            banner.setIndicator(new RectangleIndicator2(mContext));
            banner.setIndicatorGravity(1);
            // Registers this fragment as the banner's lifecycle owner, so the banner follows the
            // fragment's lifecycle.
            banner.setAdapter(bannerImageAdapter2)
                    .addBannerLifecycleObserver(this);
        } else {
            // On an empty or null result only the banner is hidden. The refresh indicator still
            // stops below.
            banner.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoPageSuccess2(VideoData o) {

    }

    /**
     * The video section has no divider, so only its header and grid are switched.
     */
    @Override
    public void onGetVideoPageSuccess(VideoData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            videoList = o.getList();
            ll_video.setVisibility(View.VISIBLE);
            lv_video.setVisibility(View.VISIBLE);
            videoAdapter.setData(videoList);
        } else {
            ll_video.setVisibility(View.GONE);
            lv_video.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * Live items are stored in liveList; the click listener reads course type, status, view URL
     * and liveId from it.
     */
    @Override
    public void onGetLivePageSuccess(LiveData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            liveList = o.getList();
            ll_live.setVisibility(View.VISIBLE);
            line_live.setVisibility(View.VISIBLE);
            lv_live.setVisibility(View.VISIBLE);
            liveHAdapter.setData(liveList);
        } else {
            ll_live.setVisibility(View.GONE);
            line_live.setVisibility(View.GONE);
            lv_live.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * expertList holds the experts shown in the reader row. It is read by both expert listeners
     * and by onActFollowSuccess.
     */
    @Override
    public void onCompanyListSuccess(List<CompanyBean> o) {
        if (o != null && o.size() > 0) {
            expertList = o;
            line_reader.setVisibility(View.VISIBLE);
            ll_reader.setVisibility(View.VISIBLE);
            lv_reader.setVisibility(View.VISIBLE);
            expertHAdapter.setData(expertList);
        } else {
            line_reader.setVisibility(View.GONE);
            ll_reader.setVisibility(View.GONE);
            lv_reader.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onOrgConfigSuccess(OrgConfigData o) {

    }

    @Override
    public void onSaveAppSuccess(Object o) {

    }

    @Override
    public void onSourceCountSuccess(SourceCountData o) {

    }

    /**
     * The follow state is flipped in place instead of reloading, and only that item is redrawn.
     * For example, a tap on expert 2 with hasFollow false sets expertPos to 2 and sends 0; on
     * success hasFollow becomes true, item 2 is redrawn and expertPos is back at -1.
     */
    @Override
    public void onActFollowSuccess(Object o) {
        if (-1 != expertPos) {
            expertList.get(expertPos).setHasFollow(!expertList.get(expertPos).isHasFollow());
            expertHAdapter.notifyItemChanged(expertPos);
            expertPos = -1;
        }
    }

    @Override
    public void onStatisticsReadSuccess(StatisticsReadData o) {

    }

    @Override
    public void onStatisticsReadBookSuccess(StatisticsReadData o) {

    }

    /**
     * A null result keeps the previous notices. An empty list is still stored and passed to the
     * view, and that view is never hidden.
     */
    @Override
    public void onGetNoticeSuccess(ArticleData o) {
        if (o != null && o.getList() != null) {
            articleList = o.getList();
            tv_notice.setViews(o.getList());
        }
    }

    /**
     * The records are set on the adapter and stored in lastList only when non-empty. An empty or
     * null result only hides the row, tip and divider.
     */
    @Override
    public void onGetLastSuccess(List<EbookBean> o) {
        if (o != null && o.size() > 0) {
            line_study.setVisibility(View.VISIBLE);
            lv_last_study.setVisibility(View.VISIBLE);
            tv_study_tip.setVisibility(View.VISIBLE);
            lastAdapter.setData(o);
            lastList = o;
        } else {
            line_study.setVisibility(View.GONE);
            lv_last_study.setVisibility(View.GONE);
            tv_study_tip.setVisibility(View.GONE);
        }
    }

    /**
     * A null result leaves the topic rows unchanged, while an empty list clears them. The
     * section's visibility is never changed here.
     */
    @Override
    public void onGetTopicSuccess(List<TopicBean> o) {
        if (o != null) {
            recoTopicList = o;
            topicMainListAdapter.setData(o);
        }
    }

    /**
     * Left empty: this screen has no use for TopicData.
     */
    @Override
    public void onSuccess(TopicData o) {

    }
    /**
     * An error from any request clears expertPos, so the follow buttons work again after a failed
     * follow. It also stops the refresh indicator. The null check keeps this from touching
     * ll_refresh when the view is not bound.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        expertPos = -1;
            if (ll_refresh!=null) {
                ll_refresh.finishRefresh();
                ll_refresh.finishLoadMore();
            }
    }
}
