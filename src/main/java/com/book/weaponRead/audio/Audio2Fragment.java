/*
 * Shows a paged vertical list of audio items, loaded through AudioListPresenter and reported back
 * through the AudioListView callbacks. The constructors and setters fill the filter fields: type,
 * display mode, category ids, topic, recommend flag and name. getData then picks one of two
 * presenter requests from showType and the current page. Page results replace the adapter data on
 * page 1 or are appended on later pages, and they switch the load-more footer and the empty view.
 * The page counter is shared state: load-more raises it first, and an empty or failed later page
 * lowers it again.
 */
package com.book.weaponRead.audio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ListenVAdapter;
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

import java.util.List;

public class Audio2Fragment extends LazyFragment<AudioListPresenter> implements AudioListView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;


    /**
     * 1-based page number sent with each request; every filter setter resets it to 1, so the next
     * result replaces the list.
     */
    private int page = 1;
    /**
     * 2 selects the audio variants in getData; any other value selects the abook variants.
     */
    private int audioType = 2;
    /**
     * 1 sends both the request (topic item list) and the item click down the topic path; other
     * values use the paged audio request.
     */
    private int showType = 0;
    private String recommendFlag = "";
    private String audioName;
    private String firstCateId;
    private String lastCateId;
    private String topicId;
    /**
     * Holds the list from the latest page-1 or topic result; later pages go to the adapter through
     * addMoreData.
     */
    private List<EbookBean> audioList;

    public Audio2Fragment() {
    }

    public Audio2Fragment(int audio, int showType, String firstCateId, String topicId) {
        this.firstCateId = firstCateId;
        this.showType = showType;
        this.audioType = audio;
        this.topicId = topicId;
    }

    public Audio2Fragment(int audio, int showType, String firstCateId, String topicId, String lastCateId) {
        this.firstCateId = firstCateId;
        this.showType = showType;
        this.audioType = audio;
        this.topicId = topicId;
        this.lastCateId = lastCateId;
    }

    //推荐列表
    public Audio2Fragment(int audio, String flag2) {
        this.recommendFlag = flag2;
        this.audioType = audio;
    }

    //获取分类
    public Audio2Fragment(String firstCateId) {
        this.firstCateId = firstCateId;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads every time the fragment is shown again, from page 1 with the current filters.
        if (!hidden) {
            if (isAdded()) {
                page = 1;
                getData();
            }
        }
    }

    @Override
    protected AudioListPresenter createPresenter() {
        return new AudioListPresenter(this);
    }

    @Override
    protected void initData() {

        // Both pull gestures start off; load-more is switched on only after a page result reports
        // more items than are held.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        listenVAdapter = new ListenVAdapter(lv_content, 2);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(listenVAdapter);
        initListener();
        // isPre marks the views as ready, so lazyLoad can send the first request once the fragment
        // is also visible.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onGetAudioPageSuccess and onGetAudioError
                // lower it again when that page comes back empty or fails.
                page++;
                getData();
            }
        });

        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Topic mode opens details by id, source type and category; otherwise the whole
                // bean is passed.
                if (1 == showType) {
                    JumpUtils.goAudioDetail(mContext, audioList.get(position).getId(), audioList.get(position).getSourceType(), audioList.get(position).getAudioCategory());
                } else {
                    JumpUtils.goAudioDetail(mContext, audioList.get(position));
                }
            }
        });

    }


    /**
     * Only stores the type, which takes effect on the next request; the setters below reload at
     * once.
     */
    public void setAudioType(int audio) {
        this.audioType = audio;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
        this.page = 1;
        getData();
    }

    public void setFirstCateId(String firstCateId) {
        this.firstCateId = firstCateId;
        this.page = 1;
        getData();
    }

    public void setId(String firstCateId, String lastCateId) {
        this.firstCateId = firstCateId;
        this.lastCateId = lastCateId;
        this.page = 1;
        getData();
    }

    private void getData() {
        if (1 == showType) {
            // Topic requests pass the type as the text "audio" or "abook" and do not send
            // lastCateId or recommendFlag.
            mPresenter.getItemList(page, topicId, audioType == 2 ? "audio" : "abook", firstCateId, audioName);
        } else {
            mPresenter.getAudioPage(page, audioType == 2 ? ParamContent.AUDIO : ParamContent.ABOOK, firstCateId, lastCateId, recommendFlag, audioName);
        }
    }

    private ListenVAdapter listenVAdapter;

    @Override
    protected void lazyLoad() {
        // Clearing isPre means this first load runs once per initData, even if lazyLoad is called
        // again while visible.
        if (isPre && isVisible) {
            getData();
            isPre = false;
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    public void onCategorySuccess(List<CategoryData> o) {

    }

    @Override
    public void onGetAudioPageSuccess(EBookData data) {
        // Null data, a null list and an empty list all count as no results.
        if (data != null && (data.getList() != null) && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<EbookBean> list = data.getList();
            if (page == 1) {
                audioList = list;
                listenVAdapter.setData(list);
            } else {
                listenVAdapter.addMoreData(list);
            }

            // Example: with totalCount 10 and a first page of 10 items, load-more is disabled;
            // with 20 in total, it stays enabled.
            if (data.getTotalCount() == audioList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page > 1) {
            // An empty later page means the end has been passed, so the counter goes back to the
            // last page shown.
            page--;
            ll_refresh.setEnableLoadMore(false);
        } else {
            // Only an empty first page replaces the list with the empty view.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
            LogUtils.e("执行了");
        }
        // Both indicators are stopped on every path, so a pending pull does not keep spinning.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetAudioListSuccess(List<EbookBean> o) {
        // Topic results arrive as one list, so they always replace the data.
        if (o != null && o.size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            audioList = o;
            listenVAdapter.setData(o);
        } else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
            LogUtils.e("执行了");
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetAudioError(String o) {
        // A failed later page is stepped back so the next load-more asks for the same page again;
        // page 1 is left unchanged.
        if (page != 1) {
            page--;
        }

        ToastUtils.showLong(o);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
