/*
 * Shows one category of paged search results in a vertical list and opens a detail screen when an
 * item is tapped. A caller passes the query to setContent, which resets to page 1 and asks the
 * presenter for ten items. Each load-more scroll then requests the next page. The presenter
 * answers through onSearchSuccess or showError, and these share the page counter, the query, the
 * type and the first page's list with the click handler. Results use the adapter that initData
 * builds, so searches must start after initData has run. Pull-to-refresh stays off, and load-more
 * is switched on only while the server's total differs from the size of the list held.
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
import com.book.weaponRead.adapter.SearchBookAdapter;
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

public class SearchBookFragment extends BaseFragment<SearchAllPresenter> implements SearchAllView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * Current page, counted from 1. It is raised before each load-more request and lowered again
     * by showError, so a page that fails can be requested again.
     */
    private int page = 1;
    /**
     * Category sent with every search and used to choose the detail screen. It is restored from
     * the saved state under "search_type", because the system recreates the fragment through the
     * no-argument constructor, which leaves it null.
     */
    private String type;
    private String content;
    private SearchBookAdapter bookAdapter;
    /**
     * The first page of results as received. Item clicks index into it, and onSearchSuccess
     * compares its size with the server total.
     */
    private List<SearchBean> list;

    public SearchBookFragment(String type){
        this.type = type;
    }

    public SearchBookFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; a new one keeps the type given to its
        // constructor.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("search_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("search_type", type);
    }

    /**
     * Starts a new search. Later load-more pages reuse this query, and resetting the page makes
     * the reply replace the list instead of adding to it. For example, after paging to 3, a new
     * query asks for page 1 with 10 items.
     */
    public void setContent(String content){
        this.content = content;
        page = 1;
        mPresenter.indexSearch(content,type,page,10);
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
        // Both gestures start disabled; onSearchSuccess enables load-more once a page shows that
        // more items remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        bookAdapter = new SearchBookAdapter(lv_content,type);
        lv_content.setAdapter(bookAdapter);

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; showError lowers it again if this page
                // fails.
                page++;
                mPresenter.indexSearch(content,type,page,10);
            }
        });
        bookAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Ignores taps that arrive before the first results or point outside the held
                // list.
                if (null == list || list.size() <= position)
                    return;
                String id = list.get(position).getId();
                // The audio-style categories open the audio detail, which also receives the type.
                // The e-book categories open the book detail. Any other type ignores the tap.
                if (ParamContent.ABOOK.equals(type) || ParamContent.ZYABOOK.equals(type) ||ParamContent.AUDIO.equals(type)){
                    JumpUtils.goAudioDetail(mContext,id,list.get(position).getSourceType(),type);
                }else if (ParamContent.EBOOK.equals(type) || ParamContent.ZYEBOOK.equals(type)){
                    JumpUtils.goBookDetail(mContext,id,list.get(position).getSourceType());
                }
            }
        });
    }

    @Override
    public void onSearchSuccess(SearchData o) {
        // When no items arrive on page 1, the empty view replaces the list. On a later page the
        // list is left as it is.
        if (null == o || null == o.getList() || o.getList().size() <= 0) {
            if (page == 1) {
                view_empty.setVisibility(View.VISIBLE);
                lv_content.setVisibility(View.GONE);
            }
        }else {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);

            List<SearchBean> list = o.getList();
            // Page 1 replaces the adapter data and becomes this.list; later pages are appended
            // through the adapter.
            if (page == 1){
                this.list = list;
                bookAdapter.setData(list);
            }else {
                bookAdapter.addMoreData(list);
            }
            // For example, a total of 25 with 10 held leaves load-more on, while a total of 10
            // with 10 held turns it off.
            if (o.getTotalCount() == this.list.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // Both loading indicators are stopped whatever the outcome, so the layout does not stay in
        // a loading state.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * This fragment has no follow action and handles only the list-style search reply, so this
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
        // A failed later page gives back its number, so the next load-more asks for it again. A
        // failed first page shows the empty view.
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
