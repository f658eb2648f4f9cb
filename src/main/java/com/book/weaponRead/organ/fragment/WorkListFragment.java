/*
 * Shows a paged grid of books, three per row, for one categoryId, and on tap opens a book's detail
 * screen, passing its source type. categoryId and type survive recreation through the saved state.
 * initData sets up the grid with load-more off and arms one lazy first request, which lazyLoad
 * sends once the fragment is visible. Each result or error then adjusts page and the empty view,
 * so that an empty or failed later page does not advance the counter.
 */
package com.book.weaponRead.organ.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookHAdapter2;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.BookListPresenter;
import com.book.weaponRead.presenter.view.BookListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class WorkListFragment extends LazyFragment<BookListPresenter> implements BookListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private int type;
    private BookHAdapter2 adapter;
    private List<EbookBean> bookList;
    private String categoryId;
    private int page = 1;

    public WorkListFragment() {
    }

    /**
     * Arguments are held only in fields; onSaveInstanceState writes them out because a
     * system-recreated fragment goes through the empty constructor.
     */
    public WorkListFragment(String categoryId, int type) {
        this.categoryId = categoryId;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("category_id");
            type = savedInstanceState.getInt("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("category_id", categoryId);
        outState.putInt("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initToolbar(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(false);
        // Load-more stays off until the first result reports more books than have been loaded.
        ll_refresh.setEnableLoadMore(false);
        adapter = new BookHAdapter2(lv_content);
        SizeUtils.dp2px(15);
        SizeUtils.dp2px(5);
        lv_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        lv_content.setAdapter(adapter);
        initListener();
        // isPre marks the views as ready; lazyLoad sends the first request now if the fragment is
        // already visible, otherwise on a later lazyLoad call.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the callbacks step it back when that
                // page comes back empty or fails.
                page = page + 1;
                mPresenter.bookGetPage(page, categoryId);
            }
        });
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (bookList == null || bookList.size() < position) {
                    return;
                }
                JumpUtils.goBookDetail(mContext, bookList.get(position).getId(), bookList.get(position).getSourceType());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isPre is cleared before the request, so a repeat call before the answer arrives sends
        // nothing.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.bookGetPage(page, categoryId);
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> resultBean) {

    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> resultBean) {

    }

    @Override
    public void onGetEbookPageSuccess(EBookData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            ll_refresh.setVisibility(View.VISIBLE);
            List<EbookBean> video = data.getList();
            // Page 1 replaces bookList and the adapter data, later pages are only appended to the
            // adapter; e.g. a total of 30 with bookList.size() at 30 turns load-more off.
            if (page == 1) {
                bookList = video;
                adapter.setData(video);
            } else {
                adapter.addMoreData(video);
            }
            if ((data.getTotalCount()) == bookList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            page = page - 1;
        } else {
            view_empty.setVisibility(View.VISIBLE);
            ll_refresh.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String msgStr) {
        if (page != 1) {
            page = page - 1;
        } else {
            // Only a failed first page replaces the list with the empty view.
            view_empty.setVisibility(View.VISIBLE);
            ll_refresh.setVisibility(View.GONE);
        }
        // Finishing both loading states after every outcome stops the refresh layout's indicators.
        ToastUtils.showLong(msgStr);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
