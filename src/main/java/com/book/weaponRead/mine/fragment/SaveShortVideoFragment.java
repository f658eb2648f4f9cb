/*
 * Shows short-video follow entries for one category, firstCateId, in a two-column grid, fetched
 * page by page through MyFollowPresenter with the SHORT_VIDEO type. The first fetch waits until
 * lazyLoad sees both isPre and isVisible. Pull-to-refresh, setFirstCateId and the first load all
 * request page 1, while load-more increments page first. onFollowSuccess and onFollowError then
 * replace or append the adapter data, switch between the grid and the empty view, roll page back
 * when needed and stop both spinners. firstCateId is written to the saved-state bundle so it
 * survives the fragment being recreated.
 */
package com.book.weaponRead.mine.fragment;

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
import com.book.weaponRead.adapter.FollowShortVideoAdapter;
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

public class SaveShortVideoFragment extends LazyFragment<MyFollowPresenter> implements MyFollowView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * One-based page number of the latest request; load-more raises it before asking, and an empty
     * or failed later page lowers it again so the next load-more retries the same number.
     */
    private int page = 1;

    private FollowShortVideoAdapter shortVideoAdapter;
    private String firstCateId;
    /**
     * Holds the first page's items only; item clicks index into it, and onFollowSuccess compares
     * its size with the total count.
     */
    private List<FollowBean> list;

    public SaveShortVideoFragment(String firstCateId) {
        this.firstCateId = firstCateId;
    }

    /**
     * Android recreates fragments through the no-arg constructor, which leaves firstCateId null
     * until onCreate reads it back from the saved state.
     */
    public SaveShortVideoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only on recreation; the current value is the fallback when the
        // key is absent.
        if (savedInstanceState != null) {
            firstCateId = savedInstanceState.getString("first_cate_id", firstCateId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("first_cate_id", firstCateId);
    }

    /**
     * Switches category and reloads page 1 at once, so mPresenter must already exist when this is
     * called.
     */
    public void setFirstCateId(String firstCateId) {
        this.firstCateId = firstCateId;
        page = 1;
        mPresenter.getMyFollowPage(firstCateId,ParamContent.SHORT_VIDEO,page);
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
    protected void initData() {
        ll_refresh.setEnableRefresh(true);
        // Load-more stays off until a response shows that more items remain than are listed.
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new GridLayoutManager(mContext,2));
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT,SmartRefreshLayout.LayoutParams.WRAP_CONTENT);
        int leftMargin = SizeUtils.dp2px(5);
        int topMargin = SizeUtils.dp2px(5);
        int rightMargin = SizeUtils.dp2px(5);
        int bottomMargin = SizeUtils.dp2px(5);
        layoutParams.setMargins(leftMargin,topMargin,rightMargin,bottomMargin);
        lv_content.setLayoutParams(layoutParams);
        shortVideoAdapter = new FollowShortVideoAdapter(lv_content);
        lv_content.setAdapter(shortVideoAdapter);
        initListener();
        // Marks the views as ready; lazyLoad fetches now only if the fragment is visible, and a
        // later lazyLoad call triggers the fetch otherwise.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getMyFollowPage(firstCateId,ParamContent.SHORT_VIDEO,page);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getMyFollowPage(firstCateId,ParamContent.SHORT_VIDEO,page);
            }
        });

        shortVideoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null && list.size() > position) {
                    // An item with status 1 shows the of_the_shelf toast instead of opening the
                    // player.
                    if (list.get(position).getStatus() != 1) {
                        JumpUtils.goShortVideoPlay(mContext,list.get(position).getTargetId(),"comment");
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
            // Clearing isPre makes the automatic first fetch run once; later loads come from
            // refresh, load-more or setFirstCateId.
            isPre = false;
            mPresenter.getMyFollowPage(firstCateId,ParamContent.SHORT_VIDEO,page);
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onFollowSuccess(FollowData followData) {
        if (followData != null && followData.getList() != null && followData.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            ll_refresh.setVisibility(View.VISIBLE);
            List<FollowBean> folList = followData.getList();
            // Page 1 replaces the adapter contents and list; later pages are only appended to the
            // adapter.
            if (page == 1) {
                this.list = folList;
                shortVideoAdapter.setData(folList);
            } else {
                shortVideoAdapter.addMoreData(folList);
            }
            // Example: totalCount 20 with 10 listed keeps load-more on; totalCount 10 with 10
            // listed turns it off.
            if (followData.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // A later page with no items steps page back and stops further load-more, while the
            // rows already shown stay visible.
            page--;
            ll_refresh.setEnableLoadMore(false);
        } else {
            view_empty.setVisibility(View.VISIBLE);
            ll_refresh.setVisibility(View.GONE);
        }
        // Both are finished because the same callback answers refresh and load-more requests.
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
        // A failure on page 1 hides the grid behind the empty view; a failed later page only rolls
        // page back.
        if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        ToastUtils.showLong(error);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onFileSuccess(File object) {

    }



    @Override
    public void onFileError(String error) {

    }


}
