/*
 * Shows a paged grid of videos, two per row, filtered by videoType and companyId, and opens a
 * video's detail screen on tap. The constructor arguments are written to and read back from the
 * saved state so a recreated fragment queries the same list. initData sets up the grid and
 * listeners and arms a single lazy first request, which lazyLoad sends once the fragment is
 * visible. Later pages come from load-more, and onGetVideoSuccess and onGetVideoError keep page in
 * step with what has actually loaded.
 */
package com.book.weaponRead.organ.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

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

public class VideoListFragment extends LazyFragment<VideoListPresenter> implements VideoListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private int videoType;
    private VideoHAdapter videoAdapter;
    private List<VideoBean> videoList;
    private int page = 1;
    private String companyId;

    public VideoListFragment() {
    }

    /**
     * Arguments are held only in fields; onSaveInstanceState persists them because a fragment
     * recreated by the system goes through the empty constructor.
     */
    public VideoListFragment(int videoType, String companyId) {
        this.videoType = videoType;
        this.companyId = companyId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // videoType falls back to its current value when the key is absent; companyId has no
            // fallback.
            videoType = savedInstanceState.getInt("video_type", videoType);
            companyId = savedInstanceState.getString("company_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("video_type", videoType);
        outState.putString("company_id", companyId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initToolbar(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(false);
        videoAdapter = new VideoHAdapter(lv_content);
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.WRAP_CONTENT);
        // Gives the grid a 15dp left and 10dp top margin inside the refresh layout.
        layoutParams.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(10), 0, 0);
        lv_content.setLayoutParams(layoutParams);
        lv_content.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_content.setAdapter(videoAdapter);
        initListener();
        // isPre marks the views as ready; lazyLoad then requests page 1 now if the fragment is
        // already visible, otherwise on a later lazyLoad call.
        isPre = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Requires both flags and clears isPre after sending, so the first page is requested at
        // most once per initData.
        if (isPre && isVisible) {
            mPresenter.videoGetPage(page, companyId, videoType);
            isPre = false;
        }
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any page has loaded the request restarts at page 1; otherwise it asks for
                // the next page.
                page = videoList == null ? 1 : page + 1;
                mPresenter.videoGetPage(page, companyId, videoType);
            }
        });
        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (videoList == null || videoList.size() < position) {
                    return;
                }
                JumpUtils.goVideoDetail(mContext, videoList.get(position).getId(), 2);
            }
        });
    }

    @Override
    public void onCategorySuccess(List<CategoryData> resultBean) {

    }

    @Override
    public void onGetVideoSuccess(VideoData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<VideoBean> video = data.getList();
            // Page 1 replaces videoList and the adapter data, later pages are only appended to the
            // adapter; load-more stays on until the reported total equals videoList.size().
            if (page == 1) {
                videoList = video;
                videoAdapter.setData(video);
            } else {
                videoAdapter.addMoreData(video);
            }
            if ((data.getTotalCount()) == videoList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            page = page - 1;
        } else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoError(String msgStr) {
        // On failure the page counter steps back so the next load-more retries the same page; the
        // grid is left as it is.
        if (page != 1) {
            page = page - 1;
        }
        ToastUtils.showLong(msgStr);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoListSuccess(List<VideoBean> resultBean) {

    }
}
