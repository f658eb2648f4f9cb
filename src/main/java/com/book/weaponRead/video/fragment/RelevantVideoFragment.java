/*
 * Lists related videos in a two-column grid with paged loading. lazyLoad sends the first request
 * with page, category1Id and id once the fragment is ready and visible. onGetVideoSuccess replaces
 * or appends list data depending on page, and keeps load-more on while videoList.size() differs
 * from the reported total; each load-more increments page before asking again. category1Id, id and
 * type come from the constructor and survive recreation through the saved state bundle, and type
 * is forwarded when an item opens video detail.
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.VideoHAdapter;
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
 * 功能: 相关课程视频列表
 */

public class RelevantVideoFragment extends LazyFragment<VideoListPresenter> implements VideoListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private VideoHAdapter videoAdapter;
    private List<VideoBean> videoList;
    /**
     * Page number sent to videoGetPage3. It is incremented before each load-more and reduced again
     * on error. Only a response while page is 1 replaces the list; any other value appends.
     */
    private int page = 10;

    private String category1Id;
    private String id;

    private int type;

    /**
     * Used when creating the fragment in code. The values are written to the saved state so they
     * come back after recreation.
     */
    public RelevantVideoFragment(String category1Id, String id, int type) {
        this.id = id;
        this.category1Id = category1Id;
        this.type = type;
    }

    /**
     * The no-argument form lets the system recreate the fragment; the fields are then restored
     * from the bundle in onCreate.
     */
    public RelevantVideoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            category1Id = savedInstanceState.getString("category1_id");
            id = savedInstanceState.getString("video_id");
            // If the key is missing, the current type field is kept as the default, which is 0
            // after the no-argument constructor.
            type = savedInstanceState.getInt("video_type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putString("category1_id", category1Id);
        outState.putString("video_id", id);
        outState.putInt("video_type", type);
    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // Both gestures start off. Load-more is only switched on by a paged response whose item
        // count differs from the total.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);

        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Adds a 15dp top margin above the list.
        p.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(15), 0, 0);
        lv_content.setLayoutParams(p);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new VideoHAdapter(lv_content);
        // This second call replaces the linear manager, so the list is laid out in a two-column
        // grid.
        lv_content.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_content.setAdapter(videoAdapter);

        initListener();

        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {


                // page goes up before the request, and onGetVideoError steps it back so a failed
                // page is asked for again. Example: a failure at page 3 returns page to 2, and the
                // next load-more requests page 3 again.
                page++;
                mPresenter.videoGetPage3(page, category1Id, id);
            }
        });

        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Uses videoList, which is set by page-1 and full-list responses. It is null
                // before any data, so early clicks are ignored; the constructor's type goes to the
                // detail screen.
                if (videoList != null && videoList.size() >= position)
                    JumpUtils.goVideoDetail(mContext, videoList.get(position).getId(), type);
            }
        });
    }


    @Override
    protected void lazyLoad() {
        // Requests only when the views are ready and the fragment is visible. isPre is cleared
        // first, so there is one request per initData.
        if (!isPre || !isVisible) {
            return;
        }
        isPre = false;

        mPresenter.videoGetPage3(page, category1Id, id);

    }

    @Override
    public void onGetVideoSuccess(VideoData videoData) {
        if (videoData != null && videoData.getList() != null && videoData.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<VideoBean> list = videoData.getList();

            // Page 1 replaces both the adapter data and videoList; later pages are appended to the
            // adapter.
            if (page == 1) {
                videoList = list;
                videoAdapter.setData(videoList);
            } else {
                videoAdapter.addMoreData(list);
            }

            // Load-more stays on until the held count equals the total. With a total of 8 and 8
            // items in videoList it is turned off; with 5 items it stays on.
            int totalCount = videoData.getTotalCount();
            int nowCount = videoList.size();
            LogUtils.e(totalCount + "---" + nowCount);
            if (totalCount == nowCount) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else {
            // An empty or missing list shows the empty view instead of the list.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Both finish calls run on every path, so neither indicator is left spinning.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }


    @Override
    public void onGetVideoListSuccess(List<VideoBean> videoBeans) {
        if (videoBeans != null && videoBeans.size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);

            videoList = videoBeans;
            videoAdapter.setData(videoBeans);


        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoError(String msg) {
        // page is never decremented from 1, so errors cannot push it below 1. The message is shown
        // as a long toast.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCategorySuccess(List<CategoryData> categoryData) {

    }
}
