/*
 * Shows a paged vertical list of e-books or topic items that callers can refilter at any time by
 * category, subcategory, name or recommendation flag. Which presenter query runs depends on
 * showType: 1 asks for the items of a topic, and any other value asks for an e-book page. initData
 * wires the adapter and listeners and triggers the first fetch through lazyLoad. The public
 * setters, load-more and re-showing the fragment all fetch through getData with the shared page
 * counter. Presenter replies arrive in the callbacks, which replace or append rows and toggle
 * load-more.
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookVAdapter;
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

public class BookList2Fragment extends LazyFragment<BookListPresenter> implements BookListView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;

    @BindView(R.id.lv_content)
    RecyclerView lv_content;

    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private BookVAdapter bookHAdapter;

    private int page = 1;
    /**
     * 1 selects the topic item query and the detail jump by id and source type; any other value
     * uses the e-book page query.
     */
    private int showType = 0;
    private String lastCateId;
    private String firstCateId;
    private String topicId;
    /**
     * Name filter passed with every query; null means no name filter.
     */
    private String ebookName;
    private String recommendFlag = "";
    /**
     * Rows from the last full replacement; item clicks index into this list.
     */
    private List<EbookBean> ebookList;

    /**
     * Each argument constructor fills only some of the filters; the rest stay null, and
     * recommendFlag keeps its empty default.
     */
    public BookList2Fragment(int showType, String firstCateId, String topicId) {
        this.firstCateId = firstCateId;
        this.showType = showType;
        this.topicId = topicId;
    }

    public BookList2Fragment(int showType, String firstCateId, String lastCateId, String topicId) {
        this.firstCateId = firstCateId;
        this.lastCateId = lastCateId;
        this.showType = showType;
        this.topicId = topicId;
    }

    public BookList2Fragment(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public BookList2Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores what onSaveInstanceState wrote, because recreation goes through the
            // no-argument constructor. Missing int and flag keys fall back to the current field
            // values, and missing ids become null.
            showType = savedInstanceState.getInt("show_type", showType);
            firstCateId = savedInstanceState.getString("first_cate_id");
            lastCateId = savedInstanceState.getString("last_cate_id");
            topicId = savedInstanceState.getString("topic_id");
            recommendFlag = savedInstanceState.getString("recommend_flag", recommendFlag);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("show_type", showType);
        outState.putString("first_cate_id", firstCateId);
        outState.putString("last_cate_id", lastCateId);
        outState.putString("topic_id", topicId);
        outState.putString("recommend_flag", recommendFlag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }


    @Override
    protected void initToolbar(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(false);
        // Load-more starts off and is turned on only when a page reply counts fewer rows than the
        // server total.
        ll_refresh.setEnableLoadMore(false);
        // Adds 15dp of top padding, converted to pixels, above the first row.
        lv_content.setPadding(0, SizeUtils.dp2px(15), 0, 0);
        bookHAdapter = new BookVAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(bookHAdapter);

        initListener();

        isPre = true;
        lazyLoad();

    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the counter and fetches; onGetEbookError steps it back if this page
                // fails.
                page++;
                getData();
            }
        });

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (ebookList != null && ebookList.size() > position) {
                    // Topic items open by id and source type, while e-book rows pass the whole
                    // bean.
                    if (1 == showType) {
                        JumpUtils.goBookDetail(mContext, ebookList.get(position).getId(), ebookList.get(position).getSourceType());
                    } else {
                        JumpUtils.goBookDetail(mContext, ebookList.get(position));
                    }
                }
            }
        });

    }

    /**
     * Single entry point for every fetch, so all triggers use the same current filters and page.
     */
    private void getData() {
        if (1 == showType) {
            mPresenter.getItemList(page, topicId, 0, firstCateId, ebookName);
        } else {
            mPresenter.getEbookPage(page, firstCateId, lastCateId, recommendFlag, ebookName);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the list reloads from page 1 with the current
        // filters; isAdded skips this while the fragment is not attached.
        if (!hidden && isAdded()) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            // isPre is cleared before fetching, so the first load happens only once even if
            // lazyLoad is called again.
            isPre = false;
            getData();
        }
    }

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    public void onCategorySuccess(List<CategoryData> categories) {
    }

    /**
     * Setting a name restarts from page 1 and keeps the category filters as they are.
     */
    public void setEbookName(String ebookName) {
        this.ebookName = ebookName;
        page = 1;
        getData();
    }


    /**
     * Called by a search's cancel, so the name filter is dropped as well.
     */
    public void setFirstCateId(String firstCateId) {
        this.firstCateId = firstCateId;
        this.ebookName = null;
        page = 1;
        getData();
    }

    /**
     * Changes both category ids together and reloads from page 1; the name filter is kept.
     */
    public void setId(String firstCateId, String lastCateId) {
        this.firstCateId = firstCateId;
        this.lastCateId = lastCateId;
        page = 1;
        getData();
    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> list) {
        // Replaces all rows with the reply, since this path has no paging. An empty or null reply
        // shows the empty view.
        if (list != null && list.size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            ebookList = list;
            bookHAdapter.setData(list);
        } else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookPageSuccess(EBookData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<EbookBean> list = data.getList();
            // Page 1 replaces the stored list and the adapter rows; later pages are appended to
            // the adapter only.
            if (page == 1) {
                ebookList = list;
                bookHAdapter.setData(list);
            } else {
                bookHAdapter.addMoreData(list);
            }

            int total = data.getTotalCount();
            int now = ebookList.size();
            LogUtils.e(total + "--" + now);
            // For example, total 25 with 25 counted disables load-more, while 20 counted keeps it
            // on.
            if (total == now) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Both finish calls run whatever the reply held, releasing the refresh layout.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String msg) {
        // A failed later page rolls the counter back so load-more retries that page; page 1 stays
        // at 1.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

}
