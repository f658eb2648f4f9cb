/*
 * Video search screen. It reads an optional starting query from the intent, asks the presenter for
 * video results ten at a time, and shows them in a list that pages with load-more. The page field
 * is the shared state. Search actions reset it to 1, load-more raises it before its request, and
 * the success and error callbacks read it to choose whether to replace the list, append to it, or
 * step the page back. Tapping a result opens its video detail with a mode picked from the item's
 * type.
 */
package com.book.weaponRead.video;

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
import com.book.weaponRead.adapter.SearchVideoAdapter;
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

// 搜索-视频
public class SearchVideoActivity extends BaseActivity<SearchAllPresenter> implements SearchAllView {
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

    private SearchVideoAdapter videoAdapter;
    private List<SearchBean> videoList;
    private String searchContent;
    /**
     * 1-based page of the current query. It goes back to 1 whenever the text changes, the search
     * button is pressed or a keyboard search runs, so the next result replaces the list instead of
     * being appended.
     */
    private int page = 1;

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
        // Pull-to-refresh is off; only load-more paging is used.
        ll_refresh.setEnableRefresh(false);
        videoAdapter = new SearchVideoAdapter(lv_content, R.layout.item_search_video2);
        lv_content.setPadding(0,SizeUtils.dp2px(10),0,0);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(videoAdapter);
        // Listeners are attached before the intent text is set, so the setText below fires the
        // text watcher and resets page to 1.
        initListener();

        // With no extras nothing is requested until the user searches.
        if (getIntent().getExtras() != null) {
            searchContent = getIntent().getExtras().getString("searchContent");
            et_search.setText(searchContent);
            mPresenter.indexSearch(searchContent,ParamContent.VIDEO,page,10);
        }
    }

    private void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including programmatic setText, restarts paging.
                page = 1;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search runs here for the search action, or for an unspecified action that
                    // comes with a key event. Otherwise false is returned and the default handling
                    // runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || null != event) {
                        String searchKey = et_search.getText().toString().trim();
                        if (TextUtils.isEmpty(searchKey)) {
                            ToastUtils.showLong(R.string.search_error);
                        } else {
                            // A keyboard search always restarts from page 1.
                            page = 1;
                            mPresenter.indexSearch(searchKey,ParamContent.VIDEO,page,10);
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more pages whatever is in the field now, not the query that loaded the
                // list.
                String searchKey = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showLong(R.string.search_error);
                } else {
                    // Raised before the request; an empty page or an error lowers it again.
                    page++;
                    mPresenter.indexSearch(searchKey,ParamContent.VIDEO,page,10);
                }
            }
        });

        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (videoList == null || videoList.size() < position) {
                    return;
                }
                String type = videoList.get(position).getType();
                // An item whose type equals ParamContent.EXPERTS passes 2; every other type passes
                // 1.
                JumpUtils.goVideoDetail(mContext,videoList.get(position).getId(),
                        ParamContent.EXPERTS.equals(type) ? 2 : 1);
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.btn_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // The reset happens before the empty check, so pressing search with blank text
                // still resets paging.
                page = 1;
                String searchKey = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showLong(R.string.search_error);
                } else {
                    mPresenter.indexSearch(searchKey,ParamContent.VIDEO,page,10);
                }
                break;
        }
    }

    @Override
    public void onActFollowSuccess(Object data) {
    }

    @Override
    public void onSearchSuccess(SearchData2 data) {

    }

    @Override
    public void onSearchSuccess(SearchData data) {
        // A null or empty first page shows the empty view. A null or empty later page keeps the
        // loaded results and steps the page back.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<SearchBean> list = data.getList();
            if (page == 1) {
                videoList = list;
                videoAdapter.setData(list);
            } else {
                videoAdapter.addMoreData(list);
            }

            // Example: totalCount 8 with a first page of 8 disables load-more, while totalCount 25
            // with a first page of 10 keeps it on. videoList is assigned only on page 1.
            if (data.getTotalCount() == videoList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            page--;
        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        // Both finish calls run on every outcome, so whichever indicator is active stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Undoes the increment from onLoadMore, so the failed page is requested again and the
        // loaded results stay. Page 1 is never lowered; an error there hides the list.
        if (page != 1) {
            page--;
        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
