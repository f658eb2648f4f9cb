/*
 * Shows one kind of activity list as a paged vertical list inside a refresh layout, loads pages
 * through ActivityListPresenter and opens a detail screen for a tapped item. The int type picks
 * both the request argument and the detail screen a tap opens, and it is kept across recreation in
 * the saved-state bundle. initData builds the adapter and listeners, then lazyLoad asks for page 1
 * once, and load-more asks for later pages. The presenter answers through onGetSuccess or
 * onGetError, which keep page, beanList and the load-more switch in step.
 */
package com.book.weaponRead.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ActivityListAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.ActivityData;
import com.book.weaponRead.presenter.ActivityListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class ActivityListFragment extends LazyFragment<ActivityListPresenter> implements ActivityListPresenter.ActivityListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * Sent to the presenter as a string. On tap, 0 opens talk details, 1 vote details and 2
     * questionnaire details; any other value opens nothing.
     */
    private int type;
    private ActivityListAdapter adapter;
    /**
     * Number of the last requested page, starting at 1. Load-more moves it forward, and a failed
     * or empty later page moves it back.
     */
    private int page = 1;
    /**
     * Items of the first page. It stays null until a non-empty first page arrives, and it is used
     * for tap lookups and the end-of-list check.
     */
    private List<ActivityBean> beanList;

    public ActivityListFragment(int type) {
        this.type = type;
    }

    /**
     * The system recreates fragments through this constructor, so type starts at 0 here and
     * onCreate restores it from the bundle.
     */
    public ActivityListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the current type when the key is missing.
            type = savedInstanceState.getInt("list_type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("list_type", type);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh is off, so only load-more drives paging.
        ll_refresh.setEnableRefresh(false);
        adapter = new ActivityListAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(adapter);
        initListener();
        // Marks the view as ready. If the fragment is not visible yet, lazyLoad requests nothing
        // now.
        isPre = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Requests only when both flags are set, then clears isPre so page 1 is fetched once
        // rather than on every call.
        if (isPre && isVisible) {
            mPresenter.getTopicPage(type + "", page);
            isPre = false;
        }
    }


    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, and onGetError steps it back. Until a first
                // page has arrived, load-more asks for the first page again.
                page = beanList == null ? 1 : page + 1;
                mPresenter.getTopicPage(type + "", page);
            }
        });
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Ignores taps that come before data arrives or that fall past the list's end.
                if (beanList == null || beanList.size() <= position) {
                    return;
                }
                ActivityBean bean = beanList.get(position);
                String id = bean.getId();
                // Type 0 matches neither branch below, so each type opens just one screen.
                if (type == 0) {
                    JumpUtils.goTalkDetail(mContext, id);
                }
                if (1 == type) {
                    JumpUtils.goVoteDetail(mContext, id);
                } else if (2 == type) {
                    JumpUtils.goQuestionnaireDetail(mContext, id);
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
            if (page == 1) {
                beanList = list;
                adapter.setData(list);
            } else {
                adapter.addMoreData(list);
            }
            // Load-more stays on until the reported total equals beanList's size. Example: a total
            // of 25 and a first page of 10 gives 10 ≠ 25, so load-more is enabled, while a total
            // of 10 with 10 items turns it off.
            if (data.getTotalCount() == beanList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            // A null or empty first page shows the empty view.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            // A null or empty later page keeps the shown items, steps page back and ends
            // load-more.
            page--;
            ll_refresh.setEnableLoadMore(false);
        }
        // Both are closed so that whichever indicator is running stops, on every outcome.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // Keeps page in line with what was actually loaded, so the next load-more asks for the
        // failed page again. Example: a failure at page 3 leaves page at 2, and the retry requests
        // 3. Page 1 is never stepped back.
        if (page != 1) {
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
