/*
 * Lists followed posts page by page through MyFollowPresenter with the ParamContent.POST category
 * in a FollowArticleAdapter, and lets the user like or unlike each post. lazyLoad requests the
 * first page from initData, and load-more requests later pages; onFollowSuccess and onFollowError
 * fill the adapter, toggle load-more and show the empty view for an empty first page. A tap on the
 * like control stores its position in zanIndex and calls mPresenter.like; onLikeSuccess then flips
 * that item's like state and count locally.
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
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.FollowArticleAdapter;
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

public class SavePostFragment extends LazyFragment<MyFollowPresenter> implements MyFollowView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private FollowArticleAdapter infoAdapter;
    /**
     * Page of the last request; load-more raises it and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * First-page items, shared by clicks, the like handler and the load-more check.
     */
    private List<FollowBean> list;
    /**
     * Position waiting for a like reply, or -1 when none; a second tap before the reply replaces
     * it.
     */
    private int zanIndex = -1;

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        infoAdapter = new FollowArticleAdapter(lv_content);
        lv_content.setAdapter(infoAdapter);
        initListener();
        isPre = true;
        // Setting isPre right before lazyLoad lets the first page be requested now if the fragment
        // is visible.
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getMyFollowPage(ParamContent.POST, page);
            }
        });

        infoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null && list.size() > position) {
                    // Status 1 shows the of_the_shelf toast instead of opening the post detail.
                    if (list.get(position).getStatus() != 1) {
                        JumpUtils.goPostDetail(mContext, list.get(position).getTargetId());
                    } else {
                        ToastUtils.showShort(R.string.of_the_shelf);
                    }
                }
            }
        });

        infoAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the R.id.ll_zan child reacts; other child clicks are ignored.
                if (childView.getId() == R.id.ll_zan) {
                    if (list == null) return;
                    FollowBean followBean = list.get(position);
                    zanIndex = position;
                    // The first argument carries the current state: "1" when the post is already
                    // liked, "0" when it is not.
                    if (followBean.isHasLike()) {
                        mPresenter.like("1", ParamContent.POST, followBean.getTargetId());
                    } else {
                        mPresenter.like("0", ParamContent.POST, followBean.getTargetId());
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getMyFollowPage(ParamContent.POST, page);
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
            lv_content.setVisibility(View.VISIBLE);
            List<FollowBean> list1 = result.getList();
            if (page == 1) {
                list = list1;
                infoAdapter.setData(list);
            } else {
                infoAdapter.addMoreData(list1);
            }
            // Example: totalCount 12 with 12 items on page 1 turns load-more off; totalCount 30
            // with 10 items turns it on.
            if (result.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            // Reached only for a null or empty first page; an empty later page leaves the shown
            // list as it is.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object o) {

    }

    @Override
    public void onFollowError(String msg) {
        // Stepping back makes the next load-more ask again for the page that failed.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onLikeSuccess() {
        // Example: a liked post with likeNum 4 becomes unliked with 3, and an unliked one with 4
        // becomes liked with 5. Only that row is redrawn, and zanIndex goes back to -1 so a
        // repeated callback changes nothing.
        if (zanIndex != -1) {
            FollowBean followBean = list.get(zanIndex);
            boolean hasLike = followBean.isHasLike();
            int like = followBean.getLikeNum();
            followBean.setHasLike(!hasLike);
            if (hasLike) {
                followBean.setLikeNum(--like);
            } else {
                followBean.setLikeNum(++like);
            }
            infoAdapter.notifyItemChanged(zanIndex);
            zanIndex = -1;
        }
    }

    @Override
    public void onFileSuccess(File file) {

    }

    @Override
    public void onFileError(String msg) {

    }
}
