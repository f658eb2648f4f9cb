/*
 * Shows one unpaged list of books chosen by the intent's "type" extra, with the screen title
 * picked from the same value. initData reads the extra, turns off both refresh and load-more, asks
 * BookListPresenter for the list and wires taps to the book detail screen. The presenter answers
 * through the BookListView callbacks. Of these, only list-success and error do anything; the
 * category and paged callbacks are empty.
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

import java.util.List;

public class NewBooksActivity extends BaseActivity<BookListPresenter> implements BookListView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    private BookVAdapter bookHAdapter;
    private List<EbookBean> ebookList;
    private String recommendType;
    private int showType = 0;

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected void initData() {
        // Requires the starting intent to carry a "type" string extra.
        recommendType = getIntent().getExtras().getString("type");
        // Any value other than "hot" gets the second title but is still sent unchanged to the
        // presenter.
        tv_top_title.setText(recommendType.equals("hot") ? "热门书籍" : "最新上架");
        ll_refresh.setEnableLoadMore(false);
        ll_refresh.setEnableRefresh(false);
        bookHAdapter = new BookVAdapter(lv_content, 2);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(bookHAdapter);
        // 15dp side padding and 8dp top and bottom padding, converted to pixels for the current
        // screen density.
        int padding = SizeUtils.dp2px(15);
        int margin = SizeUtils.dp2px(8);
        lv_content.setPadding(padding, margin, padding, margin);
        mPresenter.getBookList(recommendType);

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                if (ebookList != null && ebookList.size() >= position)
                    JumpUtils.goBookDetail(mContext, ebookList.get(position).getId());
            }
        });

    }

    @Override
    public void onCategorySuccess(List<CategoryData> categoryList) {

    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> list) {
        // Only a non-empty list is stored and shown; null or empty hides the list and shows the
        // empty view.
        if (list != null && list != null && list.size() > 0) {

            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            // Kept so the tap listener can map a position to a book id.
            ebookList = list;
            bookHAdapter.setData(list);
        } else {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }

        // Refresh and load-more are both disabled, so these calls only leave the layout idle.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetEbookError(String errorMsg) {
        // An error only shows a toast; the list and empty view keep their current state.
        ToastUtils.showLong(errorMsg);
    }

    @Override
    public void onGetEbookPageSuccess(EBookData ebookList) {

    }
}
