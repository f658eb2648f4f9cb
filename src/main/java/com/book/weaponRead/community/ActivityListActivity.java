/*
 * Shows a paged, pull-to-refresh list of activities filtered by the type read from the launching
 * intent, with a search button in the title bar. initData sets up the views and asks
 * ActivityListPresenter for page 1. The refresh and load-more listeners reset or advance the
 * shared page counter and ask again. The presenter answers through onGetSuccess or onGetError,
 * which read that same counter to replace the list, append to it, show the empty view or step
 * back. Tapping an item opens a detail screen chosen by that item's own type.
 */
package com.book.weaponRead.community;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ActivityListAdapter;
import com.book.weaponRead.base.BaseActivity;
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
 * List of the activities of the type passed in. It has pull-to-refresh and paged load-more, and
 * receives results through the presenter's view callbacks.
 */
public class ActivityListActivity extends BaseActivity<ActivityListPresenter> implements ActivityListPresenter.ActivityListView{


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private ActivityListAdapter adapter;
    /**
     * Holds the list from the latest page-1 result; the item click handler and the total-count
     * check in onGetSuccess read it, and it stays null until a page-1 result with items arrives.
     */
    private List<ActivityBean> beanList;

    /**
     * Page last requested: refresh sets it to 1, load-more adds one, and a failed load past page 1
     * subtracts one so the next load-more asks for that page again.
     */
    private int page=1;

    private String type;

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras, since getExtras() is dereferenced directly.
        type = getIntent().getExtras().getString("type");
        iv_right.setImageResource(R.mipmap.icon_small_search_aaa);
        iv_right.setVisibility(View.VISIBLE);
        tv_top_title.setText("活动");
        ll_refresh.setEnableRefresh(true);
        // Load-more starts off; onGetSuccess turns it on only when the total count is larger than
        // the items held.
        ll_refresh.setEnableLoadMore(false);
        adapter = new ActivityListAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(adapter);
        // Listeners are attached after the adapter is created, because the item click listener is
        // set on the adapter.
        initListener();

        // The first load uses the same type as refresh and load-more, so every page comes
        // from one query.
        mPresenter.getTopicPage(type,page);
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

        // Routes a tap by the tapped item's own type, which shadows the screen's type field: topic
        // and study open the essay detail, vote opens the vote detail, survey and questionnaire
        // open the survey detail, and any other type does nothing.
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
        // A null result, a null list or an empty list show the empty view on page 1. On a later
        // page, the shown items stay and load-more is turned off.
        if (data!=null&&data.getList()!=null&&data.getList().size()>0){
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<ActivityBean> list = data.getList();
            // page is read when the answer arrives, so a page-1 result replaces the adapter data
            // and is kept in beanList, while a later page is appended.
            if (page==1){
                beanList = list;
                adapter.setData(list);
            }else {
                adapter.addMoreData(list);
            }

            // For example, a total of 25 with 10 items from page 1 gives 10 != 25, so load-more is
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
            ll_refresh.setEnableLoadMore(false);
        }
        // Both finish calls run on every path, so whichever of refresh or load-more started the
        // request stops its indicator.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // A failed first page hides the list and shows the empty view; a failed later page keeps
        // the shown items and steps page back so the next load-more requests the same page.
        if (page==1){
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }else {
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * Back closes the screen; search opens SearchActivityActivity with a type extra in a bundle.
     */
    @OnClick({R.id.iv_back,R.id.iv_right})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                bundle.putString("type", "");
                startActivity(SearchActivityActivity.class, bundle);
                break;
        }
    }
}
