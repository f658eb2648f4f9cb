/*
 * Lists one kind of score record, page by page. The type given to the constructor goes with every
 * presenter recored call, and paging starts at 1. The first request waits until the views are
 * ready (isPre) and the fragment is visible. After that, load-more asks for the following page.
 * onGetSuccess replaces rows for page 1, appends them for later pages, and turns load-more off on
 * the last page. Pull-to-refresh is disabled.
 */
package com.book.weaponRead.mine.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.PointsDetailsAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.IntegralBean;
import com.book.weaponRead.bean.IntegralData;
import com.book.weaponRead.presenter.PointsDetailsPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class PointsDetailsFragment extends LazyFragment<PointsDetailsPresenter> implements PointsDetailsPresenter.PointsDetailsView {
    /**
     * The page last requested. It is raised before a load-more request and stepped back when that
     * request fails or returns nothing.
     */
    private int page = 1;
    /**
     * Saved in onSaveInstanceState so a recreated fragment asks for the same kind of record.
     */
    private int type;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private PointsDetailsAdapter adapter;

    public PointsDetailsFragment(int type) {
        this.type = type;
    }

    /**
     * Used when the fragment is recreated without arguments. type then stays 0 unless onCreate
     * restores it from saved state.
     */
    public PointsDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The second argument keeps the current type when the key is absent.
            type = savedInstanceState.getInt("record_type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("record_type", type);
    }

    @Override
    protected PointsDetailsPresenter createPresenter() {
        return new PointsDetailsPresenter(this);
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
        // Only load-more is used; the user cannot pull down to reload.
        ll_refresh.setEnableRefresh(false);
        adapter = new PointsDetailsAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(adapter);
        // Marks the views ready. lazyLoad requests data only if the fragment is also visible;
        // otherwise nothing loads here.
        isPre = true;
        lazyLoad();

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no rows shown, paging restarts at 1. For example, after an empty first page
                // the next pull asks for page 1 again, not 2.
                page = adapter.getItemCount() == 0 ? 1 : page + 1;
                mPresenter.recored(type, page);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            // Requests the current page, which is 1 on first load.
            mPresenter.recored(type, page);
            // Cleared so later visibility changes do not repeat the first request.
            isPre = false;
        }
    }


    @Override
    public void onGetSuccess(IntegralData data) {
        // A null or empty first page hides the list and shows the empty view. A null or empty
        // later page keeps the list, steps page back and ends load-more.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<IntegralBean> list = data.getList();
            // Page 1 replaces the rows; later pages append to them.
            if (page == 1)
                adapter.setData(list);
            else
                adapter.addMoreData(list);
            // Exact comparison with the total: for example, with totalPage 3, load-more turns off
            // once page 3 arrives.
            if (data.getTotalPage() == page) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            page--;
            ll_refresh.setEnableLoadMore(false);
        } else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }

        // Both finish calls are made so the indicator stops whichever action started the request.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String message) {
        // Stepping back makes the next load-more retry the same page. A failed first page stays at
        // 1.
        if (page != 1)
            page--;
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
