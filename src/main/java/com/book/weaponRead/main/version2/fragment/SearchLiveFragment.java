/*
 * Shows paged live-stream search results and opens one when it is tapped. The category is always
 * ParamContent.LIVE, so the fragment keeps no type and saves no state. setContent starts the query
 * at page 1 with ten items, and each load-more scroll asks for the next page. The replies come
 * through onSearchSuccess or showError, which share the page counter and the first page's list
 * with the click handler.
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
import com.book.weaponRead.adapter.SearchLiveAdapter;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.presenter.SearchAllPresenter;
import com.book.weaponRead.presenter.view.SearchAllView;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StaticUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class SearchLiveFragment extends BaseFragment<SearchAllPresenter> implements SearchAllView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * Current page, counted from 1. It is raised for load-more and lowered again when that page is
     * empty or fails.
     */
    private int page = 1;
    private String content;
    private SearchLiveAdapter liveAdapter;
    /**
     * The first page of results as received. Clicks index into it, and its size is checked against
     * the server total.
     */
    private List<SearchBean> list;

    /**
     * Starts a new search. Resetting the page makes the reply replace the list, and later pages
     * reuse this query.
     */
    public void setContent(String content){
        this.content = content;
        page = 1;
        mPresenter.indexSearch(content, ParamContent.LIVE,page,10);
    }

    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initData() {
        // Both gestures start disabled; load-more is enabled by onSearchSuccess when more items
        // remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        liveAdapter = new SearchLiveAdapter(lv_content);
        lv_content.setAdapter(liveAdapter);

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request and given back on an empty or failed
                // reply.
                page++;
                mPresenter.indexSearch(content, ParamContent.LIVE,page,10);
            }
        });
        liveAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (null == list || list.size() < position)
                    return;
                String id = list.get(position).getId();
                // Items whose source type is "course" open the live detail page. All other items
                // go to StaticUtil.setLiveJump with their status, view URL and id.
                String sourceType = list.get(position).getSourceType();
                if ("course".equals(sourceType)){
                    JumpUtils.goLiveDetail(mContext,id);
                }else {
                    StaticUtil.setLiveJump(mContext,list.get(position).getStatus(),list.get(position).getViewUrl(),id);
                }
            }
        });
    }

    @Override
    public void onSearchSuccess(SearchData o) {
        // When no items arrive on page 1, the empty view is shown. On a later page the number is
        // given back and load-more stops.
        if (null == o || null == o.getList() || o.getList().size() <= 0) {
            if (page == 1) {
                view_empty.setVisibility(View.VISIBLE);
                lv_content.setVisibility(View.GONE);
            } else {
                page--;
                ll_refresh.setEnableLoadMore(false);
            }
        }else {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);

            List<SearchBean> list = o.getList();
            // Page 1 replaces the adapter data and becomes this.list; later pages are appended
            // through the adapter.
            if (page == 1){
                this.list = list;
                liveAdapter.setData(list);
            }else {
                liveAdapter.addMoreData(list);
            }
            // For example, a total of 12 with 10 held keeps load-more on, while a total of 10 with
            // 10 held turns it off.
            if (o.getTotalCount() == this.list.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // Both indicators are stopped on every reply, so the layout does not stay in a loading
        // state.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * This fragment handles only the list-style search reply and has no follow action, so this
     * callback and the next one do nothing.
     */
    @Override
    public void onSearchSuccess(SearchData2 o) {

    }

    @Override
    public void onActFollowSuccess(Object o) {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed later page gives back its number so it can be asked for again; a failed first
        // page shows the empty view.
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
