/*
 * Shows followed items of the kind given by type, one page at a time, fetched through
 * MyFollowPresenter into a FollowInfoAdapter list with an empty view as fallback. initData builds
 * the list, wires listeners and calls lazyLoad, which asks for the first page; load-more raises
 * page and asks again. The presenter answers through onFollowSuccess or onFollowError, which fill
 * or extend the adapter, switch load-more on or off and step page back on failure. Tapping an item
 * opens its article detail.
 */
package com.book.weaponRead.mine.fragment;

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
import com.book.weaponRead.adapter.FollowInfoAdapter;
import com.book.weaponRead.base.LazyFragment;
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

public class SaveInfoFragment extends LazyFragment<MyFollowPresenter> implements MyFollowView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private FollowInfoAdapter infoAdapter;
    /**
     * Page number of the last request; it is raised before each load-more request and stepped back
     * when a later page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Category passed to every presenter call; the one-argument constructor sets it and the saved
     * state keeps it across recreation.
     */
    private String type;
    /**
     * Items of the first page; only a page-1 response assigns it, and item clicks and the
     * load-more check read it.
     */
    private List<FollowBean> list;

    public SaveInfoFragment(String type) {
        this.type = type;
    }

    /**
     * Android recreates fragments through the no-argument constructor, which leaves type null
     * until onCreate restores it from the saved bundle.
     */
    public SaveInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the current type when the key is absent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("follow_type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("follow_type", type);
    }


    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Both gestures start off; only a response showing that more items remain switches
        // load-more on.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        infoAdapter = new FollowInfoAdapter(lv_content);
        ll_refresh.setPadding(0, 0, 0, 0);
        lv_content.setAdapter(infoAdapter);

        initListener();
        // Setting isPre marks the view as ready, so lazyLoad may fire the first request.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 is shown, the next load-more asks for page 2.
                page++;
                mPresenter.getMyFollowPage(type, page);
            }
        });

        infoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null && list.size() >= position) {
                    if (list.get(position).getStatus() != 1) {
                        JumpUtils.goArticleDetail(mContext, list.get(position).getTargetId());
                    } else {
                        ToastUtils.showShort(R.string.of_the_shelf);
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // If the fragment is not visible yet, nothing is sent and isPre stays set for a later
        // lazyLoad call; clearing it keeps the first page from being requested twice.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getMyFollowPage(type, page);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    public void onFollowSuccess(FollowData o) {
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<FollowBean> list1 = o.getList();
            if (page == 1) {
                list = list1;
                infoAdapter.setData(list);
            } else {
                infoAdapter.addMoreData(list1);
            }
            // Example: totalCount 10 with 10 items on page 1 turns load-more off; totalCount 25
            // with 10 items leaves it on.
            if (o.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // A null or empty later page keeps the shown items, steps page back and ends load-more.
            page--;
            ll_refresh.setEnableLoadMore(false);
        } else {
            // A null or empty first page shows the empty view.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Both finish calls run on every path, so whichever indicator is running stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onFollowError(String s) {
        // Example: a failed request for page 3 resets page to 2, so the next load-more asks for
        // page 3 again.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(s);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object o) {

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
}
