/*
 * Lists the audio books of one first-level category, with an optional row of sub-category tags
 * above the list. Loading is lazy: the first request runs only after initData has set up the views
 * and the fragment is visible. Picking a tag restarts paging at page 1, and load-more asks for the
 * next page. The presenter's reply either replaces the list (page 1) or appends to it, and it
 * decides whether load-more stays on by comparing the server's total to the loaded count. The
 * listeners and the reply callbacks share page and lastCateId.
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
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.base.LazyFragment;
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

public class AudioFragment extends LazyFragment<AudioListPresenter> implements AudioListView {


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


    private TagAdapter tagAdapter;
    private ListenVAdapter listenVAdapter;

    /**
     * One-based number of the last page asked for. The listeners change it before each request,
     * and the callbacks step it back when a later page comes back empty or fails, so it ends up as
     * the last page actually shown.
     */
    private int page = 1;
    private String firstCateId;
    /**
     * Id of the selected tag, sent with every request; lazyLoad sets it to an empty string when
     * there is no tag list.
     */
    private String lastCateId;
    /**
     * Nothing in this class changes it, so every request sends "0".
     */
    private String recommendFlag = "0";


    /**
     * Set only from a page 1 reply, so it stays null until a first page with rows has arrived;
     * load-more uses that null to ask for page 1 again instead of the next page.
     */
    private List<EbookBean> audioList;

    private List<CategoryData> tagList;

    public AudioFragment() {
    }

    /**
     * With the no-arg constructor both fields stay null: the tag row is hidden and requests send a
     * null firstCateId.
     */
    public AudioFragment(List<CategoryData> tagList, String firstCateId) {
        this.tagList = tagList;
        this.firstCateId = firstCateId;
    }

    @Override
    protected AudioListPresenter createPresenter() {
        return new AudioListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_class_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Only the first tag row is used, and pull-to-refresh is off, so the only gestures are tag
        // taps and load-more.
        lv_tag_2.setVisibility(View.GONE);
        lv_tag_3.setVisibility(View.GONE);
        ll_refresh.setEnableRefresh(false);
        tagAdapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_1.setAdapter(tagAdapter);

        listenVAdapter = new ListenVAdapter(lv_content, 2);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(listenVAdapter);
        // isPre marks the views as ready; lazyLoad still returns early unless isVisible also
        // holds, so the first request waits for both.
        initListener();
        isPre = true;
        lazyLoad();

    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 1 loaded, page goes from 1 to 2; if audioList is still null,
                // it asks for page 1 again.
                page = audioList == null ? 1 : page + 1;
                mPresenter.getAudioPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        tagAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Going back to page 1 makes the reply replace the list instead of appending. The
                // tag id comes from tagList at the tapped position, so the adapter's order must
                // match tagList.
                page = 1;
                tagAdapter.setSelectedList(position);
                lastCateId = tagList.get(position).getId();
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

    @Override
    protected void lazyLoad() {
        // Runs at most once: isPre is cleared below, so later visibility changes request nothing.
        if (!isPre || !isVisible) {
            return;
        }
        // The first tag is preselected and its id filters the first request; this needs a
        // non-empty tagList whenever it is non-null.
        if (tagList != null) {
            tagAdapter.setData(tagList);
            lastCateId = tagList.get(0).getId();
            tagAdapter.setSelectedList(0);
            lv_tag_1.setVisibility(View.VISIBLE);
        } else {
            lastCateId = "";
            lv_tag_1.setVisibility(View.GONE);
        }
        mPresenter.getAudioPage(page, firstCateId, lastCateId, recommendFlag);

        isPre = false;
    }

    @Override
    public void onCategorySuccess(List<CategoryData> list) {

    }

    @Override
    public void onGetAudioPageSuccess(EBookData o) {
        // An empty reply hides the list on page 1. On a later page the list stays and load-more
        // is turned off.
        if (o == null || o.getList() == null || o.getList().size() <= 0) {
            if (page == 1) {
                lv_content.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            } else {
                // Example: an empty page 3 sets page back to 2 and turns load-more off, so the
                // rows already shown stay.
                page = page - 1;
                ll_refresh.setEnableLoadMore(false);
            }
            LogUtils.e("执行了");
        } else {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<EbookBean> list = o.getList();
            // Page 1 replaces both the adapter's data and audioList; later pages go only to the
            // adapter.
            if (page == 1) {
                audioList = list;
                listenVAdapter.setData(list);
            } else {
                listenVAdapter.addMoreData(list);
            }
            // Equal counts turn load-more off and any other value turns it on. Example: total 10
            // and page 1 returned 10 rows, so load-more is off.
            if (o.getTotalCount() == audioList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }

        }
        // Both finish calls run on every reply, because the same callback answers the first load
        // and load-more; they end whichever spinner is running.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetAudioListSuccess(List<EbookBean> list) {

    }

    @Override
    public void onGetAudioError(String message) {
        // A failed later page steps page back so the next load-more asks for the same page again.
        // Example: page 2 fails, page becomes 1, and the next swipe asks for 2 again. Page 1 is
        // never lowered.
        if (page != 1) {
            page = page - 1;
        }
        ToastUtils.showLong(message);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }


}
