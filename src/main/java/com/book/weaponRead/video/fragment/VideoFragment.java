/*
 * Lists video courses in a two-column grid for one first-level category, with an optional
 * horizontal row of sub-category tags from tagList. initData wires the views and listeners, sets
 * isPre and calls lazyLoad. lazyLoad sends the first request only once the views are ready and the
 * fragment is visible. A tag click and load-more both go through videoGetPage with the current
 * page, category ids and recommendFlag. onGetVideoSuccess replaces the list on page 1 and appends
 * otherwise. The error and empty paths step page back so the next load-more asks for the same page
 * again.
 */
package com.book.weaponRead.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.adapter.VideoAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.VideoListPresenter;
import com.book.weaponRead.presenter.view.VideoListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 视频课列表
 */
public class VideoFragment extends LazyFragment<VideoListPresenter> implements VideoListView {


    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_tag_1)
    RecyclerView lv_tag_1;
    @BindView(R.id.lv_tag_2)
    RecyclerView lv_tag_2;
    @BindView(R.id.lv_tag_3)
    RecyclerView lv_tag_3;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * One-based number of the page last requested. It is stepped back when a later page fails or
     * comes back empty.
     */
    private int page = 1;
    private String firstCateId;//课程类别`存这个
    private String lastCateId;
    /**
     * Sent unchanged with every request from this fragment.
     */
    private String recommendFlag = "0";
    private VideoAdapter videoAdapter;
    private TagAdapter tagAdapter;
    /**
     * Tags supplied by the two-argument constructor. When null, the tag row is hidden and an empty
     * lastCateId is sent.
     */
    private List<CategoryData> tagList;
    /**
     * The list from the latest page-1 response. Row clicks index into it, and load-more treats
     * null as "nothing loaded yet".
     */
    private List<VideoBean> videoList;

    public VideoFragment(List<CategoryData> data, String firstCateId) {
        this.tagList = data;
        this.firstCateId = firstCateId;
    }

    public VideoFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_class_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    public void onCategorySuccess(List<CategoryData> categories) {

    }

    @Override
    public void onGetVideoListSuccess(List<VideoBean> videos) {

    }

    @Override
    public void onGetVideoSuccess(VideoData videoData) {
        if (videoData != null && videoData.getList() != null && videoData.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<VideoBean> data = videoData.getList();
            if (page == 1) {
                videoList = data;
                videoAdapter.setData(data);
            } else {
                videoAdapter.addMoreData(data);
            }
            // Load-more is switched off once the reported total equals the size of videoList. For
            // example, a total of 10 with a first page of 10 items turns it off. A total of 25
            // with 10 items leaves it on.
            if (videoData.getTotalCount() == videoList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);

            }
        } else {
            // An empty or missing first page shows the empty view. Later pages keep what is
            // already on screen and step page back.
            if (page == 1) {
                lv_content.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            } else {
                page--;
            }
        }
        // Both indicators are finished on every response, so whichever gesture started the request
        // stops spinning.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoError(String msg) {
        // Page 1 is never stepped back, so page never drops below 1. For example, a failed load of
        // page 3 leaves page at 2.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    protected void initData() {
        lv_tag_2.setVisibility(View.GONE);
        lv_tag_3.setVisibility(View.GONE);
        // Pull-to-refresh is off. Paging happens only through load-more, and filter changes come
        // from tag clicks.
        ll_refresh.setEnableRefresh(false);
        tagAdapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_tag_1.setAdapter(tagAdapter);

        videoAdapter = new VideoAdapter(lv_content);
        // Two-column grid for the video cards.
        lv_content.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_content.setAdapter(videoAdapter);
        initListener();

        // Marks the views as ready. If the fragment is not visible yet, lazyLoad returns and the
        // first fetch waits for a later lazyLoad call.
        isPre = true;
        lazyLoad();
    }


    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With nothing loaded yet, load-more restarts at page 1 instead of advancing.
                page = videoList == null ? 1 : page + 1;
                mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        tagAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // A tag change always restarts paging. onGetVideoSuccess then replaces the grid
                // instead of appending to it.
                page = 1;
                //注意所有需要手动去调用setselect里面的方法
                tagAdapter.setSelectedList(position);
                // The selected tag's id becomes the sub-category filter for this and later
                // load-more requests.
                lastCateId = tagList.get(position).getId();
                mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // A null list skips the jump. The trailing 1 is passed through to the detail
                // screen unchanged.
                if (videoList != null && videoList.size() >= position) {
                    JumpUtils.goVideoDetail(mContext, videoList.get(position).getId(), 1);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (!isPre || !isVisible) return;
        if (tagList != null) {
            // With tags present, the first tag is preselected and used as the initial filter.
            lastCateId = tagList.get(0).getId();
            tagAdapter.setSelectedList(0);
            lv_tag_1.setVisibility(View.VISIBLE);
        } else {
            lastCateId = "";
            lv_tag_1.setVisibility(View.GONE);
        }
        mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
        // Cleared after the request so later lazyLoad calls do not fetch again.
        isPre = false;
    }

}
