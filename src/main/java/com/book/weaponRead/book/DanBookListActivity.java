/*
 * Shows the e-books of one category page by page and opens a book's detail on tap; the category id
 * and title come from the launching intent. getData requests the current page through the book
 * list presenter, both at start and from the load-more listener. onGetEbookPageSuccess and
 * onGetEbookError then update the list, turn paging on or off, and keep the page counter in step.
 * Load-more starts disabled and is enabled only once a loaded page shows that the server holds
 * more items than the screen has.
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

import com.blankj.utilcode.util.LogUtils;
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

import java.util.List;

public class DanBookListActivity extends BaseActivity<BookListPresenter> implements BookListView{

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * Category id sent with every page request.
     */
    private String firstCateId;


    private BookVAdapter bookHAdapter;
    /**
     * List from the first page, used for item taps and for the count compared against the server
     * total; it is null until a non-empty first page arrives.
     */
    private List<EbookBean> ebookList;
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
        firstCateId = getIntent().getExtras().getString("id");
        tv_top_title.setText(getIntent().getExtras().getString("title"));
        ll_refresh.setEnableRefresh(false);
        // Load-more stays off until the first response shows that more pages exist.
        ll_refresh.setEnableLoadMore(false);

        lv_content.setPadding(SizeUtils.dp2px(15),0,0,0);
        bookHAdapter = new BookVAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(bookHAdapter);

        initListener();

        getData();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request, and onGetEbookError moves it back
                // if the request fails.
                page++;
                getData();
            }
        });

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Positions past the cached list are ignored, including taps made before any first
                // page has arrived.
                if (ebookList == null || ebookList.size() <= position) {
                    return;
                }
                JumpUtils.goBookDetail(mContext, ebookList.get(position));
            }
        });

    }

    private void getData() {
        mPresenter.getEbookPage2(page,firstCateId);
    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

    @Override
    public void onCategorySuccess(List<CategoryData> data) {

    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> data) {

    }

    @Override
    public void onGetEbookPageSuccess(EBookData data) {
        if (data!=null && data.getList()!=null && data.getList().size()>0){
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);

            List<EbookBean> list = data.getList();
            if (page == 1) {
                ebookList = list;
                bookHAdapter.setData(list);
            } else {
                bookHAdapter.addMoreData(list);
            }

            // With a total of 25 and 10 items loaded, load-more is enabled; once the size equals
            // the total it is switched off.
            int totalCount = data.getTotalCount();
            int dataSize = ebookList.size();
            LogUtils.e(totalCount+"--"+dataSize);
            if (totalCount==dataSize){
                ll_refresh.setEnableLoadMore(false);
            }else{
                ll_refresh.setEnableLoadMore(true);
            }

        }else if (page == 1){
            // An empty first page replaces the list with the empty view.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);

        }else{
            // An empty later page keeps the loaded list and stops paging.
            ll_refresh.setEnableLoadMore(false);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String msg) {
        // Rolling back means a failed page 3 is requested again as page 3 on the next load-more; a
        // failed page 1 stays at 1.
        if (page!=1){
            page--;
        }
        // The server's message is shown for any failure, the first page included.
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
