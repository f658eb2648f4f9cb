/*
 * Shows the library screen: a row of book types (e-book or audiobook), a row of first-level
 * categories, an optional row of second-level categories, and a paged book list. initData seeds
 * the type row and asks the presenter for categories. onCategorySuccess rebuilds the first-level
 * row with a leading "all" entry, then setTag2Data builds the second row, and getListData requests
 * page 1. Page results land in onGetEbookPageSuccess, which fills the e-book or audiobook list
 * depending on typeIndex. Every tag click resets page to 1, and the shared fields page, typeIndex,
 * firstCateId and lastCateId carry the current query between these calls.
 */
package com.book.weaponRead.book;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookVAdapter;
import com.book.weaponRead.adapter.ListenVAdapter;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.audio.SearchAudioActivity;
import com.book.weaponRead.base.BaseActivity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 书库列表
 */
public class LibraryListActivity extends BaseActivity<BookListPresenter> implements BookListView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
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
    @BindView(R.id.lv_content2)
    RecyclerView lv_content2;

    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * Current page number. It is reset to 1 on every selection and incremented by load-more. It is
     * decremented again when a later page comes back empty or fails, so the next load-more asks
     * for the same page.
     */
    private int page = 1;
    /**
     * Position in tag3List, which holds EBOOK at 0 and ABOOK at 1. 0 means e-books; any other
     * value means audiobooks, for list requests, result handling and search.
     */
    private int typeIndex;
    /**
     * tag3Adapter drives lv_tag_1 (the type row), tag1Adapter drives lv_tag_2 (first-level
     * categories) and tag2Adapter drives lv_tag_3 (second-level categories).
     */
    private TagAdapter tag1Adapter, tag2Adapter, tag3Adapter;
    private List<CategoryData> tag1List, tag2List, tag3List;
    private BookVAdapter bookHAdapter;
    private ListenVAdapter listenVAdapter;
    private List<EbookBean> ebookList, audioList;
    /**
     * Category ids sent with every page request. The "all" entries carry an empty id.
     */
    private String firstCateId,lastCateId;
    /**
     * fIndex is the selected first-level position, and setTag2Data reads it to find the children
     * to show.
     */
    private int fIndex=0,cIndex=0;

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_book_list;
    }

    @Override
    protected void initData() {
        // The caller passes the starting type in the extras; it defaults to 0 (e-books).
        typeIndex = getIntent().getExtras().getInt("typeIndex",0);

        //初始化数据
        tv_top_title.setText(R.string.txt_library);
        iv_right.setImageResource(R.mipmap.icon_small_search);
        iv_right.setVisibility(View.VISIBLE);
        // Only load-more paging is used here, so pull-to-refresh is disabled.
        ll_refresh.setEnableRefresh(false);//禁止刷新

        tag1Adapter = new TagAdapter(lv_tag_2, 0);
        lv_tag_2.setLayoutManager(new LinearLayoutManager(mContext,  LinearLayoutManager.HORIZONTAL, false));
        lv_tag_2.setAdapter(tag1Adapter);

        tag2Adapter = new TagAdapter(lv_tag_3, 0);
        lv_tag_3.setLayoutManager(new LinearLayoutManager(mContext,  LinearLayoutManager.HORIZONTAL, false));
        lv_tag_3.setAdapter(tag2Adapter);

        tag3Adapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext,  LinearLayoutManager.HORIZONTAL, false));
        lv_tag_1.setAdapter(tag3Adapter);

        bookHAdapter = new BookVAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext,  LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(bookHAdapter);

        listenVAdapter = new ListenVAdapter(lv_content2,2);
        lv_content2.setLayoutManager(new LinearLayoutManager(mContext,  LinearLayoutManager.VERTICAL, false));
        lv_content2.setAdapter(listenVAdapter);

        tag1List = new ArrayList<>();
        tag2List = new ArrayList<>();
        tag3List = new ArrayList<>();
        tag3List.add(new CategoryData(ParamContent.EBOOK,"电子书"));
        tag3List.add(new CategoryData(ParamContent.ABOOK,"有声书"));
        tag3Adapter.setData(tag3List);
        // Highlights the type chip that matches the incoming typeIndex.
        tag3Adapter.setSelectedList(typeIndex);

        // Listeners are attached before the category request, so the rows respond as soon as the
        // data arrives.
        initListener();
        //加载数据
        if(1==typeIndex){
            //加载有声书分类
            mPresenter.getCategoryList(ParamContent.ABOOK);
        }else {
            // The answer arrives in onCategorySuccess, which also triggers the first page load.
            mPresenter.getCategoryList(ParamContent.EBOOK);
        }
    }

    /**
     * 请求列表数据
     *
     */
    private void getListData(){
        //加载电子书列表
        if(typeIndex==0) {
            // Both requests read the shared page and category ids. The page handler decides which
            // list to fill by checking typeIndex, not by which request was sent.
            mPresenter.getEbookPage(page,firstCateId,lastCateId,"");
        }else {
            //加载有声书列表
            mPresenter.getAudioPage(page,firstCateId,lastCateId);
        }
    }

    /**
     * 初始化监听
     */
    private void initListener(){
        //加载更多
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. The result handlers roll it back if
                // nothing comes back.
                page++;
                getListData();
            }
        });

        //一级分类点击事件
        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Resetting to page 1 makes the result handler replace the list instead of
                // appending to it.
                page=1;
                tag1Adapter.setSelectedList(position);
                fIndex=position;
                firstCateId = tag1List.get(position).getId();
                // setTag2Data also resets lastCateId to the "all" child or to "". This keeps an
                // old second-level choice from being sent with the new first-level id.
                setTag2Data();
                getListData();
            }
        });

        //二级分类点击事件
        tag2Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                page=1;
                tag2Adapter.setSelectedList(position);
                cIndex=position;
                lastCateId = tag2List.get(position).getId();
                getListData();
            }
        });

        //书籍类型点击事件
        tag3Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                page=1;
                tag3Adapter.setSelectedList(position);
                // typeIndex changes now, but the list reloads only after onCategorySuccess
                // receives a non-empty category list for the new type.
                typeIndex = position;
                mPresenter.getCategoryList(tag3List.get(position).getId());
            }
        });

        //电子书列表点击事件
        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if(ebookList!=null && ebookList.size()>=position){
                    JumpUtils.goBookDetail(mContext,ebookList.get(position));
                }
            }
        });

        //有声书列表点击事件
        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if(audioList!=null && audioList.size()>=position){
                    JumpUtils.goAudioDetail(mContext,audioList.get(position));
                }
            }
        });
    }

    /**
     * 设置二级分类数据
     */
    protected void setTag2Data(){
        tag2List.clear();
        // Without children, the second row is hidden and no second-level filter is applied.
        if(tag1List!=null && tag1List.get(fIndex)!=null && tag1List.get(fIndex).getChildren()!=null){
            lv_tag_3.setVisibility(View.VISIBLE);
            // Prepends an "all" entry with an empty id. For example, children [A, B] become [All,
            // A, B], with All selected and lastCateId set to "".
            tag2List.add(new CategoryData("",getString(R.string.txt_all)));
            tag2List.addAll(tag1List.get(fIndex).getChildren());
            lastCateId = tag2List.get(0).getId();
            tag2Adapter.setData(tag2List);
            tag2Adapter.setSelectedList(0);
        }else {
            //如果没有二级分类，则不设置二级Id
            lastCateId="";
            // GONE also removes the row's space, so the list moves up.
            lv_tag_3.setVisibility(View.GONE);
        }
    }


    /**
     * 事件点击
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            //点击返回
            case R.id.iv_back:
                finish();
                break;
            //点击搜索
            case R.id.iv_right:
                // Opens the search screen that matches the currently selected type.
                if(typeIndex==0){
                    //电子书搜索
                    startActivity(SearchBookActivity.class);
                }else {
                    //有声书搜索
                    startActivity(SearchAudioActivity.class);
                }
                break;
        }
    }

    /**
     * 加载分类数据成功
     */
    @Override
    public void onCategorySuccess(List<CategoryData> o) {
        // A null or empty result leaves the previous categories and list untouched, so no list
        // request is made.
        if(o!=null && o.size()>0){
            tag1List.clear();
            tag1List.add(new CategoryData("",getString(R.string.txt_all)));
            tag1List.addAll(o);
            // Selects the leading "all" entry, so the first query is unfiltered at the first
            // level.
            firstCateId = tag1List.get(0).getId();
            fIndex = 0;
            tag1Adapter.setSelectedList(0);
            tag1Adapter.setData(tag1List);
            //默认选中第一个分类
            setTag2Data();
            // Sent after setTag2Data, so the request carries the reset lastCateId.
            getListData();
        }
    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> o) {

    }

    /**
     * 电子书列表成功
     */
    @Override
    public void onGetEbookPageSuccess(EBookData o) {
        // Only a non-empty page changes the list contents. Anything else goes to the rollback
        // branch below.
        if(o!=null && o.getList()!=null && o.getList().size()>0){
            List<EbookBean>dataList = o.getList();
            int size=0;
            // Only one of the two lists is visible at a time, chosen by typeIndex.
            if(typeIndex==0){
                lv_content.setVisibility(View.VISIBLE);
                lv_content2.setVisibility(View.GONE);
                view_empty.setVisibility(View.GONE);
                if(page==1){
                    // On page 1 the list is replaced, and this reference is what the item click
                    // listeners read.
                    ebookList = dataList;
                    bookHAdapter.setData(dataList);
                }else {
                    bookHAdapter.addMoreData(dataList);
                }
                size = ebookList.size();
            }else {
                lv_content.setVisibility(View.GONE);
                lv_content2.setVisibility(View.VISIBLE);
                view_empty.setVisibility(View.GONE);
                if(page==1){
                    audioList = dataList;
                    listenVAdapter.setData(dataList);
                }else {
                    listenVAdapter.addMoreData(dataList);
                }
                size = audioList.size();
            }

            // Load-more stays enabled until the shown count equals totalCount. For example, with
            // totalCount 25, 10 shown keeps it enabled and 25 disables it.
            int totalCount = o.getTotalCount();
            LogUtils.e(totalCount+"--"+size);
            if(totalCount==size){
                //数据加载完毕
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }

        }else {
            // An empty first page shows the empty view. An empty later page only undoes the page++
            // from load-more.
            if(page==1){
                lv_content2.setVisibility(View.GONE);
                lv_content.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            }else {
                page--;
            }
        }
        // Both indicators are finished, because the call may have come from either a selection or
        // load-more.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String o) {
        // Failure follows the same rule as an empty page: show the empty view on page 1, otherwise
        // step page back for a retry.
        if(page==1){
            lv_content.setVisibility(View.GONE);
            lv_content2.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }else {
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
