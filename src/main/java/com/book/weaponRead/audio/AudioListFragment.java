/*
 * Shows a filterable, paged list of audio books. Category results from the presenter fill a first
 * tag row, and the children of the chosen first-row tag fill a second row that starts with an
 * "all" entry. A fixed third row sets a recommend flag. Every tag click, pull-to-refresh or
 * load-more calls getAudioPage with the current page and the three filter values kept in fields,
 * and onGetAudioPageSuccess or onGetAudioError then updates the list and page. Loading starts once
 * through lazyLoad, and the category reply triggers the first page request.
 */
package com.book.weaponRead.audio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ListenVAdapter;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.AudioListPresenter;
import com.book.weaponRead.presenter.view.AudioListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AudioListFragment extends LazyFragment<AudioListPresenter> implements AudioListView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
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

    private TagAdapter tag1Adapter, tag2Adapter, tag3Adapter;
    private ListenVAdapter listenVAdapter;
    private List<CategoryData> tag1List, tag2List, tag3List;
    private List<EbookBean> audioList;
    /**
     * Page number counted from 1. Load-more raises it before the request, and a failed or empty
     * later page lowers it again, so it tracks the last page that loaded.
     */
    private int page = 1;
    /**
     * Filter values sent with every page request. firstCateId is set from the category reply and
     * lastCateId by setTag2Data, while recommendFlag stays null until a third-row tag is clicked.
     */
    private String firstCateId,lastCateId,recommendFlag;

    @Override
    protected AudioListPresenter createPresenter() {
        return new AudioListPresenter(this);
    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(true);
        // Load-more stays off until a page arrives whose item count differs from the reported
        // total.
        ll_refresh.setEnableLoadMore(false);
        tag1Adapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_1.setAdapter(tag1Adapter);
        tag2Adapter = new TagAdapter(lv_tag_2, 0);
        lv_tag_2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_2.setAdapter(tag2Adapter);
        tag3Adapter = new TagAdapter(lv_tag_3, 0);
        lv_tag_3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_3.setAdapter(tag3Adapter);
        // The third tag row is built with its fixed entries but starts hidden.
        lv_tag_3.setVisibility(View.GONE);
        listenVAdapter = new ListenVAdapter(lv_content, 2);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(listenVAdapter);
        tag1List = new ArrayList<>();
        tag2List = new ArrayList<>();
        tag3List = new ArrayList<>();
        // The ids of these two fixed entries are what a third-row click stores in recommendFlag.
        tag3List.add(new CategoryData("1", "热门"));
        tag3List.add(new CategoryData("0", "最新"));
        initListener();
        // isPre marks the views as ready; lazyLoad fetches categories only when the fragment is
        // also visible.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, so the success handler replaces the list instead of
                // appending to it.
                page = 1;
                mPresenter.getAudioPage(page,firstCateId, lastCateId, recommendFlag);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; an empty result or an error steps it
                // back so a retry asks for the same page.
                page++;
                mPresenter.getAudioPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });

        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A first-row change restarts paging. fIndex tells setTag2Data whose children to
                // show, and that call also resets lastCateId before the request is made.
                page = 1;
                tag1Adapter.setSelectedList(position);
                fIndex = position;
                firstCateId = tag1List.get(position).getId();
                setTag2Data();
                mPresenter.getAudioPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        tag2Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A second-row change keeps firstCateId and only replaces lastCateId, restarting
                // at page 1.
                page = 1;
                tag2Adapter.setSelectedList(position);
                cIndex = position;
                lastCateId = tag2List.get(position).getId();
                mPresenter.getAudioPage(page, firstCateId, lastCateId, recommendFlag);

            }
        });
        tag3Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A third-row change keeps both category ids and only replaces recommendFlag.
                page = 1;
                tag3Adapter.setSelectedList(position);
                recommendFlag = tag3List.get(position).getId();
                mPresenter.getAudioPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (audioList != null && audioList.size() >= position) {
                    JumpUtils.goAudioDetail(mContext, audioList.get(position));
                }
            }
        });
    }

    @OnClick({R.id.ll_search})
    void onClick(){
        startActivity(SearchAudioActivity.class);
    }

    @Override
    protected void lazyLoad() {
        // isPre is cleared so categories are requested only once, even if lazyLoad runs again
        // later.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getCategoryList(ParamContent.ABOOK);
        }
    }
    private int fIndex = 0;
    private int cIndex = 0;
    /**
     * Rebuilds the second row from the children of tag1List at fIndex. When children exist, it
     * prepends an "all" entry with an empty id, selects it and uses that empty id as lastCateId;
     * otherwise it hides the row and sets lastCateId to an empty string.
     */
    protected void setTag2Data() {
        tag2List.clear();
        if(tag1List != null && tag1List.get(fIndex) != null && tag1List.get(fIndex).getChildren() != null){
            tag2List.add(new CategoryData("", getString(R.string.txt_all)));
            tag2List.addAll(tag1List.get(fIndex).getChildren());
            lastCateId = tag2List.get(0).getId();
            tag2Adapter.setData(tag2List);
            tag2Adapter.setSelectedList(0);
            lv_tag_2.setVisibility(View.VISIBLE);
        }else {
            lastCateId = "";
            lv_tag_2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> list) {
        // A null or empty reply leaves the tags unchanged and requests no page.
        if (list != null && list.size() > 0) {
            tag1List.clear();
            // The prepended "all" entry has an empty id, so the first request goes out with
            // firstCateId set to an empty string.
            tag1List.add(new CategoryData("", getString(R.string.txt_all)));
            tag1List.addAll(list);
            firstCateId = tag1List.get(0).getId();
            tag1Adapter.setData(tag1List);
            setTag2Data();
            // On first load page is still 1, so this reply fills the list from scratch.
            mPresenter.getAudioPage(page, firstCateId, lastCateId, recommendFlag);
        }
    }

    @Override
    public void onGetAudioListSuccess(List<EbookBean> list) {

    }

    @Override
    public void onGetAudioPageSuccess(EBookData eBookData) {
        if (eBookData != null && eBookData.getList() != null && eBookData.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<EbookBean> list = eBookData.getList();
            // Only a first page is stored in audioList, which click handling and the total-count
            // check read; later pages go to the adapter through addMoreData.
            if (page == 1) {
                audioList = list;
                listenVAdapter.setData(list);
            } else {
                listenVAdapter.addMoreData(list);
            }
            // Load-more stays on while the reported total and audioList size differ. For example,
            // with a total of 25 and a first page of 10, more pages can be requested.
            if (eBookData.getTotalCount() == audioList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        }else if (page != 1) {
            page--;
        }else {
            // An empty first page replaces the list area with the empty view.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
            LogUtils.e("执行了");
        }
        // Both finish calls run on every path, so whichever indicator is active stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetAudioError(String msg) {
        // A failed later page steps the counter back; a failed first page leaves page at 1 and the
        // list unchanged.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_book_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

}
