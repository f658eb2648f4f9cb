/*
 * Shows a paged list of audiobooks for one category, whose id and title arrive as intent extras.
 * initData builds the list and calls getData, which asks AudioListPresenter for the page held in
 * page. The presenter answers through onGetAudioPageSuccess or onGetAudioError. These callbacks
 * fill or extend the adapter, switch between the list and the empty view, turn load-more on or
 * off, and step page back when a request yields nothing.
 */
package com.book.weaponRead.audio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ListenVAdapter;
import com.book.weaponRead.base.BaseActivity;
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

public class DanAudioActivity extends BaseActivity<AudioListPresenter> implements AudioListView {

    /**
     * Counts pages from 1. Load-more raises it before the request, and an empty or failed reply
     * for a later page lowers it again, so it ends up naming the last page actually shown.
     */
    private int page = 1;
    private ListenVAdapter listenVAdapter;
    /**
     * Set only from the first page's reply; item clicks index into this list by adapter position.
     */
    private List<EbookBean> audioList;
    private int audioType = 1;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private String firstCateId;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected AudioListPresenter createPresenter() {
        return new AudioListPresenter(this);
    }

    @Override
    protected void initData() {

        // The launching intent must carry extras; "id" becomes the category sent with every page
        // request and "title" the header text.
        Bundle extras = getIntent().getExtras();
        firstCateId = extras.getString("id");
        tv_top_title.setText(getIntent().getExtras().getString("title"));
        // Pull-to-refresh stays off for good. Load-more starts off and is switched on only by
        // onGetAudioPageSuccess when more items remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        listenVAdapter = new ListenVAdapter(lv_content, 2);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(listenVAdapter);
        initListener();
        getData();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so a failed or empty reply must undo it,
                // which both callbacks do.
                page++;
                getData();
            }
        });
        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The tapped row's position selects the book in audioList, and that book is passed
                // to the detail screen.
                EbookBean comBean = audioList.get(position);
                JumpUtils.goAudioDetail(mContext,comBean);
            }
        });

    }
    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }


    private void getData() {
        // ParamContent.ABOOK is passed as the type argument together with the stored category id;
        // results come back through the AudioListView callbacks below.
        mPresenter.getAudioPage3(page, ParamContent.ABOOK, firstCateId);

    }



    /**
     * A null result, a null list and an empty list hide the list and show the empty view on page 1.
     * On a later page they keep the shown list and step page back.
     */
    @Override
    public void onGetAudioPageSuccess(EBookData o) {
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<EbookBean> ebookBeans = o.getList();
            if (page == 1) {
                audioList = ebookBeans;
                listenVAdapter.setData(ebookBeans);
            } else {
                listenVAdapter.addMoreData(ebookBeans);
            }
            // Worked case: totalCount 20 with 20 items in audioList turns load-more off;
            // totalCount 35 with 20 items turns it on so the next page can be requested.
            if (o.getTotalCount() == audioList.size())
                ll_refresh.setEnableLoadMore(false);
            else
                ll_refresh.setEnableLoadMore(true);

        } else {
            if (page > 1) {
                page--;
            } else {
                lv_content.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            }
            LogUtils.e("执行了");

        }
        // Both spinners are stopped on every path, since this method serves both the first load
        // and load-more replies.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetAudioListSuccess(List<EbookBean> o) {

    }

    @Override
    public void onGetAudioError(String o) {
        // A failed later page steps page back so the next load-more asks for the same page again;
        // a failed first page stays at 1.
        if (page != 1)
            page--;
        ToastUtils.showLong(o);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCategorySuccess(List<CategoryData> o) {

    }
}
