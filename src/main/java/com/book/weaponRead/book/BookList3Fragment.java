/*
 * Drives a book home screen: a banner, a category grid, a three-column grid, a horizontal row and
 * a paged vertical list, all filled from HomePresenter through the HomeFView callbacks. The same
 * five presenter requests are sent on the first visible load and on each pull-to-refresh.
 * Load-more sends only the paged request. The shared page counter tells the paged callback whether
 * to replace or append. Each callback stores the list it shows, and the item click listeners index
 * into that list to open detail or list screens. Callbacks for other kinds of content are left
 * empty.
 */
package com.book.weaponRead.book;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookHAdapter2;
import com.book.weaponRead.adapter.BookVAdapter;
import com.book.weaponRead.adapter.HotTagAdapter;
import com.book.weaponRead.adapter.NewBookHAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.OrgConfigData;
import com.book.weaponRead.bean.SourceCountData;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.HomePresenter;
import com.book.weaponRead.presenter.view.HomeFView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.BannerImageAdapter2;
import com.book.weaponRead.view.RectangleIndicator2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by the generated BookList3Fragment_ViewBinding, so the bound fields are
 * usable from initData on and are nulled again on unbind.
 */
public class BookList3Fragment extends LazyFragment<HomePresenter> implements HomeFView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_all_book)
    RecyclerView lv_all_book;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.ll_book_more)
    LinearLayout ll_book_more;
    @BindView(R.id.lv_book)
    RecyclerView lv_book;
    @BindView(R.id.ll_all_book_more)
    LinearLayout ll_all_book_more;
    @BindView(R.id.lv_new_book)
    RecyclerView lv_new_book;
    @BindView(R.id.ll_new_book_more)
    LinearLayout ll_new_book_more;
    @BindView(R.id.flexBox)
    RecyclerView flexBox;

    private BookHAdapter2 bookHAdapter;
    /**
     * Backs the three-column grid and is indexed by its click listener.
     */
    private List<EbookBean> bookList;
    /**
     * Backs the horizontal row and is indexed by its click listener.
     */
    private List<EbookBean> newBookList;
    private NewBookHAdapter newBookAdapter;
    private BookVAdapter bookVAdapter;
    /**
     * Holds the first page of the paged vertical list, replaced whenever page 1 arrives.
     */
    private List<EbookBean> ebookList;
    /**
     * One-based page number for the paged list; refresh resets it to 1 and load-more advances it
     * before requesting.
     */
    private int page = 1;
    /**
     * Category entries with a synthetic "全部" item at index 0, so the grid position maps directly
     * to this list.
     */
    private List<CategoryData> categoryData;
    private HotTagAdapter tag1Adapter;
    private int fIndex = 0;
    private int cIndex = 0;

    @Override
    protected int getLayoutId() {
        return  R.layout.fra_book_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initData() {
        // Load-more starts disabled and is switched on only by the paged callback when it sees the
        // total count is not yet reached.
        ll_refresh.setEnableRefresh(true);
        ll_refresh.setEnableLoadMore(false);
        categoryData = new ArrayList<>();
        bookVAdapter = new BookVAdapter(lv_all_book);
        bookHAdapter = new BookHAdapter2(lv_book);
        newBookAdapter = new NewBookHAdapter(lv_new_book);
        lv_all_book.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_all_book.setAdapter(bookVAdapter);
        lv_all_book.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(8), 0, 0);
        lv_book.setPadding(SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8), SizeUtils.dp2px(8));
        // Three columns per row for the grid section.
        lv_book.setLayoutManager(new GridLayoutManager(mContext,3));
        lv_book.setAdapter(bookHAdapter);
        lv_new_book.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_new_book.setAdapter(newBookAdapter);
        //书分类
        tag1Adapter = new HotTagAdapter(flexBox);
        // Four category tags per row.
        flexBox.setLayoutManager(new GridLayoutManager(mContext, 4));
        flexBox.setAdapter(tag1Adapter);
        initListener();
        // Marks the fragment as prepared so lazyLoad can issue the first requests; lazyLoad still
        // waits until the inherited isVisible flag is set.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the paged callback replace the list instead of appending to
                // it.
                page = 1;
                // Same five requests as the first load in lazyLoad.
                mPresenter.getCategoryList(ParamContent.EBOOK);
                mPresenter.bannerList("ebook");
                mPresenter.getEbookPage(page);
                mPresenter.getEbookPage();
                mPresenter.getEbookPage2(1,9,"hot");
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request, so the callback sees page > 1 and
                // appends.
                page = page + 1;
                mPresenter.getEbookPage(page);
            }
        });
        bookVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {
                // Checks for null before reading the list at the clicked position.
                if (null != ebookList && ebookList.size() >= position) {
                    JumpUtils.goBookDetail(mContext, ebookList.get(position));
                }
            }
        });
        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {
                if (null != bookList && bookList.size() >= position) {
                    JumpUtils.goBookDetail(mContext, bookList.get(position));
                }
            }
        });

        newBookAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {
                if (null != newBookList && newBookList.size() >= position) {
                    JumpUtils.goBookDetail(mContext, newBookList.get(position));
                }
            }
        });

        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {
                if(null != categoryData && categoryData.size() >= position){
                    Bundle bundle=new Bundle();
                    // Position 0 is the "全部" entry added in onGetFeaturedBooksSuccess. It opens
                    // the full library list with typeIndex 0 rather than a single category.
                    if(position == 0){
                        bundle.putInt("typeIndex", 0);
                        startActivity(LibraryListActivity.class, bundle);
                    }else {
                        // Other positions pass the category id and name to the category book list
                        // screen.
                        bundle.putString("id",categoryData.get(position).getId());
                        bundle.putString("title",categoryData.get(position).getName());
                        startActivity(DanBookListActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Called through the debouncing listeners set up in the view binding for the three "more"
     * headers.
     */
    @OnClick({R.id.ll_book_more, R.id.ll_all_book_more, R.id.ll_new_book_more})
    void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_book_more:// 热门推荐更多
                bundle.putString("recommendType", "hot");
                startActivity(NewBooksActivity.class, bundle);
                break;
            case R.id.ll_all_book_more://出版物全部图书
                bundle.putInt("typeIndex", 0);
                startActivity(LibraryListActivity.class, bundle);
                break;
            case R.id.ll_new_book_more:// 最新上架更多
                bundle.putString("recommendType", "new");
                startActivity(NewBooksActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // Clearing isPre makes this initial fetch run once; later reloads come from the refresh
        // listener.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getCategoryList(ParamContent.EBOOK);
            mPresenter.bannerList("ebook");
            mPresenter.getEbookPage(page);
            mPresenter.getEbookPage();
            mPresenter.getEbookPage2(1,9,"hot");
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onGetLastSuccess(List<EbookBean> list) {

    }

    @Override
    public void onGetEbookPageSuccess2(EBookData list) {
        // An empty or null list hides both the horizontal row and its "more" header.
        if (list.getList() != null && list.getList().size() > 0) {
            newBookList = list.getList();
            ll_new_book_more.setVisibility(View.VISIBLE);
            lv_new_book.setVisibility(View.VISIBLE);
            newBookAdapter.setData(newBookList);
        } else {
            ll_new_book_more.setVisibility(View.GONE);
            lv_new_book.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetNoticeSuccess(ArticleData model) {

    }

    @Override
    public void onGetEbookPageSuccess(EBookData list) {
        // Same pattern as the new-book row, but for the three-column grid and its header.
        if (list.getList() != null && list.getList().size() > 0) {
            lv_book.setVisibility(View.VISIBLE);
            bookList = list.getList();
            bookHAdapter.setData(bookList);
            ll_book_more.setVisibility(View.VISIBLE);
        } else {
            ll_book_more.setVisibility(View.GONE);
            lv_book.setVisibility(View.GONE);
        }
    }

    /**
     * Feeds the paged vertical list: page 1 replaces the adapter data and later pages append to
     * it. A null or empty first page shows the empty view instead.
     */
    @Override
    public void onGetAudioPageSuccess(EBookData list) {
        if (list != null && list.getList() != null && list.getList().size() > 0) {
            lv_all_book.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<EbookBean> list1 = list.getList();
            // The page counter decides replace versus append, so refresh and load-more must set it
            // before their requests.
            if (page == 1) {
                ebookList = list1;
                bookVAdapter.setData(ebookList);
            } else {
                bookVAdapter.addMoreData(list1);
            }
            // Load-more is disabled when the reported total equals the size of ebookList. For
            // example, a total of 10 with 10 items on page 1 turns it off. A total of 25 with 10
            // items leaves it on.
            int sizeT = list.getTotalCount();
            int sizeE = ebookList.size();
            LogUtils.e(sizeT + "--" + sizeE);
            if (sizeT == sizeE) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            lv_all_book.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Both finish calls run on every path so the refresh header and load-more footer stop
        // spinning whichever triggered the request.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object model) {

    }

    @Override
    public void onSuccess(TopicData topicData) {

    }

    @Override
    public void onBannerSuccess(List<BannerData> list) {
        if (null != list && list.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // A new adapter is built on each successful call, and each BannerData image is loaded
            // into its holder.
            BannerImageAdapter2 bannerAdapter = new BannerImageAdapter2<BannerData>(list) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            bannerAdapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The click data is the BannerData at that position, cast back for JumpUtils.
                    JumpUtils.jumpBanner(mContext, (BannerData) data);
                }
            });
            banner.setIndicator(new RectangleIndicator2(mContext));
            banner.setIndicatorGravity(1);
            // Registering the fragment as lifecycle observer lets the banner follow this
            // fragment's lifecycle.
            banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this);
        } else {
            banner.setVisibility(View.GONE);
        }
        // The banner response also ends a running refresh, so the spinner can stop before the
        // paged list has arrived.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetFeaturedBooksSuccess(List<CategoryData> list) {
        // Clearing first keeps repeated refreshes from stacking duplicate categories.
        categoryData.clear();
        // Prepended with an empty id so it sits at index 0, matching the special case in the tag
        // click listener.
        categoryData.add(new CategoryData("", "全部"));
        categoryData.addAll(list);
        tag1Adapter.setData(categoryData);
    }

    @Override
    public void onOrgConfigSuccess(OrgConfigData orgConfigData) {

    }

    @Override
    public void onCompanyListSuccess(List<CompanyBean> list) {

    }

    @Override
    public void onGetTopicSuccess(List<TopicBean> list) {

    }

    @Override
    public void onGetArticlePageSuccess(ArticleData list) {

    }

    @Override
    public void onGetVideoPageSuccess(VideoData list) {

    }

    @Override
    public void onGetVideoPageSuccess2(VideoData list) {

    }

    @Override
    public void onGetLivePageSuccess(LiveData list) {

    }

    @Override
    public void onSourceCountSuccess(SourceCountData data) {

    }

    @Override
    public void onGetEbookPageSuccess(List<EbookBean> list) {

    }

    @Override
    public void onGetEbookPageSuccess2(List<EbookBean> list) {

    }

    @Override
    public void onSaveAppSuccess(Object model) {

    }

    @Override
    public void onStatisticsReadSuccess(StatisticsReadData model) {

    }

    @Override
    public void onStatisticsReadBookSuccess(StatisticsReadData statisticsReadData) {

    }
}
