/*
 * Shows a paged list of articles for one categoryId and articleType, and opens an article's detail
 * page when a row is tapped. The first page is requested once, from lazyLoad, when the views are
 * ready and the fragment is visible; each later page comes from a load-more gesture. page is
 * raised before every load-more request and lowered again when that request fails or returns
 * nothing, so the next gesture asks for the same page. The PostListView callbacks switch between
 * the list and the empty view and stop the refresh layout's indicator.
 */
package com.book.weaponRead.organ.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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

import java.util.List;

public class ArticleListFragment extends LazyFragment<PostListPresenter> implements PostListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    /**
     * This is the 1-based number of the page last requested, and limit rows are asked for per
     * request.
     */
    private int page = 1;
    private int limit = 10;
    private String categoryId;
    private String articleType;
    private InfoAdapter articleAdapter;
    private List<ArticleBean> articleList;

    /**
     * The system uses this no-argument form when it recreates the fragment, which is why
     * categoryId and articleType are also kept in the saved state.
     */
    public ArticleListFragment() {
    }

    public ArticleListFragment(String categoryId, String type) {
        this.categoryId = categoryId;
        this.articleType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only on recreation, and there the fields would otherwise
        // be null.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("category_id");
            articleType = savedInstanceState.getString("article_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("category_id", categoryId);
        outState.putString("article_type", articleType);
    }

    @Override
    protected PostListPresenter createPresenter() {
        return new PostListPresenter(this);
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
        // Pull-to-refresh stays off throughout, and load-more stays off until a page shows that
        // more rows remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        articleAdapter = new InfoAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.addItemDecoration(
                BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false)
        );
        lv_content.setAdapter(articleAdapter);
        initListener();
        // isPre marks the views as ready. If isVisible is false now, isPre stays true and the
        // first request waits for a later lazyLoad call.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.getArticlePage(page, limit, categoryId, articleType);
            }
        });
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (articleList != null && articleList.size() >= position) {
                    JumpUtils.goArticleDetail(mContext, articleList.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            // Cleared before the request so the first page is fetched only once.
            isPre = false;
            mPresenter.getArticlePage(page, limit, categoryId, articleType);
        }
    }

    @Override
    public void onBannerSuccess(List<BannerData> list) {
    }

    @Override
    public void onGetArticlePageSuccess(ArticleData articleData) {
        if (articleData != null && articleData.getList() != null && articleData.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<ArticleBean> list = articleData.getList();
            // Page 1 replaces the adapter's data and becomes articleList; later pages are appended
            // to the adapter.
            if (page == 1) {
                articleList = list;
                articleAdapter.setData(list);
            } else {
                articleAdapter.addMoreData(list);
            }
            // Load-more stays on while the server's total differs from articleList's size. For
            // example, a total of 25 with a first page of 10 gives 10 ≠ 25, so more can be loaded.
            if (articleData.getTotalCount() == articleList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // A null or empty later page keeps the loaded rows and steps page back.
            page--;
        } else {
            // A null or empty first page shows the empty view in place of the list.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Both are called in every branch, so whichever indicator is running stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetArticlePageSuccess(List<ArticleBean> list) {
    }

    @Override
    public void onGetArticleError(String msg) {
        // For example, a failed request for page 3 sets page back to 2, so the next load-more asks
        // for 3 again. A failed first page keeps page at 1 and leaves the views as they are.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }


}
