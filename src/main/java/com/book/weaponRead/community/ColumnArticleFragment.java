/*
 * Shows one category's articles in a vertical list, with an empty-state view when nothing comes
 * back. initData turns off both refresh and load-more on the layout, so the only request comes
 * from lazyLoad. lazyLoad asks the presenter for the category's items once the views are ready and
 * the fragment is visible. The presenter answers through the PostListView callbacks: a non-empty
 * list replaces the adapter data and is kept for item clicks, an empty or null one shows the empty
 * view, and an error shows a toast. The category id is kept across recreation through the saved
 * instance state.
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

/**
 * @desc 专栏文章
 */
public class ColumnArticleFragment extends LazyFragment<PostListPresenter> implements
        PostListView {
    /**
     * The view fields below are filled by the binding class when the layout is inflated and set
     * back to null on unbind, so they are only usable between those two points.
     */
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private InfoAdapter articleAdapter;

    /**
     * Holds the last non-empty list received; item clicks read article ids from it, so it has to
     * match what the adapter is showing.
     */
    private List<ArticleBean> articleList;
    // 分类Id
    private String categoryId;

    /**
     * The category id is passed unchanged into every presenter request.
     */
    public ColumnArticleFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Leaves categoryId null; on recreation onCreate restores it from the saved state.
     */
    public ColumnArticleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has a saved state, so a new fragment keeps the value given to
        // the constructor.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("category_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one onCreate reads, or the category is lost on recreation.
        outState.putString("category_id", categoryId);
    }

    @Override
    protected PostListPresenter createPresenter() {
        return new PostListPresenter(this);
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
        // The adapter has to exist before initListener attaches the item click listener to it.
        articleAdapter = new InfoAdapter(lv_content);
        // With both gestures off, the listeners set in initListener are not triggered by pulling
        // while these flags stay false.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA,false));
        lv_content.setAdapter(articleAdapter);

        // Setting isPre marks the views as ready; lazyLoad then requests data at once if the
        // fragment is visible, and otherwise sends nothing from here.
        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getItemList(categoryId);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getItemList(categoryId);
            }
        });
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (articleList != null && articleList.size() >= position) {
                    // Opens the detail page using the id of the article at the tapped position.
                    JumpUtils.goArticleDetail(mContext, articleList.get(position).getId());
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {
        // isPre is cleared before the request, so the load runs once and later calls do nothing
        // until isPre is set again.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getItemList(categoryId);
        }
    }

    @Override
    public void onGetArticlePageSuccess(List<ArticleBean> data) {
        // There is no paging here; each non-empty reply replaces articleList and the adapter data
        // as a whole.
        if(data!=null&&data.size()>0){
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            this.articleList=data;
            articleAdapter.setData(data);

        }else{
            // An empty reply only hides the list; articleList and the adapter keep their previous
            // data.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);

        }
        // Both indicators are finished so that whichever one is running stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetArticleError(String msg) {
        // On error the current list stays as it is; only a toast is shown.
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * Banner and paged-data callbacks are part of PostListView but are not used by this screen.
     */
    @Override
    public void onBannerSuccess(List<BannerData> bannerData) {

    }

    @Override
    public void onGetArticlePageSuccess(ArticleData datas) {

    }
}
