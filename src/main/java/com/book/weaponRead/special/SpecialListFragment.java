/*
 * Lists experts or organisations page by page through ExpertListPresenter and lets the user open
 * an entry or toggle following it. companyType picks the row layout, the detail screen and the
 * request type; name and recommendFlag narrow the query. Loading starts lazily once initData has
 * run and the fragment is visible. More pages come from the pull-up listener, and setName restarts
 * at page one. Presenter callbacks update page, list and expertPos, which also gates follow taps
 * so only one follow request is outstanding.
 */
package com.book.weaponRead.special;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ExpertAdapter;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.CompanyData;
import com.book.weaponRead.presenter.ExpertListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专家、机构
 */
public class SpecialListFragment extends LazyFragment<ExpertListPresenter> implements ExpertListPresenter.ExpertListView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private String name;
    private ExpertAdapter adapter;
    /**
     * 1-based page number sent to the presenter; it is advanced before a load-more request and
     * stepped back if that page fails or comes back empty.
     */
    private int page = 1;
    private String companyType;
    private List<CompanyBean> list;
    /**
     * Index of the item whose follow request is in flight, or -1 when none is.
     */
    private int expertPos = -1;
    private String recommendFlag = "";

    /**
     * Used when the system recreates the fragment; companyType then comes from the saved state in
     * onCreate.
     */
    public SpecialListFragment() {
    }

    public SpecialListFragment(String type) {
        companyType = type;
    }

    public SpecialListFragment(String type, String recommendFlag) {
        companyType = type;
        this.recommendFlag = recommendFlag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            companyType = savedInstanceState.getString("company_type");
            // The default keeps the value from construction when the saved bundle lacks the key.
            recommendFlag = savedInstanceState.getString("recommend_flag", recommendFlag);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("company_type", companyType);
        outState.putString("recommend_flag", recommendFlag);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected ExpertListPresenter createPresenter() {
        return new ExpertListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(false);
        // companyType must be set by this point, from a constructor or saved state, because it is
        // compared directly; EXPERTS selects the expert row layout and anything else the
        // organisation row.
        adapter = new ExpertAdapter(lv_content, companyType.equals(ParamContent.EXPERTS) ? R.layout.item_exper : R.layout.item_organ);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(adapter);
        initListener();
        // Marks the view as ready; lazyLoad fetches only if the fragment is also visible, and
        // otherwise the first load waits for a later lazyLoad call.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        // Pull to refresh is disabled above, so only this load-more path requests further pages.
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getCompanyPage(page, companyType, name, recommendFlag);
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (null != list && list.size() >= position) {
                    if (companyType.equals(ParamContent.EXPERTS)) {
                        JumpUtils.goExpertDetail(mContext, list.get(position).getId());
                    } else {
                        JumpUtils.goOrganDetail(mContext, list.get(position).getId());
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_follow:
                        if (-1 == expertPos && null != list && list.size() >= position) {
                            // The position is remembered for onActFollowSuccess, and further
                            // follow taps are ignored until it is reset. The second argument is 1
                            // when the item already has its follow flag set, 0 otherwise.
                            expertPos = position;
                            if (list.get(position).isHasFollow()) {
                                mPresenter.actFollow(list.get(position).getId(), 1, companyType);
                            } else {
                                mPresenter.actFollow(list.get(position).getId(), 0, companyType);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Resets to the first page so the result replaces the list instead of being appended; for
     * example, a new name after three loaded pages requests page 1 again.
     */
    public void setName(String name) {
        this.name = name;
        page = 1;
        mPresenter.getCompanyPage(page, companyType, this.name, recommendFlag);
    }

    @Override
    protected void lazyLoad() {
        // isPre is cleared after the request, so the automatic first load happens once per
        // initData.
        if (isPre && isVisible) {
            mPresenter.getCompanyPage(page, companyType, name, recommendFlag);
            isPre = false;
        }
    }

    @Override
    public void onCompanyPageSuccess(CompanyData data) {
        // A null or empty first page shows the empty view instead of the list; a null or empty
        // later page keeps the list and steps page back.
        if (null != data && null != data.getList() && data.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<CompanyBean> tempList = data.getList();
            // A new first page replaces list, so any pending expertPos would point into the old
            // data and is cleared.
            if (page == 1) {
                expertPos = -1;
                list = tempList;
                adapter.setData(list);
            } else {
                adapter.addMoreData(tempList);
            }
            // Load more stays on until the reported total equals the size of list.
            if (data.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // Stepping back means the next pull-up asks for the same page again.
            page--;
        } else {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Every branch reaches both finish calls, so the refresh layout does not stay in its
        // loading state.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCompanyPageError(String msg) {
        // A failed first page shows the empty view; a failed later page only undoes the page++
        // from onLoadMore.
        if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object data) {
        // The follow flag is flipped locally and only that row is redrawn, rather than reloading
        // the page; the sticky event lets other screens pick up the change even if they subscribe
        // later.
        if (-1 != expertPos) {
            list.get(expertPos).setHasFollow(!list.get(expertPos).isHasFollow());
            adapter.notifyItemChanged(expertPos);
            expertPos = -1;
            EventBus.getDefault().postSticky(Contents.UPDATEEXPERT);
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Category and follow failures both arrive here; a failed follow frees the follow buttons.
        expertPos = -1;
    }

    @Override
    public void onSuccess(List<CategoryData> dataList) {

    }
}
