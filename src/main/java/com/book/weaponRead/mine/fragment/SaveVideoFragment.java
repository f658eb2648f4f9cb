/*
 * Shows followed videos in a vertical list, fetched through MyFollowPresenter with the VIDEO type
 * and no category. The first page loads once the fragment is both prepared and visible.
 * Pull-to-refresh is off; the list reloads from page 1 when a string event equal to
 * Contents.UPDATEVIDEO arrives on EventBus, and load-more fetches following pages. Registration
 * happens in initData and is undone in onDestroyView, so events are handled only while the view
 * exists.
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
import com.book.weaponRead.adapter.FollowVideoAdapter;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.bean.FollowData;
import com.book.weaponRead.presenter.MyFollowPresenter;
import com.book.weaponRead.presenter.view.MyFollowView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveVideoFragment extends LazyFragment<MyFollowPresenter> implements MyFollowView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * One-based page number of the latest request; load-more raises it before asking and a failed
     * request lowers it again.
     */
    private int page = 1;

    private FollowVideoAdapter adapter;
    /**
     * Holds the first page's items only; clicks and the total-count check read it.
     */
    private List<FollowBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    protected void initData() {
        // Because onEvent is a sticky subscriber, a sticky string already posted is delivered
        // right after registering and can trigger a reload of page 1.
        EventBus.getDefault().register(this);
        // Refresh stays off and load-more starts off; the first response decides whether more
        // pages exist.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.WRAP_CONTENT);
        // Margins are 15dp left and bottom, 8dp top and none on the right.
        int leftMargin = SizeUtils.dp2px(15);
        int topMargin = SizeUtils.dp2px(8);
        int rightMargin = 0;
        int bottomMargin = SizeUtils.dp2px(15);
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        lv_content.setLayoutParams(layoutParams);
        adapter = new FollowVideoAdapter(lv_content);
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
                mPresenter.getMyFollowPage(ParamContent.VIDEO, page);
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null && list.size() > position) {
                    list.get(position).getTargetType();
                    // An item with status 1 shows the of_the_shelf toast instead of opening the
                    // video detail screen.
                    if (list.get(position).getStatus() != 1) {
                        JumpUtils.goVideoDetail(mContext, list.get(position).getTargetId(), 1);
                    } else {
                        ToastUtils.showShort(R.string.of_the_shelf);
                    }
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            // Clearing isPre makes this automatic fetch a one-time step.
            isPre = false;
            mPresenter.getMyFollowPage(ParamContent.VIDEO, page);
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onFollowSuccess(FollowData followData) {
        if (followData != null && followData.getList() != null && followData.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<FollowBean> folList = followData.getList();
            // Page 1 replaces the adapter contents and list; later pages are appended to the
            // adapter only.
            if (page == 1) {
                this.list = folList;
                adapter.setData(folList);
            } else {
                adapter.addMoreData(folList);
            }
            // Example: totalCount 12 with 12 listed disables load-more; 12 with 8 keeps it
            // enabled.
            if (followData.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            // Only an empty first page switches to the empty view; an empty later page leaves page
            // and load-more as they are.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object bean) {

    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onFollowError(String error) {
        // Errors roll back a later page but keep whatever is on screen.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(error);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onFileSuccess(File object) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String str) {
        // Any other string posted on EventBus is ignored; a match resets to page 1 and reloads.
        if (str.equals(Contents.UPDATEVIDEO)) {
            page = 1;
            mPresenter.getMyFollowPage(ParamContent.VIDEO, page);
        }
    }

    @Override
    public void onFileError(String error) {

    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initData, so a recreated view registers afresh without
        // leaving an old subscription behind.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
