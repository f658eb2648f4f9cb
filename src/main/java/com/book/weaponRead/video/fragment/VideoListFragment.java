/*
 * Shows a paged list of videos filtered by category tag rows. Once the fragment is visible, the
 * category list is requested once. The first row is filled with a locally built "all" entry
 * followed by the server categories. Picking a first-row entry rebuilds the second row from that
 * entry's children. Every tag click resets page to 1 and calls videoGetPage with firstCateId,
 * lastCateId and recommendFlag. Load-more at the bottom asks for the next page, and
 * onGetVideoSuccess and onGetVideoError keep page in step with what actually arrived.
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

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.adapter.VideoAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.VideoListPresenter;
import com.book.weaponRead.presenter.view.VideoListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends LazyFragment<VideoListPresenter> implements VideoListView {


    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_tag_1)
    RecyclerView lv_tag_1;
    @BindView(R.id.lv_tag_2)
    RecyclerView lv_tag_2;
    @BindView(R.id.lv_tag_3)
    RecyclerView lv_tag_3;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;



    /**
     * Each adapter shows the matching list below: tag1List is the first row and tag2List the
     * children of the selected first-row entry.
     */
    private TagAdapter tag1Adapter,tag2Adapter,tag3Adapter;
    private List<CategoryData> tag1List,tag2List,tag3List;
    /**
     * The 1-based number of the page last requested; it is stepped back when a later page fails or
     * comes back empty, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * The three filter values sent with every page request; an "all" entry contributes the empty
     * id it was built with.
     */
    private String  firstCateId,lastCateId,recommendFlag;

    private VideoAdapter videoAdapter;
    private List<VideoBean> videoList;

    /**
     * fIndex is the position in tag1List of the selected first-row entry, read by setTag2Data;
     * cIndex is the position of the selected second-row entry.
     */
    private int fIndex = 0;
    private int cIndex = 0;

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_class_list;
    }

    @Override
    protected void initData() {


        // Pull-down refresh is off, so paging is driven only by load-more at the bottom.
        ll_refresh.setEnableRefresh(false);

        tag1Adapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_tag_1.setAdapter(tag1Adapter);

        tag2Adapter = new TagAdapter(lv_tag_2, 0);
        lv_tag_2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_tag_2.setAdapter(tag2Adapter);

        tag3Adapter = new TagAdapter(lv_tag_3, 0);
        lv_tag_3.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_tag_3.setAdapter(tag3Adapter);
        lv_tag_3.setVisibility(View.GONE);


        videoAdapter = new VideoAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(videoAdapter);



        tag1List = new ArrayList<>();
        tag2List = new ArrayList<>();
        tag3List = new ArrayList<>();


        // Fixed entries for the third row; the id of the one tapped ("1" or "0") becomes
        // recommendFlag.
        tag3List.add(new CategoryData("1", "热门"));

        tag3List.add(new CategoryData("0", "最新"));


        initListener();


        // isPre marks the views as ready; lazyLoad needs both it and isVisible before it requests
        // the categories.
        isPre = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if(isPre && isVisible){

            mPresenter.getCategoryList(ParamContent.RES);
            // Clearing isPre after the request means the category list is fetched only once per
            // initData.
            isPre = false;

        }

    }
    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no list loaded yet, paging starts again at 1; otherwise it advances, e.g.
                // after pages 1 and 2 have loaded, page becomes 3.
                page = videoList == null ? 1 : page + 1;
                mPresenter.videoGetPage(page, firstCateId,lastCateId,recommendFlag);

            }
        });


        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // A filter change restarts at page 1, so onGetVideoSuccess replaces the list
                // rather than appending to it.
                page = 1;
                tag1Adapter.setSelectedList(i);
                fIndex = i;
                firstCateId = tag1List.get(i).getId();
                // This must run before the request because it resets lastCateId to the second
                // row's first entry, so a new parent never keeps a child id from the previous one.
                setTag2Data();
                mPresenter.videoGetPage(page, firstCateId,lastCateId,recommendFlag);


            }
        });

        tag2Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                page = 1;
                tag2Adapter.setSelectedList(i);
                cIndex = i;
                lastCateId = tag2List.get(i).getId();
                mPresenter.videoGetPage(page, firstCateId,lastCateId,recommendFlag);

            }
        });

        tag3Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                page = 1;
                tag3Adapter.setSelectedList(i);
                recommendFlag = tag3List.get(i).getId();
                mPresenter.videoGetPage(page, firstCateId,lastCateId,recommendFlag);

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



    /**
     * Rebuilds the second row from the children of tag1List at fIndex. For example, a parent with
     * three children gives four entries: the "all" entry at index 0, which is selected and whose
     * id becomes lastCateId, then the three children.
     */
    protected void setTag2Data(){
        tag2List.clear();
        // With no children, lastCateId is cleared to the empty string and the row is hidden, so
        // requests are filtered only by the first row.
        if(tag1List==null || tag1List.get(fIndex)==null || tag1List.get(fIndex).getChildren()==null){
            lastCateId = "";
            lv_tag_2.setVisibility(View.GONE);
        }else{
            tag2List.add(new CategoryData("",getString(R.string.txt_all)));
            tag2List.addAll(tag1List.get(fIndex).getChildren());
            lastCateId = tag2List.get(0).getId();
            tag2Adapter.setData(tag2List);
            tag2Adapter.setSelectedList(0);
            lv_tag_2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> o) {
        // A null or empty response leaves the rows empty and sends no video request.
        if(o!=null && o.size()>0){
            tag1List.clear();
            tag1List.add(new CategoryData("",getString(R.string.txt_all)));
            tag1List.addAll(o);
            // The first load starts with the "all" entry selected, and page still holds its
            // initial value of 1.
            firstCateId = tag1List.get(0).getId();
            tag1Adapter.setData(tag1List);
            setTag2Data();
            mPresenter.videoGetPage(page, firstCateId,lastCateId,recommendFlag);
        }
    }

    /**
     * On page 1 the result replaces the list; on later pages it is appended. A null or empty
     * response on page 1 shows the empty view in place of the list; on a later page it steps page
     * back.
     */
    @Override
    public void onGetVideoSuccess(VideoData o) {
        if(o==null || o.getList()==null || o.getList().size()<=0){
            if(page==1){
                lv_content.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            }else{
                page--;
            }
        }else{
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<VideoBean> list = o.getList();
            if(page==1){
                videoList = list;
                videoAdapter.setData(videoList);
            }else{
                videoAdapter.addMoreData(list);
            }
            // Load-more is turned off once the list size equals the server's total count, and on
            // again otherwise.
            if(o.getTotalCount() == videoList.size()){
                ll_refresh.setEnableLoadMore(false);
            }else{
                ll_refresh.setEnableLoadMore(true);
            }

        }

        // Both finish calls run, whichever gesture started the request.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoError(String o) {
        // Stepping back a later page lets the next load-more retry it; page 1 is never lowered.
        if(page!=1){
            page--;
        }
        ToastUtils.showLong(o);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onGetVideoListSuccess(List<VideoBean> o) {

    }


}
