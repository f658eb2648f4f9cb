/*
 * Lists bookcase devices one page at a time and opens a device's detail screen on tap. initData
 * turns off pull-to-refresh and load-more, sets up the list, and requests page 1. The presenter
 * answers through onGetEbookPageSuccess or onGetEbookError. page is shared by three methods. The
 * load-more listener increments it before each request. The success callback uses it to choose
 * between replacing and appending, and the error callback rolls it back.
 */
package com.book.weaponRead.bookcase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookcaseAdapter;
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

import java.util.List;

public class BookcaseListActivity extends BaseActivity<BookListPresenter> implements BookListView {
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
    private BookcaseAdapter adapter;
    /**
     * One-based number of the most recently requested page.
     */
    private int page = 1;
    /**
     * Assigned only when page 1 arrives. It is used to look up tapped rows and to compare against
     * the server's total count.
     */
    private List<EbookBean> ebookList;

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("书柜书籍列表");

        // Both gestures start off. Load-more is turned on only once a page response shows more
        // items remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);

        // Adds 15dp of top padding, converted to pixels for the current screen density.
        lv_content.setPadding(0, SizeUtils.dp2px(15), 0, 0);

        adapter = new BookcaseAdapter(lv_content);
        // Puts a 5dp divider between rows.
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(5).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(adapter);

        mPresenter.getDevicePage(page);

        initListener();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request so the success callback sees the page it asked
                // for. onGetEbookError lowers it again on failure.
                page++;
                mPresenter.getDevicePage(page);
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // ebookList is null until the first page arrives, so earlier taps are ignored.
                if (ebookList != null && ebookList.size() >= position) {
                    JumpUtils.goBookcaseDetail(mContext, ebookList.get(position));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }


    @Override
    public void onCategorySuccess(List<CategoryData> ebookBeans) {

    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> ebookVos) {

    }

    @Override
    public void onGetEbookPageSuccess(EBookData ebookBeans) {
        // This branch handles a non-empty page. An empty or null response goes to one of the two
        // branches below.
        if (ebookBeans != null && ebookBeans.getList() != null && ebookBeans.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);

            List<EbookBean> list = ebookBeans.getList();

            // Page 1 replaces the adapter contents and resets ebookList. Later pages are appended
            // to the adapter.
            if (page == 1) {
                ebookList = list;
                adapter.setData(list);
            } else {
                adapter.addMoreData(list);
            }

            // Load-more stays on only while the server's total differs from the size of ebookList.
            // For example, a total of 20 with 20 held turns it off, while 20 against 10 keeps it
            // on.
            int TotalCount = ebookBeans.getTotalCount();
            int bookSize = ebookList.size();
            LogUtils.e(TotalCount + "--" + bookSize);

            if (TotalCount == bookSize) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            ll_refresh.setEnableLoadMore(false);
        }

        // Both finish calls run on every path, so neither indicator is left spinning, whichever
        // one started the request.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String message) {
        // Rolls page back so the next load-more asks for the failed page again. Page 1 is never
        // lowered. For example, a failed page 3 sets page to 2, and the next load-more requests 3
        // again.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(message);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
