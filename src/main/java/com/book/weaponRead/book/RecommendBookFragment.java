/*
 * Builds a scrolling recommendation page with these sections: a banner, a featured e-book followed
 * by a horizontal row of further books, a reading-rank list, a three-column book grid, one
 * expert's books and videos behind two tabs, and a topic list. initData gives each RecyclerView
 * its own adapter and click listener, then calls lazyLoad, which sends six presenter requests in
 * one batch. Each presenter callback shows or hides only its own section and keeps the received
 * list in a field. The click listeners look up those fields by adapter position to open detail
 * screens, so a section is clickable only after its callback has run. onFollowSuccess sets which
 * of the two expert tabs starts selected, and onClick switches between them later.
 */
package com.book.weaponRead.book;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookHAdapter;
import com.book.weaponRead.adapter.BookRankAdapter;
import com.book.weaponRead.adapter.TopicAdapter;
import com.book.weaponRead.adapter.VideoHAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.ExpertData;
import com.book.weaponRead.bean.StatisticsReadBean;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.book.topic.TopicListActivity;
import com.book.weaponRead.main.RankActivity;
import com.book.weaponRead.presenter.RecommendBookPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.CircleImageView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Acts as both the fragment and the view interface the presenter reports to, so every
 * on*Success/onGetError callback here runs once for each request sent in lazyLoad.
 */
public class RecommendBookFragment extends LazyFragment<RecommendBookPresenter> implements RecommendBookPresenter.RecommendBookView {

    @BindView(R.id.banner)
    Banner banner;
    private BookRankAdapter bookRankAdapter;
    private BookHAdapter bookHAdapter;
    private TopicAdapter topicAdapter;
    private VideoHAdapter videoHAdapter;
    private BookHAdapter likeAdapter;
    /**
     * Each list keeps the same instance that was handed to its adapter, so a click position maps
     * directly to a bean. Each stays null until its callback delivers data.
     */
    private List<EbookBean> bookList, followList, likeList;
    /**
     * The first e-book of the page result. It is shown in the large ll_book card rather than in
     * the horizontal row.
     */
    private EbookBean bookBean;
    @BindView(R.id.ll_book_more)
    LinearLayout ll_book_more;
    @BindView(R.id.ll_book)
    RelativeLayout ll_book;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_rank_more)
    TextView tv_rank_more;
    @BindView(R.id.lv_book)
    RecyclerView lv_book;
    @BindView(R.id.lv_rank)
    RecyclerView lv_rank;
    @BindView(R.id.lv_like)
    RecyclerView lv_like;
    @BindView(R.id.tv_rank_tip)
    TextView tv_rank_tip;
    @BindView(R.id.ll_follow_more)
    LinearLayout ll_follow_more;
    @BindView(R.id.rl_follow)
    RelativeLayout rl_follow;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_books)
    TextView tv_books;
    @BindView(R.id.tv_videos)
    TextView tv_videos;
    @BindView(R.id.lv_books)
    RecyclerView lv_books;
    @BindView(R.id.lv_videos)
    RecyclerView lv_videos;
    @BindView(R.id.ll_topic_more)
    LinearLayout ll_topic_more;
    @BindView(R.id.lv_topic)
    RecyclerView lv_topic;

    private List<StatisticsReadBean> bookRankList;
    /**
     * The expert id from the last onFollowSuccess. It is passed unchanged to the expert detail
     * screen when ll_follow_more is tapped.
     */
    private String followId;
    private List<VideoBean> videoList;
    private List<TopicBean> topicList;

    @Override
    protected RecommendBookPresenter createPresenter() {
        return new RecommendBookPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * mContext, mPresenter, isPre and isVisible are used here but are not declared in this class,
     * so they come from LazyFragment.
     */
    @Override
    protected void initData() {
        bookHAdapter = new BookHAdapter(lv_book);
        lv_book.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_book.setAdapter(bookHAdapter);
        followAdapter = new BookHAdapter(lv_books);
        lv_books.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_books.setAdapter(followAdapter);
        videoHAdapter = new VideoHAdapter(lv_videos);
        lv_videos.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_videos.setAdapter(videoHAdapter);
        topicAdapter = new TopicAdapter(lv_topic);
        lv_topic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_topic.setAdapter(topicAdapter);
        likeAdapter = new BookHAdapter(lv_like);
        // The liked-books grid uses three columns, while every other list here is a single row or
        // a single column.
        lv_like.setLayoutManager(new GridLayoutManager(mContext, 3));
        lv_like.setAdapter(likeAdapter);
        // The arguments 2 and R.layout.item_book_rank2 choose how BookRankAdapter lays out its
        // rows. This list reuses the layout id as given.
        bookRankAdapter = new BookRankAdapter(lv_rank, 2, R.layout.item_book_rank2);
        lv_rank.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_rank.setAdapter(bookRankAdapter);
        // Each listener below follows the same pattern: check that the list field for this adapter
        // has been received, then use the clicked position to open the matching detail screen.
        topicAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (topicList != null && topicList.size() >= position) {
                    JumpUtils.goTopicDetail(mContext, topicList.get(position).getId(), topicList.get(position).getTopicName());
                }
            }
        });
        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (bookList != null && bookList.size() >= position) {
                    JumpUtils.goBookDetail(mContext, bookList.get(position));
                }
            }
        });
        likeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (likeList != null && likeList.size() >= position) {
                    JumpUtils.goBookDetail(mContext, likeList.get(position));
                }
            }
        });
        bookRankAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (bookRankList != null && bookRankList.size() >= position) {
                    // Rank entries are not EbookBean, so the detail screen gets the id and source
                    // type separately rather than a whole book object.
                    JumpUtils.goBookDetail(mContext, bookRankList.get(position).getId(), bookRankList.get(position).getSourceType());
                }
            }
        });
        followAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (followList != null && followList.size() >= position) {
                    JumpUtils.goBookDetail(mContext, followList.get(position));
                }
            }
        });
        videoHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (videoList != null && videoList.size() >= position) {
                    // Videos open with a fixed second argument of 1.
                    JumpUtils.goVideoDetail(mContext, videoList.get(position).getId(), 1);
                }
            }
        });
        // Sets isPre before calling lazyLoad so the guard there can pass once the views and
        // adapters exist. Without this line, lazyLoad does nothing.
        isPre = true;
        lazyLoad();
    }

    /**
     * One handler serves all six clickable views bound in RecommendBookFragment_ViewBinding and
     * branches on the id of the clicked view.
     */
    @OnClick({R.id.ll_book, R.id.tv_rank_more, R.id.ll_follow_more, R.id.tv_books, R.id.tv_videos,
            R.id.ll_topic_more})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rank_more:
                Bundle bundle = new Bundle();
                // RankActivity receives "pos" = 0 in its bundle.
                bundle.putInt("pos", 0);
                startActivity(RankActivity.class, bundle);
                break;
            case R.id.ll_follow_more:
                JumpUtils.goExpertDetail(mContext, followId);
                break;
            // Selects the books tab: it highlights tv_books, clears tv_videos, and swaps which of
            // the two expert lists is visible. The tv_videos case below does the reverse. Both
            // lists already hold their data from onFollowSuccess, so switching tabs sends no
            // request.
            case R.id.tv_books:
                tv_books.setSelected(true);
                tv_books.setBackgroundResource(R.drawable.btn_main_tran90);
                tv_videos.setSelected(false);
                tv_videos.setBackground(null);
                lv_books.setVisibility(View.VISIBLE);
                lv_videos.setVisibility(View.GONE);
                break;
            case R.id.tv_videos:
                tv_videos.setSelected(true);
                tv_videos.setBackgroundResource(R.drawable.btn_main_tran90);
                tv_books.setSelected(false);
                tv_books.setBackground(null);
                lv_books.setVisibility(View.GONE);
                lv_videos.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_book:
                // bookBean stays null until onGetEbookPageSuccess has received a non-empty page,
                // so a tap before that does nothing.
                if (bookBean != null) {
                    JumpUtils.goBookDetail(mContext, bookBean);
                }
                break;
            case R.id.ll_topic_more:
                startActivity(TopicListActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_recommend_book;
    }

    @Override
    protected void lazyLoad() {
        // Requests are sent only when isPre and isVisible are both true. Resetting isPre
        // afterwards means a second call does nothing until isPre is set to true again, so the six
        // requests are not repeated.
        if (isPre && isVisible) {
            // The arguments "5" here and "1" for getEbookPage are passed to the presenter exactly
            // as written.
            mPresenter.bannerList("5");
            mPresenter.getEbookLikeList();
            mPresenter.getEbookPage("1");
            mPresenter.statisticsRead();
            mPresenter.getExpert();
            mPresenter.bookTopicGetPage();
            isPre = false;
        }
    }

    @Override
    public void onBannerSuccess(List<BannerData> data) {
        if (data != null && data.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, and onBindView loads each banner's image into
            // the holder's ImageView.
            BannerImageAdapter mAdapter = new BannerImageAdapter<BannerData>(data) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    //图片加载自己实现
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            mAdapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The clicked item is cast back to BannerData, the same type this adapter was
                    // created with.
                    JumpUtils.jumpBanner(mContext, (BannerData) data);
                }
            });
            // Registering the fragment as a lifecycle observer ties the banner's lifecycle to this
            // fragment's lifecycle.
            banner.setAdapter(mAdapter).addBannerLifecycleObserver(this);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the page into one featured book and the remaining books. For example, with 4 books,
     * item 0 becomes bookBean on the ll_book card, and items 1 to 3 go into lv_book.
     */
    @Override
    public void onGetEbookPageSuccess(EBookData data) {
        if (data.getList() != null && data.getList().size() > 0) {
            int size = data.getList().size();
            // subList returns a view of the received list, not a copy. When there is only one
            // book, subList(1, 1) is empty, which is why the branch below hides lv_book in that
            // case.
            bookList = data.getList().subList(1, size);
            bookBean = data.getList().get(0);
            // Both branches fill the featured card in the same way. Only the multi-book branch
            // shows lv_book and gives it data.
            if (size == 1) {
                ll_book.setVisibility(View.VISIBLE);
                lv_book.setVisibility(View.GONE);
                ImageUtil.loadRoundedImage(bookBean.getEbookImg(), iv_img, 5);
                tv_title.setText(bookBean.getEbookName());
                tv_desc.setText(bookBean.getEbookDesc());
                tv_price.setVisibility(View.GONE);
                tv_price.setText(String.valueOf(bookBean.getPrice()));
            } else {
                ll_book.setVisibility(View.VISIBLE);
                lv_book.setVisibility(View.VISIBLE);
                ImageUtil.loadRoundedImage(bookBean.getEbookImg(), iv_img, 5);
                tv_title.setText(bookBean.getEbookName());
                tv_desc.setText(bookBean.getEbookDesc());
                tv_price.setVisibility(View.GONE);
                tv_price.setText(String.valueOf(bookBean.getPrice()));
                bookHAdapter.setData(bookList);
            }
            // The section header and "more" row appear whenever at least one book arrived. An
            // empty or null list hides the whole section.
            ll_book_more.setVisibility(View.VISIBLE);
        } else {
            ll_book_more.setVisibility(View.GONE);
            lv_book.setVisibility(View.GONE);
            ll_book.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEBookLikeSuccess(List<EbookBean> data) {
        // An empty or null result returns without changing anything, so any earlier data in the
        // grid stays on screen.
        if (data != null && data.size() > 0) {
            likeList = data;
            likeAdapter.setData(data);
        }
    }

    /**
     * Fills the reading-rank list. The tip text, the more link and the list are shown or hidden
     * together.
     */
    @Override
    public void onGetSuccess(StatisticsReadData data) {
        if (data.getList() != null && data.getList().size() > 0) {
            tv_rank_tip.setVisibility(View.VISIBLE);
            tv_rank_more.setVisibility(View.VISIBLE);
            lv_rank.setVisibility(View.VISIBLE);
            // bookRankList is kept so that rank clicks can get the id and source type of the
            // clicked row.
            bookRankList = data.getList();
            bookRankAdapter.setData(data.getList());
        } else {
            tv_rank_tip.setVisibility(View.GONE);
            tv_rank_more.setVisibility(View.GONE);
            lv_rank.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned in initData together with the other adapters. It holds the expert's books, which
     * are shown in lv_books.
     */
    private BookHAdapter followAdapter;

    /**
     * Chooses the starting tab state from which of the expert's lists have items. A null expert
     * hides the whole follow section.
     */
    @Override
    public void onFollowSuccess(ExpertData data) {
        if (data != null) {
            ll_follow_more.setVisibility(View.VISIBLE);
            rl_follow.setVisibility(View.VISIBLE);
            tv_author.setText(data.getName());
            followId = data.getId();
            ImageUtil.loadImageUser(data.getImg(), iv_head);
            // When the expert has both books and videos, books starts selected and visible. Videos
            // are loaded into their adapter but stay hidden until tv_videos is tapped.
            if (data.getVideos() != null && data.getVideos().size() > 0 && data.getBooks() != null && data.getBooks().size() > 0) {
                tv_books.setSelected(true);
                tv_books.setBackgroundResource(R.drawable.btn_main_tran90);
                tv_books.setVisibility(View.VISIBLE);
                lv_books.setVisibility(View.VISIBLE);
                followList = data.getBooks();
                followAdapter.setData(data.getBooks());
                tv_videos.setVisibility(View.VISIBLE);
                lv_videos.setVisibility(View.GONE);
                videoList = data.getVideos();
                videoHAdapter.setData(data.getVideos());
            } else if (data.getBooks() != null && data.getBooks().size() > 0) {
                tv_books.setSelected(true);
                tv_books.setBackgroundResource(R.drawable.btn_main_tran90);
                // When the expert has only books, the videos tab is removed so that the books tab
                // is the only one.
                tv_videos.setVisibility(View.GONE);
                tv_books.setVisibility(View.VISIBLE);
                lv_books.setVisibility(View.VISIBLE);
                followList = data.getBooks();
                followAdapter.setData(data.getBooks());
            } else if (data.getVideos() != null && data.getVideos().size() > 0) {
                // When the expert has only videos, tv_books is INVISIBLE rather than GONE, so it
                // keeps its space in the layout while the videos tab is selected.
                tv_books.setVisibility(View.INVISIBLE);
                tv_videos.setSelected(true);
                tv_videos.setBackgroundResource(R.drawable.btn_main_tran90);
                tv_videos.setVisibility(View.VISIBLE);
                lv_videos.setVisibility(View.VISIBLE);
                videoList = data.getVideos();
                videoHAdapter.setData(data.getVideos());
            } else {
                tv_books.setVisibility(View.GONE);
                lv_books.setVisibility(View.GONE);
                tv_videos.setVisibility(View.GONE);
                lv_videos.setVisibility(View.GONE);
            }
        } else {
            ll_follow_more.setVisibility(View.GONE);
            rl_follow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetError(String info) {
        tv_rank_tip.setVisibility(View.GONE);
        tv_rank_more.setVisibility(View.GONE);
        lv_rank.setVisibility(View.GONE);
    }

    /**
     * Shows the topic list and its more link together when the page has topics, and hides both
     * otherwise.
     */
    @Override
    public void onGetPageSuccess(TopicData data) {
        if (data != null && data.getList().size() > 0) {
            lv_topic.setVisibility(View.VISIBLE);
            ll_topic_more.setVisibility(View.VISIBLE);
            // topicList is kept so that topic clicks can read the id and name at the clicked
            // position.
            topicList = data.getList();
            topicAdapter.setData(data.getList());
        } else {
            lv_topic.setVisibility(View.GONE);
            ll_topic_more.setVisibility(View.GONE);
        }
    }
}
