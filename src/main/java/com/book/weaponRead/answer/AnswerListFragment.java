/*
 * Shows one category's questions as a paged list with pull-to-refresh and load-more. Loading is
 * deferred through LazyFragment's isPre and isVisible flags, so a page loads only once its views
 * exist and it is visible. The page field is shared by the refresh and load-more listeners, which
 * set it before each request. The success and error handlers read it to decide whether to replace
 * or append, and roll it back when a later page is empty or fails. Tapping an item opens the
 * detail for that question's id.
 */
package com.book.weaponRead.answer;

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
import com.book.weaponRead.adapter.AnswerAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.IssueBean;
import com.book.weaponRead.bean.IssueData;
import com.book.weaponRead.presenter.AnswerListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AnswerListFragment extends LazyFragment<AnswerListPresenter> implements AnswerListPresenter.AnswerListView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private AnswerAdapter answerAdapter;
    private int page = 1;
    private String categoryId;
    /**
     * Holds the first page's list, and it also tells the load-more and click handlers whether any
     * data has arrived yet.
     */
    private List<IssueBean> articleList;

    /**
     * The category id is set at construction; when the system re-creates the fragment through the
     * no-arg constructor, onCreate restores it instead.
     */
    public AnswerListFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    public AnswerListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key written in onSaveInstanceState; otherwise a re-created fragment would
        // request with a null category id.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("category_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("category_id", categoryId);
    }

    @Override
    protected AnswerListPresenter createPresenter() {
        return new AnswerListPresenter(this);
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
        answerAdapter = new AnswerAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        BGADivider divider = BGADivider.newShapeDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_EAEAEA, true);
        lv_content.addItemDecoration(divider);
        lv_content.setAdapter(answerAdapter);
        initListener();
        // Marks the views as ready; lazyLoad requests only when this flag and visibility are both
        // true, then clears the flag so the first load happens once.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets to page 1 so the success handler replaces the list rather than
                // appending to it.
                page = 1;
                mPresenter.getIssuePage(page, categoryId);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before any first page has arrived this requests page 1; otherwise it requests
                // the next page, for example 3 after 2.
                page = articleList == null ? 1 : page + 1;
                mPresenter.getIssuePage(page, categoryId);
            }
        });

        answerAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A click opens the detail only after data has arrived.
                if (articleList != null && articleList.size() >= position) {
                    JumpUtils.goAskDetail(mContext, articleList.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPre && this.isVisible) {
            isPre = false;
            mPresenter.getIssuePage(page, categoryId);
        }
    }

    @Override
    public void onGetIssuePageSuccess(IssueData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);

            List<IssueBean> tempList = data.getList();
            // Page 1 replaces the adapter data and keeps the list in articleList; later pages are
            // appended.
            if (page == 1) {
                articleList = tempList;
                answerAdapter.setData(articleList);
            } else {
                answerAdapter.addMoreData(tempList);
            }
            // Load-more stays on until the held count equals the total; for example, a total of 10
            // with 10 held turns it off.
            if (data.getTotalCount() == articleList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            // An empty first page hides the list and shows the empty view.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        } else {
            // An empty later page keeps the list, steps page back and ends load-more.
            page--;
            ll_refresh.setEnableLoadMore(false);
        }
        // Both indicators are finished whichever gesture made the request, so neither keeps
        // spinning.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // A failed later page steps back so the next load-more asks for the same number again:
        // failing page 3 leaves page at 2, and the next load asks for 3. Page 1 stays at 1.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCategorySuccess(List<CategoryData> categoryData) {

    }
}
