/*
 * Shows a paged list of experts or organisations, picked by the "companyType" extra, and lets the
 * user open a detail page or toggle a follow on each row. initData sets up the views and asks the
 * presenter for page 1. The presenter answers through onCompanyPageSuccess or onCompanyPageError,
 * which fill or extend the adapter and adjust the page counter. Follow taps go out through
 * actFollow and come back in onActFollowSuccess or showError. The shared field expertPos allows
 * only one follow request at a time.
 */
package com.book.weaponRead.organ;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ExpertAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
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

/*专家列表*/
public class ExpertListActivity extends BaseActivity<ExpertListPresenter> implements ExpertListPresenter.ExpertListView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * Compared with ParamContent.EXPERTS to choose the title and the detail screen, and passed
     * unchanged to every presenter call and to the search screen.
     */
    private String companyType;//专家或机构
    private ExpertAdapter adapter;
    private List<CompanyBean> list;
    /**
     * Number of the last page requested, starting at 1. It is raised before each load-more request
     * and lowered again when that page fails or comes back empty, so the next pull asks for the
     * same number.
     */
    private int page = 1;
    /**
     * -1 while no follow request is pending; otherwise the row index whose follow request is in
     * flight.
     */
    private int expertPos = -1;

    @Override
    protected ExpertListPresenter createPresenter() {
        return new ExpertListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected void initData() {
        // Expects the launching intent to carry extras holding "companyType".
        companyType = getIntent().getExtras().getString("companyType");
        tv_top_title.setText(companyType.equals(ParamContent.EXPERTS) ? "领读人" : "机构");

        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_small_search);
        // Pull-to-refresh stays off for good; load-more stays off until a page result shows that
        // more items remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);

        adapter = new ExpertAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(adapter);

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getCompanyPage(page, companyType);
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                if (list == null || list.size() < position) {
                    return;
                }
                if (companyType.equals(ParamContent.EXPERTS)) {
                    JumpUtils.goExpertDetail(mContext, list.get(position).getId());
                } else {
                    JumpUtils.goOrganDetail(mContext, list.get(position).getId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                // A tap while a follow request is pending is ignored.
                if (view.getId() == R.id.tv_follow && -1 == expertPos && list != null && list.size() >= position) {
                    expertPos = position;
                    // Sends 1 when the row is already followed and 0 when it is not, so the server
                    // gets the action that flips the current state.
                    if (list.get(position).isHasFollow()) {
                        mPresenter.actFollow(list.get(position).getId(), 1, companyType);
                    } else {
                        mPresenter.actFollow(list.get(position).getId(), 0, companyType);
                    }
                }
            }
        });
        // Initial request for page 1; its result arrives in onCompanyPageSuccess or
        // onCompanyPageError.
        mPresenter.getCompanyPage(page, companyType);
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                bundle.putString("companyType", companyType);
                startActivity(SearchExpertActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onCompanyPageSuccess(CompanyData data) {
        // A null or empty first page shows the empty view instead of the list.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<CompanyBean> tList = data.getList();
            // Page 1 replaces the held list and the adapter data, while later pages are passed to
            // adapter.addMoreData.
            if (page == 1) {
                list = tList;
                adapter.setData(list);
            } else {
                adapter.addMoreData(tList);
            }
            // Load-more stays on only while the total count differs from the list size. For
            // example, a total of 25 with 10 held re-enables it, and 25 with 25 turns it off.
            if (data.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            // An empty later page undoes the page++ from onLoadMore.
            page--;
        }
        // Both finish calls run on every path, so the indicator stops whichever gesture started
        // the load.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCompanyPageError(String message) {
        // Same layout rule as an empty result: a failed first page shows the empty view, and a
        // failed later page rolls the counter back.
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
        // Flips the pending row's local follow flag, redraws only that row and frees the follow
        // buttons. It then posts UPDATEEXPERT as a sticky event, so subscribers that register
        // later still receive it.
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
        // A failed follow frees the follow buttons.
        expertPos = -1;
    }

    /**
     * Left empty; category results are not used by this screen.
     */
    @Override
    public void onSuccess(List<CategoryData> data) {

    }
}
