/*
 * Lists the pictures of one image case, which arrives as the serializable "data" extra, in a
 * two-column grid with pull-to-refresh and load-more. Every request goes to
 * GalleryPresenter.eduPicGetPage with the case's id. onGetSuccess or onGetError then replace or
 * extend the grid and adjust page. Tapping a picture opens PicActivity with that item.
 */
package com.book.weaponRead.gallery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.GalleryAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.GalleryBean;
import com.book.weaponRead.bean.GalleryData;
import com.book.weaponRead.presenter.GalleryPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PicListActivity extends BaseActivity<GalleryPresenter> implements GalleryPresenter.GalleryView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;


    private GalleryAdapter adapter;
    /**
     * The 1-based page last requested. Refresh sets it to 1, load-more advances it, and a failed
     * later page steps it back.
     */
    private int page = 1;
    private List<GalleryBean> list;
    /**
     * The case passed in by the caller; its id is reused by every request.
     */
    private GalleryBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected GalleryPresenter createPresenter() {
        return new GalleryPresenter(this);
    }

    @Override
    protected void initData() {
        // Requires extras holding a GalleryBean under "data", as GalleryFragment puts there when
        // it starts this screen.
        data = (GalleryBean) getIntent().getExtras().getSerializable("data");
        tv_top_title.setText(data.getCaseName());
        lv_content.setLayoutManager(new GridLayoutManager(PicListActivity.this, 2));
        adapter = new GalleryAdapter(lv_content, R.layout.item_pic, 2);
        lv_content.setAdapter(adapter);

        int space = SizeUtils.dp2px(8);
        // 8 dp of padding on the left, top and right, with none at the bottom.
        lv_content.setPadding(space, space, space, 0);

        // Keeps the grid from sliding down along with the refresh header.
        ll_refresh.setEnableHeaderTranslationContent(false);
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onGetSuccess replace the grid's data rather than
                // append to it.
                page = 1;
                mPresenter.eduPicGetPage(page, data.getId());
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, this asks for page 2. Before any first page
                // has arrived, it asks for page 1 again.
                page = list == null ? 1 : page + 1;
                mPresenter.eduPicGetPage(page, data.getId());
            }
        });
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list == null || list.size() < position) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", list.get(position));
                startActivity(PicActivity.class, bundle);
            }
        });
        // The first fetch, page 1, runs as soon as the screen is set up.
        mPresenter.eduPicGetPage(page, data.getId());
    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

    @Override
    public void onGetSuccess(GalleryData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<GalleryBean> mList = data.getList();
            // Page 1 replaces the data and keeps the list; later pages are appended.
            if (page == 1) {
                list = mList;
                adapter.setData(mList);
            } else {
                adapter.addMoreData(mList);
            }
            // Load-more stays enabled until totalCount equals list's size. Example: 20 of 45 keeps
            // it on.
            if (data.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        } else {
            ll_refresh.setEnableLoadMore(false);
        }
        // Both finish calls run on every outcome, so whichever animation is active stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String message) {
        // Only a later page steps back, so the next load-more asks for the failed page again.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(message);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
