/*
 * Shows an organization's home screen: a banner, a tool grid, rows of topics, books, audio,
 * articles, experts, lives and videos, plus a rolling notice bar. initData sets up the header and
 * one adapter per RecyclerView, registers listeners on those adapters, then calls getData, which
 * asks HomePresenter for every section. The presenter answers through the HomeFView callbacks;
 * each stores its list in a field, passes it to the matching adapter and shows or hides the
 * section together with its "more" row. Item clicks read those same list fields by adapter
 * position to open detail screens, and follow toggles park a row index in pos or expertPos until
 * onActFollowSuccess updates that row. Both exit paths, tv_back and the back key, reset the static
 * BaseContent.orgKey to orgKeyHome.
 */
package com.book.weaponRead.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookHAdapter;
import com.book.weaponRead.adapter.ClassifyAdapter;
import com.book.weaponRead.adapter.ExpertHAdapter;
import com.book.weaponRead.adapter.InfoAdapter;
import com.book.weaponRead.adapter.ListenHAdapter;
import com.book.weaponRead.adapter.LiveHAdapter;
import com.book.weaponRead.adapter.ShortVideoHomeAdapter;
import com.book.weaponRead.adapter.ToolsListAdapter;
import com.book.weaponRead.adapter.VideoHAdapter;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.audio.NewAudiosActivity;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.ExpertListBean;
import com.book.weaponRead.bean.LiveBean;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.OrgConfigData;
import com.book.weaponRead.bean.SourceCountData;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.book.LibraryListActivity;
import com.book.weaponRead.book.LibraryMainActivity;
import com.book.weaponRead.book.NewBooksActivity;
import com.book.weaponRead.book.topic.TopicListActivity;
import com.book.weaponRead.community.ArticleListActivity;
import com.book.weaponRead.community.ArticleMainActivity;
import com.book.weaponRead.gallery.GalleryActivity;
import com.book.weaponRead.live.LiveHomeActivity;
import com.book.weaponRead.live.LiveListActivity;
import com.book.weaponRead.main.version2.SearchAllActivity2;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.organ.ExpertListActivity;
import com.book.weaponRead.organ.OrganMainActivity;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Activity bound to lay_new_org whose presenter is a HomePresenter; it implements HomeFView so the
 * presenter can hand results straight back to it.
 */
public class NewOrgActivity extends BaseActivity<HomePresenter> implements HomeFView {
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.tv_theme_name)
    TextView tv_theme_name;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_classroom)
    TextView tv_classroom;
    @BindView(R.id.tv_library)
    TextView tv_library;
    /**
     * Filled by onBannerSuccess with a new image adapter on each load, and hidden when no banners
     * come back.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Pull-to-refresh container; load-more is turned off in initData because each section only
     * ever asks for page 1.
     */
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    /**
     * Horizontal topic strip filled by onSuccess(TopicData); a click opens the topic with the same
     * index in categoryDataList.
     */
    @BindView(R.id.lv_info_classify)
    RecyclerView lv_info_classify;
    @BindView(R.id.lv_info)
    RecyclerView lv_info;
    @BindView(R.id.lv_book)
    RecyclerView lv_book;
    @BindView(R.id.lv_listen)
    RecyclerView lv_listen;
    @BindView(R.id.lv_expert)
    RecyclerView lv_expert;
    @BindView(R.id.lv_live)
    RecyclerView lv_live;
    @BindView(R.id.lv_video)
    RecyclerView lv_video;

    /**
     * Vertical list with the same divider as lv_info, driven by its own InfoAdapter; its clicks
     * index expertPostList.
     */
    @BindView(R.id.lv_point_post)
    RecyclerView lv_point_post;
    /**
     * Horizontal row whose clicks index shortVideoList and open the short-video player at that
     * position.
     */
    @BindView(R.id.lv_point_video)
    RecyclerView lv_point_video;
    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_info_more)
    LinearLayout ll_info_more;
    @BindView(R.id.ll_book_more)
    LinearLayout ll_book_more;
    @BindView(R.id.ll_listen_more)
    LinearLayout ll_listen_more;
    @BindView(R.id.ll_expert_more)
    LinearLayout ll_expert_more;
    @BindView(R.id.ll_video_more)
    LinearLayout ll_video_more;
    @BindView(R.id.ll_live_more)
    LinearLayout ll_live_more;
    /**
     * Rolling notice bar whose items come from onGetNoticeSuccess; a click opens the notice at
     * that index in articleList.
     */
    @BindView(R.id.tv_notice)
    UpRollView tv_notice;
    /**
     * Four-column tool grid whose entries onOrgConfigSuccess builds from the organization's
     * enabled resources.
     */
    @BindView(R.id.rl_tools)
    RecyclerView rl_tools;

    private ClassifyAdapter classifyAdapter;
    private InfoAdapter infoAdapter;
    private BookHAdapter bookHAdapter;
    /**
     * Holds the ListenHAdapter that draws the audio row in lv_listen.
     */
    private ListenHAdapter listenVAdapter;
    private ExpertHAdapter expertHAdapter;
    private LiveHAdapter liveAdapter;
    private VideoHAdapter videoAdapter;
    private ShortVideoHomeAdapter shortVideoHomeAdapter;
    /**
     * A second InfoAdapter instance, kept apart from infoAdapter so the two article lists hold
     * separate data.
     */
    private InfoAdapter expertPostAdapter;

    private ToolsListAdapter toolsListAdapter;

    /**
     * Each list field below holds the latest data its callback handed to an adapter, and click
     * listeners index into it by adapter position, so list and adapter must be replaced together.
     */
    private List<TopicBean> categoryDataList;
    private List<EbookBean> bookList;
    private List<EbookBean> listenList;
    private List<ArticleBean> infoList;
    private List<LiveBean> liveList;
    private List<CompanyBean> expertList;
    private List<VideoBean> videoList;
    private List<ArticleBean> expertPostList;

    private List<ExpertListBean> shortVideoList;
    /**
     * Rebuilt on every org-config result; the grid order comes from this list, but clicks route by
     * each entry's id.
     */
    private List<ActivityBean> toolsList;
    /**
     * Notices shown in tv_notice; its item clicks look up ids here.
     */
    private List<ArticleBean> articleList;
    /**
     * Index of the live row whose follow request is pending, or -1 when none; set by the tv_order
     * click, cleared by onActFollowSuccess or onSaveAppSuccess.
     */
    private int pos = -1;
    /**
     * Same role as pos for the expert row. Each click handler resets the other index, so at most
     * one row is pending at a time.
     */
    private int expertPos = -1;
    private int activityPos = 3;
    TextView tv_tools;

    /**
     * While true, every bound click is swallowed and Contents.ISSHOWPRI is posted on the default
     * EventBus instead.
     */
    private boolean isShowPri = false;

    /**
     * Passes this activity as the HomeFView so every presenter result arrives in the callbacks
     * below.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * One ButterKnife handler for all listed views; it dispatches on view id and opens the
     * matching screen, in some cases with Bundle extras.
     */
    @OnClick({R.id.ll_search, R.id.iv_message, R.id.tv_library, R.id.tv_classroom, R.id.tv_special, R.id.ll_video_more, R.id.tv_activity, R.id.tv_back, R.id.tv_theme_name, R.id.ll_book_more, R.id.ll_info_more, R.id.ll_listen_more,
            R.id.ll_expert_more, R.id.ll_live_more})
    void onClick(View view) {
        // Checked before the switch so that no navigation happens at all while the flag is set.
        if (isShowPri) {
            EventBus.getDefault().post(Contents.ISSHOWPRI);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_video_more:
                // Opens the video list with recommendFlag "hot", the same flag getData uses for
                // the video row.
                Bundle videoBundle = new Bundle();
                videoBundle.putString("recommendFlag", "hot");
                startActivity(VideoListActivity.class, videoBundle);
                break;
            case R.id.ll_search:
                startActivity(SearchAllActivity2.class);
                break;
            case R.id.iv_message:
                // Messages need a signed-in user; anyone else is sent to the login screen.
                if (MainApplication.isLogin()) {
                    startActivity(MessageActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_info_more:
                startActivity(ArticleMainActivity.class);
                break;
            case R.id.ll_book_more:
                // The books screen gets recommendType "hot", matching the book row's query.
                Bundle bundle2 = new Bundle();
                bundle2.putString("recommendType", "hot");
                startActivity(NewBooksActivity.class, bundle2);
                break;
            case R.id.ll_listen_more:
                // showType 0 is passed to the audio list unchanged.
                Bundle bundle3 = new Bundle();
                bundle3.putInt("showType", 0);
                startActivity(NewAudiosActivity.class, bundle3);
                break;
            case R.id.ll_expert_more:
                startActivity(OrganMainActivity.class);
                break;
            case R.id.tv_library:
                // typeIndex 0 tells the library list which tab to open first.
                Bundle librarybundle = new Bundle();
                librarybundle.putInt("typeIndex", 0);
                startActivity(LibraryListActivity.class, librarybundle);
                break;
            case R.id.tv_classroom:
                startActivity(LectureHallActivity.class);
                break;
            case R.id.ll_live_more:
                startActivity(LiveListActivity.class);
                break;
            case R.id.tv_special:
                Bundle expertBundle = new Bundle();
                expertBundle.putString("companyType", ParamContent.EXPERTS);
                startActivity(ExpertListActivity.class, expertBundle);
                break;
            case R.id.tv_activity:
                // index 1 selects the page LiveHomeActivity opens on.
                Bundle liveBundle = new Bundle();
                liveBundle.putInt("index", 1);
                startActivity(LiveHomeActivity.class, liveBundle);
                break;
            // Resets the shared static orgKey before finishing, just as onBackPressed does, so
            // leaving by either path gives the same end state.
            case R.id.tv_back:
                BaseContent.orgKey = BaseContent.orgKeyHome;
                finish();
                break;
            case R.id.tv_theme_name:
                startActivity(TopicListActivity.class);
                break;
        }

    }

    /**
     * Swaps the header to organization mode: the user avatar and message icon are hidden, and the
     * logo and name are read from SPUtils under ORGLOGO and ORGNAME. It then creates every
     * adapter, registers listeners and loads the data, in that order.
     */
    @Override
    protected void initData() {
        iv_user.setVisibility(View.GONE);
        iv_logo.setVisibility(View.VISIBLE);
        tv_name.setVisibility(View.VISIBLE);
        ImageUtil.loadImage(SPUtils.getInstance().getString(Contents.ORGLOGO), iv_logo);
        tv_name.setText(SPUtils.getInstance().getString(Contents.ORGNAME));
        ll_refresh.setEnableLoadMore(false);
        tv_back.setVisibility(View.VISIBLE);
        iv_message.setVisibility(View.GONE);

        // Each RecyclerView gets its layout manager and adapter here; the adapters must exist
        // before initListener runs, because it registers listeners on them.
        lv_info_classify.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        classifyAdapter = new ClassifyAdapter(lv_info_classify);
        lv_info_classify.setAdapter(classifyAdapter);

        bookHAdapter = new BookHAdapter(lv_book);
        lv_book.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_book.setAdapter(bookHAdapter);

        infoAdapter = new InfoAdapter(lv_info);
        lv_info.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // A 1dp divider in color_EAEAEA between article rows; lv_point_post below uses the same
        // one.
        lv_info.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(getResources().getColor(R.color.color_EAEAEA), true)
                .setSizeDp(1));
        lv_info.setAdapter(infoAdapter);

        listenVAdapter = new ListenHAdapter(lv_listen);
        lv_listen.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_listen.setAdapter(listenVAdapter);

        expertHAdapter = new ExpertHAdapter(lv_expert);
        lv_expert.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_expert.setAdapter(expertHAdapter);

        videoAdapter = new VideoHAdapter(lv_video);
        // Videos lay out in two columns, so 8 videos take four rows.
        lv_video.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_video.setAdapter(videoAdapter);

        liveAdapter = new LiveHAdapter(lv_live);
        lv_live.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_live.setAdapter(liveAdapter);

        shortVideoHomeAdapter = new ShortVideoHomeAdapter(lv_point_video);
        lv_point_video.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_point_video.setAdapter(shortVideoHomeAdapter);

        expertPostAdapter = new InfoAdapter(lv_point_post);
        lv_point_post.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_point_post.addItemDecoration(BGADivider.newShapeDivider()
                .setColor(getResources().getColor(R.color.color_EAEAEA), true)
                .setSizeDp(1));
        lv_point_post.setAdapter(expertPostAdapter);

        toolsListAdapter = new ToolsListAdapter(rl_tools);
        // Four columns: the grid can hold at most eight tool entries, which fill two rows.
        rl_tools.setLayoutManager(new GridLayoutManager(mContext, 4));
        rl_tools.setAdapter(toolsListAdapter);

        // Listeners first, then data, so no callback can fill an adapter that has no click
        // handling yet.
        initListener();
        getData();
    }

    /**
     * Loads every home section: the "top" banner, then page 1 of books, lives and videos with 8
     * items each, page 1 of audio with 9, page 1 of recommended articles with 8, plus the company
     * list, notices, topics and the org config for the tool grid. Pull-to-refresh calls this again, and each callback replaces its section's
     * list and adapter data.
     */
    private void getData() {
        mPresenter.getOrgConfig();
        mPresenter.bannerList("top");
        mPresenter.getEbookPage2(1, 8, "hot");
        mPresenter.getLivePage(1, 8, "hot");
        mPresenter.videoGetPage(1, 8, "hot");
        mPresenter.getAudioPage(1, 9, "hot");
        mPresenter.getCompanyList();
        mPresenter.getArticlePage(1, 8, "1");
        mPresenter.getArticlePage();
        mPresenter.bookTopicGetPage();
    }

    /**
     * Registers refresh, notice, item and child-click listeners. Each item listener checks that
     * its list field has been loaded, then reads the entry at the clicked position and passes its
     * id or bean to a JumpUtils helper.
     */
    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh simply reissues every request; the spinner stops when the first of the
                // banner, video, live or company callbacks, or showError, calls finishRefresh.
                getData();
            }
        });

        tv_notice.setOnItemClickListener(new UpRollView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ArticleBean view) {
                if (articleList != null && articleList.size() >= position) {
                    JumpUtils.goNoticeDetail(mContext, articleList.get(position).getId());
                }
            }
        });

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (bookList != null && bookList.size() >= position) {
                    // Book and audio details take the whole bean rather than only an id.
                    JumpUtils.goBookDetail(mContext, bookList.get(position));
                }
            }
        });

        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (videoList != null && videoList.size() >= position) {
                    JumpUtils.goVideoDetail(mContext, videoList.get(position).getId(), 1);
                }
            }
        });

        infoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (infoList != null && infoList.size() >= position) {
                    JumpUtils.goArticleDetail(mContext, infoList.get(position).getId());
                }
            }
        });

        expertPostAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (expertPostList != null && expertPostList.size() >= position) {
                    JumpUtils.goArticleDetail(mContext, expertPostList.get(position).getId());
                }
            }
        });

        liveAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (liveList != null && liveList.size() >= position) {
                    // Lives of course type "course" open the live detail by liveId; any other type
                    // goes to StaticUtil.setLiveJump, which is given the status and viewUrl to
                    // choose the destination.
                    int status = liveList.get(position).getStatus();
                    if ("course".equals(liveList.get(position).getCourseType())) {
                        JumpUtils.goLiveDetail(mContext, liveList.get(position).getLiveId());
                    } else {
                        StaticUtil.setLiveJump(mContext, status, liveList.get(position).getViewUrl(), liveList.get(position).getLiveId());
                    }
                }
            }
        });
        liveAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the tv_order child toggles a follow. The second argument reports the
                // current state: an entry already followed sends 1, otherwise 0. pos records the
                // row and expertPos is cleared so the success callback updates only this row.
                if (childView.getId() == R.id.tv_order && liveList != null && liveList.size() >= position) {
                    if (liveList.get(position).isHasFollowed()) {
                        mPresenter.actFollow(liveList.get(position).getId(), 1, ParamContent.LIVE);
                    } else {
                        mPresenter.actFollow(liveList.get(position).getId(), 0, ParamContent.LIVE);
                    }
                    pos = position;
                    expertPos = -1;
                }
            }
        });

        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (listenList != null && listenList.size() >= position) {
                    JumpUtils.goAudioDetail(mContext, listenList.get(position));
                }
            }
        });

        expertHAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The expert follow button works like the live one: for example, tapping row 2
                // when it is already followed sends actFollow(id, 1, EXPERTS) and sets expertPos
                // to 2 and pos to -1.
                if (childView.getId() == R.id.btn_follow && expertList != null && expertList.size() >= position) {
                    expertPos = position;
                    pos = -1;
                    if (expertList.get(position).isHasFollow()) {
                        mPresenter.actFollow(expertList.get(position).getId(), 1, ParamContent.EXPERTS);
                    } else {
                        mPresenter.actFollow(expertList.get(position).getId(), 0, ParamContent.EXPERTS);
                    }
                }
            }
        });
        expertHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (expertList != null && expertList.size() >= position) {
                    JumpUtils.goExpertDetail(mContext, expertList.get(position).getId());
                }
            }
        });
        shortVideoHomeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (shortVideoList != null && shortVideoList.size() >= position) {
                    // The player gets the bean's sourceId and sourceType plus the clicked position
                    // in the row.
                    ExpertListBean bean = shortVideoList.get(position);
                    JumpUtils.goShortVideoPlay(mContext, bean.sourceId, bean.sourceType, position);
                }
            }
        });
        classifyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (categoryDataList != null && categoryDataList.size() >= position) {
                    // A topic detail needs both the id and the topic name.
                    JumpUtils.goTopicDetail(mContext, categoryDataList.get(position).getId(), categoryDataList.get(position).getTopicName());
                }
            }
        });

        toolsListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Routing uses each entry's id string, not its grid position, so the order built
                // in onOrgConfigSuccess can change freely. The id "library" opens
                // ToolkitListActivity, while "book" opens LibraryMainActivity.
                if (toolsList != null && toolsList.size() >= position) {
                    switch (toolsList.get(position).getId()) {
                        case "library":
                            startActivity(ToolkitListActivity.class);
                            break;
                        case "book":
                            startActivity(LibraryMainActivity.class);
                            break;
                        case "bar":
                            startActivity(BarMainActivity.class);
                            break;
                        case "video":
                            startActivity(LectureHallActivity.class);
                            break;
                        case "article":
                            startActivity(ArticleListActivity.class);
                            break;
                        case "experts":
                            startActivity(OrganMainActivity.class);
                            break;
                        case "topic":
                            startActivity(TopicListActivity.class);
                            break;
                        case "pic":
                            startActivity(GalleryActivity.class);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Lets the activity finish first, then restores orgKey the same way the tv_back click does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BaseContent.orgKey = BaseContent.orgKeyHome;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lay_new_org;
    }

    /**
     * Required by HomeFView; this screen has no source-count display, so the result is ignored.
     */
    @Override
    public void onSourceCountSuccess(SourceCountData o) {

    }

    /**
     * A non-empty list replaces bookList and shows the row and its more link. A null or empty list
     * hides both, leaving the previous bookList in the field, where no click can reach it.
     */
    @Override
    public void onGetEbookPageSuccess(EBookData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            int length = o.getList().size();
            bookList = o.getList();
            lv_book.setVisibility(View.VISIBLE);
            bookHAdapter.setData(bookList);
            ll_book_more.setVisibility(View.VISIBLE);
        } else {
            ll_book_more.setVisibility(View.GONE);
            lv_book.setVisibility(View.GONE);
        }
    }

    /**
     * The list-typed overload is not used by this screen.
     */
    @Override
    public void onGetEbookPageSuccess(List<EbookBean> o) {

    }

    /**
     * Same pattern as books: audio fills listenList and the row, while an empty result hides the
     * row and its more link.
     */
    @Override
    public void onGetAudioPageSuccess(EBookData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            listenList = o.getList();
            ll_listen_more.setVisibility(View.VISIBLE);
            lv_listen.setVisibility(View.VISIBLE);
            listenVAdapter.setData(listenList);
        } else {
            ll_listen_more.setVisibility(View.GONE);
            lv_listen.setVisibility(View.GONE);
        }
    }

    /**
     * Recommended articles fill infoList; an empty or null list hides the section and its more
     * link.
     */
    @Override
    public void onGetArticlePageSuccess(ArticleData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            infoList = o.getList();
            ll_info_more.setVisibility(View.VISIBLE);
            lv_info.setVisibility(View.VISIBLE);
            infoAdapter.setData(infoList);
        } else {
            ll_info_more.setVisibility(View.GONE);
            lv_info.setVisibility(View.GONE);
        }
    }

    /**
     * Each success builds a fresh BannerImageAdapter2 that loads each banner image through
     * ImageUtil. A click casts the item back to BannerData for JumpUtils.jumpBanner, and the
     * lifecycle observer ties the banner to this activity's lifecycle.
     */
    @Override
    public void onBannerSuccess(List<BannerData> o) {
        if (o != null && o.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter2 adapter2 = new BannerImageAdapter2<BannerData>(o) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            adapter2.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    JumpUtils.jumpBanner(mContext, (BannerData) data);
                }
            });
            banner.setIndicator(new RectangleIndicator2(mContext));
            banner.setIndicatorGravity(1);
            banner.setAdapter(adapter2).addBannerLifecycleObserver(this);
        } else {
            banner.setVisibility(View.GONE);
        }
        // Stops the refresh spinner even when no banners came back, so an empty result still ends
        // the pull gesture.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * Videos fill videoList and the two-column grid; an empty result hides the grid and its more
     * link, and the spinner is stopped either way.
     */
    @Override
    public void onGetVideoPageSuccess(VideoData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            videoList = o.getList();
            ll_video_more.setVisibility(View.VISIBLE);
            lv_video.setVisibility(View.VISIBLE);
            videoAdapter.setData(videoList);
        } else {
            ll_video_more.setVisibility(View.GONE);
            lv_video.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * These remaining interface callbacks carry data this screen does not show.
     */
    @Override
    public void onGetVideoPageSuccess2(VideoData o) {

    }

    @Override
    public void onStatisticsReadSuccess(StatisticsReadData o) {

    }

    /**
     * Lives fill liveList; the follow-state flips in onActFollowSuccess change these same bean
     * objects, so the adapter redraws from them.
     */
    @Override
    public void onGetLivePageSuccess(LiveData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            liveList = o.getList();
            ll_live_more.setVisibility(View.VISIBLE);
            lv_live.setVisibility(View.VISIBLE);
            liveAdapter.setData(liveList);
        } else {
            ll_live_more.setVisibility(View.GONE);
            lv_live.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * Uses the same pending pos as a live follow: when set, the adapter updates that row's status
     * and pos goes back to -1; with no pending row, nothing happens.
     */
    @Override
    public void onSaveAppSuccess(Object o) {
        if (-1 != pos) {
            liveAdapter.changeStatus(pos);
            pos = -1;
        }
    }

    /**
     * The company list becomes expertList and the expert row; follow flips and detail clicks read
     * from it.
     */
    @Override
    public void onCompanyListSuccess(List<CompanyBean> o) {
        if (o != null && o.size() > 0) {
            expertList = o;
            ll_expert_more.setVisibility(View.VISIBLE);
            lv_expert.setVisibility(View.VISIBLE);
            expertHAdapter.setData(expertList);
        } else {
            ll_expert_more.setVisibility(View.GONE);
            lv_expert.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * Flips the local follow flag instead of reloading the section. For example, with pos 2 and
     * liveList[2] not followed, the flag becomes true, only item 2 is redrawn and pos returns to
     * -1. The expert branch does the same with expertPos.
     */
    @Override
    public void onActFollowSuccess(Object o) {
        if (-1 != pos) {
            liveList.get(pos).setHasFollowed(!liveList.get(pos).isHasFollowed());
            liveAdapter.notifyItemChanged(pos);
            pos = -1;
        }
        if (-1 != expertPos) {
            expertList.get(expertPos).setHasFollow(!expertList.get(expertPos).isHasFollow());
            expertHAdapter.notifyItemChanged(expertPos);
            expertPos = -1;
        }
    }

    @Override
    public void onGetFeaturedBooksSuccess(List<CategoryData> o) {
        if (o != null) {
            int size = o.size();
        }
    }

    @Override
    public void onStatisticsReadBookSuccess(StatisticsReadData o) {
        if (o.getList() != null) {
            int size = o.getList().size();
        }
    }

    @Override
    public void onGetEbookPageSuccess2(EBookData o) {

    }

    @Override
    public void onGetEbookPageSuccess2(List<EbookBean> o) {

    }

    @Override
    public void onGetLastSuccess(List<EbookBean> o) {

    }

    /**
     * Stores the topic list so classify clicks can find each topic's id and name, then shows it in
     * the horizontal strip.
     */
    @Override
    public void onSuccess(TopicData o) {
        categoryDataList = o.getList();
        classifyAdapter.setData(o.getList());
    }

    @Override
    public void onGetTopicSuccess(List<TopicBean> o) {

    }

    /**
     * Replaces the rolling notices only when a list arrives; a null result leaves the previous
     * notices and articleList in place.
     */
    @Override
    public void onGetNoticeSuccess(ArticleData o) {
        if (o != null && o.getList() != null) {
            articleList = o.getList();
            tv_notice.setViews(o.getList());
        }
    }

    /**
     * Builds the tool grid in a fixed order (book, video, experts, topic, pic, bar, library,
     * article) whatever order resConfig uses, and ignores ids outside that set. For example,
     * ["pic","book"] gives two tiles, book then pic. A null or empty config hides the grid.
     */
    @Override
    public void onOrgConfigSuccess(OrgConfigData o) {
        if (o != null && o.getResConfig() != null && o.getResConfig().size() > 0) {
            rl_tools.setVisibility(View.VISIBLE);
            List<String> data = o.getResConfig();
            toolsList = new ArrayList<>();
            if (data.contains("book")) {
                toolsList.add(new ActivityBean("book", "图书馆", R.mipmap.icon_library_2));
            }
            if (data.contains("video")) {
                toolsList.add(new ActivityBean("video", "大讲堂", R.mipmap.icon_classroom_2));
            }
            if (data.contains("experts")) {
                toolsList.add(new ActivityBean("experts", "专栏", R.mipmap.icon_special_2));
            }
            if (data.contains("topic")) {
                toolsList.add(new ActivityBean("topic", "主题", R.mipmap.icon_theme_name_2));
            }
            if (data.contains("pic")) {
                toolsList.add(new ActivityBean("pic", "图库", R.mipmap.icon_gallery_2));
            }
            if (data.contains("bar")) {
                toolsList.add(new ActivityBean("bar", "广场", R.mipmap.icon_square_2));
            }
            if (data.contains("library")) {
                toolsList.add(new ActivityBean("library", "工具包", R.mipmap.icon_tools_2));
            }
            if (data.contains("article")) {
                toolsList.add(new ActivityBean("article", "资讯", R.mipmap.icon_info_2));
            }
            toolsListAdapter.setData(toolsList);
        } else {
            rl_tools.setVisibility(View.GONE);
        }
    }

    /**
     * After the base class shows the message, the spinner is stopped so a failed request does not
     * leave the refresh stuck; ll_refresh is checked for null first.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (ll_refresh != null) {
            ll_refresh.finishRefresh();
            ll_refresh.finishLoadMore();
        }
    }
}
