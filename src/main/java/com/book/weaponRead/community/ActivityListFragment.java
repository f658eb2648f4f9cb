/*
 * Shows one tab's paged, pull-to-refresh activity list, filtered by the type given to the
 * constructor and loaded through ActivityListPresenter only once the fragment is both ready and
 * visible. initData sets up the views and marks the fragment ready, and lazyLoad sends the first
 * request when isVisible is also true. Refresh and load-more then reset or advance the shared page
 * counter and request again. onGetSuccess and onGetError read that counter to replace, append,
 * show the empty view or step back. The type survives re-creation through the saved state.
 */
package com.book.weaponRead.community;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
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

public class ActivityListFragment extends LazyFragment<ActivityListPresenter> implements ActivityListPresenter.ActivityListView{

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private ActivityListAdapter adapter;
    private List<ActivityBean> beanList;

    /**
     * Page last requested: refresh sets it to 1, load-more adds one, and an empty or failed later
     * page subtracts one again.
     */
    private int page=1;
    /**
     * Type this tab filters on; set by the constructor, written in onSaveInstanceState and read
     * back in onCreate.
     */
    private String type;

    /**
     * The framework re-creates fragments through this constructor; onCreate then restores type
     * from the saved state.
     */
    public ActivityListFragment() {
    }

    /**
     * The tab screen creates one instance per category with that category's id.
     */
    public ActivityListFragment(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a re-created fragment has saved state; a new one keeps the type from the
        // constructor.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("activity_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or a re-created fragment loses its type.
        outState.putString("activity_type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    /**
     * Left empty: the fragment sets up no toolbar of its own.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this);
    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(true);
        ll_refresh.setEnableLoadMore(false);
        adapter = new ActivityListAdapter(lv_content);
        // Gives the list full width and height inside the refresh layout with zero side margins.
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = SizeUtils.dp2px(0);
        layoutParams.rightMargin = SizeUtils.dp2px(0);
        lv_content.setLayoutParams(layoutParams);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(adapter);
        initListener();
        // Marks the views as ready, so the lazyLoad call below requests page 1 if the fragment is
        // already visible; otherwise nothing is requested here.
        isPre=true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Clearing isPre after the first request means later lazyLoad calls do not reload; after
        // that, loads come only from refresh and load-more.
        if (isPre && isVisible) {
            mPresenter.getTopicPage(type,page);
            isPre=false;
        }
    }

    private void initListener() {

        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新，页数设定为1
                page=1;
                mPresenter.getTopicPage(type,page);

            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载，页数自增
                page++;
                mPresenter.getTopicPage(type,page);
            }
        });

        // Routes a tap by the tapped item's own type: topic and study open the essay detail, vote
        // opens the vote detail, survey and questionnaire open the survey detail, and any other
        // type does nothing.
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (beanList!=null&&beanList.size()>=position){
                    String id = beanList.get(position).getId();
                    String type = beanList.get(position).getType();
                    if (ParamContent.TOPIC.equals(type)|| ParamContent.STUDY.equals(type)){
                        JumpUtils.goEssayDetails(mContext,id,type);
                    }
                    if (ParamContent.VOTE.equals(type)){
                        JumpUtils.goVoteDetail(mContext,id);
                    }else if (ParamContent.SURVEY.equals(type)||ParamContent.QUESTIONNAIRE.equals(type)){
                        JumpUtils.goSurveyDetail(mContext,id,type);
                    }
                }

            }
        });
    }

    @Override
    public void onGetSuccess(ActivityData data) {
        // A null or empty result shows the empty view on page 1. On a later page the list stays,
        // the page is stepped back and load-more is turned off.
        if (data!=null&&data.getList()!=null&&data.getList().size()>0){
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<ActivityBean> list = data.getList();
            // page is read when the answer arrives, so page 1 replaces the adapter data and is
            // kept in beanList, while later pages are appended.
            if (page==1){
                beanList = list;
                adapter.setData(list);
            }else {
                adapter.addMoreData(list);
            }

            // For example, a total of 25 with 10 items on page 1 gives 10 != 25, so load-more is
            // turned on; a total of 10 turns it off.
            if (data.getTotalCount() == beanList.size()){
                //所有活动已加载完，不再允许加载更多
                ll_refresh.setEnableLoadMore(false);
            }else {
                //允许加载更多
                ll_refresh.setEnableLoadMore(true);
            }
        }else if (page==1){
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }else {
            page--;
            ll_refresh.setEnableLoadMore(false);
        }
        // Both finish calls run on every path, so whichever indicator started the request is
        // stopped.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // A failed first page shows the empty view; a failed later page keeps the list and steps
        // page back so load-more retries that page.
        if (page==1){
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }else {
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
