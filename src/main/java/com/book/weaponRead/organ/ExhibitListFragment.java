/*
 * Shows a two-level category filter over a paged, two-column grid of exhibit items, and opens an
 * item's details on tap. Once the fragment is visible, it asks ExhibitListPresenter for the
 * category list. onCategorySuccess fills the first tag row and triggers the first content request.
 * Each tag tap, pull-to-refresh or load-more then sends companyGoods with the shared page,
 * firstCateId and lastCateId. Results come back through onGetSuccess or onGetError, which replace
 * or append the grid, toggle the empty view, adjust page and close the refresh indicators.
 */
package com.book.weaponRead.organ;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ExhibitAdapter;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.CompanyData;
import com.book.weaponRead.presenter.ExhibitListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExhibitListFragment extends LazyFragment<ExhibitListPresenter> implements ExhibitListPresenter.ExhibitListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_tag_1)
    RecyclerView lv_tag_1;
    @BindView(R.id.lv_tag_2)
    RecyclerView lv_tag_2;
    @BindView(R.id.lv_tag_3)
    RecyclerView lv_tag_3;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * Page number sent with every companyGoods request; 1 means the result replaces the grid,
     * higher values append to it.
     */
    private int page = 1;
    /**
     * Index into tag1List of the selected first-level tag; setTag2Data reads it, so it must be set
     * before that call.
     */
    private int fIndex = 0;
    /**
     * Index into tag2List of the selected second-level tag.
     */
    private int cIndex = 0;

    private List<CategoryData> tag1List;
    private List<CategoryData> tag2List;
    /**
     * Category ids sent with every content request. Each starts as the id of the All entry
     * prepended to its row, and lastCateId becomes an empty string when the selected first-level
     * tag has no children.
     */
    private String firstCateId;
    private String lastCateId;

    private TagAdapter tag1Adapter;
    private TagAdapter tag2Adapter;
    private ExhibitAdapter exhibitAdapter;

    /**
     * List from the latest page-1 result; item taps index into it, and its size is compared with
     * the total count to decide whether more pages exist.
     */
    private List<CompanyBean> ebookList;

    @Override
    protected ExhibitListPresenter createPresenter() {
        return new ExhibitListPresenter(this);
    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(true);
        // Only two tag rows are used on this screen, so the third row is hidden and the separator
        // line is shown.
        lv_tag_3.setVisibility(View.GONE);
        view_line.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        lv_content.setLayoutParams(layoutParams);

        tag1Adapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_1.setAdapter(tag1Adapter);

        tag2Adapter = new TagAdapter(lv_tag_2, 0);
        lv_tag_2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_2.setAdapter(tag2Adapter);

        exhibitAdapter = new ExhibitAdapter(lv_content);
        lv_content.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_content.setAdapter(exhibitAdapter);

        tag1List = new ArrayList<>();
        tag2List = new ArrayList<>();
        initListener();// 监听
        // isPre marks the views as ready; lazyLoad then requests the categories only if the
        // fragment is also visible.
        isPre = true;
        lazyLoad();
    }


    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again from page 1 makes onGetSuccess replace the grid instead of
                // appending to it.
                page = 1;
                mPresenter.companyGoods(page, firstCateId, lastCateId);
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onGetError steps it back if the request
                // fails, so the next load-more retries the same page.
                page++;
                mPresenter.companyGoods(page, firstCateId, lastCateId);
            }
        });

        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A new first-level tag resets paging and rebuilds the second row. fIndex is set
                // before setTag2Data because that method reads it. setTag2Data also resets
                // lastCateId, so the request below filters by the new first-level id and the
                // second row's All entry.
                page = 1;
                tag1Adapter.setSelectedList(position);
                fIndex = position;
                firstCateId = tag1List.get(position).getId();
                setTag2Data();
                mPresenter.companyGoods(page, firstCateId, lastCateId);
            }
        });

        tag2Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Changing the second-level tag keeps firstCateId and restarts from page 1.
                page = 1;
                tag2Adapter.setSelectedList(position);
                cIndex = position;
                lastCateId = tag2List.get(position).getId();
                mPresenter.companyGoods(page, firstCateId, lastCateId);
            }
        });

        exhibitAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Returns early when no page-1 result has been stored yet.
                if (ebookList == null || ebookList.size() < position) return;
                JumpUtils.goExhibitDetails(mContext, ebookList.get(position).getId());
            }
        });

    }

    /**
     * 导入布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fra_book_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
        // Runs once per setting of isPre and only while visible; the category result then drives
        // the first content load.
        if (isPre && isVisible) {
            isPre = false;
            mPresenter.getCategoryList(ParamContent.COMPANYGOODS);
        }
    }

    @OnClick({R.id.ll_search})
    void onClick() {
        startActivity(SearchExhibitActivity.class);
    }

    /**
     * 设置tag2数据（二级分类）
     */
    protected void setTag2Data() {
        // Rebuilds the second row from the children of tag1List[fIndex]. Example: an entry with
        // children A and B gives the row All, A, B, with All selected and lastCateId set to All's
        // id. An entry without children hides the row and sets lastCateId to an empty string.
        tag2List.clear();
        if (tag1List == null || tag1List.get(fIndex) == null || tag1List.get(fIndex).getChildren() == null) {
            lastCateId = "";
            lv_tag_2.setVisibility(View.GONE);
        } else {
            lv_tag_2.setVisibility(View.VISIBLE);
            tag2List.add(new CategoryData("", getString(R.string.txt_all)));
            tag2List.addAll(tag1List.get(fIndex).getChildren());
            lastCateId = tag2List.get(0).getId();
            tag2Adapter.setData(tag2List);
            tag2Adapter.setSelectedList(0);
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> list) {
        // A null or empty category list does nothing: the tag rows stay as they were and no
        // content request is made.
        if (list != null) {
            if (list.size() > 0) {
                tag1List.clear();
                // An All entry is prepended so that index 0 covers every first-level category.
                // firstCateId starts on it, and setTag2Data builds the second row for the entry at
                // fIndex before the first content request.
                tag1List.add(new CategoryData("", getString(R.string.txt_all)));
                tag1List.addAll(list);
                firstCateId = tag1List.get(0).getId();
                tag1Adapter.setData(tag1List);
                setTag2Data();
                mPresenter.companyGoods(page, firstCateId, lastCateId);
            }
        }
    }

    @Override
    public void onGetSuccess(CompanyData data) {
        // Only a non-empty result changes the grid. An empty result on page 1 shows the empty
        // view, while an empty later page leaves the grid and the load-more setting as they were.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<CompanyBean> ebookList = data.getList();
            // Page 1 replaces the grid and stores the list for item taps; later pages are appended
            // through the adapter.
            if (page == 1) {
                this.ebookList = ebookList;
                exhibitAdapter.setData(ebookList);
            } else {
                exhibitAdapter.addMoreData(ebookList);
            }
            //数据全部加载完毕
            int total = data.getTotalCount();
            int current = this.ebookList.size();
            LogUtils.e(total + "--" + current);
            // Load-more is switched off once the total count equals the stored list's size, e.g. a
            // total of 10 with 10 stored; any other pair leaves it on.
            if (total == current) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Both indicators are finished because this method answers refresh, load-more and tag
        // requests alike.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // A failed first page shows the empty view. A failed later page steps page back, e.g. from
        // 3 to 2, so the next load-more asks for page 3 again.
        if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
