/*
 * Loads one borrow list page by page into a RecyclerView, with load-more but no pull-to-refresh.
 * The type given at construction picks which list the presenter requests and is restored from the
 * saved bundle after recreation. initData sets up the adapter and listeners and makes the first
 * request once the page is visible. Load-more bumps page and requests again. The presenter's
 * success or error callback fills the list, toggles the empty view and corrects page. A tap opens
 * BorrowBookDetailsActivity with the tapped item.
 */
package com.book.weaponRead.bookcase;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BorrowListAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.ActivityData;
import com.book.weaponRead.presenter.ActivityListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.List;

public class BorrowListFragment extends LazyFragment<ActivityListPresenter> implements ActivityListPresenter.ActivityListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private int page = 1;
    private BorrowListAdapter adapter;
    private List<ActivityBean> beanList;
    /**
     * Sent with every request to pick the list; BorrowListActivity passes 1 or 2.
     */
    private int type;

    public BorrowListFragment(int type) {
        this.type = type;
    }

    /**
     * Lets the system recreate the fragment; onCreate then restores type from the bundle.
     */
    public BorrowListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("borrow_type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("borrow_type", type);
    }

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this);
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
        ll_refresh.setEnableRefresh(false);
        adapter = new BorrowListAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(adapter);
        initListener();
        // Marks the views ready. lazyLoad fetches only if the fragment is also visible, otherwise
        // isPre stays true for a later call.
        isPre = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            mPresenter.getBookOrderPage(type, page);
            // Clearing isPre keeps the first request from repeating.
            isPre = false;
        }

    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While beanList is still null, load-more restarts at page 1; otherwise it asks
                // for the next page, e.g. 2 after 1.
                page = beanList == null ? 1 : page + 1;
                mPresenter.getBookOrderPage(type, page);
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                if (beanList != null && beanList.size() >= position) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (Serializable) beanList.get(position));
                    startActivity(BorrowBookDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onGetSuccess(ActivityData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);

            List<ActivityBean> list = data.getList();
            // Page 1 replaces the adapter contents and keeps the list, and later pages are
            // appended.
            if (page == 1) {
                beanList = list;
                adapter.setData(beanList);
            } else {
                adapter.addMoreData(list);
            }

            // E.g. a total count of 10 with 10 items kept turns load-more off.
            if (data.getTotalCount() == beanList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }

        } else if (page == 1) {
            // An empty first page shows the empty view in place of the list.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            // An empty later page keeps the list, steps page back and ends load-more.
            page--;
            ll_refresh.setEnableLoadMore(false);
        }

        // Both spinners stop in every branch, so the layout never stays in a loading state.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String errorMsg) {
        // Steps back so the next load-more asks for the same page again; page 1 is never lowered.
        if (page != 1)
            page--;

        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
