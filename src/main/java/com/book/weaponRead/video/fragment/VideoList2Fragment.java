/*
 * Shows a vertical, paged list of videos that runs one of two queries. When showType is 1, it
 * pages a topic's items through getItemList. Otherwise it pages videos by category ids and
 * recommendFlag through videoGetPage. Both take the optional name filter. Every fetch goes through
 * getData with the current page. The first fetch waits in lazyLoad until the views are ready and
 * the fragment is visible. setVideoName, setId and becoming visible again each reset to page 1 and
 * refetch. Paged results replace the list on page 1 and append otherwise. onGetVideoListSuccess
 * replaces the whole list. Constructor arguments are written to and read back from the instance
 * state bundle.
 */
package com.book.weaponRead.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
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

public class VideoList2Fragment extends LazyFragment<VideoListPresenter> implements VideoListView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private int page = 1;
    private String firstCateId;
    private String lastCateId;
    /**
     * Empty unless the two-argument constructor supplies a value. That constructor also leaves
     * showType at 0, so the category query is used.
     */
    private String recommendFlag = "";
    private VideoAdapter videoAdapter;
    private List<VideoBean> videoList;
    /**
     * Null until setVideoName is called. It is sent with both query types and is not kept in the
     * instance state.
     */
    private String videoName;
    private String topicId;
    /**
     * 1 selects the topic query in getData. Any other value selects the category query.
     */
    private int showType=0;

    public VideoList2Fragment(int showType,String firstCateId,String topicId) {
        this.firstCateId = firstCateId;
        this.topicId = topicId;
        this.showType = showType;
    }

    public VideoList2Fragment(int showType,String firstCateId,String lastCateId,String topicId) {
        this.firstCateId = firstCateId;
        this.lastCateId = lastCateId;
        this.topicId = topicId;
        this.showType = showType;
    }

    public VideoList2Fragment(String firstCateId, String recommendFlag) {
        this.recommendFlag = recommendFlag;
        this.firstCateId = firstCateId;
    }

    public VideoList2Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created fragment comes in through the no-argument constructor, so the constructor
        // fields are read back here. Missing keys keep showType and recommendFlag at their current
        // values and leave the other fields null. Page and the name filter are not restored.
        if (savedInstanceState != null) {
            showType = savedInstanceState.getInt("show_type", showType);
            firstCateId = savedInstanceState.getString("first_cate_id");
            lastCateId = savedInstanceState.getString("last_cate_id");
            topicId = savedInstanceState.getString("topic_id");
            recommendFlag = savedInstanceState.getString("recommend_flag", recommendFlag);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("show_type", showType);
        outState.putString("first_cate_id", firstCateId);
        outState.putString("last_cate_id", lastCateId);
        outState.putString("topic_id", topicId);
        outState.putString("recommend_flag", recommendFlag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onCategorySuccess(List<CategoryData> categories) {
        // A non-empty category list triggers a fetch for the current page. A null or empty list
        // does nothing.
        if (categories != null && categories.size() > 0) {
            getData();
        }
    }



    @Override
    public void onGetVideoListSuccess(List<VideoBean> videos) {
        // Replaces the whole list with no paging. Load-more state and the refresh indicators are
        // left untouched.
        if (videos != null && videos.size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            videoList = videos;
            videoAdapter.setData(videos);
        } else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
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
            // Load-more turns on only while the reported total differs from the size of videoList.
            // For example, a total of 8 and a first page of 8 turns it off.
            if (videoData.getTotalCount() == videoList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);

            }
        } else if (page != 1) {
            // An empty later page keeps what is on screen and steps page back, so the next
            // load-more retries that page.
            page--;
        } else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoError(String msg) {
        // Page 1 is never stepped back, so page stays at 1 or higher.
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
        ll_refresh.setEnableRefresh(false);
        // Load-more stays off until a paged response shows more items remain.
        ll_refresh.setEnableLoadMore(false);
        videoAdapter = new VideoAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(videoAdapter);
        initListener();

        isPre = true;
        lazyLoad();
    }

    private void getData() {
        if (1 == showType) {
            // Topic mode sends the topic id, the constant 3 and the first category id. lastCateId
            // and recommendFlag are not sent in this mode.
            mPresenter.getItemList(page, topicId, 3, firstCateId,videoName);
        } else {
            mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag,videoName);

        }
    }

    @Override
    protected void lazyLoad() {
        if (!isPre || !isVisible) return;
        getData();
        isPre = false;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it refetches from page 1.
        if (!hidden && isAdded()) {
            page = 1;
            getData();
        }
    }


    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. The error and empty paths step it back again.
                page++;
                getData();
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

    /**
     * Sets the name filter, restarts at page 1 and fetches at once. The name stays in effect for
     * later load-more and re-show fetches.
     */
    public void setVideoName(String videoName) {
        this.videoName = videoName;
        page = 1;
        getData();
    }

    /**
     * Replaces both category ids, restarts at page 1 and fetches at once. The ids are also written
     * to instance state.
     */
    public void setId(String firstCateId, String lastCateId) {
        this.firstCateId = firstCateId;
        this.lastCateId = lastCateId;
        page = 1;
        getData();
    }

}
