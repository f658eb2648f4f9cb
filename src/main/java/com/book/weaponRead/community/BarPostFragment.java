/*
 * Shows one bar's posts as a pull-to-refresh, paged list, optionally narrowed by a recommend flag.
 * initData wires up the RecyclerView and its listeners, then calls lazyLoad, which asks
 * BarPostPresenter for the current page. Refresh, load-more and like taps also go through the
 * presenter. Results come back through the BarPostView callbacks: onGetPostSuccess and
 * onGetPostError move the shared page counter and end the spinners, while onLikeSuccess updates
 * the item recorded in zanIndex. The bar id and flag are set by the constructor and kept across
 * recreation through the saved-state bundle.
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
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ArticleAdapter2;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BaBean;
import com.book.weaponRead.presenter.BarPostPresenter;
import com.book.weaponRead.presenter.view.BarPostView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BarPostFragment extends LazyFragment<BarPostPresenter> implements BarPostView {

    /**
     * Bar whose posts are listed; it is sent with every page request and saved under "bar_id".
     */
    private String id;

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;


    private ArticleAdapter2 articleAdapter;
    private List<ArticleBean> articleList;

    /**
     * One-based page last requested; callbacks roll it back when a later page fails or comes back
     * empty, and page 1 is never decremented.
     */
    private int page = 1;
    /**
     * Position of the item whose like request is in flight, or -1 when none; onLikeSuccess reads
     * and then clears it.
     */
    private int zanIndex = -1;
    /**
     * Passed to getPostPage unchanged; BarPostListActivity supplies "" for one tab and "1" for the
     * other.
     */
    private String recommendFlag = "";

    /**
     * The framework re-creates fragments through this constructor, which leaves id null and
     * recommendFlag "" until onCreate restores them from the saved bundle.
     */
    public BarPostFragment() {
    }

    public BarPostFragment(String id, String recommendFlag) {
        this.recommendFlag = recommendFlag;
        this.id = id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written in onSaveInstanceState; the flag falls back to its
        // current value when absent.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("bar_id");
            recommendFlag = savedInstanceState.getString("recommend_flag", recommendFlag);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("bar_id", id);
        outState.putString("recommend_flag", recommendFlag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected BarPostPresenter createPresenter() {
        return new BarPostPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(true);
        articleAdapter = new ArticleAdapter2(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(5).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(articleAdapter);
        initListener();
        // isPre is set before lazyLoad, so the first request goes out here when isVisible is
        // already true; otherwise nothing is requested here.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so onGetPostSuccess replaces the list
                // rather than appending to it.
                page = 1;
                mPresenter.getPostPage(page, id, recommendFlag);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no list loaded yet, load-more asks for page 1 instead of advancing, for
                // example after a failed first load.
                page = articleList == null ? 1 : page + 1;
                mPresenter.getPostPage(page, id, recommendFlag);
            }
        });
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (articleList != null && articleList.size() >= position) {
                    JumpUtils.goPostDetail(mContext, articleList.get(position).getId());
                }
            }
        });
        articleAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {

            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.ll_zan) {
                    // The position is remembered before the request because onLikeSuccess receives
                    // no item; "1" is sent when the post is already liked, "0" otherwise.
                    if (articleList != null) {
                        ArticleBean article = articleList.get(position);
                        zanIndex = position;
                        if (article.isHasLike()) {//取消赞
                            mPresenter.like("1", ParamContent.POST, article.getId());
                        } else {
                            mPresenter.like("0", ParamContent.POST, article.getId());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {   //只有在视图已准备好且可见时才加载
        if (isPre && isVisible) {
            isPre = true;
            mPresenter.getPostPage(page, id, recommendFlag);
        }
    }

    @Override
    public void onGetPostBarSuccess(BaBean o) {

    }

    @Override
    public void onGetPostSuccess(ArticleData o) {
        // A null or empty first page swaps the list for the empty view.
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            ll_refresh.setVisibility(View.VISIBLE);
            List<ArticleBean> tmpList = o.getList();
            // Page 1 replaces the list and makes articleList the adapter's data; later pages are
            // appended through the adapter.
            if (page == 1) {
                articleList = tmpList;
                articleAdapter.setData(articleList);
            } else {
                articleAdapter.addMoreData(tmpList);
            }
            // Load-more stays on until the loaded count equals the server total: a total of 10
            // with 10 items loaded turns it off, while 10 with 5 loaded keeps it on.
            if (o.getTotalCount() == articleList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // An empty later page steps back, so an empty page 3 returns page to 2 and the next
            // load-more asks for 3 again; the current list stays visible.
            page--;
        } else {
            view_empty.setVisibility(View.VISIBLE);
            ll_refresh.setVisibility(View.GONE);
        }
        // Both indicators are closed because this callback serves refresh and load-more alike.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetPostError(String msg) {
        // Undoes the advance made by load-more so the same page is retried; page 1 stays as it is.
        if (page != 1) {
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object o) {

    }

    @Override
    public void onLikeSuccess() {
        // Flips the stored item's like state and count locally instead of refetching, so a liked
        // post with 5 likes becomes unliked with 4. It then redraws only that row and clears the
        // pending index.
        if (zanIndex != -1) {
            ArticleBean article = articleList.get(zanIndex);
            boolean hasLike = article.isHasLike();
            int likeNum = article.getLikeNum();
            article.setHasLike(!hasLike);
            if (hasLike) {
                likeNum--;
                article.setLikeNum(likeNum);
            } else {
                likeNum++;
                article.setLikeNum(likeNum);
            }
            articleAdapter.notifyItemChanged(zanIndex);
            zanIndex = -1;
        }
    }
}
