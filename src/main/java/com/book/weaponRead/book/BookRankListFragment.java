/*
 * Shows one ranked list of e-books, loaded page by page through the rank presenter, and opens a
 * book's detail page on tap. The first page is requested once, when the fragment is both prepared
 * and visible. setType restarts the list for another ranking type. Both paths use the same
 * statisticsRead call with the current type and page. Results come back through onGetSuccess or
 * onGetError. These decide whether the response replaces or extends the shown items and whether
 * more pages can be loaded, and they roll the page counter back after a failure.
 */
package com.book.weaponRead.book;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookAllRankAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.StatisticsReadBean;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.presenter.RankPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class BookRankListFragment extends LazyFragment<RankPresenter>
        implements RankPresenter.RankView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;

    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private BookAllRankAdapter bookHAdapter;

    /**
     * Holds the list from the latest first page and is used for item taps and the end-of-data
     * check; it stays null until a non-empty first page arrives.
     */
    private List<StatisticsReadBean> ebookList;
    /**
     * One-based number of the page last requested.
     */
    private int page = 1;
    private int type = 0;

    @Override
    protected RankPresenter createPresenter() {
        return new RankPresenter(this);
    }

    /**
     * Switching type restarts at page 1, so the result replaces the list and a later load-more
     * continues the new type.
     */
    public void setType(int type) {
        this.type = type;
        page = 1;
        mPresenter.statisticsRead(type,ParamContent.EBOOK,page);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Pull-to-refresh is off, so only loading more at the bottom is used, and setType is the
        // way to start over.
        ll_refresh.setEnableRefresh(false);
        bookHAdapter = new BookAllRankAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(bookHAdapter);
        lv_content.setPadding(0,SizeUtils.dp2px(10),0,0);
        initListener();
        // Marks the views as ready, so lazyLoad can issue the first request now if the fragment is
        // visible, or on a later lazyLoad call once it is.
        isPre = true;
        lazyLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            mPresenter.statisticsRead(type,ParamContent.EBOOK,page);
            // Clearing the flag makes this automatic load happen at most once.
            isPre = false;
        }
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a loaded first page, the next request is page 1 again; otherwise the
                // page advances, for example from 2 to 3.
                page = ebookList == null ? 1 : page + 1;
                mPresenter.statisticsRead(type,ParamContent.EBOOK,page);
            }
        });

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Taps on positions that the cached list does not cover are ignored.
                if (ebookList == null || ebookList.size() <= position) {
                    return;
                }
                JumpUtils.goBookDetail(mContext, ebookList.get(position).getId(), ebookList.get(position).getAuthor());
            }
        });

    }

    @Override
    public void onGetSuccess(StatisticsReadData data) {
        if (data!=null && data.getList()!=null && data.getList().size()>0){
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);

            List<StatisticsReadBean> list = data.getList();
            if (page == 1) {
                ebookList = list;
                bookHAdapter.setData(list);
            } else {
                bookHAdapter.addMoreData(list);
            }

            // Load-more stays enabled while the server total differs from the cached list size:
            // with a total of 25 and 10 items, another page can be requested, and at 25 of 25 it
            // is turned off.
            int totalCount = data.getTotalCount();
            int dataSize = ebookList.size();
            if (totalCount==dataSize){
                ll_refresh.setEnableLoadMore(false);
            }else{
                ll_refresh.setEnableLoadMore(true);
            }

        }else if (page == 1){
            // A missing or empty first page hides the list and shows the empty view.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);

        }
        // Both finish calls run on every outcome, so the layout's loading indicator stops
        // whichever one was active.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // Undoing the increment makes the next load-more ask for the same failed page again; page
        // 1 is left as it is.
        if (page!=1){
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
