/*
 * Shows a paged, pull-to-refresh list of BaBean items, loading each page through PostBarPresenter
 * and receiving the results through the PostBarView callbacks. Refresh resets page to 1 and
 * load-more advances it. The success and error callbacks replace or append adapter data, and they
 * roll page back when a later page is empty or fails. Tapping a row opens its post list, while
 * tapping its btn_follow child sends a follow request and stores the row index in pos so that
 * onActFollowSuccess can update that row.
 */
package com.book.weaponRead.community;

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
import com.book.weaponRead.adapter.BaAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.BaBean;
import com.book.weaponRead.bean.BaData;
import com.book.weaponRead.presenter.PostBarPresenter;
import com.book.weaponRead.presenter.view.PostBarView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PostBarFragment extends LazyFragment<PostBarPresenter> implements PostBarView {

    /**
     * Page number of the latest request; it starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;
    private BaAdapter baAdapter;

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * The page-1 result list; it stays null until a non-empty first page arrives, and while it is
     * null load-more restarts from page 1.
     */
    private List<BaBean> baList;
    /**
     * Index of the row whose follow request is pending, or -1 when none is.
     */
    private int pos = -1;
    private String recommendFlag = "";//是否是推荐列表

    public PostBarFragment() {
    }

    public PostBarFragment(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected PostBarPresenter createPresenter() {
        return new PostBarPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(true);
        baAdapter = new BaAdapter(lv_content, 2);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(baAdapter);
        initListener();
        // lazyLoad requests data only when isPre and isVisible are both true, so setting isPre
        // here lets the first page load at once if the fragment is already visible.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getPostBarPage(page, recommendFlag);
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no page-1 list there is nothing to append to, so load-more asks for page 1
                // again instead of page 2.
                page = baList == null ? 1 : page + 1;
                mPresenter.getPostBarPage(page, recommendFlag);
            }
        });
        //点击了一个item item控件
        baAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.btn_follow && baList != null && baList.size() >= position) {
                    pos = position;
                    // The current hasCollect state picks the value sent: 1 when the item is
                    // already collected, 0 when it is not.
                    if (baList.get(position).isHasCollect()) {
                        mPresenter.actFollow(baList.get(position).getId(), 1, ParamContent.POSTBAR);
                    } else {
                        mPresenter.actFollow(baList.get(position).getId(), 0, ParamContent.POSTBAR);
                    }
                }
            }
        });
        //点击了一个item 父控件
        baAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (baList != null && baList.size() >= position) {
                    JumpUtils.goBarPostList(mContext, baList.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            isPre = true;
            mPresenter.getPostBarPage(page, recommendFlag);
        }
    }

    @Override
    public void onGetPostBarSuccess(BaData ba) {
        if (ba != null && ba.getList() != null && ba.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<BaBean> getBarList = ba.getList();
            // Page 1 replaces both baList and the adapter data; any later page is appended through
            // the adapter only.
            if (1 == page) {
                baList = getBarList;
                baAdapter.setData(getBarList);
            } else {
                baAdapter.addMoreData(getBarList);
            }

            // Load-more stays enabled until totalCount equals the size of baList; for example, a
            // totalCount of 20 with 20 items turns it off.
            if (ba.getTotalCount() == baList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (1 == page) {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        } else {
            // An empty later page rolls page back, so the next load-more requests the same page
            // number again.
            page--;
        }
        // Both indicators are finished because this callback answers refresh and load-more alike.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetPostBarError(String msg) {
        // A failed later page is rolled back, so the next load-more retries it. For example, page
        // 3 failing leaves page at 2, and the retry asks for 3 again. Page 1 is never decremented.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object ba) {
        // Flips hasCollect on the stored row and moves followNum by one in the same direction; for
        // example, an uncollected row with 10 becomes collected with 11. It then redraws only that
        // row and clears pos.
        if (-1 != pos) {
            BaBean baBean = baList.get(pos);
            baBean.setHasCollect(!baBean.isHasCollect());
            if (baBean.isHasCollect()) {
                baBean.setFollowNum(baBean.getFollowNum() + 1);
            } else {
                baBean.setFollowNum(baBean.getFollowNum() - 1);
            }
            baAdapter.notifyItemChanged(pos);
            pos = -1;
        }
    }
}
