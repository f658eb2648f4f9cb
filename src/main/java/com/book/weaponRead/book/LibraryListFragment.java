/*
 * Shows a paged list of library books, filtered by three rows of horizontal tags: a first-level
 * category, its sub-categories and a hot/latest flag. initData builds the adapters and the fixed
 * flag row, then lazyLoad asks the presenter for categories once the fragment is both prepared and
 * visible. onCategorySuccess fills the first row and derives the second through setTag2Data, then
 * requests page 1. Every tag click resets page to 1 and re-requests with the current firstCateId,
 * lastCateId and recommendFlag, while load-more advances page. onGetEbookPageSuccess replaces or
 * appends books depending on page and turns load-more on or off by comparing against the total
 * count.
 */
package com.book.weaponRead.book;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.LibraryAdapter;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.LibraryListPresenter;
import com.book.weaponRead.presenter.view.BookListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LibraryListFragment extends LazyFragment<LibraryListPresenter> implements BookListView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.lv_tag_1)
    RecyclerView lv_tag_1;
    @BindView(R.id.lv_tag_2)
    RecyclerView lv_tag_2;
    @BindView(R.id.lv_tag_3)
    RecyclerView lv_tag_3;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * 1-based number of the page last requested; tag clicks reset it to 1, load-more raises it,
     * and an empty or failed later page lowers it again so the next load-more retries the same
     * number.
     */
    private int page = 1;
    // 一级分类id
    private String firstCateId;
    // 二级分类id
    private String lastCateId;
    // 推荐类型 0：最新，1：热门
    private String recommendFlag;
    // 分类标签
    private TagAdapter tag1Adapter, tag2Adapter, tag3Adapter;
    // 分类数据
    private List<CategoryData> tag1List, tag2List, tag3List;
    // 图书列表
    private LibraryAdapter bookHAdapter;
    /**
     * Set only from a non-empty first page and null before that; load-more uses null to restart at
     * page 1, and item clicks look the clicked book up here.
     */
    private List<EbookBean> ebookList;
    /**
     * fIndex is the selected position in tag1List and tells setTag2Data whose children to show;
     * cIndex records the second-row position.
     */
    private int fIndex = 0, cIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_book_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected LibraryListPresenter createPresenter() {
        return new LibraryListPresenter(this);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh stays off, so only load-more can start a request from the refresh
        // layout; onGetEbookPageSuccess switches load-more on and off.
        ll_refresh.setEnableRefresh(false);
        tag1Adapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        lv_tag_1.setAdapter(tag1Adapter);

        tag2Adapter = new TagAdapter(lv_tag_2, 0);
        lv_tag_2.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        lv_tag_2.setAdapter(tag2Adapter);

        tag3Adapter = new TagAdapter(lv_tag_3, 0);
        lv_tag_3.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        lv_tag_3.setAdapter(tag3Adapter);

        bookHAdapter = new LibraryAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(bookHAdapter);

        tag1List = new ArrayList<>();
        tag2List = new ArrayList<>();
        tag3List = new ArrayList<>();
        // The hot entry is added first because recommendFlag is taken from index 0 below, which
        // makes "1" (hot) the starting filter.
        tag3List.add(new CategoryData("1", "热门"));
        tag3List.add(new CategoryData("0", "最新"));
        tag3Adapter.setData(tag3List);
        recommendFlag = tag3List.get(0).getId();
        initListener();
        // isPre marks the views as ready; lazyLoad fetches categories only when the fragment is
        // also visible, and then clears the flag so the fetch runs once.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no first page loaded yet, load-more asks for page 1 instead of advancing.
                page = ebookList == null ? 1 : page + 1;
                mPresenter.getLibraryPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A new first-level choice restarts paging and rebuilds the second row, which also
                // resets lastCateId to that row's "all" entry or to "" when the row is hidden.
                page = 1;
                tag1Adapter.setSelectedList(position);
                fIndex = position;
                firstCateId = tag1List.get(position).getId();
                setTag2Data();
                mPresenter.getLibraryPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        tag2Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                page = 1;
                tag2Adapter.setSelectedList(position);
                cIndex = position;
                lastCateId = tag2List.get(position).getId();
                mPresenter.getLibraryPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        tag3Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                page = 1;
                tag3Adapter.setSelectedList(position);
                recommendFlag = tag3List.get(position).getId();
                mPresenter.getLibraryPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Returns early while no book list has loaded; otherwise opens the detail screen
                // with the clicked book's library id.
                if (ebookList == null || ebookList.size() < position) {
                    return;
                }
                JumpUtils.goLibraryDetail(mContext,ebookList.get(position).getLibraryId());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            isPre = false;
            // The reply arrives in onCategorySuccess, which then requests the first book page.
            mPresenter.getCategoryList("7");
        }
    }


    @OnClick(R.id.ll_search)
    void onClick() {
        startActivity(SearchBookActivity.class);
    }

    /**
     * Rebuilds the second row from the children of tag1List at fIndex. With no children, the row
     * is hidden and lastCateId becomes "". Otherwise an "all" entry with id "" is prepended and
     * selected; for example, children [A, B] give [all, A, B] with lastCateId "".
     */
    protected void setTag2Data() {
        tag2List.clear();
        if (tag1List == null || tag1List.get(fIndex) == null || tag1List.get(fIndex).getChildren() == null) {
            lastCateId = "";
            lv_tag_2.setVisibility(View.GONE);
            return;
        }
        lv_tag_2.setVisibility(View.VISIBLE);
        tag2List.add(new CategoryData("", getString(R.string.txt_all)));
        tag2List.addAll(tag1List.get(fIndex).getChildren());
        tag2Adapter.setData(tag2List);
        lastCateId = tag2List.get(0).getId();
        tag2Adapter.setSelectedList(0);
    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> legalizeBeanList) {

    }

    @Override
    public void onCategorySuccess(List<CategoryData> response) {
        // A null or empty reply leaves the tags unchanged and sends no book request.
        if (response != null && response.size() > 0) {
            tag1List.clear();
            tag1List.add(new CategoryData("", getString(R.string.txt_all)));
            tag1List.addAll(response);
            tag1Adapter.setData(tag1List);
            // Index 0 is the prepended "all" entry, so the first request uses an empty
            // firstCateId.
            firstCateId = tag1List.get(0).getId();
            setTag2Data();
            mPresenter.getLibraryPage(page, firstCateId, lastCateId, recommendFlag);
        }
    }

    @Override
    public void onGetEbookPageSuccess(EBookData eBookData) {
        if (eBookData != null && eBookData.getList() != null && eBookData.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<EbookBean> data = eBookData.getList();
            // Page 1 replaces the adapter data and becomes ebookList; later pages are appended
            // through the adapter.
            if (page == 1) {
                ebookList = data;
                bookHAdapter.setData(data);
            } else {
                bookHAdapter.addMoreData(data);
            }
            int total = eBookData.getTotalCount();
            int size = ebookList.size();
            LogUtils.e( total + "--" + size);
            // Load-more stays on while the counted size differs from the total; for example, a
            // total of 25 with 20 shown keeps it on, while 20 of 20 turns it off.
            if (total == size) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            // An empty first page hides the list and shows the empty view.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            // An empty later page keeps the shown books, steps page back and ends load-more.
            page--;
            ll_refresh.setEnableLoadMore(false);
        }
        // Both finish calls run on every outcome so that whichever gesture started the request
        // stops its indicator.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String error) {
        // A failed later page undoes the increment so the next load-more asks for that page again;
        // page 1 is left as it is.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(error);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
