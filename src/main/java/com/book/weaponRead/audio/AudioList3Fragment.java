/*
 * Audio home page made of several sections: a banner, a grid of category tags headed by an "all"
 * entry, a featured grid, a horizontal row of new titles, and a paged list of every audio book.
 * lazyLoad and pull-to-refresh send the same five presenter requests, and load-more pages only the
 * full list. Each reply callback fills one section and hides that section and its "more" link when
 * the reply is empty. The full-list callback also moves page and switches load-more on or off.
 * Every tap on an item or link opens a detail or list screen through JumpUtils or startActivity.
 */
package com.book.weaponRead.audio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.HotTagAdapter;
import com.book.weaponRead.adapter.ListenHAdapter;
import com.book.weaponRead.adapter.ListenVAdapter;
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
import com.book.weaponRead.book.LibraryListActivity;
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

public class AudioList3Fragment extends LazyFragment<HomePresenter> implements HomeFView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.lv_book)
    RecyclerView lv_book;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.lv_all_book)
    RecyclerView lv_all_book;
    @BindView(R.id.lv_new_book)
    RecyclerView lv_new_book;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.flexBox)
    RecyclerView flexBox;
    @BindView(R.id.tv_all_tip)
    TextView tv_all_tip;
    @BindView(R.id.ll_new_book_more)
    LinearLayout ll_new_book_more;
    @BindView(R.id.ll_all_book_more)
    LinearLayout ll_all_book_more;
    @BindView(R.id.ll_book_more)
    LinearLayout ll_book_more;

    private HotTagAdapter tag1Adapter;

    private ListenVAdapter bookVAdapter;
    private ListenHAdapter bookHAdapter;

    private NewBookHAdapter newBookAdapter;

    /**
     * Page of the full list only; the other sections are not paged.
     */
    private int page = 1;
    private int fIndex = 0;
    private int cIndex = 0;

    /**
     * Page-1 rows of the full list; taps on bookVAdapter index into it.
     */
    private List<EbookBean> ebookList;

    /**
     * Rows of the featured grid, replaced on every reply.
     */
    private List<EbookBean> bookList;

    private List<EbookBean> newBookList;


    /**
     * Tag grid data with the "all" entry at index 0, so tag position n above 0 is the server
     * category at n - 1.
     */
    private List<CategoryData> categoryData;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_book_home;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // Sets the two section headings and the link text of the full list.
        tv_hot.setText("精选有声书");
        tv_all.setText("全部有声书");
        tv_all_tip.setText("查看全部");

        // Refresh is on from the start. Load-more stays off until a full-list reply shows that
        // more rows remain.
        ll_refresh.setEnableRefresh(true);
        ll_refresh.setEnableLoadMore(false);
        // Created empty before any reply, so the tag click handler and onGetFeaturedBooksSuccess
        // can use it without a null check.
        categoryData = new ArrayList<>();

        bookHAdapter = new ListenHAdapter(lv_book, R.layout.item_book_h2);
        bookVAdapter = new ListenVAdapter(lv_all_book, 1);
        newBookAdapter = new NewBookHAdapter(lv_new_book, 2);


        lv_all_book.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_all_book.setAdapter(bookVAdapter);
        lv_all_book.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        // Featured titles are laid out three per row.
        lv_book.setLayoutManager(new GridLayoutManager(mContext, 3));
        lv_book.setAdapter(bookHAdapter);
        lv_book.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(8), 0, 0);
        lv_new_book.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_new_book.setAdapter(newBookAdapter);

        tag1Adapter = new HotTagAdapter(flexBox);
        // Category tags are laid out four per row.
        flexBox.setLayoutManager(new GridLayoutManager(mContext, 4));
        flexBox.setAdapter(tag1Adapter);

        initListener();

        // The same gate as in lazyLoad: views ready and fragment visible.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets page to 1 and requests every section again, so the full-list
                // reply replaces rows instead of appending them.
                page = 1;
                mPresenter.getCategoryList(ParamContent.ABOOK);
                mPresenter.bannerList("abook");
                mPresenter.getAudioPage(page);
                mPresenter.getAudioPage("new");
                mPresenter.getAudioPage(1, 9, "hot");
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the full list moves to the next page; its callback steps page back if that
                // page is empty.
                page++;
                mPresenter.getAudioPage(page);
            }
        });

        bookVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (ebookList != null && ebookList.size() >= position) {
                    JumpUtils.goAudioDetail(mContext, ebookList.get(position));
                }

            }
        });

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (bookList != null && bookList.size() >= position) {
                    JumpUtils.goAudioDetail(mContext, bookList.get(position));
                }

            }
        });
        newBookAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (newBookList != null && newBookList.size() >= position) {
                    JumpUtils.goAudioDetail(mContext, newBookList.get(position));
                }

            }
        });

        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Position 0 is the "all" entry added in onGetFeaturedBooksSuccess and opens the
                // library list with typeIndex 1, the same as the full-list link. Every other
                // position opens DanAudioActivity with that category's id and name.
                if (categoryData != null && categoryData.size() >= position){
                    Bundle bundle = new Bundle();
                    if (position == 0){
                        bundle.putInt("typeIndex",1);
                        startActivity(LibraryListActivity.class,bundle);
                    }else {
                        bundle.putString("id",categoryData.get(position).getId());
                        bundle.putString("title",categoryData.get(position).getName());
                        startActivity(DanAudioActivity.class,bundle);
                    }
                }
            }
        });
    }


    /**
     * The featured link opens NewAudiosActivity with showType 0, the new-titles link opens it with
     * showType 1, and the full-list link opens the library list with typeIndex 1.
     */
    @OnClick({R.id.ll_all_book_more, R.id.ll_book_more, R.id.ll_new_book_more})
    void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_book_more:
                bundle.putInt("showType", 0);
                startActivity(NewAudiosActivity.class, bundle);
                break;
            case R.id.ll_all_book_more:
                bundle.putInt("typeIndex", 1);
                startActivity(LibraryListActivity.class, bundle);
                break;
            case R.id.ll_new_book_more:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("showType", 1);
                startActivity(NewAudiosActivity.class, bundle1);
                break;
        }
    }

    @Override
    protected void lazyLoad() {

        // isPre is cleared first, so the five requests go out only once per setup.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getCategoryList(ParamContent.ABOOK);
            mPresenter.bannerList("abook");
            mPresenter.getAudioPage(page);
            mPresenter.getAudioPage("new");
            mPresenter.getAudioPage(1, 9, "hot");
        }
    }


    @Override
    public void onGetLivePageSuccess(LiveData o) {

    }

    @Override
    public void onGetEbookPageSuccess(EBookData o) {

        // An empty reply for page 1 hides the list and shows the empty view. For a later page it
        // keeps the loaded books, steps page back and turns load-more off.
        if (o == null || o.getList() == null || o.getList().size() <= 0) {
            if (page > 1) {
                page--;
                ll_refresh.setEnableLoadMore(false);
            } else {
                lv_all_book.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            }
        } else {
            lv_all_book.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<EbookBean> list = o.getList();
            // Page 1 replaces the adapter's data and ebookList; later pages are appended to the
            // adapter only.
            if (page == 1) {
                ebookList = list;
                bookVAdapter.setData(list);
            } else {
                bookVAdapter.addMoreData(list);
            }
            // The server total is compared with the loaded size, and both are logged. Example:
            // total 20 and size 20 turn load-more off; total 20 and size 10 leave it on.
            int totalCount = o.getTotalCount();
            int size = ebookList.size();
            LogUtils.e(totalCount + "--" + size);
            if (totalCount == size) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // The full-list reply also ends a running refresh or load-more spinner.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookPageSuccess(List<EbookBean> list) {

    }

    @Override
    public void onGetEbookPageSuccess2(EBookData o) {


        // True only when the reply has at least one row; otherwise the new-titles row and its link
        // are hidden.
        boolean isSUc = o.getList() != null && o.getList().size() > 0;

        if (isSUc) {
            newBookList = o.getList();
            ll_new_book_more.setVisibility(View.VISIBLE);
            lv_new_book.setVisibility(View.VISIBLE);
            newBookAdapter.setData(newBookList);
        } else {
            ll_new_book_more.setVisibility(View.GONE);
            lv_new_book.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetEbookPageSuccess2(List<EbookBean> list) {

    }

    @Override
    public void onGetVideoPageSuccess(VideoData o) {

    }

    @Override
    public void onGetVideoPageSuccess2(VideoData o) {

    }

    @Override
    public void onGetAudioPageSuccess(EBookData o) {



        // Fills the featured grid when the reply has rows; an empty reply hides the grid and its
        // "more" link.
        boolean isSUc = o.getList() != null && o.getList().size() > 0;

        if (isSUc) {
            int size = o.getList().size();
            bookList = o.getList();
            lv_book.setVisibility(View.VISIBLE);
            bookHAdapter.setData(bookList);
            ll_book_more.setVisibility(View.VISIBLE);
        } else {
            ll_book_more.setVisibility(View.GONE);
            lv_book.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetLastSuccess(List<EbookBean> list) {

    }

    @Override
    public void onGetArticlePageSuccess(ArticleData o) {

    }

    @Override
    public void onGetNoticeSuccess(ArticleData o) {

    }

    @Override
    public void onStatisticsReadSuccess(StatisticsReadData o) {

    }

    @Override
    public void onStatisticsReadBookSuccess(StatisticsReadData o) {

    }

    @Override
    public void onBannerSuccess(List<BannerData> list) {
        // The banner is shown only for a non-empty list. Each page loads its BannerData image, and
        // a tap passes that BannerData to JumpUtils.jumpBanner.
        if (list != null && list.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter2 adapter = new BannerImageAdapter2<BannerData>(list) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            adapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    JumpUtils.jumpBanner(mContext, (BannerData) data);
                }
            });
            banner.setIndicator(new RectangleIndicator2(mContext));
            banner.setIndicatorGravity(1);
            // Registers the banner with this fragment's lifecycle as an observer.
            banner.setAdapter(adapter).addBannerLifecycleObserver(this);
        } else {
            banner.setVisibility(View.GONE);
        }
        // The banner reply also ends the refresh spinner, so the first of the banner or full-list
        // replies closes it.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetFeaturedBooksSuccess(List<CategoryData> list) {
        // Clearing first and then adding the "all" entry keeps repeated refreshes from stacking
        // duplicates; addAll needs a non-null list.
        categoryData.clear();
        categoryData.add(new CategoryData("","全部"));
        categoryData.addAll(list);

        tag1Adapter.setData(categoryData);
    }

    @Override
    public void onCompanyListSuccess(List<CompanyBean> list) {

    }

    @Override
    public void onOrgConfigSuccess(OrgConfigData o) {

    }

    @Override
    public void onSourceCountSuccess(SourceCountData o) {

    }

    @Override
    public void onActFollowSuccess(Object o) {

    }

    @Override
    public void onSaveAppSuccess(Object o) {

    }

    @Override
    public void onGetTopicSuccess(List<TopicBean> list) {

    }

    @Override
    public void onSuccess(TopicData o) {

    }
}
