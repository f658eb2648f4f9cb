/*
 * Shows a paged video ranking from statisticsRead, called with ParamContent.VIDEO, the current
 * type and the page. setType switches the ranking and restarts at page 1. Load-more requests the
 * next page, and onGetSuccess replaces the list on page 1 and appends on later pages. Tapping an
 * item opens its video detail.
 */
package com.book.weaponRead.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.VideoRankAllAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.StatisticsReadBean;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.presenter.RankPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class VideoRankListFragment extends LazyFragment<RankPresenter> implements RankPresenter.RankView {


    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;


    private int page = 1;

    private VideoRankAllAdapter videoAdapter;
    private List<StatisticsReadBean> videoList;
    /**
     * The ranking kind passed to every statisticsRead call; it is 0 until setType changes it.
     */
    private int type = 0;

    @Override
    protected RankPresenter createPresenter() {
        return new RankPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    /**
     * Calls mPresenter directly, so it must run only after the presenter has been created; page is
     * reset first so the result replaces the list.
     */
    public void setType(int type){
        this.type = type;
        page = 1;
        mPresenter.statisticsRead(type,ParamContent.VIDEO,page);
    }

    @Override
    protected void initData() {


        ll_refresh.setEnableRefresh(false);


        videoAdapter = new VideoRankAllAdapter(lv_content);
        // Adds 10dp of top padding to the list.
        lv_content.setPadding(0,SizeUtils.dp2px(10),0,0);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(videoAdapter);






        initListener();


        isPre = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // isPre is not cleared here, so each lazyLoad call while ready and visible requests the
        // current page again.
        if(isPre && isVisible){

            mPresenter.statisticsRead(type,ParamContent.VIDEO,page);

        }

    }
    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no list loaded yet, paging starts again at 1; otherwise it advances by one.
                page = videoList == null ? 1 : page + 1;
                mPresenter.statisticsRead(type,ParamContent.VIDEO,page);

            }
        });


        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                if(videoList!=null && videoList.size()>=i){
                    JumpUtils.goVideoDetail(mContext,videoList.get(i).getId(),1);
                }
            }
        });
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onGetSuccess(StatisticsReadData o) {
        // A null or empty result steps a later page back for retry; on page 1 it shows the empty
        // view instead of the list.
        if(o==null || o.getList()==null || o.getList().size()<=0){
            if(page!=1){
                page--;
            }else{
                lv_content.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            }
        }else{
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<StatisticsReadBean> list = o.getList();
            if(page==1){
                videoList = list;
                videoAdapter.setData(videoList);
            }else{
                videoAdapter.addMoreData(list);
            }
            // Load-more stays on only while the loaded count differs from the total count.
            if(o.getTotalCount() == videoList.size()){
                ll_refresh.setEnableLoadMore(false);
            }else{
                ll_refresh.setEnableLoadMore(true);
            }

        }

        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String o) {
        // On error a later page is stepped back so load-more retries it, and the message is shown
        // as a toast.
        if(page!=1){
            page--;
        }
        ToastUtils.showLong(o);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }


}
