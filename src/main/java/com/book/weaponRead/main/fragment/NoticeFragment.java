/*
 * Shows a paged list of system messages. initData prepares the RecyclerView and its adapter, then
 * tries the first request. The presenter answers through onMessageSuccess or onMessageError, and
 * load-more asks for the next page. The page field is shared by the load-more listener, both
 * callbacks and lazyLoad, so each callback works out which page it answers from that field.
 * Pull-to-refresh stays off, and only a non-empty response that leaves items still to fetch turns
 * load-more on.
 */
package com.book.weaponRead.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.NoticeAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.NoticeBean;
import com.book.weaponRead.bean.NoticeData;
import com.book.weaponRead.mine.NoticeActivity;
import com.book.weaponRead.presenter.NoticePresenter;
import com.book.weaponRead.presenter.view.NoticeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.List;

public class NoticeFragment extends LazyFragment<NoticePresenter> implements NoticeView {

    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * Holds the first page's list as given by the response; the item-click handler indexes it, and
     * onMessageSuccess compares its size to the total count.
     */
    private List<NoticeBean> list;
    private NoticeAdapter noticeAdapter;
    /**
     * 1-based number of the page last requested; it is raised before each load-more request and
     * rolled back on failure.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected void initData() {
        // Load-more starts off so it cannot fire before the first page answers; onMessageSuccess
        // turns it on when more items remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        //设置布局管理器
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        //添加分隔线
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        noticeAdapter = new NoticeAdapter(lv_content);
        lv_content.setAdapter(noticeAdapter);
        initListener();
        // Marks the view as ready; lazyLoad then requests page 1 only if the fragment is also
        // visible.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raising the page before the request makes the success callback append rather
                // than replace: page 1 becomes 2, so onMessageSuccess calls addMoreData.
                page++;
                mPresenter.messageGetPage(ParamContent.SYSTEM, page);
            }
        });
        noticeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //跳转详细页
                if (list == null || list.size() < position) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) list.get(position));
                startActivity(NoticeActivity.class, bundle);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. Clearing isPre makes this a one-time request, so later calls
        // send nothing.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.messageGetPage(ParamContent.SYSTEM, page);
        }
    }

    @Override
    public void onMessageSuccess(NoticeData o) {//消息
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<NoticeBean> list = o.getList();
            // Page 1 replaces the adapter data and keeps the list; later pages are appended
            // through the adapter.
            if (page == 1) {
                this.list = list;
                noticeAdapter.setData(list);
            } else {
                noticeAdapter.addMoreData(list);
            }
            // Load-more stays on until totalCount equals this.list.size(). For example, with a
            // total of 25 and a first page of 10 items, 10 differs from 25, so load-more is
            // enabled.
            if (o.getTotalCount()==this.list.size())
                ll_refresh.setEnableLoadMore(false);
            else ll_refresh.setEnableLoadMore(true);
        } else if (page == 1) {
            // A null or empty first page hides the list and shows the empty view.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        } else {
            // A null or empty later page keeps the shown items and ends load-more.
            ll_refresh.setEnableLoadMore(false);
        }
        // Both finish calls run on every path, so the refresh and load-more indicators stop
        // whatever the response.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onMessageError(String msg) {
        // Rolls back a failed load-more so the next one asks for the same page: a failed page 3
        // returns to 2, and the next load-more raises it to 3 again. Page 1 is never lowered.
        if (page != 1)  page--;
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveSuccess(Object o) {

    }

}
