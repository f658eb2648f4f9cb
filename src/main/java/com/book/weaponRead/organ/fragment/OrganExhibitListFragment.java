/*
 * Shows the exhibits of one unit id in a two-column grid. Pages are fetched through
 * ExhibitListPresenter.companyGoods2 and come back through onGetSuccess or onGetError. initData
 * sets up the grid and listeners and then calls lazyLoad for the first request, and load-more asks
 * for the next page. The page counter is shared by the listeners and the callbacks, which step it
 * back when a later page is empty or fails. allList holds the first page for item clicks and the
 * end-of-list check.
 */
package com.book.weaponRead.organ.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ExhibitAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.CompanyData;
import com.book.weaponRead.presenter.ExhibitListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OrganExhibitListFragment extends LazyFragment<ExhibitListPresenter> implements ExhibitListPresenter.ExhibitListView {
    private String companyId;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private int page = 1;
    private int limit = 10;
    private ExhibitAdapter exhibitAdapter;
    private List<CompanyBean> allList;

    /**
     * Used when the fragment is recreated, with companyId then restored in onCreate.
     */
    public OrganExhibitListFragment() {
    }

    public OrganExhibitListFragment(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key sets companyId to null.
            companyId = savedInstanceState.getString("company_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("company_id", companyId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected ExhibitListPresenter createPresenter() {
        return new ExhibitListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(false);
        // Load-more starts off, and onGetSuccess turns it on only when the reported total differs
        // from allList's size.
        ll_refresh.setEnableLoadMore(false);
        exhibitAdapter = new ExhibitAdapter(lv_content);
        lv_content.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_content.setAdapter(exhibitAdapter);
        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so onGetSuccess replaces the data instead of
                // appending.
                page = 1;
                mPresenter.companyGoods2(page, companyId);
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request, and the callbacks step it back if that page is empty
                // or fails.
                page++;
                mPresenter.companyGoods2(page, companyId);
            }
        });

        exhibitAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the detail screen using the id of the tapped item in allList.
                if (allList != null && allList.size() >= position) {
                    JumpUtils.goExhibitDetails(mContext, allList.get(position).getId());
                }
            }
        });


    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            // Cleared before the request, so a lazyLoad call made while it is pending does not
            // send the first page again.
            isPre = false;
            mPresenter.companyGoods2(page, companyId);
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> list) {

    }

    @Override
    public void onGetSuccess(CompanyData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<CompanyBean> list = data.getList();
            if (page == 1) {
                allList = list;
                exhibitAdapter.setData(list);
            } else {
                exhibitAdapter.addMoreData(list);
            }

            // For example, with a total of 14 and 10 items in allList, load-more stays on, and it
            // turns off when the two are equal.
            if (data.getTotalCount() == allList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }

        } else if (page != 1) {
            // Undoes the load-more increment so the next load-more asks for the same page again.
            page--;
        } else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Ends both the refresh and load-more indicators after any outcome.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // A failed first page shows the empty view. A failed later page only steps the counter
        // back and keeps the items already shown.
        if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

}
