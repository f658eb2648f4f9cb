/*
 * Shows a paged, vertical list of course videos for one baseId and opens the video player when a
 * row is tapped. initData builds the list, wires the listeners and calls lazyLoad, which asks the
 * presenter for page 1 only when both isPre and isVisible hold. The presenter answers through
 * onSourceSuccess or onSourceError. Load-more raises page before its request, and those callbacks
 * lower it again when a later page fails or is empty, so page names the last page actually shown.
 * baseId survives re-creation through the saved instance state.
 */
package com.book.weaponRead.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ClassListAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.ClassListData;
import com.book.weaponRead.bean.SourceListBean;
import com.book.weaponRead.presenter.ClassListPresenter;
import com.book.weaponRead.presenter.view.ClassListView;
import com.book.weaponRead.video.VideoPlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * @ Description: 课程列表
 */
public class ClassListFragment extends LazyFragment<ClassListPresenter> implements ClassListView {

/**
 * The adapter holds all loaded rows; videoList holds the first page's list, and row clicks read
 * from it.
 */
private ClassListAdapter adapter;
    private List<SourceListBean> videoList;
    /**
     * 1-based index of the page last requested; 1 means the list is replaced rather than extended.
     */
    private int page = 1;
    private String baseId;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * baseId is written to the state bundle in onSaveInstanceState, so the no-argument constructor
     * is enough when the system re-creates the fragment.
     */
    public ClassListFragment(String baseId) {
        this.baseId = baseId;
    }

    public ClassListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            baseId = savedInstanceState.getString("base_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("base_id", baseId);
    }

    @Override
    protected ClassListPresenter createPresenter() {
        return new ClassListPresenter(this);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh stays off throughout; load-more is switched on only by onSourceSuccess,
        // once it knows more rows exist.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        adapter = new ClassListAdapter(lv_content);

        lv_content.setAdapter(adapter);
        initListener();
        // isPre marks the views as ready, so a later visibility change can also trigger lazyLoad.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onSourceSuccess or onSourceError lower it again if
                // that page brings nothing.
                page++;
                mPresenter.getSourcePage(baseId, page);
            }
        });
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Clicks before the first page arrives have no list to read and are dropped.
                if (videoList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", videoList.get(position).getId());
                    startActivity(VideoPlayActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            // Cleared first, so the first page is requested at most once per view, however often
            // visibility changes.
            isPre = false;
            mPresenter.getSourcePage(baseId, page);
        }
    }

    @Override
    public void onSourceSuccess(ClassListData data) {
        // A null or empty first page swaps the list for the empty view. A null or empty later page
        // keeps the loaded rows and steps the page back.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);

            List<SourceListBean> temp = data.getList();
            if (page == 1) {
                videoList = temp;
                adapter.setData(temp);
            } else {
                adapter.addMoreData(temp);
            }
            // Load-more stays on while totalCount differs from the rows held; for example,
            // totalCount 25 with a 10-row first page keeps it on.
            if (data.getTotalCount() == videoList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            page--;
        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Both finish calls run on every path, so the load-more footer stops spinning whether or
        // not rows arrived.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSourceError(String msg) {
        // Steps back the page that load-more advanced, so the next load-more retries the same
        // page; on page 1 the current view is left as it is.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }


}
