/*
 * Screen that searches live items by keyword and shows the matches in a list that pages with
 * load-more. The search button, the keyboard search action and load-more each read and trim the
 * text in et_search and show a toast if it is empty. Otherwise they call mPresenter.indexSearch
 * with ParamContent.LIVE, the current page and a page size of 10. The presenter answers through
 * onSearchSuccess or showError, which replace or append rows depending on page, switch between the
 * list and the empty view, and end the refresh layout's loading state. Tapping a result opens a
 * live detail screen or a jump chosen by the item's status.
 */
package com.book.weaponRead.live;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SearchLiveAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.presenter.SearchAllPresenter;
import com.book.weaponRead.presenter.view.SearchAllView;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StaticUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 直播搜索
 */
public class SearchLiveActivity extends BaseActivity<SearchAllPresenter> implements SearchAllView {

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
     * Page number of the next request. It starts at 1, and any text edit, a tap on the search
     * button or a keyboard search resets it to 1, so a new keyword always starts from the first
     * page.
     */
    private int page = 1;
    private int pos = -1;
    private SearchLiveAdapter liveAdapter;

    /**
     * Rows from the most recent first-page result, set only when page is 1. Item clicks read the
     * id, source type, status and view URL from it by position, and onSearchSuccess compares its
     * size with the total count.
     */
    private List<SearchBean> liveList;

    @Override
    protected SearchAllPresenter createPresenter() {
        // The activity passes itself as the SearchAllView, so the presenter's results come back
        // into onSearchSuccess and showError below.
        return new SearchAllPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_search;
    }

    @Override
    protected void initData() {
        // Pull-to-refresh is off, so the layout is used only for its load-more footer. A new
        // search starts from the button or the keyboard.
        ll_refresh.setEnableRefresh(false);
        liveAdapter = new SearchLiveAdapter(lv_content);
        // The 15dp top padding leaves space above the first result.
        lv_content.setPadding(0, SizeUtils.dp2px(15), 0, 0);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(liveAdapter);
        initListener();
    }

    private void initListener() {

        // 输入变化时重置页码
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                page = 1;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 搜索键监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Reacts to the search action, or to an unspecified action that comes with a key
                // event. Returning true consumes the action; returning false leaves other actions
                // to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent != null)) {
                    String content = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showLong(R.string.search_error);
                    } else {
                        // The page size is fixed at 10. A keyboard search always restarts from
                        // page 1.
                        page = 1;
                        mPresenter.indexSearch(content, ParamContent.LIVE, page, 10);
                        // 开始搜索
                    }
                    return true;
                }
                return false;
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more pages whatever text is in the box now, not a stored keyword, so an
                // empty box stops paging with the same toast.
                String content = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong(R.string.search_error);
                    return;
                }
                // The page number advances before the request. If that page comes back empty or
                // fails, onSearchSuccess or showError steps it back, so a failed page 3 leaves
                // page at 2 for the next try.
                page++;
                // 开始搜索
                mPresenter.indexSearch(content, ParamContent.LIVE, page, 10);
            }
        });

        liveAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // liveList is null until a first page with results arrives, so clicks before that
                // do nothing.
                if (liveList != null && liveList.size() >= position) {

                    int status = liveList.get(position).getStatus(); // 课程状态
                    // Items whose source type is "course" open the live detail by id. Any other
                    // type goes to StaticUtil.setLiveJump with the status read above, the view URL
                    // and the id.
                    if ("course".equals(liveList.get(position).getSourceType())) {
                        JumpUtils.goLiveDetail(mContext, liveList.get(position).getId());
                    } else {
                        StaticUtil.setLiveJump(mContext, status, liveList.get(position).getViewUrl(),liveList.get(position).getId());
                    }
                }
            }
        });

        liveAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                childView.getId();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // On this path page is reset before the empty check, so even a search rejected for
                // empty text leaves paging at 1.
                page = 1;
                String content = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong(R.string.search_error);
                    break;
                }
                mPresenter.indexSearch(content, ParamContent.LIVE, page, 10);
                // 开始搜索
                break;
        }
    }

    @Override
    public void onSearchSuccess(SearchData searchData) {
        // A response counts only if it is non-null and has a non-empty list. Anything else falls
        // to the branches below, which depend on whether this was the first page.
        if (searchData != null && searchData.getList() != null && searchData.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<SearchBean> list = searchData.getList();
            // Page 1 replaces the adapter data and keeps the list in liveList for clicks. Later
            // pages are appended to the adapter only.
            if (page == 1) {
                liveList = list;
                liveAdapter.setData(list);
            } else {
                liveAdapter.addMoreData(list);
            }
            // Load-more is turned off once totalCount equals the size of liveList. For example, a
            // first page of 10 with totalCount 10 turns it off, while totalCount 25 leaves it on.
            if (searchData.getTotalCount() == liveList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // A null or empty later page keeps the loaded results and steps the page back.
            page--;
        } else {
            // A null or empty first page shows the empty view and hides the list.
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Both finish calls run on every path, so the footer stops its spinner whichever action
        // sent the request.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed later page steps page back so the next load-more asks for the same page again.
        // A failed first page shows the empty view, as an empty first result does.
        if(page!=1){
            page--;
        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();

    }


    /**
     * Required by SearchAllView; this screen does nothing with a follow result.
     */
    @Override
    public void onActFollowSuccess(Object content) {

    }

    /**
     * Required by SearchAllView; this screen does nothing with the SearchData2 form of the result.
     */
    @Override
    public void onSearchSuccess(SearchData2 searchData2) {

    }


}
