/*
 * Video home screen: on its first visible load and on every pull-to-refresh it asks the presenter
 * for categories, banners, page one of the full list, the hot list and the new list, and each
 * presenter callback fills one section. Only the full list is paged. The page field holds the last
 * requested page: load-more raises it, an error lowers it, and onGetVideoSuccess reads it to
 * choose between replacing and appending. Category tags, list items and the three "more" headers
 * open either a video detail or VideoListActivity with a recommendFlag extra.
 */
package com.book.weaponRead.video.fragment;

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
import com.book.weaponRead.adapter.VideoAdapter;
import com.book.weaponRead.adapter.VideoHAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.VideoListPresenter2;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.video.VideoListActivity;
import com.book.weaponRead.view.BannerImageAdapter2;
import com.book.weaponRead.view.RectangleIndicator2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频页
 */
public class VideoList3Fragment extends LazyFragment<VideoListPresenter2> implements VideoListPresenter2.VideoListView2 {

    /**
     * Shown only when onBannerSuccess receives a non-empty list.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_all_book)
    RecyclerView lv_all_book;

    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    /**
     * Assigned only when page 1 arrives, since later pages go through the adapter's addMoreData.
     * Full-list item clicks and the load-more total check both read this list.
     */
    private List<VideoBean> ebookList;
    private VideoAdapter bookVAdapter;

    @BindView(R.id.ll_book_more)
    LinearLayout ll_book_more;
    @BindView(R.id.lv_book)
    RecyclerView lv_book;
    private List<VideoBean> hotBookList;
    private VideoHAdapter hotBookAdapter;

    @BindView(R.id.ll_all_book_more)
    LinearLayout ll_all_book_more;

    @BindView(R.id.lv_new_book)
    RecyclerView lv_new_book;
    private List<VideoBean> newBookList;
    private VideoHAdapter newBookAdapter;
    @BindView(R.id.ll_new_book_more)
    LinearLayout ll_new_book_more;

    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_all_tip)
    TextView tv_all_tip;

    @BindView(R.id.flexBox)
    RecyclerView flexBox;
    private HotTagAdapter tag1Adapter;
    private List<CategoryData> categoryData;
    /**
     * One-based page of the full list last requested. Refresh resets it to 1, load-more increments
     * it, and onGetVideoError decrements it while it is above 1.
     */
    private int page = 1;


    @Override
    protected VideoListPresenter2 createPresenter() {
        return new VideoListPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_book_home;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Sets section titles, builds adapters and layouts, then sets isPre and calls lazyLoad. The
     * first fetch happens here only if isVisible is already true.
     */
    @Override
    protected void initData() {
        tv_new.setText("重磅上新");
        tv_hot.setText("精选视频");
        tv_all.setText("全部视频");
        tv_all_tip.setText("查看全部");

        ll_refresh.setEnableRefresh(true);
        // Load-more stays off until onGetVideoSuccess sees fewer loaded items than the server's
        // totalCount.
        ll_refresh.setEnableLoadMore(false);
        categoryData = new ArrayList<>();
        bookVAdapter = new VideoAdapter(lv_all_book);
        newBookAdapter = new VideoHAdapter(lv_new_book, R.layout.item_video_h2);
        hotBookAdapter = new VideoHAdapter(lv_book);

        // Hot videos use a two-column grid, new videos a horizontal row, the full list a vertical
        // list, and category tags a four-column grid.
        lv_book.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_book.setAdapter(hotBookAdapter);
        lv_book.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(20), SizeUtils.dp2px(8), 0);

        lv_new_book.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_new_book.setAdapter(newBookAdapter);
        lv_new_book.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(20), 0, SizeUtils.dp2px(8));

        lv_all_book.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_all_book.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(20), SizeUtils.dp2px(10));
        lv_all_book.setAdapter(bookVAdapter);

        tag1Adapter = new HotTagAdapter(flexBox);
        flexBox.setLayoutManager(new GridLayoutManager(mContext, 4));
        flexBox.setAdapter(tag1Adapter);
        // Must run after the adapters are created, because it registers click listeners on them.
        initListener();
        // Marks the views as ready; lazyLoad fetches only when this flag and isVisible are both
        // true.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onGetVideoSuccess replace the full list instead of
                // appending to it.
                page = 1;
                mPresenter.getCategoryList(ParamContent.VIDEO);
                mPresenter.bannerList("video");
                mPresenter.videoGetPage(page);
                mPresenter.videoGetPage(1, "hot");
                mPresenter.newVideoGetPage(1);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, page 2 becomes 3 here; if that request fails, onGetVideoError
                // brings it back to 2 so the next attempt asks for page 3 again.
                page++;
                mPresenter.videoGetPage(page);
            }
        });
        bookVAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) -> {
            if (ebookList != null && ebookList.size() >= position) {
                JumpUtils.goVideoDetail(mContext, ebookList.get(position).getId(), 1);
            }
        });

        newBookAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) -> {
            if (newBookList != null && newBookList.size() >= position) {
                JumpUtils.goVideoDetail(mContext, newBookList.get(position).getId(), 1);
            }
        });

        hotBookAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) -> {
            if (hotBookList != null && hotBookList.size() >= position) {
                JumpUtils.goVideoDetail(mContext, hotBookList.get(position).getId(), 1);
            }
        });
        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Tag positions are offset by the entry that onCategorySuccess inserts first.
                if (categoryData != null && categoryData.size() >= position) {
                    Bundle bundle = new Bundle();
                    // Position 0 is that prepended entry with an empty id. It opens the unfiltered
                    // list with an empty recommendFlag, the same as the all-videos header. Other
                    // positions pass the category's id and name under "hotMain".
                    if (position == 0) {
                        bundle.putString("recommendFlag", "");
                    } else {
                        bundle.putString("recommendFlag", "hotMain");
                        bundle.putString("id", categoryData.get(position).getId());
                        bundle.putString("title", categoryData.get(position).getName());
                    }
                    startActivity(VideoListActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Each header opens VideoListActivity with its own recommendFlag: "hot" for the hot section,
     * an empty string for all videos, and "new" for new videos.
     */
    @OnClick({R.id.ll_book_more, R.id.ll_all_book_more, R.id.ll_new_book_more})
    void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_book_more:
                bundle.putString("recommendFlag", "hot");
                startActivity(VideoListActivity.class, bundle);
                break;
            case R.id.ll_all_book_more:
                bundle.putString("recommendFlag", "");
                startActivity(VideoListActivity.class, bundle);
                break;
            case R.id.ll_new_book_more:
                bundle.putString("recommendFlag", "new");
                startActivity(VideoListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // Clearing isPre makes this fetch run once per initData call, so becoming visible again
        // does not refetch. It requests the current page, which is 1 on a fresh fragment.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getCategoryList(ParamContent.VIDEO);
            mPresenter.bannerList("video");
            mPresenter.videoGetPage(page);
            mPresenter.videoGetPage(1, "hot");
            mPresenter.newVideoGetPage(1);
        }
    }

    @Override
    public void onBannerSuccess(List<BannerData> o) {
        // A null or empty list hides the banner instead of leaving an empty carousel.
        if (o != null && o.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter2<BannerData> adapter = new BannerImageAdapter2<BannerData>(o) {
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
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            banner.setAdapter(adapter).addBannerLifecycleObserver(this);
        } else {
            banner.setVisibility(View.GONE);
        }
        // Banner results also end the spinner. Both finish calls are made because the callback
        // cannot tell whether a refresh or a load-more started it.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCategorySuccess(List<CategoryData> o) {
        // Clearing first keeps a refresh from duplicating tags. The prepended entry puts the
        // server's categories at positions 1 and up; for example, three server categories give
        // four tags, and tag 1 is the server's first.
        categoryData.clear();
        categoryData.add(new CategoryData("", "全部"));
        categoryData.addAll(o);
        tag1Adapter.setData(categoryData);
    }

    @Override
    public void onGetVideoError(String msg) {
        // Only a load-more failure rolls the page back; page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoSuccess(VideoData o) {
        // Three outcomes: non-empty data shows the list, an empty later page ends paging, and an
        // empty first page shows the empty view.
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            lv_all_book.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<VideoBean> list = o.getList();
            // Page 1 replaces both ebookList and the adapter data, while later pages are appended.
            if (page == 1) {
                ebookList = list;
                bookVAdapter.setData(list);
            } else {
                bookVAdapter.addMoreData(list);
            }
            int totalCount = o.getTotalCount();
            int size = ebookList.size();
            LogUtils.e(totalCount + "--" + size);
            // For example, totalCount 25 with 20 loaded keeps load-more on, and 20 of 20 turns it
            // off.
            if (totalCount == size) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page > 1) {
            // An empty later page means there is nothing more to load.
            ll_refresh.setEnableLoadMore(false);
        } else {
            // Only an empty first page hides the list, so earlier pages stay visible when a later
            // page comes back empty.
            lv_all_book.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoSuccess2(VideoData o) {
        // Hides both the header and the grid when the hot list is empty. Refresh state is left to
        // the banner and full-list callbacks.
        if (o.getList() != null && o.getList().size() > 0) {
            hotBookList = o.getList();
            ll_book_more.setVisibility(View.VISIBLE);
            lv_book.setVisibility(View.VISIBLE);
            hotBookAdapter.setData(hotBookList);
        } else {
            ll_book_more.setVisibility(View.GONE);
            lv_book.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetNewVideoSuccess(VideoData o) {
        // Same show-or-hide rule as the hot section, applied to the horizontal new-video row and
        // its header.
        if (o.getList() != null && o.getList().size() > 0) {
            newBookList = o.getList();
            ll_new_book_more.setVisibility(View.VISIBLE);
            lv_new_book.setVisibility(View.VISIBLE);
            newBookAdapter.setData(newBookList);
        } else {
            ll_new_book_more.setVisibility(View.GONE);
            lv_new_book.setVisibility(View.GONE);
        }
    }
}
