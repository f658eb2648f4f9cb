/*
 * Shows one category's image cases as a two-column grid with page-by-page load-more, fetching from
 * GalleryPresenter with the category id given at construction. Loading starts lazily: initData
 * sets isPre, and lazyLoad fetches only when the fragment is also visible. Results arrive in
 * onGetSuccess or onGetError, which replace or extend the grid, adjust page and stop the refresh
 * animations. Sticky EventBus events restart at page 1, either searching by a key or clearing it.
 * A tapped case opens PicListActivity.
 */
package com.book.weaponRead.gallery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.GalleryAdapter;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.GalleryBean;
import com.book.weaponRead.bean.GalleryData;
import com.book.weaponRead.bean.event.CommEvent;
import com.book.weaponRead.presenter.GalleryPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryFragment extends LazyFragment<GalleryPresenter> implements GalleryPresenter.GalleryView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private GalleryAdapter adapter;
    /**
     * The 1-based page last requested. It is advanced before a load-more request and stepped back
     * when a later page fails.
     */
    private int page = 1;
    /**
     * Set from the first page passed to setData. While it is null, load-more restarts at page 1.
     */
    private List<GalleryBean> list;
    /**
     * The category id sent with every request. It is empty for the leading page and survives
     * recreation through the saved state.
     */
    private String id;
    // The search key that load-more keeps asking with; null lists every case.
    private String key;

    public GalleryFragment(String id) {
        this.id = id;
    }

    public GalleryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id saved below, because a fragment recreated by the system comes back
        // through the no-argument constructor.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("category_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("category_id", id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected GalleryPresenter createPresenter() {
        return new GalleryPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Because the subscription is sticky, the most recent matching event already posted is
        // delivered right at registration. Unregistering happens in onDestroy.
        EventBus.getDefault().register(this);

        SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Adds 8 dp of margin on the left and right of the grid only.
        params.setMargins(SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8), 0);
        lv_content.setLayoutParams(params);
        lv_content.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new GalleryAdapter(lv_content, R.layout.item_gallery, 1);
        lv_content.setAdapter(adapter);
        initListener();
        // isPre marks the views as ready. lazyLoad still needs isVisible as well before it
        // fetches.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 has been shown, load-more asks for page 2. If no first
                // page has arrived yet, it asks for page 1 again.
                page = list == null ? 1 : page + 1;
                // Sending key means load-more after a search stays filtered; key is null after a
                // SHOWGALLERY event.
                mPresenter.eduPicCaseGetPage(page, id, key);
            }
        });
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list == null || list.size() < position) {
                    return;
                }
                GalleryBean data = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                startActivity(PicListActivity.class, bundle);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold. Clearing isPre afterwards makes this first fetch happen once.
        if (isPre && isVisible) {
            // The two-argument call sends no search key.
            mPresenter.eduPicCaseGetPage(page, id);
            isPre = false;
        }
    }

    @Override
    public void onGetSuccess(GalleryData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<GalleryBean> mList = data.getList();
            // Page 1 replaces the grid's data and keeps the list; later pages are appended.
            if (page == 1) {
                list = mList;
                adapter.setData(mList);
            } else {
                adapter.addMoreData(mList);
            }
            // Load-more stays on until totalCount equals list's size. Example: 20 held of 45 keeps
            // it on, and 45 of 45 turns it off.
            if (data.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            // An empty first page shows the empty view and hides the grid.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        } else {
            // An empty later page keeps the grid, steps page back and ends load-more.
            page--;
            ll_refresh.setEnableLoadMore(false);
        }
        // Both finish calls run on every outcome, so whichever animation is running stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String message) {
        // Only a later page steps back, so the failed page is requested again on the next
        // load-more; page 1 stays at 1.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(message);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CommEvent commEvent) {
        String type = commEvent.type;
        // type must be non-null here, or equals throws.
        if (type.equals(Contents.UPDATESEARCHGALLERY)) {
            page = 1;
            // The key is stored so that later load-more requests keep the same search.
            key = commEvent.res;
            mPresenter.eduPicCaseGetPage(page, id, commEvent.res);
        } else if (type.equals(Contents.SHOWGALLERY)) {
            page = 1;
            // Clearing the key makes later load-more requests unfiltered again.
            key = null;
            mPresenter.eduPicCaseGetPage(page, id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
