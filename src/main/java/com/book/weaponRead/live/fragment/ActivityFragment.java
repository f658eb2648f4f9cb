/*
 * Fragment that shows a paged list of activities with pull-to-refresh and load-more, and opens a
 * detail screen chosen by the tapped item's type. initData builds the list and listeners, then
 * lazyLoad asks ActivityListPresenter for the first page once the fragment is both prepared and
 * visible. Refresh resets page to 1 and load-more increments it. The presenter replies through
 * onGetSuccess or onGetError, which replace or append rows, decide whether more pages remain, and
 * step page back when a later page is empty or fails.
 */
package com.book.weaponRead.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.activity.LiveActivity;
import com.book.weaponRead.adapter.ActivityListAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.ActivityData;
import com.book.weaponRead.presenter.ActivityListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 活动列表
 */
public class ActivityFragment extends LazyFragment<ActivityListPresenter> implements ActivityListPresenter.ActivityListView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private int page = 1; // 分页默认为1

    private ActivityListAdapter adapter;
    /**
     * Rows from the last first page, set only when page is 1. Item clicks read id and type from
     * it, and onGetSuccess compares its size with the total count.
     */
    private List<ActivityBean> beanList;
    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this);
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
        ll_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more starts off and is turned on only by onGetSuccess, once a page shows that more
        // rows remain.
        ll_refresh.setEnableLoadMore(false);//是否启用上拉加载功能

        adapter = new ActivityListAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Puts a 10dp divider between rows.
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(10).setColorResource(R.color.color_EAEAEA_80,false));
        lv_content.setAdapter(adapter);

        // The list fills the refresh layout, and the 0dp side margins keep it edge to edge.
        SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = SizeUtils.dp2px(0);
        params.rightMargin = SizeUtils.dp2px(0);
        lv_content.setLayoutParams(params);

        initListener();
        // isPre marks the views as ready. lazyLoad then fetches only if the fragment is also
        // visible, and clears isPre so the first page is requested once.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes onGetSuccess replace the rows
                // rather than append.
                page = 1;
                mPresenter.getTopicPage(page);
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request. onGetSuccess or onGetError steps it
                // back if that page is empty or fails.
                page++;
                mPresenter.getTopicPage(page);
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // If no first page has loaded yet, beanList is null and the click is ignored.
                if (beanList == null || beanList.size() < position) {
                    return;
                }
                String id = beanList.get(position).getId();
                String type = beanList.get(position).getType();
                // TOPIC and STUDY open the essay detail screen. The chain below then handles vote,
                // survey or questionnaire, and "live".
                if (ParamContent.TOPIC.equals(type) || ParamContent.STUDY.equals(type)) {
                    JumpUtils.goEssayDetails(mContext, id, type);
                }
                if (ParamContent.VOTE.equals(type)) {
                    JumpUtils.goVoteDetail(mContext, id);
                } else if (ParamContent.SURVEY.equals(type) || ParamContent.QUESTIONNAIRE.equals(type)) {
                    JumpUtils.goSurveyDetail(mContext, id, type);
                } else if ("live".equals(type)) {
                    // A "live" item starts LiveActivity with its id under the key "id".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    startActivity(LiveActivity.class, bundle);
                }

            }
        });
    }


    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            mPresenter.getTopicPage(page);
            isPre = false;
        }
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

            // Load-more is turned off when totalCount equals the size of beanList. For example, a
            // first page of 10 with totalCount 10 turns it off, while 30 leaves it on.
            if (data.getTotalCount() == beanList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            // An empty later page is treated as the end: page steps back and load-more is turned
            // off. onGetError steps back but leaves load-more on so the same page can be tried
            // again.
            page--;
            ll_refresh.setEnableLoadMore(false);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // A failed first page shows the empty view. A failed later page keeps the rows already
        // shown.
        if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        // Both finish calls run on either outcome, so whichever gesture started the request stops
        // its indicator.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
