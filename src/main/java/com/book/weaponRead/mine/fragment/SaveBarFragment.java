/*
 * Shows one page-by-page list of the user's followed targets of a single kind ("bar", "experts" or
 * "organ"), chosen by targetType, and opens an entry's page when it is tapped. Pull-to-refresh,
 * load-more, the lazy first load, follow-action results and sticky EventBus string events all call
 * the presenter's getMyFollowPage with targetType and the shared page counter. onFollowSuccess or
 * onFollowError then fills the adapter and closes the refresh animations. page is raised before a
 * later-page request and lowered again when that page fails or comes back empty. initData creates
 * the adapter and registers with EventBus before any listener or event can fire, and onDestroyView
 * undoes the registration.
 */
package com.book.weaponRead.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.FollowBarAdapter;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveBarFragment extends LazyFragment<MyFollowPresenter> implements MyFollowView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private FollowBarAdapter barAdapter;
    private List<FollowBean> list;
    /**
     * Kind of followed target. It picks the item layout, the click destination and the query sent
     * to the presenter, and it is kept across recreation through onSaveInstanceState, since the
     * no-argument constructor leaves it unset.
     */
    private String targetType;
    private int page = 1;
    /**
     * Position of the entry whose child view was tapped, or -1 when no follow action from this
     * list is pending; onActFollowSuccess reloads only when it is not -1.
     */
    private int pos = -1;

    public SaveBarFragment(String targetType) {
        this.targetType = targetType;
    }

    public SaveBarFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored state overrides the constructor's value, and the default argument keeps
        // that value when the key is absent.
        if (savedInstanceState != null) {
            targetType = savedInstanceState.getString("target_type", targetType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("target_type", targetType);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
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
        EventBus.getDefault().register(this);
        ll_refresh.setEnableRefresh(true);
        // Load-more starts off; onFollowSuccess turns it on only once a page shows more records
        // exist than are listed.
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Experts use item_exper; every other type, including an unset one, uses item_organ.
        barAdapter = new FollowBarAdapter(lv_content, ParamContent.EXPERTS.equals(targetType) ? R.layout.item_exper : R.layout.item_organ, targetType);
        lv_content.setAdapter(barAdapter);
        initListener();
        // isPre marks the views as ready, but lazyLoad fetches only if isVisible is also set.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onFollowSuccess replace the data rather than append to it.
                page = 1;
                mPresenter.getMyFollowPage(targetType, page);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and onFollowSuccess or onFollowError lowers
                // it again if that page yields nothing.
                page++;
                mPresenter.getMyFollowPage(targetType, page);
            }
        });

        barAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null && list.size() >= position) {
                    String targetId = list.get(position).getTargetId();
                    // Status 1 gets the off-shelf toast instead of opening the target; a
                    // targetType matching none of these cases does nothing.
                    switch (targetType) {
                        case "bar":
                            if(list.get(position).getStatus() != 1 ) {
                                JumpUtils.goBarPostList(mContext,targetId);
                            } else {
                                ToastUtils.showShort(R.string.of_the_shelf);
                            }
                            break;
                        case "experts":
                            if(list.get(position).getStatus() != 1 ) {
                                JumpUtils.goExpertDetail(mContext,list.get(position).getTargetId());
                            } else  {
                                ToastUtils.showShort(R.string.of_the_shelf);
                            }
                            break;
                        case "organ":
                            if(list.get(position).getStatus() != 1) {
                                JumpUtils.goOrganDetail(mContext,list.get(position).getTargetId());
                            } else  {
                                ToastUtils.showShort(R.string.of_the_shelf);
                            }
                            break;
                    }

                }
            }
        });

        barAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (list != null && list.size() >= position) {
                    // Remembered so that onActFollowSuccess knows the action came from this list
                    // and reloads the first page.
                    pos = position;
                    mPresenter.actFollow(list.get(position).getTargetId(),1,targetType);

                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Fetches once, when prepared and visible, and asks for whatever page is current.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getMyFollowPage(targetType, page);
        }
    }

    @Override
    public void onFileSuccess(File file) {

    }

    @Override
    public void onFileError(String err) {

    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onFollowSuccess(FollowData sucJson) {
        // A null or empty first page shows the empty view. An empty later page keeps the list,
        // steps page back and ends load-more.
        if (sucJson != null && sucJson.getList() != null && sucJson.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<FollowBean> records = sucJson.getList();
            if (page == 1) {
                // The first page replaces both the held list and the adapter data; later pages are
                // only appended to the adapter.
                list = records;
                barAdapter.setData(records);
            } else {
                barAdapter.addMoreData(records);
            }
            // Example: totalCount 25 with 10 entries held leaves load-more on; equal counts turn
            // it off.
            if (sucJson.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            page--;
            ll_refresh.setEnableLoadMore(false);
        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Both finish calls run on every path, so whichever animation started the request stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onFollowError(String err) {
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again; page 1 stays 1.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(err);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object sucJson) {
        if (-1 != pos) {
            // The list reloads from page 1 after the action, and pos goes back to -1 so a later
            // action result not started here triggers no reload.
            page = 1;
            mPresenter.getMyFollowPage(targetType, page);
            pos = -1;
        }
    }

    /**
     * Because it is sticky, a string posted before registration is still delivered when initData
     * registers; it runs on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String from) {
        // Update or login reloads page 1; logout hides the list and shows the empty view without
        // clearing the adapter.
        if (from.equals(Contents.UPDATEEXPERT) || from.equals(Contents.LOGIN)) {
            page = 1;
            mPresenter.getMyFollowPage(targetType, page);
        } else if (from.equals(Contents.LOGOUT)) {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
