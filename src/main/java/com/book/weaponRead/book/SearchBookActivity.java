/*
 * Runs a paged e-book search and shows the results in a list. A search starts from one of four
 * places: a keyword in the launching intent, the keyboard search action, the search button, or
 * pulling up for more. Each of these calls indexSearch with the shared page counter and a page
 * size of 10, and the presenter answers through onSearchSuccess or showError. The page field is
 * the shared state. A new search sets it to 1, load-more increments it before the request, and a
 * failed later page steps it back. Page 1 replaces the adapter data and the list that item clicks
 * read from, while later pages are appended to the adapter.
 */
package com.book.weaponRead.book;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SearchBookAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.presenter.SearchAllPresenter;
import com.book.weaponRead.presenter.view.SearchAllView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class SearchBookActivity extends BaseActivity<SearchAllPresenter> implements SearchAllView {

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
     * Fixed to ParamContent.EBOOK and sent with every indexSearch call; nothing here changes it.
     */
    private String type = ParamContent.EBOOK;
    /**
     * 1-based number of the page last requested, kept in step with responses by onSearchSuccess
     * and showError.
     */
    private int page = 1;
    private SearchBookAdapter bookHAdapter;
    /**
     * Set only from a page-1 response; item clicks index into it.
     */
    private List<SearchBean> ebookList;
    private String searchContent;



    @Override
    protected int getLayoutId() {
        return R.layout.comm_search;
    }


    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this);
    }

    @Override
    protected void initData() {
        // Only pull-up load-more is used on this screen, so pull-down refresh is turned off.
        ll_refresh.setEnableRefresh(false);
        bookHAdapter = new SearchBookAdapter(lv_content);

        lv_content.setPadding(0, SizeUtils.dp2px(15), 0, 0);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(bookHAdapter);
        // Listeners are attached before the intent keyword is put into the box, so the setText
        // below also fires the text watcher.
        initListener();

        // Without extras nothing is requested until the user searches. With extras, the keyword is
        // shown and page 1 is asked for, 10 items at a time.
        if (getIntent().getExtras() != null) {
            searchContent = getIntent().getExtras().getString("searchContent");
            et_search.setText(searchContent);
            mPresenter.indexSearch(searchContent,type,page,10);
        }

    }

    private void initListener() {
        // Any edit, including the setText in initData, puts page back to 1.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                page = 1;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only when a KeyEvent comes with the search or unspecified action. A null
                // event returns false and leaves the action to the editor's default handling. A
                // blank trimmed box shows a toast and sends nothing, and both outcomes return true
                // to consume the action.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    if (event != null) {
                        String key = et_search.getText().toString().trim();
                        if (TextUtils.isEmpty(key)) {
                            ToastUtils.showLong(R.string.search_error);
                        } else{
                            page = 1;
                            mPresenter.indexSearch(key,type,page,10);
                        }
                        return true;
                    }
                    else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });

        //刷新控件，设置监听事件
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more reads the box's current text, not the keyword that produced the
                // earlier pages. A blank box shows a toast and leaves page as it is.
                String key = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showLong(R.string.search_error);
                    return;
                }
                // Incremented before the request. For example, after page 1 the pull asks for page
                // 2, and showError puts page back to 1 if that request fails.
                page++;
                mPresenter.indexSearch(key, type, page, 10);
            }
        });

        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The adapter position indexes the list kept from page 1; the item's id and source
                // type open the book detail screen.
                if(ebookList != null && ebookList.size() >= position) {
                    JumpUtils.goBookDetail(mContext,ebookList.get(position).getId(),ebookList.get(position).getSourceType());
                }
            }
        });

    }



    @OnClick({R.id.iv_back, R.id.btn_search})
    void onClick(View view) {
        // The search case sets page to 1 before checking the text, so a blank box still leaves
        // page at 1.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                page = 1;
                String key = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showLong(R.string.search_error);
                    return;
                }
                mPresenter.indexSearch(key, type, page, 10);
                break;
        }
    }




    @Override
    public void onSearchSuccess(SearchData data) {
        // A null or empty first page shows the empty view. page is left as it is.
        if(data != null && data.getList() != null  && data.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);

            List<SearchBean> list = data.getList();
            // Only page 1 replaces ebookList and the adapter data; later pages go to the adapter
            // alone.
            if(page == 1) {
                ebookList = list;
                bookHAdapter.setData(list);
            } else{
                bookHAdapter.addMoreData(list);
            }
            // For example, a total of 8 with 8 items on page 1 turns load-more off, while a total
            // of 25 with 10 items keeps it on.
            if(data.getTotalCount() == ebookList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Both finish calls run on every response, so whichever indicator is showing stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed later page undoes the increment from onLoadMore: a failure on page 3 sets page
        // back to 2, so the next pull asks for page 3 again. A failed first page shows the empty
        // view instead.
        if(page != 1) {
            page = page -1;
        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * This overload and onActFollowSuccess are part of SearchAllView and do nothing on this
     * screen.
     */
    @Override
    public void onSearchSuccess(SearchData2 data) {

    }

    @Override
    public void onActFollowSuccess(Object data) {

    }
}
