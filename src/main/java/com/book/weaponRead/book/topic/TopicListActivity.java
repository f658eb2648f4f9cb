/*
 * Lists topics page by page from TopicListPresenter in a RecyclerView. initData requests page 1.
 * onGetPageSuccess replaces the data on page 1 and appends on later pages, and it keeps load-more
 * on until the row count reaches the total. Load-more raises page before each request, and
 * onGetError lowers it again when a later page fails. Tapping a row opens the topic detail with
 * that row's id and name.
 */
package com.book.weaponRead.book.topic;

import android.os.Bundle;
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
import com.book.weaponRead.adapter.TopicAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.presenter.TopicListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class TopicListActivity extends BaseActivity<TopicListPresenter> implements TopicListPresenter.TopicListView {

   @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    private TopicAdapter adapter;
    /**
     * Set from page 1's result, then read for row taps and for the total-count check.
     */
    private List<TopicBean> list;
    /**
     * 1-based number of the most recently requested page.
     */
    private int page = 1;
    @Override
    protected TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("专栏");
        iv_right.setImageResource(R.mipmap.icon_small_search);
        // The search icon is set but hidden, so its onClick branch cannot be reached by a tap
        // while it stays hidden.
        iv_right.setVisibility(View.GONE);

        // Both pull gestures start off; onGetPageSuccess turns load-more on only while more rows
        // remain.
        ll_refresh.setEnableLoadMore(false);
        ll_refresh.setEnableRefresh(false);
        adapter = new TopicAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(adapter);
        mPresenter.bookTopicGetPage(page);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                if (list != null && list.size() >= i) {
                    JumpUtils.goTopicDetail(mContext,list.get(i).getId(),list.get(i).getTopicName());
                }
            }
        });
        ll_refresh.setOnLoadMoreListener(refreshLayout -> {
            // Page is raised before the request so the next page is asked for; onGetError lowers
            // it again if that request fails.
            page++;
            mPresenter.bookTopicGetPage(page);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @OnClick({R.id.iv_back,R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Opens SearchTopicActivity with type "column" in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("type","column");
             startActivity(SearchTopicActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onGetPageSuccess(TopicData data) {

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<TopicBean> tempList = data.getList();
            // Page 1 replaces the adapter's data, so a fresh load starts from scratch; later pages
            // are appended to it.
            if (page == 1) {
                list = tempList;
                adapter.setData(list);
            } else {
                adapter.addMoreData(tempList);
            }
            // For example, with totalCount 25 and 20 rows in list, load-more stays on; when
            // list.size() reaches 25 it is turned off.
            if (data.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            // A null or empty first page hides the list and shows the empty view. A later one only
            // turns load-more off.
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            ll_refresh.setEnableLoadMore(false);
        }
        // Both finish calls run on every result, so whichever indicator is active stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // A failed first page shows the empty view. A failed later page rolls page back by one
        // and stops the load-more footer.
        if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
            ll_refresh.finishLoadMore();
        }
    }
}
