/*
 * Shows a vertical, pull-to-refresh list of e-books one page at a time and opens a book's detail
 * page on tap. The page counter drives everything: refresh sets it to 1, load-more raises it,
 * getData sends it to the presenter, and the success and error callbacks read it to decide between
 * replacing, appending, showing the empty view or rolling back. Load-more is switched on only
 * while the server's total exceeds the items shown.
 */
package com.book.weaponRead.book;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookVAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.BookListPresenter;
import com.book.weaponRead.presenter.view.BookListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Paged hot or new e-book list. The "recommendType" extra ("hot" or "new") is sent as the
 * recommendFlag the callers' strips were loaded with, so the list goes on from the strip.
 */
public class NewBooksActivity extends BaseActivity<BookListPresenter> implements BookListView {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private BookVAdapter bookVAdapter;
    private String recommendType;
    /**
     * Page last requested, starting at 1; it is changed before each request so the callbacks see
     * the page they answer.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected void initData() {
        recommendType = getIntent().getStringExtra("recommendType");
        // Any value other than "new", a missing extra included, gets the hot-list title.
        tv_top_title.setText("new".equals(recommendType) ? "最新上架" : "热门推荐");
        // Off until the first page reports more items than shown, so load-more cannot ask for page
        // 2 before page 1 has arrived.
        ll_refresh.setEnableLoadMore(false);
        lv_content.setPadding(SizeUtils.dp2px(15), 0, 0, 0);
        bookVAdapter = new BookVAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(bookVAdapter);
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset first so the success callback replaces the list instead of appending to
                // it.
                page = 1;
                getData();
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        bookVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                JumpUtils.goBookDetail(mContext, bookVAdapter.getItem(position));
            }
        });
        getData();
    }

    private void getData() {
        // Only page and recommendType vary; the two middle arguments are always empty from this
        // screen.
        mPresenter.getEbookPage(page, "", "", recommendType);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    @Override
    public void onGetEbookPageSuccess(EBookData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            if (page == 1) {
                bookVAdapter.setData(data.getList());
            } else {
                bookVAdapter.addMoreData(data.getList());
            }
            // e.g. totalCount 25 with 20 items shown keeps load-more on; once all 25 are shown it
            // turns off.
            ll_refresh.setEnableLoadMore(data.getTotalCount() > bookVAdapter.getItemCount());
        } else {
            // An empty later page keeps what is already shown; only an empty first page swaps the
            // list for the empty view.
            if (page == 1) {
                lv_content.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            }
            ll_refresh.setEnableLoadMore(false);
        }
        // Both are ended on every reply, since nothing records whether a refresh or a load-more
        // started the request.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String msg) {
        // A failed page is asked for again by the next load-more.
        if (page != 1) {
            // Page 1 is never lowered, so a failed first load or refresh stays at page 1 for the
            // next try.
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * Left empty: this screen only requests paged data through getEbookPage.
     */
    @Override
    public void onGetEbookListSuccess(List<EbookBean> list) {

    }

    @Override
    public void onCategorySuccess(List<CategoryData> list) {

    }
}
