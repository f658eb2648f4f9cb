/*
 * Screen that searches activities of one category, taken from the launching intent, and lists the
 * results page by page. A search from the button or the keyboard sends the trimmed text and page 1
 * to ActivityListPresenter, and pull-up load-more sends the next page number. The presenter
 * answers through onGetSuccess or onGetError. All these paths share the page field, which decides
 * whether results replace the list or are appended, and whether a failure shows the empty view or
 * steps the page back. Tapping a row opens a detail screen chosen by that row's own type.
 */
package com.book.weaponRead.community;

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
import com.book.weaponRead.adapter.ActivityListAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.ActivityData;
import com.book.weaponRead.presenter.ActivityListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class SearchActivityActivity extends BaseActivity<ActivityListPresenter> implements ActivityListPresenter.ActivityListView {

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
    private ActivityListAdapter adapter;
    /**
     * Number of the page last requested, where 1 means the next result replaces the list. Every
     * new search and every text edit sets it to 1, load-more raises it by one, and onGetError
     * lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Category read from the intent extra "type" and sent with every request; initData expects the
     * launching intent to carry extras.
     */
    private String type;
    /**
     * Rows of the latest page-1 result, used for item taps and for the loaded-count check; only a
     * page-1 result assigns it.
     */
    private List<ActivityBean> beanList;
    private String searchContent;

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_search;
    }

    @Override
    protected void initData() {
        type = getIntent().getExtras().getString("type");
        ll_refresh.setEnableRefresh(false);
        // After these calls refresh is enabled, and load-more stays off until a result shows that
        // more rows remain.
        ll_refresh.setEnableRefresh(true);
        ll_refresh.setEnableLoadMore(false);
        // The list fills the refresh layout with zero side margins.
        SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = SizeUtils.dp2px(0);
        params.rightMargin = SizeUtils.dp2px(0);
        lv_content.setLayoutParams(params);
        adapter = new ActivityListAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restarts paging, so a load-more after an edit asks for page 2 of
                // whatever text is then in the box.
                page = 1;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handled for the search action, or for IME_NULL when a key event is present.
                // Returning false leaves every other action to the editor.
                if (((actionId != EditorInfo.IME_NULL) && (actionId != EditorInfo.IME_ACTION_SEARCH))
                        || (actionId == EditorInfo.IME_NULL && event == null)) {
                    return false;
                }
                // A keyboard search starts again from page 1. Blank or whitespace-only text shows an
                // error toast, and no request is sent.
                page = 1;
                String content = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(content))
                    ToastUtils.showLong(R.string.search_error);
                else
                    mPresenter.getTopicPage(type, content, page);
                return true;
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reads the box again rather than a saved query, and a blank box leaves
                // the page number unchanged.
                String content = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(content))
                    ToastUtils.showLong(R.string.search_error);
                else {
                    // Raised before the request is sent; onGetError lowers it again if that page
                    // fails.
                    page = page + 1;
                    mPresenter.getTopicPage(type, content, page);
                }
            }
        });
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Taps that arrive before any page-1 result has loaded are ignored.
                if (beanList == null || beanList.size() < position)
                    return;
                String id = beanList.get(position).getId();
                // This local type is the row's own type, not the screen's type field, and it picks
                // the detail screen; a type that matches none of the checks opens nothing.
                String type = beanList.get(position).getType();
                if (ParamContent.TOPIC.equals(type) || ParamContent.STUDY.equals(type))
                    JumpUtils.goEssayDetails(mContext, id, type);
                if (ParamContent.VOTE.equals(type))//投票
                    JumpUtils.goVoteDetail(mContext, id);
                else if (ParamContent.SURVEY.equals(type) || ParamContent.QUESTIONNAIRE.equals(type))//问卷
                    JumpUtils.goSurveyDetail(mContext, id, type);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btn_search://立即搜索
                // The button path matches the keyboard path: page 1, trimmed text, and a toast
                // when the text is blank.
                page = 1;
                String content = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(content))
                    ToastUtils.showLong(R.string.search_error);
                else
                    mPresenter.getTopicPage(type, content, page);
                break;
        }
    }


    @Override
    public void onGetSuccess(ActivityData data) {
        // Null data, a null list or an empty list on page 1 shows the empty view.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<ActivityBean> list = data.getList();
            // Page 1 replaces both the adapter data and beanList, while later pages are only
            // appended to the adapter.
            if (page == 1) {
                beanList = list;
                adapter.setData(list);
            } else {
                adapter.addMoreData(list);
            }
            // Load-more stays on while the server total differs from beanList's size. For example,
            // a total of 12 with 12 rows held turns it off, and 12 with 10 keeps it on.
            int allCount = data.getTotalCount();
            int count = beanList.size();
            if (allCount == count) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Both calls run on every result, so whichever gesture is in progress stops its indicator.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // A failed first page shows the empty view. A failed later page lowers page so the next
        // pull asks for the same page again: if page 3 fails, page returns to 2, and the next
        // load-more requests 3.
        if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page = page - 1;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
