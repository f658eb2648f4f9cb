/*
 * Shows a two-column, paged grid of short videos that belong to one source, given by sourceId and
 * sourceType; type 1 requests ParamContent.EXPERTS and any other value ParamContent.ORGAN. The
 * source is set by the two-argument constructor and kept in the saved instance state, because the
 * system recreates fragments with the empty constructor. lazyLoad fetches the first page once the
 * fragment is visible, and load-more asks for later pages. onSmallVideoSuccess replaces the grid
 * on page 1, appends on later pages and turns load-more off once totalCount is reached. An empty
 * or failed later page steps page back, so the same page is requested again.
 */
package com.book.weaponRead.organ.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ShortVideoAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ExpertListBean;
import com.book.weaponRead.bean.ExpertListData;
import com.book.weaponRead.presenter.ShortVideoPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class ShortVideoFragment extends LazyFragment<ShortVideoPresenter> implements ShortVideoPresenter.ShortVideoView {
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    private ShortVideoAdapter adapter;
    private String sourceId;
    private int sourceType;
    private int page = 1;
    private List<ExpertListBean> expertList;

    /**
     * Used when the system recreates the fragment; onCreate then restores sourceId and sourceType.
     */
    public ShortVideoFragment() {
    }

    public ShortVideoFragment(String sourceId, int sourceType) {
        this.sourceId = sourceId;
        this.sourceType = sourceType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            sourceId = savedInstanceState.getString("source_id");
            // The current sourceType is the default value, so a missing key leaves it unchanged.
            sourceType = savedInstanceState.getInt("source_type", sourceType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("source_id", sourceId);
        outState.putInt("source_type", sourceType);
    }

    @Override
    protected ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(this);
    }

    @Override
    protected void initData() {
        // Only load-more is used here: pull-to-refresh is off, and the first page is loaded by
        // lazyLoad.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableNestedScroll(true);
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds 5dp side margins around the grid inside the refresh layout.
        layoutParams.setMargins(SizeUtils.dp2px(5) , 0 , SizeUtils.dp2px(5) ,0);
        lv_content.setLayoutParams(layoutParams);
        lv_content.setNestedScrollingEnabled(false); // 禁用滑动

        GridLayoutManager manager = new GridLayoutManager(mContext , 2);
        lv_content.setLayoutManager(manager);
        adapter = new ShortVideoAdapter(lv_content , 1);
        lv_content.setAdapter(adapter);
        lv_content.setFocusable(false);
        lv_content.setNestedScrollingEnabled(false); // 禁用滑动

        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If no list has been kept yet, load-more asks for page 1 again instead of moving
                // on; for example, when page 1 came back empty, expertList is still null, so page
                // stays 1.
                page = expertList == null ? 1 : page + 1;
                mPresenter.getSmallVideoList(page, sourceId, sourceType == 1 ? ParamContent.EXPERTS : ParamContent.ORGAN);
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (expertList == null || expertList.size() < position)
                    return;
                // Passes the fragment's own source and the tapped position, not fields read from
                // the tapped item.
                JumpUtils.goShortVideoPlay(mContext, sourceId, sourceType == 1 ? ParamContent.EXPERTS : ParamContent.ORGAN, position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
        // isPre is cleared before the request is sent, so later lazyLoad calls do not fetch again
        // until initData sets it.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getSmallVideoList(page, sourceId, sourceType == 1 ? ParamContent.EXPERTS : ParamContent.ORGAN);
        }
    }

    @Override
    public void onSmallVideoSuccess(ExpertListData data) {
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            // An empty first page shows the empty view; an empty later page only undoes the page
            // step, so an empty page 3 sets page back to 2.
            if (page == 1) {
                view_empty.setVisibility(View.VISIBLE);
                lv_content.setVisibility(View.GONE);
            } else {
                page--;
            }
        } else {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<ExpertListBean> list = data.getList();
            // Page 1 replaces the data and stores the list in expertList; later pages are appended
            // through the adapter.
            if (page == 1) {
                expertList = list;
                adapter.setData(expertList);
            } else {
                adapter.addMoreData(list);
            }
            // Load-more is turned off when the reported totalCount equals the size of expertList,
            // for example totalCount 10 with 10 items; otherwise it stays on.
            if (data.getTotalCount() == expertList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // Both indicators are ended on every success, whether the page was empty or not.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSmallVideoError(String msg) {
        // Undoes the page step so the next load-more asks for the failed page again; page 1 stays
        // at 1.
        if (page != 1)
            page--;
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
