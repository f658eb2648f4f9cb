/*
 * Lists topics from bookTopicGetPage3 with ParamContent.TOPIC and an empty third argument. Each
 * item has a "more" child that opens that topic's page. initData sets up the title bar, list and
 * listeners and sends the first request, and the presenter replies through onGetPageSuccess or
 * onGetError. Pull-to-refresh is disabled here and never re-enabled in this class, while load-more
 * is enabled only by onGetPageSuccess. The back icon closes the screen and the right icon opens
 * SearchTopicActivity.
 */
package com.book.weaponRead.book.topic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.book.weaponRead.R;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TopicReadListActivity extends BaseActivity<TopicListPresenter> implements TopicListPresenter.TopicListView {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;


    private TopicMainListAdapter topicMainListAdapter;
    private List<TopicBean> recoTopicList;
    /**
     * 1-based number of the last requested page. Load-more increments it before asking, and
     * onGetError steps it back for a failed later page.
     */
    private int page = 1;

    @Override
    protected TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("专题阅读");
        iv_right.setImageResource(R.mipmap.icon_small_search);
        // Shown because onClick treats iv_right as the entry to topic search.
        iv_right.setVisibility(View.VISIBLE);

        ll_refresh.setEnableLoadMore(false);
        ll_refresh.setEnableRefresh(false);

        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        topicMainListAdapter = new TopicMainListAdapter(lv_content);
        lv_content.setAdapter(topicMainListAdapter);
        // Page 1 is requested once at start. Further loads come only from the refresh and
        // load-more listeners set below.
        mPresenter.bookTopicGetPage3(page,ParamContent.TOPIC,"");

        topicMainListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the ll_more child reacts. Taps on other children of an item do nothing
                // here.
                if (childView.getId() == R.id.ll_more){//更多
                    if (recoTopicList != null && recoTopicList.size() >= position){
                        TopicBean topicBean = recoTopicList.get(position);
                        JumpUtils.goTopic(mContext,topicBean.getId(),topicBean.getTopicName(),topicBean.getTopicContent());
                    }
                }
            }
        });
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.bookTopicGetPage3(page,ParamContent.TOPIC,"");
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page ++;
                mPresenter.bookTopicGetPage3(page,ParamContent.TOPIC,"");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // SearchTopicActivity receives ParamContent.TOPIC under the "type" key.
                Bundle bundle = new Bundle();
                bundle.putString("type", ParamContent.TOPIC);
                startActivity(SearchTopicActivity.class, bundle);
                break;


        }
    }

    @Override
    public void onGetPageSuccess(TopicData o) {
        if (o!= null && o.getList() != null && o.getList().size() >0){
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);

            List<TopicBean> list = o.getList();
            // Page 1 replaces recoTopicList and the adapter contents. Later pages are only
            // appended to the adapter.
            if (page == 1){
                recoTopicList = list;
                topicMainListAdapter.setData(recoTopicList);
            }else{
                topicMainListAdapter.addMoreData(list);
            }
            // Example: with totalCount 12 and 12 items held, load-more is disabled. With 10 items
            // held, it stays enabled and the next pull asks for page 2.
            if (o.getTotalCount() == recoTopicList.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }else if (page == 1){
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }else{
            // An empty later page only turns load-more off. page keeps its raised value.
            ll_refresh.setEnableLoadMore(false);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String o) {
        // A failure on page 1 hides the list and shows the empty view. A later page is rolled back.
        if (page > 1){
            page --;
        }else{
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Stops the load-more indicator on both paths.
        ll_refresh.finishLoadMore();
    }
}
