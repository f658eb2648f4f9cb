/*
 * Shows a paged list of experts whose rows open a detail screen and carry a follow toggle.
 * Requests go out through getData. onCompanyPageSuccess replaces the adapter's rows on page 1 and
 * appends on later pages, keeping the page counter, the held list and the load-more switch in
 * step. A follow tap records its row in expertPos and sends one actFollow request. The success
 * reply flips that row's flag, redraws it and posts a sticky UPDATEEXPERT event, while showError
 * clears expertPos so a failure does not block later taps.
 */
package com.book.weaponRead.organ.fragment;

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

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ExpertAdapter;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.CompanyData;
import com.book.weaponRead.presenter.ExpertListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged expert list, filtered by ebookName and recommendFlag. Pull-to-refresh is off, so a fresh
 * first page only comes from setEbookName or from being shown again; further pages come from
 * load-more.
 */
public class ExpertListFragment extends LazyFragment<ExpertListPresenter> implements ExpertListPresenter.ExpertListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private ExpertAdapter adapter;
    /**
     * Rows of the latest first page, handed to the adapter by setData. It is null until a
     * non-empty first page arrives, and load-more then asks for page 1 again.
     */
    private List<CompanyBean> list;
    /**
     * Number of the last requested page, starting at 1. Load-more raises it before the request,
     * and an empty or failed later page steps it back.
     */
    private int page = 1;
    /**
     * Name filter sent with every page request; null until setEbookName is called.
     */
    private String ebookName;
    /**
     * Row whose follow toggle is awaiting a response. -1 means none is pending; onActFollowSuccess
     * ignores replies while it is -1, and a follow tap is ignored while it is not.
     */
    private int expertPos = -1;
    /**
     * Sent with each page request; empty unless given to the constructor or restored from saved
     * state.
     */
    private String recommendFlag = "";

    public ExpertListFragment() {
    }

    /**
     * The flag is written to the saved state in onSaveInstanceState, so a fragment recreated
     * through the no-argument constructor gets it back in onCreate.
     */
    public ExpertListFragment(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation; the default argument keeps the current value when the key is absent.
        if (savedInstanceState != null) {
            recommendFlag = savedInstanceState.getString("recommend_flag", recommendFlag);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("recommend_flag", recommendFlag);
    }

    @Override
    protected ExpertListPresenter createPresenter() {
        return new ExpertListPresenter(this);
    }

    /**
     * Re-requests data every time the fragment is shown again, from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isAdded keeps a request from starting while the fragment is detached.
        if (!hidden && isAdded()) {
            page = 1;
            getData();
        }
    }

    /**
     * Sets up the vertical list with 1dp dividers and the listeners, marks the view as prepared,
     * then calls lazyLoad, which fetches only if the fragment is already visible.
     */
    @Override
    protected void initData() {
        // Pull-down refresh is off, and only load-more stays; each page reply turns load-more on
        // or off.
        ll_refresh.setEnableRefresh(false);
        adapter = new ExpertAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(adapter);
        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no first page held, a load-more asks for page 1 again instead of page 2;
                // otherwise page 3, for example, becomes 4 before the request.
                page = list == null ? 1 : page + 1;
                getData();
            }
        });
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null && list.size() >= position) {
                    JumpUtils.goExpertDetail(mContext, list.get(position).getId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.tv_follow) {
                    if (expertPos == -1 && list != null && list.size() >= position) {
                        expertPos = position;
                        // A followed expert is sent with 1 and an unfollowed one with 0. The row's
                        // flag itself changes only when onActFollowSuccess runs.
                        if (list.get(position).isHasFollow()) {
                            mPresenter.actFollow(list.get(position).getId(), 1, ParamContent.EXPERTS);
                        } else {
                            mPresenter.actFollow(list.get(position).getId(), 0, ParamContent.EXPERTS);
                        }
                    }
                }
            }
        });
    }

    private void getData() {
        mPresenter.getCompanyPage(page, ParamContent.EXPERTS, ebookName, recommendFlag);
    }

    /**
     * Clearing isPre before the fetch means later visibility changes do not fetch again through
     * this path.
     */
    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            isPre = false;
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Restarts paging at page 1 with the new filter and requests at once, so the reply replaces
     * the rows instead of appending.
     */
    public void setEbookName(String ebookName) {
        this.ebookName = ebookName;
        this.page = 1;
        getData();
    }

    @Override
    public void onCompanyPageSuccess(CompanyData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<CompanyBean> beanList = data.getList();
            // Only a first page resets expertPos, because the rows it indexed are replaced.
            if (page == 1) {
                expertPos = -1;
                list = beanList;
                adapter.setData(list);
            } else {
                adapter.addMoreData(beanList);
            }
            // Load-more stays on until the total count equals the size of list; a total of 25 with
            // 25 rows held turns it off, and 25 with 20 leaves it on.
            if (data.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // An empty later page undoes the increment made by load-more, so the next attempt asks
            // for the same page; an empty first page shows the empty view instead.
            page--;
        } else {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Both finish calls run on every reply, so whichever indicator was started ends.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCompanyPageError(String message) {
        // Steps back from a failed later page so a retry requests it again; page 1 stays.
        if (page != 1) page--;
        ToastUtils.showLong(message);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object result) {
        if (-1 != expertPos) {
            // Flips the stored flag locally instead of refetching, then redraws just that row.
            // Because the event is sticky, subscribers that register later still receive it.
            list.get(expertPos).setHasFollow(!list.get(expertPos).isHasFollow());
            adapter.notifyItemChanged(expertPos);
            expertPos = -1;
            EventBus.getDefault().postSticky(Contents.UPDATEEXPERT);
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Category and follow failures both arrive here; a failed follow frees the follow buttons.
        expertPos = -1;
    }

    @Override
    public void onSuccess(List<CategoryData> categories) {

    }
}
