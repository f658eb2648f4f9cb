/*
 * Shows one category's articles as a paged list with pull-to-refresh and load-more, fetched
 * through PostListPresenter, which reports back through the PostListView callbacks below. initData
 * sets up the list and listeners, then calls lazyLoad, which sends the first request only when the
 * fragment is both prepared and visible. The page field is shared by the requests and the
 * callbacks. Refresh resets it, load-more advances it, and the callbacks read it to choose between
 * replacing and appending, and step it back when a load fails. categoryId is written to the
 * saved-state bundle, so it survives recreation.
 */
package com.book.weaponRead.community;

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
import com.book.weaponRead.adapter.InfoAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.presenter.PostListPresenter;
import com.book.weaponRead.presenter.view.PostListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ArticleDetailsFragment extends LazyFragment<PostListPresenter> implements PostListView{
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    private InfoAdapter articleAdapter;
    /**
     * Holds the list from the last non-empty first page. It stays null until one arrives, and both
     * load-more and the item click handler check for that.
     */
    private List<ArticleBean> articleList;
    private String categoryId;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;

    /**
     * The id is kept only in a field, not in the fragment arguments, so onSaveInstanceState and
     * onCreate carry it across recreation.
     */
    public ArticleDetailsFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Android uses the no-argument constructor when it recreates a fragment; categoryId is then
     * read back from the saved bundle in onCreate.
     */
    public ArticleDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first creation the bundle is null, so the value given to the constructor stays.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("category_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putString("category_id", categoryId);
    }

    @Override
    protected PostListPresenter createPresenter() {
        return new PostListPresenter(this);
    }

    @Override
    protected void initData() {
        // The adapter must exist before initListener, which registers the item click listener on
        // it.
        articleAdapter = new InfoAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA,false));
        lv_content.setAdapter(articleAdapter);
        initListener();
        // Marks the views as ready. lazyLoad still returns without loading if the fragment is not
        // visible.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so the success callback replaces the list
                // instead of appending to it.
                page = 1;
                mPresenter.getArticlePage(page, categoryId);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any first page has loaded, load-more asks for page 1 again. For example,
                // page 1 with articleList null stays 1, while page 1 after a loaded first page
                // becomes 2.
                page = articleList == null ? 1 : page + 1;
                mPresenter.getArticlePage(page, categoryId);
            }
        });
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if(articleList != null && articleList.size() >= position){
                    JumpUtils.goArticleDetail(mContext,articleList.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if(!isPre || !isVisible){
            return;
        }
        // Clearing the flag makes this first load run at most once per initData; later loads come
        // from refresh or load-more.
        isPre = false;
        mPresenter.getArticlePage(page, categoryId);
    }

    @Override
    public void onGetArticlePageSuccess(ArticleData o) {
        if(o != null && o.getList() != null && o.getList().size() >0){
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<ArticleBean> list = o.getList();
            // Page 1 replaces the adapter data and keeps the list reference; any later page is
            // appended.
            if(page == 1){
                articleList = list;
                articleAdapter.setData(list);
            } else {
                articleAdapter.addMoreData(list);
            }
            // Load-more is switched off when the server's totalCount equals the size of
            // articleList. For example, a totalCount of 10 with 10 items disables it, and 25 with
            // 10 items enables it.
            if(o.getTotalCount() == articleList.size()){
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            // A null or empty first page shows the empty view.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        } else {
            // A null or empty later page keeps the shown articles, steps page back and ends
            // load-more.
            page--;
            ll_refresh.setEnableLoadMore(false);
        }
        // Both finish calls run on every path, so whichever gesture started the request has its
        // indicator stopped.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * Does nothing; this screen relies on the paged callback above.
     */
    @Override
    public void onGetArticlePageSuccess(List<ArticleBean> o) {

    }

    @Override
    public void onGetArticleError(String msg) {
        // A failed later page steps page back, so the next load-more asks for the same page again.
        // For example, a failure on page 3 sets page to 2, and the next attempt requests 3. A
        // failure on page 1 leaves page at 1.
        if(page != 1){
            page--;
        }
        ToastUtils.showLong(msg);
        // The indicators are stopped on failure as well as on success.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onBannerSuccess(List<BannerData> o) {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain ll_refresh, view_empty and lv_content, which the view binding
        // looks up.
        return R.layout.comm_refresh;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

}
