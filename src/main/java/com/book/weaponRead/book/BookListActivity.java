/*
 * Shows a paged e-book list that can be filtered by a row of top-level categories, a row of their
 * subcategories and a hidden two-option row for a recommend flag. initData builds the adapters and
 * asks the presenter for categories. onCategorySuccess fills the first row, builds the second
 * through setTag2Data and requests the first page. Each tag tap resets page to 1 and fetches again
 * with the shared fields firstCateId, lastCateId and recommendFlag, while load-more asks for the
 * next page with the same filters. onGetEbookPageSuccess replaces the list on page 1, appends to
 * it otherwise, and turns load-more on or off by comparing the loaded count with the server's
 * total.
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

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookVAdapter;
import com.book.weaponRead.adapter.TagAdapter;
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

public class BookListActivity extends BaseActivity<BookListPresenter> implements BookListView {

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
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private TagAdapter tag1Adapter;
    private TagAdapter tag2Adapter;
    private TagAdapter tag3Adapter;
    private BookVAdapter bookHAdapter;

    private List<CategoryData> tag1List;
    private List<CategoryData> tag2List;
    private List<CategoryData> tag3List;
    private List<EbookBean> ebookList;

    /**
     * Page number of the latest request. onGetEbookPageSuccess reads it to choose between
     * replacing and appending, so it must be set before each getEbookPage call.
     */
    private int page =1;

    //参数
    private String firstCateId;
    /**
     * Filter values passed unchanged to every getEbookPage call. They start null and take the id
     * of the tapped tag entry.
     */
    private String lastCateId;
    private String recommendFlag;
    private int fIndex = 0;
    private int cIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_book_list;
    }

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText(R.string.txt_e_book);

        iv_right.setImageResource(R.mipmap.icon_small_search);
        iv_right.setVisibility(View.VISIBLE);

        ll_refresh.setEnableRefresh(false);

        tag1Adapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_1.setAdapter(tag1Adapter);

        tag2Adapter = new TagAdapter(lv_tag_2, 0);
        lv_tag_2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_2.setAdapter(tag2Adapter);

        tag3Adapter = new TagAdapter(lv_tag_3, 0);
        lv_tag_3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_3.setAdapter(tag3Adapter);
        // The recommend-flag row starts hidden. Its two entries are added below with the ids "hot"
        // and "new".
        lv_tag_3.setVisibility(View.GONE);

        bookHAdapter = new BookVAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(bookHAdapter);

        tag1List = new ArrayList<>();
        tag2List = new ArrayList<>();
        tag3List = new ArrayList<>();

        tag3List.add(new CategoryData("hot", "热门"));
        tag3List.add(new CategoryData("new", "最新"));


        initListener();

        // Starts the chain of calls: the category response reaches onCategorySuccess, which makes
        // the first book request, so no books are asked for before the categories arrive.
        mPresenter.getCategoryList(ParamContent.EBOOK);
    }

    @OnClick({R.id.iv_back,R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(SearchBookActivity.class);
                break;
        }
    }

    private void initListener(){
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // ebookList is set only by a successful first page, so while it is still null a
                // load-more asks for page 1 again instead of page 2.
                page = ebookList == null ? 1 : page + 1;
                mPresenter.getEbookPage(page,firstCateId,lastCateId,recommendFlag);
            }
        });

        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                page = 1;
                // Setting page to 1 makes the response replace the list. fIndex must be updated
                // before setTag2Data, which reads it to rebuild the second row and reset
                // lastCateId.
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
                if (ebookList != null && ebookList.size() > position) {
                    JumpUtils.goBookDetail(mContext, ebookList.get(position));
                }
            }
        });
    }

    /*设置子类型*/
    protected void setTag2Data() {
        // Rebuilds the second row from scratch. If the chosen top-level entry has no children
        // list, the row is hidden and lastCateId becomes "", so the next request carries no
        // leftover subcategory.
        tag2List.clear();
        if(tag1List==null || tag1List.get(fIndex)==null || tag1List.get(fIndex).getChildren()==null){
            lastCateId ="";
            lv_tag_2.setVisibility(View.GONE);
            return;
        }
        lv_tag_2.setVisibility(View.VISIBLE);

        // Index 0 is an "all" entry added in front, built with an empty id argument. Selecting it
        // below also sets lastCateId from it, so each change of top-level category resets the
        // subcategory to all.
        tag2List.add(new CategoryData("", getString(R.string.txt_all)));
        tag2List.addAll(tag1List.get(fIndex).getChildren());

        lastCateId =tag2List.get(0).getId();
        tag2Adapter.setData(tag2List);
        tag2Adapter.setSelectedList(0);
    }


    @Override
    public void onCategorySuccess(List<CategoryData> result) {
        // A null or empty category result leaves the rows untouched and requests no books.
        // Otherwise index 0 of the first row is an "all" entry, which matches the starting fIndex
        // of 0 used by setTag2Data.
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
            if(page == 1){
                ebookList = itemList;
                bookHAdapter.setData(itemList);
            }else {
                bookHAdapter.addMoreData(itemList);
            }

            // Example: a total of 25 with 10 books in ebookList keeps load-more on. When the two
            // counts are equal, it is switched off.
            int ebookCount = bean.getTotalCount();
            int result = ebookList.size();

            if(ebookCount == result){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }

        } else if (page == 1) {
            // Reached only for a null or empty first page. An empty later page leaves the loaded
            // list on screen.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }

        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String msg) {
        // A failed load-more steps page back so the next try asks for the same page. For example,
        // page 3 fails, page becomes 2, and the next load-more requests 3 again.
        if(page!=1){
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
