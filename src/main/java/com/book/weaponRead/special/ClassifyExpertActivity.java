/*
 * Shows expert categories in a horizontal row above a paged vertical list of the chosen category's
 * experts. A category tap sets categoryId, resets page to 1 and reloads through getData. Load-more
 * raises page and reloads. onCompanyPageSuccess replaces the list on page 1 and appends on later
 * pages, while onCompanyPageError undoes the page bump. followPos marks the one row whose follow
 * request is pending, and other follow taps are ignored until onActFollowSuccess or showError
 * clears it. Categories and the first page load together, and each has its own callback.
 */
package com.book.weaponRead.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.AllClassifyAdapter;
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Experts by category (专家专题): a row of expert categories ("全部" first) over the paged list of
 * the chosen category's experts, who can be subscribed to and opened.
 */
public class ClassifyExpertActivity extends BaseActivity<ExpertListPresenter> implements ExpertListPresenter.ExpertListView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.lv_classify)
    RecyclerView lv_classify;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private AllClassifyAdapter classifyAdapter;
    private ExpertAdapter adapter;
    /**
     * Same instance the adapter shows after page 1; both click handlers index into it by adapter
     * position, so it must stay in step with the adapter.
     */
    private List<CompanyBean> list;
    /** null lists all experts. */
    private String categoryId;
    /**
     * 1-based number of the last page requested for the current category.
     */
    private int page = 1;
    /**
     * Position of the row whose follow request is pending, or -1 when none is.
     */
    private int followPos = -1;

    @Override
    protected ExpertListPresenter createPresenter() {
        return new ExpertListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_expert;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("专家专题");
        lv_classify.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        classifyAdapter = new AllClassifyAdapter(lv_classify, 1);
        lv_classify.setAdapter(classifyAdapter);
        classifyAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            classifyAdapter.setCheckedPosition(position);
            String id = classifyAdapter.getItem(position).getId();
            // The "全部" entry built in onSuccess has an empty id, so picking it maps to null, and
            // getData then asks for all experts.
            categoryId = id == null || id.isEmpty() ? null : id;
            page = 1;
            getData();
        });

        // Pull-to-refresh is off. Only load-more pages the list, and a category tap starts again
        // from page 1.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setOnLoadMoreListener(refreshLayout -> {
            // Stepped back in onCompanyPageError when the page fails.
            page++;
            getData();
        });
        adapter = new ExpertAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(adapter);
        adapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // The size check drops taps that arrive before the first page or that land past the
            // loaded rows.
            if (list != null && list.size() > position) {
                JumpUtils.goExpertDetail(mContext, list.get(position).getId());
            }
        });
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            // Only one follow request at a time: while followPos is set, further follow taps are
            // ignored.
            if (childView.getId() == R.id.tv_follow && followPos == -1 && list != null && list.size() > position) {
                followPos = position;
                // Passes 1 when the expert is already followed and 0 otherwise, so the same button
                // follows or unfollows.
                mPresenter.actFollow(list.get(position).getId(), list.get(position).isHasFollow() ? 1 : 0, ParamContent.EXPERTS);
            }
        });

        // Categories and the first page are requested back to back; neither waits for the other.
        mPresenter.getCategoryList(ParamContent.EXPERTS);
        getData();
    }

    /**
     * A null categoryId uses the four-argument request keyed by the experts type, and a chosen
     * category uses the three-argument request with its id.
     */
    private void getData() {
        if (categoryId == null) {
            mPresenter.getCompanyPage(page, ParamContent.EXPERTS, null, "");
        } else {
            mPresenter.getCompanyPage(page, categoryId, null);
        }
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    @Override
    public void onSuccess(List<CategoryData> lists) {
        // Rebuilt on each result: one "全部" entry with an empty id first, then any server
        // categories. A null result leaves only "全部".
        List<CategoryData> categories = new ArrayList<>();
        categories.add(new CategoryData("", "全部"));
        if (lists != null) {
            categories.addAll(lists);
        }
        classifyAdapter.setData(categories);
        // Selects "全部", matching the null categoryId the screen starts with.
        classifyAdapter.setCheckedPosition(0);
    }

    @Override
    public void onCompanyPageSuccess(CompanyData data) {
        // A non-empty page shows the list and hides the empty view, which undoes an earlier empty
        // first page.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            // Page 1 replaces the list and forgets any pending follow position, because that index
            // pointed into the old list.
            if (page == 1) {
                followPos = -1;
                list = data.getList();
                adapter.setData(list);
            } else {
                // The adapter holds list itself, so this appends to list too.
                adapter.addMoreData(data.getList());
            }
            // Load-more stays on while fewer rows are held than the total. For example, with
            // totalCount 25 and pages of 10, it stays on after 10 and 20 rows and turns off at 25.
            ll_refresh.setEnableLoadMore(data.getTotalCount() > list.size());
        } else if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            // An empty later page means there is nothing more to load; the rows already shown
            // stay.
            ll_refresh.setEnableLoadMore(false);
        }
        // Both are called because this one callback ends either a load-more or a refresh.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCompanyPageError(String msg) {
        // Load-more raised page before the request, so stepping back makes the next scroll ask for
        // the same page again. For example, a failed page 3 leaves page at 2. Page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        showError(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Category, page and follow failures all arrive here; a failed follow frees the follow
        // buttons.
        followPos = -1;
    }

    @Override
    public void onActFollowSuccess(Object data) {
        // The bounds check covers a list that was replaced or shortened since the tap.
        if (followPos != -1 && list != null && followPos < list.size()) {
            CompanyBean bean = list.get(followPos);
            bean.setHasFollow(!bean.isHasFollow());
            adapter.notifyItemChanged(followPos);
            // Posted sticky, so subscribers that register later still receive the expert update.
            EventBus.getDefault().postSticky(Contents.UPDATEEXPERT);
        }
        // Cleared in every case, so the follow buttons respond again.
        followPos = -1;
    }
}
