/*
 * Shows a paged list of live sessions for one unit id and live type, and loads the first page only
 * when the fragment is both prepared and visible. initData sets up the list and listeners and then
 * calls lazyLoad. The presenter answers through the LiveView callbacks, which replace or extend
 * the adapter data, switch the empty view and end the layout's loading state. The page counter is
 * shared by the load-more listener and those callbacks, which step it back when a later page is
 * empty or fails. A reservation tap stores its row in pos so onSaveAppSuccess can update that row.
 */
package com.book.weaponRead.organ.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.LiveAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.LiveBean;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.presenter.LivePresenter;
import com.book.weaponRead.presenter.view.LiveView;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StaticUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class LiveListFragment extends LazyFragment<LivePresenter> implements LiveView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private LiveAdapter liveAdapter;
    private int page = 1;
    private String companyId;// 单位ID
    private int liveType;
    /**
     * Holds the list from page 1 and stays null until a non-empty first page arrives. The
     * load-more listener checks it to choose the page to request.
     */
    private List<LiveBean> liveList;

    /**
     * -1 means no reservation reply is pending, and onSaveAppSuccess resets it to -1 after each
     * success.
     */
    private int pos = -1;// 预约位置

    /**
     * Leaves liveType at 0 and companyId null. onCreate restores both from saved state when the
     * fragment is recreated.
     */
    public LiveListFragment() {
    }

    public LiveListFragment(int liveType, String companyId) {
        this.liveType = liveType;
        this.companyId = companyId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved values replace the constructor's values. A missing live_type keeps the current
        // value, while a missing company_id becomes null.
        if (savedInstanceState != null) {
            liveType = savedInstanceState.getInt("live_type", liveType);
            companyId = savedInstanceState.getString("company_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("live_type", liveType);
        outState.putString("company_id", companyId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Pull-to-refresh is off, and only load-more pages through the list.
        ll_refresh.setEnableRefresh(false);
        liveAdapter = new LiveAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(liveAdapter);
        initListener();
        // Marks the views as ready. If isVisible is false here, this call requests nothing.
        isPre = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true, and clearing isPre afterwards stops repeated calls from
        // requesting the first page again.
        if (isPre && isVisible) {
            mPresenter.getLivePage(page, companyId, liveType);
            isPre = false;
        }
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before any first page is stored this asks for page 1 again; otherwise it asks
                // for the next page, for example 2 becomes 3.
                page = liveList == null ? 1 : page + 1;
                mPresenter.getLivePage(page, companyId, liveType);
            }
        });

        liveAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (liveList != null && liveList.size() >= position) {
                    int status = liveList.get(position).getStatus();
                    // Items of course type "course" open the live detail screen. Other items go to
                    // StaticUtil.setLiveJump with their status, view URL and live id.
                    if ("course".equals(liveList.get(position).getCourseType())) {
                        JumpUtils.goLiveDetail(mContext, liveList.get(position).getLiveId());
                    } else {
                        StaticUtil.setLiveJump(mContext, status, liveList.get(position).getViewUrl(), liveList.get(position).getLiveId());
                    }


                }
            }
        });

        liveAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_order:
                        // Only rows that are not yet reserved send a request, and the tapped row
                        // is kept in pos for the success callback.
                        if (liveList != null && liveList.size() >= position && !liveList.get(position).isHasApp()) {
                            pos = position;
                            mPresenter.actSaveApp(liveList.get(position).getId());
                        }
                        break;
                }
            }
        });


    }

    /**
     * 获取直播列表成功
     *
     * @param data
     */
    @Override
    public void onGetLivePageSuccess(LiveData data) {

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<LiveBean> list = data.getList();
            // Page 1 replaces both the adapter data and liveList, while later pages are appended
            // through the adapter only.
            if (page == 1) {
                liveList = list;
                liveAdapter.setData(list);
            } else {
                liveAdapter.addMoreData(list);
            }

            // Load-more turns off once the total count in the response equals liveList's size. For
            // example, a total of 25 with 10 stored leaves it on.
            if (data.getTotalCount() == liveList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }

        } else if (page != 1) {
            // An empty later page undoes the load-more increment, so the next load-more asks for
            // the same page. An empty first page shows the empty view instead.
            page--;
        } else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Called after every branch so the layout's loading indicator ends.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * 获取直播列表失败
     *
     * @param msg
     */
    @Override
    public void onGetLiveError(String msg) {
        // A failed later page steps the counter back so it can be requested again, and the items
        // already shown are kept.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }


    /**
     * 预约成功
     *
     * @param data
     */
    @Override
    public void onSaveAppSuccess(Object data) {
        // changeStatus updates the reserved row in the adapter, but only when a tap was recorded.
        if (pos != -1) {
            liveAdapter.changeStatus(pos);
        }
        pos = -1;
    }

    @Override
    public void onCategorySuccess(List<CategoryData> list) {

    }
}
