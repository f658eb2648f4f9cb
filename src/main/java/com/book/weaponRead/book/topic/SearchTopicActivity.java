/*
 * Searches topics page by page and shows the results with one of two adapters, chosen by the type
 * extra. ParamContent.TOPIC uses TopicMainListAdapter with zero side margins, and every other type
 * uses TopicAdapter. Keyboard search, the search button and pull-up load-more all call
 * bookTopicGetPage2 with the shared page counter, the type and the trimmed text. Results come back
 * in onGetPageSuccess or onGetError, and every response fills both adapters, so the attached one
 * is always current. The page counter follows the same rules as the e-book search: a new search
 * sets it to 1, load-more increments it first, and a failed later page steps it back.
 */
package com.book.weaponRead.book.topic;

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

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.TopicAdapter;
import com.book.weaponRead.adapter.TopicMainListAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.presenter.TopicListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicActivity extends BaseActivity<TopicListPresenter> implements TopicListPresenter.TopicListView{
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
     * Read from the intent; sent with every request and used to choose the adapter.
     */
    private String type;
    private int page = 1;
    private TopicAdapter adapter;
    private TopicMainListAdapter topicMainListAdapter;
    /**
     * Items of the first page loaded, read by both click handlers.
     */
    private List<TopicBean> list;
    private String searchContent;



    @Override
    protected int getLayoutId() {
        return R.layout.comm_search;
    }


    @Override
    protected TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }

    @Override
    protected void initData() {
        // The type extra is required here. Unlike the e-book search, nothing is requested when the
        // screen opens.
        type = getIntent().getExtras().getString("type");
        ll_refresh.setEnableRefresh(false);
        adapter = new TopicAdapter(lv_content);
        topicMainListAdapter = new TopicMainListAdapter(lv_content);

        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        if(ParamContent.TOPIC.equals(type)) {
            // Replaces the list's layout params with full width and height and margins of 0dp,
            // which is 0px.
            SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = SizeUtils.dp2px(0);
            layoutParams.rightMargin = SizeUtils.dp2px(0);
            lv_content.setLayoutParams(layoutParams);
            lv_content.setAdapter(topicMainListAdapter);
        } else {
            lv_content.setAdapter(adapter);
        }
        initListener();

    }

    private void initListener() {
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
                // A keyboard search always starts again from page 1.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    // The search action is accepted even with a null KeyEvent, but the unspecified
                    // action still needs one. A blank box shows a toast and sends nothing, and
                    // both outcomes return true.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        String key = et_search.getText().toString().trim();
                        if (TextUtils.isEmpty(key)) {
                            ToastUtils.showLong(R.string.search_error);
                        } else{
                            page = 1;
                            mPresenter.bookTopicGetPage2(page,type,key);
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
                // Uses the box's current text; a blank box shows a toast and leaves page as it is.
                String key = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showLong(R.string.search_error);
                    return;
                }
                page++;
                mPresenter.bookTopicGetPage2(page, type, key);
            }
        });



        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // In the TopicAdapter list, a tap opens topic detail with the item's id and name.
                if(list != null &&list.size() >=position) {
                    JumpUtils.goTopicDetail(mContext,list.get(position).getId(),list.get(position).getTopicName());
                }
            }
        });

        topicMainListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only taps on the ll_more child react; they pass the topic's id, name and content
                // to JumpUtils.goTopic.
                switch (childView.getId()) {
                    case R.id.ll_more:
                        if(list != null &&list.size() >=position) {
                            TopicBean bean = list.get(position);
                            JumpUtils.goTopic(mContext,bean.getId(),bean.getTopicName(),bean.getTopicContent());
                        }

                        break;
                }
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
                page = 1;
                String key = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showLong(R.string.search_error);
                    return;
                }
                mPresenter.bookTopicGetPage2(page, type, key);
                break;
        }
    }

    @Override
    public void onGetPageSuccess(TopicData data) {
        // Null or empty data on the first page hides the whole refresh layout and shows the empty
        // view. An empty later page only turns load-more off.
        if(data != null && data.getList() != null && data.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<TopicBean> list = data.getList();
            // Page 1, or any page when nothing is loaded yet, replaces the data in both adapters and
            // the list used by clicks. Later pages are appended to both adapters.
            if(page == 1 || this.list == null) {
                // this.list takes the first page loaded, whether it is page 1 or comes when
                // nothing is held yet.
                this.list = list;
                adapter.setData(list);
                // The main list adapter is given its own ArrayList copy, so the two adapters are
                // not handed the same list object.
                topicMainListAdapter.setData(new ArrayList<>(list));
            } else {
                adapter.addMoreData(list);
                topicMainListAdapter.addMoreData(list);
            }

            // For example, a total of 12 with 10 items held keeps load-more on, while a total of
            // 10 turns it off.
            if(data.getTotalCount() == this.list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }

        } else if (page > 1 && this.list != null) {
            ll_refresh.setEnableLoadMore(false);
        } else {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);

        }
        // Both finish calls run on every response, so whichever indicator is showing stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();

    }

    @Override
    public void onGetError(String msg) {
        // A failed first page hides the refresh layout and shows the empty view. A failed later
        // page undoes the increment, so a failure on page 3 sets page back to 2. Only the
        // load-more indicator is finished here, and no toast is shown.
        if(page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page = page -1;
        }
        ll_refresh.finishLoadMore();
    }
}
