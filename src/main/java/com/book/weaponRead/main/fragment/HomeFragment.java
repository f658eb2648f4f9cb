/*
 * Builds the app's home screen, where each section (banner, notices, books, articles, experts,
 * videos, live sessions, topics, resource counts) is filled by its own presenter callback.
 * `initData` registers for EventBus events, sets the header from the login state, attaches an
 * adapter and layout manager to every RecyclerView, wires listeners and then calls `getData`,
 * which fires all the requests. Each `HomeFView` callback stores its list in a field, hands it to
 * an adapter and shows or hides that section. Click handlers read those same fields by position to
 * navigate. Follow toggles record the tapped row in `pos` or `expertPos` until the follow callback
 * updates it, and `isShowPri` blocks navigation while set.
 */
package com.book.weaponRead.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.book.weaponRead.adapter.LiveAdapter;
import com.book.weaponRead.adapter.ShortVideoHomeAdapter;
import com.book.weaponRead.adapter.VideoHAdapter;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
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
import com.book.weaponRead.book.LibraryMainActivity;
import com.book.weaponRead.book.NewBooksActivity;
import com.book.weaponRead.book.topic.TopicListActivity;
import com.book.weaponRead.community.ArticleMainActivity;
import com.book.weaponRead.gallery.GalleryActivity;
import com.book.weaponRead.main.LectureHallActivity;
import com.book.weaponRead.main.MessageActivity;
import com.book.weaponRead.main.NewOrgActivity;
import com.book.weaponRead.main.version2.SearchAllActivity2;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.organ.OrganMainActivity;
import com.book.weaponRead.organ.ShowroomMainActivity;
import com.book.weaponRead.presenter.HomePresenter;
import com.book.weaponRead.presenter.view.HomeFView;
import com.book.weaponRead.toolkit.ToolkitListActivity;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StaticUtil;
import com.book.weaponRead.view.BannerImageAdapter2;
import com.book.weaponRead.view.RectangleIndicator2;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.book.weaponRead.view.UpRollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeFView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.rl_library)
    RelativeLayout rl_library;
    @BindView(R.id.rl_tools)
    RelativeLayout rl_tools;
    @BindView(R.id.rl_classroom)
    RelativeLayout rl_classroom;
    @BindView(R.id.rl_special)
    RelativeLayout rl_special;
    @BindView(R.id.rl_square)
    RelativeLayout rl_square;
    @BindView(R.id.rl_theme)
    RelativeLayout rl_theme;
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;
    @BindView(R.id.rl_gallery)
    RelativeLayout rl_gallery;
    @BindView(R.id.tv_book_num)
    TextView tv_book_num;
    @BindView(R.id.tv_classroom_num)
    TextView tv_classroom_num;
    @BindView(R.id.tv_special_num)
    TextView tv_special_num;
    @BindView(R.id.tv_square_num)
    TextView tv_square_num;
    @BindView(R.id.tv_theme_num)
    TextView tv_theme_num;
    @BindView(R.id.tv_info_num)
    TextView tv_info_num;
    @BindView(R.id.tv_gallery_num)
    TextView tv_gallery_num;
    @BindView(R.id.tv_tools_num)
    TextView tv_tools_num;
    @BindView(R.id.tv_new_org)
    TextView tv_new_org;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Row in `liveList` whose follow request is pending; -1 means none. It is set by the
     * order-button handler and cleared by `onSaveAppSuccess` or `onActFollowSuccess`.
     */
    private int pos = -1;
    /**
     * Row in `expertList` whose follow request is pending; -1 means none. `onActFollowSuccess`
     * consumes it and resets it to -1.
     */
    private int expertPos = -1;
    /**
     * Toggled by the PRISHOW and PRIHIDE events. While true, `onClick` posts ISSHOWPRI instead of
     * opening any screen.
     */
    private boolean isShowPri = false;

    /**
     * Binds the presenter to this fragment, so every request made through `mPresenter` reports
     * back through the `HomeFView` methods below.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_home;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_notice)
    UpRollView tv_notice;
    // 资讯
    @BindView(R.id.ll_info_more)
    LinearLayout ll_info_more;
    @BindView(R.id.lv_info)
    RecyclerView lv_info;
    @BindView(R.id.lv_info_classify)
    RecyclerView lv_info_classify;
    /**
     * Latest non-empty article list from `onGetArticlePageSuccess`; `infoAdapter` clicks index
     * into it.
     */
    private List<ArticleBean> infoList;
    private InfoAdapter infoAdapter;
    private ClassifyAdapter classifyAdapter;
    // 图书架
    @BindView(R.id.ll_book_more)
    LinearLayout ll_book_more;
    @BindView(R.id.lv_book)
    RecyclerView lv_book;
    @BindView(R.id.ll_book)
    RelativeLayout ll_book;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_img)
    SelectableRoundedImageView iv_img;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.btn_read)
    Button btn_read;
    /**
     * All books of the last ebook page except the first one, which goes into `bookBean` and the
     * large card. The `bookHAdapter` positions therefore line up with this list, not with the full
     * response.
     */
    private List<EbookBean> bookList;
    private BookHAdapter bookHAdapter;
    private EbookBean bookBean;
    // 专家
    @BindView(R.id.ll_expert_more)
    LinearLayout ll_expert_more;
    @BindView(R.id.lv_expert)
    RecyclerView lv_expert;
    /**
     * Set only when `onCompanyListSuccess` gets a non-empty list. It is used both for detail
     * clicks and for flipping follow flags in place.
     */
    private List<CompanyBean> expertList;
    private ExpertHAdapter expertHAdapter;
    // 视频
    @BindView(R.id.ll_video_more)
    LinearLayout ll_video_more;
    @BindView(R.id.lv_video)
    RecyclerView lv_video;
    /**
     * Latest non-empty video page, shown in the two-column grid and read by the video click
     * handler.
     */
    private List<VideoBean> videoList;
    private VideoHAdapter videoAdapter;
    // 直播
    @BindView(R.id.ll_live_more)
    LinearLayout ll_live_more;
    @BindView(R.id.lv_live)
    RecyclerView lv_live;
    /**
     * Latest non-empty live page. Row clicks, the order button and `onActFollowSuccess` all index
     * into it.
     */
    private List<LiveBean> liveList;
    private LiveAdapter liveAdapter;
    //    重点推荐
    @BindView(R.id.lv_point_video)
    RecyclerView lv_point_video;
    @BindView(R.id.lv_point_post)
    RecyclerView lv_point_post;
    private int activityPos = 3;

    // 视频列表用
    private List<ExpertListBean> shortVideoList;
    private ShortVideoHomeAdapter shortVideoHomeAdapter;
    private List<EbookBean> listenList;
    private InfoAdapter expertPostAdapter;
    private List<ArticleBean> expertPostList;
    /**
     * Filled by `onGetNoticeSuccess` and read when a rolling notice is tapped, so its order must
     * match what `tv_notice` was given.
     */
    private List<ArticleBean> articleList;
    /**
     * Topic list from `onSuccess(TopicData)`; classify-row clicks map positions onto it.
     */
    private List<TopicBean> categoryDataList;

    @Override
    protected void initData() {

        // Registration comes first because `onEvent` is a sticky subscriber. EventBus delivers the
        // most recent sticky String event as soon as the fragment registers, so a privacy or login
        // state posted earlier is applied here.
        EventBus.getDefault().register(this);

        // Only pull-to-refresh is used, and it reruns `getData`. The callbacks still call
        // `finishLoadMore`, which is harmless with loading disabled.
        ll_refresh.setEnableLoadMore(false);
        // The org name is shown only when the user is logged in and a non-empty name is stored.
        // The message icon is hidden in both branches.
        if (MainApplication.isLogin()&&!"".equals(SPUtils.getInstance().getString(Contents.ORGNAME))){
            iv_message.setVisibility(View.GONE);
            tv_new_org.setVisibility(View.VISIBLE);
            tv_new_org.setText(SPUtils.getInstance().getString(Contents.ORGNAME));
        }else{
            iv_message.setVisibility(View.GONE);
            tv_new_org.setVisibility(View.GONE);
        }
        //分类id横向列表
        lv_info_classify.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        classifyAdapter = new ClassifyAdapter(lv_info_classify);
        lv_info_classify.setAdapter(classifyAdapter);
        //新图书列表
        bookHAdapter = new BookHAdapter(lv_book);
        lv_book.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_book.setAdapter(bookHAdapter);
        //资讯
        infoAdapter = new InfoAdapter(lv_info);
        lv_info.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds a 1dp divider in color_EAEAEA between article rows. The live and key-post lists
        // below get the same divider.
        lv_info.addItemDecoration(BGADivider.newShapeDivider().setColor(getResources().getColor(R.color.color_EAEAEA), true).setSizeDp(1));

        lv_info.setAdapter(infoAdapter);
        //专家课程
        expertHAdapter = new ExpertHAdapter(lv_expert);
        lv_expert.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_expert.setAdapter(expertHAdapter);
        // 视频
        videoAdapter = new VideoHAdapter(lv_video);
        // Videos are laid out two per row, unlike the horizontal or vertical lists of the other
        // sections.
        lv_video.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_video.setAdapter(videoAdapter);
        // 直播
        liveAdapter = new LiveAdapter(lv_live);
        lv_live.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_live.addItemDecoration(BGADivider.newShapeDivider().setColor(getResources().getColor(R.color.color_EAEAEA), true).setSizeDp(1));
        lv_live.setAdapter(liveAdapter);
        //重点推荐部分列表数据
        shortVideoHomeAdapter = new ShortVideoHomeAdapter(lv_point_video);
        lv_point_video.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_point_video.setAdapter(shortVideoHomeAdapter);
        expertPostAdapter = new InfoAdapter(lv_point_post);
        lv_point_post.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_point_post.addItemDecoration(BGADivider.newShapeDivider().setColor(getResources().getColor(R.color.color_EAEAEA), true).setSizeDp(1));
        lv_point_post.setAdapter(expertPostAdapter);

        // `initListener` calls methods on every adapter, so it must run after they are created.
        // `getData` runs last so that responses always find their adapters ready.
        initListener();
        getData();
    }

    /**
     * Fires every section request in one pass, and each result arrives through its own callback.
     * Several of those callbacks call `finishRefresh`, so the pull-to-refresh spinner stops when
     * the first of them arrives.
     */
    private void getData() {
        //顶部banner
        mPresenter.bannerList("top");
        //公告
        mPresenter.getArticlePage(1, 8, "1");
        //图书
        mPresenter.getEbookPage2(1, 8, "1");
        //直播
        mPresenter.getLivePage(1, 8, "hot");
        //视频
        mPresenter.videoGetPage(1, 8, "1");
        //专家详情
        mPresenter.getCompanyList();
        //资讯
        mPresenter.getArticlePage();
        //统计数量
        mPresenter.totalSourceCount();
        // 专题
        mPresenter.bookTopicGetPage();
    }

    private void initListener() {
        // Pull-to-refresh simply repeats the full set of requests; each callback replaces its
        // section's list and adapter data.
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // The tapped notice's id is taken from `articleList` by position rather than from the
        // passed bean.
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
                // `position` indexes `bookList`, which skips the first book. Tapping the first row
                // opens the second book of the response.
                if (bookList != null && bookList.size() >= position)
                    JumpUtils.goBookDetail(mContext, bookList.get(position));
            }
        });
        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (videoList != null && videoList.size() >= position)
                    JumpUtils.goVideoDetail(mContext, videoList.get(position).getId(), 1);
            }
        });
        infoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (infoList != null && infoList.size() >= position)
                    JumpUtils.goArticleDetail(mContext, infoList.get(position).getId());
            }
        });
        expertPostAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (expertPostList != null && expertPostList.size() >= position)
                    JumpUtils.goArticleDetail(mContext, expertPostList.get(position).getId());
            }
        });
        // Rows whose course type is "course" open the live detail screen by live id. Every other
        // row passes its status, view URL and live id to `StaticUtil.setLiveJump`, which decides
        // where to go.
        liveAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (liveList != null && liveList.size() >= position) {
                    int status = liveList.get(position).getStatus();
                    if("course".equals(liveList.get(position).getCourseType())){
                        JumpUtils.goLiveDetail(mContext, liveList.get(position).getLiveId());

                    }else{
                        StaticUtil.setLiveJump(mContext, status, liveList.get(position).getViewUrl(), liveList.get(position).getLiveId());
                    }
                }
            }
        });
        // 预约直播
        liveAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.tv_order) {
                    if (liveList != null && liveList.size() >= position) {
                        if (liveList.get(position).isHasFollowed()) {
                            mPresenter.actFollow(liveList.get(position).getId(), 1, ParamContent.LIVE);
                        } else {
                            mPresenter.actFollow(liveList.get(position).getId(), 0, ParamContent.LIVE);
                        }
                        pos = position;
                    }
                }
            }
        });
        // 专家关注
        expertHAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.btn_follow) {
                    if (expertList != null && expertList.size() >= position) {
                        expertPos = position;
                        if (expertList.get(position).isHasFollow()) {
                            mPresenter.actFollow(expertList.get(position).getId(), 1, ParamContent.EXPERTS);
                        } else {
                            mPresenter.actFollow(expertList.get(position).getId(), 0, ParamContent.EXPERTS);
                        }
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
        // The short-video player gets the tapped item's source id and type plus its list position.
        shortVideoHomeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (shortVideoList != null && shortVideoList.size() >= position) {
                    ExpertListBean bean = shortVideoList.get(position);
                    JumpUtils.goShortVideoPlay(mContext, bean.sourceId, bean.sourceType, position);
                }
            }
        });
        // Opens a topic by id and passes its name along, both taken from `categoryDataList` at the
        // tapped position.
        classifyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (categoryDataList != null && categoryDataList.size() >= position) {
                    JumpUtils.goTopicDetail(mContext, categoryDataList.get(position).getId(),categoryDataList.get(position).getTopicName());
                }
            }
        });
    }

    @OnClick({R.id.ll_info_more, R.id.ll_book_more, R.id.ll_expert_more,
            R.id.ll_video_more, R.id.ll_live_more, R.id.rl_special, R.id.rl_library,
            R.id.rl_tools, R.id.rl_classroom, R.id.rl_square,
            R.id.rl_info, R.id.rl_gallery,R.id.ll_book,
            R.id.rl_theme, R.id.tv_new_org, R.id.ll_search, R.id.iv_message})
    void onClick(View view) {
        // The privacy gate is checked before the switch, so none of the listed views navigates
        // while `isShowPri` is true.
        if (isShowPri) {
            EventBus.getDefault().post(Contents.ISSHOWPRI);
            return;
        }
        switch (view.getId()) {
            // Opens the book shown in the large card. `bookBean` stays null until
            // `onGetEbookPageSuccess` has received a non-empty page.
            case R.id.ll_book:
                JumpUtils.goBookDetail(mContext, bookBean);
                break;
            case R.id.ll_book_more:
                startActivity(NewBooksActivity.class);
                break;
            case R.id.ll_expert_more:
            case R.id.rl_special:
                startActivity(OrganMainActivity.class);
                break;
            case R.id.ll_info_more:
            case R.id.rl_info:
                startActivity(ArticleMainActivity.class);
                break;
            // The live "more" link and the video "more" link open the same activity, with index 1
            // and 0 respectively. `rl_classroom` opens it with no bundle.
            case R.id.ll_live_more: {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 1);
                startActivity(LectureHallActivity.class, bundle);
                break;
            }
            case R.id.ll_search:
                startActivity(SearchAllActivity2.class);
                break;
            case R.id.ll_video_more: {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                startActivity(LectureHallActivity.class, bundle);
                break;
            }
            case R.id.rl_square:
                startActivity(ShowroomMainActivity.class);
                break;
            case R.id.rl_classroom:
                startActivity(LectureHallActivity.class);
                break;
            case R.id.rl_gallery:
                startActivity(GalleryActivity.class);
                break;
            case R.id.rl_library:
                startActivity(LibraryMainActivity.class);
                break;
            case R.id.rl_tools:
                startActivity(ToolkitListActivity.class);
                break;
            case R.id.rl_theme:
                startActivity(TopicListActivity.class);
                break;
            case R.id.tv_new_org:
                // The stored ORGKEY is copied into the static `BaseContent.orgKey` before
                // `NewOrgActivity` starts, so that screen can read it.
                BaseContent.orgKey = SPUtils.getInstance().getString(Contents.ORGKEY);
                startActivity(NewOrgActivity.class);
                break;
            case R.id.iv_message:
                // Logged-in users go to their messages; everyone else is sent to the login screen
                // instead.
                if (MainApplication.isLogin()) {
                    startActivity(MessageActivity.class);
                }else{
                    startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops both refresh indicators after a failed request, so the spinner does not keep
        // running. The null check skips this when `ll_refresh` has not been bound.
        if (ll_refresh != null) {
            ll_refresh.finishRefresh();
            ll_refresh.finishLoadMore();
        }
    }

    @Override
    public void onCompanyListSuccess(List<CompanyBean> list) {
        // A null or empty expert list hides both the "more" link and the list. `expertList` keeps
        // its previous value in that case.
        if (list != null && list.size() > 0) {
            expertList = list;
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

    @Override
    public void onBannerSuccess(List<BannerData> o) {
        if (o != null && o.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // A new adapter is built on every banner response. Each slide's image is loaded from
            // its `BannerData` through `ImageUtil`.
            BannerImageAdapter2 adapter = new BannerImageAdapter2<BannerData>(o) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            adapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The cast holds because the adapter was created over the `BannerData` list.
                    JumpUtils.jumpBanner(mContext, (BannerData) data);
                }
            });
            banner.setIndicator(new RectangleIndicator2(mContext));
            // 1 = centered indicator
            banner.setIndicatorGravity(1);
            // The lifecycle observer is added only the first time an adapter is set. Later
            // refreshes just swap the adapter, which avoids registering the fragment as an
            // observer again.
            if (banner.getAdapter() == null) {
                banner.setAdapter(adapter).addBannerLifecycleObserver(this);
            } else {
                banner.setAdapter(adapter);
            }
        } else {
            banner.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onStatisticsReadSuccess(StatisticsReadData o) {
    }

    @Override
    public void onStatisticsReadBookSuccess(StatisticsReadData o) {
        if (o.getList() != null)
            o.getList().size();
    }

    @Override
    public void onGetFeaturedBooksSuccess(List<CategoryData> o) {
        if (o != null)
            o.size();
    }

    @Override
    public void onGetEbookPageSuccess(EBookData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            int size = o.getList().size();
            // The first book fills the card and the rest go to the horizontal list. With 5 books,
            // `bookBean` is item 0 and `bookList` is `subList(1,5)`, items 1 to 4. With 1 book,
            // `subList(1,1)` is empty and the size == 1 branch hides the list. `subList` returns a
            // view backed by the response list.
            bookList = o.getList().subList(1,size);
            bookBean = o.getList().get(0);
            if (size == 1){
                ll_book.setVisibility(View.VISIBLE);
                lv_book.setVisibility(View.GONE);
                ImageUtil.loadImage(bookBean.getEbookImg(), iv_img);
                tv_title.setText(bookBean.getEbookName());
                tv_desc.setText(bookBean.getAuthor());
                tv_info.setText(bookBean.getEbookDesc());
                // The price text is filled even though the view is hidden, so showing it only
                // takes a visibility change. The other branch does the same.
                tv_price.setVisibility(View.GONE);
                tv_price.setText(String.valueOf(bookBean.getPrice()));

            }else{
                ll_book.setVisibility(View.VISIBLE);
                lv_book.setVisibility(View.VISIBLE);
                ImageUtil.loadImage(bookBean.getEbookImg(), iv_img);
                tv_title.setText(bookBean.getEbookName());
                tv_desc.setText(bookBean.getAuthor());
                tv_info.setText(bookBean.getEbookDesc());
                tv_price.setVisibility(View.GONE);
                tv_price.setText(String.valueOf(bookBean.getPrice()));
                bookHAdapter.setData(bookList);

            }

            // The "more" link appears whenever at least one book arrived, even if only the card is
            // visible.
            ll_book_more.setVisibility(View.VISIBLE);
        } else {
            ll_book_more.setVisibility(View.GONE);
            lv_book.setVisibility(View.GONE);
            ll_book.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetEbookPageSuccess2(EBookData o) {
    }

    @Override
    public void onGetEbookPageSuccess2(List<EbookBean> o) {
    }

    @Override
    public void onGetAudioPageSuccess(EBookData o) {
    }

    @Override
    public void onGetArticlePageSuccess(ArticleData o) {
        // Empty or missing article lists hide the section. `infoList` then keeps its previous
        // contents for click handling.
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

    @Override
    public void onGetVideoPageSuccess(VideoData o) {
        // A non-empty page replaces `videoList` and shows the grid; otherwise the grid and its
        // "more" link are hidden.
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

    @Override
    public void onGetVideoPageSuccess2(VideoData o) {
    }

    @Override
    public void onGetLivePageSuccess(LiveData o) {
        // A non-empty page replaces `liveList`, the list that `onActFollowSuccess` and the row
        // handlers index by `pos`.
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

    @Override
    public void onGetLastSuccess(List<EbookBean> o) {
    }

    @Override
    public void onSaveAppSuccess(Object o) {
        // Lets the adapter update the pending live row itself, then clears `pos` so a later
        // callback does not touch that row again.
        if (-1 != pos) {
            liveAdapter.changeStatus(pos);
            pos = -1;
        }
    }

    @Override
    public void onActFollowSuccess(Object o) {
        // The follow flag is flipped locally instead of reloading the page, and only that row is
        // redrawn. Both checks run, so whichever toggle is pending (live or expert) is resolved,
        // and its index is reset to -1.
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
    public void onGetEbookPageSuccess(List<EbookBean> o) {
    }

    @Override
    public void onSourceCountSuccess(SourceCountData o) {
        // Each count gets its own Chinese unit suffix. The tools count is always the fixed text
        // "0个文件" rather than a value from the response.
        tv_book_num.setText(o.getLibrary() + "本图书");
        tv_classroom_num.setText(o.getVideo() + "个视频");
        tv_special_num.setText(o.getCompany() + "名业内名家");
        tv_gallery_num.setText(o.getPic() + "张图片");
        tv_square_num.setText(o.getOrgan() + "个机构");
        tv_theme_num.setText(o.getTopic() + "个主题专栏");
        tv_info_num.setText(o.getArticle() + "条资讯");
        tv_tools_num.setText("0个文件");
    }


    @Override
    public void onSuccess(TopicData o) {
        // Replaces the topic list and the classify row's data together, so click positions match
        // what is displayed.
        categoryDataList = o.getList();
        classifyAdapter.setData(categoryDataList);
    }

    @Override
    public void onGetTopicSuccess(List<TopicBean> o) {

    }

    @Override
    public void onOrgConfigSuccess(OrgConfigData o) {
    }

    @Override
    public void onGetNoticeSuccess(ArticleData o) {
        // Only a non-null page with a non-null list replaces the notices. `articleList` and
        // `tv_notice` get the same list, so tapped positions match.
        if (o != null && o.getList() != null) {
            articleList = o.getList();
            tv_notice.setViews(o.getList());
        }
    }

    /**
     * Delivered on the main thread, since it changes views. The sticky flag means the latest
     * String event is also replayed when the fragment registers in `initData`.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // PRISHOW and PRIHIDE only flip the gate used by `onClick`. LOGOUT hides the org name and
        // the message icon.
        if (event.equals(Contents.PRISHOW)) {
            isShowPri = true;
        } else if (Contents.PRIHIDE.equals(event)) {
            isShowPri = false;
        } else if(event.equals(Contents.LOGOUT)){
            tv_new_org.setVisibility(View.GONE);
            iv_message.setVisibility(View.GONE);
        }else if (Contents.LOGIN.equals(event)) {
            // After login, the org name is shown only if a non-empty name is stored. The text is
            // refreshed in either case, so it is already current if the view is shown later.
            iv_message.setVisibility(View.GONE);
            tv_new_org.setVisibility(View.VISIBLE);
            if(MainApplication.isLogin()&&!"".equals(SPUtils.getInstance().getString(Contents.ORGNAME))) {
                tv_new_org.setVisibility(View.VISIBLE);
            }else{
                tv_new_org.setVisibility(View.GONE);
            }


            tv_new_org.setText(SPUtils.getInstance().getString(Contents.ORGNAME));
        }
    }

}
