/*
 * Shows a paged vertical list of e-books for one top-level category, with an optional horizontal
 * row of subcategory tags above it. initData builds the adapters and listeners, then lazyLoad
 * selects the first tag, or none, and asks the presenter for page 1. Tag taps and load-more
 * gestures request further pages with the same category pair. The presenter answers through
 * onGetEbookPageSuccess or onGetEbookError. Both share the page counter with the requesters, so
 * they can replace or append rows and step the counter back when a later page fails.
 */
package com.book.weaponRead.book;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookVAdapter;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.BookListPresenter;
import com.book.weaponRead.presenter.view.BookListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class BookFragment extends LazyFragment<BookListPresenter> implements BookListView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;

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

    private TagAdapter tagAdapter;
    private BookVAdapter bookHAdapter;

    /**
     * 1-based page index of the last request; it resets to 1 whenever the subcategory changes.
     */
    private int page = 1;
    private String firstCateId;
    /**
     * Id of the selected subcategory tag, or an empty string when no tags were supplied.
     */
    private String lastCateId;
    private String recommendFlag = "";
    /**
     * Rows of page 1 as received; it stays null until the first non-empty page arrives, and
     * load-more checks it to decide whether to start again at page 1.
     */
    private List<EbookBean> ebookList;
    private List<CategoryData> tagList;

    /**
     * Only this constructor sets the tag list. When the system recreates the fragment it uses the
     * no-argument constructor and only firstCateId comes back through saved state, so tagList
     * stays null and the tag row is hidden.
     */
    public BookFragment(List<CategoryData> tagList,String firstCateId) {
        this.tagList=tagList;
        this.firstCateId = firstCateId;
    }

    public BookFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            firstCateId = savedInstanceState.getString("first_cate_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("first_cate_id", firstCateId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_class_list;
    }


    @Override
    protected void initToolbar(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Only the first tag row is used here; the second and third stay hidden.
        lv_tag_2.setVisibility(View.GONE);
        lv_tag_3.setVisibility(View.GONE);

        // Pull-to-refresh is off; the layout is used only for its load-more footer.
        ll_refresh.setEnableRefresh(false);
        tagAdapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_1.setAdapter(tagAdapter);

        bookHAdapter = new BookVAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(bookHAdapter);

        initListener();

        // isPre marks the views as ready, so lazyLoad can fetch now if the fragment is already
        // visible, or on a later call otherwise.
        isPre = true;
        lazyLoad();

    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            // With tags, the first one is preselected and its id filters the first request;
            // without them the request goes out with an empty subcategory id.
            if (tagList != null && !tagList.isEmpty()) {
                lastCateId = tagList.get(0).getId();
                tagAdapter.setData(tagList);
                tagAdapter.setSelectedList(0);
                lv_tag_1.setVisibility(View.VISIBLE);
            }else{
                lastCateId = "";
                lv_tag_1.setVisibility(View.GONE);
            }
            mPresenter.getEbookPage(page, firstCateId, lastCateId, recommendFlag);
            // Cleared after the fetch so that later lazyLoad calls do nothing.
            isPre = false;
        }
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If no page has loaded yet, the counter restarts at 1 instead of moving on, for
                // example after an empty or failed first page.
                page = ebookList == null ? 1 : page + 1;
                mPresenter.getEbookPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });

        tagAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A new tag starts from page 1, so the reply replaces the list rather than
                // appending to it.
                page = 1;
                tagAdapter.setSelectedList(position);
                lastCateId = tagList.get(position).getId();
                mPresenter.getEbookPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The bound check ignores positions that fall outside the stored page-1 list.
                if (ebookList != null && ebookList.size() > position) {
                    JumpUtils.goBookDetail(mContext, ebookList.get(position));
                }

            }
        });

    }

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    public void onCategorySuccess(List<CategoryData> categories) {
    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> list) {
    }

    @Override
    public void onGetEbookPageSuccess(EBookData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<EbookBean> list = data.getList();
            // Page 1 replaces both the stored list and the adapter rows; later pages are only
            // appended to the adapter.
            if (page == 1) {
                ebookList = list;
                bookHAdapter.setData(list);
            } else {
                bookHAdapter.addMoreData(list);
            }

            int total = data.getTotalCount();
            int now = ebookList.size();
            LogUtils.e(total + "--" + now);
            // Load-more stays on until the counted rows equal the server total. For example, total
            // 25 with 20 counted keeps it on, and 25 of 25 turns it off.
            if (total == now) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
            ll_refresh.setEnableLoadMore(false);
        }
        // Both finish calls run on every branch, so the refresh layout is released whatever the
        // reply held.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String msg) {
        // A failed later page steps the counter back so the next load-more asks for the same page
        // again; page 1 stays at 1.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

}
