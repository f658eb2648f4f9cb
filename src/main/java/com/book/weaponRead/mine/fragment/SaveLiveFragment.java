/*
 * Lists followed live items page by page through MyFollowPresenter, using the fixed
 * ParamContent.LIVE category and a FollowLiveAdapter. initData registers with EventBus, sets up
 * the list and listeners, and calls lazyLoad for the first page; load-more requests the following
 * pages. Responses arrive in onFollowSuccess or onFollowError, which fill the adapter, toggle
 * load-more and swap the refresh layout for the empty view when page 1 has nothing. A sticky
 * EventBus string reloads from page 1, and onDestroyView ends the registration.
 */
package com.book.weaponRead.mine.fragment;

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
import com.book.weaponRead.adapter.FollowLiveAdapter;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.bean.FollowData;
import com.book.weaponRead.presenter.MyFollowPresenter;
import com.book.weaponRead.presenter.view.MyFollowView;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StaticUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveLiveFragment extends LazyFragment<MyFollowPresenter> implements MyFollowView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private FollowLiveAdapter adapter;
    /**
     * Page of the last request: load-more raises it, the reload event resets it to 1, and a failed
     * later page steps it back.
     */
    private int page = 1;
    /**
     * First-page items, read by item clicks and by the load-more check.
     */
    private List<FollowBean> list;

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Registering here lets onEvent receive strings. Because the subscription is sticky, it
        // also gets the last such string posted before registration, which can trigger a page-1
        // request right away.
        EventBus.getDefault().register(this);
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        SmartRefreshLayout.LayoutParams lp = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.WRAP_CONTENT);
        int padding = SizeUtils.dp2px(15);
        lv_content.setPadding(0, 0, 0, SizeUtils.dp2px(5));
        adapter = new FollowLiveAdapter(lv_content);
        lv_content.setAdapter(adapter);
        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getMyFollowPage(ParamContent.LIVE, page);
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The size check skips taps that come before the first page arrives or fall beyond
                // the stored items.
                if (list != null && list.size() > position) {
                    FollowBean followBean = list.get(position);
                    // Items whose target source type is "course" open the live detail;
                    // StaticUtil.setLiveJump routes the rest from their status, view URL and
                    // target id.
                    if ("course".equals(followBean.getTargetSourceType())) {
                        JumpUtils.goLiveDetail(mContext, followBean.getTargetId());
                    } else {
                        StaticUtil.setLiveJump(mContext, followBean.getStatus(), followBean.getViewUrl(), followBean.getTargetId());
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Sends the first request only once the view is ready and visible, and clears isPre so it
        // is not sent again.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getMyFollowPage(ParamContent.LIVE, page);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    public void onFollowSuccess(FollowData result) {
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            ll_refresh.setVisibility(View.VISIBLE);
            List<FollowBean> list1 = result.getList();
            if (page == 1) {
                list = list1;
                adapter.setData(list);
            } else {
                adapter.addMoreData(list1);
            }
            // Example: totalCount 8 with 8 items on page 1 switches load-more off; totalCount 20
            // with 10 items switches it on.
            if (result.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }

        } else {
            // Here the whole refresh layout is hidden, not just the list, when the first page has no
            // items.
            if (page == 1) {
                view_empty.setVisibility(View.VISIBLE);
                ll_refresh.setVisibility(View.GONE);
            }
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onFollowError(String msg) {
        // A failed first page shows the empty view; a failed later page steps page back so the
        // next load-more retries it.
        if (page == 1) {
            view_empty.setVisibility(View.VISIBLE);
            ll_refresh.setVisibility(View.GONE);
        } else {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object o) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        // Only the Contents.UPDATEVIDEO string triggers a reload; page goes back to 1 so the
        // response replaces the list through setData.
        if (string.equals(Contents.UPDATEVIDEO)) {
            page = 1;
            mPresenter.getMyFollowPage(ParamContent.LIVE, page);
        }
    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onFileSuccess(File bytes) {

    }

    @Override
    public void onFileError(String s) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, pairing with the register call in initData so
        // events stop reaching a fragment without views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
