/*
 * Shows paged video search results for a query, ten per page, through SearchAllPresenter.
 * setContent resets to page 1 and requests results. The load-more listener bumps the page and
 * requests the next one. onSearchSuccess replaces the adapter data on page 1 or appends on later
 * pages, then turns load-more on or off by comparing against the total count. The request and its
 * callbacks share page, so a failed or empty later page steps it back; setContent calls
 * mPresenter, so the presenter must already exist.
 */
package com.book.weaponRead.main.version2.fragment;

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
import com.book.weaponRead.adapter.SearchVideoAdapter;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.presenter.SearchAllPresenter;
import com.book.weaponRead.presenter.view.SearchAllView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class SearchVideoFragment extends BaseFragment<SearchAllPresenter> implements SearchAllView {

    private String content;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private SearchVideoAdapter videoAdapter;
    /**
     * 1-based number of the last requested page; the callbacks read it to tell a first page from
     * an appended one.
     */
    private int page = 1;
    /**
     * Items of the latest first page, used to resolve click positions and to compare against the
     * server's total count.
     */
    private List<SearchBean> list;

    public void setContent(String content) {
        this.content = content;
        // A new query always restarts at page 1, so its results replace the old list instead of
        // being appended.
        page = 1;
        mPresenter.indexSearch(content, ParamContent.VIDEO, page, 10);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Pull-to-refresh stays off; load-more starts off and is enabled only once a page shows
        // that more results remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        videoAdapter = new SearchVideoAdapter(lv_content, R.layout.item_search_video2);
        lv_content.setAdapter(videoAdapter);
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onSearchSuccess and showError step it back if
                // that page comes back empty or fails.
                page++;
                mPresenter.indexSearch(content, ParamContent.VIDEO, page, 10);
            }
        });
        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Guards against clicks before any results arrive or at a position past the end of
                // the stored list.
                if (list != null && list.size() > position) {
                    String id = list.get(position).getId();
                    String type = list.get(position).getType();
                    // Items whose type equals EXPERTS open the detail with mode 2, and all others
                    // open it with mode 1.
                    JumpUtils.goVideoDetail(mContext, id, ParamContent.EXPERTS.equals(type) ? 2 : 1);
                }
            }
        });
    }

    @Override
    public void onSearchSuccess(SearchData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<SearchBean> list = data.getList();
            if (page == 1) {
                this.list = list;
                videoAdapter.setData(list);
            } else {
                videoAdapter.addMoreData(list);
            }
            // Load-more is turned off when the reported total equals the stored list's size, e.g.
            // a total of 10 with 10 stored items, and stays on otherwise.
            if (data.getTotalCount() == this.list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // An empty later page keeps the loaded results, steps the page back and ends load-more.
            page--;
            ll_refresh.setEnableLoadMore(false);
        } else {
            // A null result, a null list or zero items on page 1 show the empty view.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Both finish calls run on every path, so the loading indicator stops whichever action
        // started the request.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSearchSuccess(SearchData2 data) {

    }

    @Override
    public void onActFollowSuccess(Object t) {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // On a later page the counter steps back so the next load-more retries the same page; on
        // page 1 the empty view replaces the list.
        if (page != 1) {
            page--;
        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

}
