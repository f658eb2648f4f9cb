/*
 * Runs the article search screen: a keyword from the search field is sent to the presenter as a
 * request for one page of 10 articles, by the search button, the keyboard search action or pulling
 * up to load more. The presenter answers through onSearchSuccess or showError. Those callbacks
 * replace or append the adapter rows, switch between the list and the empty view, turn load-more
 * on or off and step page back when a later page fails. The page field is the state all these
 * paths share. Tapping a row opens that article's detail by its id.
 */
package com.book.weaponRead.community;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SearchBarAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.presenter.SearchAllPresenter;
import com.book.weaponRead.presenter.view.SearchAllView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 搜索：文章
 */

public class SearchArticleActivity extends BaseActivity<SearchAllPresenter> implements SearchAllView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;

    /**
     * Holds the rows: setData replaces them for page 1 and addMoreData appends later pages.
     */
    private SearchBarAdapter barAdapter;
    /**
     * Reset to 1 by a new search or by edited text, raised by load more, and lowered again when a
     * later page comes back empty or fails.
     */
    private int page = 1;//页码数(搜索)
    /**
     * The list from the latest first-page result; row taps index into it and the load-more check
     * compares its size to the total.
     */
    private List<SearchBean> list;

    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_search;
    }

    @Override
    protected void initData() {
        //创建 RecyclerView 适配器
        barAdapter = new SearchBarAdapter(lv_content);

        //禁用下拉刷新
        ll_refresh.setEnableRefresh(false);

        //设置 垂直 RecyclerView
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //设置分割线
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        //设置适配器
        lv_content.setAdapter(barAdapter);

        // Listeners are attached after the adapter is created, since the row click listener is set
        // on barAdapter.
        initListener();
    }

    private void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit makes the next request start at page 1, so a page number reached by
                // load more does not carry over to a new keyword.
                page = 1;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event != null) {
                    String keyWord = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.showLong(R.string.search_error);
                    } else {
                        mPresenter.indexSearch(keyWord, ParamContent.ARTICLE, page, 10);
                    }
                    return true;
                }
            }
            return false;
        });

        // Pulling up asks for the next page of 10 with the current text; if that page brings
        // nothing or fails, the callbacks step page back.
        ll_refresh.setOnLoadMoreListener(refreshLayout -> {
            String keyWord = et_search.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtils.showLong(R.string.search_error);
            } else {
                page++;
                mPresenter.indexSearch(keyWord, ParamContent.ARTICLE, page, 10);
            }
        });

        //设置列表项点击监听器
        barAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (list != null && list.size() >= position) {
                JumpUtils.goArticleDetail(mContext, list.get(position).getId());
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A hardware Enter key reports IME_ACTION_UNSPECIFIED along with a key event,
                // while the soft keyboard's search key reports IME_ACTION_SEARCH.
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    // The soft keyboard's search action comes without a key event. A keyboard
                    // search starts again from page 1.
                    if (i == EditorInfo.IME_ACTION_SEARCH || keyEvent != null) {
                        String keyWord = et_search.getText().toString().trim();
                        if (TextUtils.isEmpty(keyWord)) {
                            ToastUtils.showLong(R.string.search_error);
                        } else {
                            page = 1;
                            mPresenter.indexSearch(keyWord, ParamContent.ARTICLE, page, 10);
                        }
                        // The action is consumed even when the keyword is blank and only the toast
                        // is shown.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnClick({
            R.id.iv_back,
            R.id.btn_search
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // Page is reset before the blank check, so even a blank press drops any load-more
                // position.
                page = 1;
                String keyWord = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showLong(R.string.search_error);
                } else {
                    mPresenter.indexSearch(keyWord, ParamContent.ARTICLE, page, 10);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchSuccess(SearchData data) {//搜索成功
        // A null response, a missing list or zero items show the empty view and hide the list on
        // the first page; on a later page the shown results stay and page is stepped back.
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            if (page != 1) {
                page--;
            } else {
                view_empty.setVisibility(View.VISIBLE);
                lv_content.setVisibility(View.GONE);
            }
        } else {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);

            List<SearchBean> list = data.getList();
            // For example, a first page of 10 results replaces the rows and becomes list; a second
            // page is only appended to the adapter and leaves list as it was.
            if (page == 1) {
                this.list = list;
                barAdapter.setData(list);
            } else {
                barAdapter.addMoreData(list);
            }

            // Load more stays on until the total count equals the size of list, which is set only
            // from page 1; with a total of 8 and 8 rows on page 1 it is turned off.
            if (data.getTotalCount() == this.list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // Both indicators are stopped whatever the outcome, so a pending load-more spinner also
        // ends for an empty page.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSearchSuccess(SearchData2 bean) {//搜索成功
    }

    @Override
    public void onActFollowSuccess(Object o) {//关注成功
    }

    /**
     * Shows the message, and the empty view for a failed first page, and stops both refresh
     * indicators.
     */
    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // A failed later page rolls page back, for example from 3 to 2, so the next pull-up asks
        // for page 3 again.
        if (page != 1) {
            page--;
        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ToastUtils.showLong(errorMsg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

}
