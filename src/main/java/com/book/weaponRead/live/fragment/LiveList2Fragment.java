/*
 * Shows a paged, vertically scrolling list of live sessions for one first-level category. Requests
 * go to LivePresenter, and results come back through the LiveView callbacks. initData wires the
 * adapter and listeners, then lazyLoad sends the first request. Load-more, becoming unhidden,
 * setLiveName and setFirstCateId each send another request. The shared page field tells
 * onGetLivePageSuccess and onGetLiveError whether a result replaces the list or extends it. A
 * booking tap stores its row in pos until onSaveAppSuccess updates that row.
 */
package com.book.weaponRead.live.fragment;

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

public class LiveList2Fragment extends LazyFragment<LivePresenter> implements LiveView {

    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private LiveAdapter liveAdapter;
    /**
     * Assigned only when a page-1 result arrives; load-more treats null here as nothing loaded yet
     * and asks for page 1 again.
     */
    private List<LiveBean> liveList;

    private String firstCateId;
    private String lastCateId;
    private String liveName;
    private int page = 1; //分页页码
    private int fIndex = 0; //一级标签选中位置
    /**
     * Set just before a booking request is sent and reset to -1 after its success callback.
     */
    private int pos = -1; //预约修改的 item 位置
    private int cIndex = 0; //专题/公开课选中位置
    /**
     * Passed unchanged in every getLivePage call; it stays "0" unless the two-argument constructor
     * or the saved bundle sets it.
     */
    private String recommendFlag = "0";
    public LiveList2Fragment(String id) {
        this.firstCateId = id;
    }
    public LiveList2Fragment(String id,String recommendFlag) {
        this.firstCateId = id;
        this.recommendFlag = recommendFlag;
    }
    /**
     * With this constructor both fields keep their defaults until onCreate restores them from a
     * saved bundle.
     */
    public LiveList2Fragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            firstCateId = savedInstanceState.getString("first_cate_id");
            // Uses the current field as the fallback, so a bundle without the key keeps "0".
            recommendFlag = savedInstanceState.getString("recommend_flag", recommendFlag);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving these lets a fragment rebuilt through the no-argument constructor query the same
        // category and flag.
        outState.putString("first_cate_id", firstCateId);
        outState.putString("recommend_flag", recommendFlag);
    }
    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initData() {

        // Pull-to-refresh is off, so new data comes only from load-more and the explicit reload
        // paths.
        ll_refresh.setEnableRefresh(false);

        liveAdapter = new LiveAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(liveAdapter);

        // Must follow the adapter's creation because initListener registers callbacks on
        // liveAdapter.
        initListener();

        // Arms lazyLoad so that one request is sent now if the fragment is already visible.
        isPre = true;
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, page 1 is requested, and its result replaces the
        // current list.
        if (!hidden && isAdded()) {
            page=1;
            mPresenter.getLivePage(page,"","",firstCateId,lastCateId,recommendFlag,liveName);
        }
    }

    @Override
    protected void lazyLoad() {
        // Requests only when both flags are set, and clears isPre so the same setup does not send
        // a second request.
        if (isPre && isVisible) {
            mPresenter.getLivePage(page,"","",firstCateId,lastCateId,recommendFlag,liveName);
            isPre = false;
        }
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, the next load-more asks for page 3.
                page = liveList == null ? 1 : page + 1;
                mPresenter.getLivePage(page,"","",firstCateId,lastCateId,recommendFlag,liveName);
            }
        });

        liveAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (liveList != null && liveList.size() >= position){
                    int status = liveList.get(position).getStatus();
                    // Rows whose course type is "course" open the detail screen by live id; all
                    // other rows leave the destination to StaticUtil.setLiveJump, based on status,
                    // view URL and live id.
                    if ("course".equals(liveList.get(position).getCourseType())){
                        JumpUtils.goLiveDetail(mContext,liveList.get(position).getLiveId());
                        return;
                    }
                    StaticUtil.setLiveJump(mContext,status,liveList.get(position).getViewUrl(),liveList.get(position).getLiveId());
                }
            }
        });

        liveAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.tv_order){
                    //预约
                    if (liveList != null && liveList.size() >= position){
                        // Rows already booked send no request, so pos keeps its previous value.
                        if (!liveList.get(position).isHasApp()){
                            pos = position;
                            mPresenter.actSaveApp(liveList.get(position).getId());
                        }
                    }
                }
            }
        });
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
        page=1;
        // Resets to page 1 so the search result replaces the list; the name is sent both as the
        // second argument and as the last one.
        mPresenter.getLivePage(page,liveName,"",firstCateId,lastCateId,recommendFlag,liveName);
    }

    public void setFirstCateId(String firstCateId) {
        // The field is updated first so that later load-more requests use the new category.
        this.firstCateId = firstCateId;
        page=1;
        mPresenter.getLivePage(page,"","",firstCateId,lastCateId,recommendFlag,liveName);
    }
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    public void onCategorySuccess(List<CategoryData> o) {
    }

    @Override
    public void onGetLivePageSuccess(LiveData o) {
        if (o != null && o.getList() != null && o.getList().size() > 0){
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);

            List<LiveBean> list = o.getList();
            // Page 1 replaces the adapter's data and liveList; any later page is appended through
            // the adapter only.
            if (page == 1){
                liveList = list;
                liveAdapter.setData(liveList);
            }else {
                liveAdapter.addMoreData(list);
            }
            // Load-more stays enabled while the server's total count differs from the size of
            // liveList.
            if (o.getTotalCount() == liveList.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }else if (page == 1){
            // A null or empty first page hides the list and shows the empty view.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Both finish calls run on every outcome, including an empty later page, which leaves page
        // unchanged.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetLiveError(String o) {
        // A failed later page steps page back, so the next load-more asks for the same page again.
        if (page != 1){
            page -= 1;
        }
        ToastUtils.showLong(o);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSaveAppSuccess(Object o) {
        // Updates only the row recorded when the booking was sent, then clears the marker.
        if (pos != -1){
            liveAdapter.changeStatus(pos);
        }
        pos = -1;
    }
}
