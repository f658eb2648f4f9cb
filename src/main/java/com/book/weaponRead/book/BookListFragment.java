/*
 * Shows the same filterable, paged e-book list inside a lazily loaded fragment, with a search bar,
 * pull-to-refresh and load-more. initData prepares the three tag rows and the content list, then
 * lazyLoad fetches categories only when the fragment is visible. onCategorySuccess fills the rows
 * and requests page 1. Tag taps, refresh and load-more all call getEbookPage with the shared page
 * counter and filter fields. onGetEbookPageSuccess uses that counter to replace or append results
 * and to step back after an empty later page.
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
import com.book.weaponRead.adapter.BookVAdapter;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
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

import java.util.ArrayList;
import java.util.List;

public class BookListFragment extends LazyFragment<BookListPresenter> implements BookListView {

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

    private BookVAdapter bookHAdapter;
    private TagAdapter tag1Adapter;
    private TagAdapter tag2Adapter;
    private TagAdapter tag3Adapter;

    private List<CategoryData> tag1List;
    private List<CategoryData> tag2List;
    private List<CategoryData> tag3List;
    private List<EbookBean> ebookList;

    //分页
    private int page=1;

    //参数
    private String firstCateId;
    /**
     * Filter values sent unchanged with each request. They start null and take the id of the
     * tapped tag.
     */
    private String lastCateId;
    private String recommendFlag;
    private int fIndex = 0;
    private int cIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fra_book_list;
    }

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(true);
        // Load-more starts off and is turned on only after a page leaves fewer books loaded than
        // the server's total.
        ll_refresh.setEnableLoadMore(false);

        tag1Adapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_1.setAdapter(tag1Adapter);

        tag2Adapter = new TagAdapter(lv_tag_2, 0);
        lv_tag_2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_2.setAdapter(tag2Adapter);

        tag3Adapter = new TagAdapter(lv_tag_3, 0);
        lv_tag_3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_3.setAdapter(tag3Adapter);


        bookHAdapter = new BookVAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(bookHAdapter);

        tag1List = new ArrayList<>();
        tag2List = new ArrayList<>();
        tag3List = new ArrayList<>();

        // The recommend-flag ids here are "1" and "0", and the row starts hidden.
        tag3List.add(new CategoryData("1", "热门"));
        tag3List.add(new CategoryData("0", "最新"));
        lv_tag_3.setVisibility(View.GONE);

        initListener();

        // isPre marks the views as ready. lazyLoad fetches only if the fragment is also visible;
        // otherwise nothing is requested here.
        isPre =true;
        lazyLoad();
    }

    private void initListener(){

        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current filters, so the response
                // replaces the list.
                page =1;
                mPresenter.getEbookPage(page, firstCateId, lastCateId,recommendFlag);
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request. An error or an empty result steps it back,
                // so the counter returns to the last page that loaded.
                page++;
                mPresenter.getEbookPage(page,firstCateId,lastCateId,recommendFlag);
            }
        });

        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // fIndex is set before setTag2Data, which reads it to rebuild the subcategory row
                // and reset lastCateId. Page 1 makes the response replace the list.
                page = 1;
                tag1Adapter.setSelectedList(position);
                fIndex = position;
                firstCateId = tag1List.get(position).getId();

                setTag2Data();

                mPresenter.getEbookPage(page, firstCateId, lastCateId,recommendFlag);
            }
        });

        tag2Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                page = 1;
                tag2Adapter.setSelectedList(position);
                cIndex = position;

                lastCateId = tag2List.get(position).getId();

                mPresenter.getEbookPage(page, firstCateId, lastCateId,recommendFlag);
            }
        });

        tag3Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                page = 1;
                tag3Adapter.setSelectedList(position);

                recommendFlag = tag3List.get(position).getId();

                mPresenter.getEbookPage(page, firstCateId, lastCateId,recommendFlag);
            }
        });

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Taps outside the range of ebookList are ignored.
                if (ebookList != null && ebookList.size() > position) {
                    JumpUtils.goBookDetail(mContext, ebookList.get(position));
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {
        // Clearing isPre makes the category fetch run at most once per prepared view, even if
        // visibility changes many times.
        if(isPre && isVisible){
            isPre = false;
            mPresenter.getCategoryList(ParamContent.EBOOK);
        }
    }

    @OnClick(R.id.ll_search)
    void onClick() {
        startActivity(SearchBookActivity.class);
    }

    /*设置子类型*/
    protected void setTag2Data() {
        tag2List.clear();
        // If the selected top-level entry has no children list, the subcategory row is hidden and
        // lastCateId becomes "", so requests drop the subcategory filter.
        if(tag1List==null || tag1List.get(fIndex)==null || tag1List.get(fIndex).getChildren()==null) {
            lastCateId ="";
            lv_tag_2.setVisibility(View.GONE);
            return;
        }
        lv_tag_2.setVisibility(View.VISIBLE);

        // Index 0 is an "all" entry added in front. Selecting it below also sets lastCateId, so
        // each top-level change resets the subcategory to all.
        tag2List.add(new CategoryData("", getString(R.string.txt_all)));
        tag2List.addAll(tag1List.get(fIndex).getChildren());

        lastCateId =tag2List.get(0).getId();
        tag2Adapter.setData(tag2List);
        tag2Adapter.setSelectedList(0);
    }

    @Override
    public void onCategorySuccess(List<CategoryData> result) {
        // Null or empty categories leave the rows unchanged and fetch no books. Otherwise index 0
        // of the first row is an "all" entry, matching the starting fIndex of 0.
        if(result !=null && result.size()>0){
            tag1List.clear();
            tag1List.add(new CategoryData("", getString(R.string.txt_all)));
            tag1List.addAll(result);

            firstCateId = tag1List.get(0).getId();
            tag1Adapter.setData(tag1List);

            setTag2Data();

            mPresenter.getEbookPage(page,firstCateId, lastCateId, recommendFlag);
        }
    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> result) {

    }

    @Override
    public void onGetEbookPageSuccess(EBookData bean) {
        if (bean != null && bean.getList()!=null && bean.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);

            List<EbookBean> itemList = bean.getList();
            // ebookList is replaced only on page 1. Later pages go to the adapter through
            // addMoreData.
            if(page == 1){
                ebookList = itemList;
                bookHAdapter.setData(itemList);
            }else {
                bookHAdapter.addMoreData(itemList);
            }

            int ebookCount = bean.getTotalCount();
            int result = ebookList.size();

            // Logs the total and loaded counts, for example "25--10".
            LogUtils.e(ebookCount+"--"+result);

            // Example: a total of 25 with 10 books in ebookList keeps load-more on. Equal counts
            // turn it off.
            if(ebookCount == result){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }

        } else if (page > 1) {
            // A null or empty later page keeps the loaded list and steps the page back.
            page--;
        } else {
            // A null or empty first page hides the list and shows the empty view.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }

        // Stops whichever spinner started the request, whatever the outcome.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String msg) {
        // Undoes the load-more step so a retry asks for the same page, and page 1 is never
        // lowered. The error message is then shown as a toast.
        if(page!=1){
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
